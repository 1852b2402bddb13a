package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * This part of the activity builds the bank and coins dialog and the warning shown before saving
 * variations.
 */
public class aktivity_super_statisztika extends AppCompatActivity
                                        implements NavigationView.OnNavigationItemSelectedListener,
                                        PurchasesUpdatedListener {
    Context mContext;

    private boolean filter_game_open = false;

    private Sql_save_Task sql_saving_task = null;

    // -------- SuperLotto - VÁSÁRLÁS és PÉNZESZSÁK --------------------------------

    TextView hirdetes_coin_text = null;
    TextView hirdetes_text = null;
    TextView hirdetes_info = null;
    TextView hirdetes_info_kep = null;
    LinearLayout sor_buy_kredit = null;

    private boolean hirdetes_info_enabled = true;

    TextView dialog_bank_money = null;
    class_CustomProgressDialog dialog = null;

    AlertDialog dialog_bank_and_coins = null;
    float roundview_textsize = 0;

    public void Show_Add_Coins_Dialog() {
        // This stays true while the bank dialog is open, and only the close button clears it.
        filter_game_open = true;
        final LayoutInflater inflater = (LayoutInflater) this
        .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialog_view = inflater.inflate(R.layout.dialog_add_coins, null);

        final SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", 0);

        LinearLayout csak_tetet_szamol = (LinearLayout)dialog_view.findViewById(R.id.csak_tetet_szamol);
        LinearLayout sor_buy_coin = (LinearLayout)dialog_view.findViewById(R.id.sor_buy);
        sor_buy_kredit = (LinearLayout)dialog_view.findViewById(R.id.sor_buy_kredit);
        hirdetes_info = (TextView)dialog_view.findViewById(R.id.hirdetes_info);
        hirdetes_coin_text = (TextView)dialog_view.findViewById(R.id.hirdetes_coin_text);
        hirdetes_text = (TextView)dialog_view.findViewById(R.id.hirdetes_text);
        hirdetes_info_kep = (TextView)dialog_view.findViewById(R.id.hirdetes_eye_selected);

        TextView nyertel_ennyit = (TextView)dialog_view.findViewById(R.id.nyertel_ennyit);
        TextView vesztettel_ennyit = (TextView)dialog_view.findViewById(R.id.vesztettel_ennyit);
        LinearLayout veszt_nyert_statisztika = (LinearLayout)dialog_view.findViewById(R.id.veszt_nyert_statisztika);

        TextView nyert_txt = (TextView)dialog_view.findViewById(R.id.nyert_txt);
        TextView nem_nyert_txt = (TextView)dialog_view.findViewById(R.id.nem_nyert_txt);

        nyertel_ennyit.setText(getString(R.string.sansa_nyertes));
        vesztettel_ennyit.setText(getString(R.string.sansa_vesztes));

        // Each count is -1 when nothing has been stored yet, and that value is passed to the
        // formatter as is.
        int nyertel_ennyi_int = preferences.getInt("super_nyert_szelveny", -1);
        int vesztettel_ennyi_int = preferences.getInt("super_vesztes_szelveny", -1);

        nyert_txt.setText(getFormatedAmountInteger(nyertel_ennyi_int));
        nem_nyert_txt.setText(getFormatedAmountInteger(vesztettel_ennyi_int));

        veszt_nyert_statisztika.setVisibility(View.VISIBLE);

        // The first-use hint appears only once, because the flag is written as 1 right after it is
        // shown.
        if (preferences.getInt("bank_elso_segitseg", -1) == -1) {
            csak_tetet_szamol.setVisibility(View.VISIBLE);

            preferences.edit()
            .putInt("bank_elso_segitseg", 1)
            .apply();
        }

        nyertel_ennyit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Reset_Stat(dialog_view);
            }
        });
        vesztettel_ennyit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Reset_Stat(dialog_view);
            }
        });

        // ------------------ //
        if (!hirdetes_info_enabled) {
            hirdetes_info.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_coin_text.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_text.setTextColor(getResources().getColor(R.color.timestamp));

            // getIdentifier returns 0 when no such drawable exists, which clears the left drawable
            // instead of setting one.
            int resId = getResources().getIdentifier("hirdetes_unselected", "drawable", getPackageName());
            hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        // When the "pdd" preference is 1, the coin purchase row is hidden.
        if (preferences.getInt("pdd", -1) == 1) {
            sor_buy_coin.setVisibility(View.GONE);
        }
        dialog_bank_money = (TextView)dialog_view.findViewById(R.id.dialog_bank_money);
        // A missing bank reads as -1, so an unset bank is shown as a negative amount in red.
        double bank_money = getDouble(preferences, "putto_bank", -1);
        dialog_bank_money.setText(getFormatedAmount(bank_money));
        if (bank_money<0) {
            dialog_bank_money.setTextColor(getResources().getColor(R.color.pastel_piros));
        } else {
            dialog_bank_money.setTextColor(getResources().getColor(R.color.pastel_zold));
        }
        // ------------------ //

        sor_buy_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the purchase activity with buy_option 1.
                Intent intent = new Intent(getApplicationContext(), aktivity_app_vasarlas.class);
                intent.putExtra("buy_option", 1);
                startActivity(intent);
            }
        });

        sor_buy_kredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credit row opens Show_Buy_Coins while the bank dialog stays open.
                Show_Buy_Coins();
            }
        });

        AlertDialog.Builder dialog_bank_and_coins_builder =
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        dialog_bank_and_coins_builder.setView(dialog_view);
        dialog_bank_and_coins_builder.setPositiveButton(getString(R.string.bezar),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog_bank_and_coins != null) {
                    dialog_bank_and_coins.cancel();
                    dialog_bank_and_coins = null;
                }
                filter_game_open = false;
            }
        });

        dialog_bank_and_coins = dialog_bank_and_coins_builder.create();
        // ------------------ //

        dialog_bank_and_coins.show();
        // Window attributes are set after show(). copyFrom keeps the current attributes, so only
        // width, height, gravity and dim change.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog_bank_and_coins.getWindow().getAttributes());  // <= first
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Fill Parent
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Wrap Content
        wmlp.gravity = Gravity.CENTER;
        wmlp.dimAmount = 0.7f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        dialog_bank_and_coins.getWindow().setAttributes(wmlp);

        // The back key and outside taps cannot close the dialog. The close button is the only
        // exit, so filter_game_open is always reset there.
        dialog_bank_and_coins.setCancelable(false);

        // titleDivider is looked up by name in the android package and may not exist under the
        // current theme, hence the null check.
        int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View alertTitleDivider = dialog_bank_and_coins.findViewById(dividerId);
        if (alertTitleDivider != null) {
            alertTitleDivider.setVisibility(View.GONE); // Removes horizontal line
        }

        // ------------------ // BEZÁR GOMB

        Button negativeButton = dialog_bank_and_coins.getButton(AlertDialog.BUTTON_POSITIVE);

        negativeButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        negativeButton.setText(getString(R.string.bezar));
        negativeButton.setAllCaps(true);

        negativeButton.setBackgroundResource(R.drawable.bg_button_megsem);
        negativeButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

        negativeButton.setTextSize(roundview_textsize);
        negativeButton.setGravity(Gravity.CENTER);

        // Replacing the button's own listener after show() stops the dialog from closing by
        // itself. It also means the builder's positive listener is never called, so closing and
        // the flag reset happen here.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (dialog_bank_and_coins != null) {
                    dialog_bank_and_coins.cancel();
                    dialog_bank_and_coins = null;
                }
                filter_game_open = false;
            }
        });
        // ------------------ //
    }

    SharedPreferences.Editor putDouble(final SharedPreferences.Editor edit, final java.lang.String key, final double value) {
        // SharedPreferences has no double type, so the value is stored as its raw IEEE 754 bits in
        // a long. For example, 1.5 is stored as 0x3FF8000000000000. Read it back only through
        // getDouble.
        return edit.putLong(key, Double.doubleToRawLongBits(value));
    }

    double getDouble(final SharedPreferences prefs, final java.lang.String key, final double defaultValue) {
        // This contains check is what makes defaultValue reachable. The 0 passed to getLong below
        // is never returned, and 0 bits would decode to 0.0 rather than to the default.
        if ( !prefs.contains(key)) {
            return defaultValue;
        }
        // The key must have been written as a long. A value of another type under this key makes
        // getLong throw ClassCastException.
        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }

    /**
     * This shows how many variations (osszesen) are involved and asks for confirmation before the
     * save task is started.
     */
    public void Show_Variaciok_Figyelmeztetes(int osszesen, final ArrayList<String> found_szelveny_list,
                                               final ArrayList<String> hits_stat_szelveny_list,
                                               final int values_are_valid, final int elvett_szam_int, final int talalat_int,
                                               final boolean predict_anyway, final int no_treshold,
                                               final TextView prediction_textview, boolean add_game,
                                               final int start_count_of_games, final double saved_played_szelveny_from_prediction,
                                               final AlertDialog szamtablazat_dialog) {
        // ---------- Dialog UI INIT -----------------
        LayoutInflater inflater = getLayoutInflater();
        final View dialog_view = inflater.inflate(R.layout.figyelmeztetes_variacio, null);

        final CheckBox figyelmeztetes_checkbox = (CheckBox)dialog_view.findViewById(R.id.figyelmeztetes_checkbox);
        TextView szoveg = (TextView)dialog_view.findViewById(R.id.figyelmeztetes_variaciok);

        String message = getString(R.string.osszesen)
        + " " + Integer.toString(osszesen) + ". "
        + getString(R.string.figyelem_variacio_osszesen);

        szoveg.setText(message);

        // BUTTON UI beállítás
        figyelmeztetes_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton view, boolean isChecked) {
                if (isChecked) {
                    // The choice is stored on every toggle, 1 when checked and -1 when unchecked,
                    // not when the dialog closes.
                    check_dialog_warnings(2, true, 1);
                } else {
                    check_dialog_warnings(2, true, -1);
                }
            }
        });

        // ---------- Dialog INIT -----------------
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        dialog.setView(dialog_view);

        // The empty listener is still needed so the builder creates the button. Its click handling
        // is replaced after show().
        dialog.setPositiveButton(R.string.tovabb, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                // csak az override használja aztn tovább!
            }
        });
        dialog.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } });

        final AlertDialog dialog_warning = dialog.create();
        dialog_warning.show();

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog_warning.getWindow().getAttributes());  // <= first
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Fill Parent
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Wrap Content
        wmlp.gravity = Gravity.CENTER;
        wmlp.dimAmount = 0.7f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        dialog_warning.getWindow().setAttributes(wmlp);

        // Only the two buttons can close the warning.
        dialog_warning.setCancelable(false);

        int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog_warning.findViewById(titleDividerId);
        if (titleDivider != null)
            titleDivider.setVisibility(View.GONE); // Removes horizontal line

        // ------------------ //

        Button negativeButton = dialog_warning.getButton(AlertDialog.BUTTON_NEGATIVE);

        negativeButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        negativeButton.setText(R.string.megsem);
        negativeButton.setAllCaps(true);

        negativeButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negativeButton.setBackgroundResource(R.drawable.bg_button_megsem);

        negativeButton.setTextSize(roundview_textsize);
        negativeButton.setGravity(Gravity.CENTER);

        // ------------------ // KÉK POZITÍV BUTTON

        Button positiveButton = dialog_warning.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        positiveButton.setText(R.string.tovabb);
        positiveButton.setAllCaps(true);

        positiveButton.setBackgroundResource(R.drawable.bg_kek_button);
        positiveButton.setTextColor(getResources().getColor(R.color.feher));

        positiveButton.setTextSize(roundview_textsize);
        positiveButton.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negativeButton, positiveButton);

        // Button click workaround, ne zárja azonnal a dialogot
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                    // mentés háttérszálon
                    sql_saving_task = new Sql_save_Task(found_szelveny_list, hits_stat_szelveny_list,
                            values_are_valid, elvett_szam_int, talalat_int,
                            predict_anyway, no_treshold, prediction_textview,
                            false, start_count_of_games,
                            saved_played_szelveny_from_prediction, szamtablazat_dialog);
                    sql_saving_task.execute((Void) null);
                }
            }
        });

        // This replaces the builder's negative listener, which therefore never runs. Cancelling
        // closes the warning without starting the save.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null)
                    dialog_warning.cancel();
            }
        });
    }

}
