package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;

/**
 * Activity that also receives navigation drawer selections and billing purchase updates; this part
 * shows its first-run guide and the upgrade dialog.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;

    private boolean show_help_RUNNING = false;

    TextView nyil_szoveg = null;
    TextView muato_nyil = null;
    Button ok_gomb = null;
    FrameLayout main_layout = null;
    /**
     * Current step of the first-run guide; 0 to 5 drive the steps and the value keeps growing
     * after the guide closes.
     */
    private int help_csomag_step = 0;

    TextView nyeroszamok_tab = null;
    TextView statisztika = null;
    TextView aktiv_games = null;

    class_CustomProgressDialog dialog = null;

    /**
     * Text size for the buy dialog's buttons; like the title size it starts at 0 and must be set
     * before use.
     */
    float roundview_textsize = 0;

    float tablazat_focim_Textsize = 0;

    // Shows the first-run help overlay; each tap on the OK button advances to the next step.
    public void Show_Elso_Segitseget() {
        show_help_RUNNING = true;
        final FrameLayout layout = (FrameLayout) findViewById(R.id.frame_content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        main_layout = new FrameLayout(this);
        main_layout.setBackgroundColor(Color.DKGRAY);
        // An alpha of 148 out of 255 leaves the screen behind the guide visible but dimmed.
        main_layout.getBackground().setAlpha(148);
        params.gravity = Gravity.TOP | Gravity.LEFT;

        layout.addView(main_layout, params);
        LinearLayout parent_layout = new LinearLayout(this);
        LinearLayout.LayoutParams parent_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent_params.weight = 1;
        parent_layout.setLayoutParams(parent_params);
        parent_layout.setOrientation(LinearLayout.VERTICAL);

        // measure(0,0) passes UNSPECIFIED specs, so this is the bar's width from its content and
        // not necessarily the screen width. A third of it is taken as one tab's width: a 1080 px
        // bar gives 360 px, which indents the arrow past the first tab here and past the third tab
        // at step 1.
        RelativeLayout first = (RelativeLayout) findViewById(R.id.actionbar_first);
        first.measure(0,0);
        final int tab_layout_szelesseg = first.getMeasuredWidth() / 3;

        muato_nyil = new TextView(this);
        // getIdentifier returns 0 when the drawable is missing, and 0 means no drawable, so a
        // missing image just leaves the arrow blank.
        int imgId_mutato = getResources().getIdentifier("help_2", "drawable", getPackageName());
        muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_mutato, 0, 0, 0);

        // Left padding equal to one tab width puts the arrow over the second tab; the right
        // padding keeps it clear of the text edge.
        muato_nyil.setPadding(tab_layout_szelesseg,0,getResources().getDimensionPixelSize(R.dimen.dimen_10dp),0);

        LinearLayout.LayoutParams muato_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        muato_params.gravity = Gravity.LEFT;
        muato_nyil.setLayoutParams(muato_params);

        nyil_szoveg = new TextView(this);
        LinearLayout.LayoutParams hatter_szin_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hatter_szin_params.gravity = Gravity.CENTER;
        nyil_szoveg.setLayoutParams(hatter_szin_params);
        nyil_szoveg.setText(getString(R.string.segitseg_1));
        nyil_szoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
        nyil_szoveg.setTextColor(Color.WHITE);
        nyil_szoveg.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        // tablazat_focim_Textsize defaults to 0 and must be set before this method runs, or the
        // guide text and button get a zero text size.
        nyil_szoveg.setTextSize(tablazat_focim_Textsize);

        ok_gomb = new Button(this);
        ok_gomb.setBackgroundColor(getResources().getColor(R.color.luxor_tabla_header));
        ok_gomb.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
        ok_gomb.setText(getString(R.string.ertem_szo));
        LinearLayout.LayoutParams ok_gomb_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ok_gomb.setGravity(Gravity.CENTER);
        ok_gomb.setTextSize(tablazat_focim_Textsize);
        ok_gomb_params.gravity = Gravity.CENTER;
        ok_gomb_params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_8dp), 0, 0);
        ok_gomb.setLayoutParams(ok_gomb_params);

        parent_layout.addView(muato_nyil);
        parent_layout.addView(nyil_szoveg);
        parent_layout.addView(ok_gomb);

        // parent_layout goes into frame_content after the dim overlay, so the arrow, text and
        // button draw on top of the overlay and not under it.
        layout.addView(parent_layout);

        final TextView nyeroszamok_tab = (TextView) findViewById(R.id.nyeroszamok_tab);
        final TextView statisztika = (TextView) findViewById(R.id.statisztika);
        final TextView aktiv_games = (TextView) findViewById(R.id.aktiv_games);

        final View tab1_underline = (View) findViewById(R.id.tab1_underline);
        final View tab2_underline = (View) findViewById(R.id.tab2_underline);
        final View tab3_underline = (View) findViewById(R.id.tab3_underline);

        tab1_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
        tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
        tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

        statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
        aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

        statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
        aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

        nyeroszamok_tab.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
        nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

        // Each tap runs the block that matches the current step and then increments the counter,
        // so the blocks must stay in ascending order. Step 0 highlights the second tab, 1 the
        // third, 2 the last-draw text, 3 restores that text's colours, 4 shows the help caption,
        // and 5 closes the guide. From 6 on no block matches and taps change nothing.
        ok_gomb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New params are built on every tap, so gravity set at an earlier step never
                // carries over to the next one.
                LinearLayout.LayoutParams muato_params_bottom = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int imgId_mutato = getResources().getIdentifier("help_2", "drawable", getPackageName());

                if (help_csomag_step == 0) {

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_mutato, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.CENTER;
                    muato_nyil.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_2));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

                }

                if (help_csomag_step == 1) {
                    int imgId_lepes = getResources().getIdentifier("help_2", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.RIGHT;
                    // Right padding of one tab width with right gravity moves the arrow onto the
                    // third tab.
                    muato_nyil.setPadding(0, 0, tab_layout_szelesseg, 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_3));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    aktiv_games.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                }

                if (help_csomag_step == 2) {

                    // The last-draw text is recoloured so it stands out while the arrow points at
                    // it. Step 3 sets it back to its dark blue background.
                    TextView last_drawed_numbers = (TextView) findViewById(R.id.utolso_huzas_text);
                    last_drawed_numbers.setBackgroundColor(getResources().getColor(R.color.feher));
                    last_drawed_numbers.setTextColor(getResources().getColor(R.color.Fekete));
                    int imgId_lepes = getResources().getIdentifier("help_1", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.LEFT;
                    // The extra top padding moves the arrow down from the tab bar to the last-draw
                    // row.
                    muato_nyil.setPadding(tab_layout_szelesseg, getResources().getDimensionPixelSize(R.dimen.dimen_30dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_4));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                }

                if (help_csomag_step == 3) {
                    int imgId_lepes = getResources().getIdentifier("help_4", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.LEFT;
                    // Top padding of dimen_bal_menu lowers the arrow toward the side menu entry
                    // named in this step's text.
                    muato_nyil.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_bal_menu), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_5));
                    muato_nyil.setLayoutParams(muato_params_bottom);
                    TextView last_drawed_numbers = (TextView) findViewById(R.id.utolso_huzas_text);
                    last_drawed_numbers.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
                    last_drawed_numbers.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                }

                if (help_csomag_step == 4) {

                    int imgId_lepes = getResources().getIdentifier("segitseg_feher", "drawable", getPackageName());
                    // The drawable moves to the top slot so the image sits above the caption text
                    // added below.
                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(0, imgId_lepes, 0, 0);
                    muato_nyil.setTextColor(Color.WHITE);
                    muato_nyil.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    muato_nyil.setTextSize(tablazat_focim_Textsize);
                    muato_nyil.setText(getString(R.string.segitseg));
                    muato_params_bottom.gravity = Gravity.CENTER;
                    muato_nyil.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_bal_menu),0,getResources().getDimensionPixelSize(R.dimen.dimen_10dp) );
                    nyil_szoveg.setText(getString(R.string.segitseg_6));
                    muato_nyil.setLayoutParams(muato_params_bottom);
                }

                if (help_csomag_step == 5) {

                    // Hiding the three views instead of removing them keeps the references valid
                    // for any later tap.
                    muato_nyil.setVisibility(View.GONE);
                    nyil_szoveg.setVisibility(View.GONE);
                    ok_gomb.setVisibility(View.GONE);

                    // The overlay stays in the layout after the guide ends; only its background
                    // becomes fully transparent.
                    main_layout.getBackground().setAlpha(0);

                    // mContext must be assigned before the final tap, or this line throws.
                    SharedPreferences user_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = user_prefs.edit();
                    // Storing 1 under "elso_segitseg" records that the guide has been seen.
                    // apply() writes asynchronously, so the value may not be on disk yet if the
                    // process dies right away.
                    prefsEditor.putInt("elso_segitseg", 1).apply();

                    // The guide ends with the second tab styled as selected, matching step 0.
                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

                }


                help_csomag_step++;
            }
        });
    }

    // Offers the pro version; the positive button opens the purchase screen.
    public void Show_Buy_Pro() {

       LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_sima_verzio, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_super_statisztika.this, AlertDialog.THEME_HOLO_DARK);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.kiprobalom, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        });
        // show() must run before getButton() below, because AlertDialog creates its buttons only
        // when first shown. It must also run before the window attributes are changed, so they
        // override the theme's.
        final AlertDialog dialog_buy = builder.create();
        dialog_buy.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        dialog_buy.getWindow().setAttributes(lp);
        // Back press and outside taps cannot close the dialog, so only the two buttons can.
        dialog_buy.setCancelable(false);
        // titleDivider exists only in some framework dialog layouts; getIdentifier returns 0 or
        // the view is missing elsewhere, hence the null check.
        int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog_buy.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setVisibility(View.GONE);
        }

        // Both buttons are restyled here because the builder only supplies their labels and
        // listeners.
        final Button negative_button = dialog_buy.getButton(AlertDialog.BUTTON_NEGATIVE);

        negative_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative_button.setText(R.string.megsem);
        negative_button.setAllCaps(true);
        negative_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative_button.setBackgroundResource(R.drawable.bg_button_megsem);
        negative_button.setTextSize(roundview_textsize);
        negative_button.setGravity(Gravity.CENTER);

        final Button positive_button = dialog_buy.getButton(AlertDialog.BUTTON_POSITIVE);
        positive_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive_button.setText((R.string.kiprobalom));
        positive_button.setAllCaps(true);
        positive_button.setBackgroundResource(R.drawable.bg_ok_button);
        positive_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        positive_button.setTextSize(roundview_textsize);
        positive_button.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative_button, positive_button);

        // Replacing the button's click listener after show() bypasses AlertDialog's automatic
        // dismiss. Closing therefore happens only through the cancel() calls here, and the empty
        // builder listeners never run.
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog_buy != null) {

                    dialog_buy.cancel();
                }
            }
        });

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog_buy != null) {

                    dialog_buy.cancel();

                    Intent buy_intent = new Intent(getApplicationContext(), aktivity_app_vasarlas.class);
                    // buy_option 1 is what the purchase screen receives for a purchase started
                    // from this dialog.
                    buy_intent.putExtra("buy_option",1);
                    startActivity(buy_intent);
                }

            }
        });

    }

}
