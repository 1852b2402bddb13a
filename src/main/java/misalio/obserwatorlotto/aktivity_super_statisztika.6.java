package misalio.obserwatorlotto;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Activity that builds number headers. It also implements the navigation-item and purchase-update
 * listener interfaces.
 */
public class aktivity_super_statisztika extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    //<editor-fold desc="VALTOZOK/OBJEKTUMOK">

    Context mContext;

    /**
     * Step counter. Every back handler in this class lowers it by one.
     */
    private int lepes = 0;

    /**
     * The references are final but the contents are not. This list is sorted in place when the
     * combination header is built.
     */
    final ArrayList<String> kombinacios_szamok_lista = new ArrayList<>();
    /**
     * Each entry is shown as one cell in the fixed-number row.
     */
    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();

    //</editor-fold>

    //<editor-fold desc="DEFINICIOS TAROLORESZ">

    class MyComparator implements Comparator<String> {

        /**
         * Compares by numeric value, so "9" sorts before "10". Plain string order would put "10"
         * first. "07" and "7" compare equal. A string that BigDecimal cannot parse throws
         * NumberFormatException.
         */
        public int compare(String s1, String s2) {

            BigDecimal bd1 = new BigDecimal(s1);
            BigDecimal bd2 = new BigDecimal(s2);

            return bd1.compareTo(bd2);
        }
    }

    /**
     * These sizes start at zero and must be assigned before the build methods run. Otherwise every
     * generated TextView gets text size 0.
     */
    float roundview_textsize = 0.0f;
    float tablazat_focim_Textsize = 0.0f;
    float tablazat_Textsize = 0.0f;

    /**
     * Builds a header in fejlec_view with a title line and the numbers of list in rows of ten,
     * with an optional back arrow. The back action hides the header, shows the first table half
     * and resets the button text. The list and szerkesztheto parameters are not read by this
     * method.
     */
    public void update_fejlec_szamsor_view(LinearLayout fejlec_view, final ArrayList<String> list, ArrayList<String> tartalom_lista, boolean szerkesztheto, boolean vissza_nyil_kell,final TextView gomb_text_2, final TextView text_sajat, final LinearLayout tablazat_masodik_fele_layout, final LinearLayout tablazat_elso_fele_layout){

        unbindDrawables(fejlec_view);

        TextView  cim_view = new TextView (this);
        cim_view.setText(R.string.megjatsztott_szamjaid);
        cim_view.setAllCaps(true);
        cim_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cim_view.setGravity(Gravity.LEFT);
        cim_view.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        cim_view.setTextSize(tablazat_Textsize);
        cim_view.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
        cim_view.setTypeface(typeface);
        fejlec_view.addView(cim_view);

        // One params instance is shared by every row layout, and elem_params by every number cell.
        // Changing either object later changes all views that hold it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_1dp));

        LinearLayout.LayoutParams elem_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        elem_params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        // Number of full rows of ten. With 23 numbers this is 2, and the 3 left over go in a
        // shorter row below. With exactly 20 there is no extra row, and with an empty list only
        // the title is shown.
        int hossz = list.size() / 10;    //egy sorban 10 szám

        boolean hozzaadva = false;  //true, ha már hozzáadtuk a vissza nyilat

        // A single index runs through both the full rows and the remainder row, so each number
        // appears exactly once, in list order.
        int index = 0;

        for(int i = hossz; i > 0; i--) {

            LinearLayout layout4 = new LinearLayout(this);
            layout4.setOrientation(LinearLayout.HORIZONTAL);
            layout4.setLayoutParams(params);

            // The arrow goes only at the start of the first full row, because i counts down from
            // hossz.
            if(vissza_nyil_kell == true && i == hossz){ //a vissza nyil az elso sor elejere kerul

                hozzaadva = true;

                TextView view3 = new TextView(this);
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view3.setTextSize(tablazat_focim_Textsize);
                view3.setPadding(0,0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                view3.setGravity(Gravity.CENTER);
                view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                typeface = Typeface.create("sans-serif", Typeface.BOLD);
                view3.setTypeface(typeface);
                view3.setText(R.string.vissza_nyil);

                // The listener is set on the whole header, not on the arrow text, so a tap
                // anywhere on the header runs the back step.
                fejlec_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        unbindDrawables(fejlec_view);
                        fejlec_view.setVisibility(View.GONE);

                        // Each back tap lowers lepes by one. The handler does not check its
                        // current value.
                        lepes--;

                        gomb_text_2.setText(R.string.tovabb);

                        tablazat_masodik_fele_layout.setVisibility(View.GONE);
                        tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                        Check_Keyboard_Visible();
                        text_sajat.setCursorVisible(false);

                    }
                });

                layout4.addView(view3);
            }


            for (int index2 = 0; index2 < 10; index2++) {

                TextView view2 = new TextView(this);
                view2.setText(list.get(index));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);
                index++;
            }

            fejlec_view.addView(layout4);

        }

        // Adds the leftover numbers that do not fill a row of ten. It is skipped when the size is
        // a multiple of ten.
        if(list.size() - (hossz * 10) > 0) {

            LinearLayout layout4 = new LinearLayout(this);
            layout4.setOrientation(LinearLayout.HORIZONTAL);
            layout4.setLayoutParams(params);

            // When vissza_nyil_kell is false, or the list has fewer than ten numbers, hozzaadva is
            // still false here. In those cases the arrow and the back listener are added to this
            // remainder row instead.
            if(!hozzaadva) {

                TextView view3 = new TextView(this);
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view3.setTextSize(tablazat_focim_Textsize);
                view3.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                view3.setGravity(Gravity.CENTER);
                view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                typeface = Typeface.create("sans-serif", Typeface.BOLD);
                view3.setTypeface(typeface);
                view3.setText(R.string.vissza_nyil);

                fejlec_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindDrawables(fejlec_view);
                        fejlec_view.setVisibility(View.GONE);

                        lepes--;

                        gomb_text_2.setText(R.string.tovabb);

                        tablazat_masodik_fele_layout.setVisibility(View.GONE);
                        tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                        Check_Keyboard_Visible();
                        text_sajat.setCursorVisible(false);

                    }
                });

                layout4.addView(view3);

            }

            for (int index2 = 0; index2 < list.size() - (hossz * 10); index2++) {

                TextView view2 = new TextView(this);
                view2.setText(list.get(index));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);
                index++;

            }

            fejlec_view.addView(layout4);
        }

    }

    /**
     * Builds the combination header in fejlec_view. For view type 2 it shows the fixed numbers,
     * then the sorted combination numbers in rows of ten, with an optional edit button at the end.
     */
    public void update_kombinacios_fejlec_view(LinearLayout fejlec_view, String name, boolean szerkesztes_gomb, int nezet_tipus, final TextView gomb_text_2, final LinearLayout tablazat_masodik_fele_layout, final LinearLayout tablazat_elso_fele_layout) {

        unbindDrawables(fejlec_view);

        TextView  view1 = new TextView (this);
        // Both branches set the same text, so name is shown after the arrow for every view type.
        if(nezet_tipus == 2)
            view1.setText(getString(R.string.vissza_nyil) + "  " + name);
        else
            view1.setText(getString(R.string.vissza_nyil) + "  " + name);
        view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view1.setGravity(Gravity.CENTER);

        if(nezet_tipus == 2)
            view1.setGravity(Gravity.LEFT);

        view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        view1.setTextSize(tablazat_Textsize);
        view1.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
        view1.setTypeface(typeface);
        view1.setAllCaps(true);
        fejlec_view.addView(view1);

        LinearLayout layout4 = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        layout4.setOrientation(LinearLayout.HORIZONTAL);
        params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
        layout4.setLayoutParams(params);


        // Only view type 2 gets the back listener, the fixed-number row and the combination rows.
        // Any other value leaves just the title line, and layout4 is never added.
        if (nezet_tipus == 2) {        //ha Second-Nézetben vagyunk

            fejlec_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    unbindDrawables(fejlec_view);
                    fejlec_view.setVisibility(View.GONE);

                    lepes--;

                    gomb_text_2.setText(R.string.tovabb);

                    tablazat_masodik_fele_layout.setVisibility(View.GONE);
                    tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                    Check_Keyboard_Visible();

                }
            });

            TextView view3 = new TextView(this);
            view3.setText(getString(R.string.fix_szamok) + ": ");
            view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view3.setGravity(Gravity.LEFT);

            if(nezet_tipus == 2)
                view1.setGravity(Gravity.LEFT);

            view3.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            view3.setTextSize(roundview_textsize);
            view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            typeface = Typeface.create("sans-serif", Typeface.BOLD);
            view3.setTypeface(typeface);
            layout4.addView(view3);

            LinearLayout.LayoutParams elem_params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            elem_params1.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

            for (int index2 = 0; index2 < keresendo_szamok_lista.size(); index2++) {

                TextView view2 = new TextView(this);
                // An entry of "-1" is displayed as "x" rather than as the raw value.
                view2.setText(keresendo_szamok_lista.get(index2).equals("-1") ? "x" : keresendo_szamok_lista.get(index2));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params1);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);

            }

            LinearLayout.LayoutParams szerkesztes_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the edit button uses these params. Its margins are set again below before it is
            // added, so this 15dp value does not reach the screen.
            szerkesztes_params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_15dp));

            fejlec_view.addView(layout4);

            // The sort changes the field list in place, so later readers of
            // kombinacios_szamok_lista see it in ascending numeric order. It runs before the rows
            // are built so the rows show that order.
            Collections.sort(kombinacios_szamok_lista , new MyComparator());  //szamokként hasonlitja össze a szamokat

           layout4 = new LinearLayout(this);
           layout4.setOrientation(LinearLayout.VERTICAL);
           layout4.setLayoutParams(params);

            TextView  view2 = new TextView (this);
            view2.setText(getString(R.string.kombinaciosak) + ":");
            view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view2.setGravity(Gravity.LEFT);
            view2.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            view2.setTextSize(roundview_textsize);
            view2.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            typeface = Typeface.create("sans-serif", Typeface.BOLD);
            view2.setTypeface(typeface);
            layout4.addView(view2);

            fejlec_view.addView(layout4);

            // Same row arithmetic as the played-numbers header: 23 numbers give 2 full rows and a
            // row of 3.
            int hossz = kombinacios_szamok_lista.size() / 10;    //egy sorban 10 szám
            int utolso_kelto = 0;

            //az utolso szamsor, ehhez kerul a szerkeszto gomb
            LinearLayout sor_layout = null;

            for(int i = hossz; i > 0; i--){

                sor_layout = new LinearLayout(this);
                sor_layout.setOrientation(LinearLayout.HORIZONTAL);
                sor_layout.setLayoutParams(params);

                for (int index2 = 0; index2 < 10; index2++) {

                    view1 = new TextView(this);
                    view1.setText(kombinacios_szamok_lista.get(utolso_kelto));
                    view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    view1.setGravity(Gravity.CENTER);
                    view1.setTextSize(roundview_textsize);
                    view1.setTextColor(getResources().getColor(R.color.Fekete));
                    view1.setLayoutParams(elem_params1);

                    view1.setBackgroundResource(R.drawable.rounded_textview);

                    sor_layout.addView(view1);

                    utolso_kelto++;

                }

                fejlec_view.addView(sor_layout);
            }

            if(kombinacios_szamok_lista.size() - (hossz * 10) > 0) {

                sor_layout = new LinearLayout(this);
                sor_layout.setOrientation(LinearLayout.HORIZONTAL);
                sor_layout.setLayoutParams(params);

                // j and utolso_kelto advance together, so reading index utolso_kelto gives the
                // same element j would. The loop starts where the full rows stopped. With 23
                // numbers, the full rows use indexes 0 to 19 and this row uses 20 to 22.
                for (int j = utolso_kelto; j < kombinacios_szamok_lista.size(); j++) {

                    view1 = new TextView(this);
                    view1.setText(kombinacios_szamok_lista.get(utolso_kelto));
                    view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    view1.setGravity(Gravity.CENTER);
                    view1.setTextSize(roundview_textsize);
                    view1.setTextColor(getResources().getColor(R.color.Fekete));
                    view1.setLayoutParams(elem_params1);

                    view1.setBackgroundResource(R.drawable.rounded_textview);

                    sor_layout.addView(view1);

                    utolso_kelto++;

                }

                fejlec_view.addView(sor_layout);

            }

            if(szerkesztes_gomb) {

                szerkesztes_params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                szerkesztes_params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_3dp));


                TextView szerkeszto_gomb = new TextView(this);
                szerkeszto_gomb.setText("");
                szerkeszto_gomb.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                szerkeszto_gomb.setGravity(Gravity.CENTER);
                szerkeszto_gomb.setTextSize(roundview_textsize);
                szerkeszto_gomb.setTextColor(getResources().getColor(R.color.Fekete));
                szerkeszto_gomb.setLayoutParams(szerkesztes_params);
                // The drawable is looked up by name at run time. If no drawable has that name the
                // id is 0, and 0 here means no icon is drawn.
                int resId1 = getResources().getIdentifier("ic_action_edit", "drawable", getPackageName());
                szerkeszto_gomb.setCompoundDrawablesWithIntrinsicBounds(resId1, 0, 0, 0);


                // The edit button goes at the end of the last row built above. That is the partial
                // row when there is one, and otherwise the last full row of ten.
                sor_layout.addView(szerkeszto_gomb);



                szerkeszto_gomb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After the header is cleared, a single padded TextView with no text is
                        // added in place of the rows, and the step counter goes back by one.
                        unbindDrawables(fejlec_view);

                        TextView uj_view = new TextView(aktivity_super_statisztika.this);
                        LinearLayout.LayoutParams uj_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        uj_view.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp));
                        uj_view.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
                        uj_view.setTypeface(typeface);
                        uj_view.setTextSize(roundview_textsize);
                        uj_view.setLayoutParams(uj_params);
                        uj_view.setGravity(Gravity.CENTER);
                        fejlec_view.addView(uj_view);

                        lepes--;

                        Check_Keyboard_Visible();
                   }
                });
            }
        }
    }

    /**
     * Pads the single digits "0" to "9" to two digits, for example "7" becomes "07". Any other
     * input, including "10" or "07", returns an empty string. A null argument throws
     * NullPointerException.
     */
    public String get_double_format_number(String number){

        String javitott_szam = "";

        if(number.equals("0"))
            javitott_szam =  number.replace("0", "00");

        if(number.equals("1"))
            javitott_szam =  number.replace("1", "01");

        if(number.equals("2"))
            javitott_szam =  number.replace("2", "02");

        if(number.equals("3"))
            javitott_szam =  number.replace("3", "03");

        if(number.equals("4"))
            javitott_szam =  number.replace("4", "04");

        if(number.equals("5"))
            javitott_szam =  number.replace("5", "05");

        if(number.equals("6"))
            javitott_szam =  number.replace("6", "06");

        if(number.equals("7"))
            javitott_szam =  number.replace("7", "07");

        if(number.equals("8"))
            javitott_szam =  number.replace("8", "08");

        if(number.equals("9"))
            javitott_szam =  number.replace("9", "09");

        return javitott_szam;

    }

    /**
     * Strips the leading zero from "01" to "09", for example "07" becomes "7". Every other input,
     * including "00", "7" and "10", is returned unchanged. A null argument throws
     * NullPointerException.
     */
    public String get_single_format_number(String number){

        boolean modositva = false;

        String javitott_szam = "";

        if(number.equals("01")) {
            javitott_szam = number.replace("01", "1");
            modositva = true;
        }

        if(number.equals("02")) {
            javitott_szam = number.replace("02", "2");
            modositva = true;
        }

        if(number.equals("03")) {
            javitott_szam = number.replace("03", "3");
            modositva = true;
        }

        if(number.equals("04")) {
            javitott_szam = number.replace("04", "4");
            modositva = true;
        }

        if(number.equals("05")) {
            javitott_szam = number.replace("05", "5");
            modositva = true;
        }

        if(number.equals("06")) {
            javitott_szam = number.replace("06", "6");
            modositva = true;
        }

        if(number.equals("07")) {
            javitott_szam = number.replace("07", "7");
            modositva = true;
        }

        if(number.equals("08")) {
            javitott_szam = number.replace("08", "8");
            modositva = true;
        }

        if(number.equals("09")) {
            javitott_szam = number.replace("09", "9");
            modositva = true;
        }

        if(modositva)
            return javitott_szam;
        else
            return number;
    }
    /**
     * Reads from the same preferences file as check_REKLAM_ENGEDELY. It returns -1 when the key
     * has never been written. mContext must be assigned before this is called.
     */
    private int check_PAID_VERSION(){
        SharedPreferences szamlalo_sp = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        return  szamlalo_sp.getInt("pdd", -1);

    }

    /**
     * Returns -1 when the key has never been written. mContext must be assigned before this is
     * called.
     */
    private int check_REKLAM_ENGEDELY(){
        SharedPreferences szamlalo_sp = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        return  szamlalo_sp.getInt("reklam_engedely", -1);
    }
//</editor-fold>
}
