package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The six game screens, opened as the results screen's rows open them, over draws put in their tables. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @Before
    public void runTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void lottoScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_lotto_statisztika.class, "skandinav_szamok", 12, 6, 49, 16, R.string.skandinav_szo);
    }

    @Test
    public void ekstraScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_ekstra_statisztika.class, "putto_szamok", 12, 5, 35, 15, R.string.putto_szo);
    }

    @Test
    public void multiScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_multi_statisztika.class, "multi_szamok", 30, 20, 80, 33, R.string.otos_szo);
    }

    @Test
    public void miniScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_mini_statisztika.class, "hatos_szamok", 12, 5, 42, 16, R.string.hatos_szo);
    }

    @Test
    public void eurojackpotScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_eurojackpot_statisztika.class, "eurojackpot_szamok", 16, 5, 50, 20, R.string.eurojackpot_szo);
    }

    @Test
    public void kenoScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_keno_statisztika.class, "keno_szamok", 29, 20, 70, 33, R.string.keno_szo);
    }

    @Test
    public void drawToDrawTablesCompareEachDrawWithThePreviousOne() {
        putDraws("skandinav_szamok", 12, 6, 49, 16);
        aktivity_lotto_statisztika screen = open(aktivity_lotto_statisztika.class);
        String lotto = screen.getString(R.string.skandinav_szo) + " ";
        // Draws 1 and 5 are 1-5 and 49, the others 1-6: draws 2, 5 and 6 repeat 5 numbers of the draw
        // before; the first draw has none before it.
        String repeats = lotto + screen.getString(R.string.szamok_ismetlodese);
        assertEquals("3", text(tableRow(screen, repeats, 5).getChildAt(1)));
        assertEquals("0", text(tableRow(screen, repeats, 0).getChildAt(1)));
        assertEquals("4", text(tableRow(screen, lotto + screen.getString(R.string.egymast_koveto), 5).getChildAt(1)));
        // The default searched numbers 1, 2, 3 and 4 are in every draw.
        assertEquals("6", text(tableRow(screen, lotto + screen.getString(R.string.szamok_kereses), 0).getChildAt(1)));
    }

    @Test
    public void rowOfTheGamesSavedAlertRingsTheBell() {
        putDraws("skandinav_szamok", 12, 6, 49, 16);
        sql(SAVED_RIASZTASOK);
        // Lotto's number frequency (category 33) stores the number, i.e. the row + 1; the second alert is Multi's.
        sql("INSERT INTO saved_riasztasok VALUES(null,1,'2026-12-01',200,0,33,49,90,'49',200)");
        sql("INSERT INTO saved_riasztasok VALUES(null,2,'2026-12-01',200,0,33,1,90,'1',200)");

        aktivity_lotto_statisztika screen = open(aktivity_lotto_statisztika.class);
        String header = screen.getString(R.string.skandinav_szo) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        assertEquals(R.drawable.ic_action_csengo, bell(tableRow(screen, header, 48)));
        assertEquals(R.drawable.ic_action_csengo_transparent, bell(tableRow(screen, header, 0)));
    }

    /**
     * Six draws: the game's top number in the 1st and 5th (2 hits, last one 1 draw ago, longest gap
     * 3: 98%), number 1 in all; each draw has 2 even numbers in its even-count column.
     */
    private static void checkGame(Class<? extends aktivity_jatek_statisztika> game, String table, int intColumns, int numbers, int top, int evenColumn, int name) {
        putDraws(table, intColumns, numbers, top, evenColumn);
        aktivity_jatek_statisztika screen = open(game);
        String frequency = screen.getString(name) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        LinearLayout numbersTable = table(screen, frequency);
        int shownRows = 0;
        for (int r = 0; r < numbersTable.getChildCount(); r++) if (numbersTable.getChildAt(r).getVisibility() == View.VISIBLE) shownRows++;
        assertEquals(top, shownRows);
        // each row's number and count are light on the dark row placeholders
        int light = screen.getResources().getColor(R.color.tabla_sorok_szovegszin);
        for (int r = 0; r < top; r++) {
            LinearLayout sor = (LinearLayout) numbersTable.getChildAt(r);
            assertEquals(light, ((TextView) ((LinearLayout) ((LinearLayout) sor.getChildAt(0)).getChildAt(1)).getChildAt(0)).getCurrentTextColor());
            assertEquals(light, ((TextView) sor.getChildAt(1)).getCurrentTextColor());
        }
        LinearLayout row = (LinearLayout) numbersTable.getChildAt(top - 1);
        assertEquals(Integer.toString(top), text(((LinearLayout) ((LinearLayout) row.getChildAt(0)).getChildAt(1)).getChildAt(0)));
        assertEquals("2", text(row.getChildAt(1)));
        assertEquals("1", text(row.getChildAt(2)));
        assertEquals("98%", text(row.getChildAt(3)));
        assertEquals("6", text(tableRow(screen, frequency, 0).getChildAt(1)));
        String odd = screen.getString(name) + " " + screen.getString(R.string.paratlan_szamok_kisbetu);
        assertEquals("6", text(tableRow(screen, odd, numbers - 2).getChildAt(1)));
        assertEquals("0", text(tableRow(screen, odd, numbers - 1).getChildAt(1)));
    }

    /** A draw table laid out as create_lotto_adatbazis makes it: ID, Datum, Datum_text, huzas_Time, Szamsorozat, then INTEGER columns. */
    private static void putDraws(String table, int intColumns, int numbers, int top, int evenColumn) {
        StringBuilder create = new StringBuilder("CREATE TABLE " + table + " (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR");
        for (int c = 5; c < 5 + intColumns; c++) create.append(",c").append(c).append(" INTEGER");
        sql(create + ")");
        for (int d = 1; d <= 6; d++) {
            Object[] row = new Object[4 + intColumns];
            row[0] = "2026-12-0" + d + " 00:00:00";
            row[1] = "2026-12-0" + d;
            row[2] = "00" + d;
            StringBuilder numbersText = new StringBuilder();
            for (int n = 1; n <= numbers; n++) {
                int number = (n == numbers && (d == 1 || d == 5)) ? top : n;
                row[3 + n] = number;
                numbersText.append(n > 1 ? "," : "").append(String.format("%02d", number));
            }
            row[3] = numbersText.toString();
            for (int c = 4 + numbers; c < row.length; c++) row[c] = 0;
            row[evenColumn - 1] = 2;
            sql("INSERT INTO " + table + " VALUES(null" + ",?".repeat(row.length) + ")", row);
        }
    }

    private static <T extends aktivity_jatek_statisztika> T open(Class<T> game) {
        T screen = Robolectric.buildActivity(game).setup().get();
        idle();
        return screen;
    }

    /** The rows of the table with the given header, as the screen's adapter draws it. */
    private static LinearLayout table(aktivity_jatek_statisztika screen, String header) {
        ListView list = screen.findViewById(R.id.stat_listview);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            View table = list.getAdapter().getView(p, null, list);
            if (text(table.findViewById(R.id.stat_tabla_fejlec_txt)).equals(header)) {
                return table.findViewById(R.id.stat_tabla);
            }
        }
        throw new AssertionError("no table " + header);
    }

    private static LinearLayout tableRow(aktivity_jatek_statisztika screen, String header, int row) {
        return (LinearLayout) table(screen, header).getChildAt(row);
    }

    private static int bell(LinearLayout row) {
        return shadowOf(((LinearLayout) row.getChildAt(0)).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
