/*
 * Binds each class_stat_tabla_putto record in a list to a recycled row view, drawing it either as
 * a promotional block or as a statistics table. The choice comes from get_hirdetes_beszurasa.
 * Table rows come from the record's '|'-separated get_sor_szoveg_lista and numeric buffers. Row
 * selection and alert IDs are written back into the record. Alert lookups in Csek_Sor_Riasztast
 * scan static parallel buffers owned by aktivity_super_statisztika. Toolbar taps and row
 * long-presses first store the row position in
 * aktivity_super_statisztika.click_data_from_stat_adapter_position, then call performItemClick on
 * the parent ListView, so the host's item-click handler receives the tapped view and must read
 * that static field.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps the record list by reference, so adding to or removing from that list changes getCount;
 * the list view only redraws after notifyDataSetChanged.
 */
public class adapter_super_stat_tabla extends BaseAdapter {

    /**
     * Folder name used to build the two file paths under external storage that the promotional row
     * reads its images from.
     */
    private static final String PROJECT_NAME = "obserwatorlotto"; //Project neve

    /**
     * Category values compared with get_kat(): 95 and 96 lower max_sor_limit from 5 to 4 in
     * getView.
     */
    private static final int stat_paros_szamok = 95;
    private static final int stat_paratlan_szamok = 96;
    /**
     * Category for which Csek_Sor_Riasztast also requires the stored searched-number string to
     * match before returning an alert ID.
     */
    private static final int stat_szamok_keresese = 100;


    String megjatszott_szamsor = "";
    String kihuzott_szamsor = "";
    /**
     * Rebuilt only when a row with muvelet 1 binds. A row's alert lookup reads the value held here
     * when it binds, and its click handlers keep a copy of that value.
     */
    String keresett_szamok = "";
    String[] szam_halmaz;
    String[] kihuzott_szam_halmaz;
    int talalat = 0;

    /**
     * Context given at construction; used to inflate rows, to resolve strings in
     * get_unicode_string, to build chip TextViews and to start the link activity.
     */
    private final Context mContext;
    /**
     * The caller's list, not a copy; getView indexes it by position, so position must stay below
     * its size.
     */
    private ArrayList<class_stat_tabla_putto> stat_tabla;

    public adapter_super_stat_tabla(Context context, ArrayList<class_stat_tabla_putto> stat_tabla) {

        super();

        this.mContext = context;
        this.stat_tabla = stat_tabla;


    }

    @Override
    public int getCount() {
        // The row count follows the current size of the shared list on every call.
        return stat_tabla.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the record, so callers of getItem get an
        // Integer and must index the list to reach the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item IDs equal positions, so they are not stable when the list is reordered.
        return position;
    }

    /**
     * Caches the findViewById results once per inflated row, so rebinding a recycled view does no
     * lookups; getView stores it in the view's tag.
     */
    public static class ViewHolder {

        public LinearLayout app_hirdetes;
        public ImageView appinstall_app_icon;
        public TextView appinstall_headline;
        public RatingBar appinstall_stars;
        public TextView appinstall_body;
        public ImageView appinstall_image;
        public Button appinstall_call_to_action;
        public TextView appinstall_store;
        public TextView appinstall_price;
        public LinearLayout sor_tools;
        public LinearLayout stat_main;
        public LinearLayout szamok_sor;
        public LinearLayout keresett_szamok_sor;
        public TextView edit_keresest_ikon;
        public TextView sor_0_szam;
        public TextView sor_1_szam;
        public TextView sor_2_szam;
        public TextView sor_3_szam;
        public TextView sor_4_szam;
        public TextView sor_5_szam;
        public TextView sor_6_szam;
        public TextView sor_7_szam;
        public TextView sor_8_szam;
        public TextView sor_9_szam;
        public LinearLayout stat_tabla;
        public TextView stat_tabla_fejlec_txt;
        public TextView stat_tabla_time;
        public TextView stat_tabla_huzasok_szama;
        public TextView stat_tabla_statisztika;
        public ImageView stat_tabla_huzasok_ikon;
        public TextView tool_varazslo;
        public TextView tool_riaszt;
        public TextView tool_frissit;
        public TextView tool_help;
        public TextView tool_keres;
        /**
         * Rewritten on every bind, so click handlers that read it through the holder see the
         * position the view was last bound to, not the one it was inflated for.
         */
        public int position;


    }




    @Override

    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // The record is captured by the listeners below, so their later selection and alert
        // changes are written into this same list element.
        final class_stat_tabla_putto stat_tabla_rekord = stat_tabla.get(position);
        // Resources and strings come from the parent's context; inflation and the chip views use
        // mContext instead.
        final Context context = parent.getContext();
        View view = convertView;

