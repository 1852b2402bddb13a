package misalio.obserwatorlotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J15 (the video screen) and J20 (the two ad screens). */
@RunWith(RobolectricTestRunner.class)
public class VideoAndAdsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A Joker video title as the Super screen makes it (set_TABLA_FEJLEC_Name, "között" rows). */
    private String title(String from, String to) {
        return ctx.getString(R.string.joker_szo) + " " + ctx.getString(R.string.kozotti_szamok_kisbetu) + " " + from + " "
                + ctx.getString(R.string.es_szo) + " " + to + " ";
    }

    /** Starts the video screen with the extras the Super screen's video button puts. */
    private aktivity_show_youtube_video startVideoScreen(String selected) {
        String youtube_video_lista = "";
        youtube_video_lista = youtube_video_lista + "GefJFyS1M-Q" + "|" + title("0", "3");
        youtube_video_lista = youtube_video_lista + "|" + "6Jz5fGxdZq8" + "|" + title("4", "6");
        Intent intent = new Intent(ctx, aktivity_show_youtube_video.class);
        intent.putExtra("roundview_textsize", 11f);
        intent.putExtra("youtube_video_LISTA", youtube_video_lista);
        intent.putExtra("selected_video_NEVE", selected);
        return Robolectric.buildActivity(aktivity_show_youtube_video.class, intent).setup().get();
    }

    /** Runs the main looper until the AsyncTasks' results are in or the condition holds. */
    private interface Condition { boolean holds(); }

    private void idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SQLiteDatabase openDb() {
        return DatabaseAccess.getInstance().openDatabase(ctx);
    }

    @Test
    public void videoScreenListsPlaysTheChosenVideoLoadsATappedOneAndSharesIt() {
        aktivity_show_youtube_video screen = startVideoScreen(title("4", "6"));
        ListView list = screen.findViewById(R.id.youtube_listview);
        assertEquals(2, list.getAdapter().getCount());
        YouTubePlayerSupportFragment.StandInPlayer player = ((YouTubePlayerSupportFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_player_fragment)).getPlayer();
        assertEquals("6Jz5fGxdZq8", player.getLoadedVideoId());
        assertEquals(title("4", "6"), ((TextView) screen.findViewById(R.id.view_actionbar_title)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals("GefJFyS1M-Q", player.getLoadedVideoId());

        screen.findViewById(R.id.megosztas).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ctx.getString(R.string.share_szoveg) + "GefJFyS1M-Q", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoScreenAlertsPopupListsTheLiveAlertAndMarksItDelivered() throws Exception {
        SQLiteDatabase db = openDb();
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        db.execSQL("INSERT INTO saved_riasztasok VALUES (5,7,'2024-05-01 10:00:00',100,0,95,3,75,'',0)");
        db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES (1,5,0,0,'2024-05-02 10:00:00')");
        DatabaseAccess.getInstance().closeDatabase();
        ctx.getSharedPreferences("PrefsObserwatorLotto", 0).edit().putInt("database_aktiv_alerts_show", 1).commit();

        startVideoScreen(title("0", "3"));
        final ListView[] aktiv = new ListView[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                ListView found = findList(d.getWindow().getDecorView());
                if (found != null && found.getAdapter().getCount() > 0) aktiv[0] = found;
            }
            return aktiv[0] != null;
        });
        assertNotNull(aktiv[0]);
        assertEquals(1, aktiv[0].getAdapter().getCount());
        View row = aktiv[0].getAdapter().getView(0, null, aktiv[0]);
        assertTrue(((TextView) row.findViewById(R.id.riasztas_szazalek_txt)).getText().toString().contains("75% (100"));

        android.database.Cursor c = openDb().rawQuery("SELECT kezbesitve FROM saved_aktiv_riasztasok WHERE ID=?", new String[]{"1"});
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
        DatabaseAccess.getInstance().closeDatabase();
    }

    @Test
    public void videoScreenCongratulationsShowsAWonTicketThroughItsGamesTask() throws Exception {
        SQLiteDatabase db = openDb();
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
        // An Ekstra Pensja ticket (game 0) with one win not yet shown.
        db.execSQL("INSERT INTO saved_game_numbers (ID,game_id,saved_datum,szamsor,ertesites,variaciok,befizetett_penz,szelveny_neve) VALUES (3,0,'2024-05-01','1,2,3,4,5,6',2,1,1,'Mój')");
        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES (1,3,'1,2,3,4,5,6','1','1,2,3,4,5,6',0,0,0,'2024-05-02','09,09,09,09,09,06',0,0,1,0)");
        DatabaseAccess.getInstance().closeDatabase();
        ctx.getSharedPreferences("PrefsObserwatorLotto", 0).edit().putInt("database_aktiv_gratulaciok", 1).commit();

        startVideoScreen(title("0", "3"));
        final LinearLayout[] nyeroszamok = new LinearLayout[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                LinearLayout l = d.findViewById(R.id.nyeroszamok_layout);
                if (l != null && l.getChildCount() > 0) nyeroszamok[0] = l;
            }
            return nyeroszamok[0] != null;
        });
        assertNotNull(nyeroszamok[0]);
        View dialogBody = (View) nyeroszamok[0].getParent();
        assertEquals(ctx.getString(R.string.a_putton), ((TextView) dialogBody.findViewById(R.id.jatek_neve)).getText().toString());
        assertEquals("Mój", ((TextView) dialogBody.findViewById(R.id.szelveny_neve)).getText().toString());
        assertEquals(1, ((ListView) nyeroszamok[0].getChildAt(0)).getAdapter().getCount());
    }

    /** The SDK finds no ad code here and posts onError to the main looper 500 ms after loadAd. */
    private void idleUntilFinishing(Activity screen) throws InterruptedException {
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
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
        assertEquals("-1", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void videoAdScreenLoadsItsAdAndEndsWithMinusTwentyTwoWhenNoneLoads() throws Exception {
        aktivity_ad_video screen = Robolectric.buildActivity(aktivity_ad_video.class).setup().get();
        idleUntilFinishing(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("-22", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    private ListView findList(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof adapter_aktiv_alert) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
