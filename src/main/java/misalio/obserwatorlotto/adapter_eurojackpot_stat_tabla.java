/*
 * Renders the statistics list of a lottery screen, one table card or one app-install ad card per
 * record. getView inflates or reuses a row, and then chooses the ad branch or the statistics
 * branch from the record's flags. In the statistics branch it fills the table rows from a
 * pipe-separated string and per-row number lists, picking which lists by the record's get_muvelet
 * mode. It marks rows that have an alert by scanning the parallel static alert buffers on
 * aktivity_eurojackpot_statisztika. Row clicks change the selection stored in the record, while
 * tool clicks store the row position in a static field and are forwarded to the ListView as item
 * clicks for the activity to handle.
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
 * The adapter writes selection (set_sor_kijelolve) and alert ID (set_alert_ID) back into the
 * records it shows, so that state lives in the data, not in the views, and survives scrolling and
 * view reuse.
 */
public class adapter_eurojackpot_stat_tabla extends BaseAdapter {

    /**
     * Caches the findViewById lookups for one inflated row so a recycled row is not searched
     * again; position is rewritten on every bind and is read later by the tool click listeners.
     */
    public static class ViewHolder {
        public TextView stat_tabla_fejlec_txt,
                stat_tabla_time,stat_tabla_huzasok_szama,stat_tabla_statisztika,
                sor_0_szam,sor_1_szam,sor_2_szam,sor_3_szam,sor_4_szam,sor_5_szam,sor_6_szam,sor_7_szam,sor_8_szam,sor_9_szam,
                tool_varazslo,tool_keres,tool_riaszt,tool_frissit,tool_help,
                appinstall_headline,appinstall_body,appinstall_price,appinstall_store,edit_keresest_ikon;
        public ImageView stat_tabla_huzasok_ikon,appinstall_app_icon,appinstall_image;
        public LinearLayout stat_tabla,sor_tools,stat_main,szamok_sor,keresett_szamok_sor,app_hirdetes;
        public RatingBar appinstall_stars;
        public Button appinstall_call_to_action;
        public int position;
    }

/**
 * Held by reference as passed in; getCount and getView read it live, so the caller's changes show
 * once notifyDataSetChanged runs.
 */
private ArrayList<class_stat_tabla_putto> stat_tabla;
private final Context mContext;
/**
 * Only keresett_szamok is written in this adapter: rebuilt as a comma list in mode 1 and passed to
 * the alert lookup; being a field, it keeps its value from one getView call to the next.
 */
String megjatszott_szamsor="",kihuzott_szamsor="",keresett_szamok="";
/**
 * Category codes compared with get_kat() and with the stored alert categories; 82 also needs a
 * search-string match, and 84 and 86 shift the stored alert row by one in Csek_Sor_Riasztast.
 */
private static final int stat_paros_szamok = 75, stat_paratlan_szamok = 76, stat_szamok_keresese = 82, stat_szamok_gyakorisaga = 84, stat_potszamok_elofordulasa = 86;
int talalat=0;
String[] szam_halmaz,kihuzott_szam_halmaz;
/**
 * Folder name under external storage where the ad icon and ad image files are looked up.
 */
private static final String PROJECT_NAME = "obserwatorlotto";
public adapter_eurojackpot_stat_tabla(Context context, ArrayList<class_stat_tabla_putto> stat_tabla) {
        this.mContext = context;
        this.stat_tabla = stat_tabla;
        }

/**
 * An empty list gives zero rows, so getView is never called.
 */
@Override
public int getCount() {
        return stat_tabla.size();
        }

/**
 * Returns the boxed index itself, not the record; callers that need the data must index the list
 * they passed in.
 */
@Override
public Object getItem(int position) {
        return position;
        }

@Override
public long getItemId(int position) {
        return position;
}

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }//notifyDataSetChanged


