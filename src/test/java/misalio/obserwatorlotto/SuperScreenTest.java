/*
 * Robolectric tests drive the Super statistics screen, aktivity_super_statisztika, through its
 * statistics tables, drawer, dialogs, tabs and first-run help. They check the results against
 * counts recomputed from the fixture draws with digit(i, k) over DRAWS draws, and against the
 * saved preferences and app database rows. Before every test, freshProcess empties static state
 * that would otherwise carry over between tests run in one JVM. Most tests open the screen, act on
 * a table, row or dialog, call settle so that posted work finishes, and only then assert.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.SuperScreen.*;
import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The Super game screen: statistics tables, searches, alerts, top numbers, wizard, help, and the draw updates' progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class SuperScreenTest {

    @Before
    public void freshStart() throws Exception {
        // Without this, the database connection, ticket lists, job enqueuers and broadcast manager
        // left by an earlier test would be reused, and counts would mix data from both tests.
        freshProcess();
    }

    @Test
    public void statisticsTablesShowCountsOfTheDraws() {
        aktivity_super_statisztika a = open();
        assertEquals(9, a.stat_listview.getAdapter().getCount());
        // table 0: draws by how many of their 7 digits are 0..3; table 8: how often each digit came
        int[] lows = new int[8], digits = new int[10];
        // Rebuilds the expected values of two tables. For each draw, lo counts the digits below 4,
        // and every digit adds one to its own slot in digits. For example, the digits
        // 1,5,2,9,0,7,8 give lo = 3, so lows[3] goes up; lows has 8 slots because a draw has 0 to
        // 7 such digits.
        for (int i = 0; i < DRAWS; i++) {
            int lo = 0;
            for (int k = 0; k < 7; k++) { if (digit(i, k) < 4) lo++; digits[digit(i, k)]++; }
            lows[lo]++;
        }
        View t0 = table(a, 0), t8 = table(a, 8);
        // Row n of table 0 holds the number of draws with exactly n digits in 0..3, in column 1.
        for (int n = 0; n < 8; n++) assertEquals("0..3 x" + n, Integer.toString(lows[n]), cell(t0, n, 1).getText().toString());
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());
        // In table 8, the row for digit d is labelled with d itself, so row index and digit agree.
        for (int d = 0; d < 10; d++) assertEquals("label of digit " + d, Integer.toString(d), label(t8, d, 1).getText().toString());
        // light on the dark row placeholders: each row's text and count
        int light = a.getResources().getColor(R.color.tabla_sorok_szovegszin);
        // Column 0 of each row uses the same light text colour as the count, because the row
        // background is dark.
        for (int d = 0; d < 10; d++) assertEquals(light, label(t8, d, 0).getCurrentTextColor());
        for (int d = 0; d < 10; d++) assertEquals(light, cell(t8, d, 1).getCurrentTextColor());
    }

    @Test
    public void drawerItemNIsTitledAfterTableNMinusOneThatItOpens() {
        aktivity_super_statisztika a = open();
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        // Entry n pairs the drawer title with a fragment of the header of table n. Headers are
        // only checked with contains, since they carry more text than the fragment.
        String[][] titleAndHeader = {{"Liczby od 0 do 3", "0 a 3"}, {"Liczby od 4 do 6", "4 a 6"}, {"Liczby od 7 do 9", "7 a 9"},
                {"Liczby parzyste", " liczby parzyste"}, {"Liczby nieparzyste", "nieparzyste"}, {"Powtarzanie się liczb", "powtórzenia"},
                {"Kolejne liczby", "kolejne"}, {"Wyszukiwanie liczb", "wyszukiwanie"}, {"Częstość liczb", "częstość"}};
        for (int n = 0; n < 9; n++) {
            String header = ((TextView) table(a, n).findViewById(R.id.stat_tabla_fejlec_txt)).getText().toString();
            assertTrue(header, header.contains(titleAndHeader[n][1]));
            // Drawer ids are one-based (joker_stat_1 to joker_stat_9) and are looked up by name,
            // so drawer item n+1 must carry the title of table n.
            assertEquals(titleAndHeader[n][0], menu.findItem(a.getResources().getIdentifier("joker_stat_" + (n + 1), "id", a.getPackageName())).getTitle().toString());
        }
    }

    @Test
    public void timeWindowOfATableCountsOnlyTheLastDraws() {
        aktivity_super_statisztika a = open();
        click(table(a, 8), R.id.stat_tabla_huzasok_ikon);
        AlertDialog dialog = alert();
        EditText number = dialog.findViewById(R.id.huzasok_number);
        // An empty count is rejected in place: the field gets an error and the dialog stays open
        // instead of saving.
        number.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull("empty field is refused", number.getError());
        assertTrue(dialog.isShowing());
        number.setText("10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The saved count is keyed by table index, here 8, so each table keeps its own window.
        assertEquals("10", prefs().getString("super_draws_number_8", ""));
        int[] digits = new int[10];
        // With a window of 10, only draws DRAWS-10 to DRAWS-1 are counted. Each of them adds its 7
        // digits, so the counts sum to 70.
        for (int i = DRAWS - 10; i < DRAWS; i++) for (int k = 0; k < 7; k++) digits[digit(i, k)]++;
        View t8 = table(a, 8);
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());

        // by dates: the pickers write " dd-MM-yyyy" into the two fields
        click(t8, R.id.stat_tabla_huzasok_ikon);
        dialog = alert();
        // Switches the dialog to the date range. Pressing OK with no start date shows hiba_txt and
        // saves nothing.
        dialog.findViewById(R.id.text_datum).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("no start date: refused", View.VISIBLE, dialog.findViewById(R.id.hiba_txt).getVisibility());
        ((EditText) dialog.findViewById(R.id.start_datum)).setText(" " + day(10));
        ((EditText) dialog.findViewById(R.id.end_datum)).setText(" " + day(14));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        digits = new int[10];
        // Draws 10 to 14 are included at both ends, so a range from day(10) to day(14) covers 5
        // draws, or 35 digits.
        for (int i = 10; i <= 14; i++) for (int k = 0; k < 7; k++) digits[digit(i, k)]++;
        t8 = table(a, 8);
        for (int d = 0; d < 10; d++) assertEquals("digit " + d, Integer.toString(digits[d]), cell(t8, d, 1).getText().toString());
    }

    @Test
    public void numberSearchCountsTheDrawsHoldingTheChosenDigits() {
        aktivity_super_statisztika a = open();
        click(table(a, 7), R.id.edit_keresest_ikon);
        AlertDialog dialog = alert();
        // With no digit picked, OK shows the legalabb_1_valasztas toast and leaves the dialog
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("nothing chosen: stays open", dialog.isShowing());
        assertTrue(toast(), toast().contains(a.getString(R.string.legalabb_1_valasztas)));
        texts(decor(dialog), "1").get(0).performClick();
        texts(decor(dialog), "2").get(0).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The chosen digits are saved joined by commas, in the order they were picked.
        assertEquals("1,2", prefs().getString("super_search_nb", ""));
        int hits = 0;
        // A draw counts once if it holds at least one 1 and at least one 2. Repeats don't add to
        // the count, so 1,1,2,5,6,7,8 is one hit.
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
        // Selects row 2 of table 0, which makes its row tools available.
        View t0 = selectRow(a, 0, 2);
        click(t0, R.id.tool_riaszt);
        AlertDialog add = alert();
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Super alerts are stored with game_id 7. The alerts_number preference counts saved alerts
        // next to the table.
        assertEquals(1, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(1, prefs().getInt("alerts_number", -1));
        t0 = table(a, 0);   // row 2 stays selected, now with its bell
        click(t0, R.id.tool_riaszt);
        AlertDialog del = alert();
        // The second press on the same row opens a different dialog, the delete confirmation, and
        // not the add dialog again.
        assertNotSame(add, del);
        del.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(0, prefs().getInt("alerts_number", -1));
    }

    @Test
    public void fourthAlertOfTheFreeVersionOffersPro() {
        // Three alerts are already counted, so the next one would be the fourth.
        prefs().edit().putInt("alerts_number", 3).commit();
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_riaszt);
        AlertDialog pro = alert();
        assertEquals(a.getString(R.string.kiprobalom).toUpperCase(), pro.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().toUpperCase());
        // The offer takes the place of saving, so no alert row is written.
        assertEquals(0, count("SELECT COUNT(*) FROM saved_riasztasok"));
        pro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_app_vasarlas.class.getName(), buy.getComponent().getClassName());
        // getIntExtra falls back to 0, so an intent without buy_option fails this check rather
        // than passing by default.
        assertEquals(1, buy.getIntExtra("buy_option", 0));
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
        // Picks the entry titled with the joker_szo and riasztasok strings, which shows the list
        // of saved Super alerts.
        texts(decor(alerts), a.getString(R.string.joker_szo) + " " + a.getString(R.string.riasztasok)).get(0).performClick();
        settle();
        ListView saved = list(decor(alerts), adapter_basic_alert.class);
        assertEquals(1, saved.getAdapter().getCount());
        // Clicking riasztas_id on a fresh row view and then OK deletes the alert from the table
        // and from the same adapter.
        saved.getAdapter().getView(0, null, saved).findViewById(R.id.riasztas_id).performClick();
        alerts.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, count("SELECT COUNT(*) FROM saved_riasztasok WHERE game_id=7"));
        assertEquals(0, saved.getAdapter().getCount());
    }

    @Test
    public void liveAlertOpensByItselfAndIsMarkedDelivered() {
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_riaszt);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // the update worker found the alert's event: a live alert and the flag to show it
        sql(SAVED_AKTIV_RIASZTASOK);
        // Links the live alert to alert ID 1, the one just saved into the empty table, and leaves
        // kezbesitve at 0.
        sql("INSERT INTO saved_aktiv_riasztasok VALUES(null,1,40,0,'2026-01-01')");
        prefs().edit().putInt("database_aktiv_alerts_show", 1).commit();
        // A second screen instance is started so that its setup reads the flag and opens the live
        // alert by itself.
        Robolectric.buildActivity(aktivity_super_statisztika.class).setup();
        settle();
        AlertDialog live = alert();
        assertEquals(1, list(decor(live), adapter_aktiv_alert.class).getAdapter().getCount());
        // Showing the alert sets kezbesitve to 1. Closing it resets the show flag to 0, so it
        // won't open again.
        assertEquals(1, count("SELECT kezbesitve FROM saved_aktiv_riasztasok"));
        live.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(live.isShowing());
        assertEquals(0, prefs().getInt("database_aktiv_alerts_show", -1));
    }

    @Test
    public void topNumbersOfARowAreListed() {
        aktivity_super_statisztika a = open();
        click(selectRow(a, 0, 2), R.id.tool_keres);
        AlertDialog top = alert();
        // row 2 of the 0..3 table: every pair of digits 0..3
        assertEquals(16, list(decor(top), adapter_topszamok.class).getAdapter().getCount());
    }

    @Test
    public void topNumbersOfAnExpiredFreeDeviceOfferPro() {
        // With device_expired set, the top-numbers tool offers the trial button instead of the
        // list.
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
        // Of the 7 wizard digits, exactly 2 must be below 4, the count that row 2 of table 0
        // stands for.
        for (String d : a.keresendo_szamok_lista) if (Integer.parseInt(d) < 4) low++;
        assertEquals(2, low);
    }

    @Test
    public void adRowShowsItsImageOnceTheFileIsThereAtFullSize() throws Exception {
        aktivity_super_statisztika a = open();
        // the own-ad record the screen puts between its tables
        a.stat_listview_buff.add(new class_stat_tabla_putto(-1, 0, 0, 0, 0, 0, "", "", "", "", new ArrayList<String>(), null, null, null, null, null, null,
                new ArrayList<Integer>(), true, a.roundview_textsize, null, null, true));
        int ad = a.stat_listview_buff.size() - 1;
        // A null convertView makes the adapter inflate a new row. Before the image file exists,
        // the image stays hidden.
        View row = a.stat_listview.getAdapter().getView(ad, null, a.stat_listview);
        ImageView image = row.findViewById(R.id.appinstall_image);
        assertEquals("no file yet", View.GONE, image.getVisibility());
        File data = new File(Environment.getExternalStorageDirectory(), "obserwatorlotto/Data");
        data.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(data, "app.dat"))) {
            // A 200 x 100 PNG written where the row reads the image, under external storage at
            // obserwatorlotto/Data/app.dat.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passing the old row as convertView rebinds the same ImageView, so the assertions see the
        // updated view. The width of 200 shows the bitmap is not scaled down.
        a.stat_listview.getAdapter().getView(ad, row, a.stat_listview);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void helpOfATableOpensItsTopicVideo() {
        aktivity_super_statisztika a = open();
        View t0 = table(a, 0);
        String title = ((TextView) t0.findViewById(R.id.stat_tabla_fejlec_txt)).getText().toString();
        click(t0, R.id.tool_help);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_show_youtube_video.class.getName(), video.getComponent().getClassName());
        // The video chosen is named by the table's header text. The list extra carries several
        // entries separated by "|".
        assertEquals(title, video.getStringExtra("selected_video_NEVE"));
        assertTrue(video.getStringExtra("youtube_video_LISTA").contains("|"));
    }

    @Test
    public void drawUpdateProgressIsShownFromTheBroadcasts() {
        aktivity_super_statisztika a = open();
        // progress(a, state, value). State 1 with -1 shows the nincs_internet text in the update
        // dialog.
        progress(a, 1, -1);
        AlertDialog updating = alert();
        TextView percent = updating.findViewById(R.id.frissites_szazalek);
        assertEquals(a.getString(R.string.nincs_internet), percent.getText().toString());
        progress(a, 1, 40);
        assertEquals("40%", percent.getText().toString());
        // While an update is showing, joker_update_szukseges is 1. State 2 closes the dialog and
        // sets the preference to -1.
        assertEquals(1, prefs().getInt("joker_update_szukseges", -1));
        progress(a, 2, 0);
        assertFalse(updating.isShowing());
        assertEquals(-1, prefs().getInt("joker_update_szukseges", 0));
    }

    @Test
    public void firstRunHelpWalksThroughTheScreenOnce() {
        aktivity_super_statisztika a = openFirstTime();
        // First-run help shows exactly one ertem_szo button inside frame_content, and each click
        // moves it one step on.
        java.util.List<TextView> ok = texts(a.findViewById(R.id.frame_content), a.getString(R.string.ertem_szo));
        assertEquals(1, ok.size());
        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        // While the help runs, tab clicks are ignored, so the winning numbers stay hidden.
        assertEquals("tabs wait for the help", View.GONE, a.findViewById(R.id.nyeroszamok).getVisibility());
        // Six clicks finish the walk-through. Then the button hides, elso_segitseg becomes 1, and
        // tabs work again.
        for (int step = 0; step < 6; step++) ok.get(0).performClick();
        assertEquals(View.GONE, ok.get(0).getVisibility());
        assertEquals(1, prefs().getInt("elso_segitseg", -1));
        a.findViewById(R.id.nyeroszamok_tab).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.nyeroszamok).getVisibility());
    }

    @Test
    public void progressDialogsShownTogetherEachShowTheirOwnMessage() {
        // the live alert's loading dialog opens while the screen's own loading dialog still shows
        sql(SAVED_AKTIV_RIASZTASOK);
        sql("INSERT INTO saved_aktiv_riasztasok VALUES(null,1,40,0,'2026-01-01')");
        prefs().edit().putInt("database_aktiv_alerts_show", 1).commit();
        open();
        int shown = 0;
        // Only class_CustomProgressDialog instances are checked. Each must have its own layout
        // with a non-empty progress_message.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (!(d instanceof class_CustomProgressDialog)) continue;
            TextView message = d.findViewById(R.id.progress_message);
            assertNotNull("dialog " + shown + " has its layout", message);
            assertFalse("dialog " + shown + " shows its message", message.getText().toString().isEmpty());
            shown++;
        }
        // Exactly two progress dialogs: the screen's own loading dialog and the one for the live
        // alert.
        assertEquals(2, shown);
    }
}
