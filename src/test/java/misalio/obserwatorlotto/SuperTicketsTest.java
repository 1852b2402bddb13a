/*
 * Robolectric tests cover the tickets and draws of the Super screen: saving, editing and deleting
 * tickets against the coin bank, system tickets and their variations, prize checks,
 * congratulations, the winning numbers tab and the won-line adapter. The stake arithmetic is
 * checked through bank(), where a ticket costs stake x 2 x draws x variations. Some tests set up
 * database rows by hand, using the CREATE TABLE statements from TestHost, as the update worker
 * would leave them, and then open the screen to see how it reacts.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.SuperScreen.*;
import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Super game screen's tickets and draws, and the congratulations for won tickets. */
@RunWith(RobolectricTestRunner.class)
public class SuperTicketsTest {

    @Before
    public void freshStart() throws Exception {
        // Clears the static database connection and ticket lists, so tickets from an earlier test
        // don't appear here.
        freshProcess();
    }

    @Test
    public void ticketIsSavedEditedAndDeletedWithItsCoins() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK on a ticket with no digits keeps the dialog open.
        assertTrue("no digits yet: stays open", ticket.isShowing());
        fillAndSave(ticket, "1234567", "1x");
        // The seven digits are stored joined by commas under game_id 7.
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7 AND szamsor='1,2,3,4,5,6,7'"));
        assertEquals(98.0, bank(), 0.001);   // stake 1 x 2 x 1 draw
        assertEquals(1, a.aktiv_szelvenyek_listview.getAdapter().getCount());

