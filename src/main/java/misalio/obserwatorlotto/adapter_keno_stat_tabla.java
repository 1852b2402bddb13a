/*
 * Binds each class_stat_tabla_putto record of a list to one ListView row, which shows either an
 * appinstall block or a statistics table, depending on get_hirdetes_beszurasa(). The appinstall
 * block takes its texts from the record's own string fields and its pictures from two files in the
 * PROJECT_NAME folder on external storage. The table is built from the record's pipe-separated row
 * labels and count, last-draw and percent buffers. get_muvelet() decides which row labels, rows
 * and tools are visible, and get_kat() decides when the toolbar icons are lit. Taps and long taps
 * change the record's sor_kijelolve and alert_ID in place and recolor the recycled views directly.
 * Forwarded clicks first store the row position in
 * aktivity_keno_statisztika.click_data_from_stat_adapter_position and then call performItemClick
 * on the parent ListView, so the activity's item click handler reads the position that was just
 * stored.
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

public class adapter_keno_stat_tabla extends BaseAdapter
{
    private final Context mContext;
    /**
     * Holds one record per ListView row; getCount returns its size and getView indexes it by
     * position.
     */
    private ArrayList<class_stat_tabla_putto> stat_tabla;
    String megjatszott_szamsor="";

    String[] szam_halmaz;
    String[] kihuzott_szam_halmaz;
    String kihuzott_szamsor="";
    /**
     * Comma-joined searched numbers, rebuilt only while binding a row whose get_muvelet() is 1.
     * Because this is an adapter field, a row with any other get_muvelet() passes whatever the
     * most recently bound such row left here into Csek_Sor_Riasztast.
     */
    String keresett_szamok="";
    int talalat=0;

    /**
     * Category codes from 10 to 23. They are compared with get_kat() of a record and with the
     * entries of aktivity_keno_statisztika.alert_kat_buff, and they decide the search row limit
     * and when tool_varazslo is lit.
     */
    private static final int stat_paros_szamok = 10;
    private static final int stat_paratlan_szamok = 11;

    private static final int stat_10_alatt = 12;

    private static final int stat_10_es_20_kozott = 13;
    private static final int stat_20_es_30_kozott = 14;

    private static final int stat_30_es_40_kozott = 15;
    private static final int stat_40_es_50_kozott = 16;

    private static final int stat_50_es_60_kozott = 17;
    private static final int stat_60_es_70_kozott = 18;

    private static final int stat_70_es_80_kozott = 19;

    /**
     * For this category an alert match also needs an identical searched-number string; see
     * Csek_Sor_Riasztast.
     */
    private static final int stat_szamok_keresese = 20;

    private static final int stat_szamok_ismetlodese = 21;

    /**
     * Alerts stored under this category hold a row index one higher than the table row, so
     * Csek_Sor_Riasztast subtracts 1 before comparing.
     */
    private static final int stat_szamok_gyakorisaga = 22;

    /**
     * For this category tool_varazslo is lit only when the selected row index is below 10.
     */
    private static final int stat_szamok_lepcsofok = 23;

    /**
     * Folder name under the external storage root that holds Data/ico.png and Data/app.dat for the
     * appinstall block.
     */
    private static final String PROJECT_NAME="obserwatorlotto";




    /**
     * mContext is used for inflating, for creating the search chips, for string lookups in
     * get_unicode_string and for starting the link activity; most other lookups use the parent's
     * context.
     */
    public adapter_keno_stat_tabla(Context context, ArrayList<class_stat_tabla_putto> adatlista) {

        mContext = context;
        // The list reference is stored as given and not copied, so later changes to it show up
        // once notifyDataSetChanged triggers a rebind.
        this.stat_tabla = adatlista;

    }

    @Override
    public int getCount()
    {
        return stat_tabla.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the record, so a caller that needs
        // the record must index its own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        // A non-null convertView is a recycled row, and every visibility, color and listener set
        // below has to be reset on it, because it still carries the state of whatever row it
        // showed before.
        View rowView = convertView;

        final class_stat_tabla_putto stat_tabla_rekord = stat_tabla.get(position);
        // This context is used for most resource lookups below, and the click listeners capture
        // it.
        final Context context = parent.getContext();

        final ViewHolder viewHolder;

        // Views are looked up only when a new row is inflated. The lookups are cached in a
        // ViewHolder and stored as the view's tag, so a recycled row gets them back with getTag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(mContext);

            // attachToRoot is false, so the ListView itself adds the returned row.
            rowView = inflater.inflate(R.layout.listview_keno_stat_tabla, parent, false);

            viewHolder.sor_0_szam = (TextView) rowView.findViewById(R.id.sor_0_szam);
            viewHolder.sor_1_szam = (TextView) rowView.findViewById(R.id.sor_1_szam);
            viewHolder.sor_2_szam = (TextView) rowView.findViewById(R.id.sor_2_szam);
            viewHolder.sor_3_szam = (TextView) rowView.findViewById(R.id.sor_3_szam);
            viewHolder.sor_4_szam = (TextView) rowView.findViewById(R.id.sor_4_szam);
            viewHolder.sor_5_szam = (TextView) rowView.findViewById(R.id.sor_5_szam);
            viewHolder.sor_6_szam = (TextView) rowView.findViewById(R.id.sor_6_szam);
            viewHolder.sor_7_szam = (TextView) rowView.findViewById(R.id.sor_7_szam);
            viewHolder.sor_8_szam = (TextView) rowView.findViewById(R.id.sor_8_szam);
            viewHolder.sor_9_szam = (TextView) rowView.findViewById(R.id.sor_9_szam);
            viewHolder.sor_10_szam = (TextView) rowView.findViewById(R.id.sor_10_szam);
            viewHolder.sor_11_szam = (TextView) rowView.findViewById(R.id.sor_11_szam);
            viewHolder.sor_12_szam = (TextView) rowView.findViewById(R.id.sor_12_szam);
            viewHolder.sor_13_szam = (TextView) rowView.findViewById(R.id.sor_13_szam);
            viewHolder.sor_14_szam = (TextView) rowView.findViewById(R.id.sor_14_szam);
            viewHolder.sor_15_szam = (TextView) rowView.findViewById(R.id.sor_15_szam);
            viewHolder.sor_16_szam = (TextView) rowView.findViewById(R.id.sor_16_szam);
            viewHolder.sor_17_szam = (TextView) rowView.findViewById(R.id.sor_17_szam);
            viewHolder.sor_18_szam = (TextView) rowView.findViewById(R.id.sor_18_szam);
            viewHolder.sor_19_szam = (TextView) rowView.findViewById(R.id.sor_19_szam);
            viewHolder.sor_20_szam = (TextView) rowView.findViewById(R.id.sor_20_szam);

            //hírdetés
            viewHolder.appinstall_app_icon = (ImageView) rowView.findViewById(R.id.appinstall_app_icon);
            viewHolder.appinstall_headline = (TextView) rowView.findViewById(R.id.appinstall_headline);
            viewHolder.appinstall_stars = (RatingBar) rowView.findViewById(R.id.appinstall_stars);
            viewHolder.appinstall_body = (TextView) rowView.findViewById(R.id.appinstall_body);
            viewHolder.appinstall_image = (ImageView) rowView.findViewById(R.id.appinstall_image);
            viewHolder.appinstall_price = (TextView) rowView.findViewById(R.id.appinstall_price);
            viewHolder.appinstall_store = (TextView) rowView.findViewById(R.id.appinstall_store);
            viewHolder.app_hirdetes = (LinearLayout) rowView.findViewById(R.id.app_hirdetes);
            viewHolder.appinstall_call_to_action = (Button) rowView.findViewById(R.id.appinstall_call_to_action);

            //hírdetés vége

            //tablafejléc
            viewHolder.sor_tools = (LinearLayout) rowView.findViewById(R.id.sor_tools);
            viewHolder.stat_main = (LinearLayout) rowView.findViewById(R.id.stat_main);
            viewHolder.szamok_sor = (LinearLayout) rowView.findViewById(R.id.szamok_sor);
            viewHolder.keresett_szamok_sor = (LinearLayout) rowView.findViewById(R.id.keresett_szamok_sor);
            viewHolder.edit_keresest_ikon = (TextView) rowView.findViewById(R.id.edit_keresest_ikon);

            //tablafejléc vége


            viewHolder.stat_tabla = (LinearLayout) rowView.findViewById(R.id.stat_tabla);
            viewHolder.stat_tabla_fejlec_txt = (TextView) rowView.findViewById(R.id.stat_tabla_fejlec_txt);
            viewHolder.stat_tabla_time = (TextView) rowView.findViewById(R.id.stat_tabla_time);
            viewHolder.stat_tabla_huzasok_szama = (TextView) rowView.findViewById(R.id.stat_tabla_huzasok_szama);


            viewHolder.tool_varazslo = (TextView) rowView.findViewById(R.id.tool_varazslo);
            viewHolder.tool_keres = (TextView) rowView.findViewById(R.id.tool_keres);
            viewHolder.tool_riaszt = (TextView) rowView.findViewById(R.id.tool_riaszt);
            viewHolder.tool_frissit = (TextView) rowView.findViewById(R.id.tool_frissit);
            viewHolder.tool_help = (TextView) rowView.findViewById(R.id.tool_help);

            viewHolder.stat_tabla_huzasok_ikon=(ImageView) rowView.findViewById(R.id.stat_tabla_huzasok_ikon);
            viewHolder.stat_tabla_statisztika=(TextView) rowView.findViewById(R.id.stat_tabla_statisztika);


//save the viewHolder in the default TAG of the view:
            viewHolder.position=position;
            rowView.setTag(viewHolder);

        }else{

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Set again on every bind, because a recycled holder may have belonged to another
        // position; the click listeners read it at click time.
        viewHolder.position=position;

        // The header texts are set for both kinds of row, even though the appinstall branch hides
        // stat_main.
        viewHolder.stat_tabla_fejlec_txt.setText(stat_tabla_rekord.get_tabla_fejlec_szoveg());
        viewHolder.stat_tabla_time.setText(stat_tabla_rekord.get_tabla_fejlec_time());



        // True turns the row into the appinstall block and hides the whole table; false builds the
        // statistics table.
        if (stat_tabla_rekord.get_hirdetes_beszurasa()==true)
        {





            // In this branch the record's fields carry the block's texts: the row-label string
            // becomes the headline, the time the body and the header text the price. Each passes
            // through get_unicode_string, so a text such as "AU+00E1B" becomes "A", then the
            // unicode_kis_A resource, then "B".
            viewHolder.appinstall_headline.setText(get_unicode_string(stat_tabla_rekord.get_sor_szoveg_lista()));
            viewHolder.appinstall_body.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_time().toString()));
            viewHolder.appinstall_price.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_szoveg()));
            // The rating is fixed at 4.0 and the star drawable is tinted green, whatever the
            // record holds.
            viewHolder.appinstall_stars.setRating(Float.parseFloat("4.0"));
            viewHolder.appinstall_stars.getProgressDrawable().setColorFilter(Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);

        // Both files are checked on each bind, and the presence of each one alone decides whether
        // its ImageView is shown or hidden.
        File fajl_ico = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/ico.png");
        File fajl_app = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/app.dat");

        Bitmap btmap;

        if (fajl_ico.exists()) {
            // The icon is downsampled toward 48x48 through decodeSampledBitmapFromFile, while
            // app.dat further down is decoded at its full size.
            btmap = decodeSampledBitmapFromFile(fajl_ico.getAbsolutePath(), 48, 48);
            viewHolder.appinstall_app_icon.setImageBitmap(btmap);
            viewHolder.appinstall_app_icon.setVisibility(rowView.VISIBLE);
        }else
        {
            viewHolder.appinstall_app_icon.setVisibility(rowView.GONE);
        }



           if (fajl_app.exists()) {


               btmap = BitmapFactory.decodeFile(fajl_app.getAbsolutePath());
               viewHolder.appinstall_image.setImageBitmap(btmap);
               viewHolder.appinstall_image.setVisibility(rowView.VISIBLE);
           }else
            {
                viewHolder.appinstall_image.setVisibility(rowView.GONE);
            }



            // The button opens get_datum() as a URI with ACTION_VIEW, so in this branch the date
            // field carries the link.
            viewHolder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String url = stat_tabla_rekord.get_datum();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);}
        });


        // The table parts are hidden explicitly, because a recycled view may still have them
        // visible from an earlier table row.
        viewHolder.stat_main.setVisibility(rowView.GONE);
        viewHolder.stat_tabla.setVisibility(rowView.GONE);
        viewHolder.sor_tools.setVisibility(rowView.GONE);

            viewHolder.app_hirdetes.setVisibility(rowView.VISIBLE);
        }else
        {


            // Table branch: the appinstall block is hidden and the header and table are shown,
            // while the toolbar follows get_show_eszkoztar().
            viewHolder.app_hirdetes.setVisibility(rowView.GONE);


            viewHolder.stat_main.setVisibility(rowView.VISIBLE);

            viewHolder.stat_tabla.setVisibility(rowView.VISIBLE);
            if (stat_tabla_rekord.get_show_eszkoztar()==true) {viewHolder.sor_tools.setVisibility(rowView.VISIBLE);} else {viewHolder.sor_tools.setVisibility(rowView.GONE);}


        // Exclusive upper bound on the selected row index that lights tool_keres. It is 3 for the
        // paros and paratlan categories and 8 for all others, so in a paros table selected row 2
        // lights it (0 < 2 < 3) but row 3 does not, and row 0 never does.
        int max_keres_a8_x=8;

                if ((stat_tabla_rekord.get_kat() == stat_paros_szamok)||(stat_tabla_rekord.get_kat() == stat_paratlan_szamok))
            {
                max_keres_a8_x =3;
            }else
            {
                max_keres_a8_x =8;
            }

            int esemeny_ikonja=0;



        // An empty get_datum() shows the draw count with the time icon and also fills
        // stat_tabla_statisztika. Otherwise the date text and date icon are shown and
        // stat_tabla_statisztika is left as it was, so a recycled view keeps its earlier text.
        if (stat_tabla_rekord.get_datum().equals("")==true)
        {
            viewHolder.stat_tabla_huzasok_szama.setText(Integer.toString(stat_tabla_rekord.get_huzasok_szama())+" "+context.getString(R.string.sorsolasbol));
            viewHolder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso)+" "+Integer.toString(stat_tabla_rekord.get_huzasok_szama())+" "+context.getString(R.string.sorsolas_statisztikaja));
            // getIdentifier resolves the drawable by name at run time and returns 0 when no such
            // drawable exists.
            esemeny_ikonja=context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName());


        }else
        {
            viewHolder.stat_tabla_huzasok_szama.setText(stat_tabla_rekord.get_datum());
            esemeny_ikonja=context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName());
        }

        viewHolder.stat_tabla_huzasok_ikon.setImageResource(esemeny_ikonja);

        // The row labels are separated by a literal pipe, which must be escaped because split
        // takes a regex. For example "1-10|11-20|21-30" yields three labels and so three bound
        // rows, and trailing empty pieces are dropped by split.
        String [] sor_lista = stat_tabla_rekord.get_sor_szoveg_lista().split("\\|");

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(0)).setVisibility(rowView.GONE);
                        // The first 21 table children and their sor_N_szam labels are hidden
                        // first. The loop below shows again each child whose index is below
                        // sor_lista.length, and the get_muvelet() checks show again the labels
                        // they need.
                        viewHolder.sor_0_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(1)).setVisibility(rowView.GONE);
                        viewHolder.sor_1_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(2)).setVisibility(rowView.GONE);
                        viewHolder.sor_2_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(3)).setVisibility(rowView.GONE);
                        viewHolder.sor_3_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(4)).setVisibility(rowView.GONE);
                        viewHolder.sor_4_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(5)).setVisibility(rowView.GONE);
                        viewHolder.sor_5_szam.setVisibility(rowView.GONE);


                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(6)).setVisibility(rowView.GONE);
                        viewHolder.sor_6_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(7)).setVisibility(rowView.GONE);
                        viewHolder.sor_7_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(8)).setVisibility(rowView.GONE);
                        viewHolder.sor_8_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(9)).setVisibility(rowView.GONE);
                        viewHolder.sor_9_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(10)).setVisibility(rowView.GONE);
                        viewHolder.sor_10_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(11)).setVisibility(rowView.GONE);
                        viewHolder.sor_11_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(12)).setVisibility(rowView.GONE);
                        viewHolder.sor_12_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(13)).setVisibility(rowView.GONE);
                        viewHolder.sor_13_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(14)).setVisibility(rowView.GONE);
                        viewHolder.sor_14_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(15)).setVisibility(rowView.GONE);
                        viewHolder.sor_15_szam.setVisibility(rowView.GONE);

                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(16)).setVisibility(rowView.GONE);
                        viewHolder.sor_16_szam.setVisibility(rowView.GONE);
                        ((LinearLayout) viewHolder.stat_tabla.getChildAt(17)).setVisibility(rowView.GONE);
                        viewHolder.sor_17_szam.setVisibility(rowView.GONE);

            ((LinearLayout) viewHolder.stat_tabla.getChildAt(18)).setVisibility(rowView.GONE);
            viewHolder.sor_18_szam.setVisibility(rowView.GONE);
            ((LinearLayout) viewHolder.stat_tabla.getChildAt(19)).setVisibility(rowView.GONE);
            viewHolder.sor_19_szam.setVisibility(rowView.GONE);

            ((LinearLayout) viewHolder.stat_tabla.getChildAt(20)).setVisibility(rowView.GONE);
            viewHolder.sor_20_szam.setVisibility(rowView.GONE);

                    // The chip strip stays hidden unless get_muvelet() is 1, in which case the
                    // chips are rebuilt below.
                    viewHolder.szamok_sor.setVisibility(rowView.GONE);

            // When get_muvelet() is 3 the labels of rows 0 to 3 are shown, and when it is 2 all 21
            // labels are shown. For any other value the labels stay hidden, although the rows
            // themselves may be shown.
            if (stat_tabla_rekord.get_muvelet()==3)
            {
                            viewHolder.sor_0_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_1_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_2_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_3_szam.setVisibility(rowView.VISIBLE);
            }


            if (stat_tabla_rekord.get_muvelet()==2)
            {
                            viewHolder.sor_0_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_1_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_2_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_3_szam.setVisibility(rowView.VISIBLE);

                            viewHolder.sor_4_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_5_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_6_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_7_szam.setVisibility(rowView.VISIBLE);

                            viewHolder.sor_8_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_9_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_10_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_11_szam.setVisibility(rowView.VISIBLE);

                            viewHolder.sor_12_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_13_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_14_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_15_szam.setVisibility(rowView.VISIBLE);

                            viewHolder.sor_16_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_17_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_18_szam.setVisibility(rowView.VISIBLE);
                            viewHolder.sor_19_szam.setVisibility(rowView.VISIBLE);

                            viewHolder.sor_20_szam.setVisibility(rowView.VISIBLE);
            }

            // tool_keres is hidden when get_muvelet() is 8, 4, 3, 1 or 2 and shown for any other
            // value, for example 0.
            if ((stat_tabla_rekord.get_muvelet()==8)||(stat_tabla_rekord.get_muvelet()==4)||(stat_tabla_rekord.get_muvelet()==3)||(stat_tabla_rekord.get_muvelet()==1)||(stat_tabla_rekord.get_muvelet()==2))
            {
                viewHolder.tool_keres.setVisibility(rowView.GONE);
            }else
            {
                viewHolder.tool_keres.setVisibility(rowView.VISIBLE);
            }

        // tool_riaszt and tool_varazslo go back to their default icon and color before the loop,
        // which lights them only for the selected row; without this a recycled view would keep the
        // look of its earlier row.
        viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
        esemeny_ikonja=context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
        viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja, 0, 0);
        viewHolder.tool_riaszt.setText(R.string.riaszt);

        esemeny_ikonja=context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
        viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja, 0, 0);
            viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

            // With true, children from index 9 up to 79 are shown even when sor_lista has fewer
            // pieces. With false, every child from index 9 up is hidden, and the loop then shows
            // again those below sor_lista.length.
            if (stat_tabla_rekord.get_muvelet()==2)
            {
                show_szamok_gyakorisaga(viewHolder,true);
            }else
            {
                show_szamok_gyakorisaga(viewHolder,false);
            }

            // The chips are removed and rebuilt on each bind, since a recycled view still holds
            // the chips of its earlier row. Chips for the list ["5","12","40"] produce
            // keresett_szamok "5,12,40", which the alert lookup compares for the searching
            // category.
            if (stat_tabla_rekord.get_muvelet()==1)
            {
                viewHolder.keresett_szamok_sor.removeAllViews();
                keresett_szamok="";

                for(int i2 = 0; i2<stat_tabla_rekord.get_keresett_szamok_listaja().size();i2++)
                {
                    TextView tv = new TextView(mContext);
                    tv.setText(stat_tabla_rekord.get_keresett_szamok_listaja().get(i2));
                    if (i2==0){keresett_szamok=stat_tabla_rekord.get_keresett_szamok_listaja().get(i2);}else{keresett_szamok=keresett_szamok+","+stat_tabla_rekord.get_keresett_szamok_listaja().get(i2);}
                    tv.setBackgroundResource(R.drawable.rounded_textview);
                    tv.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // The chip text size comes from the record, while padding, margin and color
                    // come from fixed resources.
                    tv.setTextSize(stat_tabla_rekord.get_roundview_textsize());
                    tv.setTextColor(context.getResources().getColor(R.color.Fekete));
                    LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_.rightMargin=context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
                    tv.setLayoutParams(params_);
                    viewHolder.keresett_szamok_sor.addView(tv);


                }

                viewHolder.szamok_sor.setVisibility(rowView.VISIBLE);
            }

        // Resets the striped backgrounds and tool_keres before the selected row is highlighted
        // again inside the loop.
        clear_szinezest(viewHolder,context);


            // Each table child is a LinearLayout whose child 0 holds the bell icon and a layout
            // with the label. Children 1 to 3 are the count, last-draw and percent TextViews.
            // These casts depend on the layout keeping that order.
            for (int j=0;j<sor_lista.length;j++)
            {
                final LinearLayout sor = (LinearLayout) viewHolder.stat_tabla.getChildAt(j);


                TextView darab = (TextView) sor.getChildAt(1);
                TextView huz = (TextView) sor.getChildAt(2);
                TextView szaz = (TextView) sor.getChildAt(3);

                LinearLayout szamsor_es_ikon = (LinearLayout) sor.getChildAt(0);
                final ImageView riaszt_ikon = (ImageView) szamsor_es_ikon.getChildAt(0);
                LinearLayout sor_szam_hatter = (LinearLayout) szamsor_es_ikon.getChildAt(1);
                TextView sor_szam = (TextView) sor_szam_hatter.getChildAt(0);

                String szam = sor_lista[j];
                // Looks up an alert id for this category, row and searched string, or -1 if there
                // is none. The bell icon below and, for the selected row, the tool_riaszt look
                // depend on it.
                final int alert_ID=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),j,keresett_szamok,stat_tabla_rekord);

                sor_szam.setText(szam);

                //csak egy sorra valo szurest engedni
                if (stat_tabla_rekord.get_sor_kijelolve()==j){sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                // From here down to the brace before the value filling, the code runs only for the
                // row whose index equals get_sor_kijelolve(). With no selection (-1) no row
                // matches, so the toolbar keeps the defaults set above the loop.
                if ((stat_tabla_rekord.get_muvelet()==0)&&(stat_tabla_rekord.get_sor_kijelolve()<max_keres_a8_x)&&(stat_tabla_rekord.get_sor_kijelolve()>0))
                {
                    int esemeny_ikonja2 = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
                    viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja2, 0, 0);
                    viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
                }


                // In the lepcsofok category tool_varazslo is lit only when the selected row is
                // below 10; for example row 9 lights it and row 10 does not.
                if ((stat_tabla_rekord.get_kat()==stat_szamok_lepcsofok)&&(stat_tabla_rekord.get_sor_kijelolve()<10))
                {

                    int esemeny_ikonja2 = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
                    viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja2, 0, 0);
                    viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
                }

                        // In the ismetlodese, paros and paratlan categories the limit is 11, so
                        // selected rows 0 to 10 light tool_varazslo.
                        if (((stat_tabla_rekord.get_kat()==stat_szamok_ismetlodese)||(stat_tabla_rekord.get_kat()==stat_paros_szamok)||(stat_tabla_rekord.get_kat()==stat_paratlan_szamok))&&(stat_tabla_rekord.get_sor_kijelolve()<11))
                        {

                            int esemeny_ikonja2 = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
                            viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja2, 0, 0);
                            viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
                        }


                // In these categories any selected row lights tool_varazslo, with no row limit.
                if ((stat_tabla_rekord.get_kat()==stat_10_alatt)||
                    (stat_tabla_rekord.get_kat()==stat_10_es_20_kozott)||
                    (stat_tabla_rekord.get_kat()==stat_20_es_30_kozott )||
                    (stat_tabla_rekord.get_kat()==stat_30_es_40_kozott )||
                    (stat_tabla_rekord.get_kat()==stat_40_es_50_kozott )||
                    (stat_tabla_rekord.get_kat()==stat_50_es_60_kozott)||
                    (stat_tabla_rekord.get_kat()==stat_60_es_70_kozott)||
                    (stat_tabla_rekord.get_kat()==stat_70_es_80_kozott)||
                    (stat_tabla_rekord.get_kat()==stat_szamok_keresese)||
                    (stat_tabla_rekord.get_kat()==stat_szamok_gyakorisaga)
                )
                {
                    int esemeny_ikonja2 = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
                    viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja2, 0, 0);
                    viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
                }


                // With no alert for the selected row, tool_riaszt is lit to offer one. Otherwise
                // it shows the sub-alert icon in red with the torles text. In both cases the id is
                // written back to the record, where other code can read it after the click is
                // forwarded.
                if (alert_ID==-1) {
                    viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
                    esemeny_ikonja = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
                    viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja, 0, 0);
                stat_tabla_rekord.set_alert_ID(-1);
                }else
                {
                    esemeny_ikonja = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
                    viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja, 0, 0);
                    viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    viewHolder.tool_riaszt.setText(R.string.torles);
                    stat_tabla_rekord.set_alert_ID(alert_ID);
                }


                }


                // When get_muvelet() is 0 the values come from the osszes_kihuzhato_szambol
                // buffers and szazalek_buff_osszes; otherwise they come from darab_buff,
                // utoljara_buff and szazalek_buff_sima. Every buffer is read at index j, so each
                // needs at least sor_lista.length entries.
                if (stat_tabla_rekord.get_muvelet()==0)
                {
                    darab.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(j)));

                    // A last-draw value of 0 shows the utolso_huz string in pastel_kek instead of
                    // the number; any other value is shown as a number in the timestamp color.
                    if (stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(j).intValue()==0)
                    {huz.setText(context.getString(R.string.utolso_huz));huz.setTextColor(context.getResources().getColor(R.color.pastel_kek));}
                    else {huz.setText( Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(j)));huz.setTextColor(context.getResources().getColor(R.color.timestamp));}

                    szaz.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_osszes().get(j))+"%");

                    // Only percentages above 95 get the otos_nev_text color, so 96 does and 95
                    // stays pastel_piros.
                    if ( stat_tabla_rekord.get_szazalek_buff_osszes().get(j).intValue()>95)
                    {szaz.setTextColor(context.getResources().getColor(R.color.otos_nev_text));}
                    else
                    {szaz.setTextColor(context.getResources().getColor(R.color.pastel_piros));}


                }else
                {
                    darab.setText(Integer.toString(stat_tabla_rekord.get_darab_buff().get(j)));

                    if (stat_tabla_rekord.get_utoljara_buff().get(j).intValue()==0)
                    {huz.setText(context.getString(R.string.utolso_huz));huz.setTextColor(context.getResources().getColor(R.color.pastel_kek));}
                    else {huz.setText( Integer.toString(stat_tabla_rekord.get_utoljara_buff().get(j)));huz.setTextColor(context.getResources().getColor(R.color.timestamp));}

                    szaz.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_sima().get(j))+"%");

                    // This uses the same 95 threshold as the other branch, applied to
                    // szazalek_buff_sima.
                    if (stat_tabla_rekord.get_szazalek_buff_sima().get(j).intValue()>95)
                    {szaz.setTextColor(context.getResources().getColor(R.color.otos_nev_text));}
                    else
                    {szaz.setTextColor(context.getResources().getColor(R.color.pastel_piros));}


                }


                // The bell icon marks every row that has a matching alert, whether or not it is
                // selected.
                if (alert_ID>-1){riaszt_ikon.setBackgroundResource(R.drawable.ic_action_csengo);}else {riaszt_ikon.setBackgroundResource(R.drawable.ic_action_csengo_transparent);}

                // These final copies let the anonymous listeners use the holder, the limit, the
                // row index and the searched string as they were at bind time.
                final ViewHolder finalViewHolder = viewHolder;

                final int finalMax_keres_a8_x = max_keres_a8_x;
                final int sor_szama=j;
                final String keresett_szamok_rekord = keresett_szamok;
                // A tap on the selected row clears the selection to -1 and restores all three
                // tools to their defaults. A tap on any other row selects it and works out the
                // tool states again. The views are updated in place without notifyDataSetChanged,
                // and clear_szinezest first removes the highlight from the previously selected
                // row.
                sor.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                                    clear_szinezest(finalViewHolder,context);

                                    if (stat_tabla_rekord.get_sor_kijelolve()==sor_szama)
                                    {

                                        stat_tabla_rekord.set_sor_kijelolve(-1);
                                        int esemeny_ikonja2 = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
                                        finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja2, 0, 0);
                                        finalViewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

                                        esemeny_ikonja2 = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
                                        finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja2, 0, 0);
                                        finalViewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

                                        finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
                                        esemeny_ikonja2 = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
                                        finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja2, 0, 0);
                                        finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                                        stat_tabla_rekord.set_alert_ID(-1);



                                    }
                                    else {

                                        // Uses the searched string captured at bind time, not the
                                        // adapter field, which later binds may have overwritten.
                                        final int alert_ID2=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,keresett_szamok_rekord,stat_tabla_rekord);


                                        sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                                        // tool_varazslo is lit first, and the two checks below set
                                        // it back to default for lepcsofok rows from 10 up and for
                                        // ismetlodese, paros or paratlan rows from 11 up. These
                                        // are the same limits as at bind time; for example
                                        // lepcsofok row 12 ends at the default and row 3 stays
                                        // lit.
                                        int esemeny_ikonja2 = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
                                        finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja2, 0, 0);
                                        finalViewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));

                                        stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                                        // The same rule as at bind time: only when get_muvelet()
                                        // is 0 and the new selection lies strictly between 0 and
                                        // the category limit.
                                        if ((stat_tabla_rekord.get_muvelet()==0)&&(stat_tabla_rekord.get_sor_kijelolve()<finalMax_keres_a8_x)&&(stat_tabla_rekord.get_sor_kijelolve()>0))
                                        {
                                            int esemeny_ikonja3 = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
                                            finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja3, 0, 0);
                                            finalViewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
                                        }

                                        if ((stat_tabla_rekord.get_kat()==stat_szamok_lepcsofok)&&(stat_tabla_rekord.get_sor_kijelolve()>=10))
                                        {

                                            int esemeny_ikonja4 = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
                                            finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja4, 0, 0);
                                            finalViewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
                                        }

                                        if (((stat_tabla_rekord.get_kat()==stat_szamok_ismetlodese)||(stat_tabla_rekord.get_kat()==stat_paros_szamok)||(stat_tabla_rekord.get_kat()==stat_paratlan_szamok))&&(stat_tabla_rekord.get_sor_kijelolve()>=11))
                                        {
                                            int esemeny_ikonja4 = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
                                            finalViewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja4, 0, 0);
                                            finalViewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
                                        }

                                        // Mirrors the bind-time alert handling, so the toolbar and
                                        // the record's alert_ID match the newly selected row.
                                        if (alert_ID2>-1){
                                            int esemeny_ikonja3 = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
                                            finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                            finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                                            finalViewHolder.tool_riaszt.setText(R.string.torles);

                                            stat_tabla_rekord.set_alert_ID(alert_ID2);
                                        }else
                                        {
                                            stat_tabla_rekord.set_alert_ID(-1);
                                            finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
                                            int esemeny_ikonja3 = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
                                            finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                            finalViewHolder.tool_riaszt.setText(R.string.riaszt);

                                        }




                                    }

                }


                });


                // Unlike a tap, a long tap never clears the selection; both branches select the
                // row and refresh tool_keres and tool_riaszt the same way. It then stores the
                // position and relays an item click with tool_riaszt as the view, so the
                // activity's handler receives it as a tool_riaszt click.
                sor.setOnLongClickListener(new View.OnLongClickListener(){
                    public boolean onLongClick(View v){

                        clear_szinezest(finalViewHolder,context);

                        if (stat_tabla_rekord.get_sor_kijelolve()==sor_szama)
                        {

                            final int alert_ID3=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,keresett_szamok_rekord,stat_tabla_rekord);


                            sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                            if ((stat_tabla_rekord.get_muvelet()==0)&&(stat_tabla_rekord.get_sor_kijelolve()<finalMax_keres_a8_x)&&(stat_tabla_rekord.get_sor_kijelolve()>0))
                            {
                                int esemeny_ikonja3 = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
                                finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
                            }

                            if ( alert_ID3>-1){
                                int esemeny_ikonja3 = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                                finalViewHolder.tool_riaszt.setText(R.string.torles);

                                stat_tabla_rekord.set_alert_ID( alert_ID3);
                            }else
                            {
                                stat_tabla_rekord.set_alert_ID(-1);
                                finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
                                int esemeny_ikonja3 = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                            }
                        }
                        else {

                            final int alert_ID3=Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(),sor_szama,keresett_szamok_rekord,stat_tabla_rekord);

                            sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

                            stat_tabla_rekord.set_sor_kijelolve(sor_szama);

                            if ((stat_tabla_rekord.get_muvelet()==0)&&(stat_tabla_rekord.get_sor_kijelolve()<finalMax_keres_a8_x)&&(stat_tabla_rekord.get_sor_kijelolve()>0))
                            {
                                int esemeny_ikonja3 = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
                                finalViewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
                            }

                            if ( alert_ID3>-1){
                                int esemeny_ikonja3 = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                                finalViewHolder.tool_riaszt.setText(R.string.torles);

                                stat_tabla_rekord.set_alert_ID( alert_ID3);
                            }else
                            {
                                stat_tabla_rekord.set_alert_ID(-1);
                                finalViewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
                                int esemeny_ikonja3 = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
                                finalViewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja3, 0, 0);
                                finalViewHolder.tool_riaszt.setText(R.string.riaszt);
                            }
                        }
                        // The static position has to be written before performItemClick, because
                        // the item click handler runs during that call.
                        aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder.position;

                        ((ListView) parent).performItemClick(finalViewHolder.tool_riaszt, position, 0); //Relay the click to the list view's item click handler
                        // Returning true consumes the long tap, so the row's onClick does not also
                        // run.
                        return true;
                    }
                });

            // Shows the row that was just bound, undoing the blanket hiding done above for
            // children 0 to 20.
            sor.setVisibility(rowView.VISIBLE);



            }

            // Each listener below stores the holder's current position in the activity's static
            // field and relays the click to the ListView with the tapped view as the view
            // argument.
            final ViewHolder finalViewHolder3 = viewHolder;

            viewHolder.tool_varazslo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder3.position;

                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });


            viewHolder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder3.position;

                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });


            viewHolder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder3.position;

                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });

            viewHolder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder3.position;

                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });

            final ViewHolder finalViewHolder1 = viewHolder;
            viewHolder.tool_riaszt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;


                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });

            viewHolder.tool_frissit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;

                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });

            final ViewHolder finalViewHolder2 = viewHolder;

            // tool_keres is forwarded only when get_muvelet() is 0 and does nothing otherwise; it
            // is forwarded whether or not it is currently lit.
            viewHolder.tool_keres.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (stat_tabla_rekord.get_muvelet()==0)
                    {
                        aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder2.position;

                        ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                    }



                }


            });


            viewHolder.tool_help.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    aktivity_keno_statisztika.click_data_from_stat_adapter_position = finalViewHolder1.position;



                    ((ListView) parent).performItemClick(v, position, 0); //Relay the click to the list view's item click handler
                }


            });



        }







        // The same view object is returned for both kinds of row; only visibility separates the
        // appinstall block from the table.
        return rowView;
    }



    /**
     * Replaces each literal token "U+00XX" in the list with the string resource named after it,
     * one replace call per token, and leaves all other text unchanged. For example "U+00C9s"
     * becomes the unicode_nagy_E resource followed by "s". A null argument throws at the first
     * replace.
     */
    public  String get_unicode_string(String string_)
    {
        string_=string_.replace("U+00C1",mContext.getString(R.string.unicode_nagy_A));
        string_=string_.replace("U+00C9",mContext.getString(R.string.unicode_nagy_E));
        string_=string_.replace("U+00D3",mContext.getString(R.string.unicode_nagy_O));
        string_=string_.replace("U+00DA",mContext.getString(R.string.unicode_nagy_U));
        string_=string_.replace("U+00DC",mContext.getString(R.string.unicode_nagy_Ut));
        string_=string_.replace("U+00DB",mContext.getString(R.string.unicode_nagy_Uh));
        string_=string_.replace("U+00CD",mContext.getString(R.string.unicode_nagy_I));

        string_=string_.replace("U+00D6",mContext.getString(R.string.unicode_nagy_Oh));
        string_=string_.replace("U+00D4",mContext.getString(R.string.unicode_nagy_Ot));



        string_=string_.replace("U+00E1",mContext.getString(R.string.unicode_kis_A));
        string_=string_.replace("U+00E9",mContext.getString(R.string.unicode_kis_E));
        string_=string_.replace("U+00F3",mContext.getString(R.string.unicode_kis_O));
        string_=string_.replace("U+00FA",mContext.getString(R.string.unicode_kis_U));
        string_=string_.replace("U+00FC",mContext.getString(R.string.unicode_kis_Ut));
        string_=string_.replace("U+00FB",mContext.getString(R.string.unicode_kis_Uh));
        string_=string_.replace("U+00ED",mContext.getString(R.string.unicode_kis_I));

        string_=string_.replace("U+00F6",mContext.getString(R.string.unicode_kis_Oh));
        string_=string_.replace("U+00F4",mContext.getString(R.string.unicode_kis_Ot));



        return string_;

    }


    /**
     * Covers children from index 9 onward. With false each of them is hidden. With true only those
     * below index 80 are shown, so with 90 children rows 9 to 79 become visible and rows 80 to 89
     * keep their current visibility.
     */
    public void show_szamok_gyakorisaga(ViewHolder V,boolean show)
    {

        for (int i=9;i<V.stat_tabla.getChildCount();i++)
        {

            LinearLayout sor = (LinearLayout) V.stat_tabla.getChildAt(i);
            if (show==false)
            {
                sor.setVisibility(sor.GONE);
            }else
                {
                    if (i<80) {
                        sor.setVisibility(sor.VISIBLE);
                    }
                }
        }



    }

    /**
     * Gives the table children alternating backgrounds, white at even indices and gray at odd
     * ones, which removes any selected-row highlight. It also resets tool_keres to its default
     * icon and color, but leaves tool_varazslo and tool_riaszt alone.
     */
    public void clear_szinezest(ViewHolder V,Context context)
    {

        boolean z = false;

        for (int i=0;i<V.stat_tabla.getChildCount();i++)
        {

            LinearLayout sor = (LinearLayout) V.stat_tabla.getChildAt(i);
            if (z==false){sor.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);}else{sor.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);}
            z=!z;

        }

        int esemeny_ikonja2 = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
        V.tool_keres.setCompoundDrawablesWithIntrinsicBounds( 0, esemeny_ikonja2, 0, 0);
        V.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));



    }


    /**
     * The first decode reads only the bounds. The sample factor is the rounded height ratio, and
     * if the width divided by that factor still exceeds reqWidth, the width ratio replaces it. For
     * a 300x200 file with a 48x48 request, the height gives round(4.17)=4, then 300/4=75 > 48
     * gives round(6.25)=6. The decoder may round inSampleSize down to a power of two.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {


        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);

        int scaleFactor=1;

        int height = options.outHeight;  //te picture height
        int width  = options.outWidth;   //te picture width

        // RGB_565 stores two bytes per pixel and keeps no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (height > reqHeight) {
            scaleFactor = Math.round((float)height / (float)reqHeight);
        }


        if ((width /scaleFactor)>reqWidth)
        {
            scaleFactor =Math.round((float)width/ (float)reqWidth);
        }

        options.inSampleSize = scaleFactor;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filename, options);
    }


    /**
     * Pads only the single digits "1" to "9" with a leading zero, so "7" becomes "07". Any other
     * input, including "0", "10" or "07", returns an empty string.
     */
    public String get_double_format_number(String input)
    {
        String output="";
        if (input.equals("1")==true){output=input.replace("1","01");}
        if (input.equals("2")==true){output=input.replace("2","02");}
        if (input.equals("3")==true){output=input.replace("3","03");}
        if (input.equals("4")==true){output=input.replace("4","04");}
        if (input.equals("5")==true){output=input.replace("5","05");}
        if (input.equals("6")==true){output=input.replace("6","06");}
        if (input.equals("7")==true){output=input.replace("7","07");}
        if (input.equals("8")==true){output=input.replace("8","08");}
        if (input.equals("9")==true){output=input.replace("9","09");}
        return output;
    }

    /**
     * Scans the activity's parallel static alert buffers, whose entries at the same index describe
     * one alert, and returns the id of the first alert whose category, row and draw count all
     * match. For the keresese category the searched string must also be equal. Returns -1 if
     * nothing matches; for example a gyakorisaga alert stored with row 5 matches table row 4.
     */
    public int Csek_Sor_Riasztast(int kat,int sor,String keresett_szamok,class_stat_tabla_putto stat_tabla_rekord)
    {

        int kivalasztott_ID=-1;

        for(int i=0; i < aktivity_keno_statisztika.alert_kat_buff.size();i++)
        {
            if (aktivity_keno_statisztika.alert_kat_buff.get(i).intValue()==kat)
            {


                int start=aktivity_keno_statisztika.alert_kat_sor_buff.get(i).intValue();
                if (kat==stat_szamok_gyakorisaga){start-=1;}

                if (start==sor)
                {
                    // The draw count must equal the record's get_huzasok_szama(), so the same
                    // category and row over a different number of draws does not match.
                    if (stat_tabla_rekord.get_huzasok_szama()==aktivity_keno_statisztika.alert_huzasok_szama_buff.get(i).intValue())
                    {


                        if (kat!=stat_szamok_keresese) {
                            kivalasztott_ID = aktivity_keno_statisztika.alert_ID_buff.get(i).intValue();
                            break;
                        }
                        else
                        {

                            if (aktivity_keno_statisztika.alert_keresett_szamok_buff.get(i).equals(keresett_szamok))
                            {
                                kivalasztott_ID = aktivity_keno_statisztika.alert_ID_buff.get(i).intValue();
                                break;

                            }



                        }


                    }

                }

            }

        }



        return kivalasztott_ID;
    }


    /**
     * Removes the leading zero from "00" to "09", so "07" becomes "7" and "00" becomes "0"; any
     * other input, such as "10" or "7", comes back unchanged.
     */
    public String get_single_format_number(String input)
    {
        String output="";



        boolean valtoztatva=false;

        if (input.equals("00")==true){output=input.replace("00","0");valtoztatva=true;}
        if (input.equals("01")==true){output=input.replace("01","1");valtoztatva=true;}
        if (input.equals("02")==true){output=input.replace("02","2");valtoztatva=true;}
        if (input.equals("03")==true){output=input.replace("03","3");valtoztatva=true;}
        if (input.equals("04")==true){output=input.replace("04","4");valtoztatva=true;}
        if (input.equals("05")==true){output=input.replace("05","5");valtoztatva=true;}
        if (input.equals("06")==true){output=input.replace("06","6");valtoztatva=true;}
        if (input.equals("07")==true){output=input.replace("07","7");valtoztatva=true;}
        if (input.equals("08")==true){output=input.replace("08","8");valtoztatva=true;}
        if (input.equals("09")==true){output=input.replace("09","9");valtoztatva=true;}


        if ((valtoztatva==true))
        {
            return output;
        }
        else
        {
            return input;
        }



    }


    @Override
    public void notifyDataSetChanged() {
        // Only delegates, which makes the ListView bind its visible rows again through getView.
        super.notifyDataSetChanged();
    }


    /**
     * Caches the views of one inflated row so recycled rows skip findViewById. The holder's
     * position is updated on each bind, and the click listeners read it at click time.
     */
    public static class ViewHolder
    {
        //tablafejléc

    public LinearLayout sor_tools;

        /**
         * Updated on each bind, so it follows the row currently shown in the recycled view rather
         * than the one it was inflated for.
         */
        public int position;

        public LinearLayout stat_main;
        public TextView edit_keresest_ikon;
        public LinearLayout szamok_sor;
        public LinearLayout keresett_szamok_sor;

        //tablafejléc vége
    public LinearLayout stat_tabla;
    public TextView stat_tabla_fejlec_txt;
    public TextView stat_tabla_time;
    public TextView stat_tabla_huzasok_szama;

    /**
     * Label views for table rows 0 to 20; getView hides them all and shows four or all 21 of them
     * depending on get_muvelet().
     */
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

    public TextView sor_10_szam;
    public TextView sor_11_szam;

    public TextView sor_12_szam;
    public TextView sor_13_szam;

    public TextView sor_14_szam;
    public TextView sor_15_szam;

    public TextView sor_16_szam;
    public TextView sor_17_szam;

    public TextView sor_18_szam;
    public TextView sor_19_szam;

    public TextView sor_20_szam;



    /**
     * Toolbar buttons. Each click is forwarded to the ListView's item click handler, and
     * tool_keres, tool_varazslo and tool_riaszt also change icon and color with the selected row.
     */
    public TextView tool_varazslo;
    public TextView tool_keres;
    public TextView tool_riaszt;
    public TextView tool_frissit;
    public TextView tool_help;

    public ImageView stat_tabla_huzasok_ikon;
    public TextView stat_tabla_statisztika;


    /**
     * Views of the appinstall block, filled only when get_hirdetes_beszurasa() is true;
     * app_hirdetes is its container and its visibility is switched as a whole.
     */
    public TextView appinstall_headline;
    public ImageView appinstall_app_icon;
    public RatingBar appinstall_stars;
    public TextView appinstall_body;
    public ImageView appinstall_image;
    public Button appinstall_call_to_action;
    public TextView appinstall_price;
    public TextView appinstall_store;
    public LinearLayout app_hirdetes;

    }
}
