package misalio.obserwatorlotto;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener
{
    private int new_height=0;
    float roundview_textsize=0;
    float tablazat_focim_Textsize=0;
    float tablazat_Textsize=0;
    private LinearLayout show_top_dialog_fejlec_layout=null;
    private TextView show_top_fejlec_txt=null;
    final ArrayList<Integer> top20_elofordult=new ArrayList<>();
    final ArrayList<Integer> top_10_elofordult=new ArrayList<>();
    final ArrayList<Integer> top_10_utoljara=new ArrayList<>();
    final ArrayList<Integer> top_10_max=new ArrayList<>();
    private int a_8_top_tipus=0;
    class_CustomProgressDialog rendezes_dialog=null;
    /**
     * Loads the top-numbers view off the UI thread, then shows it. With top_show_first_start true,
     * onPostExecute builds the whole dialog. With it false, it only refreshes an existing list,
     * chosen by ezt_mutasd (1, 2 or 3). The StaticFieldLeak warning is suppressed because this
     * inner class holds a reference to the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class Show_Topszamokat_AsyncTask extends AsyncTask<Void, Void, Boolean>
    {
        final boolean top_show_first_start;
        final int ezt_mutasd;
        final adapter_topszamok top_adapter;
        final ArrayList<class_topszamok> top_eredmeny;

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Boolean ad)
        {
            // The progress dialog is dismissed first on both paths, including the refresh-only
            // path.
            rendezes_dialog.dismiss();
            if (top_show_first_start)
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(aktivity_super_statisztika.this,AlertDialog.THEME_HOLO_DARK);
                LinearLayout minden_layout=new LinearLayout(aktivity_super_statisztika.this);
                show_top_dialog_fejlec_layout=new LinearLayout(aktivity_super_statisztika.this);
                minden_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                minden_layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams paramsLinearLayoutAszamokResCors = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                minden_layout.setLayoutParams(paramsLinearLayoutAszamokResCors);
                show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                show_top_dialog_fejlec_layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams paramsLinearLayoutAszamokResCors2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                show_top_dialog_fejlec_layout.setLayoutParams(paramsLinearLayoutAszamokResCors2);
                //X
                TextView xszoveg = new TextView(aktivity_super_statisztika.this);
                xszoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp),getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
                // 0x05 is Gravity.RIGHT, which keeps the close "X" at the right edge of the custom
                // title.
                xszoveg.setGravity(0x05);
                xszoveg.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                xszoveg.setText("X");
                xszoveg.setTextSize(tablazat_focim_Textsize);
                LinearLayout.LayoutParams paramsxszoveg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsxszoveg.gravity=0x05;
                xszoveg.setLayoutParams(paramsxszoveg);
                show_top_dialog_fejlec_layout.addView(xszoveg);
                // Weight 1 with MATCH_PARENT; the same params object is shared by the heading and
                // the joker line below it.
                final LinearLayout.LayoutParams paramsnyemi = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                // /Páros, paratlan, 0-3, 4-6, 7-9 /
                TextView nyemispaceszovegfelu = new TextView(aktivity_super_statisztika.this);
                nyemispaceszovegfelu.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                nyemispaceszovegfelu.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                nyemispaceszovegfelu.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                nyemispaceszovegfelu.setTextSize(tablazat_Textsize);
                nyemispaceszovegfelu.setLayoutParams(paramsnyemi);
                nyemispaceszovegfelu.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                String szoveg="";
                // a_8_top_tipus picks the heading: 95 even, 96 odd, 97 to 99 the digit ranges 0-3,
                // 4-6 and 7-9. Any other value leaves the heading empty. Only one branch can
                // match, so the += never adds to an earlier text.
                if (a_8_top_tipus==95)
                {
                    szoveg=getString(R.string.paros_szamok)+" ";
                }
                if (a_8_top_tipus==96)
                {
                    szoveg+=getString(R.string.paratlan_szamok)+" ";
                }
                if (a_8_top_tipus==97)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 0 - 3 ";
                }
                if (a_8_top_tipus==98)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 4 - 6 ";
                }
                if (a_8_top_tipus==99)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 7 - 9 ";
                }
                nyemispaceszovegfelu.setText(szoveg);
                nyemispaceszovegfelu.setAllCaps(true);
                show_top_dialog_fejlec_layout.addView(nyemispaceszovegfelu);
                //joker
                TextView jokerszoveg = new TextView(aktivity_super_statisztika.this);
                jokerszoveg.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                jokerszoveg.setTextSize(roundview_textsize);
                jokerszoveg.setLayoutParams(paramsnyemi);
                jokerszoveg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                jokerszoveg.setText(R.string.ennyibol_joker);
                show_top_dialog_fejlec_layout.addView(jokerszoveg);
                // Kept in a field so code outside this method can change the header text. Each
                // first-start dialog overwrites the field.
                show_top_fejlec_txt = new TextView(aktivity_super_statisztika.this);
                show_top_fejlec_txt.setText(getString(R.string.elofordulas_alapjan));
                show_top_fejlec_txt.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp),0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                show_top_fejlec_txt.setGravity(Gravity.CENTER);
                show_top_fejlec_txt.setTextSize(tablazat_focim_Textsize);
                show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                show_top_fejlec_txt.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                show_top_fejlec_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                LinearLayout.LayoutParams params_show_top = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                show_top_fejlec_txt.setLayoutParams(params_show_top);
                minden_layout.addView(show_top_fejlec_txt);
                // The display-based height is computed once and cached. Every later dialog reuses
                // the first value as long as it is not 0.
                if (new_height==0)
                {
                    new_height=(get_new_display_height());
                }
                ListView  a2_szamok_lista = new ListView (aktivity_super_statisztika.this);
                ///ha 10-nél kevesebb szám van, wrap_content a magasság, különben rögzített magasságú és görgethető

                if (top20_elofordult.size()<10)
                {
                    minden_layout.addView(a2_szamok_lista,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                else
                {
                    minden_layout.addView(a2_szamok_lista,LinearLayout.LayoutParams.MATCH_PARENT,new_height);
                }
                final ArrayList<class_topszamok> topszamok_eredmeny_listview=new ArrayList<>();
                final adapter_topszamok topszamok_eredmeny=new adapter_topszamok(aktivity_super_statisztika.this,topszamok_eredmeny_listview);
                a2_szamok_lista.setAdapter(topszamok_eredmeny);
                Change_szempont(getString(R.string.leggyakrabban_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_elofordult);
                // All three buttons are given a text here so the dialog shows them. Their real
                // behaviour is attached after show().
                dialog.setPositiveButton(R.string.leggyakrabban_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setNegativeButton(R.string.legutoljara_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setNeutralButton(R.string.leghamarabb_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setCustomTitle(show_top_dialog_fejlec_layout);
                dialog.setView(minden_layout);
                final AlertDialog new_dialog=dialog.create();
                new_dialog.show();
                // With small text sizes (below 13) the dialog is widened to the full screen width,
                // centred, and the background behind it dimmed to 0.7.
                if (roundview_textsize<13)
                {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(new_dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.dimAmount= 0.7f;
                    new_dialog.getWindow().setAttributes(layoutParams);

                }
                // Clearing these two flags lets the dialog window take input focus. The next line
                // then asks for the soft keyboard to be visible when it opens.
                new_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                new_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // getButton only returns the dialog's buttons after show(), so all button setup
                // has to stay below new_dialog.show(). The labels set here replace the builder's
                // texts. Positive ends up showing leghamarabb and loads top_10_max (3). Negative
                // shows leggyakrabban and loads top_10_elofordult (1). Neutral shows legutoljara
                // and loads top_10_utoljara (2).
                final Button elofordult_button = new_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button utoljara_button = new_dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                final Button maximum_button = new_dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                elofordult_button.setText(R.string.leghamarabb_szo);
                elofordult_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                elofordult_button.setTextSize(tablazat_Textsize);
                elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                // Setting a View.OnClickListener on the dialog button replaces the dialog's own
                // handler. So a click switches the list without closing the dialog, and the
                // builder's empty DialogInterface listeners are never called.
                elofordult_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only one button is highlighted at a time. Each handler sets all three
                        // backgrounds and text colours, so any new button needs the same lines in
                        // every handler.
                        elofordult_button.setBackgroundResource(R.drawable.bg_kek_button);
                        utoljara_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        elofordult_button.setTextColor(getResources().getColor(R.color.feher));
                        utoljara_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        // A new task is run each time a button is clicked. It reuses this adapter
                        // and its backing list, so the ListView already on screen is refreshed
                        // instead of a new dialog being opened.
                        new Show_Topszamokat_AsyncTask(false,3,getString(R.string.leghamarabb_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_max).execute();
                    }
                });
                utoljara_button.setText(R.string.leggyakrabban_szo);
                utoljara_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                utoljara_button.setTextSize(tablazat_Textsize);
                // This button starts highlighted because the first list shown, loaded just above,
                // is leggyakrabban from top_10_elofordult.
                utoljara_button.setBackgroundResource(R.drawable.bg_kek_button);
                utoljara_button.setTextColor(getResources().getColor(R.color.feher));
                utoljara_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        utoljara_button.setBackgroundResource(R.drawable.bg_kek_button);
                        maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        utoljara_button.setTextColor(getResources().getColor(R.color.feher));
                        maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        new Show_Topszamokat_AsyncTask(false,1,getString(R.string.leggyakrabban_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_elofordult).execute();
                    }
                });
                maximum_button.setText(R.string.legutoljara_szo);
                maximum_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                maximum_button.setTextSize(tablazat_Textsize);
                maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                maximum_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        utoljara_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        maximum_button.setBackgroundResource(R.drawable.bg_kek_button);
                        elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        utoljara_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        maximum_button.setTextColor(getResources().getColor(R.color.feher));
                        new Show_Topszamokat_AsyncTask(false,2,getString(R.string.legutoljara_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_utoljara).execute();
                    }
                });
                // The custom title has no close button of its own, so tapping the "X" text closes
                // the dialog.
                xszoveg.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        new_dialog.dismiss();
                    }
                });
                // getIdentifier gives 0 when the platform has no "titleDivider" id. The lookup
                // then finds nothing, so the null check also covers themes without that divider.
                final int dialogTitleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
                final View dialogTitleDivider = new_dialog.findViewById(dialogTitleDividerId);
                if (dialogTitleDivider != null)
                {
                    dialogTitleDivider.setVisibility(View.GONE);
                }
            }
            else
            {
                // Refresh-only path: only the adapter passed into this task is updated. Values of
                // ezt_mutasd other than 1 to 3 change nothing.
                if (ezt_mutasd==1)
                {
                    Change_szempont(getString(R.string.leggyakrabban_szo),top_adapter,top_eredmeny,top_10_elofordult);
                }
                if (ezt_mutasd==2)
                {
                    Change_szempont(getString(R.string.legutoljara_szo),top_adapter,top_eredmeny,top_10_utoljara);
                }
                if (ezt_mutasd==3)
                {
                    Change_szempont(getString(R.string.leghamarabb_szo),top_adapter,top_eredmeny,top_10_max);
                }
            }
        }
    }
}