        // A new row is inflated only when the list has no recycled view to offer; otherwise the
        // holder is read back from the tag.
        if (view == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(mContext);

            // attachToRoot is false because the ListView adds the returned row itself; the parent
            // is passed only so the layout params resolve.
            view = inflater.inflate(R.layout.listview_joker_stat_tabla, parent, false);
            viewHolder.sor_0_szam = (TextView) view.findViewById(R.id.sor_0_szam);
            viewHolder.sor_1_szam = (TextView) view.findViewById(R.id.sor_1_szam);
            viewHolder.sor_2_szam = (TextView) view.findViewById(R.id.sor_2_szam);
            viewHolder.sor_3_szam = (TextView) view.findViewById(R.id.sor_3_szam);
            viewHolder.sor_4_szam = (TextView) view.findViewById(R.id.sor_4_szam);
            viewHolder.sor_5_szam = (TextView) view.findViewById(R.id.sor_5_szam);
            viewHolder.sor_6_szam = (TextView) view.findViewById(R.id.sor_6_szam);
            viewHolder.sor_7_szam = (TextView) view.findViewById(R.id.sor_7_szam);
            viewHolder.sor_8_szam = (TextView) view.findViewById(R.id.sor_8_szam);
            viewHolder.sor_9_szam = (TextView) view.findViewById(R.id.sor_9_szam);

            viewHolder.appinstall_app_icon = (ImageView) view.findViewById(R.id.appinstall_app_icon);
            viewHolder.appinstall_headline = (TextView) view.findViewById(R.id.appinstall_headline);
            viewHolder.appinstall_stars = (RatingBar) view.findViewById(R.id.appinstall_stars);
            viewHolder.appinstall_body = (TextView) view.findViewById(R.id.appinstall_body);
            viewHolder.appinstall_image = (ImageView) view.findViewById(R.id.appinstall_image);
            viewHolder.appinstall_price = (TextView) view.findViewById(R.id.appinstall_price);
            viewHolder.appinstall_store = (TextView) view.findViewById(R.id.appinstall_store);
            viewHolder.app_hirdetes = (LinearLayout) view.findViewById(R.id.app_hirdetes);
            viewHolder.appinstall_call_to_action = (Button) view.findViewById(R.id.appinstall_call_to_action);


            viewHolder.sor_tools = (LinearLayout) view.findViewById(R.id.sor_tools);
            viewHolder.stat_main = (LinearLayout) view.findViewById(R.id.stat_main);
            viewHolder.szamok_sor = (LinearLayout) view.findViewById(R.id.szamok_sor);
            viewHolder.keresett_szamok_sor = (LinearLayout) view.findViewById(R.id.keresett_szamok_sor);
            viewHolder.edit_keresest_ikon = (TextView) view.findViewById(R.id.edit_keresest_ikon);
            viewHolder.stat_tabla = (LinearLayout) view.findViewById(R.id.stat_tabla);
            viewHolder.stat_tabla_fejlec_txt = (TextView) view.findViewById(R.id.stat_tabla_fejlec_txt);
            viewHolder.stat_tabla_time = (TextView) view.findViewById(R.id.stat_tabla_time);
            viewHolder.stat_tabla_huzasok_szama = (TextView) view.findViewById(R.id.stat_tabla_huzasok_szama);
            viewHolder.tool_varazslo = (TextView) view.findViewById(R.id.tool_varazslo);
            viewHolder.tool_keres = (TextView) view.findViewById(R.id.tool_keres);

            viewHolder.tool_riaszt = (TextView) view.findViewById(R.id.tool_riaszt);
            viewHolder.tool_frissit = (TextView) view.findViewById(R.id.tool_frissit);
            viewHolder.tool_help = (TextView) view.findViewById(R.id.tool_help);


            viewHolder.stat_tabla_huzasok_ikon = (ImageView) view.findViewById(R.id.stat_tabla_huzasok_ikon);
            viewHolder.stat_tabla_statisztika = (TextView) view.findViewById(R.id.stat_tabla_statisztika);

            // Also set again after the if/else, so this assignment only covers the first bind.
            viewHolder.position = position;
            view.setTag(viewHolder);

        } else {
            // Get the ViewHolder back to get fast access to the TextViews
            viewHolder = (ViewHolder) view.getTag();
        }

        // Exclusive upper bound on the selected row index that lights the search tool in muvelet
        // 0. With 5, rows 1 to 4 light it; with 4, rows 1 to 3 do. Row 0 never does, because the
        // test also needs the index to be above 0.
        int max_sor_limit = 5;//Alapból, ha nem 95 vagy 96 kategória, az 5 szám szerint
        // A recycled holder still carries the position of the row it showed before, so it is
        // overwritten here before any listener can read it.
        viewHolder.position = position;

        // Set in both branches; in the promotional branch these fields also feed the body and
        // price texts below.
        viewHolder.stat_tabla_fejlec_txt.setText((stat_tabla_rekord.get_tabla_fejlec_szoveg()));
        viewHolder.stat_tabla_time.setText((stat_tabla_rekord.get_tabla_fejlec_time()));

