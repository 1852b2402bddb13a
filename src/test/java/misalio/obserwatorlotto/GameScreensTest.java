/*
 * Opens each game's statistics screen under Robolectric over six generated draws and checks the
 * table rows that the screen's adapter draws. It also exercises the row tools: alerts, draw-count
 * and date windows, number search, top numbers and the number wizard. putDraws fills a draw table
 * in the builder's column layout, and open or openFromResults builds the screen. tap,
 * pressPositive and the table helpers find a table by its header text and act on one of its rows.
 * AsyncTasks run inline, and TestHost supplies a fresh process, SQL access, preferences and
 * idling, so each step's effect is visible right after idle().
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The six game screens, opened as the results screen's rows open them, over draws put in their tables. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @Before
    public void runTasksAtOnce() {
        // Starts a clean process for each test, then makes every AsyncTask run at once on the
        // calling thread, so loading ends within idle().
        freshProcess();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void lottoScreenShowsItsDrawsStatistics() {
        // Lotto: 12 INTEGER columns, 6 numbers, top number 49, and Szambol_paros at column 16.
        checkGame(aktivity_lotto_statisztika.class, "skandinav_szamok", 12, 6, 49, 16, R.string.skandinav_szo);
    }

    @Test
    public void ekstraScreenShowsItsDrawsStatistics() {
        checkGame(aktivity_ekstra_statisztika.class, "putto_szamok", 12, 5, 35, 15, R.string.putto_szo);
    }

    @Test
    public void multiScreenShowsItsDrawsStatistics() {
        // Multi needs 30 INTEGER columns: 20 numbers, 8 ranges, the even count and Plusz_Szam.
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
        // Draws 2, 3, 4 and 6 hold the run 1-6, while draws 1 and 5 hold only 1-5, so this row
        // counts four draws.
        assertEquals("4", text(tableRow(screen, lotto + screen.getString(R.string.egymast_koveto), 5).getChildAt(1)));
        // The default searched numbers 1, 2, 3 and 4 are in every draw.
        assertEquals("6", text(tableRow(screen, lotto + screen.getString(R.string.szamok_kereses), 0).getChildAt(1)));
    }

    @Test
    public void rowOfTheGamesSavedAlertRingsTheBell() {
        putDraws("skandinav_szamok", 12, 6, 49, 16);
        // The alert table is created empty before the screen opens, then filled with one Lotto
        // alert and one Multi alert.
        sql(SAVED_RIASZTASOK);
        // Lotto's number frequency (category 33) stores the number, i.e. the row + 1; the second alert is Multi's.
        sql("INSERT INTO saved_riasztasok VALUES(null,1,'2026-12-01',200,0,33,49,90,'49',200)");
        sql("INSERT INTO saved_riasztasok VALUES(null,2,'2026-12-01',200,0,33,1,90,'1',200)");

        aktivity_lotto_statisztika screen = open(aktivity_lotto_statisztika.class);
        String header = screen.getString(R.string.skandinav_szo) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        // Row 48 is number 49, whose alert is Lotto's. Row 0 is number 1, which is alerted only
        // under game 2, so its bell is the transparent one.
        assertEquals(R.drawable.ic_action_csengo, bell(tableRow(screen, header, 48)));
        assertEquals(R.drawable.ic_action_csengo_transparent, bell(tableRow(screen, header, 0)));
    }


    @Test
    public void rowAlertIsAddedAndDeletedAndTheFreeVersionStopsAtThree() {
        aktivity_lotto_statisztika screen = openFromResults();
        String frequency = screen.getString(R.string.skandinav_szo) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        // With no row selected, the alert tool only asks for a row.
        tap(screen, frequency, -1, R.id.tool_riaszt);
        assertEquals(screen.getString(R.string.jelolj_sort), toast());

        // number 49's row: the alert keeps the number (row + 1) under Lotto's category 33
        tap(screen, frequency, 48, R.id.tool_riaszt);
        // Confirming stores the alert with the dialog's values 80 and 200 and raises the
        // alerts_number counter to 1.
        pressPositive();
        assertEquals("1|33|49|80|200", query("SELECT game_id||'|'||kategoria||'|'||kategoria_sor||'|'||set_szazalek||'|'||huzasok_szama FROM saved_riasztasok"));
        assertEquals(1, prefs().getInt("alerts_number", -1));
        assertEquals(R.drawable.ic_action_csengo, bell(tableRow(screen, frequency, 48)));

        // The same tool on an already alerted row deletes the alert on confirmation and lowers the
        // counter to 0.
        tap(screen, frequency, 48, R.id.tool_riaszt);
        pressPositive();
        assertNull(query("SELECT ID FROM saved_riasztasok"));
        assertEquals(0, prefs().getInt("alerts_number", -1));
        assertEquals(R.drawable.ic_action_csengo_transparent, bell(tableRow(screen, frequency, 48)));

        // With three alerts counted, confirming saves nothing and opens aktivity_app_vasarlas
        // instead.
        prefs().edit().putInt("alerts_number", 3).apply();
        tap(screen, frequency, 48, R.id.tool_riaszt);
        pressPositive();
        assertNull(query("SELECT ID FROM saved_riasztasok"));
        assertEquals(aktivity_app_vasarlas.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeWindowComputesTheTableOverTheChosenDrawsOrDates() {
        aktivity_lotto_statisztika screen = openFromResults();
        String frequency = screen.getString(R.string.skandinav_szo) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        tap(screen, frequency, -1, R.id.stat_tabla_huzasok_szama);
        EditText draws = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.huzasok_number);
        // Zero draws is rejected with an error on the field, and the same field then takes the
        // next value.
        draws.setText("0");
        pressPositive();
        assertEquals(screen.getString(R.string.error_nullas), draws.getError().toString());
        // the last two draws: 49 is in the 5th only
        draws.setText("2");
        // Draws 5 and 6 are the last two: 49 is in draw 5 only, and number 1 is in both.
        pressPositive();
        assertEquals("1", text(tableRow(screen, frequency, 48).getChildAt(1)));
        assertEquals("2", text(tableRow(screen, frequency, 0).getChildAt(1)));
        // the count is kept for the table
        assertEquals("1", text(tableRow(openFromResults(), frequency, 48).getChildAt(1)));

        // dates given the wrong way round: the 1st to the 3rd of December hold one 49
        tap(screen, frequency, -1, R.id.stat_tabla_huzasok_ikon);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Switches the dialog to date mode before the two date fields are filled.
        dialog.findViewById(R.id.text_datum).performClick();
        ((EditText) dialog.findViewById(R.id.start_datum)).setText(" 03-12-2026");
        ((EditText) dialog.findViewById(R.id.end_datum)).setText(" 01-12-2026");
        pressPositive();
        // The window covers draws 1 to 3: 49 appears in draw 1 only, and number 1 appears in all
        // three.
        assertEquals("1", text(tableRow(screen, frequency, 48).getChildAt(1)));
        assertEquals("3", text(tableRow(screen, frequency, 0).getChildAt(1)));
    }

    @Test
    public void searchTopNumbersAndWizardWorkOnTheSelectedRow() {
        aktivity_lotto_statisztika screen = openFromResults();
        String lotto = screen.getString(R.string.skandinav_szo) + " ";
        String search = lotto + screen.getString(R.string.szamok_kereses);
        tap(screen, search, -1, R.id.edit_keresest_ikon);
        // Confirming the search dialog with nothing chosen only shows a toast.
        pressPositive();
        assertEquals(screen.getString(R.string.legalabb_1_valasztas), toast());
        // The dialog's custom view holds the number grid; with rows of ten, row 0 cell 0 is number
        // 1 and row 4 cell 8 is number 49.
        LinearLayout grid = (LinearLayout) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((LinearLayout) grid.getChildAt(0)).getChildAt(0).performClick();
        ((LinearLayout) grid.getChildAt(4)).getChildAt(8).performClick();
        pressPositive();
        // 1 and 49 are together in draws 1 and 5
        assertEquals("2", text(tableRow(screen, search, 0).getChildAt(1)));

        String numbers1to9 = lotto + screen.getString(R.string.kozotti_szamok_kisbetu) + " 1 " + screen.getString(R.string.es_szo) + " 9";
        // With device_expired set, confirming the search tool on a row opens
        // aktivity_app_vasarlas.
        prefs().edit().putInt("device_expired", 1).apply();
        tap(screen, numbers1to9, 2, R.id.tool_keres);
        pressPositive();
        assertEquals(aktivity_app_vasarlas.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        prefs().edit().remove("device_expired").apply();
        // With the flag removed and no row selected, the tool shows the top-numbers list.
        tap(screen, numbers1to9, -1, R.id.tool_keres);
        ListView top = list(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), adapter_topszamok.class);
        assertEquals(10, top.getAdapter().getCount());
        // the ten pairs of 1-5 are in all six draws, before those with 6 (four) and 7-9 (none)
        assertEquals("6 | 1 | 2", texts(top.getAdapter().getView(0, null, top)));
        assertEquals("6 | 4 | 5", texts(top.getAdapter().getView(9, null, top)));

        String even = lotto + screen.getString(R.string.paros_szamok_kisbetu);
        // The wizard on row 4 of the even-numbers table toasts a six-number line with exactly four
        // even numbers.
        tap(screen, even, 4, R.id.tool_varazslo);
        String[] line = toast().split(",");
        assertEquals(6, line.length);
        assertEquals(4, Arrays.stream(line).filter(n -> Integer.parseInt(n) % 2 == 0).count());
    }

    /**
     * Six draws: the game's top number in the 1st and 5th (2 hits, last one 1 draw ago, longest gap
     * 3: 98%), number 1 in all; each draw has 2 even numbers in its even-count column.
     */
    private static void checkGame(Class<? extends aktivity_jatek_statisztika> game, String table, int intColumns, int numbers, int top, int evenColumn, int name) {
        putDraws(table, intColumns, numbers, top, evenColumn);
        aktivity_jatek_statisztika screen = open(game);
        String frequency = screen.getString(name) + " " + screen.getString(R.string.szamok_gyakorisaga_kisbetu);
        // Only visible rows are counted, and there must be exactly one for each number from 1 to
        // top.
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
        // Row top - 1 belongs to the game's top number.
        LinearLayout row = (LinearLayout) numbersTable.getChildAt(top - 1);
        assertEquals(Integer.toString(top), text(((LinearLayout) ((LinearLayout) row.getChildAt(0)).getChildAt(1)).getChildAt(0)));
        assertEquals("2", text(row.getChildAt(1)));
        assertEquals("1", text(row.getChildAt(2)));
        assertEquals("98%", text(row.getChildAt(3)));
        assertEquals("6", text(tableRow(screen, frequency, 0).getChildAt(1)));
        String odd = screen.getString(name) + " " + screen.getString(R.string.paratlan_szamok_kisbetu);
        // Every draw's even column holds 2, so each draw has numbers - 2 odd numbers. For Lotto
        // that is 4, so row 4 holds all six draws and row 5 holds none.
        assertEquals("6", text(tableRow(screen, odd, numbers - 2).getChildAt(1)));
        assertEquals("0", text(tableRow(screen, odd, numbers - 1).getChildAt(1)));
    }

    /** A draw table laid out as create_lotto_adatbazis makes it: ID, Datum, Datum_text, huzas_Time, Szamsorozat, then INTEGER columns. */
    private static void putDraws(String table, int intColumns, int numbers, int top, int evenColumn) {
        // The INTEGER columns are named c5 onward after their position, with ID as 0, so
        // evenColumn uses the same numbering as the games' column positions.
        StringBuilder create = new StringBuilder("CREATE TABLE " + table + " (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR");
        for (int c = 5; c < 5 + intColumns; c++) create.append(",c").append(c).append(" INTEGER");
        sql(create + ")");
        // Six draws on consecutive days, with draw times 001 to 006.
        for (int d = 1; d <= 6; d++) {
            Object[] row = new Object[4 + intColumns];
            row[0] = "2026-12-0" + d + " 00:00:00";
            row[1] = "2026-12-0" + d;
            row[2] = "00" + d;
            StringBuilder numbersText = new StringBuilder();
            for (int n = 1; n <= numbers; n++) {
                // The last number of draws 1 and 5 is the top number, so for Lotto those draws
                // read 01,02,03,04,05,49 and the others read 01 to 06.
                int number = (n == numbers && (d == 1 || d == 5)) ? top : n;
                row[3 + n] = number;
                numbersText.append(n > 1 ? "," : "").append(String.format("%02d", number));
            }
            row[3] = numbersText.toString();
            // The range columns and the rest are zeroed before the even column gets 2. row starts
            // at Datum, so table column k is row index k - 1.
            for (int c = 4 + numbers; c < row.length; c++) row[c] = 0;
            row[evenColumn - 1] = 2;
            // ID goes in as null, so SQLite assigns 1 to 6 to the INTEGER PRIMARY KEY.
            sql("INSERT INTO " + table + " VALUES(null" + ",?".repeat(row.length) + ")", row);
        }
    }

    private static <T extends aktivity_jatek_statisztika> T open(Class<T> game) {
        T screen = Robolectric.buildActivity(game).setup().get();
        // Lets the screen's loading finish before the test reads its views.
        idle();
        return screen;
    }


    /** The Lotto screen as the results screen's row opens it; the other games have no draws, so no row. */
    private static aktivity_lotto_statisztika openFromResults() {
        // The Lotto draws are added only once, so a second call in the same test keeps the table
        // and any state saved with it.
        if (query("SELECT name FROM sqlite_master WHERE name='skandinav_szamok'") == null) putDraws("skandinav_szamok", 12, 6, 49, 16);
        // The other games' tables come from their own IF NOT EXISTS statements and stay empty, so
        // the results screen's first row is Lotto. The instances serve only to obtain those
        // statements.
        for (aktivity_jatek_statisztika game : new aktivity_jatek_statisztika[]{new aktivity_keno_statisztika(), new aktivity_multi_statisztika(),
                new aktivity_ekstra_statisztika(), new aktivity_mini_statisztika(), new aktivity_eurojackpot_statisztika()}) sql(game.get_tabla_letrehozasa());
        sql(JOKER_SZAMOK);
        aktivity_lotto_eredmenyek results = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class).setup().get();
        ListView list = results.findViewById(R.id.eredmenyek_listview);
        // Clicking row 0 records the started intent, and the Lotto screen is then built with it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.main_linear).performClick();
        Intent game = shadowOf(results).getNextStartedActivity();
        aktivity_lotto_statisztika screen = Robolectric.buildActivity(aktivity_lotto_statisztika.class, game).setup().get();
        idle();
        return screen;
    }

    /** Selects a row of the table (-1: none) and taps a tool of its tool bar. */
    private static void tap(aktivity_jatek_statisztika screen, String header, int row, int tool) {
        View table = tableView(screen, header);
        // A row is selected by clicking its view in the table before the tool is tapped.
        if (row >= 0) ((LinearLayout) table.findViewById(R.id.stat_tabla)).getChildAt(row).performClick();
        table.findViewById(tool).performClick();
        idle();
    }

    private static void pressPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String toast() {
        // Toasts here carry a custom view, so the text is read from its toast_message field.
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message));
    }

    /** The table with the given header, as the screen's adapter draws it. */
    private static View tableView(aktivity_jatek_statisztika screen, String header) {
        // Each adapter position is drawn anew and matched by its header text; if no header
        // matches, the test fails.
        ListView list = screen.findViewById(R.id.stat_listview);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            View table = list.getAdapter().getView(p, null, list);
            if (text(table.findViewById(R.id.stat_tabla_fejlec_txt)).equals(header)) return table;
        }
        throw new AssertionError("no table " + header);
    }

    /** The rows of the table with the given header. */
    private static LinearLayout table(aktivity_jatek_statisztika screen, String header) {
        return tableView(screen, header).findViewById(R.id.stat_tabla);
    }

    private static LinearLayout tableRow(aktivity_jatek_statisztika screen, String header, int row) {
        return (LinearLayout) table(screen, header).getChildAt(row);
    }

    private static int bell(LinearLayout row) {
        // The bell is the background of the first child of the row's first cell, and its resource
        // ID tells the lit bell from the transparent one.
        return shadowOf(((LinearLayout) row.getChildAt(0)).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
