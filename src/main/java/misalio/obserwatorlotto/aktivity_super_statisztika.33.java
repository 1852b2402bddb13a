package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class aktivity_super_statisztika extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener { 
    final ArrayList<Integer> update_positions_buff = new ArrayList<>();
    final ArrayList<class_stat_tabla_putto> stat_listview_buff=new ArrayList<>();
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh=new ArrayList<>();
    adapter_super_stat_tabla stat_tabla_Adapter = null;
    ListView stat_listview = null;
    class_stat_tabla_putto stat_rekord = null;
    SQLiteDatabase db;
    Context mContext;
    private String youtube_video_lista = "";
    public String youtube_extra_lista = "";

    private Sql_kereses_Task Kereses_Task = null;
    class_CustomProgressDialog dialog = null;   
    /**
     * Shared by all instances; -1 means no row is selected.
     */
    public static int click_data_from_stat_adapter_position = -1;

    public class Loading_Statisztika extends AsyncTask<Void, Integer, Boolean> { 
        class_CustomProgressDialog dialog_stat = null;
        @Override
        protected void onPostExecute(Boolean success) {
            // Registered before the adapter is notified, so it fires on the layout pass that the
            // refresh triggers. It removes itself first, so it runs once.
            stat_listview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {            
            
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    stat_listview.removeOnLayoutChangeListener(this);
                    // Skips the dialog and follow-up work when the activity is already finishing.
                    if (!((Activity) mContext).isFinishing()) {
                        // The null check also ensures the extra video entry is prepended only
                        // once.
                        if (dialog_stat != null) {
                            dialog_stat.dismiss();
                            dialog_stat = null;
                            
                            Show_utoljara_huzottakat_Asynctask Show_last = new Show_utoljara_huzottakat_Asynctask(false);
                            Show_last.execute();
                            
                            // Entries are joined with "|"; the new entry goes in front of the
                            // existing list.
                            youtube_extra_lista="Ixft0exVA9A|"+ getString(R.string.video_0_extra)+"|"+youtube_video_lista;
                            youtube_video_lista=youtube_extra_lista;
                        }
                    }
                }
            });
            // The list is final, so it is cleared and refilled rather than replaced. The notify
            // must follow the change.
            stat_listview_buff.clear();
            stat_listview_buff.addAll(stat_listview_buff_refresh);           
            stat_tabla_Adapter.notifyDataSetChanged();           
            // Clears any clicked position left over from the previous list.
            click_data_from_stat_adapter_position = -1;
            if(success);
            // Cleared so a new search can be started.
            Kereses_Task=null;            
        }  
    } 
    
    public class Sql_save_Task extends AsyncTask<Void, Void, Boolean> {
        String uj_variacio_kombinaciosak="";
        String uj_variacio_fixek="";
        ArrayList<String> szamok = new ArrayList<>();
        ArrayList<String> pot = new ArrayList<>();      
        boolean tul_sok_variacio = false; 
        int last_szelveny_ID=0;
        boolean bank_keves_penz=false;
        int variaciok=0;
        String pot_txt="";
        double kiadas=0;
        double putto_bank=0;
        double old_kiadas = 0;      
        String data_fix_szamok="",data_komb_szamok="",data_elso_datum="", data_elso_sorszam="";
        final AlertDialog szamtablazat_dialog;
        private int huzasok_szama;
        private final boolean update;
        private final int jelen_vagy_jovo_setting;
        private final int szelveny_ID;
        private final int ertesites;
        private final TextView variaciok_textview;
        private final boolean checking_variacio_szamot;
        private final int tet;
        

        Sql_save_Task(ArrayList<String> _szamok, ArrayList<String> _pot, int _huzasok_szama, int _ertesites,
                int _szelveny_ID, boolean _update, int _jelen_vagy_jovo, TextView _variaciok_textview, 
                boolean _checking_variacio_szamot, int _tet, double _old_kiadas, AlertDialog _szamtablazat_dialog) {
            szamok=_szamok;
            pot=_pot;           
            huzasok_szama = _huzasok_szama; 
            ertesites = _ertesites;
            szelveny_ID = _szelveny_ID;
            update = _update;
            jelen_vagy_jovo_setting = _jelen_vagy_jovo;
            variaciok_textview= _variaciok_textview;
            checking_variacio_szamot=_checking_variacio_szamot;
            tet=_tet;
            old_kiadas = _old_kiadas;
            szamtablazat_dialog=_szamtablazat_dialog;
        }

        @Override
        protected void onPreExecute() {

            // A new save always shows the dialog. An update shows it only when
            // checking_variacio_szamot is set.
            if (!update) {
                if (!((Activity) mContext).isFinishing()) {
                    dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setCancelable(false);
                    
                    // A setting of 0 shows the save text; any other value shows the search text.
                    if(jelen_vagy_jovo_setting == 0)dialog.setMessage(getString(R.string.mentes));  
                    else dialog.setMessage(getString(R.string.kereses));  
                    dialog.show();   
                }                
            }else{                 
                if(checking_variacio_szamot){
                if (!((Activity) mContext).isFinishing()) {
                    dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setCancelable(false);
                        if (jelen_vagy_jovo_setting == 0)
                            dialog.setMessage(getString(R.string.modositas));
                        else dialog.setMessage(getString(R.string.kereses));                       
                    
                        dialog.show();
                    }
                }
                }
            }
    }

    public class Save_Riasztast_Task extends AsyncTask<Void, Void, Boolean> {
        private final int huzasok_szama;
        private int tav;
        private final int kat;
        private final int kat_sor;
        private final int szazalek;
        private final String keresett_szamok;
        private int max;
        private boolean seekbar_hasznalva_volt;
        private int utoljara;
        int last_alert_ID=-1;
        
        Save_Riasztast_Task(int _huzasok_szama, int _tav, int _kat, int _kat_sor, int _szazalek, String _keresett_szamok, int _max, boolean seek, int _utoljara) {
            huzasok_szama = _huzasok_szama;
            tav = _tav;
            kat = _kat;
            kat_sor = _kat_sor;
            szazalek = _szazalek;
            keresett_szamok = _keresett_szamok;
            max = _max;
            seekbar_hasznalva_volt = seek;
            utoljara = _utoljara;
        }

        @Override
        protected void onPreExecute() {
            if (!((Activity) mContext).isFinishing()) {
                dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.mentes));
                dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if(seekbar_hasznalva_volt){// recompute max and utoljara from the last draws
                    // The values passed to the constructor are discarded and rebuilt from the
                    // stored draws.
                    max=0;
                    utoljara=0;
                    ArrayList<Integer> buff = new ArrayList<>();
                    ArrayList<Integer> most_huzottak= new ArrayList<>();
                    ArrayList<Integer> elso_huzottak= new ArrayList<>();
                    ArrayList<Integer> jelen_huzottak= new ArrayList<>();
                    
                    // This is 1 only while the first row is read, and is cleared at the end of
                    // each row.
                    int elso_huzas =1;
    db = DatabaseAccess.getInstance().openDatabase(mContext);
    // Creating the table when it is missing keeps the query from failing on a fresh database. An
    // empty table skips the loop, leaving max, utoljara and tavolsag at 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                    
    // Keeps only the final huzasok_szama rows by offsetting past COUNT(*) minus that many. When
    // huzasok_szama exceeds the row count, the offset is negative, which SQLite treats as zero, so
    // every row is read. The numeric column indices below follow the column order in the CREATE
    // TABLE above.
    Cursor cursor = db.rawQuery("SELECT * FROM joker_szamok LIMIT " + huzasok_szama + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama, null);

            if(cursor.getCount()!=0){
            while(cursor.moveToNext()){if(kat==6){if(cursor.getInt(13) == kat_sor){   if(max==0)max=utoljara;
                                else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }

                                    if(kat==101){
                                        buff.clear();
                                        most_huzottak.clear();
                                        jelen_huzottak.clear();            
                                        // Seven numbers per draw: Szam_1..Szam_6 at columns 5-10,
                                        // plus Szam_7 at column 15.
                                        for(int i=0;i<7;i++){
                                            int szam=0;
                                            if(i==6)szam=cursor.getInt(15);
                                            else szam=cursor.getInt(5+i);                    
                                            buff.add(szam);
                                            if(elso_huzas==1)elso_huzottak.add(szam);                       
                                        }
                                        // numbers repeated from the previous draw
                                        int talalt_szamok_szama=0;
                                        // The first row only seeds elso_huzottak. It has no
                                        // previous draw, so it adds nothing to utoljara.
                                        if(elso_huzas==0){
                                            // Counts distinct numbers shared with the previous
                                            // draw. Duplicates in buff are counted once because
                                            // most_huzottak is checked first.
                                            for(int i=0;i<buff.size();i++){
                                                for(int j=0;j<elso_huzottak.size();j++){
                                                    if(buff.get(i).intValue()==elso_huzottak.get(j).intValue()){
                                                        boolean benne = false;
                                                        for(int k=0;k<most_huzottak.size();k++){
                                                            if(most_huzottak.get(k).intValue()==buff.get(i).intValue())benne=true;  
                                                        }
                                                        if(!benne){
                                                            most_huzottak.add(buff.get(i));
                                                            talalt_szamok_szama++;
                                                        }
                                                    }
                                                }
                                            }
                                            // set() relies on elso_huzottak already holding seven
                                            // entries from the first row.
                                            for(int i=0;i<buff.size();i++){
                                                elso_huzottak.set(i, buff.get(i));                            
                                            }
                                            buff.clear();
                                            buff.add(talalt_szamok_szama);
                                        }

                                if(elso_huzas==0){
                                    if(talalt_szamok_szama == kat_sor) {
                                        if(max==0)max=utoljara;
                                        else if(utoljara>max)max=utoljara;
                                        utoljara=0;
                                    }
                                                else{
                                        utoljara++;
                                            }
                                        }
                                    }
            
                                    int mettol = cursor.getInt(14);
                                    if(kat==96){
                                        // With seven numbers per draw, this gives the
                                        // complementary count to column 14. For example, 3 becomes
                                        // 4.
                                        mettol = 7-mettol;
                                    }            
                                    if(kat==97){
                                        mettol = cursor.getInt(11);
                                    }
                                    if(kat==98){
                                        mettol = cursor.getInt(12);
                                    }
                                    if(kat==99){
                                        mettol = cursor.getInt(13);
                                    }
                                    if(kat<=99){
                                        if(mettol == kat_sor) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }
                                    if(kat==103){
                                        buff.clear();
                                        for(int j=0;j<7;j++){
                                            if(j==6)
                                                buff.add(cursor.getInt(15)); 				
                                            else
                                                buff.add(cursor.getInt(j+5));                        
                                        }
                                        // neighbouring numbers that differ by one
                                        int utotagok=0;
                                        // Stops one short of the end so j+1 stays in range. Pairs
                                        // are taken in stored order and counted in either
                                        // direction, so 4,5,9,8 gives 2.
                                        for(int j=0;j<buff.size()-1;j++){
                                            if(buff.get(j+1)-buff.get(j)==1)utotagok++;
                                            if(buff.get(j)-buff.get(j+1)==1)utotagok++;    
                                        }                    
                                        if(utotagok == kat_sor) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }
                                    if(kat==102||kat==100){                
                                        String szoveg = cursor.getString(4);
                                        // Every searched number must appear in Szamsorozat for the
                                        // draw to match. An empty or non-numeric entry makes
                                        // Integer.valueOf throw, and the whole task then returns
                                        // false.
                                        String [] kerese_split  = keresett_szamok.split(",");
                                        
                                        int talalatok= 0;
                                        for(int i=0;i<kerese_split.length;i++){
                                            String szam_szamara = kerese_split[i];
                                            // Numbers below 10 are padded to two digits before the
                                            // substring search. For example, 5 becomes "05".
                                            if(Integer.valueOf(kerese_split[i])<10)szam_szamara = "0"+szam_szamara;
                                            if(szoveg.contains(szam_szamara))talalatok++;
                                        }
                                        if(talalatok == kerese_split.length) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        } 
                                                
                                    }
                                    elso_huzas=0;
            }
        }     
    cursor.close();
    DatabaseAccess.getInstance().closeDatabase();
}
               
                // The run after the last match also counts toward max. This keeps tavolsag at zero
                // or above, whichever branch set the values.
                if(utoljara>max)max=utoljara;                
                
                // This is how many more draws the current run needs to equal the longest run. In
                // the example above it is 3 - 3 = 0.
                int tavolsag = max - utoljara;
                
                
                // The timestamp is stored as day-first text, so string order does not follow time
                // order.
                String data = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                
                
                db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                	
                    
                // Values are positional: a null ID lets SQLite assign the key, and game_id is
                // fixed at 7. The remaining eight must keep the CREATE TABLE column order.
                db.execSQL("INSERT INTO saved_riasztasok VALUES(null,7,?,?,?,?,?,?,?,?);",
                        new Object[]{data, huzasok_szama, tavolsag, kat, kat_sor, szazalek, keresett_szamok, huzasok_szama});            
                
                DatabaseAccess.getInstance().closeDatabase();
               	                
                
            } catch (Exception e) {
                // Any failure, including a database error, ends here. onPostExecute then does
                // nothing.
                e.printStackTrace();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success){     
                
                // Requires update_positions_buff to be non-empty and its first entry to be a valid
                // index into stat_listview_buff_refresh. Otherwise this throws on the main thread.
                stat_rekord = stat_listview_buff_refresh.get(update_positions_buff.get(0));                              
                stat_rekord.set_huzasok_szama(huzasok_szama);
                stat_rekord.set_datum("");
                // The still-open progress dialog is handed to the search task, which starts from
                // the updated record.
                Kereses_Task = new Sql_kereses_Task(dialog,1);
                Kereses_Task.execute((Void) null);
            }
        }
    }
}
