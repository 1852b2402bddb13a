package misalio.obserwatorlotto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The draw update of a game without a Worker (Mini, Keno, Ekstra): stores the draw that the push
 * left in latest_results into the game's table, in the columns create_lotto_adatbazis writes, and
 * records it in all_day_results and app_status as the Workers do; then checks the game's saved alerts.
 */
public abstract class Intent_Huzas_Updates extends JobIntentService {
    private final int game_id;
    private final int szamok_szama;
    private final String tabla;
    private final String create_tabla;
    private final aktivity_jatek_statisztika jatek;

    /**
     * szamok_szama numbers stand at 13, 16, ... of the pushed line (a line of the game's server file).
     * jatek is the game's screen, detached, whose tables count the draws for the alerts; it is made with
     * the service, on the main thread (an Activity cannot be made on the work's thread, which has no Looper).
     */
    Intent_Huzas_Updates(int game_id, int szamok_szama, String tabla, String create_tabla, aktivity_jatek_statisztika jatek) {
        this.game_id = game_id;
        this.szamok_szama = szamok_szama;
        this.tabla = tabla;
        this.create_tabla = create_tabla;
        this.jatek = jatek;
    }

    /** The columns after Datum, Datum_text and huzas_Time, from Szamsorozat on. */
    abstract ArrayList<Object> oszlopok(String[] szamok);

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
        db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
        String sor = "";
        Cursor cursor = db.rawQuery("SELECT result FROM latest_results WHERE game_id=?", new String[]{String.valueOf(game_id)});
        while (cursor.moveToNext()) {sor = cursor.getString(0);}
        cursor.close();
        db.execSQL("DELETE FROM latest_results WHERE game_id=?", new Object[]{game_id});

