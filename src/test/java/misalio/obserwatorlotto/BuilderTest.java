/*
 * Drives the database builder screen under Robolectric, against a local server supplied by the
 * TestHost rule. The first test presses the three buttons in the order they depend on each other:
 * download the draw files into Data, build tl.dbs from them, then derive an update database from a
 * renumbered copy installed as the app database. The other two tests copy the served files into
 * place themselves and grant storage permission up front, so only the build step runs. Most
 * expected row counts and numbers are read from the served files.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The database builder screen, run against the local server. */
@RunWith(RobolectricTestRunner.class)
public class BuilderTest {

    /**
     * The folder the local server serves from; the tests compare downloads against it and count
     * its lines to get expected row counts.
     */
    private static final File SERVED = new File("stubs/server/data");
    /**
     * The seven draw files the download fetches; the missing-file test copies every one except
     * new_multi.txt.
     */
    private static final String[] DRAW_FILES = {"new_lengyel_keno.txt", "new_lotto.txt", "new_multi.txt",
            "new_mini.txt", "new_super_szansa.txt", "new_ekstra.txt", "new_eurojackpot.txt"};

    @Rule
    public final TestHost host = new TestHost();
    private create_lotto_adatbazis screen;
    private File home;

    @Before
    public void setUp() throws Exception {
        // The working folder on external storage that receives Data/ and tl.dbs; a fresh activity
        // is built for each test.
        home = new File(Environment.getExternalStorageDirectory(), "obserwatorlotto");
        screen = Robolectric.buildActivity(create_lotto_adatbazis.class).setup().get();
    }

