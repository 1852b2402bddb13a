package misalio.obserwatorlotto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The Super game's screen (J04–J09, J11–J13) as the results screen opens it, on draws the test makes. */
@RunWith(RobolectricTestRunner.class)
public class SuperScreenTest {

    static final int DRAWS = 40;

    /** Digit k of draw i (0-based, oldest first). */
    static int digit(int i, int k) { return (i * 3 + k * 7 + i / 5) % 10; }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
    }

    static SQLiteDatabase db() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("obserwatorlotto", Context.MODE_PRIVATE, null);
    }

    /** DRAWS daily Super draws up to yesterday, in the worker's row layout; first-run help already seen. */
    static aktivity_super_statisztika open() {
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -DRAWS - 1);
        for (int i = 0; i < DRAWS; i++) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            String d = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            int[] s = new int[7];
            int lo = 0, mid = 0, hi = 0, even = 0;
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 7; k++) {
                s[k] = digit(i, k);
                if (s[k] < 4) lo++; else if (s[k] < 7) mid++; else hi++;
                if (s[k] % 2 == 0) even++;
                sb.append(k == 0 ? "0" : ",0").append(s[k]);
            }
            db.execSQL("INSERT INTO joker_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{d + " 00:00:00", d, "100", sb.toString(),
                    s[0], s[1], s[2], s[3], s[4], s[5], lo, mid, hi, even, s[6]});
        }
        db.close();
        if (prefs().getInt("elso_segitseg", -1) == -1) prefs().edit().putInt("elso_segitseg", 1).commit();
        aktivity_super_statisztika a = Robolectric.buildActivity(aktivity_super_statisztika.class).setup().get();
        settle();
        return a;
    }

    /** Runs the main looper until the screen's background tasks have posted everything. */
    static void settle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 6; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try { Thread.sleep(15); } catch (InterruptedException e) { }
        }
    }

    /** Row view of statistics table pos, as the list makes it. */
    static View table(aktivity_super_statisztika a, int pos) {
        return a.stat_listview.getAdapter().getView(pos, null, a.stat_listview);
    }

    static TextView cell(View table, int line, int col) {
        LinearLayout sor = (LinearLayout) ((ViewGroup) table.findViewById(R.id.stat_tabla)).getChildAt(line);
        return (TextView) sor.getChildAt(col);
    }

    static void click(View table, int id) {
        table.findViewById(id).performClick();
        settle();
    }

    static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog);
        return (AlertDialog) d;
    }

    @Test
    public void statisticsTablesShowCountsOfTheDraws() {
        aktivity_super_statisztika a = open();
        assertEquals(9, a.stat_listview.getAdapter().getCount());
        // table 0: draws by how many of their 7 digits are 0..3; table 8: how often each digit came
        int[] lows = new int[8], digits = new int[10];
        for (int i = 0; i < DRAWS; i++) {
            int lo = 0;
            for (int k = 0; k < 7; k++) { if (digit(i, k) < 4) lo++; digits[digit(i, k)]++; }
            lows[lo]++;
        }
        View t0 = table(a, 0), t8 = table(a, 8);
        for (int n = 0; n < 8; n++) assertEquals("0..3 x" + n, Integer.toString(lows[n]), cell(t0, n, 1).getText().toString());
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());
    }

    @Test
    public void timeWindowOfATableCountsOnlyTheLastDraws() {
        aktivity_super_statisztika a = open();
        click(table(a, 8), R.id.stat_tabla_huzasok_ikon);
        AlertDialog dialog = alert();
        EditText number = dialog.findViewById(R.id.huzasok_number);
        number.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull("empty field is refused", number.getError());
        assertTrue(dialog.isShowing());
        number.setText("10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("10", prefs().getString("super_draws_number_8", ""));
        int[] digits = new int[10];
        for (int i = DRAWS - 10; i < DRAWS; i++) for (int k = 0; k < 7; k++) digits[digit(i, k)]++;
        View t8 = table(a, 8);
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());
    }
}