        if (sor.startsWith("20") && sor.length() >= 12 + 3 * szamok_szama) {
            String datum = sor.substring(0, 4) + "-" + sor.substring(4, 6) + "-" + sor.substring(6, 8);
            String ido = sor.substring(9, 12);
            String[] szamok = new String[szamok_szama];
            for (int i = 0; i < szamok_szama; i++) {szamok[i] = sor.substring(13 + 3 * i, 15 + 3 * i);}

            db.execSQL(create_tabla);
            cursor = db.rawQuery("SELECT ID FROM " + tabla + " WHERE Datum_text=? AND huzas_Time=?", new String[]{datum, ido});
            boolean uj_huzas = cursor.getCount() == 0;
            cursor.close();
            if (uj_huzas) {
                ArrayList<Object> ertekek = new ArrayList<>();
                ertekek.add(datum + " 00:00:00");
                ertekek.add(datum);
                ertekek.add(ido);
                ertekek.addAll(oszlopok(szamok));
                StringBuilder helyek = new StringBuilder("null");
                for (int i = 0; i < ertekek.size(); i++) {helyek.append(",?");}
                db.execSQL("INSERT INTO " + tabla + " VALUES(" + helyek + ");", ertekek.toArray());

                db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                db.execSQL("INSERT INTO all_day_results VALUES(null,?,?,'end');", new Object[]{game_id, datum + " 00:00:00"});
                db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                db.execSQL("UPDATE app_status SET Last_update_datum=?,Last_huzas_id_number='end',Last_update_month=?,Last_insert_date=? WHERE app_id=?",
                        new Object[]{datum, datum.substring(0, 7), datum + " 22:00:00", game_id});
                Csek_Riasztast(db);
            }
        }
        DatabaseAccess.getInstance().closeDatabase();
    }

    /**
     * Checks the game's saved alerts as Intent_Eurojackpot_Updates' Csek_Riasztast does: the alert's
     * row of its table (the screen's table of its kategoria) is counted as the screen counts it over
     * the last huzasok_szama draws; at set_szazalek percent or more the alert gets its
     * saved_aktiv_riasztasok row (renewed for a newer draw), below it loses it. Then the active alerts'
     * counts go to the settings, the screens are told, and a newly met alert is notified when no
     * screen is in front.
     */
    void Csek_Riasztast(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        boolean uj_riasztas = false;
        Cursor alert_cursor = db.rawQuery("SELECT ID,huzasok_szama,kategoria,kategoria_sor,set_szazalek,keresett_szamok FROM saved_riasztasok WHERE game_id=?", new String[]{String.valueOf(game_id)});
        while (alert_cursor.moveToNext()) {
            for (int[] tabla : jatek.get_tablak()) {
                if (tabla[2] != alert_cursor.getInt(2)) continue;
                // keresett_szamok holds the search table's numbers, the row's text for the others (which ignore it).
                ArrayList<Integer> darab = new ArrayList<>(), utoljara = new ArrayList<>(), max = new ArrayList<>();
                Cursor huzasok_cursor = jatek.Huzasok(db, alert_cursor.getInt(1), "");
                jatek.Sorok_Szamitasa(tabla, huzasok_cursor, new ArrayList<>(Arrays.asList(alert_cursor.getString(5).split(","))), darab, utoljara, max);
                huzasok_cursor.moveToLast();
                String huzas_ID = huzasok_cursor.getString(0);
                huzasok_cursor.close();
                // The number tables' alerts keep the number, row + 1.
                int sor = alert_cursor.getInt(3) - (tabla[0] == 2 || tabla[0] == 3 ? 1 : 0);
                String alert_ID = alert_cursor.getString(0);
                if (aktivity_jatek_statisztika.szazalek(darab.get(sor), utoljara.get(sor), max.get(sor)) < alert_cursor.getInt(4)) {
                    db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id=?", new Object[]{alert_ID});
                    continue;
                }
                String mentesi_datum = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                Cursor aktiv_cursor = db.rawQuery("SELECT last_searched_SQL_ID FROM saved_aktiv_riasztasok WHERE alert_id=?", new String[]{alert_ID});
                if (!aktiv_cursor.moveToFirst()) {
                    db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES(null,?,?,0,?)", new Object[]{alert_ID, huzas_ID, mentesi_datum});
                    uj_riasztas = true;
                } else if (!aktiv_cursor.getString(0).equals(huzas_ID)) {
                    db.execSQL("UPDATE saved_aktiv_riasztasok SET last_searched_SQL_ID=?,kezbesitve=0,saved_datum=? WHERE alert_id=?", new Object[]{huzas_ID, mentesi_datum, alert_ID});
                    uj_riasztas = true;
                }
                aktiv_cursor.close();
            }
        }
        alert_cursor.close();
        int aktiv_riasztasok = (int) DatabaseUtils.queryNumEntries(db, "saved_aktiv_riasztasok");
        getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE).edit().putInt("database_aktiv_alerts", aktiv_riasztasok)
                .putInt("database_aktiv_alerts_show", (int) DatabaseUtils.queryNumEntries(db, "saved_aktiv_riasztasok", "kezbesitve=0")).apply();
        send_broadcast("Alerts_ResponseReceiver", 4, aktiv_riasztasok);
        send_broadcast("Shared_ResponseReceiver", uj_riasztas ? 1 : 5, 0);
        send_broadcast("ResponseReceiver", 4, 0);
        if (uj_riasztas && !MyApplication.isActivityVisible()) sendNotification();
    }

    /** A broadcast with the extras Intent_Eurojackpot_Updates' send_broadcast gives, from this game. */
    void send_broadcast(String action, int sending_oka, int progress) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action).putExtra(Intent_Eurojackpot_Updates.PARAM_OUT_sending_oka, sending_oka)
                .putExtra(Intent_Eurojackpot_Updates.PARAM_OUT_show_frissites_ablak, 0).putExtra(Intent_Eurojackpot_Updates.PARAM_OUT_main_update_progress_int, progress)
                .putExtra(Intent_Eurojackpot_Updates.PARAM_OUT_current_sender, game_id));
    }

    /** The alert notification of Intent_Eurojackpot_Updates' sendNotification (para_1 1): its tap opens SplashScreen. */
    void sendNotification() {
        Intent intent = new Intent(this, SplashScreen.class).putExtra("para_1", 1).putExtra("para_2", 0).putExtra("para_3", 0).putExtra("para_4", 0).putExtra("tab_id", 2);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String szoveg = getString(R.string.riasztas_text);
        Uri hang = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.burst_3);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel("obserwatorlotto-01", szoveg, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(hang, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        mNotifyMgr.notify(0, new NotificationCompat.Builder(this, "obserwatorlotto-01").setSmallIcon(R.drawable.notification_ikon_white).setContentTitle(getString(R.string.app_nev_msg))
                .setContentText(szoveg).setAutoCancel(true).setColor(getResources().getColor(R.color.action_head)).setContentIntent(pIntent)
                .setSound(hang).setDefaults(Notification.DEFAULT_VIBRATE).build());
    }

    /** How many of the numbers lie in [tol, ig). */
    static int darab(String[] szamok, int tol, int ig) {
        int darab = 0;
        for (String szam : szamok) {
            int ertek = Integer.parseInt(szam);
            if (ertek >= tol && ertek < ig) {darab++;}
        }
        return darab;
    }

    /** How many of the numbers are even. */
    static int paros(String[] szamok) {
        int darab = 0;
        for (String szam : szamok) {
            if (Integer.parseInt(szam) % 2 == 0) {darab++;}
        }
        return darab;
    }

    /** The numbers joined with commas, as Szamsorozat holds them. */
    static String szamsor(String[] szamok) {
        return TextUtils.join(",", szamok);
    }
}
