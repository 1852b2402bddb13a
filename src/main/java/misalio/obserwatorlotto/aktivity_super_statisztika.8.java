package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener  {


    private AdView adView;
    IronSourceBannerLayout  banner = null;
    public void Show_IronSource_Banner(){
        // A stored -1 (never asked) or 1 grants consent; any other value opts out. The metadata
        // and consent are set before init.
        int reklam_engedely = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE).getInt("reklam_engedely", -1);
        if(reklam_engedely != -1 && reklam_engedely != 1){
            IronSource.setMetaData("do_not_sell", "true");
            IronSource.setConsent(false);
        }else {
            IronSource.setMetaData("do_not_sell", "false");
            IronSource.setConsent(true);
        }

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        if (getResources().getBoolean(R.bool.is_tablet))
            banner = IronSource.createBanner(this,ISBannerSize.BANNER);
        else
            banner = IronSource.createBanner(this,ISBannerSize.BANNER);
        // Only one banner may sit in the container, so an earlier one is removed first.
        if (adContainer.getChildCount() == 0) {
            adContainer.addView(banner);
        }else{
            adContainer.removeAllViews();
            adContainer.addView(banner);
        }

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {}

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The container is a view, and view changes must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {}

            @Override
            public void onBannerAdScreenPresented() {}

            @Override
            public void onBannerAdScreenDismissed() {}

            @Override
            public void onBannerAdLeftApplication() {}

        });
        IronSource.loadBanner(banner);
    }

    /**
     * The ad view is built either way but only added and loaded when check_PAID_VERSION() returns
     * -1; otherwise it is hidden. Tablets get the 90 dp banner, phones 50 dp.
     */
    public void Show_Facebook_Banner(){
        if(!getResources().getBoolean(R.bool.is_tablet) )
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        else
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_90);

        if(check_PAID_VERSION() == -1){
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }
        else adView.setVisibility(View.GONE);

    }

    Context mContext;
    SQLiteDatabase db;
    public void set_LAST_AKTIVITY(int kod){
        SharedPreferences preferences = getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        preferences.edit().putInt("last_aktivity_code",kod).apply();
    }//set_LAST_AKTIVITY()


    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_huzasok_szama_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_sor_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_tav_buff = new ArrayList<>();
    public static ArrayList<String> alert_keresett_szamok_buff = new ArrayList<>();
    /**
     * The static buffers are parallel lists: index i in each belongs to the same row, so all are
     * cleared together before refilling.
     */
    public void Csek_Riasztast(){
        this.alert_ID_buff.clear();
        this.alert_huzasok_szama_buff.clear();
        this.alert_kat_buff.clear();
        this.alert_kat_sor_buff.clear();
        this.alert_tav_buff.clear();
        this.alert_keresett_szamok_buff.clear();
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // Created here so the SELECT below does not fail when the table has never been written.
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY," +
                "game_id INTEGER,saved_datum Date,huzasok_szama INTEGER," +
                "tavolsag INTEGER,kategoria INTEGER," +
                "kategoria_sor INTEGER," +
                "set_szazalek INTEGER," +
                "keresett_szamok VARCHAR," +
                "set_max INTEGER);" );
        // SELECT * is read by position, so indices 0, 3, 4, 5, 6 and 8 depend on the column order
        // in the CREATE TABLE above.
        Cursor alert_cursor = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=7 ORDER BY saved_datum DESC", null);
        if(alert_cursor.getCount() != 0) {
            while (alert_cursor.moveToNext()) {
                this.alert_ID_buff.add(alert_cursor.getInt(0));
                this.alert_huzasok_szama_buff.add(alert_cursor.getInt(3));
                this.alert_tav_buff.add(alert_cursor.getInt(4));
                this.alert_kat_buff.add( alert_cursor.getInt(5));
                this.alert_kat_sor_buff.add(alert_cursor.getInt(6));
                this.alert_keresett_szamok_buff.add(alert_cursor.getString(8));
            }
        }
        alert_cursor.close();
        // Pairs with openDatabase above.
        DatabaseAccess.getInstance().closeDatabase();
    }

    /**
     * Fades from invisible to visible over 300 ms and back, repeating until the animation is
     * cleared on the view.
     */
    public void start_blinking(  TextView titulus_szoveg){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        titulus_szoveg.startAnimation(anim);
    }//start_blinking

    /**
     * Zero-padded, largest unit first, so this text sorts in time order as plain strings. Uses the
     * device time zone.
     */
    public String Get_Date_Time_NOW(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //current date and time in sql date format
        Date date = new Date();
        return sdf.format(date);
    }//Get_Date_Time_NOW


    @Override
    public void onConfigurationChanged(Configuration newConfig){
         super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){}//landscape
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){}//portrait
        check_PAID_VERSION();
    }//onConfigurationChanged


    public static int click_data_from_stat_adapter_position = -1;
    /**
     * The slot comes from the static click_data_from_stat_adapter_position; at -1 or outside 0 to
     * 8 nothing is saved. Keys must match those read in CHECK_DRAWS_NUMBER.
     */
    public void SAVE_DRAWS_NUMBER(String save_char_sequence){
        SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        if(this.click_data_from_stat_adapter_position == 0)
            preferences.edit().putString("super_draws_number_0",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 1)
            preferences.edit().putString("super_draws_number_1",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 2)
            preferences.edit().putString("super_draws_number_2",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 3)
            preferences.edit().putString("super_draws_number_3",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 4)
            preferences.edit().putString("super_draws_number_4",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 5)
            preferences.edit().putString("super_draws_number_5",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 6)
            preferences.edit().putString("super_draws_number_6",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 7)
            preferences.edit().putString("super_draws_number_7",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 8)
            preferences.edit().putString("super_draws_number_8",save_char_sequence).apply();

    }

    /**
     * Reads the value saved by SAVE_DRAWS_NUMBER for slots 0 to 8. Returns 200 when nothing is
     * stored, the text is not a number, or the position is outside 0 to 8; in that last case ret
     * stays "" and parseInt throws.
     */
    public int CHECK_DRAWS_NUMBER(int position){
        SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        String ret="";
        if(position == 0) ret = preferences.getString("super_draws_number_0","-1");
        if(position == 1) ret = preferences.getString("super_draws_number_1","-1");
        if(position == 2) ret = preferences.getString("super_draws_number_2","-1");
        if(position == 3) ret = preferences.getString("super_draws_number_3","-1");
        if(position == 4) ret = preferences.getString("super_draws_number_4","-1");
        if(position == 5) ret = preferences.getString("super_draws_number_5","-1");
        if(position == 6) ret = preferences.getString("super_draws_number_6","-1");
        if(position == 7) ret = preferences.getString("super_draws_number_7","-1");
        if(position == 8) ret = preferences.getString("super_draws_number_8","-1");

        int set_returnbul = 200;
        if(!ret.equals("-1") )
        try{
            set_returnbul = Integer.parseInt( ret);
        }catch(NumberFormatException nfe){set_returnbul = 200;}
        return set_returnbul;

    }


    float tablazat_Textsize = 0.0f;
    /**
     * col_number must be 0 to 3; any other value passes null to setLayoutParams. Columns 0 and 1
     * have zero width and share the row 60/40 by weight.
     */
    public void Set_linear_row_textviews_to_left(TextView data,int col_number){
        data.setGravity(Gravity.LEFT);
        data.setTextSize(this.tablazat_Textsize);
        data.setTextColor(this.getResources().getColor(R.color.tabla_sorok_szovegszin));
        data.setPadding(this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),0,0,this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        // This later color is the one that applies.
        data.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
        LinearLayout.LayoutParams params = null;
        if(col_number == 0) params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
        if(col_number == 1) params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
        if(col_number == 2) params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        if(col_number == 3) params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        data.setLayoutParams(params);
    }


    /**
     * Default cell settings come first; the column branches below override them.
     */
    public void Set_row_textviews(TextView data,int col_number){
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT, 1.0f);
        //Set layout params on view
        data.setLayoutParams(params);
        data.setGravity(Gravity.CENTER);
        data.setTextSize(this.tablazat_Textsize);
        data.setTextColor(this.getResources().getColor(R.color.tabla_sorok_szovegszin));
        data.setPadding(0,0,0,this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp) );
        if(col_number == 0) {
            data.setPadding( this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            data.setTextColor(this.getResources().getColor(R.color.Fekete));
        }
        if(col_number == 2) {
            data.setTextColor(this.getResources().getColor(R.color.Fekete));
            data.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            data.setGravity(Gravity.LEFT);
        }
        if(col_number == 3) {
            // Text size 0 hides the text but keeps the cell in the row.
            data.setTextSize(0 );
            data.setPadding(this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),0,0,0);
        }
    }

    /**
     * Each pair is replaced wherever it occurs, not only at the start of a number. E.g. "01,12,05"
     * becomes "1,12,5", and "1  12  5" with allow_space, but "105" also becomes "15".
     */
    public String Egybetus_szamok_vesszo_nelkul(String query, boolean allow_space){
        //leading zeros are dropped from the numbers
        String ItemsText= query;
        ItemsText = ItemsText.replace("00", "0");
        ItemsText = ItemsText.replace("01", "1");
        ItemsText = ItemsText.replace("02", "2");
        ItemsText = ItemsText.replace("03", "3");
        ItemsText = ItemsText.replace("04", "4");
        ItemsText = ItemsText.replace("05", "5");
        ItemsText = ItemsText.replace("06", "6");
        ItemsText = ItemsText.replace("07", "7");
        ItemsText = ItemsText.replace("08", "8");
        ItemsText = ItemsText.replace("09", "9");
        if(allow_space)
            ItemsText = ItemsText.replace(",", "  ");
        return ItemsText;
    }//Egybetus_szamok_vesszo_nelkul

    private int a_8_top_tipus = 0;
    /**
     * Returns the value stored before the optional write, -1 if the key was never set. Types other
     * than 0 to 2 return 0 and write nothing.
     */
    private int check_dialog_warnings(int type , boolean set , int set_state){
        //returns the stored state read before an optional update
        int ret = 0;
        SharedPreferences preferences = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        if(type == 0)   {
            ret = preferences.getInt("facebook",-1);
            if(set)
                preferences.edit().putInt("facebook",set_state).apply();
        }
        if(type == 1)  {
            ret = preferences.getInt("search_alert",-1);
            if(set)
                preferences.edit().putInt("search_alert",set_state).apply();
        }
        if(type == 2)
        {
            ret = preferences.getInt("joker_variacio_alert",-1);
            if(set)
                preferences.edit().putInt("joker_variacio_alert",set_state).apply();
        }
        return ret;
    }//check



    private int frissites_progress = 0;
    private boolean frissites_folyamatban_RUNNING = false;
    keno_list_adapter szamok_Adapter = null;
    final ArrayList<keno_szam> putto_szamok_listview = new ArrayList<keno_szam>();
    final ArrayList<keno_szam> putto_szamok_refresh = new ArrayList<keno_szam>();
    final ArrayList<String> top20_szamsor = new ArrayList<>();
    TextView frissites_szazalek = null;
    TextView frissites_title = null;
    TextView frissites_connect = null;
    TextView frissites_keres= null;
    AlertDialog frissites_folyamatban_dialog = null;
    /**
     * Copies the refresh buffer into the displayed list on the UI thread, so it can be called from
     * any thread; szamok_Adapter must already be set.
     */
    public void refreshList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ListView refresh_lista_view = findViewById(R.id.putto_listview);
                putto_szamok_listview.clear();
                putto_szamok_listview.addAll(putto_szamok_refresh);
                szamok_Adapter.notifyDataSetChanged();
                refresh_lista_view.invalidateViews();

            }
        });

    }//refreshList()
    public void Show_Frissites_Folyamatban_Dialogot(){

        // The flag stops a second call from opening another dialog while it is set.
        if(frissites_folyamatban_RUNNING == false){
            frissites_folyamatban_RUNNING = true;
            View cim;
            LayoutInflater factory = getLayoutInflater();
            cim = factory.inflate(R.layout.frissites_progress, null);
            frissites_keres = (TextView) cim.findViewById(R.id.frissites_keres);
            frissites_connect = (TextView) cim.findViewById(R.id.frissites_connect);
            frissites_title = (TextView) cim.findViewById(R.id.frissites_title);
            frissites_szazalek = (TextView) cim.findViewById(R.id.frissites_szazalek);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
            builder.setView(cim);

            frissites_folyamatban_dialog = builder.create();
            frissites_folyamatban_dialog.show();
            // Cancelling closes the dialog and leaves the screen through onBackPressed.
            frissites_folyamatban_dialog.setCancelable(true);
            // The divider is looked up by name, and the lookup is null on themes without it, hence
            // the check.
            int dividerId = this.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = frissites_folyamatban_dialog.findViewById(dividerId);
            if(divider != null )  divider.setVisibility(View.GONE);
            frissites_folyamatban_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if(frissites_folyamatban_dialog!=null) frissites_folyamatban_dialog.dismiss();
                    onBackPressed();
                }
            });
            int rerog_elhalasztas  = 1;
            SharedPreferences preferences = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
            // Stores 1 under "joker_update_szukseges" each time the dialog opens.
            preferences.edit().putInt("joker_update_szukseges",rerog_elhalasztas ).apply();

        }
    }//Show_Frissites_Folyamatban_Dialogot


    /**
     * Codes 95 to 99 each add one fixed digit group to top20_szamsor, one digit per entry; any
     * other code leaves the search empty.
     */
    public void Create_1_es_Variaciot(){
        String felhasznaloi_keresesek = "" ;
        if(this.a_8_top_tipus == 99) felhasznaloi_keresesek = "7,8,9";
        if(this.a_8_top_tipus == 98) felhasznaloi_keresesek = "4,5,6";
        if(this.a_8_top_tipus == 97) felhasznaloi_keresesek = "0,1,2,3";
        if(this.a_8_top_tipus == 96) felhasznaloi_keresesek = "1,3,5,7,9";
        if(this.a_8_top_tipus == 95) felhasznaloi_keresesek = "0,2,4,6,8";

        String[] segedter = felhasznaloi_keresesek.split(",");
        for(int c = 0;c<segedter.length;c++){
            this.top20_szamsor.add(segedter[c]);
        }

    }//Create_1_es_Variaciot

    //fills the first "-1" position with every given digit; in test mode only counts the variations
    public int NEW_Create_1_es_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                talalatok_szamossaga ++;
            }
        }
        for(int len1= 0; len1< segedter.length; len1++)
        {
            if(was_just_test == true)
                talalat ++;
            else {
                if (elso_talalatra_mutat > -1)
                    save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];

                // The same array is reused, so the string must be built here, before the next
                // digit overwrites the slot.
                this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );
            }
        }
        return talalat;
    }//NEW_Create_1_es_Variaciot

    /**
     * Same rules as the 1-slot version, but the first two "-1" positions take every ordered pair
     * of digits, so n digits give n*n rows. E.g. "1,-1,3,-1,5,6,7" with "0,1,2" gives 9 rows, the
     * first being "1,0,3,0,5,6,7"; test mode returns 9.
     */
    public int NEW_Create_2_es_Variaciot(String chars,String felhasznaloi_keresesek, boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        // With fewer "-1" slots than loops, the unmatched loop still runs, so the same row is
        // added once per digit in it.
        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                if(was_just_test == true)
                    talalat ++;
                else {
                    if (elso_talalatra_mutat > -1)
                        save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                    if (modosul_2_talalat > -1)
                        save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];

                    this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                }
            }
        }
        return talalat;
    }//NEW_Create_2_es_Variaciot


    /**
     * Three "-1" slots, n*n*n combinations; 10 digits give 1000 rows.
     */
    public int NEW_Create_3_as_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int modosul_3_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                if(talalatok_szamossaga == 2)
                    modosul_3_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                for(int len3= 0; len3< segedter.length; len3++)
                {
                    if(was_just_test == true)
                        talalat ++;
                    else {
                        if (elso_talalatra_mutat > -1)
                            save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                        if (modosul_2_talalat > -1)
                            save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];
                        if (modosul_3_talalat > -1)
                            save_melyeket_jelolom[modosul_3_talalat] = segedter[len3];

                        this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                    }
                }
            }
        }

        return talalat;
    }//NEW_Create_3_as_Variaciot



    /**
     * Four "-1" slots, n^4 combinations; 10 digits give 10000 rows, so callers can run test mode
     * first to get the count before anything is built.
     */
    public int NEW_Create_4_es_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test ){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int modosul_3_talalat = -1;
        int modosul_4_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                if(talalatok_szamossaga == 2)
                    modosul_3_talalat = len;
                if(talalatok_szamossaga == 3)
                    modosul_4_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                for(int len3= 0; len3< segedter.length; len3++)
                {
                    for(int len4= 0; len4< segedter.length; len4++)
                    {
                        if(was_just_test== true)
                            talalat ++;
                        else {
                            if (elso_talalatra_mutat > -1)
                                save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                            if (modosul_2_talalat > -1)
                                save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];
                            if (modosul_3_talalat > -1)
                                save_melyeket_jelolom[modosul_3_talalat] = segedter[len3];
                            if (modosul_4_talalat > -1)
                                save_melyeket_jelolom[modosul_4_talalat] = segedter[len4];

                            this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                        }
                    }
                }
            }
        }

        return talalat;
    }//NEW_Create_4_es_Variaciot










}//class