        // Promotional branch: the record's text fields are reused as headline, body and price, and
        // the table parts are hidden.
        if (stat_tabla_rekord.get_hirdetes_beszurasa() == true) {

            // get_unicode_string swaps each literal token such as "U+00E1" for its string
            // resource, so stored text can carry those tokens in place of the characters.
            viewHolder.appinstall_headline.setText(get_unicode_string(stat_tabla_rekord.get_sor_szoveg_lista()));
            viewHolder.appinstall_body.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_time().toString()));
            viewHolder.appinstall_price.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_szoveg()));
            String rating_txt = "4.0";
            // The rating is fixed: "4.0" parses to 4.0f for every promotional row.
            viewHolder.appinstall_stars.setRating(Float.parseFloat(rating_txt));
            // Tints the rating bar's progress drawable with a fixed color using SRC_ATOP, so only
            // the drawable's drawn pixels take the color.
            viewHolder.appinstall_stars.getProgressDrawable().setColorFilter(Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);


            //Set ikon
            File file0 = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/ico.png");
            // Both images are looked for at fixed paths under the external storage root on each
            // bind; a missing file hides its view instead of leaving an old bitmap visible.
            File file1 = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/app.dat");
            if (file0.exists()) {

                viewHolder.appinstall_app_icon.setVisibility(View.VISIBLE);
                // The icon is decoded with a 48 by 48 bound, so a large file is subsampled before
                // it reaches memory.
                Bitmap bitmap = decodeSampledBitmapFromFile(file0.getAbsolutePath(), 48, 48);
                viewHolder.appinstall_app_icon.setImageBitmap(bitmap);

            } else {
                viewHolder.appinstall_app_icon.setVisibility(View.GONE);
            }
            if (file1.exists()) {
                // Decode a scaled bitmap for display on the visible ImageView
                viewHolder.appinstall_image.setVisibility(View.VISIBLE);
                // The large image is bounded by the screen's pixel size from the parent's display
                // metrics.
                Bitmap bitmap = decodeSampledBitmapFromFile(file1.getAbsolutePath(),
                        context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels);
                viewHolder.appinstall_image.setImageBitmap(bitmap);

            } else {
                viewHolder.appinstall_image.setVisibility(View.GONE);
            }

            // For promotional rows get_datum holds the target link; the tap opens it with
            // ACTION_VIEW through mContext.
            viewHolder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = stat_tabla_rekord.get_datum();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    mContext.startActivity(i);
                }
            });


            // All four sections are set explicitly, because the same view may next be bound as a
            // table row.
            viewHolder.stat_main.setVisibility(View.GONE);
            viewHolder.stat_tabla.setVisibility(View.GONE);
            viewHolder.sor_tools.setVisibility(View.GONE);
            viewHolder.app_hirdetes.setVisibility(View.VISIBLE);

        } else {

            // Table branch: the promotional block is hidden and the table is rebuilt from the
            // record's buffers.
            viewHolder.app_hirdetes.setVisibility(View.GONE);
            viewHolder.stat_main.setVisibility(View.VISIBLE);
            viewHolder.stat_tabla.setVisibility(View.VISIBLE);

            // The toolbar shows only when the record's get_show_eszkoztar flag is set.
            if (stat_tabla_rekord.get_show_eszkoztar()) {
                viewHolder.sor_tools.setVisibility(View.VISIBLE);//Elérhetőség
            } else {
                viewHolder.sor_tools.setVisibility(View.GONE);//Elérhetőség
            }
            // Category 95 or 96 narrows the search-light range to rows 1 to 3.
            if(stat_tabla_rekord.get_kat()==stat_paros_szamok || stat_tabla_rekord.get_kat()==stat_paratlan_szamok){
                max_sor_limit=4;//95 vagy 96 kategória, az 4 szám szerint, mivel páros/páratlan
            }

            // Holds a drawable ID looked up by name; it is reused below for several toolbar icons.
            // getIdentifier gives 0 when no drawable has that name.
            int dateIconRes = 0;
            // An empty get_datum selects the text built from get_huzasok_szama and the time icon;
            // any other value is shown as is, with the date icon.
            if (stat_tabla_rekord.get_datum().equals("")) {
                //Nincs fix dátum: az utolsó sorsolások statisztikája
                viewHolder.stat_tabla_huzasok_szama.setText(Integer.toString(stat_tabla_rekord.get_huzasok_szama()) + " " + context.getString(R.string.sorsolasbol));
                viewHolder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso) + " " + Integer.toString(stat_tabla_rekord.get_huzasok_szama()) + " "+ context.getString(R.string.sorsolas_statisztikaja));
                dateIconRes = context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName()); // the icon for temporal stat

            } else {
                //Ez pedig arra az esetre, ha fix dátum van választva
                viewHolder.stat_tabla_huzasok_szama.setText(stat_tabla_rekord.get_datum());

                dateIconRes = context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName()); // the icon for fix date stat

            }

            viewHolder.stat_tabla_huzasok_ikon.setImageResource(dateIconRes);

            String value = stat_tabla_rekord.get_sor_szoveg_lista();
            // The pipe is escaped because split takes a regex. "7|12|3" gives three entries for
            // table rows 0 to 2. Trailing empty entries are dropped, and an empty string still
            // gives one entry. There may be no more entries than stat_tabla has child rows, since
            // getChildAt returns null past the end.
            String[] lista = value.split("\\|");//Feltoljuk a listát
            String szam;
            int riaszsor;
            // The first ten table rows and the ten number cells are hidden here. The loop below
            // shows again only the rows that have an entry, and the muvelet checks show the cells.
            LinearLayout ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(0));
            ll.setVisibility(View.GONE);
            viewHolder.sor_0_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(1));
            ll.setVisibility(View.GONE);
            viewHolder.sor_1_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(2));
            ll.setVisibility(View.GONE);
            viewHolder.sor_2_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(3));
            ll.setVisibility(View.GONE);
            viewHolder.sor_3_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(4));
            ll.setVisibility(View.GONE);
            viewHolder.sor_4_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(5));
            ll.setVisibility(View.GONE);
            viewHolder.sor_5_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(6));
            ll.setVisibility(View.GONE);
            viewHolder.sor_6_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(7));
            ll.setVisibility(View.GONE);
            viewHolder.sor_7_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(8));
            ll.setVisibility(View.GONE);
            viewHolder.sor_8_szam.setVisibility(View.GONE);
            ll = ((LinearLayout) viewHolder.stat_tabla.getChildAt(9));
            ll.setVisibility(View.GONE);
            viewHolder.sor_9_szam.setVisibility(View.GONE);
            // Hidden for every table row and shown again only for muvelet 1 once the chip row is
            // rebuilt.
            viewHolder.szamok_sor.setVisibility(View.GONE);
            // muvelet 3 shows number cells 0 to 3 and muvelet 2 shows cells 0 to 9; other values
            // leave all ten hidden.
            if (stat_tabla_rekord.get_muvelet() == 3) {
                viewHolder.sor_0_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_1_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_2_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_3_szam.setVisibility(View.VISIBLE);
            }
            if (stat_tabla_rekord.get_muvelet() == 2) {
                viewHolder.sor_0_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_1_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_2_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_3_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_4_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_5_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_6_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_7_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_8_szam.setVisibility(View.VISIBLE);
                viewHolder.sor_9_szam.setVisibility(View.VISIBLE);
            }
            // The search tool is hidden for muvelet 8, 4, 3, 1 and 2 and shown for every other
            // value, such as 0.
            if (stat_tabla_rekord.get_muvelet() == 8 || stat_tabla_rekord.get_muvelet() == 4 || stat_tabla_rekord.get_muvelet() == 3 || stat_tabla_rekord.get_muvelet() == 1 || stat_tabla_rekord.get_muvelet() == 2) {
                viewHolder.tool_keres.setVisibility(View.GONE);
            } else {
                viewHolder.tool_keres.setVisibility(View.VISIBLE);

            }
            // The alert and wizard tools go back to their default icon, color and text here,
            // because the selected-row block further down only overrides them when this record has
            // a selected row.
            viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
            dateIconRes = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
            viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
            viewHolder.tool_riaszt.setText(R.string.riaszt);

            dateIconRes = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
            viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
            viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
            // For every muvelet except 2, rows from index 9 to the last child are hidden; with
            // muvelet 2 rows past index 9 keep their visibility until the loop shows the ones with
            // entries.
            if (stat_tabla_rekord.get_muvelet() != 2) {//Akkor nem 1-10 számok gyakoriának
                show_szamok_gyakorisaga(viewHolder, false);
            }
            // muvelet 1 rebuilds the chip row from get_keresett_szamok_listaja and refreshes the
            // shared keresett_szamok string at the same time.
            if (stat_tabla_rekord.get_muvelet() == 1) {
                // Chips from an earlier bind of this recycled view are removed first, or they
                // would accumulate.
                viewHolder.keresett_szamok_sor.removeAllViews();
                //Töltse fel a keresési szám sort, a beállított szavakkal
                keresett_szamok = "";
                // Joins the entries with commas in list order: ["3","17","42"] gives "3,17,42". An
                // empty list leaves the string empty and adds no chips.
                for (int k = 0; k < stat_tabla_rekord.get_keresett_szamok_listaja().size(); k++) {
                    TextView txtdyn = new TextView(mContext);
                    txtdyn.setText(stat_tabla_rekord.get_keresett_szamok_listaja().get(k));
                    if (k == 0) {
                        keresett_szamok = stat_tabla_rekord.get_keresett_szamok_listaja().get(k);
                    } else {
                        keresett_szamok = keresett_szamok + "," + stat_tabla_rekord.get_keresett_szamok_listaja().get(k);
                    }
                    txtdyn.setBackgroundResource(R.drawable.rounded_textview);
                    txtdyn.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    txtdyn.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                    // Chip text size comes from the record, so different records may size their
                    // chips differently.
                    txtdyn.setTextSize(stat_tabla_rekord.get_roundview_textsize());
                    txtdyn.setTextColor(context.getResources().getColor(R.color.Fekete));
                    LinearLayout.LayoutParams roundviev_layout_params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // A right margin separates the chips laid out one after another in the row.
                    roundviev_layout_params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
                    txtdyn.setLayoutParams(roundviev_layout_params);
                    viewHolder.keresett_szamok_sor.addView(txtdyn);
                }
                viewHolder.szamok_sor.setVisibility(View.VISIBLE);
            }

            // Restores the alternating row backgrounds and the default search tool before the
            // selected row is highlighted, so only one row shows as selected.
            clear_szinezest(viewHolder, context);

            // One table row per list entry, in the same order, with index i also used to read each
            // buffer below.
            for (int i = 0; i < lista.length; i++) {

                final LinearLayout sor = ((LinearLayout) viewHolder.stat_tabla.getChildAt(i));

                // Each row is expected to have a fixed child order: a LinearLayout at 0, then
                // TextViews for count, last-occurrence and percent at 1 to 3. Reordering the
                // layout breaks these casts.
                TextView sor_darab = ((TextView) sor.getChildAt(1));
                TextView utolso_melyik_huzas = ((TextView) sor.getChildAt(2));
                TextView szazalek = ((TextView) sor.getChildAt(3));

                // Child 0 holds the bell ImageView at 0 and a LinearLayout at 1 whose first child
                // is the number's TextView.
                LinearLayout sor_izo = ((LinearLayout) sor.getChildAt(0));
                ImageView sor_csengo_ikon = ((ImageView) sor_izo.getChildAt(0));
                TextView sorszam = ((TextView) ((LinearLayout) sor_izo.getChildAt(1)).getChildAt(0));

                szam = lista[i];
                // Gives the matching alert ID or -1; the result drives both the bell icon and, for
                // the selected row, the alert tool.
                riaszsor = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), i, keresett_szamok, stat_tabla_rekord);

                sorszam.setText(szam);
                // Runs only for the row whose index the record stores as selected; -1 or an index
                // past the list matches none.
                if (stat_tabla_rekord.get_sor_kijelolve() == i) {


                    sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                    // Same rule as in the click handlers: muvelet 0 and 0 < selected <
                    // max_sor_limit lights the search tool.
                    if (stat_tabla_rekord.get_muvelet() == 0 && stat_tabla_rekord.get_sor_kijelolve() < max_sor_limit && stat_tabla_rekord.get_sor_kijelolve() > 0) {
                        dateIconRes = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
                        viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
                        viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
                    }


                    // As a side effect of drawing, the record's alert ID is set to -1 or to the
                    // found ID. Whatever later reads get_alert_ID therefore sees the state of the
                    // selected row.
                    if (riaszsor == -1) {
//Grey icon, nincs hozzá riasztás, vagy törölve lett
                        viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
                        dateIconRes = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
                        viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
                        stat_tabla_rekord.set_alert_ID(-1);
                    } else {

//A kijelölt sorhoz van a kategóriához tartozó riasztás
                        dateIconRes = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
                        viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
                        viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                        viewHolder.tool_riaszt.setText(R.string.torles);
                        stat_tabla_rekord.set_alert_ID(riaszsor);
                    }

                    // Whenever a row is selected the wizard tool switches to its lit icon and
                    // color.
                    dateIconRes = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
                    viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
                    viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));

                }
                // muvelet 0 reads the three buffers with osszes in their names, and any other
                // value reads the darab, utoljara and sima buffers. Each must hold at least
                // lista.length values.
                if (stat_tabla_rekord.get_muvelet() == 0) {

                    sor_darab.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(i)));
                    // A last-occurrence value of 0 shows the utolso_huz string in a highlight
                    // color instead of the number; any other value shows the number itself.
                    if (stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i) == 0) {
                        utolso_melyik_huzas.setText(context.getString(R.string.utolso_huz));
                        utolso_melyik_huzas.setTextColor(context.getResources().getColor(R.color.pastel_kek));
                    } else {
                        utolso_melyik_huzas.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)));
                        utolso_melyik_huzas.setTextColor(context.getResources().getColor(R.color.timestamp));
                    }

                    szazalek.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_osszes().get(i)) + "%");
                    // Strictly greater than 95 picks the first color: 96 uses otos_nev_text, while
                    // 95 and below use pastel_piros.
                    if (stat_tabla_rekord.get_szazalek_buff_osszes().get(i) > 95) {
                        szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    } else {
                        szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    }
                } else {

                    sor_darab.setText(Integer.toString(stat_tabla_rekord.get_darab_buff().get(i)));
                    if (stat_tabla_rekord.get_utoljara_buff().get(i) == 0) {
                        utolso_melyik_huzas.setText(context.getString(R.string.utolso_huz));
                        utolso_melyik_huzas.setTextColor(context.getResources().getColor(R.color.pastel_kek));
                    } else {
                        utolso_melyik_huzas.setText(Integer.toString(stat_tabla_rekord.get_utoljara_buff().get(i)));
                        utolso_melyik_huzas.setTextColor(context.getResources().getColor(R.color.timestamp));
                    }
                    szazalek.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_sima().get(i)) + "%");
                    if (stat_tabla_rekord.get_szazalek_buff_sima().get(i) > 95) {
                        szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    } else {
                        szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    }
                }
                // Each row gets a bell when Csek_Sor_Riasztast found an alert for it, and a
                // transparent placeholder otherwise.
                if (riaszsor > -1) {
                    sor_csengo_ikon.setBackgroundResource(R.drawable.ic_action_csengo);
                } else {
                    sor_csengo_ikon.setBackgroundResource(R.drawable.ic_action_csengo_transparent);
                }
                // Final copies so the anonymous listeners can capture them. finalKeresett_szamok
                // freezes the keresett_szamok value held while this row is bound.
                final ViewHolder finalViewHolder = viewHolder;
                final Context finalContext = context;
                final int sor_szama = i;
                final String finalKeresett_szamok = keresett_szamok;
                final int finalMax_sor_limit = max_sor_limit;
                // A tap toggles selection: tapping the selected row clears it to -1, and tapping
                // another row selects it. The toolbar is restyled to match without rebinding the
                // row.
                sor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //Kattintás a sorra: kijelöli, vagy a kijelölést megszünteti

                        clear_szinezest(finalViewHolder, finalContext);
                        // Deselect path. clear_szinezest has already restored the row's stripe, so
                        // only the tools and the alert ID need resetting.
                        if (stat_tabla_rekord.get_sor_kijelolve() == sor_szama) {
                            stat_tabla_rekord.set_sor_kijelolve(-1);
                            int iconRes = finalContext.getResources().getIdentifier("keres_selected", "drawable", finalContext.getPackageName());
                            finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                            finalViewHolder.tool_keres.setTextColor(finalContext.getResources().getColor(R.color.putto_menu_szoveg));

                            iconRes = finalContext.getResources().getIdentifier("general_selected", "drawable", finalContext.getPackageName());
                            finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                            finalViewHolder.tool_varazslo.setTextColor(finalContext.getResources().getColor(R.color.putto_menu_szoveg));

                            finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.putto_menu_szoveg));
                            iconRes = finalContext.getResources().getIdentifier("riaszt_selected", "drawable", finalContext.getPackageName());
                            finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                            finalViewHolder.tool_riaszt.setText(R.string.riaszt);

                            stat_tabla_rekord.set_alert_ID(-1);
                        } else {
                            // The alert is looked up again at tap time, with the row index and the
                            // searched-number string captured at bind.
                            int sor_riasztas = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, finalKeresett_szamok, stat_tabla_rekord);
                            sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
                            int iconRes = finalContext.getResources().getIdentifier("general_light", "drawable", finalContext.getPackageName());
                            finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                            finalViewHolder.tool_varazslo.setTextColor(finalContext.getResources().getColor(R.color.timestamp));
                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                            // The limit is the one captured at bind, so a category 95 or 96 record
                            // keeps its narrower range of 1 to 3 here.
                            if (stat_tabla_rekord.get_muvelet() == 0 && stat_tabla_rekord.get_sor_kijelolve() < finalMax_sor_limit && stat_tabla_rekord.get_sor_kijelolve() > 0) {
                                iconRes = finalContext.getResources().getIdentifier("keres_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_keres.setTextColor(finalContext.getResources().getColor(R.color.timestamp));
                            }
                            // A found alert switches the alert tool to its delete state and stores
                            // the ID in the record; otherwise the ID is reset to -1.
                            if (sor_riasztas > -1) {
                                iconRes = finalContext.getResources().getIdentifier("ic_action_sub_alert", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.pastel_piros));
                                finalViewHolder.tool_riaszt.setText(R.string.torles);

                                stat_tabla_rekord.set_alert_ID(sor_riasztas);
                            } else {
                                stat_tabla_rekord.set_alert_ID(-1);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.timestamp));

                                iconRes = finalContext.getResources().getIdentifier("riaszt_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                            }
                        }
                    }
                });

                // A long press selects the row whether or not it was already selected, so unlike a
                // tap it never deselects. It then forwards a click on the alert tool to the list.
                sor.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        clear_szinezest(finalViewHolder, finalContext);
                        // Both branches do the same steps; the row ends up selected with the tools
                        // restyled in either case.
                        if (stat_tabla_rekord.get_sor_kijelolve() == sor_szama) {
                            int sor_riasztas = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, finalKeresett_szamok, stat_tabla_rekord);
                            sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);
                            if (stat_tabla_rekord.get_muvelet() == 0 && stat_tabla_rekord.get_sor_kijelolve() < finalMax_sor_limit && stat_tabla_rekord.get_sor_kijelolve() > 0) {
                                int iconRes = finalContext.getResources().getIdentifier("keres_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_keres.setTextColor(finalContext.getResources().getColor(R.color.timestamp));
                            }if (sor_riasztas > -1) {
                                int iconRes = finalContext.getResources().getIdentifier("ic_action_sub_alert", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.pastel_piros));
                                finalViewHolder.tool_riaszt.setText(R.string.torles);

                                stat_tabla_rekord.set_alert_ID(sor_riasztas);
                            } else {
                                stat_tabla_rekord.set_alert_ID(-1);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.timestamp));

                                int iconRes = finalContext.getResources().getIdentifier("riaszt_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                            }
                        } else {
                            int sor_riasztas = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, finalKeresett_szamok, stat_tabla_rekord);
                            sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);
                            if (stat_tabla_rekord.get_muvelet() == 0 && stat_tabla_rekord.get_sor_kijelolve() < finalMax_sor_limit && stat_tabla_rekord.get_sor_kijelolve() > 0) {
                                int iconRes = finalContext.getResources().getIdentifier("keres_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_keres.setTextColor(finalContext.getResources().getColor(R.color.timestamp));
                            }
                            if (sor_riasztas > -1) {
                                int iconRes = finalContext.getResources().getIdentifier("ic_action_sub_alert", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.pastel_piros));
                                finalViewHolder.tool_riaszt.setText(R.string.torles);

                                stat_tabla_rekord.set_alert_ID(sor_riasztas);
                            } else {
                                stat_tabla_rekord.set_alert_ID(-1);
                                finalViewHolder.tool_riaszt.setTextColor(finalContext.getResources().getColor(R.color.timestamp));

                                int iconRes = finalContext.getResources().getIdentifier("riaszt_light", "drawable", finalContext.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                                finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                            }
                        }
                        // The host reads this static field to learn which row was pressed, so it
                        // must be written before performItemClick.
                        aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder.position;
                        // The alert tool is passed as the clicked view, so the host handles a long
                        // press as a tap on that tool.
                        TextView tmp = (TextView) finalViewHolder.tool_riaszt;
                        ((ListView) parent).performItemClick(tmp, position, 0);

                        // Returning true consumes the long press, so the row's tap listener does
                        // not also run.
                        return true;

                    }
                });
                // Only rows with a list entry become visible again after the reset above.
                sor.setVisibility(View.VISIBLE);


            }

            // Captures the holder so each toolbar handler reads the holder's current position at
            // tap time.
            final ViewHolder finalViewHolder1 = viewHolder;
            // Each toolbar handler stores the row position in the static field and forwards the
            // tapped view to the list's item-click handler, which can tell the tools apart by the
            // view it receives.
            viewHolder.tool_varazslo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            viewHolder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            viewHolder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            viewHolder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            viewHolder.tool_riaszt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            viewHolder.tool_frissit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            // The search tool forwards taps only for muvelet 0; for other values a tap does
            // nothing even if the tool is visible.
            viewHolder.tool_keres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stat_tabla_rekord.get_muvelet() == 0) {
                        aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                }
            });
            viewHolder.tool_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aktivity_super_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });


        }

        // The same view object is returned whether it was inflated or recycled.
        return view;

    }

    /**
     * Decodes in two passes. The first reads only the size, then a subsample factor is picked from
     * the bounds and the second pass does the full decode. Example: a 2000x1000 file at 48x48
     * gives height factor round(1000/48) = 21. Then 2000/21 = 95 is still wider than 48, so the
     * factor becomes round(2000/48) = 42.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path,
                                                     int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        final int height = options.outHeight;
        final int width = options.outWidth;

        // RGB_565 stores two bytes per pixel and no alpha, halving memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        int inSampleSize = 1;

        // Height is checked first; width is only checked against the width left after that factor,
        // and when it is still too wide the width factor replaces the height factor.
        if (height > reqHeight) {
            inSampleSize = Math.round((float)height / (float)reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float)width / (float)reqWidth);
        }

        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Works only on table rows from index 9 on. With megjelenit false, every such row is hidden.
     * With true, rows 9 to 34 are shown and rows from 35 up are left as they are. With 40
     * children, rows 9 to 34 become visible and 35 to 39 keep their state.
     */
    public void show_szamok_gyakorisaga(ViewHolder viewHolder0,boolean megjelenit){
        for(int i=9;i<viewHolder0.stat_tabla.getChildCount();i++){
            LinearLayout ll = ((LinearLayout) viewHolder0.stat_tabla.getChildAt(i));
            if(megjelenit==false){
                ll.setVisibility(View.GONE);
            }else{
                if(i<35) {
                    ll.setVisibility(View.VISIBLE);

                }
            }
        }

    }
    /**
     * Stripes all table rows, white at index 0, gray at 1, white at 2 and so on, removing any
     * selected-row background. It also resets the search tool's icon and color, so callers
     * re-light it after this call.
     */
    public void clear_szinezest(ViewHolder viewHolder0,Context context){
        boolean dd=false;
        for(int i=0;i<viewHolder0.stat_tabla.getChildCount();i++){
            LinearLayout ll = ((LinearLayout) viewHolder0.stat_tabla.getChildAt(i));

            if(dd==false){
                ll.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                dd=true;
            }else{
                ll.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                dd=false;
            }
        }
        int dateIconRes = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
        viewHolder0.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, dateIconRes, 0, 0);
        viewHolder0.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

    }
    /**
     * Pads single digits "1" to "9" to two characters, for example "7" becomes "07". Any other
     * input, including "0", "10" or "07", gives an empty string.
     */
    public String get_double_format_number(String szam) {
        String penz="";
        if(szam.equals("1")){penz=szam.replace("1","01");}
        if(szam.equals("2")){penz=szam.replace("2","02");}
        if(szam.equals("3")){penz=szam.replace("3","03");}
        if(szam.equals("4")){penz=szam.replace("4","04");}
        if(szam.equals("5")){penz=szam.replace("5","05");}
        if(szam.equals("6")){penz=szam.replace("6","06");}
        if(szam.equals("7")){penz=szam.replace("7","07");}
        if(szam.equals("8")){penz=szam.replace("8","08");}
        if(szam.equals("9")){penz=szam.replace("9","09");}

        return penz;
    }
    /**
     * Replaces each literal "U+00xx" token in the text with the string resource of the matching
     * name; text without tokens comes back unchanged.
     */
    public String get_unicode_string(String clipboard_szamsor){
        return clipboard_szamsor.replace("U+00C1",mContext.getString(R.string.unicode_nagy_A))
                .replace("U+00C9",mContext.getString(R.string.unicode_nagy_E))
                .replace("U+00D3",mContext.getString(R.string.unicode_nagy_O))
                .replace("U+00DA",mContext.getString(R.string.unicode_nagy_U))
                .replace("U+00DC",mContext.getString(R.string.unicode_nagy_Ut))
                .replace("U+00DB",mContext.getString(R.string.unicode_nagy_Uh))
                .replace("U+00CD",mContext.getString(R.string.unicode_nagy_I))
                .replace("U+00D6",mContext.getString(R.string.unicode_nagy_Oh))
                .replace("U+00D4",mContext.getString(R.string.unicode_nagy_Ot))

                .replace("U+00E1",mContext.getString(R.string.unicode_kis_A))
                .replace("U+00E9",mContext.getString(R.string.unicode_kis_E))
                .replace("U+00F3",mContext.getString(R.string.unicode_kis_O))
                .replace("U+00FA",mContext.getString(R.string.unicode_kis_U))
                .replace("U+00FC",mContext.getString(R.string.unicode_kis_Ut))
                .replace("U+00FB",mContext.getString(R.string.unicode_kis_Uh))
                .replace("U+00ED",mContext.getString(R.string.unicode_kis_I))
                .replace("U+00F6",mContext.getString(R.string.unicode_kis_Oh))
                .replace("U+00F4",mContext.getString(R.string.unicode_kis_Ot))
                ;
    }
    /**
     * Scans the parallel static alert buffers by index and returns the first alert ID whose
     * category, row index and get_huzasok_szama all match. For category 100 the stored
     * searched-number string must also equal keresett_szamok exactly, so "3,17" does not match
     * "17,3". With no match it returns -1.
     */
    public int Csek_Sor_Riasztast(int kat, int sor, String keresett_szamok,class_stat_tabla_putto stat_tabla_rekord) {
//A sorhoz tartozó riasztás ID-je, vagy -1, ha nincs
        for (int i = 0; i < aktivity_super_statisztika.alert_kat_buff.size(); i++) {
            if (aktivity_super_statisztika.alert_kat_buff.get(i) == kat) {
                if (aktivity_super_statisztika.alert_kat_sor_buff.get(i) == sor) {
                    if(stat_tabla_rekord.get_huzasok_szama() == aktivity_super_statisztika.alert_huzasok_szama_buff.get(i)) {
                        if(kat!=stat_szamok_keresese) {
                            return aktivity_super_statisztika.alert_ID_buff.get(i);
                        }else{//+keresett szavak
                            String keresett_szamok0=aktivity_super_statisztika.alert_keresett_szamok_buff.get(i);
                            if (keresett_szamok0.equals(keresett_szamok)) {
                                return aktivity_super_statisztika.alert_ID_buff.get(i);


                            }
                        }
                    }
                }
            }
        }
        return -1;
    }
    /**
     * Strips the leading zero from "00" to "09", so "07" becomes "7". Any other input comes back
     * unchanged, for example "10", "7" or "".
     */
    public String get_single_format_number(String szam) {
        boolean found=false;
        String penz="";
        if(szam.equals("00")){penz=szam.replace("00","0");found=true;}
        if(szam.equals("01")){penz=szam.replace("01","1");found=true;}
        if(szam.equals("02")){penz=szam.replace("02","2");found=true;}
        if(szam.equals("03")){penz=szam.replace("03","3");found=true;}
        if(szam.equals("04")){penz=szam.replace("04","4");found=true;}
        if(szam.equals("05")){penz=szam.replace("05","5");found=true;}
        if(szam.equals("06")){penz=szam.replace("06","6");found=true;}
        if(szam.equals("07")){penz=szam.replace("07","7");found=true;}
        if(szam.equals("08")){penz=szam.replace("08","8");found=true;}
        if(szam.equals("09")){penz=szam.replace("09","9");found=true;}

        if(found) {
            return penz;
        }else{
            return szam;
        }
    }

    /**
     * Delegates to BaseAdapter, which tells the attached list to rebind its visible rows.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }



}
