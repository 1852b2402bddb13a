/*
 * Binds a list of alert records to ListView rows, inflating a row or refilling a recycled one for
 * each position. getView reads the record at that position and writes the alert time, a line with
 * the percentage and draw count, and the game name in its own color. It then uses the record's
 * category code to choose how the watched value is shown: a comma-separated series spread over up
 * to sixteen number cells in two rows, a single number in the first cell, or the raw text alone.
 * The adapter reads the caller's list directly, so that list's size and contents drive both
 * getCount and getView.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class adapter_aktiv_alert extends BaseAdapter {

    private final Context mContext;
    /**
     * Holds the caller's list by reference, not a copy. getCount returns its size, so the list
     * must not be null, and that size bounds the positions getView is asked to bind.
     */
    private ArrayList<alert> riasztas;

    /**
     * Game IDs compared with get_game_ID() in getView to choose the displayed name and color. The
     * numbers are codes stored in the records, and they need not be consecutive.
     */
    private static final int PUTTO_LOTTO = 0;
    private static final int SKANDINAV_LOTTO = 1;
    private static final int OTOS_LOTTO = 2;
    private static final int HATOS_LOTTO = 3;
    private static final int EUROJACKPOT_LOTTO = 4;
    private static final int KENO_LOTTO = 6;
    private static final int JOKER_LOTTO = 7;
    private static final int LOTTO_BASIC  = 10;
    private static final int LOTTO_PLUS = 11;
    private static final int LOTTO_BOTH = 1;

    /**
     * Keeps mContext for inflating rows. Text and colors are read later through the parent's
     * context.
     */
    public adapter_aktiv_alert(Context context, ArrayList<alert> array_riasztas) {
        mContext = context;
        riasztas = array_riasztas;
    }


    @Override
    public int getCount() {
        return riasztas.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ArrayList.get throws IndexOutOfBoundsException if the list shrank without
        // notifyDataSetChanged being called. Every value shown in this row comes from this record.
        alert riasztas_rekord = riasztas.get(position);
        final Context context = parent.getContext();

        View grid;

        // A null convertView means no row is available for reuse, so a new one is inflated.
        // Otherwise the recycled row is refilled, which is why every field below is either set or
        // reset on each call.
        if (convertView == null) {
            grid = LayoutInflater.from(mContext).inflate(R.layout.aktiv_riasztasok_listview, null);
        }else{
            grid = convertView;
        }

        /** Szöveg az ListViewhoz. */
        TextView riasztasSzazalekTxt = (TextView) grid.findViewById(R.id.riasztas_szazalek_txt);
        TextView megfigyelve_txt = (TextView) grid.findViewById(R.id.megfigyelve_txt);
        TextView gameNeveTxt  = (TextView) grid.findViewById(R.id.game_neve_txt);
        TextView szam_1 = (TextView) grid.findViewById(R.id.szam_1);
        TextView szam_2 = (TextView) grid.findViewById(R.id.szam_2);
        TextView szam_3 = (TextView) grid.findViewById(R.id.szam_3);
        TextView szam_4 = (TextView) grid.findViewById(R.id.szam_4);
        TextView szam_5 = (TextView) grid.findViewById(R.id.szam_5);
        TextView szam_6 = (TextView) grid.findViewById(R.id.szam_6);
        TextView szam_7 = (TextView) grid.findViewById(R.id.szam_7);
        TextView szam_8 = (TextView) grid.findViewById(R.id.szam_8);
        TextView szam_9 = (TextView) grid.findViewById(R.id.szam_9);
        TextView szam_10 = (TextView) grid.findViewById(R.id.szam_10);
        TextView szam_11 = (TextView) grid.findViewById(R.id.szam_11);
        TextView szam_12 = (TextView) grid.findViewById(R.id.szam_12);
        TextView szam_13 = (TextView) grid.findViewById(R.id.szam_13);
        TextView szam_14 = (TextView) grid.findViewById(R.id.szam_14);
        TextView szam_15 = (TextView) grid.findViewById(R.id.szam_15);
        TextView szam_16 = (TextView) grid.findViewById(R.id.szam_16);

        TextView riasztas_datum = (TextView) grid.findViewById(R.id.riasztas_datum);

        LinearLayout figyeles_alatt = (LinearLayout) grid.findViewById(R.id.figyeles_alatt);
        LinearLayout figyeles_alatt_2 = (LinearLayout) grid.findViewById(R.id.figyeles_alatt_2);

        // The date is written when the time is non-empty, with a trailing space added; otherwise
        // it is cleared.
        if (!riasztas_rekord.get_riasztas_time().equals("")) {
            // A non-empty time is written with one trailing space. An empty time clears the field,
            // so a recycled row does not keep the previous row's date.
            riasztas_datum.setText(riasztas_rekord.get_riasztas_time() + " ");

        } else {
            riasztas_datum.setText("");
        }
        // With a percentage of 75 and 20 draws, the text reads as the elerte string, then " 75%
        // (20 ", then the sorsolasbol string, then ")".
        String riasztas_szoveg = context.getResources().getString(R.string.elerte)+" "+
                                 riasztas_rekord.get_set_szazalek()+"% ("+
                                 riasztas_rekord.get_huzasok_szama()+" "+
                                 context.getResources().getString(R.string.sorsolasbol) + ")";

        riasztasSzazalekTxt.setText(riasztas_szoveg);
        // The raw watched value is shown first. The category branches below replace it with a
        // label whenever they lay the value out in number cells.
        megfigyelve_txt.setText(riasztas_rekord.get_megfigyelve());

        // The game checks are separate ifs on distinct IDs, so at most one of them runs per row.
        if (riasztas_rekord.get_game_ID() == PUTTO_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.putto_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.putto_nev_text));
        }

        if (riasztas_rekord.get_game_ID() == KENO_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.keno_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.keno_nev_text));
        }

        if (riasztas_rekord.get_game_ID() == LOTTO_BASIC) {
            gameNeveTxt.setText(context.getResources().getString(R.string.skandinav_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.skandinav_nev_sotet));
        }

        if (riasztas_rekord.get_game_ID() == LOTTO_PLUS) {
            // IDs 11 and 1 get literal names written in the code instead of string resources, so
            // their text is the same in every locale.
            gameNeveTxt.setText("Plus");
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.skandinav_nev_sotet));
        }

        if (riasztas_rekord.get_game_ID() == SKANDINAV_LOTTO) {
            gameNeveTxt.setText("Lotto i Plus");
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.skandinav_nev_sotet));

        }


        if (riasztas_rekord.get_game_ID() == OTOS_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.otos_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.multi_nev_text));
        }

        if (riasztas_rekord.get_game_ID() == HATOS_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.hatos_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.hatos_nev_text));
        }

        if (riasztas_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.eurojackpot_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.euro_nev_text));
        }

        if (riasztas_rekord.get_game_ID() == JOKER_LOTTO) {
            gameNeveTxt.setText(context.getResources().getString(R.string.joker_szo));
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.joker_nev_text));
        }


        // This category code selects how the watched value is laid out. A code outside both lists
        // below keeps only the raw text set earlier, with every number cell hidden.
        int tipus = riasztas_rekord.get_kat() ;

        // Everything is hidden before the branches run. Without this, a recycled row from another
        // category would keep showing its old number cells or second row.
        figyeles_alatt.setVisibility(View.GONE);
        figyeles_alatt_2.setVisibility(View.GONE);
        szam_1.setVisibility(View.GONE);
        szam_2.setVisibility(View.GONE);
        szam_3.setVisibility(View.GONE);
        szam_4.setVisibility(View.GONE);
        szam_5.setVisibility(View.GONE);
        szam_6.setVisibility(View.GONE);
        szam_7.setVisibility(View.GONE);
        szam_8.setVisibility(View.GONE);
        szam_9.setVisibility(View.GONE);
        szam_10.setVisibility(View.GONE);
        szam_11.setVisibility(View.GONE);
        szam_12.setVisibility(View.GONE);
        szam_13.setVisibility(View.GONE);
        szam_14.setVisibility(View.GONE);
        szam_15.setVisibility(View.GONE);
        szam_16.setVisibility(View.GONE);


        /** Ilyenkor több szám van, amit követni kell. */
        if (tipus == 4 || tipus == 20 || tipus == 22 || tipus == 31  || tipus == 33 || tipus == 53 || tipus == 51 || tipus == 67 ||tipus == 69
                                                                                                  || tipus == 82 ||tipus == 84 || tipus == 100) {
            // Multi-number categories: each comma-separated piece of the watched value fills the
            // next cell in order, and the text above the cells becomes a fixed label.
            figyeles_alatt.setVisibility(View.VISIBLE);
            // For "3,14,27", only szam_1 to szam_3 appear. Pieces past the sixteenth are ignored.
            // An empty string splits into one empty piece, so szam_1 still appears, blank.
            // Trailing empty pieces after a final comma are dropped by split.
            String[] feltetelek = riasztas_rekord.get_megfigyelve().split(",");

            megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szamok_figyelese));

            // Each index maps to exactly one cell, so the loop copies up to sixteen pieces by
            // position. Indexes of 16 or more match no branch.
            for (int j = 0; j < feltetelek.length; j++)
            {
                if (j == 0)
                {
                    szam_1.setText(feltetelek[0]);
                    szam_1.setVisibility(View.VISIBLE);
                }
                if (j == 1)
                {
                    szam_2.setText(feltetelek[1]);
                    szam_2.setVisibility(View.VISIBLE);
                }

                if (j == 2)
                {
                    szam_3.setText(feltetelek[2]);
                    szam_3.setVisibility(View.VISIBLE);
                }

                if (j == 3)
                {
                    szam_4.setText(feltetelek[3]);
                    szam_4.setVisibility(View.VISIBLE);
                }

                if (j == 4)
                {
                    szam_5.setText(feltetelek[4]);
                    szam_5.setVisibility(View.VISIBLE);
                }

                if (j == 5)
                {
                    szam_6.setText(feltetelek[5]);
                    szam_6.setVisibility(View.VISIBLE);
                }

                if (j == 6)
                {
                    szam_7.setText(feltetelek[6]);
                    szam_7.setVisibility(View.VISIBLE);
                }

                if (j == 7)
                {
                    szam_8.setText(feltetelek[7]);
                    szam_8.setVisibility(View.VISIBLE);
                }

                if (j == 8)
                {
                    // The ninth piece is the first that needs the second row, so figyeles_alatt_2
                    // becomes visible only when there are at least nine pieces.
                    figyeles_alatt_2.setVisibility(View.VISIBLE);
                    szam_9.setText(feltetelek[8]);
                    szam_9.setVisibility(View.VISIBLE);
                }

                if (j == 9)
                {
                    szam_10.setText(feltetelek[9]);
                    szam_10.setVisibility(View.VISIBLE);
                }

                if (j == 10)
                {
                    szam_11.setText(feltetelek[10]);
                    szam_11.setVisibility(View.VISIBLE);
                }

                if (j== 11)
                {
                    szam_12.setText(feltetelek[11]);
                    szam_12.setVisibility(View.VISIBLE);
                }

                if (j== 12)
                {
                    szam_13.setText(feltetelek[12]);
                    szam_13.setVisibility(View.VISIBLE);
                }
                if (j== 13)
                {
                    szam_14.setText(feltetelek[13]);
                    szam_14.setVisibility(View.VISIBLE);
                }
                if (j== 14)
                {
                    szam_15.setText(feltetelek[14]);
                    szam_15.setVisibility(View.VISIBLE);
                }
                if (j== 15)
                {
                    szam_16.setText(feltetelek[15]);
                    szam_16.setVisibility(View.VISIBLE);
                }
            }


        }

        /** Ilyenkor csak egy adott számot kell vizsgálni. */
        if (tipus == 7 || tipus == 6 || tipus == 86 || tipus == 102) {
            // Single-number categories put the whole watched value into szam_1 with a rounded
            // background, without splitting it. Codes 7 and 102 get one label; codes 6 and 86 get
            // another.
            figyeles_alatt.setVisibility(View.VISIBLE);
            szam_1.setBackgroundResource(R.drawable.rounded_textview);
            szam_1.setVisibility(View.VISIBLE);
            szam_1.setText(riasztas_rekord.get_megfigyelve());

            if (tipus == 7) { megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szam_figyeles)); }
            if (tipus == 6) {megfigyelve_txt.setText(context.getResources().getString(R.string.potszam_figyeles)); }
            if (tipus == 86) {megfigyelve_txt.setText(context.getResources().getString(R.string.potszam_figyeles)); }
            if (tipus == 102) {megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szam_figyeles)); }
            }

        // Stores the bound position as the row's tag. A recycled row's tag is overwritten on each
        // bind, so it always names the record currently shown.
        grid.setTag(position);

        return grid;

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
