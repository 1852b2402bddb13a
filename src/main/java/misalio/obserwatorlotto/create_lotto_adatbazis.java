package misalio.obserwatorlotto;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class create_lotto_adatbazis extends AppCompatActivity {

    private static final String PROJECT_NAME = "obserwatorlotto";
    /**
     * Records which button asked for permission, so onRequestPermissionsResult can resume it: 0
     * builds the database, 1 downloads files, 2 runs the update. It must be set before
     * requestForSpecificPermission is called.
     */
    int start_this_process = 0;

    /**
     * Game identifiers numbered 0 to 7.
     */
    private static final int PUTTO_LOTTO =0;
    private static final int SKANDINAV_LOTTO =1;
    private static final int OTOS_LOTTO =2;
    private static final int HATOS_LOTTO =3;
    private static final int EUROJACKPOT_LOTTO =4;
    private static final int MULTI_LOTTO =5;
    private static final int KENO_LOTTO =6;
    private static final int JOKER_LOTTO =7;

    /**
     * Static, so it is shared by every instance of this activity; the update button passes it to
     * DatabaseAccess.initializeInstance.
     */
    private static SQLiteOpenHelper mDatabaseHelper;

    SQLiteDatabase db;
    SQLiteDatabase db_extra;
    SQLiteDatabase db_update;

    ProgressDialog dialog=null;

    Context mContext;

    /**
     * Per-draw lists filled while the file is read and cleared at the start of each rebuild.
     */
    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista_extra = new ArrayList<String>();
    ArrayList<String> sorozat_lista_extra_datum = new ArrayList<String>();

    /**
     * Numeric lists that are cleared and passed to the background task together with the per-draw
     * lists.
     */
    ArrayList<Integer> parosak = new ArrayList<Integer>();
    ArrayList<Integer> pot_parosak = new ArrayList<Integer>();
    ArrayList<Integer> osszeg = new ArrayList<Integer>();
    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();

    /**
     * Buffers cleared on every rebuild, alongside the other lists.
     */
    ArrayList<Integer> ekstra_osszes_10_20_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_20_30_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_30_35_kozotti_buffer = new ArrayList<Integer>();

    /**
     * Holds the most recently started task; each rebuild replaces it with a new one.
     */
    private Putto_Huzasok_mentese_from_File_AsyncTask Putto_szamok_mentese_from_file_Task=null;
    private Keno_Huzasok_mentese_from_File_AsyncTask Keno_mentese_from_File_AsyncTask=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_lotto_adatbazis);

        mContext=this;

        TextView app_verzio=(TextView)findViewById(R.id.app_verzio);app_verzio.setText("LENGYEL Verzio: "+Integer.toString(165));

        TextView create_databaze_TextView = (TextView) findViewById(R.id.create_database);create_databaze_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView last_ID_TextView = (TextView) findViewById(R.id.last_ID);

                // The status text is set before the permission check, so it shows while the
                // permission prompt is still open.
                last_ID_TextView.setText("Adatbazis keszitese folyamatban ...");
                // Without both permissions the request is made and the work waits for
                // onRequestPermissionsResult; otherwise it starts at once with a single file pass.
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 0;
                    requestForSpecificPermission();
                } else {
                    Putto_Szamok_Lementese(1);
                }
            }
        });

        TextView download_fileok_TextView = (TextView) findViewById(R.id.download_fileok);download_fileok_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the database button, with 1 stored as the action to resume after
                // the permission reply.
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 1;
                    requestForSpecificPermission();
                } else {
                    new Download_fileok_AsyncTask().execute();
                }
            }
        });

        TextView make_update_TextView = (TextView) findViewById(R.id.make_update);make_update_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the permission branch, so the instance is set up whether the update
                // starts now or after the permission result arrives.
                DatabaseAccess.initializeInstance(mDatabaseHelper);
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 2;
                    requestForSpecificPermission();
                } else {
                    new Create_Update_AsyncTask().execute();
                }
            }
        });
    }

    // true only if both storage permissions are granted
    private boolean checkIfAlreadyhavePermission() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int granted = 0;
        if (result1 == PackageManager.PERMISSION_GRANTED) granted++;
        if (result2 == PackageManager.PERMISSION_GRANTED) granted++;
        return granted == 2;
    }

    /**
     * Asks for read and write together under request code 101; the reply comes back in
     * onRequestPermissionsResult.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(
                this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                },
                101);
    }

    /**
     * Request code 101 must match the one passed in requestForSpecificPermission. The action runs
     * only if the first result, the read permission, is granted. start_this_process then chooses
     * which of the three deferred button actions to resume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The three checks are exclusive because start_this_process holds exactly one
                    // of 0, 1 or 2, as set by the button that asked.
                    if(start_this_process==0)Putto_Szamok_Lementese(1);
                    if(start_this_process==1) new Download_fileok_AsyncTask().execute();
                    if(start_this_process==2) new Create_Update_AsyncTask().execute();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Creates the project folder and then its Data subfolder. The order matters because mkdir does
     * not create missing parents, so Data would fail if the project folder did not exist yet.
     * mkdir returns false instead of throwing when a folder already exists, so repeated calls are
     * harmless.
     */
    public void Create_Nesessary_Directories(){

        File directory = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME);
        try{ directory.mkdir(); }catch(Exception e){e.printStackTrace();}

        directory = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/Data");
        try{ directory.mkdir(); }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Maps a draw serial, given as a three-digit zero-padded string, to its draw time. The valid
     * range is "085" to "264", and each step adds five minutes: "085" gives 07:05, "086" gives
     * 07:10, and "264" gives 22:00. The time is the serial times five minutes after midnight, so
     * 085 × 5 = 425 min = 07:05. Anything outside the table, including an unpadded "85", returns
     * an empty string. A null serial throws, because equals is called on it.
     */
    public String get_current_helyes_time_from_sorszam(String current_Sorszam){
        String current_helyes_time="";
        if(current_Sorszam.equals("085"))current_helyes_time="07:05";
        if(current_Sorszam.equals("086"))current_helyes_time="07:10";
        if(current_Sorszam.equals("087"))current_helyes_time="07:15";
        if(current_Sorszam.equals("088"))current_helyes_time="07:20";
        if(current_Sorszam.equals("089"))current_helyes_time="07:25";
        if(current_Sorszam.equals("090"))current_helyes_time="07:30";
        if(current_Sorszam.equals("091"))current_helyes_time="07:35";
        if(current_Sorszam.equals("092"))current_helyes_time="07:40";
        if(current_Sorszam.equals("093"))current_helyes_time="07:45";
        if(current_Sorszam.equals("094"))current_helyes_time="07:50";
        if(current_Sorszam.equals("095"))current_helyes_time="07:55";
        if(current_Sorszam.equals("096"))current_helyes_time="08:00";
        if(current_Sorszam.equals("097"))current_helyes_time="08:05";
        if(current_Sorszam.equals("098"))current_helyes_time="08:10";
        if(current_Sorszam.equals("099"))current_helyes_time="08:15";
        if(current_Sorszam.equals("100"))current_helyes_time="08:20";
        if(current_Sorszam.equals("101"))current_helyes_time="08:25";
        if(current_Sorszam.equals("102"))current_helyes_time="08:30";
        if(current_Sorszam.equals("103"))current_helyes_time="08:35";
        if(current_Sorszam.equals("104"))current_helyes_time="08:40";
        if(current_Sorszam.equals("105"))current_helyes_time="08:45";
        if(current_Sorszam.equals("106"))current_helyes_time="08:50";
        if(current_Sorszam.equals("107"))current_helyes_time="08:55";
        if(current_Sorszam.equals("108"))current_helyes_time="09:00";
        if(current_Sorszam.equals("109"))current_helyes_time="09:05";
        if(current_Sorszam.equals("110"))current_helyes_time="09:10";
        if(current_Sorszam.equals("111"))current_helyes_time="09:15";
        if(current_Sorszam.equals("112"))current_helyes_time="09:20";
        if(current_Sorszam.equals("113"))current_helyes_time="09:25";
        if(current_Sorszam.equals("114"))current_helyes_time="09:30";
        if(current_Sorszam.equals("115"))current_helyes_time="09:35";
        if(current_Sorszam.equals("116"))current_helyes_time="09:40";
        if(current_Sorszam.equals("117"))current_helyes_time="09:45";
        if(current_Sorszam.equals("118"))current_helyes_time="09:50";
        if(current_Sorszam.equals("119"))current_helyes_time="09:55";
        if(current_Sorszam.equals("120"))current_helyes_time="10:00";
        if(current_Sorszam.equals("121"))current_helyes_time="10:05";
        if(current_Sorszam.equals("122"))current_helyes_time="10:10";
        if(current_Sorszam.equals("123"))current_helyes_time="10:15";
        if(current_Sorszam.equals("124"))current_helyes_time="10:20";
        if(current_Sorszam.equals("125"))current_helyes_time="10:25";
        if(current_Sorszam.equals("126"))current_helyes_time="10:30";
        if(current_Sorszam.equals("127"))current_helyes_time="10:35";
        if(current_Sorszam.equals("128"))current_helyes_time="10:40";
        if(current_Sorszam.equals("129"))current_helyes_time="10:45";
        if(current_Sorszam.equals("130"))current_helyes_time="10:50";
        if(current_Sorszam.equals("131"))current_helyes_time="10:55";
        if(current_Sorszam.equals("132"))current_helyes_time="11:00";
        if(current_Sorszam.equals("133"))current_helyes_time="11:05";
        if(current_Sorszam.equals("134"))current_helyes_time="11:10";
        if(current_Sorszam.equals("135"))current_helyes_time="11:15";
        if(current_Sorszam.equals("136"))current_helyes_time="11:20";
        if(current_Sorszam.equals("137"))current_helyes_time="11:25";
        if(current_Sorszam.equals("138"))current_helyes_time="11:30";
        if(current_Sorszam.equals("139"))current_helyes_time="11:35";
        if(current_Sorszam.equals("140"))current_helyes_time="11:40";
        if(current_Sorszam.equals("141"))current_helyes_time="11:45";
        if(current_Sorszam.equals("142"))current_helyes_time="11:50";
        if(current_Sorszam.equals("143"))current_helyes_time="11:55";
        if(current_Sorszam.equals("144"))current_helyes_time="12:00";
        if(current_Sorszam.equals("145"))current_helyes_time="12:05";
        if(current_Sorszam.equals("146"))current_helyes_time="12:10";
        if(current_Sorszam.equals("147"))current_helyes_time="12:15";
        if(current_Sorszam.equals("148"))current_helyes_time="12:20";
        if(current_Sorszam.equals("149"))current_helyes_time="12:25";
        if(current_Sorszam.equals("150"))current_helyes_time="12:30";
        if(current_Sorszam.equals("151"))current_helyes_time="12:35";
        if(current_Sorszam.equals("152"))current_helyes_time="12:40";
        if(current_Sorszam.equals("153"))current_helyes_time="12:45";
        if(current_Sorszam.equals("154"))current_helyes_time="12:50";
        if(current_Sorszam.equals("155"))current_helyes_time="12:55";
        if(current_Sorszam.equals("156"))current_helyes_time="13:00";
        if(current_Sorszam.equals("157"))current_helyes_time="13:05";
        if(current_Sorszam.equals("158"))current_helyes_time="13:10";
        if(current_Sorszam.equals("159"))current_helyes_time="13:15";
        if(current_Sorszam.equals("160"))current_helyes_time="13:20";
        if(current_Sorszam.equals("161"))current_helyes_time="13:25";
        if(current_Sorszam.equals("162"))current_helyes_time="13:30";
        if(current_Sorszam.equals("163"))current_helyes_time="13:35";
        if(current_Sorszam.equals("164"))current_helyes_time="13:40";
        if(current_Sorszam.equals("165"))current_helyes_time="13:45";
        if(current_Sorszam.equals("166"))current_helyes_time="13:50";
        if(current_Sorszam.equals("167"))current_helyes_time="13:55";
        if(current_Sorszam.equals("168"))current_helyes_time="14:00";
        if(current_Sorszam.equals("169"))current_helyes_time="14:05";
        if(current_Sorszam.equals("170"))current_helyes_time="14:10";
        if(current_Sorszam.equals("171"))current_helyes_time="14:15";
        if(current_Sorszam.equals("172"))current_helyes_time="14:20";
        if(current_Sorszam.equals("173"))current_helyes_time="14:25";
        if(current_Sorszam.equals("174"))current_helyes_time="14:30";
        if(current_Sorszam.equals("175"))current_helyes_time="14:35";
        if(current_Sorszam.equals("176"))current_helyes_time="14:40";
        if(current_Sorszam.equals("177"))current_helyes_time="14:45";
        if(current_Sorszam.equals("178"))current_helyes_time="14:50";
        if(current_Sorszam.equals("179"))current_helyes_time="14:55";
        if(current_Sorszam.equals("180"))current_helyes_time="15:00";
        if(current_Sorszam.equals("181"))current_helyes_time="15:05";
        if(current_Sorszam.equals("182"))current_helyes_time="15:10";
        if(current_Sorszam.equals("183"))current_helyes_time="15:15";
        if(current_Sorszam.equals("184"))current_helyes_time="15:20";
        if(current_Sorszam.equals("185"))current_helyes_time="15:25";
        if(current_Sorszam.equals("186"))current_helyes_time="15:30";
        if(current_Sorszam.equals("187"))current_helyes_time="15:35";
        if(current_Sorszam.equals("188"))current_helyes_time="15:40";
        if(current_Sorszam.equals("189"))current_helyes_time="15:45";
        if(current_Sorszam.equals("190"))current_helyes_time="15:50";
        if(current_Sorszam.equals("191"))current_helyes_time="15:55";
        if(current_Sorszam.equals("192"))current_helyes_time="16:00";
        if(current_Sorszam.equals("193"))current_helyes_time="16:05";
        if(current_Sorszam.equals("194"))current_helyes_time="16:10";
        if(current_Sorszam.equals("195"))current_helyes_time="16:15";
        if(current_Sorszam.equals("196"))current_helyes_time="16:20";
        if(current_Sorszam.equals("197"))current_helyes_time="16:25";
        if(current_Sorszam.equals("198"))current_helyes_time="16:30";
        if(current_Sorszam.equals("199"))current_helyes_time="16:35";
        if(current_Sorszam.equals("200"))current_helyes_time="16:40";
        if(current_Sorszam.equals("201"))current_helyes_time="16:45";
        if(current_Sorszam.equals("202"))current_helyes_time="16:50";
        if(current_Sorszam.equals("203"))current_helyes_time="16:55";
        if(current_Sorszam.equals("204"))current_helyes_time="17:00";
        if(current_Sorszam.equals("205"))current_helyes_time="17:05";
        if(current_Sorszam.equals("206"))current_helyes_time="17:10";
        if(current_Sorszam.equals("207"))current_helyes_time="17:15";
        if(current_Sorszam.equals("208"))current_helyes_time="17:20";
        if(current_Sorszam.equals("209"))current_helyes_time="17:25";
        if(current_Sorszam.equals("210"))current_helyes_time="17:30";
        if(current_Sorszam.equals("211"))current_helyes_time="17:35";
        if(current_Sorszam.equals("212"))current_helyes_time="17:40";
        if(current_Sorszam.equals("213"))current_helyes_time="17:45";
        if(current_Sorszam.equals("214"))current_helyes_time="17:50";
        if(current_Sorszam.equals("215"))current_helyes_time="17:55";
        if(current_Sorszam.equals("216"))current_helyes_time="18:00";
        if(current_Sorszam.equals("217"))current_helyes_time="18:05";
        if(current_Sorszam.equals("218"))current_helyes_time="18:10";
        if(current_Sorszam.equals("219"))current_helyes_time="18:15";
        if(current_Sorszam.equals("220"))current_helyes_time="18:20";
        if(current_Sorszam.equals("221"))current_helyes_time="18:25";
        if(current_Sorszam.equals("222"))current_helyes_time="18:30";
        if(current_Sorszam.equals("223"))current_helyes_time="18:35";
        if(current_Sorszam.equals("224"))current_helyes_time="18:40";
        if(current_Sorszam.equals("225"))current_helyes_time="18:45";
        if(current_Sorszam.equals("226"))current_helyes_time="18:50";
        if(current_Sorszam.equals("227"))current_helyes_time="18:55";
        if(current_Sorszam.equals("228"))current_helyes_time="19:00";
        if(current_Sorszam.equals("229"))current_helyes_time="19:05";
        if(current_Sorszam.equals("230"))current_helyes_time="19:10";
        if(current_Sorszam.equals("231"))current_helyes_time="19:15";
        if(current_Sorszam.equals("232"))current_helyes_time="19:20";
        if(current_Sorszam.equals("233"))current_helyes_time="19:25";
        if(current_Sorszam.equals("234"))current_helyes_time="19:30";
        if(current_Sorszam.equals("235"))current_helyes_time="19:35";
        if(current_Sorszam.equals("236"))current_helyes_time="19:40";
        if(current_Sorszam.equals("237"))current_helyes_time="19:45";
        if(current_Sorszam.equals("238"))current_helyes_time="19:50";
        if(current_Sorszam.equals("239"))current_helyes_time="19:55";
        if(current_Sorszam.equals("240"))current_helyes_time="20:00";
        if(current_Sorszam.equals("241"))current_helyes_time="20:05";
        if(current_Sorszam.equals("242"))current_helyes_time="20:10";
        if(current_Sorszam.equals("243"))current_helyes_time="20:15";
        if(current_Sorszam.equals("244"))current_helyes_time="20:20";
        if(current_Sorszam.equals("245"))current_helyes_time="20:25";
        if(current_Sorszam.equals("246"))current_helyes_time="20:30";
        if(current_Sorszam.equals("247"))current_helyes_time="20:35";
        if(current_Sorszam.equals("248"))current_helyes_time="20:40";
        if(current_Sorszam.equals("249"))current_helyes_time="20:45";
        if(current_Sorszam.equals("250"))current_helyes_time="20:50";
        if(current_Sorszam.equals("251"))current_helyes_time="20:55";
        if(current_Sorszam.equals("252"))current_helyes_time="21:00";
        if(current_Sorszam.equals("253"))current_helyes_time="21:05";
        if(current_Sorszam.equals("254"))current_helyes_time="21:10";
        if(current_Sorszam.equals("255"))current_helyes_time="21:15";
        if(current_Sorszam.equals("256"))current_helyes_time="21:20";
        if(current_Sorszam.equals("257"))current_helyes_time="21:25";
        if(current_Sorszam.equals("258"))current_helyes_time="21:30";
        if(current_Sorszam.equals("259"))current_helyes_time="21:35";
        if(current_Sorszam.equals("260"))current_helyes_time="21:40";
        if(current_Sorszam.equals("261"))current_helyes_time="21:45";
        if(current_Sorszam.equals("262"))current_helyes_time="21:50";
        if(current_Sorszam.equals("263"))current_helyes_time="21:55";
        if(current_Sorszam.equals("264"))current_helyes_time="22:00";
        return current_helyes_time;
    }

    /**
     * Uses a 24-hour clock with zero-padded fields in the device's default time zone. The result
     * is always 19 characters long, and such strings sort in time order.
     */
    public String Get_Date_Time_NOW(){SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");return sdf.format(new Date());}

    /**
     * Rebuilds the data from Data/new_ekstra.txt and hands the collected lists to a background
     * task. db_file is the number of read passes over that file; the button path passes 1.
     */
    public void Putto_Szamok_Lementese(int db_file){

        // Removes the previous tl.dbs before the rebuild. delete just returns false if the file is
        // absent.
        File delete_File = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/tl.dbs");
        delete_File.delete();

        // Empties the shared lists first, so a second run does not append to the results of an
        // earlier one.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        ekstra_osszes_10_20_kozotti_buffer.clear();
        ekstra_osszes_20_30_kozotti_buffer.clear();
        ekstra_osszes_30_35_kozotti_buffer.clear();
        osszeg.clear();

        for (int k = 0; k < db_file; k++) {

            // Seeded with a non-null value so the while loop runs at least once; reading stops
            // only when readLine returns null.
            String text = "start";
            // The file is looked up on every pass; if it is missing, only a message is printed and
            // the loop goes on.
            File f = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/Data/new_ekstra.txt");
            if(f.exists())
            {
                FileInputStream is=null;
                try {
                    is = new FileInputStream(f);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    while (text != null) {
                        text = reader.readLine();
                        // Only lines of 9 to 42 characters that begin with "20" are handed on;
                        // everything else in the file is skipped. The length check also keeps
                        // substring(0, 2) from throwing on short lines. A null from readLine marks
                        // end of file and ends the while loop.
                        if (text != null && text.length() > 8 && text.length() < 43) {
                            if (text.substring(0, 2).equals("20"))Putto_szam_adatok_kimentese(text, false);
                        }
                    }
                } catch (IOException e) { e.printStackTrace();System.out.println("ERROR Putto line ="+e);
                }
            }else {
                System.out.println("Putto no file =");
            }
        }

        // The task is started even when no file was found or no line matched; it then receives the
        // lists as they are, possibly empty. The same list objects are passed, not fresh ones.
        Putto_szamok_mentese_from_file_Task = new Putto_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, tiz_alatt, osszeg);
        Putto_szamok_mentese_from_file_Task.execute((Void)null);

    }

}