        click(ticketRow(a, 0), R.id.edit_ikon);
        AlertDialog edit = alert();
        assertNotSame(ticket, edit);
        // The digits are confirmed with one OK press, then the stake preset (3x) is picked, and a
        // second OK saves the ticket.
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(edit), "3x").get(0).performClick();
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(94.0, bank(), 0.001);   // the old 2 back, 6 taken
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7 AND tet=3"));

        click(ticketRow(a, 0), R.id.id_close);
        // Deleting needs the confirmation dialog's OK. Without it the row stays.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers WHERE game_id=7"));
        System.out.println("BANK after delete " + bank());
    }

    @Test
    public void ticketWithoutCoinsIsNotSaved() {
        aktivity_super_statisztika a = open();
        // With no coins set, the bank is empty, so nothing is saved and a dialog opens instead.
        fillAndSave(newTicket(a), "1234567", "1x");
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers"));
        AlertDialog noCoins = alert();
        noCoins.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK on the no-coins dialog leads on to the bank dialog, found by its dialog_bank_money
        // view.
        assertNotNull("goes on to the coins dialog", alert().findViewById(R.id.dialog_bank_money));
    }

    @Test
    public void systemTicketListsItsVariationsAndTurnsItsNoticeOff() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        texts(decor(ticket), a.getString(R.string.kombinacios)).get(0).performClick();
        // Row r gets the digit r+1 for rows 0 to 4, where get(row) takes that digit's button in
        // row r. Rows 6 and 7 are left open.
        for (int row = 0; row < 5; row++) texts(decor(ticket), Integer.toString(row + 1)).get(row).performClick();
        texts(decor(ticket), "8").get(7).performClick();   // the system digits' row, after the seven rows
        texts(decor(ticket), "9").get(7).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(ticket), "1x").get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The two open places each take 8 or 9, so 2 x 2 = 4 variations, stored with kombinaciok
        // '8,9'.
        assertEquals(1, count("SELECT COUNT(*) FROM saved_game_numbers WHERE variaciok=4 AND kombinaciok='8,9'"));
        assertEquals(92.0, bank(), 0.001);   // 4 variations x stake 1 x 2

        // The variations dialog lists one row per variation, 4 in all, and OK closes it.
        click(ticketRow(a, 0), R.id.id_variaciok);
        assertEquals(4, list(decor(alert()), adapter_variaciok.class).getAdapter().getCount());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // text_ki sets ertesites to 1 and text_be sets it back to 0.
        click(ticketRow(a, 0), R.id.text_ki);
        assertEquals(1, count("SELECT ertesites FROM saved_game_numbers"));
        click(ticketRow(a, 0), R.id.text_be);
        assertEquals(0, count("SELECT ertesites FROM saved_game_numbers"));
    }

    @Test
    public void prizeCheckFindsTheWinningDrawOfATicket() {
        setBank(100);
        aktivity_super_statisztika a = open();
        AlertDialog ticket = newTicket(a);
        // Row r gets digit r+1, so the ticket reads 1234567.
        for (int row = 0; row < 7; row++) texts(decor(ticket), Integer.toString(row + 1)).get(row).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        java.util.List<TextView> fives = texts(decor(ticket), "5");
        fives.get(fives.size() - 1).performClick();    // over 5 draws (the last "5": the draw-count presets)
        texts(decor(ticket), "1x").get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Stake 1 x 2 x 5 draws = 10 coins, so 100 becomes 90.
        assertEquals(90.0, bank(), 0.001);
        // the next draw ends in the ticket's last three digits: 3 hits from the end
        sql("INSERT INTO joker_szamok VALUES(null,'2099-01-01 00:00:00','2099-01-01','101','09,09,09,09,05,06,07',9,9,9,9,5,6,0,2,5,1,7)");

        // A new screen opens after the insert so it reads the added draw. Opening the tickets tab
        // runs the check.
        aktivity_super_statisztika b = open();
        b.findViewById(R.id.aktiv_games).performClick();
        settle();
        // The win is recorded as one nyertes_szelvenyek row for game 7.
        assertEquals(1, count("SELECT COUNT(*) FROM nyertes_szelvenyek WHERE game_id=7"));
        View row = ticketRow(b, 0);
        TextView hits = row.findViewById(R.id.data_talalatok_szama);
        assertEquals("1", hits.getText().toString());
        hits.performClick();
        settle();
        StringBuilder lines = new StringBuilder();
        collect(decor(alert()), lines);
        // The hits dialog shows the draw date as 01-01-2099 and the 3 hits.
        assertTrue(lines.toString(), lines.toString().contains("01-01-2099"));
        assertTrue(lines.toString(), lines.toString().contains(" 3 "));
    }

    @Test
    public void eachTicketIsCheckedAsItsOwnKindUntilAllItsDrawsAreIn() {
        open();
        sql(SAVED_GAME_NUMBERS);
        // from the next draw on: a system ticket (checked first), a one-line ticket and a ticket over two draws
        sql("INSERT INTO saved_game_numbers VALUES(1,7,'2026-01-03 10:00:00','03-01-2026 10:00','1,2,3,4,5,-1,-1','','',1,1,0,0,0,0,41,0,'8,9',4,'',1,0,1,8,0,'',0)");
        sql("INSERT INTO saved_game_numbers VALUES(2,7,'2026-01-02 10:00:00','02-01-2026 10:00','1,2,3,4,5,6,7','','',1,1,0,0,0,0,41,0,'',1,'',1,0,1,2,0,'',0)");
        sql("INSERT INTO saved_game_numbers VALUES(3,7,'2026-01-01 10:00:00','01-01-2026 10:00','1,2,3,4,5,6,7','','',2,1,0,0,0,0,41,0,'',1,'',1,0,1,4,0,'',0)");
        // Szam_7 is the table's last column, so the draw reads 9,9,9,9,5,6,7. The four values
        // before it count digits in 0..3 (0), 4..6 (2: 5 and 6), 7..9 (5), and even digits (1: 6).
        sql("INSERT INTO joker_szamok VALUES(null,'2099-01-01 00:00:00','2099-01-01','101','09,09,09,09,05,06,07',9,9,9,9,5,6,0,2,5,1,7)");

        open().findViewById(R.id.aktiv_games).performClick();
        settle();
        // Ticket 1234567 against the draw 9999567 matches 5,6,7 from the end, which stores 3.
        assertEquals("its hits, not its count of won lines", 3, count("SELECT talalatok_szama FROM saved_game_numbers WHERE ID=2"));
        // Row 3 covers 2 draws but only one has been drawn, so it keeps aktiv 1.
        assertEquals("one of its two draws is in: still active", 1, count("SELECT aktiv FROM saved_game_numbers WHERE ID=3"));
        assertEquals(1, count("SELECT befizetett_penz FROM saved_game_numbers WHERE ID=3"));
    }

    @Test
    public void congratulationsShowTheWonTicket() {
        // a won Super ticket as the update worker leaves it: ertesites 2, its winning line, the flag
        sql(SAVED_GAME_NUMBERS);
        sql(NYERTES_SZELVENYEK);
        // The fifteenth value, ertesites 2, marks the ticket as won and not yet shown.
        // szelveny_neve gives the name the dialog displays.
        sql("INSERT INTO saved_game_numbers VALUES(1,7,'2026-01-01 10:00:00','01-01-2026 10:00','1,2,3,4,5,6,7','','',1,0,1,0,1,0,40,2,'',1,'0,0,0,1,0,0,0,0',0,1,1,2,98,'Szczęśliwy',0)");
        // The second value, 1, links this winning line to ticket ID 1.
        sql("INSERT INTO nyertes_szelvenyek VALUES(null,1,'09,09,09,09,05,06,07','101',' 07 06 05',0,0,7,'01-01-2026','01,02,03,04,05,06,07',0,0,40,0)");
        prefs().edit().putInt("database_aktiv_gratulaciok", 1).commit();
        aktivity_super_statisztika a = open();
        AlertDialog grats = alert();
        assertEquals(a.getString(R.string.a_jokeren), ((TextView) grats.findViewById(R.id.jatek_neve)).getText().toString());
        assertEquals("Szczęśliwy", ((TextView) grats.findViewById(R.id.szelveny_neve)).getText().toString());
        StringBuilder sb = new StringBuilder();
        collect(grats.findViewById(R.id.nyeroszamok_layout), sb);
        assertTrue(sb.toString(), sb.toString().contains("01-01-2026"));
        // Showing the congratulations clears ertesites 2, so the dialog does not open again on the
        // next visit.
        assertEquals(0, count("SELECT COUNT(*) FROM saved_game_numbers WHERE ertesites=2"));
    }

    @Test
    public void winningNumbersTabListsTheDrawsFilteredByDate() {
        aktivity_super_statisztika a = open();
        ViewGroup strip = a.findViewById(R.id.putto_huzas_info);
        // The top strip holds the seven digits and the date of the newest draw, DRAWS-1.
        for (int k = 0; k < 7; k++) assertEquals(Integer.toString(digit(DRAWS - 1, k)), ((TextView) strip.getChildAt(k)).getText().toString());
        assertEquals(day(DRAWS - 1), ((TextView) a.findViewById(R.id.putto_huzas_date)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.putto_next_time)).getText().toString().startsWith(a.getString(R.string.kovetkezo)));

        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        ListView list = a.findViewById(R.id.putto_listview);
        // The list holds every draw, newest first, so position 0 is draw DRAWS-1.
        assertEquals(DRAWS, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals(day(DRAWS - 1), ((TextView) newest.findViewById(R.id.keno_sorsolas_datum)).getText().toString());
        ((EditText) a.findViewById(R.id.putto_datum)).setText(day(5));
        settle();
        // A date in putto_datum narrows the list to the one draw of that day.
        assertEquals(1, list.getAdapter().getCount());
        View found = list.getAdapter().getView(0, null, list);
        assertEquals(Integer.toString(digit(5, 0)), ((TextView) found.findViewById(R.id.keno_szam_1)).getText().toString());

        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        // Hiding the last-drawn strip also saves joker_utolso_huzas as 0.
        a.onNavigationItemSelected(menu.findItem(R.id.hide_utolsot));
        assertEquals(View.GONE, a.findViewById(R.id.putto_utoljara_huztak).getVisibility());
        assertEquals(0, prefs().getInt("joker_utolso_huzas", -1));
        // Toggling the toolbar saves joker_show_eszkoztar as 0. The screen returns to the
        // statistics tab with the row tools hidden.
        a.onNavigationItemSelected(menu.findItem(R.id.eszkoztar));
        settle();
        assertEquals(0, prefs().getInt("joker_show_eszkoztar", -1));
        assertEquals("back on the statistics tab, tools hidden", View.GONE, table(a, 0).findViewById(R.id.sor_tools).getVisibility());
    }

    @Test
    public void wonLineShowsItsNumbersAndHitsInARowThatShowedTheHitsSummary() {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        java.util.ArrayList<class_show_nyertes_kevesszam> rows = new java.util.ArrayList<>();
        // A summary row with hits "3", followed at 517 by a won line with its draw date, time and
        // numbers.
        rows.add(new class_show_nyertes_kevesszam(7, ctx.getString(R.string.talalat), "3", "1", "", "", "", "", "", "", "", false, false, "1,2,3,4,5,6,7", 1, -1, false));
        rows.add(new class_show_nyertes_kevesszam(7, "01-01-2026", "21:40", "", "1,2,3,4,5,6,7", "01,02,03,04,05,06,07", "0", "0", "0", "0", "7", true, true, "1,2,3,4,5,6,7", 1, -1, false));
        ListView list = new ListView(ctx);
        adapter_show_nyertes_kevesszam adapter = new adapter_show_nyertes_kevesszam(ctx, rows);
        // The line row reuses the summary row's view, so its binding must set each of these
        // visibilities itself rather than rely on the freshly inflated layout.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);   // the summary row's view, scrolled to the line
        assertEquals(View.VISIBLE, row.findViewById(R.id.szamok_keret).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.talalatok).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.talalat_number).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.sorsolas_ido).getVisibility());
    }
}
