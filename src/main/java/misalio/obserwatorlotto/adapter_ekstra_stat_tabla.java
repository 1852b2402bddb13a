/*
 * Binds a list of statistics records to a ListView, one class_stat_tabla_putto per row. Each row
 * is either an install-style ad block or a table of up to nine pipe-separated row labels, each
 * with count, last-seen and percentage cells. getView inflates and caches the row views in a
 * ViewHolder, then picks the visible sections and cells from the record's flags and its
 * get_muvelet value. It also restores the row highlight and alert state that the record itself
 * keeps. Taps on cells and tool icons write the row position into the static
 * aktivity_ekstra_statisztika.click_data_from_stat_adapter_position and then call performItemClick
 * on the parent ListView, so the activity's item listener does the real work; alert lookups read
 * parallel static buffers in that same activity class.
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
 * The constructor stores the caller's list reference, so records changed by the click handlers
 * here (selected row, alert ID) are the same objects the activity holds.
 */
public class adapter_ekstra_stat_tabla extends BaseAdapter {

    private final Context mContext;
    private ArrayList<class_stat_tabla_putto> stat_tabla;
    String megjatszott_szamsor="";
    String kihuzott_szamsor="";
    /**
     * Comma-joined searched numbers of the most recent record bound with get_muvelet()==1. It is a
     * field on the adapter, not on the holder, so its value carries over from one bind to the
     * next.
     */
    String keresett_szamok="";
    String []szam_halmaz;
    String []kihuzott_szam_halmaz;
    int talalat=0;
    /**
     * Folder name under the external storage root that holds the optional ad images read in
     * getView.
     */
    private static final String PROJECT_NAME = "obserwatorlotto";

    public adapter_ekstra_stat_tabla (Context context, ArrayList<class_stat_tabla_putto> stat_tabla ) {
        this.mContext = context;
        this.stat_tabla=stat_tabla;

    } // adapter

