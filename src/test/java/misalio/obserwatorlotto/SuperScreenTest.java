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

    /** Each test is a fresh start of the app: no shared database connection or ticket list left from another. */
    @org.junit.Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        aktivity_super_statisztika.aktiv_szelvenyek_arraylist.clear();
        aktivity_super_statisztika.aktiv_szelvenyek_arraylist_refresh.clear();
    }

    /** Digit k of draw i (0-based, oldest first). */
    static int digit(int i, int k) { return (i * 3 + k * 7 + i / 5) % 10; }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
    }

    static SQLiteDatabase db() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("obserwatorlotto", Context.MODE_PRIVATE, null);
    }

    /** The screen on DRAWS daily evening Super draws up to today (the worker's row layout), first-run help already seen. */
    static aktivity_super_statisztika open() {
        if (prefs().getInt("elso_segitseg", -1) == -1) prefs().edit().putInt("elso_segitseg", 1).commit();
        return openFirstTime();
    }

    static aktivity_super_statisztika openFirstTime() {
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -DRAWS);
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM joker_szamok", null);
        c.moveToFirst();
        int made = c.getInt(0);
        c.close();
        for (int i = made > 0 ? DRAWS : 0; i < DRAWS; i++) {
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
            db.execSQL("INSERT INTO joker_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{d + " 00:00:00", d, "101", sb.toString(),
                    s[0], s[1], s[2], s[3], s[4], s[5], lo, mid, hi, even, s[6]});
        }
        db.close();
        aktivity_super_statisztika a = Robolectric.buildActivity(aktivity_super_statisztika.class).setup().get();
        settle();
        return a;
    }

    /** Runs the main looper until the screen's background tasks have posted everything. */
    static void settle() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 5; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try { Thread.sleep(10); } catch (InterruptedException e) { }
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

    /** The newest alert dialog still showing. */
    static AlertDialog alert() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        throw new AssertionError("no dialog showing");
    }

    /** Clickable views in tree order whose text is exactly t (number cells, stakes, ...). */
    static java.util.List<TextView> texts(View root, String t) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(t) && root.hasOnClickListeners()) out.add((TextView) root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), t));
        return out;
    }

    static View decor(Dialog d) { return d.getWindow().getDecorView(); }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    static int count(String sql) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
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

        // by dates: the pickers write " dd-MM-yyyy" into the two fields
        click(t8, R.id.stat_tabla_huzasok_ikon);
        dialog = alert();
        dialog.findViewById(R.id.text_datum).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("no start date: refused", View.VISIBLE, dialog.findViewById(R.id.hiba_txt).getVisibility());
        ((EditText) dialog.findViewById(R.id.start_datum)).setText(" " + day(10));
        ((EditText) dialog.findViewById(R.id.end_datum)).setText(" " + day(14));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        digits = new int[10];
        for (int i = 10; i <= 14; i++) for (int k = 0; k < 7; k++) digits[digit(i, k)]++;
        t8 = table(a, 8);
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());
    }

    @Test
    public void numberSearchCountsTheDrawsHoldingTheChosenDigits() {
        aktivity_super_statisztika a = open();
        click(table(a, 7), R.id.edit_keresest_ikon);
        AlertDialog dialog = alert();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("nothing chosen: stays open", dialog.isShowing());
        assertTrue(toast(), toast().contains(a.getString(R.string.legalabb_1_valasztas)));
        texts(decor(dialog), "1").get(0).performClick();
        texts(decor(dialog), "2").get(0).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1,2", prefs().getString("super_search_nb", ""));
        int hits = 0;
        for (int i = 0; i < DRAWS; i++) {
            boolean one = false, two = false;
            for (int k = 0; k < 7; k++) { one |= digit(i, k) == 1; two |= digit(i, k) == 2; }
            if (one && two) hits++;
        }
        assertEquals(Integer.toString(hits), cell(table(a, 7), 0, 1).getText().toString());
    }

    @Test
    public void alertIsAddedOnARowAndDeletedAgain() {
        aktivity_super_statisztika a = open();
        View t0 = table(a, 0);
        ((ViewGroup) t0.findViewById(R.id.stat_tabla)).getChildAt(2).performClick();
        click(t0, R.id.tool_riaszt);
        AlertDialog add = alert();
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(1, prefs().getInt("alerts_number", -1));
        t0 = table(a, 0);   // row 2 stays selected, now with its bell
        click(t0, R.id.tool_riaszt);
        AlertDialog del = alert();
        assertNotSame(add, del);
        del.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(0, prefs().getInt("alerts_number", -1));
    }

    @Test
    public void fourthAlertOfTheFreeVersionOffersPro() {
        prefs().edit().putInt("alerts_number", 3).commit();
        aktivity_super_statisztika a = open();
        View t0 = table(a, 0);
        ((ViewGroup) t0.findViewById(R.id.stat_tabla)).getChildAt(2).performClick();
        click(t0, R.id.tool_riaszt);
        AlertDialog pro = alert();
        assertNotNull(pro.findViewById(R.id.sor_buy) == null ? pro.getButton(AlertDialog.BUTTON_POSITIVE) : null);
        assertEquals(a.getString(R.string.kiprobalom).toUpperCase(), pro.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().toUpperCase());
        assertEquals(0, count("SELECT COUNT(*) FROM sqlite_master WHERE name='saved_riasztasok'") == 0 ? 0 : count("SELECT COUNT(*) FROM saved_riasztasok"));
        pro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        android.content.Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_app_vasarlas.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("buy_option", 0));
    }

    static View selectRow(aktivity_super_statisztika a, int table, int row) {
        View t = table(a, table);
        ((ViewGroup) t.findViewById(R.id.stat_tabla)).getChildAt(row).performClick();
        return t;
    }

    @Test
    public void topNumbersOfARowAreListed() {
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_keres);
        AlertDialog top = alert();
        android.widget.ListView list = null;
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(decor(top));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.widget.ListView) list = (android.widget.ListView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        assertNotNull(list);
        // row 2 of the 0..3 table: every pair of digits 0..3
        assertEquals(16, list.getAdapter().getCount());
    }

    @Test
    public void topNumbersOfAnExpiredFreeDeviceOfferPro() {
        prefs().edit().putInt("device_expired", 1).commit();
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_keres);
        assertEquals(a.getString(R.string.kiprobalom).toUpperCase(), alert().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().toUpperCase());
    }

    @Test
    public void numberWizardFillsATicketForTheRow() {
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_varazslo);
        AlertDialog ticket = alert();
        assertTrue(ticket.isShowing());
        // row 2 of the 0..3 table: seven digits, two of them 0..3
        assertEquals(7, a.keresendo_szamok_lista.size());
        int low = 0;
        for (String d : a.keresendo_szamok_lista) if (Integer.parseInt(d) < 4) low++;
        assertEquals(2, low);
    }

    @Test
    public void premiumPurchaseStaysUnpaidWithoutPlayBilling() {
        aktivity_app_vasarlas buy = Robolectric.buildActivity(aktivity_app_vasarlas.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), aktivity_app_vasarlas.class).putExtra("buy_option", 1)).setup().get();
        settle();
        assertEquals(buy.getString(R.string.vasarlas_nem_elerheto), ((TextView) buy.findViewById(R.id.vasarlas_allapot)).getText().toString());
        View gomb = buy.findViewById(R.id.vasarlas_gomb);
        assertFalse(gomb.isEnabled());
        gomb.performClick();
        settle();
        assertEquals(-1, prefs().getInt("pdd", -1));
    }

    static double bank() {
        return Double.longBitsToDouble(prefs().getLong("putto_bank", Double.doubleToRawLongBits(-1)));
    }

    static void setBank(double coins) {
        prefs().edit().putLong("putto_bank", Double.doubleToRawLongBits(coins)).commit();
    }

    /** The ticket dialog of the FAB on the tickets tab. */
    static AlertDialog newTicket(aktivity_super_statisztika a) {
        a.findViewById(R.id.aktiv_games).performClick();
        settle();
        a.findViewById(R.id.try_game).performClick();
        settle();
        return alert();
    }

    /** Picks digit d in each of the seven rows, goes on, picks the stake and saves. */
    static void fillAndSave(AlertDialog ticket, String digits, String stake) {
        for (int row = 0; row < 7; row++) texts(decor(ticket), digits.substring(row, row + 1)).get(row).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(ticket), stake).get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Row view of saved ticket pos in the tickets list. */
    static View ticketRow(aktivity_super_statisztika a, int pos) {
        return a.aktiv_szelvenyek_listview.getAdapter().getView(pos, null, a.aktiv_szelvenyek_listview);
    }

    @Test
    public void ticketIsSavedEditedAndDeletedWithItsCoins() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("no digits yet: stays open", ticket.isShowing());
        fillAndSave(ticket, "1234567", "1x");
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7 AND szamsor='1,2,3,4,5,6,7'"));
        assertEquals(98.0, bank(), 0.001);   // stake 1 x 2 x 1 draw
        assertEquals(1, a.aktiv_szelvenyek_listview.getAdapter().getCount());

        click(ticketRow(a, 0), R.id.edit_ikon);
        AlertDialog edit = alert();
        assertNotSame(ticket, edit);
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(edit), "3x").get(0).performClick();
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(94.0, bank(), 0.001);   // the old 2 back, 6 taken
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7 AND tet=3"));

        click(ticketRow(a, 0), R.id.id_close);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7"));
        System.out.println("BANK after delete " + bank());
    }

    @Test
    public void ticketWithoutCoinsIsNotSaved() {
        aktivity_super_statisztika a = open();
        fillAndSave(newTicket(a), "1234567", "1x");
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers"));
        AlertDialog noCoins = alert();
        noCoins.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull("goes on to the coins dialog", alert().findViewById(R.id.dialog_bank_money));
    }

    @Test
    public void coinsDialogAdRowEarnsCoinsFromTheAdScreens() {
        setBank(10);
        aktivity_super_statisztika a = open();
        a.filter_game.performClick();
        AlertDialog coins = alert();
        TextView money = coins.findViewById(R.id.dialog_bank_money);
        coins.findViewById(R.id.sor_hirdetes).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult ad = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(aktivity_ad_video.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals(1, ad.requestCode);
        shadowOf(a).receiveResult(ad.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("result", "10"));
        assertEquals(30.0, bank(), 0.001);
        assertTrue(money.getText().toString(), money.getText().toString().startsWith("30"));

        prefs().edit().putInt("show_full_ad_setting", 1).commit();
        coins.findViewById(R.id.sor_hirdetes).performClick();
        ad = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(aktivity_ad_interstitial.class.getName(), ad.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(ad.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("result", "1"));
        assertEquals(35.0, bank(), 0.001);
        coins.findViewById(R.id.sor_hirdetes).performClick();
        assertNull("greyed out for 30 s", shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void coinsDialogResetsTheTicketSummaryAndOffersPurchases() {
        prefs().edit().putInt("super_nyert_szelveny", 3).putInt("super_vesztes_szelveny", 8).commit();
        aktivity_super_statisztika a = open();
        a.filter_game.performClick();
        AlertDialog coins = alert();
        assertEquals("8", ((TextView) coins.findViewById(R.id.nem_nyert_txt)).getText().toString());
        coins.findViewById(R.id.nyertel_ennyit).performClick();
        AlertDialog reset = alert();
        StringBuilder title = new StringBuilder();
        collect(decor(reset), title);
        assertTrue(title.toString(), title.toString().contains(a.getString(R.string.joker_szo) + " " + a.getString(R.string.osszesites)));
        reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, prefs().getInt("super_nyert_szelveny", -1));
        assertEquals(0, prefs().getInt("super_vesztes_szelveny", -1));
        assertEquals("0", ((TextView) coins.findViewById(R.id.nem_nyert_txt)).getText().toString());

        coins.findViewById(R.id.sor_buy_kredit).performClick();   // Play Billing is unavailable: no flow, no coins
        settle();
        assertEquals(-1.0, bank(), 0.001);
        coins.findViewById(R.id.sor_buy).performClick();
        android.content.Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_app_vasarlas.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("buy_option", 0));
    }

    static String day(int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, i - DRAWS + 1);
        return new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
    }

    @Test
    public void winningNumbersTabListsTheDrawsFilteredByDate() {
        aktivity_super_statisztika a = open();
        ViewGroup strip = a.findViewById(R.id.putto_huzas_info);
        for (int k = 0; k < 7; k++) assertEquals(Integer.toString(digit(DRAWS - 1, k)), ((TextView) strip.getChildAt(k)).getText().toString());
        assertEquals(day(DRAWS - 1), ((TextView) a.findViewById(R.id.putto_huzas_date)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.putto_next_time)).getText().toString().startsWith(a.getString(R.string.kovetkezo)));

        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        android.widget.ListView list = a.findViewById(R.id.putto_listview);
        assertEquals(DRAWS, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals(day(DRAWS - 1), ((TextView) newest.findViewById(R.id.keno_sorsolas_datum)).getText().toString());
        ((EditText) a.findViewById(R.id.putto_datum)).setText(day(5));
        settle();
        assertEquals(1, list.getAdapter().getCount());
        View found = list.getAdapter().getView(0, null, list);
        assertEquals(Integer.toString(digit(5, 0)), ((TextView) found.findViewById(R.id.keno_szam_1)).getText().toString());

        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        a.onNavigationItemSelected(menu.findItem(R.id.hide_utolsot));
        assertEquals(View.GONE, a.findViewById(R.id.putto_utoljara_huztak).getVisibility());
        assertEquals(0, prefs().getInt("joker_utolso_huzas", -1));
        a.onNavigationItemSelected(menu.findItem(R.id.eszkoztar));
        settle();
        assertEquals(0, prefs().getInt("joker_show_eszkoztar", -1));
        assertEquals("back on the statistics tab, tools hidden", View.GONE, table(a, 0).findViewById(R.id.sor_tools).getVisibility());
    }

    @Test
    public void prizeCheckFindsTheWinningDrawOfATicket() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        for (int row = 0; row < 7; row++) texts(decor(ticket), Integer.toString(row + 1)).get(row).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        java.util.List<TextView> fives = texts(decor(ticket), "5");
        fives.get(fives.size() - 1).performClick();    // over 5 draws (the last "5": the draw-count presets)
        texts(decor(ticket), "1x").get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(90.0, bank(), 0.001);
        // the next draw ends in the ticket's last three digits: 3 hits from the end
        SQLiteDatabase db = db();
        db.execSQL("INSERT INTO joker_szamok VALUES(null,'2099-01-01 00:00:00','2099-01-01','101','09,09,09,09,05,06,07',9,9,9,9,5,6,0,2,5,1,7)");
        db.close();

        aktivity_super_statisztika b = open();
        b.findViewById(R.id.aktiv_games).performClick();
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM nyertes_szelvenyek WHERE game_id=7"));
        View row = ticketRow(b, 0);
        TextView hits = row.findViewById(R.id.data_talalatok_szama);
        assertEquals("1", hits.getText().toString());
        hits.performClick();
        settle();
        StringBuilder lines = new StringBuilder();
        collect(decor(alert()), lines);
        assertTrue(lines.toString(), lines.toString().contains("01-01-2099"));
        assertTrue(lines.toString(), lines.toString().contains(" 3 "));
    }

    @Test
    public void congratulationsShowTheWonTicket() {
        // a won Super ticket as the update worker leaves it: ertesites 2, its winning line, the flag
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
        db.execSQL("INSERT INTO saved_game_numbers VALUES(1,7,'2026-01-01 10:00:00','01-01-2026 10:00','1,2,3,4,5,6,7','','',1,0,1,0,1,0,40,2,'',1,'0,0,0,1,0,0,0,0',0,1,1,2,98,'Szczęśliwy',0)");
        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,1,'09,09,09,09,05,06,07','101',' 07 06 05',0,0,7,'01-01-2026','01,02,03,04,05,06,07',0,0,40,0)");
        db.close();
        prefs().edit().putInt("database_aktiv_gratulaciok", 1).commit();
        aktivity_super_statisztika a = open();
        AlertDialog grats = alert();
        assertEquals(a.getString(R.string.a_jokeren), ((TextView) grats.findViewById(R.id.jatek_neve)).getText().toString());
        assertEquals("Szczęśliwy", ((TextView) grats.findViewById(R.id.szelveny_neve)).getText().toString());
        StringBuilder sb = new StringBuilder();
        collect(grats.findViewById(R.id.nyeroszamok_layout), sb);
        assertTrue(sb.toString(), sb.toString().contains("01-01-2026"));
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers WHERE ertesites=2"));
    }

    @Test
    public void firstRunHelpWalksThroughTheScreenOnce() {
        aktivity_super_statisztika a = openFirstTime();
        java.util.List<TextView> ok = texts(a.findViewById(R.id.frame_content), a.getString(R.string.ertem_szo));
        assertEquals(1, ok.size());
        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        assertEquals("tabs wait for the help", View.GONE, a.findViewById(R.id.nyeroszamok).getVisibility());
        for (int step = 0; step < 6; step++) ok.get(0).performClick();
        assertEquals(View.GONE, ok.get(0).getVisibility());
        assertEquals(1, prefs().getInt("elso_segitseg", -1));
        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.nyeroszamok).getVisibility());
    }

    @Test
    public void savedAlertsAreListedAndDeletedFromTheList() {
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_riaszt);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));

        a.findViewById(R.id.riasztasok_ikon).performClick();
        settle();
        AlertDialog alerts = alert();
        texts(decor(alerts), a.getString(R.string.joker_szo) + " " + a.getString(R.string.riasztasok)).get(0).performClick();
        settle();
        android.widget.ListView saved = null;
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(decor(alerts));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.widget.ListView && v.getVisibility() == View.VISIBLE && ((android.widget.ListView) v).getAdapter() instanceof adapter_basic_alert) saved = (android.widget.ListView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        assertNotNull(saved);
        assertEquals(1, saved.getAdapter().getCount());
        saved.getAdapter().getView(0, null, saved).findViewById(R.id.riasztas_id).performClick();
        alerts.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(0, saved.getAdapter().getCount());
    }

    @Test
    public void systemTicketListsItsVariationsAndTurnsItsNoticeOff() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        texts(decor(ticket), a.getString(R.string.kombinacios)).get(0).performClick();
        for (int row = 0; row < 5; row++) texts(decor(ticket), Integer.toString(row + 1)).get(row).performClick();
        texts(decor(ticket), "8").get(7).performClick();   // the system digits' row, after the seven rows
        texts(decor(ticket), "9").get(7).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(ticket), "1x").get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE variaciok=4 AND kombinaciok='8,9'"));
        assertEquals(92.0, bank(), 0.001);   // 4 variations x stake 1 x 2

        click(ticketRow(a, 0), R.id.id_variaciok);
        android.widget.ListView variations = null;
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(decor(alert()));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.widget.ListView) variations = (android.widget.ListView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        assertNotNull(variations);
        assertEquals(4, variations.getAdapter().getCount());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        click(ticketRow(a, 0), R.id.text_ki);
        assertEquals(1, count("SELECT ertesites FROM saved_game_numbers"));
        click(ticketRow(a, 0), R.id.text_be);
        assertEquals(0, count("SELECT ertesites FROM saved_game_numbers"));
    }

    static void progress(aktivity_super_statisztika a, int status, int percent) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(a).sendBroadcast(new android.content.Intent("ResponseReceiver")
                .putExtra("sender", 7).putExtra("omsg_0", 4).putExtra("main_2", status).putExtra("main_1", percent));
        settle();
    }

    @Test
    public void drawUpdateProgressIsShownFromTheBroadcasts() {
        aktivity_super_statisztika a = open();
        progress(a, 1, -1);
        AlertDialog updating = alert();
        TextView percent = updating.findViewById(R.id.frissites_szazalek);
        assertEquals(a.getString(R.string.nincs_internet), percent.getText().toString());
        progress(a, 1, 40);
        assertEquals("40%", percent.getText().toString());
        assertEquals(1, prefs().getInt("joker_update_szukseges", -1));
        progress(a, 2, 0);
        assertFalse(updating.isShowing());
        assertEquals(-1, prefs().getInt("joker_update_szukseges", 0));
    }

    @Test
    public void helpOfATableOpensItsTopicVideo() {
        aktivity_super_statisztika a = open();
        View t0 = table(a, 0);
        String title = ((TextView) t0.findViewById(R.id.stat_tabla_fejlec_txt)).getText().toString();
        click(t0, R.id.tool_help);
        android.content.Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_show_youtube_video.class.getName(), video.getComponent().getClassName());
        assertEquals(title, video.getStringExtra("selected_video_NEVE"));
        assertTrue(video.getStringExtra("youtube_video_LISTA").contains("|"));
    }
}
