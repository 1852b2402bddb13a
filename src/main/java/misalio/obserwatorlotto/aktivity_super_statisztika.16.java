package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener{
  IronSourceBannerLayout banner = null;
  private AdView adView;
  /**
   * Tab 3 is the only tab on which the keyboard listener reshows the try-game button.
   */
  private int last_aktiv_tab = 1;
  private int jelen_vagy_jovo_jatek_set = 0;
  private boolean keyboard_open = false;
  private boolean rendezes_in_progress = false;
  String varazsolt_szamsor="";
  String varazsolt_potszam="";
  private LinearLayout show_top_dialog_fejlec_layout = null;
  private TextView show_top_fejlec_txt = null;
  Context mContext;
  /**
   * Parallel lists: the same index in each describes one number set.
   */
  final ArrayList<String> top20_szamsor = new ArrayList<>();
  final ArrayList<Integer> top20_elofordult = new ArrayList<>();
  final ArrayList<Integer> top20_utoljara = new ArrayList<>();
  final ArrayList<Integer> top20_max = new ArrayList<>();
  TextView hirdetes_coin_text=null;
  TextView hirdetes_text=null;
  TextView hirdetes_info=null;
  TextView hirdetes_info_kep=null;
  private boolean hirdetes_info_enabled = true;
  TextView dialog_bank_money=null;
  float tablazat_focim_Textsize = 0;
  /**
   * Created without a looper argument, so it runs posted work on the thread that builds the
   * activity.
   */
  private final Handler refresh_Hirdetes_Handler = new Handler();
  private final Runnable refreshHirdetes_Runnable = new Refresh_Hirdetes_Runnable();

//**************************** LISTAK DOLGOZAT RENDEZESE, MODOSITASA

  public void Change_szempont(String aktiv_szempont, final adapter_topszamok adapter, final ArrayList<class_topszamok> list, ArrayList<Integer> list2){
    // Rebuilds the adapter list from list2, whose values are indexes shared by all four top20
    // lists. Those lists must stay the same length and in step. The header views must already
    // exist, because they are dereferenced below.
    list.clear();
    int increase = 0;
    // If aktiv_szempont matches none of the three labels, rows get colour 0 and the header is left
    // unchanged, but the list is still rebuilt.
    int szin_szam_color = 0;
    if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){//leggyakrabban
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    int szamlalo = 0;
    for (int i = 0; i < list2.size(); i++) {
      szamlalo++;
      // increase holds this row's colour, so the next row's shade is built from it rather than
      // from the base colour.
      increase = szin_szam_color;
      int Arrays_poz = list2.get(i);
      String szamsor = top20_szamsor.get(Arrays_poz);
      int elofordult = top20_elofordult.get(Arrays_poz);
      int utoljara = top20_utoljara.get(Arrays_poz);
      int max = top20_max.get(Arrays_poz);
      class_topszamok osztaly_top = new class_topszamok(0,0,"","","","","","","","","","","","");

      //max
      int maximum = 100 - (max-utoljara);
      // Chance shown in the max column is 100 minus the gap max - utoljara, clamped to 0..99. For
      // example, max 30 and utoljara 12 give 100 - 18 = 82%. Fewer than two occurrences always
      // gives 0%.
      if (maximum<0)maximum = 0;
      if (elofordult<2)maximum = 0;
      if (maximum>99)maximum = 99;
      //ennyiszer elojott
      if (elofordult>0){
        osztaly_top.set_elofordult(getString(R.string.elofordult)+": "+Integer.toString(elofordult));
      }else{
        osztaly_top.set_elofordult(getString(R.string.elofordult)+": Soha");
      }
      //utoljara mikor elojott
      if (utoljara==6000){
        osztaly_top.set_utoljara(getString(R.string.utoljara)+": Soha");
      }else{
        osztaly_top.set_utoljara(getString(R.string.utoljara)+": "+Integer.toString(utoljara));
      }
      //mikor lesz a legnagyobb az esely
      osztaly_top.set_maximum(getString(R.string.max)+": "+Integer.toString(maximum)+"%");

      //RENDEZVE VAN, CSAK AZ OSZLOPOT KELL VALTOZTATNI, HOGY MIT MUTASSON
      if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){ //leggyakrabban
        if (elofordult>0){
          osztaly_top.set_ennyiszer_volt(Integer.toString(elofordult));
        }else{
          osztaly_top.set_ennyiszer_volt("Soha");
        }
      }
      if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
        if (utoljara==6000){
          osztaly_top.set_ennyiszer_volt("Soha");
        }else{
          osztaly_top.set_ennyiszer_volt(Integer.toString(utoljara));
        }
      }
      if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
        osztaly_top.set_ennyiszer_volt(Integer.toString(max));
      }
      //SZAMMAL KITOLTENI
      String szamsor_int[]=szamsor.split(",");
      // The comma-separated numbers fill at most seven slots in order. Extra numbers are ignored,
      // and missing ones keep the empty strings from the constructor.
      for (int j = 0; j < szamsor_int.length; j++) {
        if (j==0) osztaly_top.set_szam_1(szamsor_int[j]);
        if (j==1) osztaly_top.set_szam_2(szamsor_int[j]);
        if (j==2) osztaly_top.set_szam_3(szamsor_int[j]);
        if (j==3) osztaly_top.set_szam_4(szamsor_int[j]);
        if (j==4) osztaly_top.set_szam_5(szamsor_int[j]);
        if (j==5) osztaly_top.set_szam_6(szamsor_int[j]);
        if (j==6) osztaly_top.set_szam_7(szamsor_int[j]);
      }
      osztaly_top.set_sor_ID(0);
      osztaly_top.set_background_szin(szin_szam_color);
      //aktualis szemponttal kitolti az adapter szamara a listat
      list.add(osztaly_top);
      // Only the first 20 rows derive a lighter shade from the previous row's colour. Every row
      // after the 20th keeps the 20th row's colour.
      if (szamlalo<20){
        szin_szam_color = lighter(increase,0.01);
      }
    }
    adapter.notifyDataSetChanged();
    if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){//leggyakrabban
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.elofordulas_alapjan));
    }
    if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.utolso_huzas_alapjan));
    }
    if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.maximum_eleres_alapjan));
    }
    // The sorting flag is cleared only here, after a full rebuild. An exception above leaves it
    // set.
    rendezes_in_progress = false;
  }