    /**
     * One row per record; an empty list shows no rows.
     */
    @Override
    public int getCount() {
        return stat_tabla.size();
    } // tetelek_szama

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record, so anyone wanting the record must
        // index stat_tabla.
        return position;
    } // tetel lekerdezes

    @Override
    public long getItemId(int i) {
        return i;
    } // is nem kell (id)

    /**
     * Caches the child-view lookups of one inflated row so a recycled row skips findViewById; it
     * is attached to the row with setTag.
     */
    public static class ViewHolder {

        public TextView sor_0_szam,sor_1_szam,sor_2_szam,sor_3_szam,sor_4_szam,sor_5_szam,sor_6_szam,sor_7_szam,sor_8_szam;
        public TextView stat_tabla_statisztika,stat_tabla_huzasok_szama,stat_tabla_time,edit_keresest_ikon,tool_varazslo,tool_keres,tool_riaszt,tool_frissit,tool_help,appinstall_headline,appinstall_body,appinstall_price,appinstall_store;
        public TextView stat_tabla_fejlec_txt;
        public ImageView stat_tabla_huzasok_ikon;
        public LinearLayout szamok_sor,keresett_szamok_sor,stat_tabla,stat_main,sor_tools,app_hirdetes;
        public ImageView appinstall_app_icon,appinstall_image;
        public Button appinstall_call_to_action;
        public RatingBar appinstall_stars;
        /**
         * Rewritten on every bind, so handlers built for a recycled row read the position that row
         * currently shows.
         */
        public int position;

    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Read before the recycle check; every handler created below captures this record, so
        // later clicks update it directly.
        final class_stat_tabla_putto stat_tabla_rekord = stat_tabla.get(position);
        final ViewHolder holder;
        View rowView = convertView;
        // The parent's context supplies strings, colors and drawable IDs, while mContext from the
        // constructor inflates views and starts the ad intent.
        final Context mContext2= parent.getContext();

        // New row: inflate listview_stat_tabla and look up every child once, then store the holder
        // as the view's tag for later reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            holder = new ViewHolder();


            rowView = inflater.inflate(R.layout.listview_stat_tabla, parent, false);

            holder.sor_0_szam=(TextView)rowView.findViewById(R.id.sor_0_szam);
            holder.sor_1_szam=(TextView)rowView.findViewById(R.id.sor_1_szam);
            holder.sor_2_szam=(TextView)rowView.findViewById(R.id.sor_2_szam);
            holder.sor_3_szam=(TextView)rowView.findViewById(R.id.sor_3_szam);
            holder.sor_4_szam=(TextView)rowView.findViewById(R.id.sor_4_szam);
            holder.sor_5_szam=(TextView)rowView.findViewById(R.id.sor_5_szam);
            holder.sor_6_szam=(TextView)rowView.findViewById(R.id.sor_6_szam);
            holder.sor_7_szam=(TextView)rowView.findViewById(R.id.sor_7_szam);
            holder.sor_8_szam=(TextView)rowView.findViewById(R.id.sor_8_szam);

            holder.stat_tabla_statisztika=(TextView)rowView.findViewById(R.id.stat_tabla_statisztika);

            holder.szamok_sor = (LinearLayout) rowView.findViewById(R.id.szamok_sor);
            holder.keresett_szamok_sor = (LinearLayout) rowView.findViewById(R.id.keresett_szamok_sor);

            holder.edit_keresest_ikon= (TextView)rowView.findViewById(R.id.edit_keresest_ikon);
            holder.stat_tabla = (LinearLayout)rowView.findViewById(R.id.stat_tabla);
            holder.stat_tabla_fejlec_txt=(TextView)rowView.findViewById(R.id.stat_tabla_fejlec_txt);
            holder.stat_tabla_time=(TextView)rowView.findViewById(R.id.stat_tabla_time);
            holder.stat_tabla_huzasok_szama=(TextView)rowView.findViewById(R.id.stat_tabla_huzasok_szama);



            holder.tool_varazslo= (TextView)rowView.findViewById(R.id.tool_varazslo);
            holder.tool_keres= (TextView)rowView.findViewById(R.id.tool_keres);
            holder.tool_riaszt= (TextView)rowView.findViewById(R.id.tool_riaszt);
            holder.tool_frissit= (TextView)rowView.findViewById(R.id.tool_frissit);
            holder.tool_help= (TextView)rowView.findViewById(R.id.tool_help);


            holder.appinstall_app_icon=(ImageView)rowView.findViewById(R.id.appinstall_app_icon);
            holder.appinstall_headline=(TextView)rowView.findViewById(R.id.appinstall_headline);
            holder.appinstall_stars=(RatingBar)rowView.findViewById(R.id.appinstall_stars);
            holder.appinstall_image=(ImageView)rowView.findViewById(R.id.appinstall_image);
            holder.appinstall_body=(TextView)rowView.findViewById(R.id.appinstall_body);
            holder.appinstall_price=(TextView)rowView.findViewById(R.id.appinstall_price);
            holder.appinstall_store=(TextView)rowView.findViewById(R.id.appinstall_store);
            holder.app_hirdetes=(LinearLayout) rowView.findViewById(R.id.app_hirdetes);
            holder.appinstall_call_to_action=(Button)  rowView.findViewById(R.id.appinstall_call_to_action);

            holder.sor_tools=(LinearLayout)rowView.findViewById(R.id.sor_tools);
            holder.stat_main=(LinearLayout)rowView.findViewById(R.id.stat_main);

            holder.stat_tabla_huzasok_ikon=(ImageView) rowView.findViewById(R.id.stat_tabla_huzasok_ikon);



            holder.position=position;
            rowView.setTag(holder);
        } else {
            // Recycled row: the holder from the tag still points at the same child views, but
            // their visibility and text belong to whatever record was bound before, so everything
            // below sets them again.
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        // reuse the view

        }  //else

        holder.position=position;
        // Header text and time are set for both row kinds, before the ad or table split.
        holder.stat_tabla_fejlec_txt.setText(stat_tabla_rekord.get_tabla_fejlec_szoveg());
        holder.stat_tabla_time.setText(stat_tabla_rekord.get_tabla_fejlec_time());
        // Ad rows reuse the record's fields: the label list becomes the headline, the time the
        // body, the header text the price, and the date the link target.
        if (stat_tabla_rekord.get_hirdetes_beszurasa()){
            holder.appinstall_headline.setText(get_unicode_string(stat_tabla_rekord.get_sor_szoveg_lista()));
            holder.appinstall_body.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_time().toString()));
            holder.appinstall_price.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_szoveg()));
            // The rating is fixed at four stars. SRC_ATOP tints only the drawable's existing
            // pixels, so the transparent parts of the stars stay transparent.
            holder.appinstall_stars.setRating(Float.parseFloat("4.0"));
            holder.appinstall_stars.getProgressDrawable()
                    .setColorFilter(Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);

            // Both images are optional. A missing file hides its ImageView with GONE so that it
            // takes no space in the layout.
            File kep = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/ico.png");
            File app = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/app.png");

            if (kep.exists()) {
                // Requests about 48 by 48 pixels: for a 480x480 file the height ratio gives a
                // sample size of 10, which decodes to about 48x48.
                Bitmap bitmap = decodeSampledBitmapFromFile(kep.getAbsolutePath(), 48,48);
                holder.appinstall_app_icon.setImageBitmap(bitmap);
                holder.appinstall_app_icon.setVisibility(View.VISIBLE);
            } // if
            else holder.appinstall_app_icon.setVisibility(View.GONE);

            if (app.exists()) {
                // Passes get_huzasok_szama() as the target width and 0 as the height, so only
                // width limits sampling; for example, a file 960 pixels wide with a value of 100
                // decodes with sample size 10.
                Bitmap bitmap2 = decodeSampledBitmapFromFile(app.getAbsolutePath(), stat_tabla_rekord.get_huzasok_szama(),0);
                holder.appinstall_image.setImageBitmap(bitmap2);
                holder.appinstall_image.setVisibility(View.VISIBLE);
            } // if
            else holder.appinstall_image.setVisibility(View.GONE);


            holder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // For ad records the date field is parsed as the URI to open, and ACTION_VIEW
                    // lets the system choose the app that handles it.
                    String datum2 = stat_tabla_rekord.get_datum();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(datum2));
                    mContext.startActivity(intent2);

                }
            }); // manageAdButtonListener

            // Each section's visibility is set in both branches, because a recycled row may come
            // from the other kind of record and would otherwise keep its old sections.
            holder.stat_main.setVisibility(View.GONE);
            holder.stat_tabla.setVisibility(View.GONE);
            holder.sor_tools.setVisibility(View.GONE);
            holder.app_hirdetes.setVisibility(View.VISIBLE);
        } // if
        else{
            holder.app_hirdetes.setVisibility(View.GONE);
            holder.stat_main.setVisibility(View.VISIBLE);
            holder.stat_tabla.setVisibility(View.VISIBLE);
            // The tool bar under the table follows the record's own flag, independent of
            // get_muvelet.
            if (stat_tabla_rekord.get_show_eszkoztar()){
                holder.sor_tools.setVisibility(View.VISIBLE);
            } // if
            else{
                holder.sor_tools.setVisibility(View.GONE);

            } // else
            int idx=0;
            // An empty date means the table covers the last N draws, shown as a count plus the
            // time icon; a non-empty date is shown as text with the date icon instead.
            if (stat_tabla_rekord.get_datum().equals("")){
                holder.stat_tabla_huzasok_szama.setText(Integer.toString(stat_tabla_rekord.get_huzasok_szama())+" "+mContext2.getString(R.string.sorsolasbol));
                holder.stat_tabla_statisztika.setText(mContext2.getString(R.string.az_utolso)+" "+Integer.toString(stat_tabla_rekord.get_huzasok_szama())+" "+mContext2.getString(R.string.sorsolas_statisztikaja));

                idx = mContext2.getResources().getIdentifier("time_selected", "drawable", mContext2.getPackageName());


            } // if
            else{
                holder.stat_tabla_huzasok_szama.setText(stat_tabla_rekord.get_datum());
                idx = mContext2.getResources().getIdentifier("date_selected", "drawable", mContext2.getPackageName());

            } // else
            holder.stat_tabla_huzasok_ikon.setImageResource(idx);

            // Splits on a literal pipe, escaped for the regex: "a|b|c" gives three labels. Each
            // label drives one cell in the loop below, so there must be no more parts than
            // stat_tabla has children.
            final String []splitted = stat_tabla_rekord.get_sor_szoveg_lista().split("\\|");

            // Reset step: the first nine cells and their row-number labels start hidden. The loop
            // below shows one cell per label, and the next blocks show the row-number labels the
            // mode needs.
            LinearLayout pcView = (LinearLayout)holder.stat_tabla.getChildAt(0);
            pcView.setVisibility(View.GONE);
            holder.sor_0_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(1);
            pcView.setVisibility(View.GONE);
            holder.sor_1_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(2);
            pcView.setVisibility(View.GONE);
            holder.sor_2_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(3);
            pcView.setVisibility(View.GONE);
            holder.sor_3_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(4);
            pcView.setVisibility(View.GONE);
            holder.sor_4_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(5);
            pcView.setVisibility(View.GONE);
            holder.sor_5_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(6);
            pcView.setVisibility(View.GONE);
            holder.sor_6_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(7);
            pcView.setVisibility(View.GONE);
            holder.sor_7_szam.setVisibility(View.GONE);
            pcView = (LinearLayout)holder.stat_tabla.getChildAt(8);
            pcView.setVisibility(View.GONE);
            holder.sor_8_szam.setVisibility(View.GONE);

            // The searched-numbers strip starts hidden and is shown again only in the
            // get_muvelet()==1 branch.
            holder.szamok_sor.setVisibility(View.GONE);


            // get_muvelet()==3 shows only the first four row-number labels; the next block shows
            // all nine for get_muvelet()==2.
            if (stat_tabla_rekord.get_muvelet()==3){
                holder.sor_0_szam.setVisibility(View.VISIBLE);
                holder.sor_1_szam.setVisibility(View.VISIBLE);
                holder.sor_2_szam.setVisibility(View.VISIBLE);
                holder.sor_3_szam.setVisibility(View.VISIBLE);

            } // if

            if (stat_tabla_rekord.get_muvelet()==2){
                holder.sor_0_szam.setVisibility(View.VISIBLE);
                holder.sor_1_szam.setVisibility(View.VISIBLE);
                holder.sor_2_szam.setVisibility(View.VISIBLE);
                holder.sor_3_szam.setVisibility(View.VISIBLE);
                holder.sor_4_szam.setVisibility(View.VISIBLE);
                holder.sor_5_szam.setVisibility(View.VISIBLE);
                holder.sor_6_szam.setVisibility(View.VISIBLE);
                holder.sor_7_szam.setVisibility(View.VISIBLE);
                holder.sor_8_szam.setVisibility(View.VISIBLE);



            } // if  VARAZSLOM !!!!

            // The search tool is visible only for get_muvelet() values outside 1, 2, 3, 4 and 8,
            // for example 0.
            if (!(stat_tabla_rekord.get_muvelet()==8 ||
                    stat_tabla_rekord.get_muvelet()==4 ||
                    stat_tabla_rekord.get_muvelet()==3||
                    stat_tabla_rekord.get_muvelet()==1 || stat_tabla_rekord.get_muvelet()==2)){
                holder.tool_keres.setVisibility(View.VISIBLE);

            } // if
            else{
                holder.tool_keres.setVisibility(View.GONE);

            } // else

            // The alert and wizard tools start each bind in their default look. The cell loop
            // lights them only when the record's selected row is one of the cells drawn.
            holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.putto_menu_szoveg));
            idx = mContext2.getResources().getIdentifier("riaszt_selected", "drawable", mContext2.getPackageName());
            holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images

            holder.tool_riaszt.setText(R.string.riaszt);
            idx = mContext2.getResources().getIdentifier("general_selected", "drawable", mContext2.getPackageName());
            holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
            holder.tool_varazslo.setTextColor(mContext2.getResources().getColor(R.color.putto_menu_szoveg));

            //**********************************************
            if (stat_tabla_rekord.get_muvelet()==2){
                // Cells from index 9 onward are shown only in get_muvelet()==2 and hidden in every
                // other mode.
                show_szamok_gyakorisaga(holder,true);
            } // if
            else show_szamok_gyakorisaga(holder,false);


            //**********************************************
            if (stat_tabla_rekord.get_muvelet()==1){
                // The chips are rebuilt from scratch on each bind; without removeAllViews a
                // recycled row would keep the previous record's chips beside the new ones.
                holder.keresett_szamok_sor.removeAllViews();

                keresett_szamok="";

                for( int idx2=0; idx2<stat_tabla_rekord.get_keresett_szamok_listaja().size(); idx2++){
                    TextView rounded_view = new TextView(mContext);
                    rounded_view.setText(stat_tabla_rekord.get_keresett_szamok_listaja().get(idx2));
                    if (idx2==0){
                        // Builds the comma-joined search string in list order, so ["5","12"] gives
                        // "5,12". This is the form compared against stored alert searches for
                        // category 4.
                        keresett_szamok=stat_tabla_rekord.get_keresett_szamok_listaja().get(idx2);
                    }//if
                    else{
                        keresett_szamok=keresett_szamok+","+stat_tabla_rekord.get_keresett_szamok_listaja().get(idx2);
                    } // else

                    rounded_view.setBackgroundResource(R.drawable.rounded_textview);



                    // The same 5dp padding on all four sides keeps each number chip evenly spaced
                    // inside its rounded background.
                    rounded_view.setPadding(mContext2.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),mContext2.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),mContext2.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),mContext2.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    rounded_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    rounded_view.setTextSize(stat_tabla_rekord.get_roundview_textsize());
                    rounded_view.setTextColor(mContext2.getResources().getColor(R.color.Fekete));
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lparams.rightMargin=mContext2.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
                    rounded_view.setLayoutParams(lparams);

                    holder.keresett_szamok_sor.addView(rounded_view);

                } // for

                // The strip is shown only after all chips are added; an empty search list shows an
                // empty strip.
                holder.szamok_sor.setVisibility(View.VISIBLE);

            } // if KERESNEK
            // Restores the alternating backgrounds before any highlight is applied, so a recycled
            // row loses the previous record's selected cell.
            clear_szinezest(holder,mContext2);



            for( int i=0; i<splitted.length; i++){
                // Each cell is a LinearLayout whose child 0 holds the bell icon and the label, and
                // whose children 1 to 3 are the count, last-seen and percentage texts. The casts
                // rely on that child order.
                final LinearLayout linearLayout = (LinearLayout)holder.stat_tabla.getChildAt(i);

                final TextView egyedi_szam =(TextView)linearLayout.getChildAt(1);

                final TextView utoljara =(TextView)linearLayout.getChildAt(2);


                final TextView szazalek =(TextView)linearLayout.getChildAt(3);

                LinearLayout csengo_sor = (LinearLayout) linearLayout.getChildAt(0);

                final ImageView csengo_ikon = (ImageView) csengo_sor.getChildAt(0);


                final TextView sor_szoveg = (TextView) ((LinearLayout) csengo_sor.getChildAt(1)).getChildAt(0);

                final String sor = splitted[i];

                // Reads the keresett_szamok field as it stands at this point in the bind. The
                // click handlers below use the copy taken here, so a value built later for
                // another row does not reach them.
                final String sor_keresett_szamok = keresett_szamok;
                // Alert ID for this row, or -1 if none. It is computed once per bind and used for
                // the bell icon and, when the row is selected, for the alert tool.
                final int riasztas_ID=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),i,keresett_szamok,stat_tabla_rekord);

                // Final copy of the loop index, so each cell's handlers know which row they belong
                // to.
                final int sor_szama = i;


                sor_szoveg.setText(sor);


                // The selection is stored on the record, so rebinding a recycled view restores the
                // highlight and the lit tool icons.
                if (stat_tabla_rekord.get_sor_kijelolve()==i) {

                    linearLayout.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                    // The search tool lights up only in get_muvelet()==0 and only when the
                    // selected row is between 1 and 7; row 0 and rows 8 and higher keep the
                    // default icon.
                    if (stat_tabla_rekord.get_muvelet() == 0 && (stat_tabla_rekord.get_sor_kijelolve() < 8 && stat_tabla_rekord.get_sor_kijelolve() > 0)) {
                        int idx2 = mContext2.getResources().getIdentifier("keres_light", "drawable", mContext2.getPackageName());
                        holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, idx2, 0, 0); // for images
                        holder.tool_keres.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                    } // if

                    if (riasztas_ID==-1){
                        holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                        idx = mContext2.getResources().getIdentifier("riaszt_light", "drawable", mContext2.getPackageName());
                        holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images

                        // The record's alert ID mirrors the selected row's alert, so the activity
                        // can act on it after a tap on the alert tool; -1 means there is none.
                        stat_tabla_rekord.set_alert_ID(-1);

                    } // if nincs erre ALERT
                    else{

                        idx = mContext2.getResources().getIdentifier("ic_action_sub_alert", "drawable", mContext2.getPackageName());
                        holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                        holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));

                        // With an alert present, the tool switches to the delete label and red
                        // text, so the same tap target deletes the alert instead of creating one.
                        holder.tool_riaszt.setText(R.string.torles);
                        stat_tabla_rekord.set_alert_ID(riasztas_ID);
                    } // else ALERT MAR LETEZIK, TORLES


                    // Any selected row lights the wizard tool, whatever the mode.
                    idx = mContext2.getResources().getIdentifier("general_light", "drawable", mContext2.getPackageName());
                    holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                    holder.tool_varazslo.setTextColor(mContext2.getResources().getColor(R.color.timestamp));

                } // if

                // A non-zero get_muvelet() reads the darab, utoljara and szazalek_buff_sima
                // buffers; zero reads the osszes buffers. Each buffer used needs an entry for
                // every label index.
                if (stat_tabla_rekord.get_muvelet()!=0 ){
                    egyedi_szam.setText(Integer.toString(stat_tabla_rekord.get_darab_buff().get(i)));
                    // A last-seen value of 0 shows the utolso_huz text in blue instead of the
                    // number.
                    if( stat_tabla_rekord.get_utoljara_buff().get(i)==0){
                        utoljara.setText(mContext2.getString(R.string.utolso_huz));
                        utoljara.setTextColor(mContext2.getResources().getColor(R.color.pastel_kek));

                    } // if
                    else{
                        utoljara.setText(Integer.toString(stat_tabla_rekord.get_utoljara_buff().get(i)));
                        utoljara.setTextColor(mContext2.getResources().getColor(R.color.timestamp));

                    } // else
                    szazalek.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_sima().get(i))+"%");
                    // Percentages above 95 use otos_nev_text; 95 and below use pastel_piros.
                    if (stat_tabla_rekord.get_szazalek_buff_sima().get(i)>95) szazalek.setTextColor(mContext2.getResources().getColor(R.color.otos_nev_text));
                    else szazalek.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));



                } // if KULCSSZAM belyetesit
                else {
                    // This branch draws on the osszes buffers, which cover every number that can
                    // be drawn, instead of the per-row buffers used in the branch above.
                    egyedi_szam.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(i)));
                    if( stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)==0){
                        utoljara.setText(mContext2.getString(R.string.utolso_huz));
                        utoljara.setTextColor(mContext2.getResources().getColor(R.color.pastel_kek));
                    } // if
                    else{
                        utoljara.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)));
                        utoljara.setTextColor(mContext2.getResources().getColor(R.color.timestamp));

                    } // else

                    if(  stat_tabla_rekord.get_szazalek_buff_osszes().get(i)>95) szazalek.setTextColor(mContext2.getResources().getColor(R.color.otos_nev_text));
                    else szazalek.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));
                    szazalek.setText(Integer.toString( stat_tabla_rekord.get_szazalek_buff_osszes().get(i))+"%");



                } // else
                // The bell marks every row that has an alert, whether it is selected or not.
                if (riasztas_ID>-1) csengo_ikon.setBackgroundResource(R.drawable.ic_action_csengo);
                else csengo_ikon.setBackgroundResource(R.drawable.ic_action_csengo_transparent);




             //PUTTO CELL
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int idx;
                        // Clears all highlights first, so at most one cell in the table is
                        // highlighted after the tap.
                        clear_szinezest(holder,mContext2);

                        // Tapping the selected row deselects it by storing -1 and returns all
                        // three tools to their default look; tapping any other row selects that
                        // row.
                        if (stat_tabla_rekord.get_sor_kijelolve()==sor_szama){
                            stat_tabla_rekord.set_sor_kijelolve(-1);

                            idx = mContext2.getResources().getIdentifier("keres_selected", "drawable", mContext2.getPackageName());
                            holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                            holder.tool_keres.setTextColor(mContext2.getResources().getColor(R.color.putto_menu_szoveg));

                            //varazslomm
                            idx = mContext2.getResources().getIdentifier("general_selected", "drawable", mContext2.getPackageName());
                            holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                            holder.tool_varazslo.setTextColor(mContext2.getResources().getColor(R.color.putto_menu_szoveg));

                            holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.putto_menu_szoveg));
                            idx = mContext2.getResources().getIdentifier("riaszt_selected", "drawable", mContext2.getPackageName());
                            holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                            holder.tool_riaszt.setText(R.string.riaszt);

                            stat_tabla_rekord.set_alert_ID(-1);
                        } // if
                        else{
                            // Uses sor_keresett_szamok, the copy taken when this cell was bound,
                            // so the category 4 match uses this row's own search.
                            int riasztas_ID=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,sor_keresett_szamok,stat_tabla_rekord);

                            linearLayout.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                            //varazslo
                            idx = mContext2.getResources().getIdentifier("general_light", "drawable", mContext2.getPackageName());
                            holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                            holder.tool_varazslo.setTextColor(mContext2.getResources().getColor(R.color.timestamp));



                            // The new selection is stored before the search-tool check, which
                            // reads it back from the record.
                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                            if (stat_tabla_rekord.get_muvelet() == 0 && (stat_tabla_rekord.get_sor_kijelolve() < 8 && stat_tabla_rekord.get_sor_kijelolve() > 0)){
                                int idx2 = mContext2.getResources().getIdentifier("keres_light", "drawable", mContext2.getPackageName());

                                holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0,idx2, 0, 0 ); // for images
                                holder.tool_keres.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                            } // if

                            if (riasztas_ID>-1){
                                idx = mContext2.getResources().getIdentifier("ic_action_sub_alert", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));

                                holder.tool_riaszt.setText(R.string.torles);
                                stat_tabla_rekord.set_alert_ID(riasztas_ID);
                            } // if
                            else{
                                stat_tabla_rekord.set_alert_ID(-1);

                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                                idx = mContext2.getResources().getIdentifier("riaszt_light", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setText(R.string.riaszt);
                            } // else
                        } // else

                    } // onClick sor_szama
                });


                linearLayout.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View v) {
                        int idx;
                        // A long press always ends with this row selected. Both branches below
                        // take the same steps whether or not the row was already selected, unlike
                        // a single tap, which toggles.
                        clear_szinezest(holder,mContext2);

                        int riasztas_ID;


                        if (stat_tabla_rekord.get_sor_kijelolve()==sor_szama){
                            riasztas_ID=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,sor_keresett_szamok,stat_tabla_rekord);
                            linearLayout.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                            if (stat_tabla_rekord.get_muvelet()==0 && (stat_tabla_rekord.get_sor_kijelolve()<8 && stat_tabla_rekord.get_sor_kijelolve()>0)){
                                int idx2 = mContext2.getResources().getIdentifier("keres_light", "drawable", mContext2.getPackageName());

                                holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0,idx2, 0, 0 ); // for images
                                holder.tool_keres.setTextColor(mContext2.getResources().getColor(R.color.timestamp));

                            } // if

                            if (riasztas_ID>-1){

                                idx = mContext2.getResources().getIdentifier("ic_action_sub_alert", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));

                                holder.tool_riaszt.setText(R.string.torles);
                                stat_tabla_rekord.set_alert_ID(riasztas_ID);
                            } // if
                            else{
                                stat_tabla_rekord.set_alert_ID(-1);

                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                                idx = mContext2.getResources().getIdentifier("riaszt_light", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setText(R.string.riaszt);

                            } // else

                        } // if
                        else{
                            riasztas_ID=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,sor_keresett_szamok,stat_tabla_rekord);
                            linearLayout.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);


                            if (stat_tabla_rekord.get_muvelet()==0 && (stat_tabla_rekord.get_sor_kijelolve()<8 && stat_tabla_rekord.get_sor_kijelolve()>0)){
                                int idx2 = mContext2.getResources().getIdentifier("keres_light", "drawable", mContext2.getPackageName());

                                holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0,idx2, 0, 0 ); // for images
                                holder.tool_keres.setTextColor(mContext2.getResources().getColor(R.color.timestamp));

                            } // if

                            if (riasztas_ID>-1){

                                idx = mContext2.getResources().getIdentifier("ic_action_sub_alert", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.pastel_piros));

                                holder.tool_riaszt.setText(R.string.torles);
                                stat_tabla_rekord.set_alert_ID(riasztas_ID);
                            } // if
                            else{
                                stat_tabla_rekord.set_alert_ID(-1);

                                holder.tool_riaszt.setTextColor(mContext2.getResources().getColor(R.color.timestamp));
                                idx = mContext2.getResources().getIdentifier("riaszt_light", "drawable", mContext2.getPackageName());
                                holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
                                holder.tool_riaszt.setText(R.string.riaszt);

                            } // else


                        } // else

                        // Stores the position, then fires an item click with tool_riaszt as the
                        // view, so the activity handles a long press like a tap on the alert tool.
                        aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;

                        TextView textView = holder.tool_riaszt;
                        ((ListView) parent).performItemClick(textView, position, 0);



                        return true; // nem szoltunk az OnItemLongClickListener-nak
                    }
                });


                // Shown only for indexes that have a label; cells past the label count stay hidden
                // from the reset step above.
                linearLayout.setVisibility(View.VISIBLE);
            } // for all cells


            // The tool and header controls only forward the tap: each one sets the shared static
            // position, then calls performItemClick, whose listener receives the clicked view.
            holder.tool_varazslo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });
            holder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);


                }
            });

            holder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);


                }
            });


            holder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });

            holder.tool_riaszt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });

            holder.tool_frissit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });
            holder.tool_keres.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The search tool forwards only when get_muvelet() is 0; in any other mode a
                    // tap does nothing.
                    if (stat_tabla_rekord.get_muvelet()==0){

                        aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                        ((ListView) parent).performItemClick(v, position, 0);

                    } // if
                }
            });

            holder.tool_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aktivity_ekstra_statisztika.click_data_from_stat_adapter_position = holder.position;
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });

        } // else



        // The row is returned in both the ad and table cases; the caller reuses it as convertView
        // later.
        return rowView;

    } // getView


    /**
     * Cells at index 9 and above belong only to the extended table; the true flag shows them and
     * false hides them. The loop does nothing if stat_tabla has nine or fewer children.
     */
    public void show_szamok_gyakorisaga(ViewHolder holder,boolean muvelet){

        for( int i=9; i<holder.stat_tabla.getChildCount(); i++){

            LinearLayout pcView = (LinearLayout)holder.stat_tabla.getChildAt(i);
            if (!muvelet) pcView.setVisibility(View.GONE);
            else pcView.setVisibility(View.VISIBLE);

        } // for adatokhoz tartozo cellak


    } // show_szamok_gyakorisaga(

    /**
     * Gives every cell its default striped background and resets the search tool to its default
     * icon and color. It leaves the alert and wizard tools unchanged, so callers reset those
     * themselves.
     */
    public void clear_szinezest(ViewHolder holder,Context mContext){


        int idx=0;

        //SZINEZES
        for( int i=0; i<holder.stat_tabla.getChildCount(); i++){

            LinearLayout pcView = (LinearLayout)holder.stat_tabla.getChildAt(i);

            if (idx==0)     pcView.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
            else            pcView.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
            // XOR toggles idx between 0 and 1, so cells 0, 2 and 4 turn white and cells 1, 3 and 5
            // turn gray.
            idx=idx^1;


        } // for sor szamok


        // idx is reused here for a drawable ID once the striping loop has finished.
        idx = mContext.getResources().getIdentifier("keres_selected", "drawable", mContext.getPackageName());
        holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0,idx, 0, 0 ); // for images
        holder.tool_keres.setTextColor(mContext.getResources().getColor(R.color.putto_menu_szoveg));

    }

    /**
     * Pads only "1" to "9" with a leading zero, so "7" becomes "07". Any other input, such as "0",
     * "10" or "07", returns an empty string.
     */
    public String get_double_format_number(String szam){

        String tmp = "";

        if (szam.equals("1")) tmp=szam.replace("1","01");

        if (szam.equals("2")) tmp=szam.replace("2","02");

        if (szam.equals("3")) tmp=szam.replace("3","03");

        if (szam.equals("4")) tmp=szam.replace("4","04");

        if (szam.equals("5")) tmp=szam.replace("5","05");
        
        if (szam.equals("6")) tmp=szam.replace("6","06");

        if (szam.equals("7")) tmp=szam.replace("7","07");

        if (szam.equals("8")) tmp=szam.replace("8","08");

        if (szam.equals("9")) tmp=szam.replace("9","09");

        return(tmp);
    } // get_double_format_number(

    

    /**
     * Removes the leading zero from "00" through "09", so "05" becomes "5". csinalt records
     * whether one of these matched; any other string, such as "12" or "5", comes back unchanged.
     */
    public String get_single_format_number(String szam){

        String tmp = "";
        boolean csinalt = false;

        if (szam.equals("00")){
            tmp=szam.replace("00","0");
            csinalt = true;
        }
        
        if (szam.equals("01")) {
            tmp = szam.replace("01", "1");
            csinalt = true;
        }
        if (szam.equals("02")) {
            tmp = szam.replace("02", "2");
            csinalt = true;
        }
        if (szam.equals("03")) {
            tmp = szam.replace("03", "3");
            csinalt = true;
        }
        if (szam.equals("04")) {
            tmp = szam.replace("04", "4");
            csinalt = true;
        }

        if (szam.equals("05")) {
            tmp = szam.replace("05", "5");
            csinalt = true;
        }
        
        if (szam.equals("06")) {
            tmp = szam.replace("06", "6");
            csinalt = true;
        }
        
        if (szam.equals("07")) {
            tmp = szam.replace("07", "7");
            csinalt = true;
        }
        
        if (szam.equals("08")) {
            tmp = szam.replace("08", "8");
            csinalt = true;
        }

        if (szam.equals("09")) {
            tmp = szam.replace("09", "9");
            csinalt = true;
            
        }

        if (csinalt) return(tmp);
        else return(szam);
    } // get_single_format_number(

    
    /**
     * Scans the activity's parallel alert buffers by index and returns the alert ID for this
     * category, row, draw count and, for category 4, search string. It returns -1 when nothing
     * matches or the buffers are empty.
     */
    public int Csek_Sor_Riasztast(int kat,int sor_szama,String keresett_szamok,class_stat_tabla_putto stat_tabla_rekord){
        int riasztas_id=-1;

        for( int i=0; i<aktivity_ekstra_statisztika.alert_kat_buff.size(); i++){
            int talalat=0;
            if (aktivity_ekstra_statisztika.alert_kat_buff.get(i)==kat ){
                
                int sor = aktivity_ekstra_statisztika.alert_kat_sor_buff.get(i);
                // For categories 6 and 7 the stored row number is one higher than the cell index,
                // so a stored 3 matches cell 2.
                if (kat==6 || kat==7) sor-=1;
                
                if( sor==sor_szama){
                    
                    // The alert must also have been saved for the same number of draws as this
                    // record.
                    if (stat_tabla_rekord.get_huzasok_szama()==aktivity_ekstra_statisztika.alert_huzasok_szama_buff.get(i)) {
                        
                        // Category 4 also needs the stored search string to equal keresett_szamok
                        // exactly, so "5,12" does not match "12,5".
                        if (kat!=4){
                            talalat=1;
                        } 
                        else {
                            if(aktivity_ekstra_statisztika.alert_keresett_szamok_buff.get(i).equals(keresett_szamok)) talalat=1;
                        }

                        
                    } // if
                    
                    if ( talalat==1) {
                        riasztas_id=aktivity_ekstra_statisztika.alert_ID_buff.get(i);
                        // The first match wins; any later entries for the same row are not read.
                        break;
                    }    
                    
                } // if

            } // if

        } // if

        return(riasztas_id);

    } // Csek_Sor_Riasztast(
    
    /**
     * Replaces literal tokens of the form "U+00XX" with text from string resources. The
     * replacements are chained, so each one works on the output of the previous one, and text
     * without tokens comes back unchanged.
     */
    public String get_unicode_string(String str){

        return(str.replace("U+00C1",mContext.getString(R.string.unicode_nagy_A)).replace("U+00C9",mContext.getString(R.string.unicode_nagy_E)).replace("U+00D3",mContext.getString(R.string.unicode_nagy_O)).replace("U+00DA",mContext.getString(R.string.unicode_nagy_U)).replace("U+00DC",mContext.getString(R.string.unicode_nagy_Ut)).replace("U+00DB",mContext.getString(R.string.unicode_nagy_Uh))
                .replace("U+00CD",mContext.getString(R.string.unicode_nagy_I)).replace("U+00D6",mContext.getString(R.string.unicode_nagy_Oh)).replace("U+00D4",mContext.getString(R.string.unicode_nagy_Ot)).replace("U+00E1",mContext.getString(R.string.unicode_kis_A)).replace("U+00E9",mContext.getString(R.string.unicode_kis_E))
                .replace("U+00F3",mContext.getString(R.string.unicode_kis_O)).replace("U+00FA",mContext.getString(R.string.unicode_kis_U)).replace("U+00FC",mContext.getString(R.string.unicode_kis_Ut)).replace("U+00FB",mContext.getString(R.string.unicode_kis_Uh)).replace("U+00ED",mContext.getString(R.string.unicode_kis_I))
                .replace("U+00F6",mContext.getString(R.string.unicode_kis_Oh)).replace("U+00F4",mContext.getString(R.string.unicode_kis_Ot)));
    } // get_unicode_string(


    /**
     * Two-pass decode: the first pass reads only the image size, then a sample size is chosen from
     * the requested dimensions, then the real decode runs. A request of zero or less leaves that
     * dimension unconstrained.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 uses two bytes per pixel and keeps no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixel
        // memory is allocated.
        BitmapFactory.decodeFile(imagePath, options);

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
           options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;

        // The height ratio is checked first: an image 1000 high with reqHeight 250 gives 4.
        if (reqHeight > 0 && height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        // Width can only raise the sample size. For a 1000x1000 image with reqWidth 100 and
        // reqHeight 250, the expected width of 250 exceeds 100, and round(10) beats 4, so the
        // result is 10.
        if (reqWidth > 0 && expectedWidth > reqWidth) {
            if(Math.round((float)width / (float)reqWidth) > inSampleSize) // If bigger SampSize..
                inSampleSize = Math.round((float)width / (float)reqWidth);
        }
      options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;



        // The second decode uses the chosen sample size; BitmapFactory returns null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Only delegates to BaseAdapter. Callers change stat_tabla or its records, then call this
     * method to rebind the visible rows.
     */
    @Override
    public void notifyDataSetChanged() {


        super.notifyDataSetChanged();

    } // notifyDataSetChanged


} // main
