/*
 * Binds lottery draw records to list rows, one row per game. getView reuses or inflates a row and
 * caches its views in a ViewHolder stored as the row's tag. It then picks the game's title style,
 * how many numbers each draw has, and which statistics screen a tap opens. It fills up to four
 * past draws, each with a date, an optional draw serial and its comma-separated numbers laid out
 * across two or three LinearLayouts. Because rows are recycled between games, each bind sets the
 * visibility of every optional part again rather than relying on the XML defaults.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for a ListView whose rows are laid out by R.layout.lottoszamok_listview; each
 * lottoszamok_listview record supplies the game id, dates, serials, number strings, prize and
 * next-draw text.
 */
public class adapter_lottoszamok_listview extends BaseAdapter {

    /**
     * Holds the caller's list by reference, so getCount and getView always read its current size
     * and contents.
     */
    private ArrayList<lottoszamok_listview> lottoszamok;
    private final Context mContext;
    /**
     * Game ids compared with get_jatek_ID(). An id outside 0 to 6 matches no branch, so maxszam
     * stays 0, no click listener is set and no numbers are written into the rows.
     */
    private static final int KENO_LOTTO = 0;
    private static final int OTOS_LOTTO = 1;
    private static final int SKANDINAV_LOTTO = 2;
    private static final int PUTTO_LOTTO = 3;
    private static final int HATOS_LOTTO = 4;
    private static final int EUROJACKPOT_LOTTO = 5;
    private static final int JOKER_LOTTO = 6;

    public adapter_lottoszamok_listview(Context context, ArrayList<lottoszamok_listview> array) {
        this.mContext = context;
        lottoszamok = array;
    }


    @Override
    public int getCount() {
        return lottoszamok.size();
    }

