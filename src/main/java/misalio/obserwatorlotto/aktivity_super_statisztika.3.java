package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener
{

    private String current_nyeroszamok_datum = "";
    private int last_aktiv_tab = 1;
    private boolean show_utoljara_huzottakat_on = false;
    private boolean gratula_ertesites_dialog_on = false;
    private boolean FIRST_INDITAS = true;
    private boolean Aktiv_szelvenyek_task_DONE = false;
    private boolean Aktiv_szelvenyek_view_update_in_PROGRESS = false;
    private Aktiv_szelvenyek_task show_aktiv_szelvenyek_Task = null;
    private Datum_szerinti_Kereses_AsyncTask Datum_szerinti_kereses_Task = null;
    private TextView popup_text_riasztasok = null;
    adapter_basic_alert show_alerts_adapter = null;
    AlertDialog Riasztasok_dialog = null;
    Context mContext;
    private void check_AKTIV_GRATULACIO()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_gratulaciok",-1);
        // Any stored value, including 0, triggers the notification. Only a missing key or an open
        // dialog skips it.
        if(val!=-1 && !gratula_ertesites_dialog_on)
        {
            new Gratulalunk_Ertesites_AsyncTask(null,null,null,true,null,null).execute();
        }
    }
    private void set_AKTIV_ALERTS()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_alerts",-1);
        String itemtext="0";
        // A missing count is shown as 0.
        if(val==-1)itemtext="0"; else itemtext=Integer.toString(val);
        TextView riasztas_icon=findViewById(R.id.riasztasok_ikon);
        riasztas_icon.setText(getString(R.string.riasztasok)+" ("+itemtext+")");
    }
    AlertDialog dialog_manual_frissites=null;

    public void Show_Manualis_Frissites()
    {
        // The dialog is built only once. While dialog_manual_frissites is non-null, further calls
        // neither reshow it nor enqueue another update.
        if(dialog_manual_frissites==null) {

            final SharedPreferences sharedPref = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
            // The manual-update flag is stored before the job is queued, so it is already set when
            // the job runs.
            sharedPref.edit().putInt("database_mn_upd",1).apply();

            View popup = getLayoutInflater().inflate(R.layout.dialog_manual_frissites, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setView(popup);
            dialog_manual_frissites = builder.create();
            dialog_manual_frissites.show();
            // The dialog cannot be dismissed with Back or by tapping outside it.
            dialog_manual_frissites.setCancelable(false);

            // titleDivider is a platform-internal id and may not exist on every device, hence the
            // null check.
            int dividerId = this.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = dialog_manual_frissites.findViewById(dividerId);
            if (divider != null)
            {
                divider.setVisibility(View.GONE);
            }

            Intent myIntent = new Intent(this, Intent_Super_Updates.class);
            // JobIntentService expects the same job ID for every enqueue of the same service
            // class. 107 is used for Intent_Super_Updates and 109 for Intent_Register_Token.
            JobIntentService.enqueueWork(mContext, Intent_Super_Updates.class,107, myIntent);
        }
    }
    private void check_AKTIV_ALERTS()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_alerts_show",-1);
        if(val==-1)val=0;
        // A missing key counts as 0, so nothing is shown.
        if(val>0)
        {
            if(!Loading_alerts_ON) {
                new Loading_Alerts_AsyncTask(true, null, null, null, null, true).execute();
            }
            else
            {
                // If a load is already marked as running while the activity is not visible, the
                // dialog and all alert loading state are cleared. The next call can then start a
                // fresh Loading_Alerts_AsyncTask instead of staying blocked by Loading_alerts_ON.
                if (!MyApplication.isActivityVisible())
                {
                    if(Riasztasok_dialog!=null)
                    {
                        Riasztasok_dialog.dismiss();
                        Riasztasok_dialog=null;
                        show_alerts_adapter=null;
                        Loading_alerts_ON=false;
                        Loading_alerts_ON_loading=false;
                        popup_text_riasztasok=null;
                    }
                }
            }
        }
    }
    private void CHECK_TOKEN_REGISTRATION()
    {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // If token retrieval fails, nothing is stored and nothing is retried here.
                        // The check repeats on the next call.
                        if (!task.isSuccessful())
                        {
                            return;
                        }
                        SharedPreferences savedSharedPref;
                        savedSharedPref = aktivity_super_statisztika.this.mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                        // The default "-1" never equals a real token, so the first successful call
                        // always registers.
                        String regtoken_saved=savedSharedPref.getString("registered_token", "-1");
                        String token = task.getResult().getToken();

                        if(token!=null)
                        {
                            if(!token.equals(regtoken_saved))
                            {
                                // The new token is saved before registration is queued. If the job
                                // itself fails, the same token is not queued again on later calls.
                                savedSharedPref.edit().putString("registered_token", token).apply();
                                Intent myIntent = new Intent(aktivity_super_statisztika.this, Intent_Register_Token.class);
                                JobIntentService.enqueueWork(aktivity_super_statisztika.this.mContext, Intent_Register_Token.class,109, myIntent);
                            }
                        }
                    }
                });
    }
    // hirdetés modell létrehozás -----------------------------------------------------------------------
    private class_stat_tabla_putto set_SAJAT_HIRDETEST_VIEW(class_stat_tabla_putto model)
    {
        //betöltés
        SharedPreferences shared_pref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        String temp_value=shared_pref.getString("sajat_ad_ID", "-1");
        // Returns null when no own ad ID is stored, so callers must handle null. If the type is
        // anything other than "0", the model is returned unchanged.
        if(temp_value.equals("-1"))
        {
            model=null;
        }else if(shared_pref.getString("sajat_ad_TIPUS", "-1").equals("0"))
        {
            // The ad text reuses the table row's fields: headline, body, price and button go into
            // the list text, header time, header text and date.
            model.set_sor_szoveg_lista(shared_pref.getString("sajat_ad_HEADLINE", "-1")); //headline
            model.set_tabla_fejlec_time(shared_pref.getString("sajat_ad_BODY", "-1"));//body
            model.set_tabla_fejlec_szoveg(shared_pref.getString("sajat_ad_PRICE", "-1"));//price
            model.set_datum(shared_pref.getString("sajat_ad_BUTTON", "-1")); // button
        }
        return model;
    }

    //DRAWABLE -----------------------------------------------------------------------------------------
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;
        // The height sets the sample size first. The width can then replace it. Example: a
        // 4000x1000 file with req 500x500 gives height 1000/500 = 2, then width 4000/2 = 2000 >
        // 500, so the size becomes round(4000/500) = 8. BitmapFactory rounds sizes that are not
        // powers of two down to one.
        if (imageHeight > reqHeight) {
            inSampleSize = Math.round((float) imageHeight / (float) reqHeight);
        }
        // The width check uses the width already divided by the height-based size. Example:
        // 4000x3000 with req 800x600 gives 5, and 4000/5 = 800 is not > 800, so 5 stays.
        if ((imageWidth / inSampleSize) > reqWidth) {
            inSampleSize = Math.round((float) imageWidth / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    //ESZKÖZTÁR--------------------------------------------------------------------------------------------------
    public void ESZKOZTAR_ON_OFF() //ON OFF
    {
        // Only the 0 to 1 step sets this to true. Every other path refreshes the toolbar as
        // hidden.
        boolean show_eszkoz = false;
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        int value=sharedPref.getInt("joker_show_eszkoztar",-1);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // These are three separate ifs, not else-ifs. After the -1 branch writes 0, the local
        // value is still -1, so the 0 branch does not also run. A missing key therefore counts as
        // shown and is switched off. A stored value other than -1, 0 or 1 changes nothing but
        // still runs the refresh.
        if(value==-1)
        {
            sharedPref.edit().putInt("joker_show_eszkoztar",0).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_off), false);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_show));
        }
        if(value==0)
        {
            show_eszkoz=true;
            sharedPref.edit().putInt("joker_show_eszkoztar",1).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_on), true);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_hide));
        }
        if(value==1)
        {
            sharedPref.edit().putInt("joker_show_eszkoztar",0).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_off), false);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_show));
        }
        new Eszkoztar_Frissites(show_eszkoz).execute();  //frissítés background
    }

    // ÚTOLSÓ HÚZÁS megjelenítése--------------------------------------------------------------------------------------------------

    public void UTSO_HUZAS_ON_OFF() //ON OFF
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle follows the in-memory flag, not the stored joker_utolso_huzas value, so the
        // two must be kept in step.
        if(!show_utoljara_huzottakat_on)
        {
            LinearLayout linearLayout=findViewById(R.id.putto_utoljara_huztak);
            linearLayout.setVisibility(View.VISIBLE);
            show_utoljara_huzottakat_on=true;
            sharedPref.edit().putInt("joker_utolso_huzas",1).apply();
            Show_Custom_Toast(getString(R.string.utolso_bekapcsolva), true);
            navigationView.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_elrejtese));
        }else
        {
            LinearLayout linearLayout=findViewById(R.id.putto_utoljara_huztak);
            linearLayout.setVisibility(View.GONE);
            show_utoljara_huzottakat_on=false;
            sharedPref.edit().putInt("joker_utolso_huzas",0).apply();
            Show_Custom_Toast(getString(R.string.utolso_kikapcsolva), false);
            navigationView.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_megjelenit));
        }
    }

    class_CustomProgressDialog dialog=null;
    final ArrayList<keno_szam> putto_szamok_listview = new ArrayList<>();
    public void Show_nyeroszamokat()
    {
        int value=0;
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        // Tab switching only works once elso_segitseg is 1. Before that, all three Show_ methods
        // do nothing.
        if(show_segitseget==1)
        {
            // Tab 1 is already active at start (last_aktiv_tab is 1), so this body runs only after
            // another tab has been selected. It prevents reloading when the active tab is tapped
            // again.
            if(last_aktiv_tab!=1)
            {
                last_aktiv_tab=1;
                Check_Keyboard_Visible();
                FloatingActionButton filter = findViewById(R.id.try_game);
                TextView nyeroszamok_tav = findViewById(R.id.nyeroszamok_tab);
                TextView statisztika = findViewById(R.id.statisztika);
                TextView aktiv_szelv = findViewById(R.id.aktiv_games);
                Get_current_time_Budapest(value);
                filter.setVisibility(View.GONE);
                View line_1 = findViewById(R.id.tab1_underline);
                View line_2 = findViewById(R.id.tab2_underline);
                View line_3 = findViewById(R.id.tab3_underline);
                LinearLayout ntav = findViewById(R.id.nyeroszamok);
                FrameLayout stat = findViewById(R.id.frame_content);
                FrameLayout jatek = findViewById(R.id.frame_jatekok);
                line_1.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                line_2.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                line_3.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                nyeroszamok_tav.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                ntav.setVisibility(View.VISIBLE);
                stat.setVisibility(View.GONE);
                jatek.setVisibility(View.GONE);
                // On the first start the search begins from today's date with ID 0 and an emptied
                // list.
                if(FIRST_INDITAS)
                {
                    current_nyeroszamok_datum=Get_current_time_Budapest(value); //első indításkor a mai dátummal indul a lekérés
                    putto_szamok_listview.clear();
                    Datum_szerinti_kereses_Task = new Datum_szerinti_Kereses_AsyncTask(current_nyeroszamok_datum, 0,false,false,true,true);
                    Datum_szerinti_kereses_Task.execute((Void) null);

                }else
                {
                    // Later visits pass the draw ID of the list's first entry. With an empty list
                    // no task is started.
                    if(putto_szamok_listview.size()>0)
                    {
                        int max_huzas_id = putto_szamok_listview.get(0).get_huzas_ID();
                        Datum_szerinti_kereses_Task = new Datum_szerinti_Kereses_AsyncTask(current_nyeroszamok_datum, max_huzas_id, true,false,FIRST_INDITAS,false);
                        Datum_szerinti_kereses_Task.execute((Void) null);
                    }
                }

            }
        }
    }
    public void Show_games()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        FrameLayout jatek=findViewById(R.id.frame_jatekok);
        if(show_segitseget==1)
        {
                if(last_aktiv_tab!=3)
                {
                    Check_Keyboard_Visible();
                    last_aktiv_tab=3;
                    FrameLayout stat=findViewById(R.id.frame_content);
                    LinearLayout ntav= findViewById(R.id.nyeroszamok);
                    TextView nyeroszamok_tav=findViewById(R.id.nyeroszamok_tab);
                    TextView statisztika=findViewById(R.id.statisztika);
                    TextView aktiv_szelv=findViewById(R.id.aktiv_games);
                    View line_1=findViewById(R.id.tab1_underline);
                    View line_2=findViewById(R.id.tab2_underline);
                    View line_3=findViewById(R.id.tab3_underline);
                    line_1.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    line_2.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    line_3.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    nyeroszamok_tav.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    aktiv_szelv.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                    ntav.setVisibility(View.GONE);
                    jatek.setVisibility(View.VISIBLE);
                    stat.setVisibility(View.GONE);
                    // The full ticket task runs until Aktiv_szelvenyek_task_DONE is set. After
                    // that only the lighter view update runs, and never while one is already
                    // running.
                    if(!Aktiv_szelvenyek_task_DONE)
                    {
                        show_aktiv_szelvenyek_Task = new Aktiv_szelvenyek_task(1, false,false,0);
                        show_aktiv_szelvenyek_Task.execute((Void) null);
                    }else
                    {
                        if(!Aktiv_szelvenyek_view_update_in_PROGRESS)
                        {
                            new Aktiv_szelvenyek_view_update().execute();
                        }
                    }
                }
        }
    }

    private boolean keyboard_open=false;
    private boolean Loading_alerts_ON = false;
    private boolean Loading_alerts_ON_loading = false;
    private int show_segitseget=0;
    public void Show_statisztika()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        if(show_segitseget==1)
        {
            if(last_aktiv_tab!=2)
            {
                last_aktiv_tab=2;
                Check_Keyboard_Visible();
                FrameLayout jatek=findViewById(R.id.frame_jatekok);
                FloatingActionButton filter=findViewById(R.id.try_game);
                FrameLayout stat=findViewById(R.id.frame_content);
                LinearLayout ntav= findViewById(R.id.nyeroszamok);
                TextView nyeroszamok_tav=findViewById(R.id.nyeroszamok_tab);
                TextView statisztika=findViewById(R.id.statisztika);
                TextView aktiv_szelv=findViewById(R.id.aktiv_games);
                View line_1=findViewById(R.id.tab1_underline);
                View line_2=findViewById(R.id.tab2_underline);
                View line_3=findViewById(R.id.tab3_underline);
                line_1.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                line_2.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                line_3.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                nyeroszamok_tav.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                ntav.setVisibility(View.GONE);
                filter.setVisibility(View.GONE);
                stat.setVisibility(View.VISIBLE);
                jatek.setVisibility(View.GONE);
            }
        }
    }
    public void Check_Keyboard_Visible()
    {
        // toggleSoftInput flips the keyboard state, so it is only called while the input method is
        // accepting text, which closes it. The flag is cleared either way.
        if(keyboard_open)
        {
            if(((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText())
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
            keyboard_open=false;
        }
    }
    public boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    public boolean Csek_if_szam_szerepel_in_arraylist(ArrayList<String> input,String szam)
    {
        boolean volt = false;
        // This is a linear search using equals. A null element in the list throws, while a null
        // szam just returns false.
        for(int b=0;b<input.size();b++)
        {
            if(input.get(b).equals(szam))
            {
                volt=true;
                break;
            }
        }
        return volt;
    }
}