@Override
public View getView(final int position, View convertView, final ViewGroup parent) {

final ViewHolder holder;

// The same record object is captured by every listener below, so clicks update this record
// directly even after the row view has moved on.
final class_stat_tabla_putto getStat_tabla = stat_tabla.get(position);
    // Resources and strings below come from the parent's context, while new views and the ad
    // intent use mContext.
    Context context = parent.getContext();

    final View rowView;

LayoutInflater inflater ;

// ListView passes a previously used row as convertView when it can; only a null one needs
// inflating and a new holder.
if (convertView == null) {

    holder = new ViewHolder();

// cache the views
        inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the ListView adds the returned row itself; parent is still
        // passed so layout params are resolved.
        convertView = inflater.inflate(R.layout.listview_eurojackpot_stat_tabla, parent, false);

        holder.sor_0_szam= (TextView) convertView.findViewById(R.id.sor_0_szam);
        holder.sor_1_szam= (TextView) convertView.findViewById(R.id.sor_1_szam);
        holder.sor_2_szam= (TextView) convertView.findViewById(R.id.sor_2_szam);
        holder.sor_3_szam= (TextView) convertView.findViewById(R.id.sor_3_szam);
        holder.sor_4_szam= (TextView) convertView.findViewById(R.id.sor_4_szam);
        holder.sor_5_szam= (TextView) convertView.findViewById(R.id.sor_5_szam);
        holder.sor_6_szam= (TextView) convertView.findViewById(R.id.sor_6_szam);
        holder.sor_7_szam= (TextView) convertView.findViewById(R.id.sor_7_szam);
        holder.sor_8_szam= (TextView) convertView.findViewById(R.id.sor_8_szam);
        holder.sor_9_szam= (TextView) convertView.findViewById(R.id.sor_9_szam);
        holder.appinstall_app_icon= (ImageView) convertView.findViewById(R.id.appinstall_app_icon);
        holder.appinstall_headline= (TextView) convertView.findViewById(R.id.appinstall_headline);
        holder.appinstall_stars= (RatingBar) convertView.findViewById(R.id.appinstall_stars);
        holder.appinstall_body= (TextView) convertView.findViewById(R.id.appinstall_body);
        holder.appinstall_image= (ImageView) convertView.findViewById(R.id.appinstall_image);
        holder.appinstall_price= (TextView) convertView.findViewById(R.id.appinstall_price);
        holder.appinstall_store= (TextView) convertView.findViewById(R.id.appinstall_store);
        holder.app_hirdetes= (LinearLayout) convertView.findViewById(R.id.app_hirdetes);
        holder.appinstall_call_to_action= (Button) convertView.findViewById(R.id.appinstall_call_to_action);
        holder.sor_tools= (LinearLayout) convertView.findViewById(R.id.sor_tools);
        holder.stat_main= (LinearLayout) convertView.findViewById(R.id.stat_main);
        holder.szamok_sor= (LinearLayout) convertView.findViewById(R.id.szamok_sor);
        holder.keresett_szamok_sor= (LinearLayout) convertView.findViewById(R.id.keresett_szamok_sor);
        holder.edit_keresest_ikon= (TextView) convertView.findViewById(R.id.edit_keresest_ikon);
        holder.stat_tabla= ((LinearLayout) convertView.findViewById(R.id.stat_tabla));
        holder.stat_tabla_fejlec_txt=(TextView) convertView.findViewById(R.id.stat_tabla_fejlec_txt);
        holder.stat_tabla_time=(TextView) convertView.findViewById(R.id.stat_tabla_time);
        holder.stat_tabla_huzasok_szama=(TextView) convertView.findViewById(R.id.stat_tabla_huzasok_szama);
        holder.tool_varazslo=(TextView) convertView.findViewById(R.id.tool_varazslo);
        holder.tool_keres=(TextView) convertView.findViewById(R.id.tool_keres);
        holder.tool_riaszt=(TextView) convertView.findViewById(R.id.tool_riaszt);
        holder.tool_frissit=(TextView) convertView.findViewById(R.id.tool_frissit);
        holder.tool_help=(TextView) convertView.findViewById(R.id.tool_help);
        holder.stat_tabla_huzasok_ikon=(ImageView) convertView.findViewById(R.id.stat_tabla_huzasok_ikon);
        holder.stat_tabla_statisztika=(TextView) convertView.findViewById(R.id.stat_tabla_statisztika);

        // The holder rides on the view as its tag, which is how the else branch recovers it for a
        // reused row.
        convertView.setTag(holder);

        rowView=convertView;
        }//convertView==null
        else
        {

        holder = (ViewHolder) convertView.getTag();
        rowView=convertView;
        }

        // Tool listeners read holder.position at click time; because the holder belongs to the
        // view, this must be refreshed on each bind or a reused row would report its old position.
        holder.position=position;

        holder.stat_tabla_fejlec_txt.setText(getStat_tabla.get_tabla_fejlec_szoveg());
        holder.stat_tabla_time.setText(getStat_tabla.get_tabla_fejlec_time());

        // Ad rows hide all three statistics sections and show only app_hirdetes; the else branch
        // does the reverse, so a reused view always ends up in the right mode.
        if (getStat_tabla.get_hirdetes_beszurasa())
        {
        // an ad row reuses the record fields for the ad texts
        String headline=getStat_tabla.get_sor_szoveg_lista();
        String body=getStat_tabla.get_tabla_fejlec_time().toString();
        String price=getStat_tabla.get_tabla_fejlec_szoveg();
        holder.appinstall_headline.setText(get_unicode_string(headline));
        holder.appinstall_body.setText(get_unicode_string(body));
        holder.appinstall_price.setText(get_unicode_string(price));
        // The rating is a fixed 4 stars, not taken from the record; the filter recolors the stars'
        // progress drawable.
        holder.appinstall_stars.setRating(Float.parseFloat("4.0"));
        holder.appinstall_stars.getProgressDrawable().setColorFilter(
                Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);
        // Both images are optional: a missing file hides its ImageView with GONE rather than
        // leaving the previous row's bitmap visible.
        File ico = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/ico.png");
        File app = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/app.dat");
        Bitmap bMap;
        if (ico.exists())
        {
        // The icon is downsampled toward 48 by 48 to keep memory low, while the larger ad image at
        // 174 is decoded at full size.
        bMap = decodeSampledBitmapFromFile(ico.getAbsolutePath(), 48,48);
        holder.appinstall_app_icon.setImageBitmap(bMap);
        holder.appinstall_app_icon.setVisibility(View.VISIBLE);
        }
        else
        holder.appinstall_app_icon.setVisibility(View.GONE);

        if (app.exists())
        {
        bMap = BitmapFactory.decodeFile(app.getAbsolutePath());
        holder.appinstall_image.setImageBitmap(bMap);
        holder.appinstall_image.setVisibility(View.VISIBLE);
        }
        else
        holder.appinstall_image.setVisibility(View.GONE);

        // The click handler reads the URL from get_datum on the ad record when clicked and opens
        // it with ACTION_VIEW through mContext.
        holder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener()
        {
        @Override
        public void onClick(View v) {

        String call_to_action=getStat_tabla.get_datum();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(call_to_action));
        mContext.startActivity(browserIntent);
        }//onClick
        });
        holder.stat_main.setVisibility(View.GONE);
        holder.stat_tabla.setVisibility(View.GONE);
        holder.sor_tools.setVisibility(View.GONE);
        holder.app_hirdetes.setVisibility(View.VISIBLE);
        }//if (getStat_tabla.get_hirdetes_beszurasa())
        else
        {
        // Statistics rows show the toolbar only when the record asks for it through
        // get_show_eszkoztar.
        holder.app_hirdetes.setVisibility(View.GONE);
        holder.stat_main.setVisibility(View.VISIBLE);
        holder.stat_tabla.setVisibility(View.VISIBLE);

        if (getStat_tabla.get_show_eszkoztar())
        holder.sor_tools.setVisibility(View.VISIBLE);
        else
        holder.sor_tools.setVisibility(View.GONE);

        if (getStat_tabla.get_kat()==stat_paros_szamok)
        {
        }
        if (getStat_tabla.get_kat()==stat_paratlan_szamok)
        {
        }

        int resId=0;

        // An empty date means the table covers the last N draws, so the text shows the draw count
        // and the time icon; otherwise the date text and the date icon are shown.
        if (getStat_tabla.get_datum().equals(""))
        {
        holder.stat_tabla_huzasok_szama.setText(Integer.toString(getStat_tabla.get_huzasok_szama())+" "+context.getString(R.string.sorsolasbol));
        holder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso)+" "+Integer.toString(getStat_tabla.get_huzasok_szama())+" "+context.getString(R.string.sorsolas_statisztikaja));
        resId = context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName());
        }//if (getStat_tabla.get_datum().equals(""))
        else
        {
        holder.stat_tabla_huzasok_szama.setText(getStat_tabla.get_datum());
        resId = context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName());
        }//else -> getStat_tabla.get_datum() != ""

        holder.stat_tabla_huzasok_ikon.setImageResource(resId);

        // split takes a regex, so the pipe is escaped; for example "1-2|3-4|5-6" gives three
        // entries, one per table row, and the loop below fills rows 0 to 2 from them.
        final String[] sor_tombok = getStat_tabla.get_sor_szoveg_lista().split("\\|");

        ((LinearLayout)(holder.stat_tabla).getChildAt(0)).setVisibility(View.GONE);
        // The first ten rows and their sor_N_szam labels are hidden first because a reused view
        // may still show another record's rows; the loop below then shows only the rows this
        // record has.
        holder.sor_0_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(1)).setVisibility(View.GONE);
        holder.sor_1_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(2)).setVisibility(View.GONE);
        holder.sor_2_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(3)).setVisibility(View.GONE);
        holder.sor_3_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(4)).setVisibility(View.GONE);
        holder.sor_4_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(5)).setVisibility(View.GONE);
        holder.sor_5_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(6)).setVisibility(View.GONE);
        holder.sor_6_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(7)).setVisibility(View.GONE);
        holder.sor_7_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(8)).setVisibility(View.GONE);
        holder.sor_8_szam.setVisibility(View.GONE);
        ((LinearLayout)(holder.stat_tabla).getChildAt(9)).setVisibility(View.GONE);
        holder.sor_9_szam.setVisibility(View.GONE);
        holder.szamok_sor.setVisibility(View.GONE);

        // Modes 3 and 2 show the sor_0 to sor_9 labels; any other mode leaves them hidden from the
        // reset above.
        if (getStat_tabla.get_muvelet()==3)
        {
        holder.sor_0_szam.setVisibility(View.VISIBLE);
        holder.sor_1_szam.setVisibility(View.VISIBLE);
        holder.sor_2_szam.setVisibility(View.VISIBLE);
        holder.sor_3_szam.setVisibility(View.VISIBLE);
        holder.sor_4_szam.setVisibility(View.VISIBLE);
        holder.sor_5_szam.setVisibility(View.VISIBLE);
        holder.sor_6_szam.setVisibility(View.VISIBLE);
        holder.sor_7_szam.setVisibility(View.VISIBLE);
        holder.sor_8_szam.setVisibility(View.VISIBLE);
        holder.sor_9_szam.setVisibility(View.VISIBLE);
        }

        if (getStat_tabla.get_muvelet()==2)
        {
        holder.sor_0_szam.setVisibility(View.VISIBLE);
        holder.sor_1_szam.setVisibility(View.VISIBLE);
        holder.sor_2_szam.setVisibility(View.VISIBLE);
        holder.sor_3_szam.setVisibility(View.VISIBLE);
        holder.sor_4_szam.setVisibility(View.VISIBLE);
        holder.sor_5_szam.setVisibility(View.VISIBLE);
        holder.sor_6_szam.setVisibility(View.VISIBLE);
        holder.sor_7_szam.setVisibility(View.VISIBLE);
        holder.sor_8_szam.setVisibility(View.VISIBLE);
        holder.sor_9_szam.setVisibility(View.VISIBLE);
        }

        // The search tool is hidden in modes 8, 4, 3, 1 and 2 and shown in any other mode, for
        // example mode 0.
        if (getStat_tabla.get_muvelet()==8||
        getStat_tabla.get_muvelet()==4||
        getStat_tabla.get_muvelet()==3||
        getStat_tabla.get_muvelet()==1||
        getStat_tabla.get_muvelet()==2)
        holder.tool_keres.setVisibility(View.GONE);
        else
        holder.tool_keres.setVisibility(View.VISIBLE);

        // Alert and wizard tools are put back to their unselected icon, color and label before any
        // selected row lights them up.
        holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
        resId = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
        holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_riaszt.setText(R.string.riaszt);
        resId = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
        holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

        // Mode 2 shows rows 9 to 49 of the table; every other mode hides every row from 9 on.
        if (getStat_tabla.get_muvelet()==2)
        {
        show_szamok_gyakorisaga(holder,true);
        }
        else
        show_szamok_gyakorisaga(holder,false);

        // Mode 1 rebuilds one rounded chip per searched number and joins them; a list
        // "5","12","33" gives keresett_szamok "5,12,33", the key that search alerts are matched
        // against.
        if (getStat_tabla.get_muvelet()==1)
        {
        // Old chips are removed first, or a reused row would keep adding chips to the ones it
        // already holds.
        holder.keresett_szamok_sor.removeAllViews();
        keresett_szamok="";

        for(int i=0; i < getStat_tabla.get_keresett_szamok_listaja().size() ; i++)
        {
        TextView tv = new TextView(mContext);
        tv.setText(getStat_tabla.get_keresett_szamok_listaja().get(i));
        if (i==0)
        keresett_szamok=getStat_tabla.get_keresett_szamok_listaja().get(i);
        else
        keresett_szamok=keresett_szamok+","+getStat_tabla.get_keresett_szamok_listaja().get(i);

        tv.setBackgroundResource(R.drawable.rounded_textview);
        tv.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setTextSize(getStat_tabla.get_roundview_textsize());
        tv.setTextColor(context.getResources().getColor(R.color.Fekete));
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a right margin is set, spacing the chips apart in the horizontal row without
        // padding after the last.
        imageViewLayoutParams.setMargins(0,0,context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp), 0);
        tv.setLayoutParams(imageViewLayoutParams);
        holder.keresett_szamok_sor.addView(tv);
        }//for(int i=0; i < getStat_tabla.get_keresett_szamok_listaja().size() ; i++)
        holder.szamok_sor.setVisibility(View.VISIBLE);
        }//if (getStat_tabla.get_muvelet()==1)

        // Resets every row to the white and gray stripes so the old selection highlight is gone
        // before this record's selected row is colored.
        clear_szinezest(holder,context);

        // Each pass binds table row i; the table needs at least as many children as sor_tombok has
        // entries, and each per-row number list at least that many items.
        for(int i=0; i < sor_tombok.length; i++)
        {
        final LinearLayout sor_grid=(LinearLayout)(holder.stat_tabla).getChildAt(i);
        TextView sor_darab=(TextView)sor_grid.getChildAt(1);
        TextView sor_utoljara=(TextView)sor_grid.getChildAt(2);
        TextView sor_szazalek=(TextView)sor_grid.getChildAt(3);
        // Row layout: child 0 holds the bell icon and a layout wrapping the numbers text, children
        // 1 to 3 hold count, last-drawn and percent.
        final ImageView sor_riaszt=(ImageView)((LinearLayout)sor_grid.getChildAt(0)).getChildAt(0);
        final TextView szamok=(TextView)((LinearLayout)((LinearLayout)sor_grid.getChildAt(0)).getChildAt(1)).getChildAt(0);
        final String high_7_szam=sor_tombok[i];
        final int sor_szama=i;
        final int riaszt_sor=i;
        // Looks up this row's alert once here; the click listeners repeat the lookup because
        // alerts may change before the click.
        int riaszt_ID=Csek_Sor_Riasztast(getStat_tabla.get_kat(),riaszt_sor,keresett_szamok,getStat_tabla);

        szamok.setText(high_7_szam);

        // get_sor_kijelolve holds the selected row index or -1 for none, so at most one row per
        // card is highlighted.
        if (getStat_tabla.get_sor_kijelolve()==sor_szama)
        {

        sor_grid.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

        // The search tool is lit only in mode 0 and only for rows 1, 2 and 3.
        if (getStat_tabla.get_muvelet()==0)
        if (getStat_tabla.get_sor_kijelolve()<4 && getStat_tabla.get_sor_kijelolve()>0)
        {
        resId = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
        holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
        }
        // The found alert ID, or -1, is written back into the record so the activity can tell from
        // the record whether the alert tool should add or delete.
        if (riaszt_ID==-1)
        {
        holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
        resId = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
        holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        getStat_tabla.set_alert_ID(-1);
        }
        else
        {
        resId = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
        holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
        holder.tool_riaszt.setText(R.string.torles);
        getStat_tabla.set_alert_ID(riaszt_ID);
        }

        resId = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
        holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
        }

        // Mode 0 reads the osszes buffers and szazalek_buff_osszes; every other mode reads
        // darab_buff, utoljara_buff and szazalek_buff_sima.
        if (getStat_tabla.get_muvelet()==0)
        {
        sor_darab.setText(Integer.toString(getStat_tabla.get_osszes_kihuzhato_szambol_0_darab_buff().get(i)));

        // A last-seen value of 0 is shown as the utolso_huz string in pastel_kek instead of the
        // number.
        if (getStat_tabla.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)==0)
        {
        sor_utoljara.setText(context.getString(R.string.utolso_huz));
        sor_utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
        }
        else
        {
        sor_utoljara.setText(Integer.toString(getStat_tabla.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)));
        sor_utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
        }


