package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;

/**
 * Both delete tasks read only game_id 7 rows.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,PurchasesUpdatedListener {


    SQLiteDatabase db;


    Context mContext;

    private boolean delete_riasztast_dialog_on=false;
    private boolean deleteing_RUNNING=false;
    /**
     * Loads one saved ticket's stored fields in the background behind a non-cancelable spinner.
     */
    public class Biztos_torlod_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        final int szelveny_ID;
        final int position;
        int lecsekkolt_huzasok=0;
        int huzasok_szama=0;
        int variaciok=0;
        int tet=0;
        int lecsekoltak=0;
        int aktiv=0;
        String szamsor="";
        String potszam="";
        String kombinaciok="";

        class_CustomProgressDialog deleting_dialog=null;
        Biztos_torlod_AsyncTask(int _szelveny_ID, int _position){
            szelveny_ID=_szelveny_ID;
            position=_position;
        }

        @Override
        protected void onPreExecute() {
            deleteing_RUNNING=true;
            super.onPreExecute();

            //A dialog : Loading
            if (!((Activity) mContext).isFinishing()) {
                deleting_dialog=new class_CustomProgressDialog(aktivity_super_statisztika.this);
                deleting_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleting_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                deleting_dialog.setCancelable(false);
                deleting_dialog.setMessage(getString(R.string.betoltes));
                deleting_dialog.show();
            }
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                //Ezzel a Threaddel a kimentett szelveny adatait kerjük le
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table if it is missing keeps the SELECT from failing on first run.
                // The cursor indexes below rely on this exact column order.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                // ID is the primary key, so this matches at most one row. If none matches, the
                // fields keep their empty defaults and the task still returns true.
                Cursor cursor=db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND ID="+ szelveny_ID + " ORDER BY saved_datum ASC",null);
                if(cursor.getCount()!=0)
                {
                    while (cursor.moveToNext()) {
                        // Indexes follow the CREATE order: 4 szamsor, 5 potszam, 15 kombinaciok, 7
                        // huzasok_szama, 8 aktiv, 20 tet, 16 variaciok.
                        szamsor=cursor.getString(4);
                        potszam=cursor.getString(5);
                        kombinaciok=cursor.getString(15);
                        // Both lecsekkolt_huzasok and lecsekoltak read column 19,
                        // lecsekolt_huzasok.
                        lecsekkolt_huzasok=cursor.getInt(19);
                        huzasok_szama=cursor.getInt(7);
                        aktiv=cursor.getInt(8);
                        tet=cursor.getInt(20);
                        variaciok=cursor.getInt(16);
                        lecsekoltak=cursor.getInt(19);
                    }
                }
                cursor.close();
                DatabaseAccess.getInstance().closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * Looks up one alert's settings, then opens the delete dialog with them.
     */
    public class Riasztas_Torlese_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        int default_huzasok_nb=0;
        int szazalek=0;
        int a_8_tipus=0;
        int kat_sor=0;
        int alert_ID;
        class_CustomProgressDialog alert_delete_dialog =null;
        String keresett_szamok="";
        boolean ez_mar_torolve_lett=false;
        String fejlec_txt="";
        Riasztas_Torlese_AsyncTask(int _alert_ID, String _fejlec_txt){
            alert_ID=_alert_ID;
            fejlec_txt=_fejlec_txt;
        }
        @Override
        protected void onPreExecute() {
            delete_riasztast_dialog_on =true;
            super.onPreExecute();

            //A dialog : Loading
            if (!((Activity) mContext).isFinishing()) {
                alert_delete_dialog =new class_CustomProgressDialog(aktivity_super_statisztika.this);
                alert_delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert_delete_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                alert_delete_dialog.setCancelable(false);
                alert_delete_dialog.setMessage(getString(R.string.betoltes));
                alert_delete_dialog.show();
            }
        }
        @Override
        protected Boolean doInBackground(Void... voids) {


            try {
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                // ID is the primary key, so at most one row comes back and the loop runs once at
                // most.
                Cursor cursor=db.rawQuery("SELECT * FROM saved_riasztasok WHERE game_id=7 and ID="+alert_ID,null);
                // An empty result means this alert is no longer stored. The task still reports
                // success so the dialog can tell the user it was already removed.
                if(cursor.getCount()==0)
                {
                    ez_mar_torolve_lett=true;
                }
                else
                {
                    while (cursor.moveToNext()) {
                        // Indexes follow the CREATE order: 3 huzasok_szama, 5 kategoria, 6
                        // kategoria_sor, 7 set_szazalek.
                        default_huzasok_nb=cursor.getInt(3);
                        a_8_tipus=cursor.getInt(5);
                        kat_sor=cursor.getInt(6);
                        szazalek=cursor.getInt(7);
                        
                    }
                }
                cursor.close();
                DatabaseAccess.getInstance().closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            // The dialog is null when the activity was finishing at start.
            if (alert_delete_dialog != null) alert_delete_dialog.dismiss();

            // On an exception nothing is shown.
            if(status) {
                Show_Delete_Riasztast_Dialog(default_huzasok_nb,szazalek,a_8_tipus,ez_mar_torolve_lett,alert_ID,fejlec_txt);
            }
        }
    }
}
