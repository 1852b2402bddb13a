package misalio.obserwatorlotto;

import static android.view.View.GONE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * Statistics activity that also hosts the alert dialog. The fields below hold that dialog's state
 * and stay in use until the dialog is closed with its close button.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    /** Az aktív riasztások száma, a fül feliratában jelenik meg */
    private int aktiv_riasztasok_all = 0;

    /** A riasztás lista magassága, ha sok elem van benne */
    private int new_height = 0;

    /**
     * Only the close button handler resets this flag here.
     */
    private boolean Loading_alerts_ON = false;
    /**
     * While true, the two tab buttons ignore clicks, so two loads never overlap. It is cleared at
     * the end of every onPostExecute and when the dialog is closed.
     */
    private boolean Loading_alerts_ON_loading = false;

    /**
     * Filled together with delete_alerts_buff, one entry per selected alert, so index k in both
     * lists describes the same alert.
     */
    final ArrayList<Integer> update_positions_buff = new ArrayList<>();
    final ArrayList<Integer> delete_alerts_buff = new ArrayList<>();
    private TextView popup_text_riasztasok = null;

    /**
     * Nulled when the dialog closes, so it must be set again before the next load reaches
     * onPostExecute.
     */
    adapter_basic_alert show_alerts_adapter = null;
    adapter_aktiv_alert show_aktiv_alerts_adapter = null;

    /**
     * The *_refresh lists hold the latest results. onPostExecute copies them into alert_lista and
     * aktiv_alert_lista in place.
     */
    ArrayList<alert> alert_lista = new ArrayList<>();
    ArrayList<alert> alert_lista_refresh = new ArrayList<>();
    ArrayList<alert> aktiv_alert_lista = new ArrayList<>();
    ArrayList<alert> aktiv_alert_lista_refresh = new ArrayList<>();

    /**
     * Non-null only while the dialog is open. Null means the next successful load builds the whole
     * dialog again.
     */
    AlertDialog Riasztasok_dialog = null;
    float roundview_textsize = 0, kicsi_Textsize = 0;

    /** Riasztások betöltése és megjelenítése a riasztás dialógusban */
    public class Loading_Alerts_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * True shows the active alerts list, false shows the list of all alerts.
         */
        final boolean show_aktualis_alerts;
        ListView listView;
        ListView listView_aktiv;
        TextView fejlec_header;
        final Button create;
        /**
         * When true, the eles_alert_dialog layout is added on top, both tab buttons are hidden and
         * the window wraps its content width.
         */
        final boolean show_eles_riasztast;
        LinearLayout vertical_linear_tablazat = null;
        class_CustomProgressDialog load_alerts_dialog = null;


        /**
         * Runs for the first load and for every tab switch. The dialog is built only the first
         * time; later runs only swap which list is visible.
         */
        @Override
        protected void onPostExecute(Boolean buff) {

            // The progress dialog is dismissed whatever the result, so a failed load never leaves
            // it on screen.
            if (load_alerts_dialog != null) {
                load_alerts_dialog.dismiss();
                load_alerts_dialog = null;
            }

            // On a false result nothing is built or changed, but the loading flag is still cleared
            // at the end.
            if (buff) {
                if (Riasztasok_dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_super_statisztika.this, AlertDialog.THEME_HOLO_DARK);
                    LinearLayout vertical_linear = new LinearLayout(aktivity_super_statisztika.this);
                    vertical_linear.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    vertical_linear.setOrientation(LinearLayout.VERTICAL);
                    ViewGroup.LayoutParams lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    vertical_linear.setLayoutParams(lay);
                    vertical_linear_tablazat = vertical_linear;

                    /** Layout paraméterei */
                    ViewGroup.LayoutParams orig_lay_paramz = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);

                    /** Állítsuk a fejlécet felkövérre */
                    fejlec_header.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp));
                    fejlec_header.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    fejlec_header.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    fejlec_header.setTextSize(roundview_textsize);
                    fejlec_header.setLayoutParams(orig_lay_paramz);
                    fejlec_header.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
                    fejlec_header.setText(R.string.no_alerts);
                    fejlec_header.setVisibility(GONE);
                    fejlec_header.setAllCaps(true);

                    /** 2 gomb: bal oldalt az aktív, jobb oldalt az összes riasztás */
                    LinearLayout vertical_linear_2 = new LinearLayout(aktivity_super_statisztika.this);
                    ViewGroup.LayoutParams lay2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                    ((LinearLayout.LayoutParams) lay2).setMargins(0, 0, 0, 0);
                    vertical_linear_2.setOrientation(LinearLayout.HORIZONTAL);
                    ((LinearLayout.LayoutParams) lay2).gravity = Gravity.LEFT;
                    vertical_linear_2.setLayoutParams(lay2);

                    final TextView popup_text = new TextView(aktivity_super_statisztika.this);
                    final TextView popup_text2 = new TextView(aktivity_super_statisztika.this);
                    // Kept so later loads can rewrite the active count on this tab, even from a
                    // new task instance.
                    popup_text_riasztasok = popup_text;

                    /** A két gomb közös paraméterei */
                    LinearLayout.LayoutParams orig_lay_roundview = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (float) 0.5);
                    /** Fő felső nézet paraméterei */
                    popup_text.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
                    popup_text.setLayoutParams(orig_lay_roundview);
                    popup_text.setText(getString(R.string.aktiv_riasztas)+" (0)");
                    popup_text.setAllCaps(true);
                    popup_text.setTextSize(kicsi_Textsize);
                    popup_text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    popup_text.setTextColor(getResources().getColor(R.color.feher));
                    popup_text.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    popup_text.setBackgroundResource(R.drawable.bg_kek_button);

                    /** Info nézet 2 paraméterei */
                    popup_text2.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
                    popup_text2.setLayoutParams(orig_lay_roundview);
                    popup_text2.setText(getString(R.string.joker_szo)+" "+getString(R.string.riasztasok));
                    popup_text2.setAllCaps(true);
                    popup_text2.setBackgroundResource(R.drawable.bg_button_megsem);
                    popup_text2.setTextColor(getResources().getColor(R.color.bg_msg_from));
                    popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    popup_text2.setTextSize(kicsi_Textsize);
                    popup_text2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                    vertical_linear_2.addView(popup_text);
                    vertical_linear_2.addView(popup_text2);

                    /** A játékhoz kapcsolódó riasztás */
                    if (show_eles_riasztast) {
                        vertical_linear.addView(getLayoutInflater().inflate(R.layout.eles_alert_dialog, null));
                    }
                    /** A 2 gomb layoutja */
                    vertical_linear.addView(vertical_linear_2);
                    /** Fejléc beállítása */
                    vertical_linear.addView(fejlec_header);

                    /** Éles riasztásnál ne legyen 2 gomb a tetején */
                    if (show_eles_riasztast) {
                        // Replacing the layout params here takes back the 0.5 weight even though
                        // the view is gone.
                        popup_text2.setVisibility(GONE);
                        popup_text.setVisibility(GONE);
                        LinearLayout.LayoutParams orig_lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                        popup_text.setLayoutParams(orig_lay);

                    }

                    /** A custom layout nézet hozzáadása */
                    LinearLayout vertical_linear_listus = new LinearLayout(aktivity_super_statisztika.this);
                    vertical_linear_listus.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
                    params2.gravity = Gravity.CENTER;
                    vertical_linear_listus.setLayoutParams(params2);
                    vertical_linear.addView(vertical_linear_listus);

                    builder.setView(vertical_linear);

                    // Left empty on purpose. The real handler is set directly on the button after
                    // show(), which stops the dialog from closing itself on delete.
                    builder.setPositiveButton(R.string.torles, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    builder.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            /** Bezáráskor a riasztás ablak bezárása és az állapot nullázása */
                            if (Riasztasok_dialog != null) {
                                Riasztasok_dialog.dismiss();
                                Riasztasok_dialog = null;
                                show_alerts_adapter = null;
                                Loading_alerts_ON = false;
                                Loading_alerts_ON_loading = false;
                                popup_text_riasztasok = null;
                                SharedPreferences preferences = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                                preferences.edit().putInt("database_aktiv_alerts_show", 0).apply();
                            }
                        }
                    });


                    Riasztasok_dialog = builder.create();
                    // Back press and outside touches are blocked, so the reset in the close
                    // handler cannot be skipped.
                    Riasztasok_dialog.setCancelable(false);
                    Riasztasok_dialog.setCanceledOnTouchOutside(false);

                    Riasztasok_dialog.show();

                    // Set after show(). The current window attributes are copied first so only
                    // width, height, gravity and dim change.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(Riasztasok_dialog.getWindow().getAttributes());
                    if (show_eles_riasztast) {
                        layoutParams.width = LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.width = LayoutParams.MATCH_PARENT;
                    }
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.dimAmount = 0.7f;
                    Riasztasok_dialog.getWindow().setAttributes(layoutParams);

                    /** A cím alatti elválasztó elrejtése */
                    int dividerId = getResources().getIdentifier( "titleDivider", "id", "android" );
                    View divider = Riasztasok_dialog.findViewById(dividerId);
                    if (divider != null) {
                        divider.setVisibility(GONE);
                    }


                    /** Negative button */
                    Button buttonNegative = Riasztasok_dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    buttonNegative.setText(R.string.bezar);
                    buttonNegative.setAllCaps(true);
                    buttonNegative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    buttonNegative.setTextSize(roundview_textsize);
                    buttonNegative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    buttonNegative.setBackgroundResource(R.drawable.bg_button_megsem);

                    /** PositiveButton */
                    final Button buttonPositive = Riasztasok_dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    buttonPositive.setText(R.string.torles);
                    buttonPositive.setAllCaps(true);
                    buttonPositive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    buttonPositive.setTextSize(roundview_textsize);
                    buttonPositive.setBackgroundColor(getResources().getColor(R.color.pastel_piros));
                    buttonPositive.setTextColor(getResources().getColor(R.color.feher));
                    // Delete stays hidden until the all-alerts list is shown. The active tab hides
                    // it again.
                    buttonPositive.setVisibility(GONE);


                    Set_Buttons_Even(buttonNegative, buttonPositive);

                    buttonPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            /** Kijelölt elemek törlése */
                            ArrayList<Integer> buff;
                            alert_lista_refresh.clear();
                            // These are positions in alert_lista, compared with index i below. The
                            // selection must therefore be read before alert_lista changes.
                            buff = show_alerts_adapter.get_kivalasztottak();

                            boolean source_needs_delete = false;
                            update_positions_buff.clear();
                            delete_alerts_buff.clear();
                            for (int i=0; i < alert_lista.size(); i++) {
                                boolean modified = false;

                                alert aktualis = alert_lista.get(i);
                                int this_alert_ID = aktualis.get_alert_ID();
                                int this_position_changed = aktualis.get_position();

                                // Each matching position adds the alert's ID and position to the
                                // buffers. Unselected alerts are kept, in their order, in
                                // alert_lista_refresh.
                                for (int j = 0; j < buff.size(); j++) {
                                    if (buff.get(j) == i) {
                                        delete_alerts_buff.add(this_alert_ID);
                                        update_positions_buff.add(this_position_changed);
                                        source_needs_delete = true;
                                        modified = true;
                                    }


                                }

                                if (!modified) {
                                    alert_lista_refresh.add(aktualis);
                                }
                            }

                            // The delete buffers are complete before the background task starts.
                            if (source_needs_delete == true) {
                                /** A kijelölt riasztások törlése a háttérben */
                                new Delete_Riasztast_AsyncTask().execute();

                                // The selection is cleared before the list shrinks, because the
                                // stored positions refer to the old list.
                                show_alerts_adapter.clear_kivalasztottak();

                                alert_lista.clear();
                                alert_lista.addAll(alert_lista_refresh);

                                show_alerts_adapter.notifyDataSetChanged();

                                // With 3 or fewer items left, the list goes back to wrap_content
                                // instead of the fixed new_height.
                                if (alert_lista_refresh.size() <= 3) {
                                    LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                    listView.setLayoutParams(changedParams);
                                }
                                // An empty list shows the "no alerts" header and hides delete,
                                // since nothing is left to select.
                                if (alert_lista_refresh.size() == 0) {
                                    fejlec_header.setVisibility(View.VISIBLE);
                                    buttonPositive.setVisibility(GONE);
                                } else {
                                    fejlec_header.setVisibility(GONE);
                                }
                                listView.invalidateViews();
                            } else {
                                Show_Custom_Toast(getString(R.string.valassz_ki_vmit), false);
                            }
                        }
                    });

                    popup_text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignored while a load is running. The flag is cleared again at the
                            // end of onPostExecute.
                            if (Loading_alerts_ON_loading == false) {
                                Loading_Alerts_AsyncTask loading_Alerts_asyncTask = new Loading_Alerts_AsyncTask(false, listView, listView_aktiv, fejlec_header, buttonPositive, false);
                                loading_Alerts_asyncTask.execute();

                                popup_text2.setTextColor(getResources().getColor(R.color.feher));
                                popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                                popup_text2.setBackgroundResource(R.drawable.bg_kek_button);

                                popup_text.setTextColor(getResources().getColor(R.color.bg_msg_from));
                                popup_text.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                popup_text.setBackgroundResource(R.drawable.bg_button_megsem);
                            }
                        }
                    });

                    popup_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Loading_alerts_ON_loading == false) {
                                popup_text.setTextColor(getResources().getColor(R.color.feher));
                                popup_text.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                                popup_text.setBackgroundResource(R.drawable.bg_kek_button);

                                popup_text2.setTextColor(getResources().getColor(R.color.bg_msg_from));
                                popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                popup_text2.setBackgroundResource(R.drawable.bg_button_megsem);

                                // Delete works only on alert_lista, so it is hidden on the active
                                // tab.
                                buttonPositive.setVisibility(GONE);

                                Loading_Alerts_AsyncTask loading_Alerts_asyncTask = new Loading_Alerts_AsyncTask(true, listView, listView_aktiv, fejlec_header, buttonPositive, false);
                                loading_Alerts_asyncTask.execute();
                            }
                        }
                    });
                    // Both lists are added once, below the header, and only their visibility
                    // changes afterwards.
                    vertical_linear_tablazat.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    vertical_linear_tablazat.addView(listView_aktiv, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }

                /** A megfelelő lista megjelenítése, a másik elrejtése */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        /** Az összes riasztás listája */
                        if (show_aktualis_alerts == false) {
                            alert_lista.clear();
                            alert_lista.addAll(alert_lista_refresh);

                            show_alerts_adapter.notifyDataSetChanged();

                            listView.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) listView.getLayoutParams();
                            param4.gravity = Gravity.CENTER;
                            listView.setLayoutParams(param4);
                            LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            changedParams.gravity = Gravity.CENTER;
                            // Fixed height only above 3 items. For example, 3 alerts wrap their
                            // content, while 4 alerts use new_height and scroll.
                            if (alert_lista_refresh.size() > 3) {
                                changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, new_height);
                            }
                            // With no alerts, the "no alerts" header is shown and create is
                            // hidden.
                            if (alert_lista_refresh.size() == 0) {
                                fejlec_header.setVisibility(View.VISIBLE);
                                TextView ikon_diagram = (TextView) findViewById(R.id.riasztasok_ikon);
                                create.setVisibility(GONE);
                            } else {
                                fejlec_header.setVisibility(GONE);
                                create.setVisibility(View.VISIBLE);
                            }
                            listView.setLayoutParams(changedParams);
                            listView.invalidateViews();
                            listView.setVisibility(View.VISIBLE);
                            listView_aktiv.setVisibility(GONE);
                        } else {
                            /** Az aktív riasztások listája */

                            if (create != null) {
                                create.setVisibility(GONE);
                            }

                            aktiv_alert_lista.clear();

                            aktiv_alert_lista.addAll(aktiv_alert_lista_refresh);
                            show_aktiv_alerts_adapter.notifyDataSetChanged();

                            listView_aktiv.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) listView_aktiv.getLayoutParams();
                            param4.gravity = Gravity.CENTER;
                            listView_aktiv.setLayoutParams(param4);
                            LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            changedParams.gravity = Gravity.CENTER;

                            // The active list uses a different threshold. For example, 4 alerts
                            // wrap their content, while 5 alerts use new_height.
                            if (aktiv_alert_lista_refresh.size() >= 5) {
                                changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, new_height);
                            }


                            if (aktiv_alert_lista_refresh.size() == 0) {
                                fejlec_header.setVisibility(View.VISIBLE);
                            } else {
                                fejlec_header.setVisibility(GONE);
                            }
                            listView_aktiv.setLayoutParams(changedParams);
                            listView_aktiv.invalidateViews();
                            listView_aktiv.setVisibility(View.VISIBLE);
                            listView.setVisibility(GONE);
                            // Null after the dialog has been closed. The label shows
                            // aktiv_riasztasok_all, not the list size, for example "(3)".
                            if (popup_text_riasztasok != null) {
                                popup_text_riasztasok.setText(getString(R.string.aktiv_riasztas)+" ("+Integer.toString(aktiv_riasztasok_all)+")");
                            }
                        }

                    }
                });
            }

            // Cleared on every path, including a failed load, so the tab buttons respond again.
            Loading_alerts_ON_loading = false;
        }
    }
}