sor_szazalek.setText(Integer.toString(getStat_tabla.get_szazalek_buff_osszes().get(i))+"%");

        // Above 95 uses the otos_nev_text color; 95 and below, pastel_piros, so 96 and 95 land on
        // opposite sides.
        if (getStat_tabla.get_szazalek_buff_osszes().get(i)>95)
        sor_szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
        else
        sor_szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
        }//if (getStat_tabla.get_muvelet()==0)
        else
        {
        sor_darab.setText(Integer.toString(getStat_tabla.get_darab_buff().get(i)));

        if (getStat_tabla.get_utoljara_buff().get(i)==0)
        {
        sor_utoljara.setText(context.getString(R.string.utolso_huz));
        sor_utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
        }
        else
        {
        sor_utoljara.setText(Integer.toString(getStat_tabla.get_utoljara_buff().get(i)));
        sor_utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
        }


        sor_szazalek.setText(Integer.toString(getStat_tabla.get_szazalek_buff_sima().get(i))+"%");

        if (getStat_tabla.get_szazalek_buff_sima().get(i)>95)
        sor_szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
        else
        sor_szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
        }

        // bell icon marks rows that have an alert set
        if (riaszt_ID>-1)
        sor_riaszt.setBackgroundResource(R.drawable.ic_action_csengo);
        else
        sor_riaszt.setBackgroundResource(R.drawable.ic_action_csengo_transparent);

        // Final copies let the anonymous listeners capture this iteration's row, index and search
        // string.
        final ViewHolder holder_ = holder;
        final Context context_ = context;
        final int sor_szama_ = sor_szama;
        final String keresett_szamok_ = keresett_szamok;
        final LinearLayout sor_grid_ = sor_grid;
        // A plain click toggles: an unselected row becomes the selected one with its tools lit,
        // and clicking the selected row clears the selection to -1.
        sor_grid_.setOnClickListener(new View.OnClickListener()
        {
        @Override
        public void onClick(View v)
        {
        clear_szinezest(holder_,context_);
        int riaszt_ID_;

        if (getStat_tabla.get_sor_kijelolve() != sor_szama_)
        {
        // The alert is looked up again at click time with the search string captured when the row
        // was bound.
        riaszt_ID_=Csek_Sor_Riasztast(getStat_tabla.get_kat(),sor_szama_,keresett_szamok_,getStat_tabla);
        sor_grid.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
        int resId;

resId = context_.getResources().getIdentifier("general_light", "drawable", context_.getPackageName());

holder_.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_varazslo.setTextColor(context_.getResources().getColor(R.color.timestamp));

        // Selection is stored before the check that follows, since that check reads it back.
        getStat_tabla.set_sor_kijelolve(sor_szama_);

        if (getStat_tabla.get_muvelet()==0)
        if (getStat_tabla.get_sor_kijelolve()<4 && getStat_tabla.get_sor_kijelolve()>0)
        {
        resId = context_.getResources().getIdentifier("keres_light", "drawable", context_.getPackageName());
        holder_.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_keres.setTextColor(context_.getResources().getColor(R.color.timestamp));
        }

        if (riaszt_ID_>-1)
        {
        resId = context_.getResources().getIdentifier("ic_action_sub_alert", "drawable", context_.getPackageName());
        holder_.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.pastel_piros));
        holder_.tool_riaszt.setText(R.string.torles);
        getStat_tabla.set_alert_ID(riaszt_ID_);
        }
        else
        {
        getStat_tabla.set_alert_ID(-1);
        holder_.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.timestamp));
        resId = context_.getResources().getIdentifier("riaszt_light", "drawable", context_.getPackageName());
        holder_.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_riaszt.setText(R.string.riaszt);

        }
        }
        else
        {
        // clicking the selected row again clears the selection
        int resId;
        // Deselect path: every tool goes back to its unselected icon, color and label, and both
        // the alert ID and the selection are reset to -1.
        resId = context_.getResources().getIdentifier("keres_selected", "drawable", context_.getPackageName());

        holder_.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_keres.setTextColor(context_.getResources().getColor(R.color.putto_menu_szoveg));

        resId = context_.getResources().getIdentifier("general_selected", "drawable", context_.getPackageName());
        holder_.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_varazslo.setTextColor(context_.getResources().getColor(R.color.putto_menu_szoveg));
        holder_.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.putto_menu_szoveg));
        resId = context_.getResources().getIdentifier("riaszt_selected", "drawable", context_.getPackageName());

        holder_.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder_.tool_riaszt.setText(R.string.riaszt);
        getStat_tabla.set_alert_ID(-1);

        getStat_tabla.set_sor_kijelolve(-1);
        }

        }//onClick
        });
