/*
 * Plays a YouTube video chosen from a list passed in by the launching intent, lets the user switch
 * videos and share the current one, and shows two kinds of pending notices kept elsewhere in the
 * app: active alerts and a congratulation for a winning ticket. onCreate turns the "ID|title" list
 * into video objects, gives them to video_adapter and starts the player fragment, whose callback
 * loads the selected ID. Pending notices are signalled by values in the shared preferences file
 * and by local broadcasts, and either path starts Loading_Alerts_AsyncTask or
 * Gratulalunk_Ertesites_AsyncTask. Those tasks read SQLite tables on a background thread, mark
 * rows as handled and then build modal dialogs. Boolean fields such as Loading_alerts_ON and
 * gratula_ertesites_dialog_on stop a second task of the same kind from starting while one is
 * running or its dialog is open. A share-for-reward flow spans onActivityResult and two later
 * onResume calls, tracked through csek_sharing.
 */
package misalio.obserwatorlotto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The activity is itself the player's initialization listener, so the fragment initialized in
 * onCreate reports back to onInitializationSuccess or onInitializationFailure on this instance.
 */
public class aktivity_show_youtube_video extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Every preference read or write in this class opens this one file in private mode (0). The
     * counters and flags below are therefore seen by any other screen that opens the same file.
     */
    private static final String PREFS_NAME = "PrefsObserwatorLotto"; //táárolt vátozók iniciálizálása
    private static final String PREF_PAID_VERSION = "pdd"; //PAID programverzió
    private static final String PREF_REKLAM_ENGEDELY = "reklam_engedely"; //reklám engedély
    private static final String PREF_TIME = "time"; //idő
    /**
     * Game ids as stored in the game_id columns. Gratulalunk_Ertesites_AsyncTask compares a
     * ticket's game_id with these to pick the label colour and the screen whose task draws the
     * ticket. KENO_LOTTO also changes how an alert's date is shown.
     */
    private static final int LOTTO_BOTH = 1;
    private static final int PUTTO_LOTTO = 0;
    private static final int KENO_LOTTO = 6;
    private static final int JOKER_LOTTO = 7;
    private static final int LOTTO_PLUS = 11;
    private static final String PREF_BEMUTATO_VIDEO_MEGOSZTAS = "bemutato_video";
    private static final String PREF_PUTTO_BANK = "putto_bank";
    private static final String PREF_DATABASE_AKTIV_ALERTS = "database_aktiv_alerts";
    /**
     * State of the share-for-reward flow. onActivityResult sets 1 after it launches an accepted
     * app, and the next onResume moves it to 2. The onResume after that checks how long the user
     * was away, may credit points, and returns it to 0.
     */
    private int csek_sharing = 0;
    private String YouTubeKey = "YOUR_YOUTUBE_API_KEY"; //YouTube API kulcs
    private YouTubePlayer mPlayer; //YouTube playa
    /**
     * Set to true by every fullscreen callback, whether the player enters or leaves fullscreen,
     * and never set back to false in this class. onBackPressed reads it to choose between leaving
     * fullscreen and the default back handling.
     */
    private boolean fullScreen = false; //teljes képernyő
    private boolean share_bemutato = false; //bemutatómegosztás megtörtéénte
    /**
     * Set only by the on-screen back icon. It makes onBackPressed go straight to the default
     * handling and skip the fullscreen logic.
     */
    boolean back_pressed = false;
    private String youtube_video_lista = ""; //YouTube videólista
    private String selected_video_NEVE = ""; //választott videó neve
    int start_selected = 0; //kezdő választás
    private boolean First_Video_Sor_Click = false;
    /**
     * ID of the video that is loaded or about to be loaded. onCreate sets it from the pair whose
     * title matches selected_video_NEVE, each row click replaces it, and simple_share appends it
     * to the share text. It stays empty when no title matches.
     */
    private String video_ID = ""; //videó ID
    video_adapter video_lista = null; //videólista
    /**
     * This is the same list object that video_adapter displays. Selection flags changed here take
     * effect on the screen once the adapter redraws its rows.
     */
    ArrayList<video> videok_buffer = new ArrayList<>(); //videók bufferezése
    AlertDialog Riasztasok_dialog = null; //riasztás dialóg
    float roundview_textsize = 11;
    Context mContext = null; //kontextus változó lértehozás
    /**
     * Links the activity picker started by bemutato_share to its branch in onActivityResult.
     * Results with any other request code are ignored there.
     */
    private static final int REQUEST_CODE_MY_PICK = 1981; //visszatérési kód
    private boolean Loading_alerts_ON = false; //riasztások neürmely betöltés
    private boolean Loading_alerts_ON_loading = false; //riasztások betöltése
    /**
     * Height in pixels for long alert and ticket lists. Whichever task runs first computes it once
     * from get_new_display_height; 0 means it has not been computed yet.
     */
    private int new_height = 0;
    /**
     * Each displayed list has a *_refresh twin. The twin is filled on the background thread and
     * copied into the displayed list only on the UI thread in onPostExecute, so an adapter never
     * sees a half-built list.
     */
    ArrayList<alert> alert_lista = new ArrayList<>(); // Riasztások listája
    ArrayList<alert> alert_lista_refresh = new ArrayList<>(); //Riasztások lista friss változókkal
    adapter_basic_alert show_alerts_adapter = null; //alap-riasztás és adapter
    ArrayList<alert> aktiv_alert_lista = new ArrayList<>();
    ArrayList<alert> aktiv_alert_lista_refresh = new ArrayList<>();
    adapter_aktiv_alert show_aktiv_alerts_adapter = null;
    private static final int HATOS_LOTTO = 3;
    private static final int OTOS_LOTTO = 2;
    private static final int EUROJACKPOT_LOTTO = 4;
    private static final String PREF_DATABASE_AKTIV_ALERTS_SHOW = "database_aktiv_alerts_show"; //riasztás mutatás az adatbázisból
    private static final String PREF_DATABASE_AKTIV_GRATULACIO = "database_aktiv_gratulaciok"; //gratuláció forrása az adatbázisból
    public static final String ACTION_SHARED_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";
    public static final String ACTION_ALERTS_UPDATE = "misalio.obserwatorlotto.hun.intent.action.ALERTS_UPDATE";
    private static final int LOTTO_BASIC = 10; //alap lottó
    private static final int RQS_ErrorDialog = 1; //hibadialógus kérés kódja
    public static int click_data_from_stat_adapter_position = -1;
    private AdView adView; //reklámnézet facebook hirdetéssel
    /**
     * Number of alert objects built by the most recent Loading_Alerts_AsyncTask run, shown in the
     * popup label. Reset to 0 before each build.
     */
    private int aktiv_riasztasok_all = 0; //aktív ridasztások
    /**
     * Count label inside the open alerts popup, or null when no popup exists. It is kept so the
     * task can write the real count after building the popup.
     */
    private TextView popup_text_riasztasok = null;
    /**
     * True from the start of a congratulation task until a run finds no pending ticket. While it
     * is true, check_AKTIV_GRATULACIO and the broadcast receiver start no new task, and only the
     * dialog's own button chains the next run.
     */
    private boolean gratula_ertesites_dialog_on = false;
    /**
     * Last value of the main_1 extra received by Alerts_ResponseReceiver, written into the alerts
     * button label.
     */
    private int frissites_progress = 0;
    private final Handler refreshHandler = new Handler();
    /**
     * Database handle that both async tasks reassign from DatabaseAccess on their background
     * threads. Each open is paired with closeDatabase in the same method.
     */
    SQLiteDatabase db;

    @Override
    //kezdő metódus
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_youtube_video); //elkéri az activity_show_youtube_video
        mContext = this;
        // Reports the resumed state to MyApplication before any notice is checked below.
        // check_AKTIV_ALERTS and Shared_ResponseReceiver later ask
        // MyApplication.isActivityVisible() whether to close an open popup.
        MyApplication.activityResumed();
        // All three extras are required. roundview_textsize sizes the dialog texts,
        // youtube_video_LISTA holds the ID and title pairs, and selected_video_NEVE picks the
        // first video by its title.
        Bundle bundle = getIntent().getExtras(); //a bundle vizsgálatának ellenőrzése
        roundview_textsize=bundle.getFloat("roundview_textsize");
        youtube_video_lista = bundle.getString("youtube_video_LISTA");
        selected_video_NEVE = bundle.getString("selected_video_NEVE");
        // Initializes the Audience Network library used by Show_Facebook_Banner.
        AudienceNetworkAds.initialize(this);
        final ListView vertical_linear_tablazat = findViewById(R.id.youtube_listview); //videólista
        ImageView img_back_btn = findViewById(R.id.view_actionbar_settings); //vissza gomb
        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, onBackPressed skips the fullscreen branch, so this icon
                // always goes through the default back handling.
                back_pressed=true;
                onBackPressed();
            }
        });
        final TextView megosztas = findViewById(R.id.megosztas); //megosztás
        megosztas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share_bemutato does not change the outcome: both branches call simple_share, so
                // a tap always opens the plain chooser with the current title and ID.
                if(share_bemutato==false) {
                    simple_share();
                }

                if(share_bemutato==true) {
                    simple_share();
                }

            }
        });

        TextView riasztasok_ikon = findViewById(R.id.riasztasok_ikon);
        riasztasok_ikon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only one alert load may exist at a time, so taps are ignored while a load runs
                // or a popup is open. show_eles_riasztast is false here, so every saved alert row
                // is listed, not only the undelivered ones.
                if(Loading_alerts_ON==false) {
                    new Loading_Alerts_AsyncTask(true, null, null, null,null,false).execute();

                }
            }
        });

        // setStatusBarColor needs API 21 (Lollipop). Older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        //Aktív értesítések és riasztások beállítása
        set_AKTIV_ALERTS();
        // Either check may start an async task at once: the alert check when the SHOW preference
        // holds a positive count, the congratulation check when its marker is not -1.
        check_AKTIV_ALERTS();
        check_AKTIV_GRATULACIO();
        //Local Broadcast fogadók regisztrálása
        LocalBroadcastManager.getInstance(this).registerReceiver(Shared_ResponseReceiver , new IntentFilter("Shared_ResponseReceiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(Alerts_ResponseReceiver , new IntentFilter("Alerts_ResponseReceiver"));
        //YouTube videólista felbontása ID|cím párokra
        String[] youtube_lista = youtube_video_lista.split("\\|");

        // Tokens alternate between ID and title, so pair k sits at indexes 2k and 2k+1. For
        // "a|One|b|Two" the split gives 4 tokens and two videos. With 5 tokens the loop still runs
        // 5/2 = 2 times, so the trailing token is dropped.
        int rekord_index=0;
        //bufferezés a videókhoz
        for (int i = 0; i < youtube_lista.length / 2; i++) {
            video new_video = new video(youtube_lista[rekord_index], youtube_lista[rekord_index + 1],false);
            // Matching uses the exact title. Every pair with that title is flagged as selected,
            // and video_ID and the action bar title come from the last match. With no match,
            // video_ID stays empty and the player is asked to load an empty ID.
            if(selected_video_NEVE.equals(youtube_lista[rekord_index + 1])){
                video_ID= youtube_lista[rekord_index];
                TextView activity_title_main = findViewById(R.id.view_actionbar_title);
                activity_title_main.setText(youtube_lista[rekord_index + 1]);
                new_video.set_video_selected(true);
            }
            videok_buffer.add(new_video);
            rekord_index +=2;
        }
        //YouTube lejátszó inicializálása
        YouTubePlayerSupportFragment playerFragment = (YouTubePlayerSupportFragment)  getSupportFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        // Initialization is asynchronous. mPlayer stays null until onInitializationSuccess runs,
        // and row clicks check for that.
        playerFragment.initialize(YouTubeKey, this);
        // Videó adapter
        video_lista = new video_adapter(this,videok_buffer);
        //videólista beállítása
        vertical_linear_tablazat.setAdapter(video_lista);
    }

    @Override
    //YouTube inicializálás sikeres
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        mPlayer = player;
        // The player is allowed to control orientation and the system UI, and to go fullscreen
        // whenever the device turns to landscape. That is why the fullscreen listener below also
        // fires on rotation.
        mPlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
        mPlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        mPlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
        // On a fresh initialization the fullscreen listener is attached and the chosen video is
        // loaded. A restored player already has its video and only resumes playback.
        if (!wasRestored) {
            mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    // fullScreen turns true on every callback, including the one for leaving
                    // fullscreen. The custom action bar is hidden while b is true and shown again
                    // when it is false.
                    fullScreen = true;
                    if (First_Video_Sor_Click == true) {
                        start_selected = -1;
                    }
                    RelativeLayout relativeLayout = findViewById(R.id.actionbar_first);
                    if (b == true) {
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            mPlayer.loadVideo(video_ID);
        } else {
            mPlayer.play();
        }
    }

    /**
     * A stored -1, or no value at all, means no congratulation is pending. Any other value starts
     * one congratulation chain unless one is already running. A run that fails or finds no ticket
     * writes -1 back.
     */
    private void check_AKTIV_GRATULACIO() {

        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
        int aktiv_gratulaciok = shared_data.getInt(PREF_DATABASE_AKTIV_GRATULACIO,-1);

        if (aktiv_gratulaciok==-1){
        }else{
            if(gratula_ertesites_dialog_on==false) {
                new Gratulalunk_Ertesites_AsyncTask(null, null, null, true, null, null).execute();
            }
        }
    }



    /**
     * The banner size comes from the is_tablet resource: 50 dp high on phones, 90 dp on tablets.
     * The ad is attached and loaded only when the paid-version preference is missing (-1).
     * Otherwise the view is created but hidden and never added to the container.
     */
    public void Show_Facebook_Banner(){

        if (!getResources().getBoolean(R.bool.is_tablet)) { //telefon esetén
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        } else {
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_90);
        }


        if (check_PAID_VERSION() == -1) { //FREE verzió esetén
            AdSettings.setDebugBuild(true);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before super.onDestroy. The receivers are unregistered
        // afterwards, each in its own try, so an exception on the first does not skip the second.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

        try {
            if (Shared_ResponseReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(Shared_ResponseReceiver);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        try {
            if (Alerts_ResponseReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(Alerts_ResponseReceiver);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Walks the view tree depth first, detaching each background drawable's callback and emptying
     * every ViewGroup. AdapterView subclasses are not emptied because they do not support
     * removeAllViews. The congratulation task uses this to clear the previous ticket's views
     * before the next ticket is drawn.
     */
    protected void unbindDrawables(View view) { //drawable-ök leválasztása és a nézetek ürítése
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    /**
     * Writes the stored active-alert count into the alerts button label, treating a missing value
     * (-1) as 0. A stored 3 gives the riasztasok text followed by " (3)".
     */
    private void set_AKTIV_ALERTS() { //jelenjenek meg az aktív riasztások
        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
        int aktiv_alerts = shared_data.getInt(PREF_DATABASE_AKTIV_ALERTS,-1);
        int megjelenitendo_aktiv_alerts = 0;

        if (aktiv_alerts==-1){
            megjelenitendo_aktiv_alerts = 0;
        }else{
            megjelenitendo_aktiv_alerts = aktiv_alerts;
        }

        TextView riasztasok_ikon = findViewById(R.id.riasztasok_ikon);
        riasztasok_ikon.setText(getString(R.string.riasztasok) + " (" + Integer.toString(megjelenitendo_aktiv_alerts) + ")");
    }

    /**
     * Returns -1 when the paid flag was never stored. Show_Facebook_Banner treats only -1 as the
     * free version.
     */
    private int check_PAID_VERSION() { //az alkalmazás ingyenes vagy fizetős változatban kerül lehozásra
        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
        return shared_data.getInt(PREF_PAID_VERSION, -1);
    }

    private int check_REKLAM_ENGEDELY() { //reklámengedély bekérése
        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
        return shared_data.getInt(PREF_REKLAM_ENGEDELY, -1);
    }

    /**
     * Acts only when the SHOW preference holds a positive count; a missing value counts as 0. If
     * no load or popup is active, it starts a task that lists only undelivered alerts. If a popup
     * exists and the activity is not visible, the popup is closed and all alert state is reset. If
     * the activity is visible, the open popup is left as it is.
     */
    private void check_AKTIV_ALERTS() { //aktív riasztások leellenőrzése
        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
        int aktiv_alerts = shared_data.getInt(PREF_DATABASE_AKTIV_ALERTS_SHOW,-1);
        int kijelzendo_aktiv_alerts = 0;

        if (aktiv_alerts==-1){
            kijelzendo_aktiv_alerts = 0;
        }else{
            kijelzendo_aktiv_alerts = aktiv_alerts;
        }

        if (kijelzendo_aktiv_alerts>0){
            if (Loading_alerts_ON==false){
                new Loading_Alerts_AsyncTask(true, null, null, null,null,true).execute();
            }else{
                if (MyApplication.isActivityVisible()==true){

                }else{
                    if (Riasztasok_dialog != null) {
                        Riasztasok_dialog.dismiss();
                        Riasztasok_dialog = null;
                        show_alerts_adapter = null;
                        Loading_alerts_ON = false;
                        Loading_alerts_ON_loading = false;
                        popup_text_riasztasok = null;
                    }
                }
            }
        }
    }

    /**
     * The icon path returns early. Otherwise a player marked as fullscreen is first taken out of
     * fullscreen instead of finishing; in portrait the default handling runs as well, so one press
     * does both. Because fullScreen is never reset, every press after any fullscreen change takes
     * the setFullscreen path, which relies on mPlayer.
     */
    @Override
    public void onBackPressed() { //vissza gomb kezelése
        if(back_pressed==true){
            super.onBackPressed();
            return;
        }
        if (fullScreen == true) {
            mPlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
        if (fullScreen == true && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Clearing mPlayer makes row clicks show the youtube_hiba toast instead of loading. A
        // recoverable error shows the library's own dialog under RQS_ErrorDialog; any other error
        // gets a custom toast with the result's name.
        mPlayer = null;
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RQS_ErrorDialog).show();
        } else {
            String error = getString(R.string.youtube_error);
            Show_Custom_Toast(error +" " + youTubeInitializationResult.toString(), false);
        }
    }

    /**
     * Returns a third of the display height in pixels, using integer division: 1920 gives 640 and
     * 2000 gives 666.
     */
    public int get_new_display_height() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dialog_height = displayMetrics.heightPixels / 3;
        return dialog_height;
    }

    /**
     * Sends the current title as the subject, and share_szoveg followed directly by video_ID as
     * the text, through a system chooser. This path does not set csek_sharing, so it earns no
     * points.
     */
    private void simple_share() { // megosztás
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, selected_video_NEVE);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_szoveg) + video_ID);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_szo)));

    }

    /**
     * Uses an activity picker instead of a plain chooser so the picked component comes back to
     * onActivityResult, where the app is checked before anything is sent. The initial intents are
     * bare ACTION_SEND copies, one per package, and the real text is attached later. If no
     * activity handles text/plain, nothing is started.
     */
    public void bemutato_share(String title, String url_1, String url_2) { //videómegosztás
        final List<Intent> intents = new ArrayList<Intent>();
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_TITLE, title);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, url_2);
        // Both calls use EXTRA_TEXT, so this one replaces the previous value and url_1 is the text
        // emailIntent carries.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, url_1);
        final List<ResolveInfo> resInfo_1 = getPackageManager().queryIntentActivities(emailIntent, 0);
        if (!resInfo_1.isEmpty()) {
            for (final ResolveInfo info : resInfo_1) {
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(info.activityInfo.packageName.toLowerCase());
                intents.add(intent);
            }

            final Intent chooserIntent = new Intent();
            chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, title);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, emailIntent);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Intent[intents.size()]));
            startActivityForResult(chooserIntent, REQUEST_CODE_MY_PICK);
        }
    }


    /**
     * Parses with the input pattern and formats with the output pattern, both in the default
     * locale. On a parse failure the input comes back unchanged, so "abc" stays "abc". With
     * yyyy-MM-dd in and dd-MM-yyyy out, the day and year swap places.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = inputDate;
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);
        } catch (ParseException e) {
        }
        return outputDate;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //visszatérési kód
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        // The picker returns the chosen component in data. A null intent, a missing component or
        // an empty name counts as a cancel, and nothing happens, not even the error toast.
        if (requestCode == REQUEST_CODE_MY_PICK && data != null && data.getComponent()!= null && !TextUtils.isEmpty(data.getComponent().flattenToShortString())) {

            final String packageName = (data.getComponent().flattenToShortString()).toLowerCase();

            // The lowercased, flattened component name must contain one of a fixed set of
            // fragments for the share to be accepted. The test is a substring match, so any
            // package whose name contains a fragment such as "mail" or "chat" qualifies.
            if(packageName.contains("facebook") || packageName.contains("skype")  || packageName.contains("whatsapp") || packageName.contains("mail") || packageName.contains("twitter") ||  packageName.contains("pinterest") ||  packageName.contains("apps.plus") || packageName.contains("messenger") || packageName.contains("viber") || packageName.contains("chat")){

                SharedPreferences.Editor share_time = preferences.edit();
                // The start time is saved before the share app is launched. onResume later
                // measures the time away against it.
                share_time.putLong(PREF_TIME, System.currentTimeMillis()).apply();


                // a kiválasztott alkalmazás intentje megy tovább a megosztott szöveggel
                data.setType("text/plain");
                data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.megosztas_subject));
                // The intent returned by the picker is reused and now carries the subject plus
                // share_szoveg followed by a fixed ID string, whichever video is playing.
                data.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_szoveg)+"Ixft0exVA9A");
                startActivity(data);

                // Arms the reward flow. The onResume right after this result moves it to 2, and
                // the one after returning from the share app evaluates it.
                csek_sharing=1;
            }else{
                // An app outside the list resets the flow and shows megosztas_error; nothing is
                // sent.
                csek_sharing=0;
                Show_Custom_Toast(getString(R.string.megosztas_error),false);
            }
        }
    }

    /**
     * Inflates the custom toast layout. green picks the positive background, otherwise the error
     * background is used. The toast shows near the bottom, raised by 60 dp, for the long duration.
     */
    public void Show_Custom_Toast(String message, boolean green) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        LinearLayout toast_layout = layout.findViewById(R.id.toast_layout_root);
        if(green==false) {
            toast_layout.setBackgroundResource(R.drawable.toast_circle_design);
        }else {
            toast_layout.setBackgroundResource(R.drawable.toast_positiv);
        }

        final Toast toast = new Toast(getApplicationContext());
        TextView toast_text = layout.findViewById(R.id.toast_message);
        toast_text.setText(message);
        toast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    //do a special toast for added coins
    public void Toast_Coins_Added(String message, boolean green) {
        // Always uses the positive background, so the green argument has no effect. The toast is
        // centred vertically, with the 60 dp offset applied from the centre.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_coins_added, (ViewGroup) findViewById(R.id.toast_layout_root));

        LinearLayout toast_layout = layout.findViewById(R.id.toast_layout_root);
        toast_layout.setBackgroundResource(R.drawable.toast_positiv);

        final Toast toast = new Toast(getApplicationContext());
        TextView toast_text = layout.findViewById(R.id.toast_message);
        toast_text.setText(message);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences shared_data = null;
        MyApplication.activityResumed();
        shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);

        // This check comes before the 1 case so that the step from 1 to 2 and the evaluation
        // happen on different resumes. The first resume comes right after onActivityResult; the
        // second comes after the user returns from the share app.
        if(csek_sharing==2){
            long currentTime = System.currentTimeMillis();
            long milliseconds=0;
            long time = shared_data.getLong(PREF_TIME, -1);
            long seconds=0;
            // A missing timestamp leaves seconds at 0, which counts as a return that came too
            // soon.
            if (time>-1){
                milliseconds = currentTime - time;
                seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
            }

            // Fewer than 10 whole seconds away means no credit. 7500 ms truncates to 7 s and shows
            // megosztas_error_time, while 12000 ms gives 12 s and is rewarded.
            if(seconds<10){
                Show_Custom_Toast(getString(R.string.megosztas_error_time),false);
            }else{
                // Marks the intro share as done, so rows whose title contains bemutato_szo show
                // the plain megosztas label from then on.
                shared_data.edit().putInt(PREF_BEMUTATO_VIDEO_MEGOSZTAS,1).apply();
                //1000 pont jóváírása
                SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
                int putto_bank =0;
                // A missing bank value reads as -1, so the first credit stores 999 rather than
                // 1000. An existing 500 becomes 1500.
                putto_bank = preferences.getInt(PREF_PUTTO_BANK,-1);
                SharedPreferences.Editor editor_bank = preferences.edit();
                putto_bank=putto_bank+1000;
                editor_bank.putInt(PREF_PUTTO_BANK,putto_bank).apply();


                TextView megosztas = findViewById(R.id.megosztas);
                int megosztas_selected = getResources().getIdentifier("megosztas_selected", "drawable", this.getPackageName());
                megosztas.setText(getString(R.string.megosztas));
                megosztas.setCompoundDrawablesWithIntrinsicBounds(0, megosztas_selected, 0, 0);

                Toast_Coins_Added("  " + getString(R.string.gratulalunk_coins) + " " + getString(R.string.pontot_szereztel_1000), true);
            }
            // Whatever the outcome, the flow returns to idle, so each picked share is judged only
            // once.
            csek_sharing=0;
        }

        if(csek_sharing==1){
            csek_sharing=2;
        }
        // Pending notices are checked again on every resume unless a task of that kind, or its
        // dialog, is still active.
        if (Loading_alerts_ON == false) {
            check_AKTIV_ALERTS();
        }

        if(gratula_ertesites_dialog_on==false){
            check_AKTIV_GRATULACIO();
        }

        //értesítések törlése
        NotificationManager notficationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notficationManager.cancelAll();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) { //konfiguráció módosítása
        super.onConfigurationChanged(newConfig);
        // The first test is implied by the second, so the body runs only when the new orientation
        // is portrait.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            check_PAID_VERSION();
        }

    }

    @Override
    protected void onPause() {
        // After this, isActivityVisible may report false. In that state check_AKTIV_ALERTS and
        // Shared_ResponseReceiver close an open alert popup instead of leaving it.
        super.onPause();
        MyApplication.activityPaused();
    }

    /**
     * Shows one row per video from the list it was given, which is videok_buffer itself, and
     * handles the row clicks that switch videos. getItem and getItemId return null and 0, so rows
     * are always looked up by position in that list.
     */
    public class video_adapter extends BaseAdapter { //videó adapter beállítása

        private final Context mContext;
        private ArrayList<video> videok = new ArrayList<>();

        public video_adapter(Context context,ArrayList<video> objectArrayList) {
            this.mContext = context;
            videok = objectArrayList;
        }
        @Override
        public int getCount() {
            return videok.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final video video_rekord = videok.get(position);

            // Rows are recycled, and a reused view keeps its old colours and listener. That is why
            // the background and text colour are set for both states below and the click listener
            // is replaced every time.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.videok_listview, null);
            }

            final TextView video_cime = convertView.findViewById(R.id.video_cime);
            final LinearLayout video_sor = convertView.findViewById(R.id.video_sor);
            video_sor.setBackgroundColor(0);

            if(video_rekord.get_video_selected()==true){
                video_sor.setBackgroundColor(getResources().getColor(R.color.pastel_zold));
                video_cime.setTextColor(getResources().getColor(R.color.Fekete));
            }else{
                video_sor.setBackgroundColor(0);
                video_cime.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            }

            String video_focim = video_rekord.get_video_focim();
            video_cime.setText(video_focim);


            video_sor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the highlight on the rows currently attached to the list. This
                    // assumes each child is the row LinearLayout with the title TextView first.
                    // Off-screen rows are corrected from the selection flags when getView draws
                    // them again.
                    ListView vertical_linear_tablazat = findViewById(R.id.youtube_listview);
                    for (int i = 0; i < vertical_linear_tablazat.getChildCount(); i++) {
                        LinearLayout linearLayout_actualis = (LinearLayout) vertical_linear_tablazat.getChildAt(i);
                        linearLayout_actualis.setBackgroundColor(0);
                        TextView textView_actualis = (TextView) linearLayout_actualis.getChildAt(0);
                        textView_actualis.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    }
                    // Exactly one video keeps the selected flag after a click, so rows drawn later
                    // agree with the highlighted one.
                    for (int i = 0; i < videok_buffer.size(); i++) {
                        videok_buffer.get(i).set_video_selected(false);
                    }
                    video_sor.setBackgroundColor(getResources().getColor(R.color.pastel_zold));
                    video_cime.setTextColor(getResources().getColor(R.color.Fekete));
                    video_rekord.set_video_selected(true);
                    // videok_buffer is the adapter's own list, so position points to the same
                    // record as video_rekord.
                    video selected_video = videok_buffer.get(position);
                    video_ID = selected_video.get_youtube_ID();
                    String selected_video_name  = selected_video.get_video_focim();
                    selected_video_NEVE = selected_video_name;
                    TextView activity_title_main = findViewById(R.id.view_actionbar_title);
                    activity_title_main.setText(selected_video_NEVE);

                    // mPlayer is null before initialization succeeds or after it fails. The
                    // selection, title and share label still change; only playback is skipped.
                    if(mPlayer==null){
                        Show_Custom_Toast(getString(R.string.youtube_hiba),false);
                    }else{
                        mPlayer.loadVideo(video_ID);
                    }
                    TextView megosztas = findViewById(R.id.megosztas);
                    int megosztas_selected = getResources().getIdentifier("megosztas_selected", "drawable", getPackageName());

                    // Rows whose title contains the bemutato_szo text get the bemutato_share label
                    // until PREF_BEMUTATO_VIDEO_MEGOSZTAS has been stored. Other rows, and intro
                    // rows after the share, get the plain label. The top icon is set in either
                    // case.
                    if(selected_video_name.contains(getString(R.string.bemutato_szo))){

                        SharedPreferences shared_data = mContext.getSharedPreferences(PREFS_NAME, 0);
                        int bemutato_video_megosztas = shared_data.getInt(PREF_BEMUTATO_VIDEO_MEGOSZTAS,-1);
                        share_bemutato=false;

                        if(bemutato_video_megosztas==-1){
                            megosztas.setText(getString(R.string.bemutato_share));
                        }else{
                            megosztas.setText(getString(R.string.megosztas));
                        }
                    }else {
                        megosztas.setText(getString(R.string.megosztas));
                    }
                    megosztas.setCompoundDrawablesWithIntrinsicBounds(0, megosztas_selected, 0, 0);
                }
            });
            convertView.setTag(position);
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Holds a video ID, its title and a selection flag. getView colours each row from that flag.
     */
    public class video { //videó osztály létrehozása
        private String youtube_ID;
        private String video_focim;
        private boolean selected;

        public video(String youtube_ID, String video_focim, boolean selected){
            this.youtube_ID=youtube_ID;
            this.video_focim=video_focim;
            this.selected=selected;
        }

        public String get_youtube_ID(){
            return this.youtube_ID;
        }
        public String get_video_focim(){
            return this.video_focim;
        }
        public boolean get_video_selected(){ return this.selected; }
        public void set_video_selected(boolean selected){ this.selected=selected; }
    }

    /**
     * Loads the saved active alerts and shows them in a popup. Loading_alerts_ON is set in
     * onPreExecute and cleared when the dialog is closed or torn down while the activity is
     * not visible, or when a load fails with no popup open, so while a popup exists no second
     * load is started. Loading_alerts_ON_loading
     * covers just the running load and is cleared at the end of onPostExecute.
     */
    public class Loading_Alerts_AsyncTask extends AsyncTask<Void, Void, Boolean> {

        ProgressDialog load_alerts_dialog = null;
        LinearLayout vertical_linear_tablazat = null;
        /**
         * These fields hold the values of the saved_riasztasok row currently being turned into an
         * alert. doInBackground overwrites them for each row.
         */
        int potszam = 0;
        int alert_id = 0;
        int huzasok_szama = 0;
        int tav = 0;
        int kat = 0;
        int kat_sor = 0;
        int szazalek = 0;
        String keresett_szamok = "";
        String alert_datum = "";
        Cursor app_settings_records = null;
        final boolean show_aktualis_alerts;
        ListView listView;
        ListView listView_aktiv;
        TextView fejlec_header;
        final Button create;
        /**
         * When true, only rows not yet delivered (kezbesitve=0) are read. The popup then also
         * carries the eles_alert_dialog view, and its count label is hidden.
         */
        final boolean show_eles_riasztast;

        Loading_Alerts_AsyncTask(boolean show_aktualis_alerts, ListView listView, ListView listView_aktiv,TextView fejlec_header,Button create, boolean show_eles_riasztast) {
            this.show_aktualis_alerts = show_aktualis_alerts;
            this.listView = listView;
            this.listView_aktiv = listView_aktiv;
            this.fejlec_header = fejlec_header;
            this.create = create;
            this.show_eles_riasztast = show_eles_riasztast;
        }

        @Override //riasztásfeldolgozás betöltése
        protected void onPreExecute() {
            // Both flags are set before anything else, so a tap or broadcast that arrives while
            // this task runs does not start another one.
            Loading_alerts_ON = true;
            Loading_alerts_ON_loading = true;
            super.onPreExecute();

            // The progress dialog is skipped when the activity is finishing; onPostExecute checks
            // it for null before dismissing.
            if (!((Activity) mContext).isFinishing()) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(aktivity_show_youtube_video.this, R.style.DialogCustom);
                load_alerts_dialog = new ProgressDialog(ctw);
                load_alerts_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                load_alerts_dialog.setCancelable(false);
                load_alerts_dialog.setMessage(getString(R.string.betoltes));
                load_alerts_dialog.show();
            }

            if (new_height == 0) {
                new_height = get_new_display_height();
            }

            // Every call in this class passes null views, so each run builds fresh list views and
            // adapters and clears the shared lists. The adapters are bound to the long-lived
            // alert_lista and aktiv_alert_lista.
            if (listView == null) {
                alert_lista.clear();
                alert_lista_refresh.clear();
                listView = new ListView(aktivity_show_youtube_video.this);
                listView.setVisibility(View.GONE);
                show_alerts_adapter = new adapter_basic_alert(aktivity_show_youtube_video.this, alert_lista);
                listView.setAdapter(show_alerts_adapter);
                aktiv_alert_lista.clear();
                aktiv_alert_lista_refresh.clear();
                listView_aktiv = new ListView(aktivity_show_youtube_video.this);
                listView_aktiv.setDivider(null);
                listView_aktiv.setVisibility(View.GONE);
                show_aktiv_alerts_adapter = new adapter_aktiv_alert(aktivity_show_youtube_video.this, aktiv_alert_lista);
                listView_aktiv.setAdapter(show_aktiv_alerts_adapter);
                fejlec_header = new TextView(aktivity_show_youtube_video.this);
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                int alert_id = 0;
                String text_datum="";
                ArrayList<String> alert_text_datum_lista = new ArrayList<>();

                // Cleared at the start of each run, so a failed run leaves only the alerts built
                // before the error.
                aktiv_alert_lista_refresh.clear();

                ArrayList<Integer> saved_alerts_ID_lista = new ArrayList<>();
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                // Creates the table on first use so the query below also works on a fresh
                // database.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");

                Cursor records = null;
                if(show_eles_riasztast==true){
                    records = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok WHERE kezbesitve=0 ORDER BY saved_datum DESC",null);
                }else{
                    records = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY saved_datum DESC",null);
                }

                if (records.getCount() == 0) {
                }
                else { //ha van rekord
                    // Column 1 is alert_id and column 4 is saved_datum, following the CREATE TABLE
                    // order. The ID list and the date list stay aligned by index for the second
                    // loop.
                    while (records.moveToNext()) {
                        alert_id = records.getInt(1);
                        saved_alerts_ID_lista.add(alert_id);
                        alert_text_datum_lista.add(records.getString(4));
                        // Each alert is marked delivered as soon as it is read, before any dialog
                        // is shown. A later failure in this run does not undo the mark, so the
                        // undelivered-only query will not return these alerts again. The update
                        // hits every row with that alert_id.
                        db.execSQL("UPDATE saved_aktiv_riasztasok " +
                                "SET kezbesitve=1 " +
                                "WHERE alert_id=" + alert_id);
                    }
                }
                records.close();
                DatabaseAccess.getInstance().closeDatabase();

                // Counts only alerts whose saved_riasztasok row exists; an ID with no matching row
                // adds nothing.
                aktiv_riasztasok_all=0;

                for (int i =0;i<saved_alerts_ID_lista.size();i++){
                    alert_id = saved_alerts_ID_lista.get(i);
                    // The database is opened and closed once per alert ID. The finally block
                    // closes the cursor and the database even when building an alert throws.
                    db= DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                    // Column indexes below follow this CREATE TABLE: 1 game_id, 2 saved_datum, 3
                    // huzasok_szama, 4 tavolsag, 5 kategoria, 6 kategoria_sor, 7 set_szazalek, 8
                    // keresett_szamok. If the table already exists, its existing layout is what
                    // gets read.
                    Cursor app_set_records = db.rawQuery("SELECT * FROM saved_riasztasok where ID="+alert_id,null);
                    try {

                    if (app_set_records.getCount() == 0) {
                    } else {
                        while (app_set_records.moveToNext()) { //ha van mentett riasztás
                            int id_from_db = app_set_records.getInt(0);
                            alert_datum = app_set_records.getString(2);
                            huzasok_szama = app_set_records.getInt(3);
                            tav = app_set_records.getInt(4);
                            kat = app_set_records.getInt(5);
                            kat_sor = app_set_records.getInt(6);
                            keresett_szamok = app_set_records.getString(8);
                            szazalek = app_set_records.getInt(7);
                            int game_id = app_set_records.getInt(1);
                            text_datum = "";

                            // For KENO_LOTTO, only the time part is shown. The saved date
                            // is split on a space and the first five characters of the second
                            // token are kept, so "X 12:30:00" gives "12:30". Without a space,
                            // text_datum stays "". A token shorter than five characters throws,
                            // which the catch turns into a false result for the whole load.
                            if(game_id==KENO_LOTTO)
                            {
                                String[] near_date_split = alert_text_datum_lista.get(i).split(" ");
                                if(near_date_split.length>1){
                                    text_datum = near_date_split[1].substring(0,5);
                                }

                            }else{
                                // Other games show only the date. The first ten characters of the
                                // delivery row's saved_datum, expected as yyyy-MM-dd, are turned
                                // into dd-MM-yyyy. A value that does not parse is shown as it is;
                                // one shorter than ten characters throws and fails the whole load.
                                text_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", alert_text_datum_lista.get(i).substring(0,10));
                            }
                            // The displayed date comes from the delivery row at the same index i.
                            // alert_datum is the alert's own saved date from saved_riasztasok.
                            alert create_alert=new alert(0,"","",0,0,"","","",false,game_id,0,text_datum);
                            create_alert.set_alert_ID(id_from_db);
                            create_alert.set_alert_datum(alert_datum);
                            create_alert.set_huzasok_szama(Integer.toString(huzasok_szama));
                            create_alert.set_kat(kat);
                            create_alert.set_kat_sor(kat_sor);
                            create_alert.set_set_szazalek(Integer.toString(szazalek));
                            create_alert.set_keresett_szamok(keresett_szamok);

                            // Default text for any kategoria value not handled below: the count,
                            // then "db", then lesz_szo. The if blocks that follow test distinct
                            // values, so at most one of them replaces this default.
                            String megfigyelve = Integer.toString(kat_sor) + " db " + getString(R.string.lesz_szo); // Az aktuális
                            String szamok_text = "";

                            // A kat_sor from 0 to 20 picks a szamok_text string. Only the
                            // repetition codes (5, 21, 32, 52, 68, 83, 101) use it; for any other
                            // kat_sor value they get an empty text.
                            if(kat_sor==0){
                                szamok_text = getString(R.string.szamok_text_0);
                            }

                            if(kat_sor==1){
                                szamok_text = getString(R.string.szamok_text_1);
                            }

                            if(kat_sor==2){
                                szamok_text = getString(R.string.szamok_text_2);
                            }

                            if(kat_sor==3){
                                szamok_text = getString(R.string.szamok_text_3);
                            }

                            if(kat_sor==4){
                                szamok_text = getString(R.string.szamok_text_4);
                            }

                            if(kat_sor==5){
                                szamok_text = getString(R.string.szamok_text_5);
                            }

                            if(kat_sor==6){
                                szamok_text = getString(R.string.szamok_text_6);
                            }

                            if(kat_sor==7){
                                szamok_text = getString(R.string.szamok_text_7);
                            }

                            if(kat_sor==8){
                                szamok_text = getString(R.string.szamok_text_8);
                            }

                            if(kat_sor==9){
                                szamok_text = getString(R.string.szamok_text_9);
                            }

                            if(kat_sor==10){
                                szamok_text = getString(R.string.szamok_text_10);
                            }

                            if(kat_sor==11){
                                szamok_text = getString(R.string.szamok_text_11);
                            }

                            if(kat_sor==12){
                                szamok_text = getString(R.string.szamok_text_12);
                            }

                            if(kat_sor==13){
                                szamok_text = getString(R.string.szamok_text_13);
                            }

                            if(kat_sor==14){
                                szamok_text = getString(R.string.szamok_text_14);
                            }

                            if(kat_sor==15){
                                szamok_text = getString(R.string.szamok_text_15);
                            }

                            if(kat_sor==16){
                                szamok_text = getString(R.string.szamok_text_16);
                            }

                            if(kat_sor==17){
                                szamok_text = getString(R.string.szamok_text_17);
                            }

                            if(kat_sor==18){
                                szamok_text = getString(R.string.szamok_text_18);
                            }

                            if(kat_sor==19){
                                szamok_text = getString(R.string.szamok_text_19);
                            }

                            if(kat_sor==20){
                                szamok_text = getString(R.string.szamok_text_20);
                            }

                            // Codes fall into groups starting at 0, 10, 25, 40, 60, 75 and 95.
                            // Parity and range codes print a label, the arrow, lesz_szo and the
                            // count. The specific-number code and several others print the stored
                            // keresett_szamok directly, and repetition prints the szamok_text
                            // chosen above.
                            if (kat == 0){ //paros szamok
                                // For kat 0 and kat_sor 3 the text is alert_paros_szamok,
                                // elore_nyil, lesz_szo and "3", joined by single spaces.
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 1){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 2){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 3){ //1 9 kozott
                                megfigyelve = getString(R.string.alert_1_9_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 4){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 5){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }
                            if (kat == 7){
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 6){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 8){
                                // The consecutive-number codes (8, 34, 54, 70, 85, 103) put two
                                // spaces between the arrow and lesz_szo instead of one.
                                megfigyelve = getString(R.string.alert_egymast_koveto)  + " "+ getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo)+ " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 10){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 11){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 12){ //10 alatt
                                megfigyelve = getString(R.string.alert_tiz_alatt) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 13){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 14){ //20 30 kozott
                                megfigyelve = getString(R.string.alert_20_30_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 15){ //30 40 kozott
                                megfigyelve = getString(R.string.alert_30_40_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 16){ //40 50 kozott
                                megfigyelve = getString(R.string.alert_40_50_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 17){ //50 60 kozott
                                megfigyelve = getString(R.string.alert_50_60_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 18){ //60 70 kozott
                                megfigyelve = getString(R.string.alert_60_70_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 19){ //70 80 kozott
                                megfigyelve = getString(R.string.alert_70_80_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 20){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 21){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 22){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 23){ //lepcsofok
                                // Code 23 is the only one that puts the count before its label. A
                                // kat_sor of 4 gives "4 " followed by lepcsofok.
                                megfigyelve = Integer.toString(kat_sor) + " " + getString(R.string.lepcsofok);; // Az aktuális
                            }

                            if (kat == 25){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 26){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 27){ //10 alatt
                                megfigyelve = getString(R.string.alert_tiz_alatt) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 28){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 29){ //20 30 kozott
                                megfigyelve = getString(R.string.alert_20_30_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 30){ //30 40 kozott
                                megfigyelve = getString(R.string.alert_30_40_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            // Code 301 lies outside the 25 to 34 range by value but belongs with
                            // that group. Plain 31 is the group's specific-number code.
                            if (kat == 301){ //40 49 kozott
                                megfigyelve = getString(R.string.alert_40_49_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 31){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 32){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 33){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 34){
                                megfigyelve = getString(R.string.alert_egymast_koveto)  + " "+ getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo)+ " "  + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 40){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 41){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 42){ //10 alatt
                                megfigyelve = getString(R.string.alert_tiz_alatt) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 43){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 44){ //20 30 kozott
                                megfigyelve = getString(R.string.alert_20_30_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 45) { //30 40 kozott
                                megfigyelve = getString(R.string.alert_30_40_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 46){ //40 50 kozott
                                megfigyelve = getString(R.string.alert_40_50_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 47){ //50 60 kozott
                                megfigyelve = getString(R.string.alert_50_60_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 48){ //60 70 kozott
                                megfigyelve = getString(R.string.alert_60_70_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 49){ //70 80 kozott
                                megfigyelve = getString(R.string.alert_70_80_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 51){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 52){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 53){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 54){
                                megfigyelve = getString(R.string.alert_egymast_koveto)  + " "+ getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo)+ " "  + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 60){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 61){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 62){ //10 alatt
                                megfigyelve = getString(R.string.alert_tiz_alatt) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 63){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 64){ //20 30 kozott
                                megfigyelve = getString(R.string.alert_20_30_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 65){ //30 40 kozott
                                megfigyelve = getString(R.string.alert_30_40_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 66){ //40 45 kozott
                                megfigyelve = getString(R.string.alert_40_45_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 67){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 68){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 69){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 70){
                                megfigyelve = getString(R.string.alert_egymast_koveto)  + " "+ getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo)+ " "  + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 75){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 76){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 77){ //10 alatt
                                megfigyelve = getString(R.string.alert_tiz_alatt) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 78){ //10 20 kozott
                                megfigyelve = getString(R.string.alert_10_20_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 79){ //20 30 kozott
                                megfigyelve = getString(R.string.alert_20_30_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 80) { //30 40 kozott
                                megfigyelve = getString(R.string.alert_30_40_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 81) { //40 50 kozott
                                megfigyelve = getString(R.string.alert_40_50_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 82){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 83){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 84){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 85) {
                                megfigyelve = getString(R.string.alert_egymast_koveto) + " " + getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 86){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 95){ //paros szamok
                                megfigyelve = getString(R.string.alert_paros_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor); // Az aktuális
                            }
                            if (kat == 96){ //paratlan szamok
                                megfigyelve = getString(R.string.alert_paratlan_szamok) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 97){ //0-3 kozott
                                megfigyelve = getString(R.string.alert_0_3_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 98){ //4-6 kozott
                                megfigyelve = getString(R.string.alert_4_6_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }
                            if (kat == 99){ //7-9 kozott
                                megfigyelve = getString(R.string.alert_7_9_kozott) + " " + getString(R.string.elore_nyil) + " " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            if (kat == 100){ // meghatarozott szamok
                                megfigyelve = keresett_szamok;
                            }
                            if (kat == 101){ // ismetlodes
                                megfigyelve = getString(R.string.alert_ismetlodes) + " " + getString(R.string.elore_nyil) + " " + szamok_text;
                            }

                            if (kat == 102){
                                megfigyelve = keresett_szamok;
                            }

                            if (kat == 103) {
                                megfigyelve = getString(R.string.alert_egymast_koveto) + " " + getString(R.string.elore_nyil) + "  " + getString(R.string.lesz_szo) + " " + Integer.toString(kat_sor);; // Az aktuális
                            }

                            // Each built alert is added to the refresh list and counted. The
                            // displayed list is swapped only in onPostExecute.
                            create_alert.set_megfigyelve(megfigyelve);
                            aktiv_alert_lista_refresh.add(create_alert);
                            aktiv_riasztasok_all = aktiv_riasztasok_all+1;
                        }
                    }
                    } finally {
                    app_set_records.close();
                    DatabaseAccess.getInstance().closeDatabase();
                    }

                }

            } catch (Exception ex) {
                // Any exception makes the whole run return false, including a short date string in
                // the formatting above. onPostExecute then shows nothing and frees the loading
                // flag only if no popup exists.
                ex.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The progress spinner is closed for both outcomes.
            if (load_alerts_dialog != null) {
                load_alerts_dialog.dismiss();
                load_alerts_dialog = null;
            }
            if (result == true) {
                // The popup is built only when none exists. Building it creates the views that the
                // content update below fills.
                if (Riasztasok_dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_show_youtube_video.this, 2);
                    LinearLayout vertical_root = new LinearLayout(aktivity_show_youtube_video.this);
                    vertical_root.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    vertical_root.setOrientation(LinearLayout.VERTICAL);
                    vertical_root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    vertical_linear_tablazat = vertical_root;
                    LinearLayout.LayoutParams nev_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    fejlec_header.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp));
                    fejlec_header.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    fejlec_header.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    fejlec_header.setTextSize(roundview_textsize);
                    fejlec_header.setLayoutParams(nev_param);
                    fejlec_header.setGravity(Gravity.CENTER);
                    // The header holds the no_alerts text and starts hidden. The update below
                    // shows it when the run built no alerts.
                    fejlec_header.setText(R.string.no_alerts);
                    fejlec_header.setVisibility(View.GONE);
                    fejlec_header.setAllCaps(true);


                    LinearLayout button_layout = new LinearLayout(aktivity_show_youtube_video.this);
                    LinearLayout.LayoutParams button_layout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    button_layout_param.setMargins(0, 0, 0, 0);
                    button_layout.setOrientation(LinearLayout.HORIZONTAL);
                    button_layout_param.gravity = Gravity.LEFT;
                    button_layout.setLayoutParams(button_layout_param);

                    // megfelelő gombok hozzáadása, szöveg méretezése ennek megfelelően
                    TextView riasztasok = new TextView(aktivity_show_youtube_video.this);
                    // Kept in popup_text_riasztasok so the update below can write the real count;
                    // it starts at 0.
                    popup_text_riasztasok = riasztasok;
                    LinearLayout.LayoutParams uj_param = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,0.5f);
                    riasztasok.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    riasztasok.setLayoutParams(uj_param);
                    riasztasok.setText(getString(R.string.riasztasok) + " (" + "0" + ")");
                    riasztasok.setAllCaps(true);
                    riasztasok.setTextSize(roundview_textsize);
                    riasztasok.setGravity(Gravity.CENTER);
                    riasztasok.setTextColor(getResources().getColor(R.color.feher));
                    riasztasok.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    riasztasok.setBackgroundResource(R.drawable.bg_kek_button);

                    button_layout.addView(riasztasok);

                    // For undelivered-only runs, the eles_alert_dialog view goes on top and the
                    // count label is hidden.
                    if (show_eles_riasztast==true){
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.eles_alert_dialog, null);
                        riasztasok.setVisibility(View.GONE);
                        vertical_root.addView(dialogView);
                    }

                    vertical_root.addView(button_layout);
                    vertical_root.addView(fejlec_header);
                    uj_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    // The label's 0.5 weight is replaced with a full-width layout once the label
                    // is in its row.
                    riasztasok.setLayoutParams(uj_param);
                    LinearLayout basic_aktiv_layout = new LinearLayout(aktivity_show_youtube_video.this);
                    basic_aktiv_layout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams basic_aktiv_layout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    basic_aktiv_layout_param.gravity = Gravity.CENTER;
                    basic_aktiv_layout.setLayoutParams(basic_aktiv_layout_param);
                    vertical_root.addView(basic_aktiv_layout);
                    builder.setView(vertical_root);
                    // Closing resets every alert flag so a new load can start. It also writes 0 to
                    // the SHOW preference, so check_AKTIV_ALERTS does not reopen the popup on the
                    // next resume until something stores a positive count again.
                    builder.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (Riasztasok_dialog != null) {
                                Riasztasok_dialog.dismiss();
                                Riasztasok_dialog = null;
                                show_alerts_adapter = null;
                                Loading_alerts_ON = false;
                                Loading_alerts_ON_loading = false;
                                popup_text_riasztasok = null;

                                SharedPreferences shared_data = getSharedPreferences(PREFS_NAME, 0);
                                shared_data.edit().putInt(PREF_DATABASE_AKTIV_ALERTS_SHOW, 0).apply();

                            }
                        }
                    });
                    Riasztasok_dialog = builder.create();
                    // Back presses and outside taps cannot dismiss the popup. While the activity
                    // is visible, this close button is the only path that clears
                    // Loading_alerts_ON.
                    Riasztasok_dialog.setCancelable(false);
                    Riasztasok_dialog.setCanceledOnTouchOutside(false);
                    Riasztasok_dialog.show();
                    // Window attributes are changed after show, once the window exists: sized to
                    // its content, centred, with 0.7 dim behind it.
                    WindowManager.LayoutParams window_param = new WindowManager.LayoutParams();
                    window_param.copyFrom(Riasztasok_dialog.getWindow().getAttributes());
                    window_param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    window_param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    window_param.gravity = Gravity.CENTER;
                    window_param.dimAmount = 0.7f;
                    Riasztasok_dialog.getWindow().setAttributes(window_param);

                    // Hides the platform's title divider if the theme has one. Otherwise the
                    // lookup finds nothing and nothing changes.
                    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                    View divider = Riasztasok_dialog.findViewById(dividerId);
                    if (divider != null) {
                        divider.setVisibility(View.GONE);
                    }
                    // The negative button exists only after show, so its styling has to follow
                    // show.
                    Button tovabb_btn = Riasztasok_dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    tovabb_btn.setText(R.string.bezar);
                    tovabb_btn.setAllCaps(true);
                    tovabb_btn.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    tovabb_btn.setTextSize(roundview_textsize);
                    tovabb_btn.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    tovabb_btn.setBackgroundResource(R.drawable.bg_button_megsem);

                    // Both lists are added after the dialog is shown, below the other views. The
                    // basic listView stays hidden.
                    vertical_root.addView(listView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                    vertical_root.addView(listView_aktiv,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                }

                // onPostExecute already runs on the UI thread, so Activity.runOnUiThread executes
                // this runnable immediately, after the popup above is built.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(create != null){
                            create.setVisibility(View.GONE);
                        }
                        // The shared displayed list is replaced in one step from the refresh list,
                        // and then the adapter is told to redraw.
                        aktiv_alert_lista.clear();
                        aktiv_alert_lista.addAll(aktiv_alert_lista_refresh);

                        show_aktiv_alerts_adapter.notifyDataSetChanged();

                        listView_aktiv.setVisibility(View.VISIBLE);

                        // The cast holds because listView_aktiv was added to the LinearLayout root
                        // when the popup was built.
                        LinearLayout.LayoutParams nev_param =(LinearLayout.LayoutParams)listView_aktiv.getLayoutParams();
                        nev_param.gravity=Gravity.CENTER;
                        listView_aktiv.setLayoutParams(nev_param);

                        LinearLayout.LayoutParams listView_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        listView_params.gravity=Gravity.CENTER;


                        // Five or more alerts get a fixed height of new_height, a third of the
                        // screen, so the list scrolls inside the popup. Fewer alerts keep
                        // wrap_content, centred.
                        if(aktiv_alert_lista_refresh.size()>=5){
                            listView_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new_height);
                        }


                        // An empty run shows the no_alerts header instead of an empty list.
                        if(aktiv_alert_lista_refresh.size()==0){
                            fejlec_header.setVisibility(View.VISIBLE);
                        }else{
                            fejlec_header.setVisibility(View.GONE);
                        }

                        listView_aktiv.setLayoutParams(listView_params);
                        listView_aktiv.invalidateViews();
                        listView_aktiv.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);

                        // The label shows aktiv_riasztasok_all, so three built alerts give " (3)".
                        if(popup_text_riasztasok != null){
                            popup_text_riasztasok.setText(getString(R.string.riasztasok) + " (" + Integer.toString(aktiv_riasztasok_all) + ")");
                        }
                    }
                });
            } else if (Riasztasok_dialog == null) {
                // A failed run frees the loading flag only when no popup exists. If one is open,
                // the flag stays set until the popup is closed.
                Loading_alerts_ON = false;
            }
            // The narrower loading flag is always cleared when a run ends.
            Loading_alerts_ON_loading = false;
        }
    }

    /**
     * Dispatches on the omsg_0 extra: 3 checks both the congratulation and the alerts, 1 only the
     * alerts, 2 only the congratulation. Any other value, including a missing extra read as 0,
     * does nothing. The main_2 and main_1 extras are read and discarded. Alert loads started here
     * list only undelivered rows.
     */
    private BroadcastReceiver Shared_ResponseReceiver = new BroadcastReceiver() { //megosztási vételezár
        @Override
        public void onReceive(Context context, Intent intent) {

            int omsg_int = intent.getIntExtra("omsg_0", 0);
            intent.getIntExtra("main_2", 0);
            intent.getIntExtra("main_1",0);

            if (omsg_int == 3) {
                if(gratula_ertesites_dialog_on==false) {
                    new Gratulalunk_Ertesites_AsyncTask(null, null, null, true, null, null).execute();
                }

                // As in check_AKTIV_ALERTS, a popup that is open while the activity is visible is
                // left alone. If the activity is not visible, the popup is closed and its state
                // reset, and no load is started in that branch.
                if (Loading_alerts_ON == false) {
                    new Loading_Alerts_AsyncTask(true, null, null, null,null,true).execute();
                }else{
                    if (MyApplication.isActivityVisible()==true){
                    }else {
                        if (Riasztasok_dialog != null) {
                            Riasztasok_dialog.dismiss();
                            Riasztasok_dialog = null;
                            show_alerts_adapter = null;
                            Loading_alerts_ON = false;
                            Loading_alerts_ON_loading = false;
                            popup_text_riasztasok = null;

                        }
                    }
                }

            }

            if (omsg_int == 1) {
                if (Loading_alerts_ON == false) {
                    new Loading_Alerts_AsyncTask(true, null, null, null,null,true).execute();
                }else{
                    if (MyApplication.isActivityVisible()==true){
                    }else {
                        if (Riasztasok_dialog != null) {
                            Riasztasok_dialog.dismiss();
                            Riasztasok_dialog = null;
                            show_alerts_adapter = null;
                            Loading_alerts_ON = false;
                            Loading_alerts_ON_loading = false;
                            popup_text_riasztasok = null;

                        }
                    }
                }
            }
            if (omsg_int == 2) {
                if(gratula_ertesites_dialog_on==false) {
                    new Gratulalunk_Ertesites_AsyncTask(null, null, null, true, null, null).execute();
                }
            }
        }
    };

    /**
     * Only main_1 is used: its value, 0 when missing, replaces the number in the alerts button
     * label, so 5 gives " (5)". The other two extras are read and ignored.
     */
    private BroadcastReceiver Alerts_ResponseReceiver = new BroadcastReceiver() { //Rriasztásvételszár
        @Override
        public void onReceive(Context context, Intent intent) {

            intent.getIntExtra("omsg_0", 0);
            intent.getIntExtra("main_2", 0);
            frissites_progress =  intent.getIntExtra("main_1", 0);
            TextView toolbar_title_ideiglenes = findViewById(R.id.riasztasok_ikon);
            toolbar_title_ideiglenes.setText(getString(R.string.riasztasok) + " (" + Integer.toString(frissites_progress) + ")");

        }
    };

    /**
     * Shows winning tickets one at a time in a single dialog. The first run, with first_start
     * true, builds the dialog, and its continue button starts a new run with first_start false
     * that reuses the same dialog and views. Each run takes the oldest ticket waiting for
     * notification, marks it as notified and hands it to the matching statistics screen's task for
     * drawing. A run that finds no ticket closes the dialog and ends the chain.
     */
    public class Gratulalunk_Ertesites_AsyncTask extends AsyncTask<Void, Void, Boolean> {

        String nyertes_szelveny_neve = "";
        int szelveny_ID = 0;
        int game_id = 0;
        boolean van_rekord = false;
        class_CustomProgressDialog gratula_ertesit_dialog = null;
        TextView jatek_neve_tview;
        LinearLayout nyeroszamok_layout;
        AlertDialog gratula_dialog;
        boolean first_start;
        LinearLayout szelveny_nev_sor;
        TextView szelveny_neve_tview;


        /**
         * On a first run the views and the dialog are null and onPreExecute fills them. Follow-up
         * runs receive them from the run before.
         */
        Gratulalunk_Ertesites_AsyncTask(TextView jatek_neve_tview, LinearLayout nyeroszamok_layout,AlertDialog gratula_dialog, boolean first_start, LinearLayout szelveny_nev_sor,TextView szelveny_neve_tview){
            this.jatek_neve_tview = jatek_neve_tview ;
            this.nyeroszamok_layout = nyeroszamok_layout;
            this.gratula_dialog = gratula_dialog;
            this.first_start = first_start;
            this.szelveny_nev_sor = szelveny_nev_sor;
            this.szelveny_neve_tview = szelveny_neve_tview;
        }

        @Override
        protected void onPreExecute() {
            // Set first so no other trigger starts a second chain. It is cleared only when a run
            // finds no pending ticket.
            gratula_ertesites_dialog_on=true;
            super.onPreExecute();


            if(first_start==true){
                LayoutInflater layoutInflaterAndroid = getLayoutInflater();
                View gratula_dialog_view = layoutInflaterAndroid.inflate(R.layout.gratulalunk_dialog, null);
                jatek_neve_tview = gratula_dialog_view.findViewById(R.id.jatek_neve);
                nyeroszamok_layout = gratula_dialog_view.findViewById(R.id.nyeroszamok_layout);
                szelveny_nev_sor = gratula_dialog_view.findViewById(R.id.szelveny_nev_sor);
                szelveny_neve_tview = gratula_dialog_view.findViewById(R.id.szelveny_neve);
                AlertDialog.Builder gratula_dialogBuilder = new AlertDialog.Builder(aktivity_show_youtube_video.this,  2);
                gratula_dialogBuilder.setView(gratula_dialog_view);
                // The positive button gets an empty handler here. Its click listener is replaced
                // after show, which keeps the dialog open on tap and starts the next run instead.
                gratula_dialogBuilder.setPositiveButton(R.string.tovabb, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                gratula_dialog = gratula_dialogBuilder.create();
                gratula_dialog.show();
                /* ablak telegítése*/
                WindowManager.LayoutParams window_param = new WindowManager.LayoutParams();
                window_param.copyFrom(gratula_dialog.getWindow().getAttributes());
                window_param.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window_param.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window_param.gravity = Gravity.CENTER;
                window_param.dimAmount = 0.7f;
                gratula_dialog.getWindow().setAttributes(window_param);
                gratula_dialog.setCancelable(false);
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = gratula_dialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
                Button tovabb_btn = gratula_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                tovabb_btn.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                tovabb_btn.setText(R.string.tovabb);
                tovabb_btn.setAllCaps(true); // Bütükbetű
                tovabb_btn.setBackgroundResource(R.drawable.bg_button_megsem);
                tovabb_btn.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                tovabb_btn.setTextSize(roundview_textsize);
                tovabb_btn.setGravity(Gravity.CENTER);

                // Replacing the listener removes the default dismiss, so the dialog stays up while
                // the next ticket is loaded into the same views.
                tovabb_btn.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Gratulalunk_Ertesites_AsyncTask gratula_ertesites = new Gratulalunk_Ertesites_AsyncTask(jatek_neve_tview, nyeroszamok_layout,gratula_dialog,false,szelveny_nev_sor,szelveny_neve_tview);
                        gratula_ertesites.execute();
                    }
                });
            }



            // A spinner is shown for every run, including follow-ups started from the button. Its
            // reference is passed on to the drawing task of the matching game.
            if (!((Activity) mContext).isFinishing()) {
                gratula_ertesit_dialog = new class_CustomProgressDialog(aktivity_show_youtube_video.this);
                gratula_ertesit_dialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
                gratula_ertesit_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                gratula_ertesit_dialog.setCancelable(false);
                gratula_ertesit_dialog.setMessage(getString(R.string.betoltes));
                gratula_ertesit_dialog.show();


            }


            // Same lazy computation as in the alert task; whichever task runs first sets it.
            if (new_height == 0) {
                new_height = get_new_display_height();
            }

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                nyertes_szelveny_neve = "";
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                // Picks only the single oldest ticket with ertesites=2, ordered by saved_datum.
                // Column 0 is ID, 1 is game_id and 23 is szelveny_neve, per the CREATE TABLE
                // above.
                Cursor app_set_records = db.rawQuery("SELECT * FROM saved_game_numbers where ertesites=2 ORDER BY saved_datum ASC LIMIT 1",null);

                if (app_set_records.getCount() == 0) {
                    van_rekord=false;
                } else {
                    while (app_set_records.moveToNext()) { //ha rekord
                        szelveny_ID = app_set_records.getInt(0);
                        game_id = app_set_records.getInt(1);
                        van_rekord=true;
                        nyertes_szelveny_neve = app_set_records.getString(23);

                    }
                }

                if (van_rekord==true){
                    // Setting ertesites=1 removes the ticket from the next run's query. Repeated
                    // button taps therefore walk through the pending tickets in date order.
                    db.execSQL("UPDATE saved_game_numbers SET ertesites=1 WHERE ID="+szelveny_ID);
                }

                app_set_records.close();
                DatabaseAccess.getInstance().closeDatabase();

            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result == true) {

                // A ticket without a name hides the name row. The name field starts as an empty
                // string on every run.
                if(nyertes_szelveny_neve.equals("")){
                    szelveny_nev_sor.setVisibility(View.GONE);
                }else{
                    szelveny_neve_tview.setText(nyertes_szelveny_neve);
                    szelveny_nev_sor.setVisibility(View.VISIBLE);
                }

                /* ha nem első indítás, a korábbi nyerőszámok törlése*/
                if (first_start==false){
                    // Follow-up runs reuse nyeroszamok_layout, so the previous ticket's views are
                    // removed before the next task draws into it.
                    unbindDrawables(nyeroszamok_layout);
                }

                // game_id picks the statistics screen whose inner task renders the ticket. A game
                // id not listed starts no task.
                if(van_rekord==true && game_id==PUTTO_LOTTO) {
                    // game_id starts at 0, which is the PUTTO_LOTTO value, so this is the branch
                    // that needs van_rekord to tell a found ticket from none. The other ids cannot
                    // match unless a row was read.
                    jatek_neve_tview.setText(getString(R.string.a_putton));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.putto_nev_text));
                    // A new instance of the other screen is created only to reach its inner task
                    // class. The task receives this activity as its context and the layout to draw
                    // into.
                    aktivity_ekstra_statisztika show_def = new aktivity_ekstra_statisztika();
                    ((aktivity_ekstra_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, 0, false, null, null,null,false).execute();
                }

                if(game_id==KENO_LOTTO) {
                    jatek_neve_tview.setText(getString(R.string.a_kenon));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.keno_nev_text));
                    // KENO_LOTTO and the games below pass their own game id to the task; the
                    // PUTTO_LOTTO call passes 0.
                    aktivity_keno_statisztika show_def = new aktivity_keno_statisztika();
                    ((aktivity_keno_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, KENO_LOTTO, false, null,null,null,false).execute();
                }
                if(game_id==LOTTO_BASIC) {
                    jatek_neve_tview.setText(getString(R.string.a_skandinavon));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    // LOTTO_BASIC, LOTTO_PLUS and LOTTO_BOTH use the same screen's task and differ
                    // only in the id passed and the game label.
                    aktivity_lotto_statisztika show_def = new aktivity_lotto_statisztika();
                    ((aktivity_lotto_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, LOTTO_BASIC, false, null,null,null,false).execute();
                }

                if(game_id==LOTTO_PLUS) {
                    jatek_neve_tview.setText(getString(R.string.a_lotto_pluson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    aktivity_lotto_statisztika show_def = new aktivity_lotto_statisztika();
                    ((aktivity_lotto_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, LOTTO_PLUS, false, null,null,null,false).execute();
                }

                if(game_id==LOTTO_BOTH) {
                    jatek_neve_tview.setText(getString(R.string.a_lotto_meg_a_pluson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    aktivity_lotto_statisztika show_def = new aktivity_lotto_statisztika();
                    ((aktivity_lotto_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, LOTTO_BOTH, false, null,null,null,false).execute();
                }
                if(game_id==OTOS_LOTTO) {
                    jatek_neve_tview.setText(getString(R.string.az_otoson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.multi_nev_text));
                    aktivity_multi_statisztika show_def = new aktivity_multi_statisztika();
                    ((aktivity_multi_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, OTOS_LOTTO, false, null,null,null,false).execute();
                }
                if(game_id==HATOS_LOTTO) {
                    jatek_neve_tview.setText(getString(R.string.a_hatoson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.hatos_nev_text));
                    aktivity_mini_statisztika show_def = new aktivity_mini_statisztika();
                    ((aktivity_mini_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, HATOS_LOTTO, false, null,null,null,false).execute();
                }
                if(game_id==EUROJACKPOT_LOTTO) {
                    jatek_neve_tview.setText(getString(R.string.a_eurojackpoton));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.euro_nev_text));
                    aktivity_eurojackpot_statisztika show_def = new aktivity_eurojackpot_statisztika();
                    ((aktivity_eurojackpot_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, EUROJACKPOT_LOTTO, false, null,null,null,false).execute();
                }

                if(game_id==JOKER_LOTTO) {
                    jatek_neve_tview.setText(getString(R.string.a_jokeren));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.joker_nev_text));
                    aktivity_super_statisztika show_def = new aktivity_super_statisztika();
                    ((aktivity_super_statisztika) show_def).new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog, JOKER_LOTTO, false, null,null,null,false).execute();
                }


            }else{


                // On failure both dialogs close and the pending marker is reset to -1, so
                // check_AKTIV_GRATULACIO starts nothing until the marker is set again.
                if (gratula_ertesit_dialog != null) {
                    gratula_ertesit_dialog.dismiss();
                }

                if (gratula_dialog != null) {
                    gratula_dialog.dismiss();
                }

                SharedPreferences shared_data = getSharedPreferences(PREFS_NAME, 0);
                shared_data.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO, -1).apply();

            }

            //ha nincs rekord, dialógok bezárása
            if (van_rekord==false) {
                // A run with no ticket ends the chain: the dialogs close, the guard flag clears
                // and the marker returns to -1. A failure before any row is read also ends up
                // here, because van_rekord is still false.
                if (gratula_ertesit_dialog != null) {
                    gratula_ertesit_dialog.dismiss();
                }
                if (gratula_dialog != null) {
                    gratula_dialog.dismiss();
                }
                gratula_ertesites_dialog_on=false;
                SharedPreferences shared_data = getSharedPreferences(PREFS_NAME, 0);
                shared_data.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO, -1).apply();
            }
        }
    }
}
