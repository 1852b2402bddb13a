package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Activity that collects a search range for the statistics, either as a number of recent draws or
 * as a start and end date, and then runs Sql_kereses_Task.
 */
public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;

    private Sql_kereses_Task Kereses_Task=null;

    /**
     * Draw count for the search. It starts at 50 and keeps the last accepted value, which is also
     * the value passed on in date mode.
     */
    private int huzasok_szama_a_kereseshez=50;

    /**
     * True while the date tab is selected. The positive button reads it to choose which validation
     * to run.
     */
    private boolean kereses_datum_alapjan =false;
    class_stat_tabla_putto stat_rekord=null;
    DatePickerDialog datePickerDialog;

    AlertDialog Idointervallum_dialog=null;
    float roundview_textsize=0.0F;

    /**
     * Builds and shows the range dialog only while no dialog is held in Idointervallum_dialog. If
     * one is held, the arguments are ignored. Every path that closes the dialog sets the field
     * back to null so the next call builds a fresh dialog. A non-empty datum opens the date tab.
     */
    public void Idointervallum_dialog(int kod,int huzasok_szama,String datum) {
        kereses_datum_alapjan =false; //Alapértelmezetten a huzasokszama alapjan kezdjük a keresést..

        if(Idointervallum_dialog==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_set_timeframe, null);
            final TextView text_huzasok_alapjan=(TextView) dialogView.findViewById(R.id.text_huzasok_alapjan);
            final TextView text_datum=(TextView) dialogView.findViewById(R.id.text_datum);
            final EditText huzasok_number = (EditText) dialogView.findViewById(R.id.huzasok_number);
            final EditText start_datum = (EditText) dialogView.findViewById(R.id.start_datum);
            final EditText end_datum = (EditText) dialogView.findViewById(R.id.end_datum);

            final TextView hiba_txt=(TextView) dialogView.findViewById(R.id.hiba_txt);

            // Zero or negative huzasok_szama falls back to the default of 50.
            if(huzasok_szama>0) {
                huzasok_number.setText(Integer.toString(huzasok_szama));
            } else {
                huzasok_number.setText("50");
            }
            huzasok_number.setEnabled(true);
            huzasok_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            huzasok_number.setSingleLine(true);
            huzasok_number.setCursorVisible(true);
            huzasok_number.setFocusable(true);
            huzasok_number.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            huzasok_number.setSelection(huzasok_number.getText().length());
            huzasok_number.requestFocus();

            // Every date field text starts with a space, including these placeholders. The check
            // at 372 compares against " " + the placeholder string, so both sides must keep the
            // same prefix.
            start_datum.setText(" "+getString(R.string.add_kezd_date));
            start_datum.setSingleLine(true);
            start_datum.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

            start_datum.setEnabled(true);
            start_datum.setInputType(InputType.TYPE_CLASS_TEXT);
            start_datum.setSingleLine(true);
            start_datum.setCursorVisible(false);
            // Not focusable, so no keyboard opens. The field is filled only through the date
            // picker in its click listener.
            start_datum.setFocusable(false);



            end_datum.setText(" "+getString(R.string.add_end_date));
             end_datum.setSingleLine(true);
            end_datum.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            end_datum.setEnabled(true);
            end_datum.setInputType(InputType.TYPE_CLASS_TEXT);
            end_datum.setSingleLine(true);
            end_datum.setCursorVisible(false);
            end_datum.setFocusable(false);

            hiba_txt.setText("");
            hiba_txt.setSingleLine(true);
            hiba_txt.setVisibility(View.GONE);

            if(datum.equals("")) {
                kereses_datum_alapjan =false;
                huzasok_number.setVisibility(View.VISIBLE);

                end_datum.setVisibility(View.GONE);
                start_datum.setVisibility(View.GONE);

                text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_kek_button);
                text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.feher));
                text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));

                text_datum.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                text_datum.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                text_datum.setBackgroundResource(R.drawable.bg_button_megsem);

            }else{
                kereses_datum_alapjan =true;
                huzasok_number.setVisibility(View.GONE);
                end_datum.setVisibility(View.VISIBLE);
                start_datum.setVisibility(View.VISIBLE);
                text_datum.setTextColor(getResources().getColor(R.color.feher));
                text_datum.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                text_datum.setBackgroundResource(R.drawable.bg_kek_button);

                text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

                text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_button_megsem);
                // datum has the shape produced at 424, " start end", so split(" ") gives an empty
                // first element. For " 01-02-yyyy 03-04-yyyy" the parts are ["", "01-02-yyyy",
                // "03-04-yyyy"]. At least three parts are needed, or the indexing throws.
                String[] dateBits=datum.split(" ");
                //A szokozzel tagolt stringben az 1. elem a kezdo, a 2. elem a veg datum.
                start_datum.setText(" "+dateBits[1]);
                end_datum.setText(" "+dateBits[2]);
            }

            text_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    huzasok_number.setVisibility(View.GONE);
                    text_datum.setTextColor(getResources().getColor(R.color.feher));
                    text_datum.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    text_datum.setBackgroundResource(R.drawable.bg_kek_button);
                    text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_button_megsem);
                    end_datum.setVisibility(View.VISIBLE);
                    start_datum.setVisibility(View.VISIBLE);
                    kereses_datum_alapjan =true;
                    start_datum.setError(null);
                    end_datum.setError(null);
                    huzasok_number.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                }
            });

            text_huzasok_alapjan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_datum.setVisibility(View.GONE);
                    start_datum.setVisibility(View.GONE);
                    huzasok_number.setVisibility(View.VISIBLE);
                    text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.feher));
                    text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_kek_button);
                    text_datum.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    text_datum.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    text_datum.setBackgroundResource(R.drawable.bg_button_megsem);
                    kereses_datum_alapjan =false;
                    start_datum.setError(null);
                    end_datum.setError(null);
                    huzasok_number.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                }
            });



            start_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_datum.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(aktivity_super_statisztika.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are 0-based. Month index 2 with day 5
                                    // becomes " 05-03-" + year, which matches the "dd-MM-yyyy"
                                    // pattern used to parse it at 389.
                                    monthOfYear++;
                                    String monthword;
                                    String dayword;
                                    //Ketjegyu honap es nap (0X)

                                    if(monthOfYear<10){
                                        monthword="0"+monthOfYear;
                                    }else{
                                        monthword=""+monthOfYear;
                                    }

                                    if(dayOfMonth<10){
                                        dayword="0"+dayOfMonth;
                                    }else{
                                        dayword=""+dayOfMonth;
                                    }

                                    start_datum.setText(" "+dayword+ "-" + (monthword) + "-" + year);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                }
            });

            end_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_datum.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(aktivity_super_statisztika.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                    // Same 0-based month shift and zero padding as the start
                                    // picker, so both fields share one format.
                                    monthOfYear++;
                                    String monthword;
                                    String dayword;
                                    if(monthOfYear<10){
                                        monthword="0"+monthOfYear;
                                    }else{
                                        monthword=""+monthOfYear;
                                    }

                                    if(dayOfMonth<10){
                                        dayword="0"+dayOfMonth;
                                    }else{
                                        dayword=""+dayOfMonth;
                                    }
                                    end_datum.setText(" "+dayword+ "-" + (monthword) + "-" + year);
                            }
                        }, year, month, day);
                    datePickerDialog.show();
                }
            });

            builder.setView(dialogView);
            //A pozitiv gomb kezeloje kesobb kerul beallitasra, hogy a dialog ne zarodjon be hibas bevitelnel.
            builder.setPositiveButton(R.string.kereses, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Cancel must also clear the field, or later calls would find a non-null dialog and
            // show nothing.
            builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Idointervallum_dialog != null) {
                        Idointervallum_dialog.dismiss();
                        Idointervallum_dialog = null;
                    }
                }
            });

            Idointervallum_dialog = builder.create();
            // Back and outside taps cannot close it. Only Cancel or a successful search dismisses
            // the dialog.
            Idointervallum_dialog.setCancelable(false);
            Idointervallum_dialog.setCanceledOnTouchOutside(false);
            Idointervallum_dialog.show();
            // These flags are cleared so the draw-count EditText can take focus and raise the soft
            // keyboard, which the next line requests.
            Idointervallum_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            Idointervallum_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(Idointervallum_dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = .7f;
            Idointervallum_dialog.getWindow().setAttributes(params);


            /************* TITLE DIVIDER OFF *************/
            int dividerId = getResources().getIdentifier( "titleDivider", "id", "android" );
            // getIdentifier returns 0 when the platform has no such id, findViewById then yields
            // null, and the check skips the step.
            View dividerr = Idointervallum_dialog.findViewById( dividerId );
            if(dividerr!=null){dividerr.setVisibility(View.GONE);}
/** Begin Dialog Button modifications*/
            final Button negative
                    = Idointervallum_dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setText(R.string.megsem);
            negative.setAllCaps(true);
            negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            negative.setTextSize(roundview_textsize);
            negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            negative.setBackgroundResource(R.drawable.bg_button_megsem);
            final Button positive
                    = Idointervallum_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setText(R.string.kereses);
            positive.setAllCaps(true);
            positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            positive.setTextSize(roundview_textsize);
            positive.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            positive.setBackgroundResource(R.drawable.bg_ok_button);
            // Both buttons get weight 1 so they split the button row evenly.
            Set_Buttons_Even(negative, positive);

/** End Dialog Button Modifications */


            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!kereses_datum_alapjan) {
                        String huzasok_szama_txt = huzasok_number.getText().toString();

                        int huzasok_szama_szuro_teszt = 0;
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                        // Only while the preference is still unset: entering the configured code
                        // in the draw-count field stores cxxx_enb_upd = 1. The text then still
                        // goes through the numeric checks below.
                        if ((sharedpreferences.getInt("cxxx_enb_upd", -1) == -1)) {
                            if (huzasok_szama_txt.equals("YOUR_UNLOCK_CODE")) {
                                sharedpreferences.edit().putInt("cxxx_enb_upd", 1).apply();
                            }
                        }
                        if (huzasok_szama_txt.equals("")) {
                            huzasok_number.setError(getString(R.string.error_nb_ertek));
                            huzasok_number.requestFocus();
                        } else {
                            try {
                                // The field allows digits only, so a failure here means a value
                                // beyond int range. For "9999999999" the count becomes 200000 and
                                // the "too many draws" message is shown.
                                huzasok_szama_a_kereseshez = Integer.valueOf(huzasok_szama_txt);
                            } catch (NumberFormatException e) {
                                huzasok_szama_a_kereseshez = 200000; //tul nagy ertek, hibauzenetet adunk
                                huzasok_szama_szuro_teszt = 1;

                            }
                            if (huzasok_szama_a_kereseshez > 100000) {
                                huzasok_szama_szuro_teszt = 1;
                            }
                            // Accepted counts are 1 to 99999. Zero shows error_nullas, and counts
                            // over 100000 or unparsable text show sok_huzas.
                            if (huzasok_szama_a_kereseshez > 0 && huzasok_szama_a_kereseshez < 100000) {
                                if (Idointervallum_dialog != null) {
                                    Idointervallum_dialog.dismiss();
                                    Idointervallum_dialog = null;
                                }
                                // From 50000 draws, check_dialog_warnings decides: -1 shows the
                                // warning dialog instead of searching directly.
                                if (huzasok_szama_a_kereseshez >= 50000) {
                                    if (check_dialog_warnings(1, false, 0) == -1) {
                                        //Sok huzas eseten figyelmeztetest jelenitunk meg
                                        Show_Kereses_Figyelmeztetes(huzasok_szama_a_kereseshez, "");
                                    } else {
                                        stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                        stat_rekord.set_datum("");
                                        // Stores the raw field text, so "007" is saved as typed
                                        // while the search uses 7.
                                        SAVE_DRAWS_NUMBER(huzasok_number.getText().toString());
                                        Kereses_Task = new Sql_kereses_Task(null, 0);
                                        Kereses_Task.execute((Void) null);
                                    }
                                } else {
                                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez);
                                    stat_rekord.set_datum("");
                                    SAVE_DRAWS_NUMBER(huzasok_number.getText().toString());
                                    Kereses_Task = new Sql_kereses_Task(null, 0);
                                    Kereses_Task.execute((Void) null);

                                }
                            } else {
                                if (huzasok_szama_szuro_teszt == 0) {
                                    huzasok_number.setError(getString(R.string.error_nullas));
                                } else {
                                    huzasok_number.setError(getString(R.string.sok_huzas));
                                }
                                huzasok_number.requestFocus();
                            }
                        }
                    } else {
                        //Datum alapján keresünk
                        String start_pont = start_datum.getText().toString();
                        String end_pont = end_datum.getText().toString();
                        boolean not_empty = true;
                        // The placeholder still in the field means no date has been picked. Only
                        // the first missing date is reported.
                        if (start_pont.equals(" " + getString(R.string.add_kezd_date))) {
                            hiba_txt.setText(R.string.error_datum_kezdo);
                            start_datum.setError("Nincs kezdo datum megadva");
                            start_datum.requestFocus();
                            hiba_txt.setVisibility(View.VISIBLE);
                            not_empty = false;
                        }
                        if (not_empty == true && end_pont.equals(" " + getString(R.string.add_end_date))) {
                            end_datum.setError("Nincs utolso datum megadva");
                            hiba_txt.setText(R.string.error_datum_utso);
                            end_datum.requestFocus();
                            hiba_txt.setVisibility(View.VISIBLE);
                            not_empty = false;
                        }
                        long amount_days = 0;
                        if (not_empty == true) {

                            // The field texts keep their leading space when parsed with this
                            // pattern.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date d_end = null;
                            try {
                                d_end = sdf.parse(end_pont);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Date d_start = null;
                            try {
                                d_start = sdf.parse(start_pont);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            amount_days = d_end.getTime() - d_start.getTime();
                            // A reversed range is accepted: the difference is taken the other way
                            // and the strings are swapped, so show_intervallum always lists the
                            // earlier date first.
                            if (d_start.after(d_end)) { //if d_start>d_end
                                amount_days = d_start.getTime() - d_end.getTime();
                                String csere = end_pont;
                                end_pont = start_pont;
                                start_pont = csere;
                                //Swap!
                            }
                        }

                        if (not_empty == true) {


                            long timeInMilliseconds = amount_days;
                            // toDays truncates, so a range of 277 days and 23 hours counts as 277.
                            long days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds);


                            if (Idointervallum_dialog != null) {
                                Idointervallum_dialog.dismiss();
                                Idointervallum_dialog = null;
                            }
                            // Both parts carry their leading space, giving " start end". This is
                            // the format the split at 127 expects when the dialog is reopened with
                            // this value.
                            String show_intervallum = start_pont + end_pont;
                            // Ranges of 278 days or more go through the same warning check as
                            // large draw counts. The draw count passed along is whatever
                            // huzasok_szama_a_kereseshez last held.
                            if (days >= 278) {
                                if (check_dialog_warnings(1, false, 0) == -1) {
                                    //Hosszu idointervallum eseten figyelmeztetest jelenitunk meg
                                    Show_Kereses_Figyelmeztetes(huzasok_szama_a_kereseshez, show_intervallum);
                                } else {
                                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                    stat_rekord.set_datum(show_intervallum);
                                    Kereses_Task = new Sql_kereses_Task(null, 0);
                                    Kereses_Task.execute((Void) null);
                                }
                            } else {
                                stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                stat_rekord.set_datum(show_intervallum);
                                Kereses_Task = new Sql_kereses_Task(null, 0);
                                Kereses_Task.execute((Void) null);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Current time as "dd-MM-yyyy HH:mm:ss" in the default time zone and locale.
     */
    public String Get_current_time_LENGYEL(){
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date currentTime = new Date();
        return formatter.format(currentTime);
    }
    /**
     * Gives both buttons weight 1 and full width so they share the row equally. The casts require
     * both buttons to sit in a LinearLayout.
     */
    public void Set_Buttons_Even(Button megsem, Button mentes) {
        LinearLayout.LayoutParams paramsNegative = (LinearLayout.LayoutParams) megsem.getLayoutParams();
        paramsNegative.weight = 1.0f;
        paramsNegative.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsNegative.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams paramsPositive = (LinearLayout.LayoutParams) mentes.getLayoutParams();
        paramsPositive.weight = 1.0f;
        paramsPositive.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsNegative.height = LinearLayout.LayoutParams.WRAP_CONTENT;


        megsem.setLayoutParams(paramsNegative);
        mentes.setLayoutParams(paramsPositive);
    }

    /**
     * One third of the display height in pixels, using integer division. For example, 1920 gives
     * 640.
     */
    public int get_new_display_height(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height/3;
    }

}
