package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist =new ArrayList<class_aktiv_szelveny>();
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist_refresh =new ArrayList<class_aktiv_szelveny>();
    public static String click_data_from_adapter_szelveny_neve="";
    public adapter_aktivszelveny aktiv_szelvenyek_adapter;
    Context mContext;
    private boolean filter_game_open=false;
    private boolean deleteing_RUNNING=false;
    class_CustomProgressDialog dialog = null;
    float roundview_textsize=0;

    /**
     * Shown after a ticket's data has been loaded: onPostExecute builds a confirmation dialog
     * listing the ticket's numbers, and the deletion and the bank refund happen only if the user
     * confirms.
     */
    public class Biztos_torlod_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        final int szelveny_ID;
        final int position;
        int lecsekkolt_huzasok=0;
        int huzasok_szama=0;
        int variaciok=0;
        int tet=0;
        int aktiv=0;
        String szamsor="";
        String kombinaciok="";
        class_CustomProgressDialog deleting_dialog=null;
        @Override
        protected void onPostExecute(Boolean result) {
            // The progress dialog is closed first, whatever the result, so it never stays on
            // screen behind the confirmation dialog or when result is false.
            if (deleting_dialog!=null){deleting_dialog.dismiss();}
            if(result) {

                AlertDialog.Builder  szelv_torolje= new AlertDialog.Builder(aktivity_super_statisztika.this,AlertDialog.THEME_HOLO_DARK);

                LinearLayout fo_elrendezes_frame =new LinearLayout(aktivity_super_statisztika.this);
                fo_elrendezes_frame.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                fo_elrendezes_frame.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams linear_feleres_flinermargo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linear_feleres_flinermargo.setMargins(0,0,0,0);
                fo_elrendezes_frame.setLayoutParams(linear_feleres_flinermargo);


                LinearLayout linear_szamok =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_fix =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_szamsor =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_oszlopos =new LinearLayout(aktivity_super_statisztika.this);
                linear_oszlopos.setOrientation(LinearLayout.HORIZONTAL);
                linear_szamok.setOrientation(LinearLayout.VERTICAL);
                linear_fix.setOrientation(LinearLayout.VERTICAL);
                linear_szamsor.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linear_feleres_margo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                LinearLayout.LayoutParams linear_feleres_margo2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                LinearLayout.LayoutParams linear_feleres_margo3 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);


                linear_feleres_margo.leftMargin=getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
                linear_feleres_margo.topMargin=0;
                linear_feleres_margo.bottomMargin=getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
                linear_szamok.setLayoutParams(linear_feleres_margo);
                linear_szamsor.setLayoutParams(linear_feleres_margo2);
                linear_feleres_margo3.topMargin=getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
                linear_oszlopos.setLayoutParams(linear_feleres_margo3);
                // The ticket numbers are stored as one comma-separated string, and each entry
                // becomes one rounded cell.
                String[] szamsor_array= szamsor.split(",");

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                // The "fixed numbers" label is shown only for combination tickets, meaning those
                // with a non-empty kombinaciok string.
                if (!kombinaciok.equals("")){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(getString(R.string.fix_szamok)+": ");
                    tw.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    tw.setGravity(Gravity.LEFT);
                    tw.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    linear_szamsor.addView(tw);
                }

                for(int m = 0; m < szamsor_array.length; m++){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(szamsor_array[m]);
                    // An entry of "-1" is shown as "x" rather than as a number.
                    if (szamsor_array[m].equals("-1")){tw.setText("x");}
                    else {tw.setText(szamsor_array[m]);}
                    tw.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setGravity(Gravity.CENTER);
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.Fekete));
                    tw.setLayoutParams(param);
                    tw.setBackgroundResource(R.drawable.rounded_textview);
                    linear_szamsor.addView(tw);}


                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param2.leftMargin=getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
                linear_szamok.addView(linear_szamsor);
                // This guard also keeps split() from running on an empty string, which would give
                // one empty cell.
                if (!kombinaciok.equals("")){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(getString(R.string.kombinaciosak)+":");
                    tw.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tw.setGravity(Gravity.LEFT);
                    tw.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    linear_szamok.addView(tw);
                    String[] kombinaciok_array = kombinaciok.split(",");
                    // Combination numbers are laid out nine to a row. For example, 20 entries give
                    // 2 full rows (18 cells), and the 2 left over go into a shorter last row
                    // below.
                    int fobb_ciklus_szama = kombinaciok_array.length / 9;
                    int szamlalo = 0;
                    for(int f = 0; f < fobb_ciklus_szama; f++) {
                        LinearLayout linear_sor_elos_10 =new LinearLayout(aktivity_super_statisztika.this);
                        linear_sor_elos_10.setOrientation(LinearLayout.HORIZONTAL);
                        linear_sor_elos_10.setLayoutParams(linear_feleres_margo2);
                        for(int m = 0; m < 9; m++) {
                            final TextView tw2 = new TextView(aktivity_super_statisztika.this);
                            tw2.setText(kombinaciok_array[szamlalo]);
                            tw2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                            tw2.setGravity(Gravity.CENTER);
                            tw2.setTextSize(roundview_textsize);
                            tw2.setTextColor(getResources().getColor(R.color.Fekete));
                            tw2.setLayoutParams(param);
                            tw2.setBackgroundResource(R.drawable.rounded_textview);
                            linear_sor_elos_10.addView(tw2);
                            szamlalo = szamlalo + 1;
                        }
                        linear_szamok.addView(linear_sor_elos_10);
                    }
                    //Soron kívüli számok hozzáadása:
                    if ((kombinaciok_array.length-szamlalo)>0){
                        // The index starts where the full rows stopped, so no entry is shown
                        // twice.
                        int fobb_ciklus_szama_valtozo = szamlalo;
                        LinearLayout linear_sor_elos_10 =new LinearLayout(aktivity_super_statisztika.this);
                        linear_sor_elos_10.setOrientation(LinearLayout.HORIZONTAL);
                        linear_sor_elos_10.setLayoutParams(linear_feleres_margo2);
                        for(int m = szamlalo; m < kombinaciok_array.length; m++){
                            final TextView  tw2 = new TextView(aktivity_super_statisztika.this);
                            tw2.setText(kombinaciok_array[fobb_ciklus_szama_valtozo]);
                            tw2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                            tw2.setGravity(Gravity.CENTER);
                            tw2.setTextSize(roundview_textsize);
                            tw2.setTextColor(getResources().getColor(R.color.Fekete));
                            tw2.setLayoutParams(param);
                            tw2.setBackgroundResource(R.drawable.rounded_textview);
                            linear_sor_elos_10.addView(tw2);
                            fobb_ciklus_szama_valtozo = fobb_ciklus_szama_valtozo + 1;
                        }
                        linear_szamok.addView(linear_sor_elos_10);
                    }
                    //Soron kívüli számok vége
                }
                linear_oszlopos.addView(linear_szamok);
                final TextView cimsor_tw = new TextView(aktivity_super_statisztika.this);
                // The title is passed in through a static field and used only once. It is reset to
                // "" right after use, so the next dialog falls back to the default title unless a
                // new name is set first.
                if (aktivity_super_statisztika.click_data_from_adapter_szelveny_neve.equals("")){
                    cimsor_tw.setText(R.string.megjatsztott_szamjaid);
                }else {
                    cimsor_tw.setText(aktivity_super_statisztika.click_data_from_adapter_szelveny_neve);
                    aktivity_super_statisztika.click_data_from_adapter_szelveny_neve = "";
                }
                cimsor_tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                cimsor_tw.setGravity(Gravity.LEFT);
                cimsor_tw.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                cimsor_tw.setTextSize(roundview_textsize);
                cimsor_tw.setAllCaps(true);
                cimsor_tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                cimsor_tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                cimsor_tw.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                szelv_torolje.setCustomTitle(cimsor_tw);
                final TextView tw_szoveg = new TextView(aktivity_super_statisztika.this);
                tw_szoveg.setText(R.string.biztosan_torlod);
                tw_szoveg.setGravity(Gravity.LEFT);
                tw_szoveg.setTextSize(roundview_textsize);
                tw_szoveg.setAllCaps(true);
                tw_szoveg.setTextColor(getResources().getColor(R.color.pastel_piros));
                tw_szoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp));

                fo_elrendezes_frame.addView(linear_oszlopos);
                fo_elrendezes_frame.addView(tw_szoveg);


                szelv_torolje.setView(fo_elrendezes_frame);
                // The empty listeners only make the builder create the two buttons. Their real
                // click handling is set on the buttons further down, after show().
                szelv_torolje.setPositiveButton(R.string.igen, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                szelv_torolje.setNegativeButton( R.string.megsem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (dialog!=null){dialog.dismiss();}
                    }
                });
                // The dialog must be shown before its window attributes are changed and before
                // getButton() is called, because the buttons do not exist until then.
                final AlertDialog dialog_torol = szelv_torolje.create();

                dialog_torol.show();
                WindowManager.LayoutParams lp_dialog_torol = new WindowManager.LayoutParams();
                Window window_dialog_torol = dialog_torol.getWindow();
                lp_dialog_torol.copyFrom(window_dialog_torol.getAttributes());
                lp_dialog_torol.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp_dialog_torol.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp_dialog_torol.gravity = Gravity.CENTER;
                lp_dialog_torol.dimAmount=0.7f; //Dim level. 0.0 - no dim, 1.0 - completely opaque
                window_dialog_torol.setAttributes(lp_dialog_torol);

                // The dialog cannot be cancelled with back or by tapping outside, so it closes
                // only through the two buttons. Both of them reset deleteing_RUNNING.
                dialog_torol.setCancelable(false);
                // The platform title divider is looked up by name, and it may not exist, so it is
                // hidden only when found.
                View divider = dialog_torol.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
                if (divider != null) {divider.setVisibility(View.GONE);}
                final Button negButton = dialog_torol.getButton(DialogInterface.BUTTON_NEGATIVE);
                negButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); //Left, top,right, Bottom padding.
                negButton.setText(R.string.megsem);
                negButton.setAllCaps(true);
                negButton .setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                negButton.setBackgroundResource(R.drawable.bg_button_megsem);
                negButton.setTextSize(roundview_textsize);
                negButton.setGravity(Gravity.CENTER);
                final Button pozitivButton = dialog_torol.getButton(DialogInterface.BUTTON_POSITIVE);
                pozitivButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); //Left, top,right, Bottom padding.
                pozitivButton.setText(R.string.igen);
                pozitivButton.setAllCaps(true);
                pozitivButton .setTextColor(getResources().getColor(R.color.feher));
                pozitivButton.setBackgroundResource(R.drawable.bg_ok_button);
                pozitivButton.setTextSize(roundview_textsize);
                pozitivButton.setGravity(Gravity.CENTER);
                Set_Buttons_Even( negButton, pozitivButton);







                // Replacing the button's click listener means the dialog is no longer closed
                // automatically. Each handler cancels it itself.
                negButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (dialog_torol != null) {

                                dialog_torol.cancel();
                                // Clearing the flag here lets another delete be started after the
                                // user declines.
                                deleteing_RUNNING=false;

                            }
                        }
                });


                pozitivButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                if (dialog_torol != null) {

                                    dialog_torol.cancel();
                                    //Törölje a szelvenyt itt
                                    new aktivity_super_statisztika.Get_all_games_number_AsyncTask(szelveny_ID).execute();

                                    // onClick already runs on the UI thread, so this runnable runs
                                    // at once. That means the size check below sees the list after
                                    // the removal.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // position must still be a valid index in the refresh
                                            // list when the user confirms. The refresh list is the
                                            // source, and the adapter's list is rebuilt from it as
                                            // a full copy.
                                            aktiv_szelvenyek_arraylist_refresh.remove(position);

                                            aktiv_szelvenyek_arraylist.clear();
                                            aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);
                                            aktiv_szelvenyek_adapter.notifyDataSetChanged();

                                        }
                                    });

                                    // Once the last ticket is removed, the first-game view is
                                    // shown and the try-game button is hidden.
                                    if (aktiv_szelvenyek_arraylist_refresh.size()==0){
                                        findViewById(R.id.elso_jatek).setVisibility(View.VISIBLE);
                                        ((FloatingActionButton) findViewById(R.id.try_game)).setVisibility(View.GONE);
                                    }

                                    deleteing_RUNNING=false;
                                    // Only an active ticket with a stake gives money back, and
                                    // only for draws not yet checked. Example: tet=3, variaciok=4,
                                    // huzasok_szama=10, lecsekkolt_huzasok=4 gives 6 draws left,
                                    // 3*2*4 = 24 per draw, so 144 is added to the bank.
                                    if (aktiv==1&&tet>0){
                                        int huzasok=0;
                                        if (lecsekkolt_huzasok>0){
                                            huzasok=huzasok_szama-lecsekkolt_huzasok;
                                        }else {
                                            huzasok=huzasok_szama;
                                        }
                                        // A variation count of 0 is treated as 1, so a ticket
                                        // without variations still refunds its single stake.
                                        if (variaciok==0){variaciok=1;}
                                        double total_tet = tet*2*variaciok;
                                        double total_huzas=huzasok;
                                        double total_tet_huzas = total_tet*total_huzas;
                                            SharedPreferences profil_adat = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                                            // If no bank value has been stored yet, -1 is used as
                                            // the starting value before the refund is added. The
                                            // same "putto_bank" key is written back below.
                                            double putto_tet=getDouble(profil_adat, "putto_bank", -1);
                                            final double torlese_utan_tet=putto_tet+total_tet_huzas;


                                        SharedPreferences.Editor editor = profil_adat.edit();
                                        putDouble(editor, "putto_bank", torlese_utan_tet).apply();
                                        // The bank text view is updated only while the filter-game
                                        // view is open. Otherwise only the stored value changes.
                                        if (filter_game_open==true){
                                            TextView bank_tw=findViewById(R.id.bank_money_txt);
                                            if(bank_tw!=null){
                                                bank_tw.setText(getFormatedAmount(torlese_utan_tet));
                                                // A negative balance is shown in red, and zero or
                                                // more is shown in green.
                                                if (torlese_utan_tet<0){
                                                    bank_tw.setTextColor(getResources().getColor(R.color.pastel_piros));
                                                }else {
                                                    bank_tw.setTextColor(getResources().getColor(R.color.pastel_zold));
                                                }
                                            }}
                                    }
                                }
                            }
                        });




            }
        }

    }
}
