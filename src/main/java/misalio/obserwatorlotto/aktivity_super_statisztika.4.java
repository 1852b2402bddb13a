package misalio.obserwatorlotto;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that builds the number table in code and tracks what the user selects in two string
 * lists.
 */
public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    //region VÁLTOZÓK DEKLARÁLÁSA
    final ArrayList<String> kombinacios_szamok_lista = new ArrayList<>();
    /**
     * 0 hides the combination row; up to 2 taps are recorded in keresendo_szamok_lista and 2 also
     * adds limits; above 2 taps only recolour buttons.
     */
    private int kombinacios_jatek = 0;
    /**
     * Must hold a table built by set_szamtablazatot before Tablazat_Torles is called.
     */
    LinearLayout new_szamtablazat = null;
    float roundview_textsize = 0;
    /**
     * In row mode seven slots where "-1" means empty; otherwise the selected numbers as strings.
     */
    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();
    // endregion

    //region SET SZÁMTÁBLÁZAT
    // ------------- Számtáblázat beállítása, valamint a tömbök feltöltése
    public LinearLayout set_szamtablazatot(int szam_db, int max_kivalaszthato, int kombinacios_db, int extra_int_1, int extra_int_2, boolean kitoltve, String kihuzott_szamok, String unused_text, String kombinacios_kitoltes, boolean show_opciokat) {
        // Builds and returns the whole table. It also resets keresendo_szamok_lista and, when
        // kitoltve is true, adds the preselected numbers from kihuzott_szamok and
        // kombinacios_kitoltes. kombinacios_szamok_lista is only appended to here, never cleared.
        LinearLayout szamtablazat_layout = new LinearLayout(this);
        LinearLayout szamok_layout = new LinearLayout(this);
        LinearLayout.LayoutParams params_p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout.LayoutParams params_n = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        szamtablazat_layout.setOrientation(LinearLayout.VERTICAL);
        szamok_layout.setOrientation(LinearLayout.VERTICAL);
        szamtablazat_layout.setLayoutParams(params_p);
        szamok_layout.setLayoutParams(params_p);

        // params_n is shared by both headers, so a change to it moves both.
        params_n.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        TextView felirat = new TextView(this);
        felirat.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        felirat.setLayoutParams(params_n);
        felirat.setTextSize(roundview_textsize);
        felirat.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        felirat.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
        felirat.setGravity(Gravity.LEFT);
        szamok_layout.addView(felirat);

        // An empty kombinacios_kitoltes selects the per-row prompt, any other value the
        // fixed-number prompt.
        if(kombinacios_kitoltes.equals("")){
            felirat.setText(getString(R.string.valassz_mindensor));
        }else{
            felirat.setText(R.string.valassz_fix);
        }

        int sorok = szam_db / 10;
        String[] szamok_tomb = kihuzott_szamok.split(",");
        keresendo_szamok_lista.clear();
        // With show_opciokat the table has seven rows of digits 0 to 9 and the list starts as
        // seven "-1" slots, one per row; otherwise there is one row and the list starts empty and
        // grows and shrinks as numbers are tapped.
        if(show_opciokat){
            for(int k=0;k<7;k++){
                keresendo_szamok_lista.add("-1");
            }
            sorok = 7;
        }else{
            sorok = 1;
        }

        //Ha 7-nél kevesebb szám van megadva, a tömböt -1 értékekkel 7 eleműre egészítjük ki
        int limit = szamok_tomb.length;
        // With "3,5" the string becomes "3,5,-1,-1,-1,-1,-1", so szamok_tomb[x] is valid for all
        // seven rows; entries past the seventh are not used by the rows.
        if(limit<7){
            int szam_limit = 7-limit;
            String teljes_kihuzott_szamok = kihuzott_szamok;
            for(int i=0;i<szam_limit;i++){
                teljes_kihuzott_szamok += ",-1";
            }
            szamok_tomb = teljes_kihuzott_szamok.split(",");
        }

        int subX = 0;
        for (int x = 0; x < sorok; x++) {
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.CENTER);
            lottozoKorLayoutOszlopok.setLayoutParams(params);
            subX = 0;
            for (int oszlop = 0; oszlop < 10; oszlop++) {
                // ------------- Számgombok definiálása, létrehozása
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.weight = 1f;
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                textView.setLayoutParams(params_szam);
                // Labels restart at 0 in each row because subX is reset at the start of every row.
                textView.setText(Integer.toString(subX));
                textView.setBackgroundResource(R.drawable.lottoszam_alap);
                textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
                // Id 0 marks a button as changeable; the listeners return early when the id is 1.
                textView.setId(0);

                //Számok feltöltése a megadott gombcsoportba, ha kell
                if (kitoltve) {
                    if (szamok_tomb[x].equals(Integer.toString(subX))) {
                        textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                        textView.setTextColor(this.getResources().getColor(R.color.feher));
                    }
                    // Writing by index relies on the list already holding an entry at x, which the
                    // seven "-1" placeholders provide when show_opciokat is set.
                    keresendo_szamok_lista.set(x, szamok_tomb[x]);
                }
                lottozoKorLayoutOszlopok.addView(textView);
                subX++;
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                @SuppressLint("SetTextI18n")
                int x_temp = x;
                textView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        TextView btnView = (TextView) view;
                        boolean ready = false;

                        if (view.getId() == 1) return; // Az 1-es azonosítójú gombok nem módosíthatók

                        String szam_tmp = btnView.getText().toString();

                        // For modes above 2 ready stays false, so a tap always highlights the
                        // button and the lists are never updated.
                        if(kombinacios_jatek <= 2){
                            if(!show_opciokat){
                                ready = Csek_if_szam_szerepel_in_arraylist(keresendo_szamok_lista,szam_tmp);
                            }else{
                                if(keresendo_szamok_lista.get(x_temp).equals(szam_tmp)){
                                    ready = true;
                                }
                            }
                        }

                        if (ready) { //Ha kiválasztott, szóval ki akarja venni
                            btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                            btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                            if(show_opciokat){
                                if(kombinacios_jatek <= 2) {
                                    keresendo_szamok_lista.set(x_temp, "-1");
                                }
                            }else{
                                // remove with a String argument drops the first matching entry,
                                // not an index.
                                keresendo_szamok_lista.remove(szam_tmp);
                            }
                        } else {
                            boolean szabad = true;
                            if(!show_opciokat){
                                if((!show_opciokat && keresendo_szamok_lista.size() >= 7)){
                                    Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" 6 "+getString(R.string.szamok_tobbesszam)+"!",false);
                                    szabad = false;
                                }else{
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    keresendo_szamok_lista.add(szam_tmp);
                                }
                            }else{
                                // Only mode 2 limits how many rows may be filled; in lower modes
                                // all seven rows can be filled.
                                if(kombinacios_jatek >= 2){
                                    int szamok = 0;
                                    for(int i=0;i<7;i++){
                                        if(!keresendo_szamok_lista.get(i).equals("-1")) {
                                            szamok++;
                                        }
                                    }
                                    // The count includes this row when it already holds a digit,
                                    // so once six rows are filled even changing the digit in a
                                    // filled row is refused.
                                    if(szamok >= 6){
                                        Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" 6 "+getString(R.string.fix_valaszthatsz),false);
                                        szabad = false;
                                    }
                                }
                                if(szabad == true) {
                                    // Every cell of this row is cleared first, so each row holds
                                    // at most one selected digit; the row always has exactly ten
                                    // children.
                                    for (int i = 0; i < 10; i++) {
                                        TextView textView_t = (TextView) lottozoKorLayoutOszlopok.getChildAt(i);
                                        textView_t.setBackgroundResource(R.drawable.lottoszam_alap);
                                        textView_t.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                    }
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    if(kombinacios_jatek <= 2) {
                                        keresendo_szamok_lista.set(x_temp, szam_tmp);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            szamok_layout.addView(lottozoKorLayoutOszlopok);
        }

        //Ha több szám van, mint amennyi a sorokba került, a maradék egy további sorba kerül
        if (szam_db > subX) {
            // After the ten-button rows subX is 10, so diff is how many numbers are left over;
            // with szam_db 13, diff is 3 and the cells labelled 10, 11 and 12 are live while the
            // other six are blank.
            int diff = szam_db-subX;
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.CENTER);
            lottozoKorLayoutOszlopok.setLayoutParams(params);

            // This row always has nine cells, so at most nine numbers beyond the first ten get
            // buttons; labels carry on from subX, not from subX_temp.
            for (int subX_temp = 1;subX_temp<10;subX_temp++) {
                // ------------- Számgombok definiálása, létrehozása
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                params_szam.weight = 1f;
                textView.setLayoutParams(params_szam);
                textView.setText(Integer.toString(subX));
                textView.setBackgroundResource(R.drawable.lottoszam_alap);
                textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
                textView.setId(0);
                lottozoKorLayoutOszlopok.addView(textView);
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                // Blank cells get no click listener and take no part in selection.
                if(subX_temp > diff) {
                    textView.setText("");
                    textView.setBackgroundColor(getResources().getColor(R.color.msg_border_color));
                    textView.setBackgroundResource(R.drawable.lottoszam_alap);
                }else{
                    //Számok feltöltése a megadott gombcsoportba, ha kell
                    if (kitoltve) {
                        for (int i = 0; i < szamok_tomb.length; i++) {
                            if (szamok_tomb[i].equals(Integer.toString(subX))) {
                                textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                textView.setTextColor(this.getResources().getColor(R.color.feher));
                                // In the extra row every entry of szamok_tomb is checked, not just
                                // the one for a given row.
                                keresendo_szamok_lista.add(szamok_tomb[i]);
                            }
                        }
                    }
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View view) {
                            TextView btnView = (TextView) view;
                            String szam_tmp = btnView.getText().toString();
                            int max_mentes_db = max_kivalaszthato;

                            if (view.getId() == 1) return; // Az 1-es azonosítójú gombok nem módosíthatók

                            boolean ready = false;
                            int x = 0;
                            if(kombinacios_jatek <= 2){
                                ready = Csek_if_szam_szerepel_in_arraylist(keresendo_szamok_lista,szam_tmp);
                                // The size counts every entry, including any "-1" placeholders.
                                x = keresendo_szamok_lista.size();
                                // In mode 2 one fewer number may be chosen than max_kivalaszthato.
                                if(kombinacios_jatek == 2){
                                    max_mentes_db = max_kivalaszthato -1;
                                }
                            }
                            if (ready) { //Ha kiválasztott, szóval ki akarja venni
                                btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                                btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                if(kombinacios_jatek <= 2) {
                                    keresendo_szamok_lista.remove(szam_tmp);
                                }
                            } else {
                                // For modes above 2 x stays 0, so the limit never applies and taps
                                // only recolour the button.
                                if (x >= max_mentes_db) {
                                    Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" "+max_mentes_db+" "+getString(R.string.szamok_tobbesszam)+"!",false);
                                } else {
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    if(kombinacios_jatek <= 2) {
                                        keresendo_szamok_lista.add(szam_tmp);
                                    }
                                }
                            }
                        }
                    });
                }
                subX++;
            }
            szamok_layout.addView(lottozoKorLayoutOszlopok);
        }

        //Feltöltjük a számok adott gombcsoportba
        szamtablazat_layout.addView(szamok_layout);

        //Kombinációs számok feltöltése, ha kell
        if (kombinacios_db > 0) {
            //Ha meghatározott kombinációs, akkor azokkal feltölti a gombokat
            String[] kombinacios_szam_tomb = null;

            if (kitoltve) {
                // The array is filled only when kitoltve is true and is read only under that same
                // condition.
                kombinacios_szam_tomb = kombinacios_kitoltes.split(",");
            }
            TextView felirat_k = new TextView(this);
            felirat_k.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            felirat_k.setLayoutParams(params_n);
            felirat_k.setTextSize(roundview_textsize);
            felirat_k.setText(R.string.kombinacios_szamok);
            felirat_k.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            felirat_k.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
            felirat_k.setGravity(Gravity.LEFT);
            szamtablazat_layout.addView(felirat_k);

            //Kombinációs számok megjelenítése
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.LEFT);
            lottozoKorLayoutOszlopok.setLayoutParams(params);
            int kombinacios_szam = 0;
            for (int oszlop = 0;oszlop<10;oszlop++) {
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                params_szam.weight = 1f;
                textView.setLayoutParams(params_szam);
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                // The test is "greater than", so kombinacios_db + 1 buttons are live, labelled 0
                // to kombinacios_db; with kombinacios_db 4 the cells 0 to 4 work and 5 to 9 stay
                // blank.
                if (oszlop > kombinacios_db) {
                    textView.setText("");
                    textView.setBackgroundColor(getResources().getColor(R.color.feher));
                    lottozoKorLayoutOszlopok.addView(textView);
                } else {
                    lottozoKorLayoutOszlopok.addView(textView);
                    textView.setText(Integer.toString(kombinacios_szam));
                    textView.setBackgroundResource(R.drawable.lottoszam_alap);
                    textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));

                    //Számok feltöltése a megadott gombcsoportba, ha kell
                    if (kitoltve) {
                        for (int x = 0; x < kombinacios_szam_tomb.length; x++) {
                            if (kombinacios_szam_tomb[x].equals(Integer.toString(kombinacios_szam))) {
                                textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                kombinacios_szamok_lista.add(kombinacios_szam_tomb[x]);
                                textView.setTextColor(this.getResources().getColor(R.color.feher));
                            }
                        }
                    }
                    kombinacios_szam++;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View view) {
                            TextView btnView = (TextView) view;
                            String szam_tmp = btnView.getText().toString();

                            // Combination buttons toggle freely with no upper limit.
                            boolean ready = Csek_if_szam_szerepel_in_arraylist(kombinacios_szamok_lista,szam_tmp);
                            if (ready) { //Ha kiválasztott, szóval ki akarja venni
                                btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                                btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                kombinacios_szamok_lista.remove(szam_tmp);
                            } else {
                                btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                btnView.setTextColor(getResources().getColor(R.color.feher));
                                kombinacios_szamok_lista.add(szam_tmp);
                            }
                        }
                    });
                }
            }
            szamtablazat_layout.addView(lottozoKorLayoutOszlopok);

            // When kombinacios_db is above zero the header and row are added even if hidden, so
            // the table keeps the child order numbers, combination header, combination row that
            // Tablazat_Torles reads by index.
            if(kombinacios_jatek == 0){
                lottozoKorLayoutOszlopok.setVisibility(View.GONE);
                felirat_k.setVisibility(View.GONE);
            }
        }
        return szamtablazat_layout;
    }
    // endregion

    //region GET RANDOM NUMBER
    private int getRandomNumber(int min,int max) {
        // Both ends are inclusive: with min 1 and max 5, nextInt(5) gives 0 to 4, so the result is
        // 1 to 5. max must be at least min, since Random.nextInt throws for a bound of zero or
        // less.
        return (new Random()).nextInt((max - min) + 1) + min;
    }
    // endregion

    // region TÁBLÁZAT TÖRLÉSE
    public void Tablazat_Torles(){
        // Expects new_szamtablazat to be a table built with kombinacios_db above zero: child 0
        // holds the header and number rows, child 1 the combination header, child 2 the
        // combination row.
        LinearLayout szamok_layout = (LinearLayout) (new_szamtablazat.getChildAt(0));
        for(int x=0;x<szamok_layout.getChildCount();x++){
            // Child 0 of the numbers layout is the prompt header; every later child is a row of
            // buttons.
            if(x > 0) {
                LinearLayout sor_layout = (LinearLayout) (szamok_layout.getChildAt(x));
                sor_layout.setVisibility(View.VISIBLE);
                for (int y = 0; y < sor_layout.getChildCount(); y++) {
                    TextView szamok = (TextView) sor_layout.getChildAt(y);
                    // Resetting the id to 0 makes buttons locked with id 1 tappable again.
                    szamok.setId(0);
                    szamok.setBackgroundResource(R.drawable.lottoszam_alap);
                    szamok.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                }
            }else{
                TextView felirat = (TextView) szamok_layout.getChildAt(0);
                felirat.setText(getString(R.string.valassz_mindensor));
            }
        }
        TextView felirat2 = (TextView) new_szamtablazat.getChildAt(1);
        LinearLayout kombinacios_layout_d = (LinearLayout) new_szamtablazat.getChildAt(2);
        felirat2.setVisibility(View.GONE);
        kombinacios_layout_d.setVisibility(View.GONE);
        kombinacios_szamok_lista.clear();
        keresendo_szamok_lista.clear();
        keresendo_szamok_lista.clear();

        // Reseeds seven empty slots, the row-mode shape of keresendo_szamok_lista.
        for(int i=0;i<7;i++){
            keresendo_szamok_lista.add("-1");
        }
    }
    // endregion
}