final ViewHolder holder__ = holder;
final LinearLayout sor_grid_longklick = sor_grid;
        // Unlike a plain click, a long click always leaves the row selected: both branches below
        // do the same work, so long-pressing the selected row keeps it selected.
        sor_grid_longklick.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

        int riaszt_ID__;
        int resId;

        clear_szinezest(holder__,context_);
        if (getStat_tabla.get_sor_kijelolve() != sor_szama_)
        {
        riaszt_ID__=Csek_Sor_Riasztast(getStat_tabla.get_kat(),sor_szama_,keresett_szamok_,getStat_tabla);
        sor_grid_longklick.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
        getStat_tabla.set_sor_kijelolve(sor_szama_);

        if (getStat_tabla.get_muvelet()==0)
        if (getStat_tabla.get_sor_kijelolve()<4 && getStat_tabla.get_sor_kijelolve()>0)
        {
        resId = context_.getResources().getIdentifier("keres_light", "drawable", context_.getPackageName());
        holder__.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder__.tool_keres.setTextColor(context_.getResources().getColor(R.color.timestamp));
        }

        if (riaszt_ID__>-1)
        {
        resId = context_.getResources().getIdentifier("ic_action_sub_alert", "drawable", context_.getPackageName());
        holder__.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder__.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.pastel_piros));
        holder__.tool_riaszt.setText(R.string.torles);
        getStat_tabla.set_alert_ID(riaszt_ID__);
        }
        else
        {
        getStat_tabla.set_alert_ID(-1);
        holder__.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.timestamp));
        resId = context_.getResources().getIdentifier("riaszt_light", "drawable", context_.getPackageName());
        holder__.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder__.tool_riaszt.setText(R.string.riaszt);

        }
        }
        else
        {
            riaszt_ID__=Csek_Sor_Riasztast(getStat_tabla.get_kat(),sor_szama_,keresett_szamok_,getStat_tabla);
            sor_grid_longklick.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
            getStat_tabla.set_sor_kijelolve(sor_szama_);

            if (getStat_tabla.get_muvelet()==0)
                if (getStat_tabla.get_sor_kijelolve()<4 && getStat_tabla.get_sor_kijelolve()>0)
                {
                    resId = context_.getResources().getIdentifier("keres_light", "drawable", context_.getPackageName());
                    holder__.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
                    holder__.tool_keres.setTextColor(context_.getResources().getColor(R.color.timestamp));
                }

            if (riaszt_ID__>-1)
            {
                resId = context_.getResources().getIdentifier("ic_action_sub_alert", "drawable", context_.getPackageName());
                holder__.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
                holder__.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.pastel_piros));
                holder__.tool_riaszt.setText(R.string.torles);
                getStat_tabla.set_alert_ID(riaszt_ID__);
            }
            else
            {
                getStat_tabla.set_alert_ID(-1);
                holder__.tool_riaszt.setTextColor(context_.getResources().getColor(R.color.timestamp));
                resId = context_.getResources().getIdentifier("riaszt_light", "drawable", context_.getPackageName());
                holder__.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
                holder__.tool_riaszt.setText(R.string.riaszt);

            }

        }

            // a long click acts like a click on the alert tool
            aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder__.position;
            // The alert tool view is passed to performItemClick so the list's item-click handler
            // sees the same view a click on the alert tool would pass.
            TextView tv=holder__.tool_riaszt;

            ((ListView) parent).performItemClick(tv, position, 0);
        // Returning true consumes the long press, so no plain click (and no deselect) fires after
        // it.
        return true;
        }
        });//sor_grid.setOnLongClickListener

        // Rows under index 10 that sor_tombok does not reach stay hidden from the reset above;
        // only rows bound in this loop are shown here.
        sor_grid_.setVisibility(View.VISIBLE);
        }//for(int i=0; i < sor_tombok.length; i++)

        final ViewHolder holder___ = holder;
        // Each tool stores the row position in a static field and forwards the click to the
        // ListView, so parent must be a ListView or the cast fails; the item-click handler tells
        // tools apart by the view passed.
        holder___.tool_varazslo.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder.tool_varazslo.setOnClickListener

        holder___.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);
        }//OnClick
        });//holder.stat_tabla_huzasok_szama.setOnClickListener

        holder___.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder.stat_tabla_huzasok_ikon.setOnClickListener
        holder___.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder.edit_keresest_ikon.setOnClickListener

        holder___.tool_riaszt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder_.tool_riaszt.setOnClickListener


        holder___.tool_frissit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder_.tool_frissit.setOnClickListener

        // The search tool forwards its click only in mode 0; in any other mode the click does
        // nothing.
        holder___.tool_keres.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        if (getStat_tabla.get_muvelet()==0)
        {
        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);
        }

        }//OnClick
        });//holder_.tool_keres.setOnClickListener

        holder___.tool_help.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        aktivity_eurojackpot_statisztika.click_data_from_stat_adapter_position=holder.position;

      ((ListView) parent).performItemClick(v, position, 0);

        }//OnClick
        });//holder_.tool_help.setOnClickListener

        }

    // The same view object is returned whether newly inflated or reused.
    return rowView;
}//getView

    /**
     * Decodes a file scaled down toward the requested size: one bounds-only pass reads the
     * dimensions, then a second pass decodes the pixels with the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath,int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixel data.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        //Ne legyen erdekes a hatterszin
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Calculate inSampleSize
        int inSampleSize = 1;

        // Height is checked first, then width against the height-based result; a 200 by 100 file
        // at 48 by 48 gives round(100/48) = 2, then 200/2 = 100 > 48, so round(200/48) = 4.
        if (options.outHeight > reqHeight) {
            inSampleSize = Math.round((float)options.outHeight / (float)reqHeight);
        }
        int expectedWidth = options.outWidth / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float)options.outWidth / (float)reqWidth);
        }

        // A sample size of 4 decodes about every fourth pixel per side, so the 200 by 100 example
        // comes out near 50 by 25.
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }//public static Bitmap decodeSampledBitmapFromFile

    /**
     * Replaces each literal "U+00XX" token in the text with the matching string resource, one
     * fixed token per call; text with no tokens comes back unchanged.
     */
    public String get_unicode_string(String unicode_text)
    {
    String EPSZ=unicode_text;

    EPSZ=EPSZ.replace("U+00C1", mContext.getString(R.string.unicode_nagy_A));
    EPSZ=EPSZ.replace("U+00C9", mContext.getString(R.string.unicode_nagy_E));
    EPSZ=EPSZ.replace("U+00D3", mContext.getString(R.string.unicode_nagy_O));
    EPSZ=EPSZ.replace("U+00DA", mContext.getString(R.string.unicode_nagy_U));
    EPSZ=EPSZ.replace("U+00DC", mContext.getString(R.string.unicode_nagy_Ut));
    EPSZ=EPSZ.replace("U+00DB", mContext.getString(R.string.unicode_nagy_Uh));
    EPSZ=EPSZ.replace("U+00CD", mContext.getString(R.string.unicode_nagy_I));
    EPSZ=EPSZ.replace("U+00D6", mContext.getString(R.string.unicode_nagy_Oh));
    EPSZ=EPSZ.replace("U+00D4", mContext.getString(R.string.unicode_nagy_Ot));
    EPSZ=EPSZ.replace("U+00E1", mContext.getString(R.string.unicode_kis_A));
    EPSZ=EPSZ.replace("U+00E9", mContext.getString(R.string.unicode_kis_E));
    EPSZ=EPSZ.replace("U+00F3", mContext.getString(R.string.unicode_kis_O));
    EPSZ=EPSZ.replace("U+00FA", mContext.getString(R.string.unicode_kis_U));
    EPSZ=EPSZ.replace("U+00FC", mContext.getString(R.string.unicode_kis_Ut));
    EPSZ=EPSZ.replace("U+00FB", mContext.getString(R.string.unicode_kis_Uh));
    EPSZ=EPSZ.replace("U+00ED", mContext.getString(R.string.unicode_kis_I));
    EPSZ=EPSZ.replace("U+00F6", mContext.getString(R.string.unicode_kis_Oh));
    EPSZ=EPSZ.replace("U+00F4", mContext.getString(R.string.unicode_kis_Ot));

    return EPSZ;
    }

    public void show_szamok_gyakorisaga(ViewHolder holder, boolean visible)
    {
        // Starts at row 9 and, when showing, only rows below 50 become visible; rows 50 and up
        // keep their state when showing but are hidden along with the rest when not showing.
        for (int i = 9; i<((LinearLayout)holder.stat_tabla).getChildCount() ; i++) {
        LinearLayout row = (LinearLayout)((LinearLayout)holder.stat_tabla).getChildAt(i);
        if (visible)
        {
        if (i<50)
        row.setVisibility(View.VISIBLE);
        }
        else
        row.setVisibility(View.GONE);
        }
    }
    /**
     * Paints every table row, starting with white at row 0, then gray at row 1, white at row 2 and
     * so on, and resets the search tool to its unselected look.
     */
    public void clear_szinezest(ViewHolder holder,Context ctx)
    {
        // rows alternate between white and gray backgrounds
        boolean cserelo = false;
        // The loop covers every child of the table, hidden rows included, so a row that becomes
        // visible later already has its stripe color.
        for (int i = 0; i<((LinearLayout)holder.stat_tabla).getChildCount() ; i++) {

        LinearLayout sor_grid= (LinearLayout)((LinearLayout)holder.stat_tabla).getChildAt(i);

        if (!cserelo) {
        sor_grid.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
        cserelo = true;
        } else {
        sor_grid.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
        cserelo = false;
        }
        }

        int resId;
        resId = ctx.getResources().getIdentifier("keres_selected", "drawable", ctx.getPackageName());

        holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        holder.tool_keres.setTextColor(ctx.getResources().getColor(R.color.putto_menu_szoveg));
    }

    /**
     * Pads a single digit 1 to 9 with a leading zero, so "7" gives "07"; any other input,
     * including "0" or "12", gives an empty string.
     */
    public String get_double_format_number(String keresett)
    {
        String EPSZ="";
        if (keresett.equals("1"))
        EPSZ=keresett.replace("1","01");

        if (keresett.equals("2"))
        EPSZ=keresett.replace("2","02");

        if (keresett.equals("3"))
        EPSZ=keresett.replace("3","03");

        if (keresett.equals("4"))
        EPSZ=keresett.replace("4","04");

        if (keresett.equals("5"))
        EPSZ=keresett.replace("5","05");

        if (keresett.equals("6"))
        EPSZ=keresett.replace("6","06");

        if (keresett.equals("7"))
        EPSZ=keresett.replace("7","07");

        if (keresett.equals("8"))
        EPSZ=keresett.replace("8","08");

        if (keresett.equals("9"))
        EPSZ=keresett.replace("9","09");

        return EPSZ;

    }

   // returns the ID of the first alert set on the given row, or -1
   public int Csek_Sor_Riasztast(int alert_kat, int csek_sorszere, String keresett_keresett_szamok,class_stat_tabla_putto getStat_tabla)
   {
       // Scans the parallel static alert buffers, which share an index: entry i's category, row,
       // draw count, search string and ID sit at i in each buffer.
       for(int i=0; i<aktivity_eurojackpot_statisztika.alert_kat_buff.size(); i++)
   {

   if (aktivity_eurojackpot_statisztika.alert_kat_buff.get(i)==alert_kat)
   {
       int alrt_sor=(aktivity_eurojackpot_statisztika.alert_kat_sor_buff.get(i));

       // For categories 84 and 86 the stored row is one higher than the table row index, so a
       // stored 5 matches row 4.
       if (alert_kat==stat_szamok_gyakorisaga||alert_kat==stat_potszamok_elofordulasa)
           --alrt_sor;

if (alrt_sor==csek_sorszere)
{
// An alert matches only if it was made for the same number of draws as this record.
if (getStat_tabla.get_huzasok_szama()==aktivity_eurojackpot_statisztika.alert_huzasok_szama_buff.get(i))
{
// Search alerts also need the same comma-joined number string, so "5,12" and "12,5" do not match.
if (alert_kat==stat_szamok_keresese)
{
if(aktivity_eurojackpot_statisztika.alert_keresett_szamok_buff.get(i).equals(keresett_keresett_szamok))
{
return aktivity_eurojackpot_statisztika.alert_ID_buff.get(i);
}
}
else
{

return aktivity_eurojackpot_statisztika.alert_ID_buff.get(i);

}
}
}
}
}
// -1 means no alert on this row; callers treat any value above -1 as an existing alert ID.
return -1;
}//Csek_Sor_Riasztast


    /**
     * Strips the leading zero from "00" to "09", so "07" gives "7" and "00" gives "0"; any other
     * input, such as "12", is returned unchanged.
     */
    public String get_single_format_number(String keresett)
    {
        String EPSZ="";
        // voltmar records whether one of the ten values matched, so input that matches none of
        // them is returned as it was.
        boolean voltmar = false;

        if (keresett.equals("00")) {
            EPSZ = keresett.replace("00", "0");
            voltmar = true;
        }

        if (keresett.equals("01")) {
            EPSZ = keresett.replace("01", "1");
            voltmar = true;
        }

        if (keresett.equals("02")) {
            EPSZ = keresett.replace("02", "2");
            voltmar = true;
        }

        if (keresett.equals("03")) {
            EPSZ = keresett.replace("03", "3");
            voltmar = true;
        }

        if (keresett.equals("04")) {
            EPSZ = keresett.replace("04", "4");
            voltmar = true;
        }

        if (keresett.equals("05")) {
            EPSZ = keresett.replace("05", "5");
            voltmar = true;
        }

        if (keresett.equals("06")) {
            EPSZ = keresett.replace("06", "6");
            voltmar = true;
        }

        if (keresett.equals("07")) {
            EPSZ = keresett.replace("07", "7");
            voltmar = true;
        }

        if (keresett.equals("08")) {
            EPSZ = keresett.replace("08", "8");
            voltmar = true;
        }

        if (keresett.equals("09")) {
            EPSZ = keresett.replace("09", "9");
            voltmar = true;
        }

        if (voltmar)
            return EPSZ;
        else
            return keresett;

    }
}
