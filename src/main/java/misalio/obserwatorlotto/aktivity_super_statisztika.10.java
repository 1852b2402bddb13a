package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;

    public static int click_data_from_stat_adapter_position = -1;

    int riasztasok_beallitva_all = 0;
    /**
     * Overwritten with the chosen percentage each time an alert is confirmed.
     */
    private int huzasok_szama_a_kereseshez = 50;
    private int a_8_bol_x = 5;
    private int a_8_top_tipus = 0;

    private boolean delete_riasztast_dialog_on = false;
    private boolean adding_riasztast_dialog_on = false;
    private boolean seekbar_huzasok_szama_changed = false;

    /**
     * Filled only by the delete dialog, one entry per confirmed deletion.
     */
    final ArrayList<Integer> update_positions_buff = new ArrayList<>();
    final ArrayList<Integer> delete_alerts_buff = new ArrayList<>();

    private Save_Riasztast_Task saving_riasztast = null;

    class_CustomProgressDialog dialog = null;

    float roundview_textsize = 0.0f;

    //metódus a "Túl sok variáció figyelmeztetés" dialog kezeléséhez
    public void Show_Tul_Sok_Variacio_Figyelmeztetes(int ertek) {

        View alertLayout = getLayoutInflater().inflate(R.layout.figyelmeztetes_variacio, null);
        final CheckBox checkBox = alertLayout.findViewById(R.id.figyelmeztetes_checkbox);
        // The "don't show again" checkbox, its text and the extra minutes line are hidden, so this
        // warning has only a close button.
        checkBox.setVisibility(View.GONE);
        final TextView tul_sok_variacio = alertLayout.findViewById(R.id.figyelmeztetes_variaciok);
        final TextView tobb_perc_nincs_megallitva = alertLayout.findViewById(R.id.figyelmeztetes_tobb_perc);
        final TextView show_dont_alert_again_text = alertLayout.findViewById(R.id.figyelmeztetes_checkbox_text);
        show_dont_alert_again_text.setVisibility(View.GONE);
        tobb_perc_nincs_megallitva.setVisibility(View.GONE);
        show_dont_alert_again_text.setVisibility(View.GONE);
        //meghivjuk a formáző metódust
        tul_sok_variacio.setText(getString(R.string.osszesen) + " " + getFormatedAmountInteger(ertek) + ". " + getString(R.string.figyelem_tulsok_variacio));
        final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setView(alertLayout);
        alert.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //Megjelenítjük az jól formázott figyelmeztető dialogot
        final AlertDialog dialog_warning = alert.create();
        dialog_warning.show();
        //szélesség állítása
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        // Window attributes are copied after show(), so only width, height, gravity and dim are
        // changed and the rest keep their themed values.
        layoutParams.copyFrom(dialog_warning.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        dialog_warning.getWindow().setAttributes(layoutParams);
        // Back press and outside touches no longer close the dialog; only the button does.
        dialog_warning.setCancelable(false);
        //a cím elválasztó vonalának eltüntetése
        View divider = dialog_warning.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        //gombvezérlés beállítása
        final Button neutralButton = dialog_warning.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        neutralButton.setText(R.string.bezar);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                }
            }
        });
    }


    //Számok formázott átalakítása metódus
    private String getFormatedAmountInteger(int osszeg) {
        // Locale.US fixes comma grouping regardless of device locale, e.g. 1234567 becomes
        // "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(osszeg);
    }

    private String getFormatedAmount(Double osszeg) {
        return NumberFormat.getNumberInstance(Locale.US).format(osszeg);
    }

    // Sikertelen értelmezés esetén a bemeneti dátumot adja vissza változatlanul
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        Date parsed = null;
        String outputDate = inputDate;

        // New formatter instances on every call, because SimpleDateFormat keeps parsing state and
        // is not safe to share across threads from a static method.
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            // parse reads from the start of the string and ignores trailing text; a string it
            // cannot parse keeps outputDate as the input.
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);
        } catch (ParseException e) {
        }
        return outputDate;

    }

    public void Show_Hibauzenet(String datum_2) {

        // datum_2 is expected as year-month-day and is shown as day-month-year; any other form is
        // shown as given.
        String datum_regi = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", datum_2);
        View alertLayout = getLayoutInflater().inflate(R.layout.hibauzenet_dialog, null);
        final TextView hiba_title = alertLayout.findViewById(R.id.hiba_title);
        hiba_title.setText(getString(R.string.keresett_datum) + "  " + datum_regi);
        final TextView hiba_text = alertLayout.findViewById(R.id.hiba_text);
        hiba_text.setText(getString(R.string.hiba_nincs_datum));
        final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        alert.setView(alertLayout);
        final AlertDialog dialog_hibauzenet = alert.create();
        dialog_hibauzenet.show();
        dialog_hibauzenet.setCancelable(false);
        View divider = dialog_hibauzenet.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        final Button neutralButton = dialog_hibauzenet.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        //bezár gomb
        neutralButton.setText(R.string.bezar);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_hibauzenet != null) {
                    dialog_hibauzenet.cancel();
                }
            }
        });
    }

    //Riasztás törlésére szolgáló metódus
    public void Show_Delete_Riasztast_Dialog(final int huzas_szama_utoljarol, final int lottofajtak_osszege, final int alert_DataBaseID, boolean without_data, final int alert_ID, String waiting_text) {

        View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
        TextView alert_text = alertLayout.findViewById(R.id.riasztas_oka);
        TextView valoszinuseg_text = alertLayout.findViewById(R.id.valoszinuseg_erteke);
        LinearLayout szamsor = alertLayout.findViewById(R.id.szamsor_linear);
        SeekBar seekbar = alertLayout.findViewById(R.id.seekbar_1);
        // The seekbar is hidden here and only its range is set, 0 to 99.
        seekbar.setVisibility(View.GONE);
        seekbar.setMax(99);

        AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setView(alertLayout);

        // With without_data only a cancel button and the "already deleted" text are shown, and
        // Show_Alert is not called.
        if (!without_data) {

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete_riasztast_dialog_on = false;
                }
            });

            alert.setPositiveButton(R.string.torles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    delete_riasztast_dialog_on = false;
                }
            });
        } else {

            TextView alert_interval = alertLayout.findViewById(R.id.riasztas_kerdes);
            LinearLayout szamsor_layout = alertLayout.findViewById(R.id.riasztas_tablazat);
            View vonal_1 = alertLayout.findViewById(R.id.vonal_1);
            View vonal_2 = alertLayout.findViewById(R.id.vonal_2);
            vonal_1.setVisibility(View.GONE);
            vonal_2.setVisibility(View.GONE);
            alert_text.setVisibility(View.GONE);
            szamsor_layout.setVisibility(View.GONE);
            alert_interval.setText(R.string.already_deleted);
            alert_interval.setAllCaps(true);

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete_riasztast_dialog_on = false;
                }
            });
        }

        final AlertDialog dialog_alert_ertesites = alert.create();
        dialog_alert_ertesites.show();

        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog_alert_ertesites.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        dialog_alert_ertesites.getWindow().setAttributes(layoutParams);
        dialog_alert_ertesites.setCancelable(false);
        View divider = dialog_alert_ertesites.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        final Button neutralButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        //megsem gomb
        neutralButton.setText(R.string.megsem);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);

        // Like the other dialogs, this listener replaces the builder's, so it must clear
        // delete_riasztast_dialog_on itself.
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_alert_ertesites != null) {
                    dialog_alert_ertesites.cancel();
                }
                delete_riasztast_dialog_on = false;
            }
        });

        // Only the dialog with data has a positive button; with without_data
        // getButton(BUTTON_POSITIVE) would return null.
        if (!without_data) {

            final Button okayButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_POSITIVE);
            okayButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            okayButton.setText(R.string.torles);
            okayButton.setAllCaps(true);
            okayButton.setBackgroundColor(getResources().getColor(R.color.pastel_piros));
            okayButton.setTextColor(getResources().getColor(R.color.feher));
            okayButton.setTextSize(roundview_textsize);
            okayButton.setGravity(Gravity.CENTER);

            Set_Buttons_Even(neutralButton, okayButton);

            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog_alert_ertesites != null) {
                        dialog_alert_ertesites.cancel();
                    }
                    delete_riasztast_dialog_on = false;
                    // Both buffers grow together, so the alert ID and the adapter position at the
                    // same index belong to the same deletion.
                    delete_alerts_buff.add(alert_ID);
                    // click_data_from_stat_adapter_position is static and is -1 until a position
                    // has been stored.
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    // The buffers are filled before the task is started.
                    new Delete_Riasztast_AsyncTask().execute();
                }
            });

            Show_Alert(waiting_text, huzas_szama_utoljarol, lottofajtak_osszege, alert_DataBaseID, alert_text, valoszinuseg_text, szamsor);
        }
    }

    //Riasztás beállítására szolgáló metódus
    public void Show_Adding_Riasztast_Dialog(final int huzasok_szama, String szoveg, final int lottofajtak_osszege, int utoljara_nyeroszama) {

        // mContext must be set before this is called.
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        // A missing "alerts_number" reads as -1 and is treated as zero alerts set.
        riasztasok_beallitva_all = sharedPref.getInt("alerts_number", -1);
        int pdd_szam = sharedPref.getInt("pdd", -1);
        if (riasztasok_beallitva_all == -1) {
            riasztasok_beallitva_all = 0;
        }
        // Without pdd equal to 1, at most three alerts can be added: with 2 already set the dialog
        // opens, with 3 Show_Buy_Pro runs instead.
        boolean at_least_one_alert_to_set = riasztasok_beallitva_all < 3;
        boolean pdd_true = pdd_szam == 1;

        // A pdd value of 1 lifts the three-alert limit.
        if (pdd_true || at_least_one_alert_to_set) {

            adding_riasztast_dialog_on = true;

            View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
            ImageView icon = alertLayout.findViewById(R.id.riasztasok_ikon);
            TextView riasztas_oka = alertLayout.findViewById(R.id.riasztas_oka);
            final TextView valoszinuseg_erteke = alertLayout.findViewById(R.id.valoszinuseg_erteke);
            LinearLayout szamsor = alertLayout.findViewById(R.id.szamsor_linear);
            final TextView riasztas_kerdes = alertLayout.findViewById(R.id.riasztas_kerdes);
            View vonal_2 = alertLayout.findViewById(R.id.vonal_2);
            final SeekBar seekbar = alertLayout.findViewById(R.id.seekbar_1);
            seekbar.setMax(99);

            // tipus is read once when the dialog opens and is only used for Show_Alert; the save
            // task reads a_8_top_tipus at click time.
            int tipus = a_8_top_tipus;
            // Reset on every opening so a previous dialog's state is not carried into the new save
            // task.
            seekbar_huzasok_szama_changed = false;
            riasztas_kerdes.setVisibility(View.GONE);
            vonal_2.setVisibility(View.GONE);
            icon.setBackgroundResource(getResources().getIdentifier("riaszt_light", "drawable", getPackageName()));

            final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);

            alert.setView(alertLayout);

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    adding_riasztast_dialog_on = false;
                }
            });

            alert.setPositiveButton(R.string.beallit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    adding_riasztast_dialog_on = false;
                }
            });

            final AlertDialog dialog_alert_ertesites = alert.create();
            dialog_alert_ertesites.show();
            //szélesség állítása
            android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog_alert_ertesites.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.7f;
            dialog_alert_ertesites.getWindow().setAttributes(layoutParams);
            dialog_alert_ertesites.setCancelable(false);
            View divider = dialog_alert_ertesites.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }

            final Button neutralButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_NEGATIVE);
            neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            neutralButton.setText(R.string.megsem);
            neutralButton.setAllCaps(true);
            neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
            neutralButton.setTextSize(roundview_textsize);
            neutralButton.setGravity(Gravity.CENTER);

            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog_alert_ertesites != null) {
                        dialog_alert_ertesites.cancel();
                    }
                    adding_riasztast_dialog_on = false;
                }
            });

            final Button okayButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_POSITIVE);
            okayButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            okayButton.setText(R.string.beallit);
            okayButton.setAllCaps(true);
            okayButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            okayButton.setBackgroundResource(R.drawable.bg_ok_button);
            okayButton.setTextSize(roundview_textsize);
            okayButton.setGravity(Gravity.CENTER);

            Set_Buttons_Even(neutralButton, okayButton);

            // Replacing the button's click listener after show() means the builder listener above
            // is not called and the dialog is not dismissed automatically; this handler alone
            // closes it, so a non-positive value keeps the dialog open with the error shown.
            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The percentage is read back from the label rather than the seekbar, so the
                    // label must start with an integer followed by "%", e.g. "80%" splits to "80".
                    String valoszinuseg_speci = valoszinuseg_erteke.getText().toString();
                    String[] datas = valoszinuseg_speci.split("%");
                    huzasok_szama_a_kereseshez = Integer.valueOf(datas[0]);
                    // Zero or less shows the error line and both dividers without closing the
                    // dialog.
                    if (huzasok_szama_a_kereseshez > 0) {
                        // Rounds the share of lottofajtak_osszege picked on the seekbar, e.g. 250
                        // / 100 * 80 = 200, and 7 / 100 * 50 = 3.5 rounds to 4.
                        int lottofajtak_mintegy_szama = Math.round((((float) lottofajtak_osszege / 100f) * (float) huzasok_szama_a_kereseshez));
                        if (dialog_alert_ertesites != null) {
                            dialog_alert_ertesites.dismiss();
                        }
                        //ITT saving thread és háttérben mentés
                        saving_riasztast = new Save_Riasztast_Task(huzasok_szama, lottofajtak_mintegy_szama, a_8_top_tipus, a_8_bol_x, huzasok_szama_a_kereseshez, szoveg, lottofajtak_osszege, seekbar_huzasok_szama_changed, utoljara_nyeroszama);
                        saving_riasztast.execute((Void) null);
                        adding_riasztast_dialog_on = false;
                        // The counter is raised and saved as soon as the save task is started, not
                        // when it finishes, so a fourth attempt is already blocked.
                        riasztasok_beallitva_all++;
                        sharedPref.edit().putInt("alerts_number", riasztasok_beallitva_all).apply();

                    } else {
                        riasztas_kerdes.setText(R.string.error_nullanal_nagyobbat);
                        riasztas_kerdes.setVisibility(View.VISIBLE);
                        vonal_2.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The 80 matches the seekbar's starting progress set at the end of this method.
            Show_Alert(szoveg, huzasok_szama, 80, tipus, riasztas_oka, valoszinuseg_erteke, szamsor);

            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                int seekBarProgress = 0;

                // a legkisebb megengedett érték 1%
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 is pushed back to 1; setProgress re-enters this callback with 1,
                    // which then writes "1%", so the label always shows 1 to 99.
                    if (progress < 1) {
                        seekBar.setProgress(1);
                        seekBarProgress = 1;
                    } else {
                        seekBarProgress = progress;
                        valoszinuseg_erteke.setText(seekBarProgress + "%");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    valoszinuseg_erteke.setText(seekBarProgress + "%");
                }
            });
            // Set after the listener is attached, so the callback writes the starting "80%" into
            // the label that the positive button later parses.
            seekbar.setProgress(80);
        }
        else
        {
            Show_Buy_Pro();
        }
    }
}