//************************ SZAMOK ALLITASAHOZ KELL DIALOG

  public void General(boolean varazsolt){
    // The varazsolt values survive only when called with varazsolt true. Otherwise they are
    // emptied before the table is built.
    if (!varazsolt){
      varazsolt_szamsor="";
      varazsolt_potszam="";
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    final LinearLayout layout_kereso = new LinearLayout(this);
    layout_kereso.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
    layout_kereso.setOrientation(LinearLayout.VERTICAL);
    layout_kereso.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout_kereso.setVisibility(View.GONE);
    layout.addView(layout_kereso);
    builder.setView(layout); // dialog view beállítása

    builder.setPositiveButton(R.string.mentes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    final AlertDialog dialog1 = builder.create();
    // Window size, gravity and dim are applied after show(), once the dialog window exists.
    dialog1.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog1.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog1.getWindow().setAttributes(params);
    // Not cancelable, so back and outside touches do not close the dialog; only its buttons do.
    // Builder buttons dismiss it after their empty listeners run.
    dialog1.setCancelable(false);
    // Clearing these flags lets the dialog window take focus and input, and
    // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open.
    dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    // The divider is looked up by name in the android package and may not exist on every theme,
    // hence the null check.
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog1.findViewById(dividerId);
    if (divider != null) {
      divider.setVisibility(View.GONE);
    }
    jelen_vagy_jovo_jatek_set = 0;
    Create_szamtablazatot(10, 7, 10, 10,layout,dialog1,1,layout_kereso,0,false,true);
  }

  public void Szelveny_modositas(int szavaz_sor_aktual){
    //varazsolt szelvenyre nem lehet modositast csinalni/hasznalni
    varazsolt_szamsor="";
    varazsolt_potszam="";

    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
    layout.setOrientation(LinearLayout.VERTICAL);
    // Unlike General, this layout wraps its height. The divider below is recoloured rather than
    // hidden.
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    final LinearLayout layout_kereso = new LinearLayout(this);
    layout_kereso.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
    layout_kereso.setOrientation(LinearLayout.VERTICAL);
    layout_kereso.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    builder.setPositiveButton(R.string.mentes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });


    layout.addView(layout_kereso);
    builder.setView(layout);
    final AlertDialog dialog_t = builder.create();
    dialog_t.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog_t.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog_t.getWindow().setAttributes(params);

    dialog_t.setCancelable(false);
    dialog_t.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog_t.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog_t.findViewById(dividerId);
    if (divider != null) {
      divider.setBackgroundColor(getResources().getColor(R.color.pastel_gray));
    }
    Create_szamtablazatot(10,7,10,10,layout,dialog_t,1,layout_kereso,szavaz_sor_aktual,true,true);
  }

  public void Szamok_keresese(String title){
    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.feher));
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    //title
    final LinearLayout layout_title = new LinearLayout(this);
    layout_title.setBackgroundResource(R.drawable.bg_button_megsem);
    layout_title.setOrientation(LinearLayout.VERTICAL);
    layout_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    TextView titletxt1 = new TextView(this);
    LinearLayout.LayoutParams txtparam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    titletxt1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp),
            getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
    titletxt1.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
    titletxt1.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    // tablazat_focim_Textsize starts at 0, so it must be set to a real size before this dialog is
    // built.
    titletxt1.setTextSize(tablazat_focim_Textsize);
    titletxt1.setLayoutParams(txtparam1);
    titletxt1.setGravity(Gravity.CENTER);
    titletxt1.setText(title);
    layout_title.addView(titletxt1);
    builder.setPositiveButton(R.string.kereses, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    builder.setCustomTitle(layout_title);
    builder.setView(layout); // dialog view beállítása
    final AlertDialog dialog_t = builder.create();
    dialog_t.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog_t.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog_t.getWindow().setAttributes(params);

    dialog_t.setCancelable(false);
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog_t.findViewById(dividerId);
    if (divider != null) {
      divider.setBackgroundColor(getResources().getColor(R.color.pastel_gray));
      divider.setVisibility(View.GONE);
    }
    Create_szamtablazatot(10,7,0,0,layout,dialog_t,0,null,0,false,false);//szama : 10 oszlop, 7 sor

  }

