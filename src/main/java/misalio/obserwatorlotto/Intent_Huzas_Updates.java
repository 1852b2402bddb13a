package misalio.obserwatorlotto;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.ArrayList;

/**
 * The draw update of a game without a Worker (Mini, Keno, Ekstra): stores the draw that the push
 * left in latest_results into the game's table, in the columns create_lotto_adatbazis writes, and
 * records it in all_day_results and app_status as the Workers do.
 */
public abstract class Intent_Huzas_Updates extends JobIntentService {
    private final int game_id;
    private final int szamok_szama;
    private final String tabla;
    private final String create_tabla;

    /** szamok_szama numbers stand at 13, 16, ... of the pushed line (a line of the game's server file). */
    Intent_Huzas_Updates(int game_id, int szamok_szama, String tabla, String create_tabla) {
        this.game_id = game_id;
        this.szamok_szama = szamok_szama;
        this.tabla = tabla;
        this.create_tabla = create_tabla;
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
            }
        }
        DatabaseAccess.getInstance().closeDatabase();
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