    @Test
    public void downloadThenBuildThenUpdateMakeTheBundledAndTheUpdateDatabase() throws Exception {
        // download_fileok: the storage permission is asked for (code 101) and the user grants it
        screen.findViewById(R.id.download_fileok).performClick();
        // The click only asks for permission and Robolectric shows no dialog, so the test grants
        // it in the shadow application and then delivers a granting result by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(101, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Waits for any toast from this step, then checks its exact text, so a failure message
        // ends the wait and fails the assertion instead of timing out.
        idleUntil(() -> toast().startsWith("Lottoszamok letoltese"));
        assertEquals("Lottoszamok letoltese: SUCCESS", toast());
        // Each downloaded file must match its served copy byte for byte.
        for (String name : DRAW_FILES) {
            assertArrayEquals(name, Files.readAllBytes(new File(SERVED, name).toPath()),
                    Files.readAllBytes(new File(home, "Data/" + name).toPath()));
        }
        // The server's request log must show a HEAD request for the Eurojackpot file.
        assertTrue(host.server.requests().toString().contains("HEAD /new_eurojackpot.txt"));

        // create_database: game by game into tl.dbs, then the last IDs
        screen.findViewById(R.id.create_database).performClick();
        TextView lastId = screen.findViewById(R.id.last_ID);
        // Stops waiting at either the final last-ID text or an ERROR toast, so a failing build
        // ends the wait early.
        idleUntil(() -> lastId.getText().toString().startsWith("Utolso") || toast().contains("ERROR"));
        assertTrue(lastId.getText().toString(), lastId.getText().toString().contains(
                "EKSTRA LAST ID: 60  LOTTO LAST ID: 60  LOTTO ISMETLODES LAST ID: 30  MULTI LAST ID: 40"
                        + "  MINI LAST ID: 40  EUROJACKPOT LAST ID: 40  KENO LAST ID: 40  SUPER LAST ID: 40"));
        SQLiteDatabase tl = SQLiteDatabase.openDatabase(new File(home, "tl.dbs").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(lines("new_ekstra.txt"), count(tl, "putto_szamok"));
        // Each line of new_lotto.txt gives two skandinav_szamok rows but one
        // skandinav_szamok_ismetlodes row, matching LOTTO LAST ID 60 against 30.
        assertEquals(2 * lines("new_lotto.txt"), count(tl, "skandinav_szamok"));
        assertEquals(lines("new_lotto.txt"), count(tl, "skandinav_szamok_ismetlodes"));
        assertEquals(lines("new_multi.txt"), count(tl, "multi_szamok"));
        assertEquals(lines("new_lengyel_keno.txt"), count(tl, "keno_szamok"));
        assertEquals(lines("new_mini.txt"), count(tl, "hatos_szamok"));
        assertEquals(lines("new_eurojackpot.txt"), count(tl, "eurojackpot_szamok"));
        assertEquals(lines("new_super_szansa.txt"), count(tl, "joker_szamok"));
        // The last argument picks tokens from the file's last line. skandinav_szamok's last row
        // holds tokens 6 to 11, the second six of the line, while skandinav_szamok_ismetlodes
        // holds all twelve starting at token 0.
        assertLastDraw(tl, "putto_szamok", "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5,Potszam", "new_ekstra.txt", 0);
        assertLastDraw(tl, "skandinav_szamok", "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5,Szam_6", "new_lotto.txt", 6);
        assertLastDraw(tl, "skandinav_szamok_ismetlodes",
                "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5,Szam_6,Szam_7,Szam_8,Szam_9,Szam_10,Szam_11,Szam_12", "new_lotto.txt", 0);
        // With -1, Szam_1 to Szam_3 take the first three tokens and the remaining columns take the
        // last ones. Here Szam_19, Szam_20 and Plusz_Szam are the last three tokens; for
        // keno_szamok, Szam_19 and Szam_20 are the last two.
        assertLastDraw(tl, "multi_szamok", "Szam_1,Szam_2,Szam_3,Szam_19,Szam_20,Plusz_Szam", "new_multi.txt", -1);
        assertLastDraw(tl, "keno_szamok", "Szam_1,Szam_2,Szam_3,Szam_19,Szam_20", "new_lengyel_keno.txt", -1);
        assertLastDraw(tl, "hatos_szamok", "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5", "new_mini.txt", 0);
        assertLastDraw(tl, "eurojackpot_szamok", "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5,Potszam_1,Potszam_2", "new_eurojackpot.txt", 0);
        assertLastDraw(tl, "joker_szamok", "Szam_1,Szam_2,Szam_3,Szam_4,Szam_5,Szam_6,Szam_7", "new_super_szansa.txt", 0);
        assertEquals(7, count(tl, "app_status"));
        tl.close();

        // make_update: the app database (tl.dbs as the app installs it) with IDs moved so that
        // the first two rows of each table lie at the bound and the rest above it
        File appDb = screen.getDatabasePath("obserwatorlotto");
        appDb.getParentFile().mkdirs();
        Files.copy(new File(home, "tl.dbs").toPath(), appDb.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String[] tables = {"putto_szamok", "skandinav_szamok", "skandinav_szamok_ismetlodes", "multi_szamok",
                "hatos_szamok", "eurojackpot_szamok", "keno_szamok", "joker_szamok", "all_day_results"};
        // Runs parallel to tables: the rows whose ID ends up above bounds[t] are the ones
        // make_update must carry for table t, all_day_results included.
        int[] bounds = {1583, 12926, 6448, 12554, 5208, 304, 17758, 3037, 7};
        SQLiteDatabase app = SQLiteDatabase.openDatabase(appDb.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        int[] sizes = new int[tables.length];
        // Sizes are taken before renumbering so the update can be checked against them later.
        for (int t = 0; t < tables.length; t++) {
            sizes[t] = count(app, tables[t]);
            // Negating first moves every ID below zero, so the next shift never passes through an
            // ID another row still holds. Then ID = (bound - 2) - (-old) maps old 1 to bound - 1,
            // 2 to bound and 3 to bound + 1. For joker_szamok with bound 3037, that gives 3036,
            // 3037 and 3038.
            app.execSQL("UPDATE " + tables[t] + " SET ID = -ID");
            app.execSQL("UPDATE " + tables[t] + " SET ID = ? - ID", new Object[]{bounds[t] - 2});
        }
        app.close();

        screen.findViewById(R.id.make_update).performClick();
        idleUntil(() -> toast().startsWith("UPDATE"));
        assertEquals("UPDATE SUCCESS", toast());
        SQLiteDatabase upd = SQLiteDatabase.openDatabase(new File(home, "update_pol_v165.dbs").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (int t = 0; t < tables.length; t++) {
            // Only the two rows at or below the bound are left out, so each table of the update
            // has sizes[t] - 2 rows.
            assertEquals(tables[t], sizes[t] - 2, count(upd, tables[t]));
        }
        assertEquals(7, count(upd, "app_status"));
        app = SQLiteDatabase.openDatabase(appDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The update renumbers its rows from 1: joker's first row above the bound, app ID 3038
        // (old ID 3), must be update ID 1.
        assertEquals(value(app, "SELECT Szamsorozat FROM joker_szamok WHERE ID = ?", "3038"),
                value(upd, "SELECT Szamsorozat FROM joker_szamok WHERE ID = ?", "1"));
        app.close();
        upd.close();
    }

    @Test
    public void aMissingDrawFileStopsTheChainAtItsGame() throws Exception {
        // Every draw file except new_multi.txt is placed by hand, and permissions are granted on
        // the shadow application, so create_database starts without asking.
        new File(home, "Data").mkdirs();
        for (String name : DRAW_FILES) {
            if (!name.equals("new_multi.txt")) {
                Files.copy(new File(SERVED, name).toPath(), new File(home, "Data/" + name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.findViewById(R.id.create_database).performClick();
        idleUntil(() -> toast().startsWith("LOTTO lotto"));
        // The Lotto step still succeeds; idle() then lets the queued steps run until the chain
        // halts.
        assertEquals("LOTTO lotto Szamok lementese from file: SUCCESS", toast());
        idle();

        // After the halt the progress dialog is closed but the progress text stays and no last IDs
        // are written. Lotto's table holds its two rows per line, while neither the multi table
        // nor the later keno table exists.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Adatbazis keszitese folyamatban ...", ((TextView) screen.findViewById(R.id.last_ID)).getText().toString());
        SQLiteDatabase tl = SQLiteDatabase.openDatabase(new File(home, "tl.dbs").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2 * lines("new_lotto.txt"), count(tl, "skandinav_szamok"));
        assertEquals("0", value(tl, "SELECT count(*) FROM sqlite_master WHERE name IN (?, ?)", "multi_szamok", "keno_szamok"));
        tl.close();
    }

    @Test
    public void miniDrawsCountEachNumberInOneRange() throws Exception {
        new File(home, "Data").mkdirs();
        for (String name : DRAW_FILES) {
            Files.copy(new File(SERVED, name).toPath(), new File(home, "Data/" + name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.findViewById(R.id.create_database).performClick();
        TextView lastId = screen.findViewById(R.id.last_ID);
        idleUntil(() -> lastId.getText().toString().startsWith("Utolso") || toast().contains("ERROR"));

        // 1-9, 10-19, 20-29, 30-39 and 40-42: each of the five numbers in exactly one of them
        SQLiteDatabase tl = SQLiteDatabase.openDatabase(new File(home, "tl.dbs").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The number of hatos_szamok rows whose five range columns don't sum to five must be zero.
        assertEquals("0", value(tl, "SELECT count(*) FROM hatos_szamok WHERE Szambol_10_alatti + Szambol_10_20 + Szambol_20_30 + Szambol_30_40 + Szambol_40_45 <> 5"));
        tl.close();
    }

    /**
     * Returns an empty string before any toast, so startsWith and contains can run while waiting.
     */
    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    private static int lines(String file) throws Exception {
        return Files.readAllLines(new File(SERVED, file).toPath()).size();
    }

    private static int count(SQLiteDatabase db, String table) {
        // Parses the single count(*) value that value() returns as text.
        return Integer.parseInt(value(db, "SELECT count(*) FROM " + table));
    }

    /**
     * Returns the first column of the first row as text; try-with-resources closes the cursor.
     */
    private static String value(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** The last row of the table holds the numbers of the file's last line (tokens from firstToken; -1: first 3 and last 3). */
    private static void assertLastDraw(SQLiteDatabase db, String table, String columns, String file, int firstToken) throws Exception {
        List<String> all = Files.readAllLines(new File(SERVED, file).toPath());
        // Drops the first 13 characters of the line and splits the rest on single spaces into the
        // drawn numbers.
        String[] tokens = all.get(all.size() - 1).substring(13).trim().split(" ");
        String[] cols = columns.split(",");
        try (Cursor c = db.rawQuery("SELECT " + columns + " FROM " + table + " ORDER BY ID DESC LIMIT 1", null)) {
            c.moveToFirst();
            for (int k = 0; k < cols.length; k++) {
                // Traced for multi_szamok's six columns: k 0 to 2 take tokens 0 to 2, and k 3 to 5
                // take tokens.length - 3 to tokens.length - 1.
                int token = firstToken >= 0 ? firstToken + k : (k < 3 ? k : tokens.length - cols.length + k);
                assertEquals(table + "." + cols[k], Integer.parseInt(tokens[token]), c.getInt(k));
            }
        }
    }
}