//***********************************  SEGED FUGGVENYEK

  public void Show_Custom_Toast(String notice, boolean positiv){
    View toastlayout = getLayoutInflater().inflate(R.layout.toast_custom_layout, (ViewGroup)findViewById(R.id.toast_layout_root));
    LinearLayout toast_root = toastlayout.findViewById(R.id.toast_layout_root);

    //SetBackground
    if (!positiv){
      // positiv picks the background. The toast sits 60dp above the bottom.
      toast_root.setBackgroundResource(R.drawable.toast_circle_design);
    }else{
      toast_root.setBackgroundResource(R.drawable.toast_positiv);
    }

    Toast coin_toast = new Toast(getApplicationContext());
    TextView message = toastlayout.findViewById(R.id.toast_message);
    message.setText(notice);
    coin_toast.setGravity(Gravity.BOTTOM,0,getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
    coin_toast.setDuration(Toast.LENGTH_SHORT);
    coin_toast.setView(toastlayout);
    coin_toast.show();
  }

  public void keybor() {
    final LinearLayout mainRelativeLayout = (LinearLayout) findViewById(R.id.fo_main);

    // ViewTreeObserver - view fa figyelo
    mainRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        mainRelativeLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = mainRelativeLayout.getRootView().getHeight();
        double keypadHeight = screenHeight - r.bottom;
        // The keyboard counts as open when more than 15% of the root height is hidden. For
        // example, root 2000 px and visible bottom 1400 give 600 > 300, so it is open.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 relativ elérhető magasság az újrarajzoláshoz
          keyboard_open = true;
          if (adView!=null)adView.setVisibility(View.GONE);
          FloatingActionButton btn_try_game_select = (FloatingActionButton) findViewById(R.id.try_game);
          btn_try_game_select.setVisibility(View.GONE);
        }
        else {
          keyboard_open = false;
          SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
          // When pdd is 1 the ad stays INVISIBLE, keeping its space, instead of VISIBLE.
          if (szig_prefs.getInt("pdd",-1)==1){
            if (adView!=null)adView.setVisibility(View.INVISIBLE);
          }else{
            if (adView!=null)adView.setVisibility(View.VISIBLE);
          }
          FloatingActionButton btn_try_game_select = (FloatingActionButton) findViewById(R.id.try_game);
          // The try-game button is shown again only on tab 3. On other tabs it stays as it was.
          if (last_aktiv_tab == 3){
            btn_try_game_select.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  protected void unbindDrawables(View view) {
    if (view != null) {
      if (view.getBackground() != null) {
        view.getBackground().setCallback(null);
      }
      // Children are removed recursively, but AdapterView is skipped because it rejects
      // removeAllViews. Background callbacks are detached so drawables stop referencing views. A
      // null view is ignored.
      if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
        for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
          unbindDrawables(((ViewGroup)view).getChildAt(i));
        }
        ((ViewGroup) view).removeAllViews();
      }
    }
  }

  @Override
  public void onBackPressed() {
    final SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
    szig_prefs.getInt("pdd",-1);
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MyApplication.activityPaused();
    // The banner is destroyed on every pause and the field nulled, so no code here reuses a
    // destroyed banner.
    IronSource.destroyBanner(banner);
    banner = null;
  }

//***************************************** INDITAS UTAN ********************************************

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    final SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);

    if(requestCode==1){
      // -1 is Activity.RESULT_OK. The code assumes data and its result extra are present, since
      // both are dereferenced. Unknown result strings change nothing.
      if(resultCode==-1) {
        String result=data.getStringExtra("result");
        if(result.equals("-11")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.hiba_kesobb),false);
          }
        }
        if(result.equals("-1")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.hiba_kesobb),false);
          }
        }
        if(result.equals("-22")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.funkcio_nem_jo),false);
          }
        }
        double added_coins = 0;
        if(result.equals("10")){
          // 5000.0/250 adds 20.0 coins and 500.0/100 below adds 5.0. Only these two results credit
          // the bank.
          added_coins = 5000.0/250;
          Toast_Coins_Added("  "+getString(R.string.gratulalunk_coins)+" "+getString(R.string.pontot_szereztel_1000),true);
        }
        if(result.equals("1")){
          added_coins = 500.0/100;
          Toast_Coins_Added("  "+getString(R.string.gratulalunk_coins)+" "+getString(R.string.pontot_szereztel_500),true);
          // Greys out the ad info and marks it disabled, then posts refreshHirdetes_Runnable after
          // 30 s. This happens only when all four views exist.
          if (hirdetes_info!=null && hirdetes_coin_text!=null && hirdetes_text!=null && hirdetes_info_kep!=null){
            hirdetes_info.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_coin_text.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_text.setTextColor(getResources().getColor(R.color.timestamp));
            int drawable_kep = getResources().getIdentifier("hirdetes_unselected", "drawable", getPackageName());
            hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(drawable_kep, 0, 0, 0);
            hirdetes_info_enabled = false;
            refresh_Hirdetes_Handler.postDelayed(refreshHirdetes_Runnable,30000);// 30000=30mp
          }
        }
        if(added_coins>0){
          // With no stored balance the default is -1.0, so a 20-coin reward stores 19.0. apply()
          // writes asynchronously.
          double old_money = getDouble(szig_prefs,"putto_bank",-1.0f);
          double putto_bankban = old_money+added_coins;
          SharedPreferences.Editor prefs_Editor = szig_prefs.edit();
          putDouble(prefs_Editor,"putto_bank", putto_bankban).apply();//bevitel -Rewarded
          if (dialog_bank_money!=null)dialog_bank_money.setText(getFormatedAmount(putto_bankban));
        }
      }
    }
  }

  public void Toast_Coins_Added(String notice,boolean grats){
    View toastlayout = getLayoutInflater().inflate(R.layout.toast_coins_added, (ViewGroup)findViewById(R.id.toast_layout_root));
    LinearLayout toast_root = toastlayout.findViewById(R.id.toast_layout_root);

    toast_root.setBackgroundResource(R.drawable.toast_positiv);

    Toast coin_toast = new Toast(getApplicationContext());
    TextView message = toastlayout.findViewById(R.id.toast_message);
    message.setText(notice);


      // Centred vertically with a 60dp offset and shown for the long duration.
      coin_toast.setGravity(Gravity.CENTER_VERTICAL,0,getResources().getDimensionPixelSize(R.dimen.dimen_60dp));

    coin_toast.setDuration(Toast.LENGTH_LONG);
    coin_toast.setView(toastlayout);
    coin_toast.show();
  }
}