    /**
     * Returns null for every position, so a ListView item-click handler cannot get the record
     * through getItemAtPosition; taps are handled by the listener set on main_linear in getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        // This fresh holder is only kept when a new row is inflated; for a recycled row it is
        // replaced by the one stored in the tag.
        adapter_lottoszamok_listview.ViewHolder holder = new adapter_lottoszamok_listview.ViewHolder();
        // get selected entry
        lottoszamok_listview feladat = lottoszamok.get(position);
        int jatek_id = feladat.get_jatek_ID();
        int maxszam = 0;
        // Resources such as colours and strings come from the parent's context, while inflation
        // and starting activities use mContext.
        Context context = viewGroup.getContext();
        // The view lookups run once per inflated row, and the holder is stored as the tag so later
        // binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lottoszamok_listview, viewGroup, false);
            holder.sorsolas_datum_1 = (TextView) convertView.findViewById(R.id.sorsolas_datum_1);
            holder.sorsolas_sorszam_1 = (TextView) convertView.findViewById(R.id.sorsolas_sorszam_1);
            holder.sorsolas_datum_2 = (TextView) convertView.findViewById(R.id.sorsolas_datum_2);
            holder.sorsolas_sorszam_2 = (TextView) convertView.findViewById(R.id.sorsolas_sorszam_2);
            holder.sorsolas_datum_3 = (TextView) convertView.findViewById(R.id.sorsolas_datum_3);
            holder.sorsolas_sorszam_3 = (TextView) convertView.findViewById(R.id.sorsolas_sorszam_3);
            holder.sorsolas_datum_4 = (TextView) convertView.findViewById(R.id.sorsolas_datum_4);
            holder.sorsolas_sorszam_4 = (TextView) convertView.findViewById(R.id.sorsolas_sorszam_4);
            holder.jatek_neve = (TextView) convertView.findViewById(R.id.jatek_neve);
            holder.jatek_nyeremeny = (TextView) convertView.findViewById(R.id.jatek_nyeremeny);
            holder.kov_sorsolas = (TextView) convertView.findViewById(R.id.kov_sorsolas);
            holder.main_linear = (LinearLayout) convertView.findViewById(R.id.main_linear);
            holder.szamok_fejlec_1_1 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_1_1);
            holder.szamok_fejlec_1_2 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_1_2);
            holder.szamok_fejlec_2_1 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_2_1);
            holder.szamok_fejlec_2_2 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_2_2);
            holder.szamok_fejlec_3_1 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_3_1);
            holder.szamok_fejlec_3_2 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_3_2);
            holder.szamok_fejlec_4_1 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_4_1);
            holder.szamok_fejlec_4_2 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_4_2);
            holder.szamok_fejlec_1_3 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_1_3);
            holder.szamok_fejlec_2_3 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_2_3);
            holder.szamok_fejlec_3_3 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_3_3);
            holder.szamok_fejlec_4_3 = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec_4_3);
            holder.plusz_szam_1_3 = (TextView) convertView.findViewById(R.id.plusz_szam_1_3);
            holder.plusz_szam_2_3 = (TextView) convertView.findViewById(R.id.plusz_szam_2_3);
            holder.plusz_szam_3_3 = (TextView) convertView.findViewById(R.id.plusz_szam_3_3);
            holder.plusz_szam_4_3 = (TextView) convertView.findViewById(R.id.plusz_szam_4_3);

            // store the holder with the view
            holder.position = position;
            convertView.setTag(holder);

        }
        else
        {
            // A recycled row may have shown a different game, so everything below resets text,
            // colours, listeners and visibility for the current game.
            holder = (adapter_lottoszamok_listview.ViewHolder)convertView.getTag();
        }

        // Skandinav: 6 numbers per draw on a single row; a tap opens the lotto statistics screen.
        if (jatek_id == SKANDINAV_LOTTO) {
            holder.jatek_neve.setShadowLayer(5.0f, 2.0f, 3.0f, context.getResources().getColor(R.color.lotto_shadow_color));
            holder.jatek_neve.setText(R.string.skandinav_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.skandinav_nev_sotet));
            maxszam = 6;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());

            // The listener is replaced on every bind, so a recycled row always opens the screen
            // for the game it currently shows.
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_lotto_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });

        }
        // Putto: 5 numbers per draw plus one extra value shown later in cell 5; a tap opens the
        // ekstra statistics screen.
        if (jatek_id == PUTTO_LOTTO) {
            holder.jatek_neve.setShadowLayer(5.0f, 2.0f, 1.0f, context.getResources().getColor(R.color.ekstra_shadow_color));

            holder.jatek_neve.setText(R.string.putto_nyeroszamok);
            maxszam = 5;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.putto_nev_text));
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_ekstra_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });

        }

        // Otos: 20 numbers per draw split over two rows of 10, plus a 21st value in the third
        // layout; a tap opens the multi statistics screen.
        if (jatek_id == OTOS_LOTTO) {
            holder.jatek_neve.setShadowLayer(8.0f, 8.0f, 5.0f, context.getResources().getColor(R.color.multi_shadow_color));

            holder.jatek_neve.setText(R.string.otos_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.multi_nev_text));
            maxszam = 20;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_multi_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });

        }
        // Hatos: 5 numbers per draw on one row; a tap opens the mini statistics screen.
        if (jatek_id == HATOS_LOTTO) {
            holder.jatek_neve.setShadowLayer(7.0f, 2.0f, 5.0f, context.getResources().getColor(R.color.hatos_nev_shadow_color));
            holder.jatek_neve.setText(R.string.hatos_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.hatos_nev_text));
            maxszam = 5;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_mini_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });

        }
        // Joker: 7 numbers per draw on one row, with draw serials shown; a tap opens the super
        // statistics screen.
        if (jatek_id == JOKER_LOTTO) {
            holder.jatek_neve.setShadowLayer(7.0f, 2.0f, 5.0f, context.getResources().getColor(R.color.lotto_shadow_color));
            holder.jatek_neve.setText(R.string.joker_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.joker_nev_text));
            maxszam = 7;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_super_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });

        }
        // Eurojackpot: 5 main numbers plus two extra values in cells 8 and 9; a tap opens the
        // eurojackpot statistics screen.
        if (jatek_id == EUROJACKPOT_LOTTO) {
            holder.jatek_neve.setShadowLayer(5.0f, 2.0f, 1.0f, context.getResources().getColor(R.color.euro_shadow_color));
            holder.jatek_neve.setText(R.string.eurojackpot_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.euro_nev_text));
            maxszam = 5;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_eurojackpot_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });
        }
        // Keno: 20 numbers per draw split over two rows of 10, with draw serials shown; a tap
        // opens the keno statistics screen.
        if (jatek_id == KENO_LOTTO) {
            holder.jatek_neve.setShadowLayer(5.0f, 2.0f, 1.0f, context.getResources().getColor(R.color.keno_shadow_color));
            holder.jatek_neve.setText(R.string.keno_nyeroszamok);
            holder.jatek_neve.setTextColor(context.getResources().getColor(R.color.keno_nev_text));
            maxszam = 20;
            holder.kov_sorsolas.setText(feladat.get_kov_sorsolas());
            holder.main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, aktivity_keno_statisztika.class);
                    mContext.startActivity(mainIntent);
                }
            });
        }

        // Eurojackpot shows the prize text exactly as stored; every other game gets a space and
        // the R.string.penzem text appended.
        if (jatek_id == EUROJACKPOT_LOTTO)
            holder.jatek_nyeremeny.setText(feladat.get_nyerheto_nyeremeny());
        else
            holder.jatek_nyeremeny.setText(feladat.get_nyerheto_nyeremeny() + " " + context.getResources().getString(R.string.penzem));

        // The third layouts are hidden by default; only the Otos branch below shows them again
        // when it reaches the eleventh number.
        holder.szamok_fejlec_1_3.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_2_3.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_3_3.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_4_3.setVisibility(LinearLayout.GONE);


        holder.sorsolas_datum_1.setText(feladat.get_huzas_datum_1());
        holder.sorsolas_datum_2.setText(feladat.get_huzas_datum_2());
        holder.sorsolas_datum_3.setText(feladat.get_huzas_datum_3());
        holder.sorsolas_datum_4.setText(feladat.get_huzas_datum_4());

        // Draw serials appear only for Otos, Joker and Keno. Both branches set visibility
        // explicitly because a recycled row may have been left in the other state.
        if ((jatek_id != OTOS_LOTTO) && (jatek_id != JOKER_LOTTO) && (jatek_id != KENO_LOTTO)) {
            holder.sorsolas_sorszam_1.setVisibility(TextView.GONE);
            holder.sorsolas_sorszam_2.setVisibility(TextView.GONE);
            holder.sorsolas_sorszam_3.setVisibility(TextView.GONE);
            holder.sorsolas_sorszam_4.setVisibility(TextView.GONE);
        } else {
            holder.sorsolas_sorszam_1.setText(feladat.get_huzas_sorszam_1());
            holder.sorsolas_sorszam_1.setVisibility(TextView.VISIBLE);
            holder.sorsolas_sorszam_2.setText(feladat.get_huzas_sorszam_2());
            holder.sorsolas_sorszam_2.setVisibility(TextView.VISIBLE);
            holder.sorsolas_sorszam_3.setText(feladat.get_huzas_sorszam_3());
            holder.sorsolas_sorszam_3.setVisibility(TextView.VISIBLE);
            holder.sorsolas_sorszam_4.setText(feladat.get_huzas_sorszam_4());
            holder.sorsolas_sorszam_4.setVisibility(TextView.VISIBLE);
        }

        String szamsor_1 = feladat.get_szamsor_1();
        String szamsor_2 = feladat.get_szamsor_2();
        String szamsor_3 = feladat.get_szamsor_3();
        String szamsor_4 = feladat.get_szamsor_4();

        LinearLayout szam_linearlayout;

        String []szamok = szamsor_1.split(",");

        // Second rows start hidden and are shown only for the two games whose 20 numbers need a
        // second line of 10.
        holder.szamok_fejlec_1_2.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_2_2.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_3_2.setVisibility(LinearLayout.GONE);
        holder.szamok_fejlec_4_2.setVisibility(LinearLayout.GONE);

        if ((jatek_id== KENO_LOTTO) || (jatek_id == OTOS_LOTTO)) {
            holder.szamok_fejlec_1_2.setVisibility(LinearLayout.VISIBLE);
            holder.szamok_fejlec_2_2.setVisibility(LinearLayout.VISIBLE);
            holder.szamok_fejlec_3_2.setVisibility(LinearLayout.VISIBLE);
            holder.szamok_fejlec_4_2.setVisibility(LinearLayout.VISIBLE);
        }

        szam_linearlayout = null;
        // Set to 0, 1, 0, 1 for the four draws and read only for Skandinav, where the second and
        // fourth draws get the gray style.
        int sor_szamlalo = 0;

        //szamsorok feldolgozása----------------------------------------------------------
        for (int i=0; i<4; i++) {

            if (i==0){
                szam_linearlayout = holder.szamok_fejlec_1_1;
                szamok = szamsor_1.split(",");
                sor_szamlalo=0;
            }
            if (i==1){
                szam_linearlayout = holder.szamok_fejlec_2_1;
                szamok = szamsor_2.split(",");
                sor_szamlalo=1;
            }
            if (i==2){
                szam_linearlayout = holder.szamok_fejlec_3_1;
                szamok = szamsor_3.split(",");
                sor_szamlalo=0;
            }
            if (i==3) {
                szam_linearlayout = holder.szamok_fejlec_4_1;
                szamok = szamsor_4.split(",");
                sor_szamlalo=1;
            }

            // For the fixed-layout games every cell of the first row is hidden first, so only the
            // cells written below are visible. Keno and Otos skip this step because they overwrite
            // cells 0 to 9 of both rows on every bind.
            if ((jatek_id == PUTTO_LOTTO) || (jatek_id== SKANDINAV_LOTTO) || (jatek_id== HATOS_LOTTO) || (jatek_id == EUROJACKPOT_LOTTO) || (jatek_id == JOKER_LOTTO)) {
                clear_linearlayout_view(szam_linearlayout);
            }

            // Cell index within the current row layout; it is kept separate from j so the count
            // can restart at 0 on the second row.
            int szam_index=0;
            // Needs at least 20 comma-separated values (21 for Otos) and at least 10 TextView
            // children in each row layout; fewer values or cells would throw an index or null
            // error.
            if ((jatek_id == KENO_LOTTO) || (jatek_id == OTOS_LOTTO)){
                for (int j=0; j<maxszam; j++){
                    // At j equal to 10 the target switches to the draw's second row and the cell
                    // index restarts. For example, j = 13 writes szamok[13] into cell 3 of the
                    // second row.
                    if (j==10) {
                        // from the 11th number on, continue in the second row
                        if (i==0) {
                            szam_linearlayout = holder.szamok_fejlec_1_2;
                            if (jatek_id == OTOS_LOTTO) {
                                // For Otos the 21st value, szamok[20], goes into the draw's third
                                // layout, which is then made visible.
                                holder.plusz_szam_1_3.setText(szamok[20]);
                                holder.szamok_fejlec_1_3.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                        if (i==1) {
                            szam_linearlayout = holder.szamok_fejlec_2_2;
                            if (jatek_id == OTOS_LOTTO) {
                                holder.plusz_szam_2_3.setText(szamok[20]);
                                holder.szamok_fejlec_2_3.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                        if (i==2){
                            szam_linearlayout = holder.szamok_fejlec_3_2;
                            if (jatek_id == OTOS_LOTTO) {
                                holder.plusz_szam_3_3.setText(szamok[20]);
                                holder.szamok_fejlec_3_3.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                        if (i==3){
                            szam_linearlayout = holder.szamok_fejlec_4_2;
                            if (jatek_id == OTOS_LOTTO) {
                                holder.plusz_szam_4_3.setText(szamok[20]);
                                holder.szamok_fejlec_4_3.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                        szam_index =0;
                    }

                    // Assumes every child of the row layout is a TextView; the style is set again
                    // on each bind so recycled cells lose any gray Skandinav styling.
                    TextView txt = (TextView) szam_linearlayout.getChildAt(szam_index);
                    String szam="";
                    szam = szamok[j];
                    txt.setBackgroundResource(R.drawable.rounded_textview);
                    txt.setTextColor(context.getResources().getColor(R.color.Fekete));
                    txt.setText(szam);
                    txt.setVisibility(TextView.VISIBLE);
                    szam_index++;
                }
            }//if kenó,otös vége
            if ((jatek_id == PUTTO_LOTTO) || (jatek_id== SKANDINAV_LOTTO) || (jatek_id== HATOS_LOTTO) || (jatek_id == EUROJACKPOT_LOTTO) || (jatek_id == JOKER_LOTTO)){
                // Fixed-layout games write numbers into cells 0 to maxszam-1 of a single row. For
                // example, Joker fills cells 0 to 6 from szamok[0] to szamok[6].
                for (int j=0; j<maxszam; j++){
                    TextView txt = (TextView) szam_linearlayout.getChildAt(j);
                    String szam="";
                    // Skandinav's second and fourth draws use a gray background with white text;
                    // every other case resets the cell to the default rounded style and black
                    // text.
                    if ((jatek_id == SKANDINAV_LOTTO) && (sor_szamlalo==1)) {
                        txt.setBackgroundResource(R.drawable.gray_rounded_textview);
                        txt.setTextColor(context.getResources().getColor(R.color.feher));
                    } else {
                        txt.setBackgroundResource(R.drawable.rounded_textview);
                        txt.setTextColor(context.getResources().getColor(R.color.Fekete));
                    }
                    szam = szamok[j];
                    txt.setText(szam);
                    txt.setVisibility(TextView.VISIBLE);
                }

                // Putto shows one extra value, szamok[8], with a plus sign in cell 5, right after
                // the five numbers. Values 5 to 7 of the string are not displayed, and at least
                // nine values are required.
                if (jatek_id == PUTTO_LOTTO) {
                    szam_index = 5;
                    TextView txt = (TextView) szam_linearlayout.getChildAt(szam_index);
                    String szam = "";
                    szam = "+" + szamok[8];
                    txt.setBackgroundResource(R.drawable.rounded_textview);
                    txt.setTextColor(context.getResources().getColor(R.color.Fekete));
                    txt.setText(szam);
                    txt.setVisibility(TextView.VISIBLE);
                }
                // Eurojackpot puts szamok[5] and szamok[6] with plus signs in cells 8 and 9, so
                // cells 5 to 7 stay hidden from the clearing step. The row needs at least 10
                // cells, and these two cells keep whatever background and text colour they already
                // had.
                if (jatek_id == EUROJACKPOT_LOTTO) {
                    szam_index = 8;
                    TextView txt = (TextView) szam_linearlayout.getChildAt(szam_index);
                    String szam = "";
                    szam = "+" + szamok[5];
                    txt.setText(szam);
                    txt.setVisibility(TextView.VISIBLE);

                    szam_index = 9;
                    txt = (TextView) szam_linearlayout.getChildAt(szam_index);
                    szam = "";
                    szam = "+" + szamok[6];
                    txt.setText(szam);
                    txt.setVisibility(TextView.VISIBLE);

                }
            }
        }
        return convertView;
    }

    /**
     * Cached view references for one inflated row. Suffixes 1 to 4 match the four draws, and in
     * the layout names _1, _2 and _3 are that draw's first row, second row and extra-value layout.
     */
    static class ViewHolder
    {
        TextView jatek_neve,jatek_nyeremeny, kov_sorsolas,plusz_szam_1_3,plusz_szam_2_3,plusz_szam_3_3,plusz_szam_4_3,
                sorsolas_datum_1,sorsolas_sorszam_1,
                sorsolas_datum_2,sorsolas_sorszam_2,
                sorsolas_datum_3,sorsolas_sorszam_3,
                sorsolas_datum_4,sorsolas_sorszam_4;
        LinearLayout main_linear,
                szamok_fejlec_1_1,szamok_fejlec_1_2,szamok_fejlec_1_3,
                szamok_fejlec_2_1,szamok_fejlec_2_2,szamok_fejlec_2_3,
                szamok_fejlec_3_1,szamok_fejlec_3_2,szamok_fejlec_3_3,
                szamok_fejlec_4_1,szamok_fejlec_4_2,szamok_fejlec_4_3;

        /**
         * Recorded only when the row is first inflated; it is not updated when the row is reused
         * for another position.
         */
        int position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Hides every child of the layout but keeps its text and styling; getView makes visible again
     * only the cells it fills. Every child must be a TextView, or the cast fails.
     */
    public void clear_linearlayout_view (LinearLayout szam_linearlayout){
        TextView txt;

        for (int j=0; j<szam_linearlayout.getChildCount(); j++){
            txt = (TextView) szam_linearlayout.getChildAt(j);
            txt.setVisibility(TextView.GONE);
        }
    }

}
