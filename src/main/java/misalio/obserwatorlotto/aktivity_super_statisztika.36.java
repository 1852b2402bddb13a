package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * Statistics screen; the shown list is refreshed from a working buffer, with a spinner shown while
 * the refresh runs.
 */
public class aktivity_super_statisztika extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener , PurchasesUpdatedListener {
    Context mContext;

    //Statisztika tábla feltöltése
    final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();
    /**
     * Working copy edited off the UI thread; its records are copied into stat_listview_buff only
     * after a successful update.
     */
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
    adapter_super_stat_tabla stat_tabla_Adapter = null;
    class_stat_tabla_putto  stat_rekord = null;

    //Hirdetés coin text
    TextView hirdetes_coin_text = null;

    //Hirdetés text
    TextView hirdetes_text = null;

    //Hirdetés info
    TextView hirdetes_info = null;

    //Hirdetés info kép
    TextView hirdetes_info_kep = null;

    //Hirdetés info szín visszaállítás miatt
    private boolean hirdetes_info_enabled = true;

    //Frissítés folyamatban dialog
    AlertDialog frissites_folyamatban_dialog = null;

    /**
     * Created with the activity on the main thread, so posted runnables touch views there.
     */
    private final Handler refresh_Hirdetes_Handler = new Handler();
    private final Runnable refreshHirdetes_Runnable = new aktivity_super_statisztika.Refresh_Hirdetes_Runnable();

    private class Refresh_Hirdetes_Runnable implements Runnable {
        public void run() {
            // Views may not be looked up yet; the flag below is reset even then.
            if (hirdetes_info!= null && hirdetes_coin_text!= null && hirdetes_text!= null && hirdetes_info_kep!= null) {
                hirdetes_info.setTextColor(getResources().getColor(R.color.alszoveg));
                hirdetes_coin_text.setTextColor(getResources().getColor(R.color.alszoveg));
                hirdetes_text.setTextColor(getResources().getColor(R.color.alszoveg));
                // getIdentifier returns 0 when the drawable is missing, which leaves no left icon.
                int id = getResources().getIdentifier("hirdetes_selected", "drawable", getPackageName());
                hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            }
            hirdetes_info_enabled = true;
            // Drops any further queued runs so the reset happens once.
            refresh_Hirdetes_Handler.removeCallbacks(refreshHirdetes_Runnable);
        }
    }

    public class Eszkoztar_Frissites extends AsyncTask<Void, Void, Boolean> {
        boolean show_eszkoztar;
        class_CustomProgressDialog eszkoztar_dialog = null;

        Eszkoztar_Frissites(boolean show_eszkoztar) {
            this.show_eszkoztar = show_eszkoztar;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // mContext must be this Activity before execute. No second spinner while the refresh
            // dialog or this task's own one is open.
            if (!((Activity) mContext).isFinishing() && frissites_folyamatban_dialog == null && eszkoztar_dialog == null) {
                eszkoztar_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                // Colour 0 gives a transparent window behind the spinner.
                eszkoztar_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                eszkoztar_dialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                eszkoztar_dialog.setCancelable(false);
                eszkoztar_dialog.setMessage(getString(R.string.frissites));
                eszkoztar_dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                for (int i = 0; i < stat_listview_buff_refresh.size(); i++) {
                    stat_rekord = stat_listview_buff_refresh.get(i);
                    stat_rekord.set_show_eszkoztar(show_eszkoztar);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the shown list keeps its old records.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                // onPostExecute already runs on the UI thread, so this runs at once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Both lists then hold the same record objects; stat_tabla_Adapter must be
                        // set by now.
                        stat_listview_buff.clear();
                        stat_listview_buff.addAll(stat_listview_buff_refresh);
                        stat_tabla_Adapter.notifyDataSetChanged();
                    }
                });
            }
            // The spinner is closed whether or not the update succeeded.
            if (eszkoztar_dialog != null) {
                eszkoztar_dialog.dismiss();
                eszkoztar_dialog = null;
            }
        }
    }
}
