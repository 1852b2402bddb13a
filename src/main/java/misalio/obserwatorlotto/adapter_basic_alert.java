/*
 * Binds alert records to selectable ListView rows, inflating a row or refilling a recycled one for
 * each position, and tracks which rows the user has ticked. getView fills each row with the game
 * name in its color, a percentage and draw-count line, the alert date and the watched value. The
 * category code decides how that value is laid out: a comma-separated series over up to sixteen
 * number cells, a single highlighted number, or plain text. Each row's checkbox starts from the
 * record's kijelolve flag, and clicks on it add or remove the row position in the shared marad
 * list. Callers read that list with get_kivalasztottak and empty it with clear_kivalasztottak.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class adapter_basic_alert extends BaseAdapter {

    private final Context mContext;

    /**
     * Held by reference, not copied. getCount and getView read it directly, so the list must not
     * be null.
     */
    private ArrayList<alert> riasztas;
    /**
     * Row positions ticked by a click since the adapter was created or last cleared. A row whose
     * checkbox starts checked from its record flag is not added until it is clicked. The list
     * stores indexes, not records, so each entry refers to whatever record sits at that index in
     * riasztas.
     */
    final ArrayList<Integer> marad = new ArrayList<>();

    /**
     * Game IDs compared with get_game_ID() to choose the name and color. In this adapter, ID 1 is
     * named LOTTO_BOTH.
     */
    private static final int PUTTO_LOTTO = 0;
    private static final int LOTTO_BOTH = 1;
    private static final int OTOS_LOTTO = 2;
    private static final int HATOS_LOTTO = 3;
    private static final int EUROJACKPOT_LOTTO = 4;
    private static final int KENO_LOTTO = 6;
    private static final int JOKER_LOTTO = 7;
    private static final int LOTTO_BASIC  = 10;
    private static final int LOTTO_PLUS = 11;

    public adapter_basic_alert(Context context, ArrayList<alert> array_riasztas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Declared final because the click listener below captures it and writes the selection
        // back into this same record.
        final alert riasztas_rekord = riasztas.get(position);
        // Text and colors come from the parent's context, while inflation uses mContext.
        final Context context = parent.getContext();

        View grid;

        // A null convertView means no row is available for reuse, so one is inflated. A recycled
        // row is refilled on every call, and the fields below are set or reset each time.
        if (convertView == null) {
            grid = LayoutInflater.from(mContext).inflate(R.layout.riasztasok_listview, null);
        }else{
            grid = convertView;
        }

        /** Szöveg az ListViewhoz. */
        TextView riasztasSzazalekTxt = (TextView) grid.findViewById(R.id.riasztas_szazalek_txt);
        TextView riasztasDatumaTxt = (TextView) grid.findViewById(R.id.riasztas_datuma_txt);
        TextView megfigyelve_txt = (TextView) grid.findViewById(R.id.megfigyelve_txt);
        final CheckBox riasztas_id = (CheckBox) grid.findViewById(R.id.riasztas_id);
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
        TextView feltetel = (TextView) grid.findViewById(R.id.feltetel);

        LinearLayout figyeles_alatt = (LinearLayout) grid.findViewById(R.id.figyeles_alatt);
        LinearLayout figyeles_alatt_2 = (LinearLayout) grid.findViewById(R.id.figyeles_alatt_2);


        // Separate ifs on distinct IDs, so at most one matches. IDs 11 and 1 use literal names
        // instead of string resources.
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
            gameNeveTxt.setText("Plus");
            gameNeveTxt.setTextColor(context.getResources().getColor(R.color.skandinav_nev_sotet));
        }

        if (riasztas_rekord.get_game_ID() == LOTTO_BOTH) {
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

        // With a percentage of 75 and 20 draws, the line reads "75% ", then the
        // valoszinuseg_jelzese string, then " 20 -", then the sorsolasbol string.
        String riasztas_szoveg = riasztas_rekord.get_set_szazalek()+"% "+
                                 context.getResources().getString(R.string.valoszinuseg_jelzese)+" "+
                                 riasztas_rekord.get_huzasok_szama()+" -"+
                                 context.getResources().getString(R.string.sorsolasbol);

        riasztasSzazalekTxt.setText(riasztas_szoveg);
        riasztasDatumaTxt.setText(riasztas_rekord.get_alert_datum());
        megfigyelve_txt.setText(riasztas_rekord.get_megfigyelve());

        // The tick comes from the record, so a recycled row shows this record's state. setChecked
        // does not trigger an OnClickListener, so this line never changes marad.
        riasztas_id.setChecked(riasztas_rekord.get_kijelolve());

        // A new listener is attached on every bind so that it captures this call's position and
        // record, not those of the row's earlier use.
        riasztas_id.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //If the item is checked
                        if (riasztas_id.isChecked()) {
                            marad.add(position);
                            riasztas_rekord.set_kijelolve(true);
                        } else {
                            // The Integer cast selects remove(Object), which deletes the first
                            // equal value. Without the cast, remove(int) would treat position as
                            // an index. Unticking a row that was checked only from its record flag
                            // finds no entry and leaves marad unchanged.
                            marad.remove((Integer) position);
                            riasztas_rekord.set_kijelolve(false);
                        }
                    }
                }
        );

        // This category code selects how the watched value is laid out. A code outside both lists
        // below keeps only the raw text, with every cell hidden.
        int tipus = riasztas_rekord.get_kat() ;

        // All cells and both rows are hidden, and feltetel is reset to white, before the branches
        // run. This keeps a recycled row of another category from showing old cells or the
        // highlight color.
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
        feltetel.setTextColor(context.getResources().getColor(R.color.feher));

        /** Ilyenkor több szám van, amit követni kell. */
        if (tipus == 4 || tipus == 20 || tipus == 22 || tipus == 31  || tipus == 33 || tipus == 53 || tipus == 51 || tipus == 67 || tipus == 69
                                                                                                  || tipus == 69  || tipus == 82 ||tipus == 84 || tipus == 100) {

            // Multi-number categories highlight feltetel and spread the comma-separated pieces
            // over the cells in order.
            figyeles_alatt.setVisibility(View.VISIBLE);
            feltetel.setTextColor(context.getResources().getColor(R.color.putto_korszin));
            // For "3,14,27", only szam_1 to szam_3 appear. Pieces past the sixteenth are ignored.
            // An empty string yields one empty piece, so szam_1 still appears, blank.
            String[] feltetelek = riasztas_rekord.get_megfigyelve().split(",");

            megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szamok_figyelese));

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
                    // appears only when there are at least nine pieces.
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
            // background, without splitting it. Codes 7 and 102 share one label, and codes 6 and
            // 86 share another.
            figyeles_alatt.setVisibility(View.VISIBLE);
            feltetel.setTextColor(context.getResources().getColor(R.color.putto_korszin));
            szam_1.setBackgroundResource(R.drawable.rounded_textview);
            szam_1.setVisibility(View.VISIBLE);
            szam_1.setText(riasztas_rekord.get_megfigyelve());

            if (tipus == 7) { megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szam_figyeles)); }
            if (tipus == 6) {megfigyelve_txt.setText(context.getResources().getString(R.string.potszam_figyeles)); }
            if (tipus == 86) {megfigyelve_txt.setText(context.getResources().getString(R.string.potszam_figyeles)); }
            if (tipus == 102) {megfigyelve_txt.setText(context.getResources().getString(R.string.nagy_szam_figyeles)); }
        }
        // Stores the bound position as the row's tag. It is overwritten each time the row is
        // reused.
        grid.setTag(position);

        return grid;

    }

    /**
     * Returns the live list itself, so later clicks and clear_kivalasztottak change what the
     * caller holds. Entries appear in the order they were ticked.
     */
    public ArrayList<Integer> get_kivalasztottak (){
        return marad;
    }

    /**
     * Empties the position list only. Records keep their kijelolve flags, so their checkboxes
     * still show ticked on the next bind while marad stays empty.
     */
    public void clear_kivalasztottak (){
        marad.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
