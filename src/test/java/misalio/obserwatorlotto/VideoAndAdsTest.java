/*
 * Exercises the video screen reached from the Super statistics screen and the two ad screens, each
 * built with Robolectric on a fresh process. The video tests take the intent the Super screen's
 * help tool starts and then check the list, the loaded video, sharing, and the alert and
 * congratulation dialogs the screen raises from seeded database rows. The ad tests let the main
 * looper run until the screen finishes on its own, then read the result code and result text, and
 * for the video ad hand that result back to the Super screen. Waiting is driven by polling because
 * the dialogs and ad errors come from background or delayed main-looper work.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The video screen and the two ad screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndAdsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        // A fresh process per test keeps preferences, database rows and static screen state from
        // one test out of the next.
        freshProcess();
    }

    /** The intent the Super screen's help tool on its first statistics table starts. */
    private static Intent videoIntentOfTheSuperScreen() {
        aktivity_super_statisztika superScreen = SuperScreen.open();
        SuperScreen.click(SuperScreen.table(superScreen, 0), R.id.tool_help);
        // The help tool starts the video screen through startActivity, so the next started
        // activity is the intent to build it with.
        return shadowOf(superScreen).getNextStartedActivity();
    }

    /** The first thing find gives from a shown dialog, once the screen's background tasks have shown it. */
    private static <T> T fromShownDialog(Function<Dialog, T> find) throws InterruptedException {
        List<T> found = new ArrayList<>();
        // idleUntil keeps polling the shown dialogs; list.add returns true, which ends the wait on
        // the first match, and found.get(0) is that match.
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                T t = find.apply(d);
                if (t != null) return found.add(t);
            }
            return false;
        });
        return found.get(0);
    }

    @Test
    public void videoScreenOfTheSuperScreenListsItsVideosPlaysTheChosenLoadsATappedOneAndSharesIt() {
        Intent intent = videoIntentOfTheSuperScreen();
        // The list extra alternates two fields per video, so 20 pieces give 10 videos; index 3 is
        // the second field of the second video, which the action bar title must show.
        String[] videos = intent.getStringExtra("youtube_video_LISTA").split("\\|");
        aktivity_show_youtube_video screen = Robolectric.buildActivity(aktivity_show_youtube_video.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.youtube_listview);
        assertEquals(10, videos.length / 2);   // the app's presentation, then one video per statistics table
        assertEquals(10, list.getAdapter().getCount());
        YouTubePlayerSupportFragment.StandInPlayer player = ((YouTubePlayerSupportFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_player_fragment)).getPlayer();
        assertEquals("GefJFyS1M-Q", player.getLoadedVideoId());
        assertEquals(videos[3], ((TextView) screen.findViewById(R.id.view_actionbar_title)).getText().toString());

        // Tapping the third row swaps the player to that row's video without opening a new screen.
        list.getChildAt(2).performClick();
        assertEquals("6Jz5fGxdZq8", player.getLoadedVideoId());

        screen.findViewById(R.id.megosztas).performClick();
        // Sharing starts a chooser, so the ACTION_SEND intent is unwrapped from its EXTRA_INTENT;
        // the text is the share string followed by the current video id.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ctx.getString(R.string.share_szoveg) + "6Jz5fGxdZq8", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoScreenAlertsPopupListsTheLiveAlertAndMarksItDelivered() throws Exception {
        Intent intent = videoIntentOfTheSuperScreen();
        sql(SAVED_AKTIV_RIASZTASOK);
        sql(SAVED_RIASZTASOK);
        // Alert 5 belongs to game 7 with 75% set; the active row references it through alert_id 5
        // and starts undelivered.
        sql("INSERT INTO saved_riasztasok VALUES (5,7,'2024-05-01 10:00:00',100,0,95,3,75,'',0)");
        sql("INSERT INTO saved_aktiv_riasztasok VALUES (1,5,0,0,'2024-05-02 10:00:00')");
        // The flag tells the screen there are live alerts to show at start.
        prefs().edit().putInt("database_aktiv_alerts_show", 1).commit();

        Robolectric.buildActivity(aktivity_show_youtube_video.class, intent).setup();
        ListView aktiv = fromShownDialog(d -> {
            ListView found = list(d.getWindow().getDecorView(), adapter_aktiv_alert.class);
            // A list with no rows counts as not shown yet, since the adapter fills after the task
            // finishes.
            return found != null && found.getAdapter().getCount() > 0 ? found : null;
        });
        assertNotNull(aktiv);
        assertEquals(1, aktiv.getAdapter().getCount());
        View row = aktiv.getAdapter().getView(0, null, aktiv);
        assertTrue(((TextView) row.findViewById(R.id.riasztas_szazalek_txt)).getText().toString().contains("75% (100"));
        // Showing the alert marks its active row delivered.
        assertEquals("1", query("SELECT kezbesitve FROM saved_aktiv_riasztasok WHERE ID=?", "1"));
    }

    @Test
    public void videoScreenCongratulationsShowsAWonTicketThroughItsGamesTask() throws Exception {
        Intent intent = videoIntentOfTheSuperScreen();
        sql(SAVED_GAME_NUMBERS);
        sql(NYERTES_SZELVENYEK);
        // An Ekstra Pensja ticket (game 0) with one win not yet shown: draw 114 shares 11, 27 and 35 and the extra number 2.
        sql("INSERT INTO saved_game_numbers (ID,game_id,saved_datum,szamsor,ertesites,variaciok,befizetett_penz,szelveny_neve) VALUES (3,0,'2024-05-01','1,2,3,4,5,6',2,1,1,'Mój')");
        sql("INSERT INTO nyertes_szelvenyek VALUES (1,3,'03,11,19,27,35','114',' 11 27 35',2,2,0,'02-05-2024','03,11,19,27,35',0,0,1,0)");
        // The flag asks the screen to raise the congratulations dialog at start.
        prefs().edit().putInt("database_aktiv_gratulaciok", 1).commit();

        Robolectric.buildActivity(aktivity_show_youtube_video.class, intent).setup();
        LinearLayout nyeroszamok = fromShownDialog(d -> {
            LinearLayout l = d.findViewById(R.id.nyeroszamok_layout);
            return l != null && l.getChildCount() > 0 ? l : null;
        });
        assertNotNull(nyeroszamok);
        // The game name and ticket name views sit in the parent of the winning-numbers layout.
        View dialogBody = (View) nyeroszamok.getParent();
        assertEquals(ctx.getString(R.string.a_putton), ((TextView) dialogBody.findViewById(R.id.jatek_neve)).getText().toString());
        assertEquals("Mój", ((TextView) dialogBody.findViewById(R.id.szelveny_neve)).getText().toString());
        ListView won = (ListView) nyeroszamok.getChildAt(0);
        assertEquals(1, won.getAdapter().getCount());
        // hits by Ekstra's rule (3 numbers and the extra one), the draw's date and no Super draw time
        View line = won.getAdapter().getView(0, null, won);
        assertEquals("4", ((TextView) line.findViewById(R.id.talalat_number)).getText().toString());
        assertEquals("02-05-2024", ((TextView) line.findViewById(R.id.sorsolas_datum)).getText().toString());
        // An empty draw-number field is expected for a game other than Super.
        assertEquals("", ((TextView) line.findViewById(R.id.sorsolas_sorszam)).getText().toString());
    }

    /** The SDK finds no ad code here and posts onError to the main looper 500 ms after loadAd. */
    private void idleUntilFinishing(Activity screen) throws InterruptedException {
        // Each step advances the main looper by 100 ms of virtual time and sleeps 10 ms of real
        // time so background work can post; the loop stops once the screen finishes or after 10 s
        // of real time.
        for (long end = System.currentTimeMillis() + 10_000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!screen.isFinishing()) Thread.sleep(10);
        }
    }

    @Test
    public void interstitialScreenLoadsItsAdAndEndsWithMinusOneWhenNoneLoads() throws Exception {
        aktivity_ad_interstitial screen = Robolectric.buildActivity(aktivity_ad_interstitial.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgLogo).getVisibility());
        idleUntilFinishing(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // When no ad loads, the screen still finishes with RESULT_OK and signals the failure
        // through the result text "-1".
        assertEquals("-1", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void videoAdScreenOfTheCoinsDialogEndsWithMinusTwentyTwoAndTheSuperScreenSaysSo() throws Exception {
        // The bank is set to 10 so the check at the end shows the failed ad added no coins.
        SuperScreen.setBank(10);
        aktivity_super_statisztika superScreen = SuperScreen.open();
        superScreen.filter_game.performClick();
        // The coins dialog opened from the game filter has the ad row, which starts the video ad
        // screen for a result.
        SuperScreen.alert().findViewById(R.id.sor_hirdetes).performClick();
        Intent adIntent = shadowOf(superScreen).getNextStartedActivityForResult().intent;
        aktivity_ad_video screen = Robolectric.buildActivity(aktivity_ad_video.class, adIntent).setup().get();
        idleUntilFinishing(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("-22", shadowOf(screen).getResultIntent().getStringExtra("result"));
        // The ad screen's result is delivered back to the Super screen so it can react with its
        // toast.
        shadowOf(superScreen).receiveResult(adIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(SuperScreen.toast(), SuperScreen.toast().contains(ctx.getString(R.string.funkcio_nem_jo)));
        assertEquals(10.0, SuperScreen.bank(), 0.001);
    }
}
