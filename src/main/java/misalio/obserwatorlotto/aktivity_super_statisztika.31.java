package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    /**
     * -1 means no row is selected. The field is static, so every instance shares it.
     */
    public static int click_data_from_stat_adapter_position = -1;
    private boolean STATISZTIKA_BETOLTVE = false;
    private boolean statisztika_first_start = true;
    final ArrayList<Integer> update_positions_buff = new ArrayList<>();
    final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
    adapter_super_stat_tabla stat_tabla_Adapter = null;
    private Sql_kereses_Task Kereses_Task = null;

    Context mContext;

        public class Loading_Statisztika extends AsyncTask<Void, Integer, Boolean> {

            int huzasok_szama_search;
            int muvelet;
            String datum_kereses_txt = "";

            ArrayList<Integer> szamok_lista = new ArrayList<>();
            ArrayList<Integer> szamok_lista_hasonlit = new ArrayList<>();
            ArrayList<Integer> nincs_lista = new ArrayList<>();

            int darab = 0;
            int utoljara = 0;
            int max = 0;
            int szam_1 = 0;
            int szam_pot = 0;
            int kbseg = 0;
            int numb_darab = 0;
            int numb_max = 0;
            int numb_utoljara = 0;
            int keresett_feltetel_osszesen = 0;
            int a_10_alatti_szamok_osszesen = 0;
            int a_10_feletti_szamok_osszesen = 0;
            int paros_szamok_osszesen = 0;
            int paratlan_szamok_osszesen = 0;
            int talalat = 0;

            int a_10_es_20_kozottiek_osszesen = 0;
            int a_20_es_30_kozottiek_osszesen = 0;
            int a_30_es_40_kozottiek_osszesen = 0;
            int a_40_es_50_kozottiek_osszesen = 0;
            int a_50_es_60_kozottiek_osszesen = 0;
            int a_60_es_70_kozottiek_osszesen = 0;
            int a_70_es_80_kozottiek_osszesen = 0;
            int a_80_es_90_kozottiek_osszesen = 0;

            int a_3_alatti_szamok_osszesen = 0;
            int a_3_es_6_kozottiek_osszesen = 0;
            int a_6_es_9_kozottiek_osszesen = 0;

            String kihuzott_szamok = "";
            String huzas_sorszam_id = "";
            String keresett_szamok = "";

            boolean elso_csek = true;

            Cursor app_settings_records = null;

            class_CustomProgressDialog dialog_stat = null;

            @Override
            protected void onPreExecute() {

                // Both flags are set on the UI thread before the background work starts.
                STATISZTIKA_BETOLTVE = true;
                statisztika_first_start = false;

                // When the activity is already finishing no dialog is created, so dialog_stat
                // stays null and onProgressUpdate has to check for that.
                if (!((Activity)mContext).isFinishing()) {

                    dialog_stat = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                    dialog_stat.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog_stat.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog_stat.setCancelable(false);
                    dialog_stat.setMessage(getString(R.string.betoltes));
                    dialog_stat.show();

                }


            }
    
            @Override
            protected void onProgressUpdate(Integer... values) {
                // the dialog is not created when the activity was already finishing
                if (dialog_stat != null) {
                    dialog_stat.setProgress(values[0]);
                }
            }


        }

    /**
     * onPostExecute runs on the UI thread and swaps the refreshed rows into the displayed list.
     */
    public class Sql_kereses_Task extends AsyncTask<Void, Void, Boolean> {

        final int toast_msg;

        private class_CustomProgressDialog prog_dialog;

        @Override
        protected void onPostExecute(final Boolean success) {

            // The displayed list is cleared and refilled in place because the field is final;
            // notifyDataSetChanged must follow so the adapter redraws the new rows.
            stat_listview_buff.clear();

            stat_listview_buff.addAll(stat_listview_buff_refresh);

            stat_tabla_Adapter.notifyDataSetChanged();

            // Old row positions no longer match the refreshed list, so the selection and pending
            // update positions are reset.
            click_data_from_stat_adapter_position = -1;
            update_positions_buff.clear();

            // The toast only appears when a progress dialog was shown, and only for toast_msg 1 or
            // 2; any other value shows none.
            if (prog_dialog != null) {
                prog_dialog.dismiss();
                prog_dialog = null;

                if (toast_msg == 1) {
                    Show_Custom_Toast(aktivity_super_statisztika.this.getString(R.string.alert_set), true);
                }

                if (toast_msg == 2) {
                    Show_Custom_Toast(aktivity_super_statisztika.this.getString(R.string.torolve), true);
                }

            }

            // Clearing the reference marks that no search task is running.
            Kereses_Task = null;
        }

    }

}
