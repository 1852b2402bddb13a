/*
 * Builds one ListView row per class_aktiv_szelveny record, with layout and colours chosen by the
 * record's get_game_ID(). getView inflates or recycles game_kevsz_listview through a ViewHolder,
 * sets texts and colours from the record, computes a local szelveny_nyert flag that picks the
 * result image for records that are no longer valid, and rebuilds every dynamic child view (number
 * bubbles, nested result list) from scratch on each call. Sub-view clicks copy values into static
 * fields of the activity class that matches the game ID and then call performItemClick on the
 * parent, so the host's item-click handler must read those fields and the parent must be a
 * ListView. Tapping stat_tovabb_reszletekhez switches get_sor_ID() between 0 and 1 to add or
 * remove a nested list, fed either from the record's cached get_nyertes_szamok_buff() or by a
 * Show_nyertes_szelvenyeket_Task started in that activity class.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads from each record while building its row, and its listeners also write back into the same
 * record (set_sor_ID, set_list_scrool_x, set_ertesites). UI state such as the expanded flag, the
 * nested list's scroll position and the toggle choice therefore lives in the record list, which
 * lets it survive row recycling. Each later getView call rebuilds the row from those stored
 * values.
 */
public class adapter_aktivszelveny extends BaseAdapter {

    /**
     * Game IDs compared against get_game_ID(). The values are not contiguous, so checks always
     * test exact equality. Each ID chooses one activity class for the static click fields:
     * PUTTO_LOTTO uses aktivity_ekstra_statisztika, OTOS_LOTTO uses aktivity_multi_statisztika,
     * the three LOTTO_* IDs share aktivity_lotto_statisztika, HATOS_LOTTO uses
     * aktivity_mini_statisztika, EUROJACKPOT_LOTTO uses aktivity_eurojackpot_statisztika,
     * KENO_LOTTO uses aktivity_keno_statisztika and JOKER_LOTTO uses aktivity_super_statisztika.
     * An ID outside this set fills none of those fields, but its clicks still reach
     * performItemClick.
     */
    private static final int PUTTO_LOTTO = 0;
    private static final int HATOS_LOTTO = 3;
    private static final int OTOS_LOTTO = 2;
    private static final int EUROJACKPOT_LOTTO = 4;
    private static final int KENO_LOTTO = 6;
    private static final int JOKER_LOTTO = 7;
    private static final int LOTTO_BASIC = 10;
    private static final int LOTTO_PLUS = 11;
    private static final int LOTTO_BOTH = 1;

    String[] szam_halmaz;
    String[] kihuzott_szam_halmaz;
    String megjatszott_szamsor = "";
    String kihuzott_szamsor = "";

    int talalat = 0;
    /**
     * Text size in sp, because TextView.setTextSize(float) treats its argument as scaled pixels.
     * It is copied from the current record at the start of every getView and used for every bubble
     * and label created later in that call. Being an instance field, it holds the value of
     * whichever row was built last.
     */
    float roundview_textsize = 0;
    /**
     * Context passed in by the creator. It is used to inflate rows and to construct the dynamic
     * views and nested lists. Strings, colours and dimensions come instead from the parent's
     * context, which getView reads on each call.
     */
    private final Context mContext;
    /**
     * Kept by reference, not copied. getCount and getView read it live, so after the caller adds,
     * removes or reorders records it must call notifyDataSetChanged before the ListView asks for
     * rows again. Otherwise positions can point past the end of the list.
     */
    private ArrayList<class_aktiv_szelveny> aktiv_szelveny;


    /**
     * Stores both arguments as given. Nothing is built until the ListView starts asking for rows,
     * so the list may still be filled after construction as long as notifyDataSetChanged is
     * called.
     */
    public adapter_aktivszelveny(Context context, ArrayList<class_aktiv_szelveny> aktiv_szelveny) {
        this.mContext = context;
        this.aktiv_szelveny = aktiv_szelveny;
    }

    /**
     * Row count equals the current size of the shared record list. An empty list gives 0 rows, and
     * getView is then never called.
     */
    @Override
    public int getCount() {
        return aktiv_szelveny.size();
    }

    /**
     * The position itself serves as the row ID. IDs therefore change when records move, so stable
     * IDs must not be relied on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the boxed position rather than the record. getItemAtPosition on the ListView
     * therefore yields an Integer, and the host has to look up the record in its own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Caches the views found by findViewById when a row is inflated, so a recycled row skips the
     * lookups. It is stored as the row view's tag and read back through getTag, so each inflated
     * row owns exactly one holder.
     */
    public static class ViewHolder {

         public LinearLayout fix_szamok_layout, komb_szamok_layout, stat_listview,stat_play_plusz,
                 stat_elso_sorszam, stat_tet, stat_talalatok_szama, stat_huzasok_szama, stat_ervenyes,
                 stat_ertesites, stat_tovabb_reszletekhez, stat_tabla_layout;

        public TextView id_szelveny_neve, id_variaciok, text_elso_sorszam, text_tovabb_reszletekhez,
                id_close, edit_ikon, data_elso_datum, data_elso_sorszam, data_talalatok_szama,
                data_huzasok_szama, data_ervenyes, data_tet, data_profit, ikon_expand_less,
                text_talalatok_szama, text_huzasok_szama, text_ervenyes, data_play_plusz,text_ertesites,text_be,text_ki;

        /**
         * Position of the record currently bound to this holder. It is rewritten on every bind,
         * and the delete, edit and hit-count listeners read it through final_holder.
         */
        public int position;
        public ImageView nyert_image;
        /**
         * Original text colours of text_be and text_ki, read right after inflation before any
         * setTextColor call changes them. The notification toggle restores them when an option
         * becomes the highlighted one. Reading them later would capture a colour this adapter had
         * already applied.
         */
        public ColorStateList text_be_szin, text_ki_szin;



    }


    /**
     * Binds one record to a row in several passes: basic texts, cell backgrounds and hit colours,
     * the result image or notification toggle, the optional nested result list, click listeners,
     * then the number bubbles. Later passes can overwrite what earlier ones set, so changing one
     * pass means checking the passes after it. Every visibility or colour set only in some
     * branches can carry over from the previous record on a recycled row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View rowView;
        Context context;
        // Fetched before anything else because every later branch depends on it. A position
        // outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        class_aktiv_szelveny aktiv_rekord = aktiv_szelveny.get(position);
        // Taken from the parent on each call and used for all getString, getColor and
        // getDimensionPixelSize lookups. It is also captured by the listeners created below.
        context = parent.getContext();

        // No recycled view is available, so a new row is inflated and every view the later passes
        // touch is looked up once. The ViewHolder then becomes the row's tag.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(mContext);
            // Passing parent with attachToRoot false applies the parent's layout parameters
            // without adding the view. The ListView attaches returned rows itself, and AdapterView
            // rejects a direct addView.
            rowView = vi.inflate(R.layout.game_kevsz_listview, parent, false);
            holder.id_szelveny_neve = rowView.findViewById(R.id.id_szelveny_neve);
            holder.id_variaciok = rowView.findViewById(R.id.id_variaciok);
            holder.id_close = rowView.findViewById(R.id.id_close);
            holder.data_elso_datum = rowView.findViewById(R.id.data_elso_datum);
            holder.data_elso_sorszam = rowView.findViewById(R.id.data_elso_sorszam);
            holder.data_tet = rowView.findViewById(R.id.data_tet);
            holder.data_ervenyes = rowView.findViewById(R.id.data_ervenyes);
            holder.data_talalatok_szama = rowView.findViewById(R.id.data_talalatok_szama);
            holder.data_huzasok_szama = rowView.findViewById(R.id.data_huzasok_szama);
            holder.stat_listview = rowView.findViewById(R.id.stat_listview);
            holder.stat_tovabb_reszletekhez = rowView.findViewById(R.id.stat_tovabb_reszletekhez);
            holder.fix_szamok_layout = rowView.findViewById(R.id.fix_szamok_layout);
            holder.komb_szamok_layout = rowView.findViewById(R.id.komb_szamok_layout);
            holder.stat_tet = rowView.findViewById(R.id.stat_tet);
            holder.data_profit = rowView.findViewById(R.id.data_profit);
            holder.text_elso_sorszam = rowView.findViewById(R.id.text_elso_sorszam);
            holder.text_tovabb_reszletekhez = rowView.findViewById(R.id.text_tovabb_reszletekhez);
            holder.ikon_expand_less = rowView.findViewById(R.id.ikon_expand_less);
            holder.text_ertesites = rowView.findViewById(R.id.text_ertesites);
            holder.text_be = rowView.findViewById(R.id.text_be);
            holder.text_ki = rowView.findViewById(R.id.text_ki);
            // Read immediately after lookup, while the XML colours are still in place; see the
            // text_be_szin and text_ki_szin fields.
            holder.text_be_szin = holder.text_be.getTextColors();
            holder.text_ki_szin = holder.text_ki.getTextColors();
            holder.stat_ertesites = rowView.findViewById(R.id.stat_ertesites);
            holder.edit_ikon = rowView.findViewById(R.id.edit_ikon);
            holder.text_talalatok_szama = rowView.findViewById(R.id.text_talalatok_szama);
            holder.stat_talalatok_szama = rowView.findViewById(R.id.stat_talalatok_szama);
            holder.stat_elso_sorszam = rowView.findViewById(R.id.stat_elso_sorszam);
            holder.stat_tabla_layout = rowView.findViewById(R.id.stat_tabla_layout);
            holder.stat_huzasok_szama = rowView.findViewById(R.id.stat_huzasok_szama);
            holder.stat_ervenyes = rowView.findViewById(R.id.stat_ervenyes);
            holder.stat_play_plusz = rowView.findViewById(R.id.stat_play_plusz);
            holder.data_play_plusz = rowView.findViewById(R.id.data_play_plusz);
            holder.text_huzasok_szama = rowView.findViewById(R.id.text_huzasok_szama);
            holder.text_ervenyes = rowView.findViewById(R.id.text_ervenyes);
            holder.nyert_image = rowView.findViewById(R.id.nyert_image);
            // Also set on inflation; the assignment after the branch covers both fresh and
            // recycled rows.
            holder.position = position; // Store the holder position
            rowView.setTag(holder);
        }
        else {
            // Recycled row: its holder and child views are reused. All later passes must therefore
            // reset anything the previous record may have changed.
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Needed for recycled rows, whose holder still holds the position of the record bound
        // before. The listeners read final_holder.position, so without this update delete and edit
        // clicks would report the old row.
        holder.position = position; // Store the holder position
        // Final copy so the anonymous listeners can capture the holder.
        final ViewHolder final_holder = holder;

        // Must run before any bubble or label is created below, because they all read this field.
        roundview_textsize = aktiv_rekord.get_roundview_textsize();
        holder.data_elso_datum.setText(aktiv_rekord.get_huzas_datum());

        // Only OTOS_LOTTO records make stat_play_plusz visible here; its data text is filled
        // further down for every record.
        if(aktiv_rekord.get_game_ID() == OTOS_LOTTO)
            holder.stat_play_plusz.setVisibility(View.VISIBLE);

        // For KENO_LOTTO and OTOS_LOTTO, data_elso_sorszam shows get_potszam() and the label
        // changes to the jatektipus string. Other games show get_huzas_sorszam() under the
        // layout's own label. Later, the remaining game IDs hide stat_elso_sorszam entirely.
        if(aktiv_rekord.get_game_ID() == KENO_LOTTO || aktiv_rekord.get_game_ID() == OTOS_LOTTO)
        {
            holder.data_elso_sorszam.setText(aktiv_rekord.get_potszam());
            holder.text_elso_sorszam.setText(context.getString(R.string.jatektipus));
        }
        else
            holder.data_elso_sorszam.setText(aktiv_rekord.get_huzas_sorszam());

        // Raw counts first; game-specific suffixes and colours are applied on top further down.
        holder.data_huzasok_szama.setText(Integer.toString(aktiv_rekord.get_huzasok_szama()));
        holder.data_talalatok_szama.setText(Integer.toString(aktiv_rekord.get_talalatok_szama()));

        // For a PUTTO_LOTTO record with one variation, one draw and get_potszam_talalat() equal to
        // 1, the count gets a "+1" suffix. For example, 3 hits become "3+1". In every other case
        // the plain number set above stays.
        if(aktiv_rekord.get_game_ID() == PUTTO_LOTTO && aktiv_rekord.get_variaciok() < 2 && aktiv_rekord.get_huzasok_szama() < 2 &&
           aktiv_rekord.get_potszam_talalat() == 1)
            holder.data_talalatok_szama.setText(Integer.toString(aktiv_rekord.get_talalatok_szama()) + "+1");

        // Same rule for EUROJACKPOT_LOTTO, but get_potszam_talalat() can add "+1" or "+2". For
        // example, 4 hits with 2 potszam hits display as "4+2". A value of 0 leaves the plain
        // number.
        if(aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO && aktiv_rekord.get_variaciok() < 2 && aktiv_rekord.get_huzasok_szama() < 2)
        {
            if(aktiv_rekord.get_potszam_talalat() == 1)
                holder.data_talalatok_szama.setText(Integer.toString(aktiv_rekord.get_talalatok_szama()) + "+1");
            if(aktiv_rekord.get_potszam_talalat() == 2)
                holder.data_talalatok_szama.setText(Integer.toString(aktiv_rekord.get_talalatok_szama()) + "+2");
        }

        // An empty name falls back to the megjatsztott_szamjaid string. The equals call requires
        // get_szelveny_neve() to be non-null.
        if(aktiv_rekord.get_szelveny_neve().equals(""))
            holder.id_szelveny_neve.setText(context.getString(R.string.megjatsztott_szamjaid));
        else
            holder.id_szelveny_neve.setText(aktiv_rekord.get_szelveny_neve());

        // A positive get_tet() shows as a multiplier, for example 2 becomes "2x", and makes the
        // stat_tet cell visible. Zero or a negative value hides the cell in the else branch.
        if(aktiv_rekord.get_tet()>0)
        {
            holder.data_tet.setText(Integer.toString(aktiv_rekord.get_tet()) + "x");
            holder.stat_tet.setVisibility(View.VISIBLE);

            // Sets gray and white backgrounds so the stat cells alternate. Which cells are visible
            // depends on the game (stat_play_plusz for OTOS_LOTTO), on get_tet() and on validity
            // (stat_ertesites shows only for valid records), so each combination has its own
            // pattern. For the game IDs listed near the end of getView these backgrounds are
            // partly overwritten again.
            if(aktiv_rekord.get_game_ID() == OTOS_LOTTO)
            {
                if(aktiv_rekord.get_szelveny_ervenyes())
                {
                    holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_tet.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_ertesites.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                }
                else
                {
                    holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_tet.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                }
            }
            else
            {
                // Non-OTOS games with a stake: only the cells whose neighbours change with
                // validity are recoloured here.
                if(!aktiv_rekord.get_szelveny_ervenyes())
                {
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                }
                else
                {
                    holder.stat_ertesites.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                }
            }
        }
        else
        {
            // No stake: stat_tet is removed from the layout, so the pattern below is shifted by
            // one cell compared with the branch above.
            holder.stat_tet.setVisibility(View.GONE);

            if(aktiv_rekord.get_game_ID() == OTOS_LOTTO)
            {
                if(aktiv_rekord.get_szelveny_ervenyes())
                {
                    holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_ertesites.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                }
                else
                {
                    holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                }
            }
            else
            {
                if(aktiv_rekord.get_szelveny_ervenyes())
                {
                    holder.stat_ertesites.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                }
                else
                {
                    holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                    holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                }

            }
        }

        // Over several draws, the hit count is coloured by outcome: otos_nev_text for any hit,
        // pastel_piros for zero hits on a record that is no longer valid, putto_tabla_szoveg for
        // zero hits while still valid. The later block for multiple variations or draws applies
        // the same three outcomes, so it ends with the same colour.
        if(aktiv_rekord.get_huzasok_szama() > 1) {
            if (aktiv_rekord.get_talalatok_szama() == 0) {
                if(!aktiv_rekord.get_szelveny_ervenyes())
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                else
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            } else
                holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
        }

        // For these four game IDs, the second setPadding call replaces all four values set by the
        // first. The resulting padding is a right inset only: dimen_first_szelveny for the row at
        // position 0, dimen_15dp for every other row.
        if(aktiv_rekord.get_game_ID() == PUTTO_LOTTO ||
           aktiv_rekord.get_game_ID() == KENO_LOTTO ||
           aktiv_rekord.get_game_ID() == OTOS_LOTTO ||
           aktiv_rekord.get_game_ID() == JOKER_LOTTO)
        {
            holder.id_close.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

            if(holder.position == 0)
                holder.id_close.setPadding(0, 0,
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_first_szelveny), 0);
            else
                holder.id_close.setPadding(0, 0,
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 0);
        }

        // Set by any branch below that counts the record as a win. It is read only where an
        // expired record picks between the nyertes and nem_nyert images.
        boolean szelveny_nyert = false;

        // Single-draw records. The colour starts as putto_tabla_szoveg if
        // get_ennyiszer_volt_csekolva() is 0, otherwise pastel_piros. The game-specific checks
        // below then raise it to otos_nev_text and mark a win when their own threshold is met.
        if(aktiv_rekord.get_huzasok_szama() == 1) {
            if (aktiv_rekord.get_ennyiszer_volt_csekolva() == 0)
                holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            else
                holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));

            // Resets the label a recycled row may still show as nyertes_szelv_szama from an
            // earlier multi-draw or multi-variation record.
            holder.text_talalatok_szama.setText(context.getString(R.string.talalatok_szama));

            // PUTTO_LOTTO: zero hits on a still-valid record keep the neutral colour even if it
            // was checked before. More than one hit counts as a win, so 2 hits win and 1 does not.
            if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) {
                if (aktiv_rekord.get_talalatok_szama() == 0 && aktiv_rekord.get_szelveny_ervenyes())
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));

                if (aktiv_rekord.get_talalatok_szama() > 1) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }
            }


            // JOKER_LOTTO: any hit above zero counts as a win.
            if (aktiv_rekord.get_game_ID() == JOKER_LOTTO)
            {
                if (aktiv_rekord.get_talalatok_szama() > 0)
                {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }
            }

            // HATOS_LOTTO: at least three hits are needed. For example, 2 hits keep the colour
            // chosen above and set no win, while 3 hits turn otos_nev_text and set the flag.
            if (aktiv_rekord.get_game_ID() == HATOS_LOTTO)
            {
                if (aktiv_rekord.get_talalatok_szama() > 2)
                {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }
            }

            // LOTTO_BASIC and LOTTO_PLUS. With one variation and one draw, at least 3 hits count
            // as a win; below that the colour again depends on whether the record was checked.
            // Inside this single-draw block only the variation count can send control to the else
            // branch.
            if (aktiv_rekord.get_game_ID() == LOTTO_BASIC ||
                aktiv_rekord.get_game_ID() == LOTTO_PLUS)
            {
                if (aktiv_rekord.get_variaciok() < 2 && aktiv_rekord.get_huzasok_szama() < 2) {
                    holder.text_talalatok_szama.setText(context.getString(R.string.talalatok_szama));
                    if (aktiv_rekord.get_talalatok_szama() < 3) {
                        if (aktiv_rekord.get_ennyiszer_volt_csekolva() == 0)
                            holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
                        else
                            holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));

                    } else {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                } else {
                    // Several variations: the number is labelled as a count of winning
                    // combinations, so any value above zero counts as a win and zero turns
                    // pastel_piros.
                    holder.text_talalatok_szama.setText(context.getString(R.string.nyertes_szelv_szama));
                    if (aktiv_rekord.get_talalatok_szama() <= 0)
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    else {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }
            }

            // LOTTO_BOTH always uses the nyertes_szelv_szama label and counts any non-zero value
            // as a win. Only the colour for zero differs between branches: a single-variation
            // record that was never checked keeps putto_tabla_szoveg, the others get pastel_piros.
            if (aktiv_rekord.get_game_ID() == LOTTO_BOTH)
            {
                if (aktiv_rekord.get_variaciok() < 2 && aktiv_rekord.get_huzasok_szama() < 2)
                {
                    holder.text_talalatok_szama.setText(context.getString(R.string.nyertes_szelv_szama));
                    if (aktiv_rekord.get_talalatok_szama() == 0) {
                        if (aktiv_rekord.get_ennyiszer_volt_csekolva() == 0)
                            holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
                        else
                            holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    }
                    else
                    {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                } else {
                    holder.text_talalatok_szama.setText(context.getString(R.string.nyertes_szelv_szama));
                    if (aktiv_rekord.get_talalatok_szama() == 0)
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    else {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }
            }

            // EUROJACKPOT_LOTTO: at least two hits are needed. A single-variation, single-draw
            // record also needs a potszam hit. For example, 2 hits with get_potszam_talalat() 0
            // turn pastel_piros and do not count, while 2 hits with 1 count as a win. With one hit
            // or none the colour set above stays.
            if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                if (aktiv_rekord.get_talalatok_szama() > 1) {
                    if (aktiv_rekord.get_variaciok() < 2 && aktiv_rekord.get_huzasok_szama() < 2 && aktiv_rekord.get_potszam_talalat() == 0) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                    } else {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }
            }

            // KENO_LOTTO: get_potszam() holds the digit count as a string and sets the threshold.
            // "1" and "2" need exactly that many hits, "3" and "4" need at least 2, "5" to "7"
            // need at least 3, "8" and "9" need at least 4, and "10" needs at least 5. The checks
            // compare strings, so any other value matches no rule and leaves the record unmarked.
            if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {

                if (aktiv_rekord.get_potszam().equals("1") && aktiv_rekord.get_talalatok_szama() == 1) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("2") && aktiv_rekord.get_talalatok_szama() == 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("3") && aktiv_rekord.get_talalatok_szama() >= 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("4") && aktiv_rekord.get_talalatok_szama() >= 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("5") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("6") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("7") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("8")) {
                    if (aktiv_rekord.get_talalatok_szama() >= 4) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }

                    // For "8" (and likewise "9" and "10"), zero hits also count as a win, but only
                    // once get_ennyiszer_volt_csekolva() is above 0. This keeps an unchecked
                    // record from being marked just because its count starts at zero.
                    if (aktiv_rekord.get_talalatok_szama() == 0 && aktiv_rekord.get_ennyiszer_volt_csekolva() > 0) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }

                if (aktiv_rekord.get_potszam().equals("9")) {
                    if (aktiv_rekord.get_talalatok_szama() >= 4) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }

                    if (aktiv_rekord.get_talalatok_szama() == 0 && aktiv_rekord.get_ennyiszer_volt_csekolva() > 0) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }

                if (aktiv_rekord.get_potszam().equals("10")) {
                    if (aktiv_rekord.get_talalatok_szama() >= 5) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }

                    if (aktiv_rekord.get_talalatok_szama() == 0 && aktiv_rekord.get_ennyiszer_volt_csekolva() > 0) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }

                    // "10" additionally counts exactly one hit as a win. Its winning counts are
                    // therefore 0 (after a check), 1, and 5 or more; 2 to 4 hits are not marked.
                    if (aktiv_rekord.get_talalatok_szama() == 1) {
                        holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                        szelveny_nyert = true;
                    }
                }

            }

            // OTOS_LOTTO uses the same string-keyed thresholds as KENO_LOTTO up to "9". "10" needs
            // only 4 hits, and zero hits never count. For example, potszam "6" with 3 hits wins,
            // with 2 it does not.
            if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) {

                if (aktiv_rekord.get_potszam().equals("1") && aktiv_rekord.get_talalatok_szama() == 1) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("2") && aktiv_rekord.get_talalatok_szama() == 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("3") && aktiv_rekord.get_talalatok_szama() >= 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("4") && aktiv_rekord.get_talalatok_szama() >= 2) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("5") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("6") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("7") && aktiv_rekord.get_talalatok_szama() >= 3) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("8") && aktiv_rekord.get_talalatok_szama() >= 4) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("9") && aktiv_rekord.get_talalatok_szama() >= 4) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                if (aktiv_rekord.get_potszam().equals("10") && aktiv_rekord.get_talalatok_szama() >= 4) {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }

                // With get_play_plusz() set, a single potszam hit counts as a win on its own,
                // whatever the main hit count is.
                if(aktiv_rekord.get_play_plusz() && aktiv_rekord.get_potszam_talalat() == 1)
                {
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    szelveny_nyert = true;
                }
            }
        }


        // Several variations or several draws switch to the count of winning combinations. This
        // runs after the single-draw checks and overrides them. For example, a HATOS_LOTTO record
        // with 2 variations, 1 draw and a count of 1 fails the 3-hit rule above but is marked
        // here, because any non-zero count wins.
        if (aktiv_rekord.get_variaciok() > 1 || aktiv_rekord.get_huzasok_szama() > 1)
        {
            holder.text_talalatok_szama.setText(context.getString(R.string.nyertes_szelv_szama));
            holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.pastel_piros));

            if (aktiv_rekord.get_talalatok_szama() == 0) {
                if (aktiv_rekord.get_szelveny_ervenyes())
                    holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            }
            else {
                holder.data_talalatok_szama.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                szelveny_nyert = true;
            }
        }

        // The igen or nem string is always written here, even for games whose stat_play_plusz cell
        // stays hidden.
        if(!aktiv_rekord.get_play_plusz())
            holder.data_play_plusz.setText(context.getString(R.string.nem));
        else
            holder.data_play_plusz.setText(context.getString(R.string.igen));

        // No longer valid: the lejart text replaces the validity value, the notification toggle is
        // hidden, and the szelveny_nyert flag computed above picks the image. The image is shown
        // only on this branch.
        if(!aktiv_rekord.get_szelveny_ervenyes())
        {
            holder.data_ervenyes.setText(context.getString(R.string.lejart));
            holder.stat_ertesites.setVisibility(View.GONE);

            if(szelveny_nyert == true)
                holder.nyert_image.setImageResource(R.drawable.nyertes);
            else
                holder.nyert_image.setImageResource(R.drawable.nem_nyert);

            holder.nyert_image.setVisibility(View.VISIBLE);

        }
        else
        {
            // Still valid: the result image is hidden, and the notification toggle is shown and
            // refreshed from get_ertesites().
            holder.nyert_image.setVisibility(View.GONE);
            holder.data_ervenyes.setText(context.getString(R.string.igen));
            holder.stat_ertesites.setVisibility(View.VISIBLE);

            // get_ertesites() 0 gives text_be the keret_on frame and its original colour, while
            // text_ki gets below_shadow and putto_tabla_szoveg. Any other value swaps the two.
            // Both buttons are fully reset in each case, so a recycled row keeps no previous
            // highlight.
            if(aktiv_rekord.get_ertesites() == 0) {
                holder.text_ki.setBackgroundResource(R.drawable.below_shadow);
                holder.text_ki.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
                holder.text_be.setBackgroundResource(R.drawable.keret_on);
                holder.text_be.setTextColor(holder.text_be_szin);
            }
            else
            {
                holder.text_ki.setBackgroundResource(R.drawable.keret_on);
                holder.text_ki.setTextColor(holder.text_ki_szin);
                holder.text_be.setBackgroundResource(R.drawable.below_shadow);
                holder.text_be.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            }

            // Fills the static click fields of the matching activity class, then reports the click
            // through performItemClick with the tapped view. The host's handler can tell the
            // toggle apart by that view. The fields must be set first because the handler runs
            // inside performItemClick.
            holder.text_ki.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    if(aktiv_rekord.get_game_ID() == PUTTO_LOTTO)
                    {
                        aktivity_ekstra_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_ekstra_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == OTOS_LOTTO)
                    {
                        aktivity_multi_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_multi_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_multi_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                    {
                        aktivity_lotto_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_lotto_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_lotto_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                    {
                        aktivity_mini_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_mini_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_mini_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO)
                    {
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == KENO_LOTTO)
                    {
                        aktivity_keno_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_keno_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_keno_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == JOKER_LOTTO)
                    {
                        aktivity_super_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_super_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_super_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    ((ListView) parent).performItemClick(v, position, 0);
                    // Stored after performItemClick, so the host's handler still sees the previous
                    // get_ertesites() value. The row's highlight does not change here; it follows
                    // the stored value the next time getView binds this record.
                    aktiv_rekord.set_ertesites(0);
                }
            });

            // Mirror of the text_ki listener, storing 1 after the host's handler has run.
            holder.text_be.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    if(aktiv_rekord.get_game_ID() == PUTTO_LOTTO)
                    {
                        aktivity_ekstra_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_ekstra_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == OTOS_LOTTO)
                    {
                        aktivity_multi_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_multi_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_multi_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                    {
                        aktivity_lotto_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_lotto_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_lotto_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                    {
                        aktivity_mini_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_mini_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_mini_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO)
                    {
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == KENO_LOTTO)
                    {
                        aktivity_keno_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_keno_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_keno_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    if(aktiv_rekord.get_game_ID() == JOKER_LOTTO)
                    {
                        aktivity_super_statisztika.click_data_from_adapter_ki_txt = final_holder.text_ki;
                        aktivity_super_statisztika.click_data_from_adapter_be_txt = final_holder.text_be;
                        aktivity_super_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    }

                    ((ListView) parent).performItemClick(v, position, 0);
                    aktiv_rekord.set_ertesites(1);
                }
            });
        }


        // Captured once for the Show_nyertes_szelvenyeket_Task calls below, which read it when the
        // click happens.
        int  GAME_ID = aktiv_rekord.get_game_ID();

        // The record's cached result rows. The expand listener checks its size to decide between
        // reusing these rows and starting a task to load them.
        ArrayList nyertes_eredmeny_buffer = aktiv_rekord.get_nyertes_szamok_buff();
        // A recycled row can still hold the nested list of another record, so it is cleared before
        // the expanded state is rebuilt.
        holder.stat_listview.removeAllViews();

        ListView listView_sima;
        MyListView listView;

        // get_sor_ID() of 1 is treated as expanded: the nested list is rebuilt from the cached
        // buffer and the collapse icon is shown. Both list types are created, and only the one
        // that gets the adapter is added below.
        if (aktiv_rekord.get_sor_ID() == 1)
        {
            // One adapter over the record's own buffer, so the nested list shows the cached rows
            // without reloading them.
            adapter_show_nyertes_kevesszam adapter_show_nyertes_kevesszam = new adapter_show_nyertes_kevesszam(mContext, nyertes_eredmeny_buffer);
            listView_sima = new ListView(mContext);
            listView = new MyListView(mContext);

            // The choice depends on n = get_variaciok() × get_ennyiszer_volt_csekolva(). For 4 ≤ n
            // ≤ 1000 a plain ListView is used; for n > 1000 on PUTTO_LOTTO, EUROJACKPOT_LOTTO or
            // OTOS_LOTTO a plain ListView is used as well; every other case uses MyListView. For
            // example, 3 variations checked twice give 6 and a plain list, 1 × 2 gives 2 and
            // MyListView, and 50 × 30 gives 1500, which is plain for OTOS_LOTTO but MyListView for
            // KENO_LOTTO.
            if(aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000)
                listView_sima.setAdapter(adapter_show_nyertes_kevesszam);
            else if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO || aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO || aktiv_rekord.get_game_ID() == OTOS_LOTTO) {
                if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                    listView_sima.setAdapter(adapter_show_nyertes_kevesszam);
                else
                    listView.setAdapter(adapter_show_nyertes_kevesszam);
            }
            else
                listView.setAdapter(adapter_show_nyertes_kevesszam);

            // Repeats the same test as the adapter choice so that the list that received the
            // adapter is the one added. The two conditions must be changed together.
            if(aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000) {
                // A plain list gets the fixed height get_display_height() and scrolls inside the
                // row. It then jumps back to the first visible position saved in the record.
                holder.stat_listview.addView(listView_sima, LinearLayout.LayoutParams.MATCH_PARENT, aktiv_rekord.get_display_height());
                listView_sima.setSelection(aktiv_rekord.get_list_scrool_x());

                // Saves the nested list's first visible position into the record, so the next bind
                // after recycling can restore it.
                listView_sima.setOnScrollListener(new AbsListView.OnScrollListener() {

                    boolean first_setup = true;

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        // The first callback, which arrives before the user scrolls, is skipped.
                        // Otherwise it could replace the saved position with the list's starting
                        // position before setSelection takes effect.
                        if( !first_setup )
                        {
                            final int currentFirstVisibleItem = listView_sima.getFirstVisiblePosition();
                            aktiv_rekord.set_list_scrool_x(currentFirstVisibleItem);
                        }
                        else
                            first_setup = false;
                    }
                });

            }
            else if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO || aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO || aktiv_rekord.get_game_ID() == OTOS_LOTTO) {
                // n above 1000 on the three named games gives a fixed-height plain list. Smaller n
                // gives MyListView at MATCH_PARENT, which MyListView then resizes to fit all its
                // rows.
                if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                    holder.stat_listview.addView(listView_sima, LinearLayout.LayoutParams.MATCH_PARENT, aktiv_rekord.get_display_height());
                else
                    holder.stat_listview.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            else
                holder.stat_listview.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // With a positive stake on a record that is no longer valid, the footer shows the
            // formatted spending and profit. Otherwise, or with no stake, it shows the szelvenyek
            // label and hides the profit.
            holder.ikon_expand_less.setVisibility(View.VISIBLE);
            if(aktiv_rekord.get_tet() > 0) {
                if (!aktiv_rekord.get_szelveny_ervenyes()) {
                    // The kiadas label, the amount, three spaces and the profit label are joined.
                    // The profit value itself goes into data_profit so that it can have its own
                    // colour.
                    holder.text_tovabb_reszletekhez.setText(context.getString(R.string.kiadas_szo) + " " + getFormatedAmount(aktiv_rekord.get_kiadas()).toString() + "   " + context.getString(R.string.profit_szo) + " ");
                    holder.data_profit.setVisibility(View.VISIBLE);
                    holder.data_profit.setText(getFormatedAmount(aktiv_rekord.get_profit()).toString());

                    // Only a positive profit gets otos_nev_text; zero and losses get pastel_piros.
                    if (aktiv_rekord.get_profit() > 0)
                        holder.data_profit.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                    else
                        holder.data_profit.setTextColor(context.getResources().getColor(R.color.pastel_piros));

                } else {
                    holder.data_profit.setVisibility(View.GONE);
                    holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));
                }
            }
            else {
                holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));
                holder.data_profit.setVisibility(View.GONE);
            }
        }
        else
        {
            // Collapsed: no nested list, no collapse icon, and the tov_reszletek prompt in the
            // footer.
            holder.ikon_expand_less.setVisibility(View.GONE);
            holder.text_tovabb_reszletekhez.setText(context.getString(R.string.tov_reszletek));
            holder.data_profit.setVisibility(View.GONE);
        }


        // Toggles the expanded state. Collapsing removes the list and resets the saved scroll
        // position. Expanding either builds the nested list from the cached buffer or, if that
        // buffer is empty, starts the matching activity's Show_nyertes_szelvenyeket_Task with a
        // new list view.
        holder.stat_tovabb_reszletekhez.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // get_sor_ID() is read when the click happens, not when the listener was created,
                // so repeated taps alternate correctly without rebinding.
                if(aktiv_rekord.get_sor_ID() == 1) {

                    aktiv_rekord.set_sor_ID(0);
                    holder.stat_listview.removeAllViews();
                    // The scroll position goes back to 0, so the next expansion starts at the top.
                    aktiv_rekord.set_list_scrool_x(0);
                    holder.ikon_expand_less.setVisibility(View.GONE);
                    holder.data_profit.setVisibility(View.GONE);
                    holder.text_tovabb_reszletekhez.setText(context.getString(R.string.tov_reszletek));
                    holder.ikon_expand_less.setVisibility(View.GONE);
                }
                else
                {
                    // New list views on every expansion. Both kinds exist because the path taken
                    // below may fill either one.
                    ListView kevesszam_listView = new ListView(mContext);
                    ListView hosszu_lista = new MyListView(mContext);

                    holder.ikon_expand_less.setVisibility(View.VISIBLE);
                    // The footer text is chosen before the list is filled. With a positive stake
                    // and an expired record, the profit appears only when cached rows exist;
                    // otherwise data_profit is emptied but stays visible.
                    if (aktiv_rekord.get_tet()>0) {
                        if (!aktiv_rekord.get_szelveny_ervenyes()) {

                            if ( nyertes_eredmeny_buffer.size()>0 ) {
                                holder.text_tovabb_reszletekhez.setText(context.getString(R.string.kiadas_szo) + " " + getFormatedAmount(aktiv_rekord.get_kiadas()).toString() + "   " + context.getString(R.string.profit_szo) + " ");
                                holder.data_profit.setText(getFormatedAmount(aktiv_rekord.get_profit()).toString());

                                if (aktiv_rekord.get_profit() > 0)
                                    holder.data_profit.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
                                else
                                    holder.data_profit.setTextColor(context.getResources().getColor(R.color.pastel_piros));
                            }
                            else
                                holder.data_profit.setText("");

                            holder.data_profit.setVisibility(View.VISIBLE);

                        }
                    }
                    else {
                        holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));
                        holder.data_profit.setVisibility(View.GONE);
                    }

                    // No cached rows: the expanded flag is set first, then a task in the matching
                    // activity class is started with the row's container, display height, game ID
                    // and the new list view. Setting the flag before execute keeps the row
                    // expanded when the ListView rebinds it.
                    if ( nyertes_eredmeny_buffer.size()==0) {

                        aktiv_rekord.set_sor_ID(1);

                        // n in [4, 1000] passes kevesszam_listView to the task. The split by
                        // validity only decides whether the footer view or null is passed.
                        if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000)
                        {
                            if (!aktiv_rekord.get_szelveny_ervenyes()) {
                                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) // Ekstra-Lotto
                                {
                                    aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                    // For an expired record the footer layout
                                    // stat_tovabb_reszletekhez is passed; in the valid branch
                                    // below null takes its place, and the footer text is set to
                                    // szelvenyek first.
                                    aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),  holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null , GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) // Multi Lotto
                                {
                                    aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                    aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                                {
                                    aktivity_lotto_statisztika aktivity_lotto_statisztika = new aktivity_lotto_statisztika();
                                    aktivity_lotto_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, aktiv_rekord.get_game_ID(), false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                                {
                                    aktivity_mini_statisztika aktivity_mini_statisztika = new aktivity_mini_statisztika();
                                    aktivity_mini_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                                    aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                    aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                                    aktivity_keno_statisztika aktivity_keno_statisztika = new aktivity_keno_statisztika();
                                    aktivity_keno_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {
                                    aktivity_super_statisztika aktivity_super_statisztika = new aktivity_super_statisztika();
                                    aktivity_super_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }
                            }
                            else
                            {
                                // Valid records keep the plain szelvenyek footer; no profit is
                                // shown because data_profit was not made visible on this path.
                                holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));

                                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) // Ekstra-Lotto
                                {
                                    aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                    aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),  holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null , GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) // Multi Lotto
                                {
                                    aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                    aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                                {
                                    aktivity_lotto_statisztika aktivity_lotto_statisztika = new aktivity_lotto_statisztika();
                                    aktivity_lotto_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, aktiv_rekord.get_game_ID(), false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                                {
                                    aktivity_mini_statisztika aktivity_mini_statisztika = new aktivity_mini_statisztika();
                                    aktivity_mini_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                                    aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                    aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                                    aktivity_keno_statisztika aktivity_keno_statisztika = new aktivity_keno_statisztika();
                                    aktivity_keno_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {
                                    aktivity_super_statisztika aktivity_super_statisztika = new aktivity_super_statisztika();
                                    aktivity_super_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview, "", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                }
                            }
                        }
                        else {

                            // n outside [4, 1000]: PUTTO_LOTTO, OTOS_LOTTO and EUROJACKPOT_LOTTO
                            // use kevesszam_listView when n exceeds 1000 and hosszu_lista
                            // otherwise. The other games always use hosszu_lista, which matches
                            // the list choice made when a cached buffer exists.
                            if (!aktiv_rekord.get_szelveny_ervenyes()) {
                                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) // Ekstra-Lotto
                                {
                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000) {

                                        aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                        aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),  holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();

                                    }
                                    else {

                                        aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                        aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),  holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();

                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) // Multi Lotto
                                {
                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                                    {
                                        aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                        aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                    }
                                    else
                                    {
                                        aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                        aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                                {
                                    aktivity_lotto_statisztika aktivity_lotto_statisztika = new aktivity_lotto_statisztika();
                                    aktivity_lotto_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, aktiv_rekord.get_game_ID(), false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                                {
                                    aktivity_mini_statisztika aktivity_mini_statisztika = new aktivity_mini_statisztika();
                                    aktivity_mini_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(),holder.stat_listview,"", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {

                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                                    {
                                        aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                        // EUROJACKPOT_LOTTO with n above 1000 passes null instead
                                        // of the footer layout, even for an expired record.
                                        aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                    }
                                    else {
                                        aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                        aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                                    aktivity_keno_statisztika aktivity_keno_statisztika = new aktivity_keno_statisztika();
                                    aktivity_keno_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview, "", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {
                                    aktivity_super_statisztika aktivity_super_statisztika = new aktivity_super_statisztika();
                                    aktivity_super_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview, "", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, holder.stat_tovabb_reszletekhez, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }
                            }
                            else
                            {
                                // The valid-record counterpart of the branch above: the same list
                                // choice, with null in place of the footer layout in every case.
                                holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));

                                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) // Ekstra-Lotto
                                {
                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000) {

                                        aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                        aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();

                                    }
                                    else {

                                        aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                                        aktivity_ekstra_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"", true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();

                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) // Multi Lotto
                                {
                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva()> 1000)
                                    {
                                        aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                        aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                    }
                                    else
                                    {
                                        aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                                        aktivity_multi_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                                {
                                    aktivity_lotto_statisztika aktivity_lotto_statisztika = new aktivity_lotto_statisztika();
                                    aktivity_lotto_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, aktiv_rekord.get_game_ID(), false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO)
                                {
                                    aktivity_mini_statisztika aktivity_mini_statisztika = new aktivity_mini_statisztika();
                                    aktivity_mini_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                                    if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                                    {
                                        aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                        aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), kevesszam_listView,false).execute();
                                    }
                                    else {
                                        aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                                        aktivity_eurojackpot_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                    }
                                }

                                if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                                    aktivity_keno_statisztika aktivity_keno_statisztika = new aktivity_keno_statisztika();
                                    aktivity_keno_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }

                                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {
                                    aktivity_super_statisztika aktivity_super_statisztika = new aktivity_super_statisztika();
                                    aktivity_super_statisztika.new Show_nyertes_szelvenyeket_Task(mContext, aktiv_rekord.get_szelveny_id(), holder.stat_listview,"",  true, false, aktiv_rekord.get_display_height(), null, GAME_ID, false, null, aktiv_rekord.get_nyertes_szamok_buff(), hosszu_lista,false).execute();
                                }
                            }
                        }

                    }
                    else
                    {

                        // Cached rows exist: one adapter over them, and the same n-based choice of
                        // plain list or MyListView as in the bind path.
                        adapter_show_nyertes_kevesszam adapter_show_nyertes_kevesszam = new adapter_show_nyertes_kevesszam(mContext, nyertes_eredmeny_buffer);

                        if(aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000)
                            kevesszam_listView.setAdapter(adapter_show_nyertes_kevesszam);
                        else if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO|| aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO || aktiv_rekord.get_game_ID() == OTOS_LOTTO) {

                            if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                                kevesszam_listView.setAdapter(adapter_show_nyertes_kevesszam);
                            else
                                hosszu_lista.setAdapter(adapter_show_nyertes_kevesszam);
                        }
                        else
                            hosszu_lista.setAdapter(adapter_show_nyertes_kevesszam);

                        // A valid record shows the szelvenyek footer; an expired one keeps the
                        // spending and profit text set earlier.
                        if (aktiv_rekord.get_szelveny_ervenyes())
                            holder.text_tovabb_reszletekhez.setText(context.getString(R.string.szelvenyek));

                        // The expanded flag is set before the list is added. The list choice that
                        // follows repeats the adapter test and has to stay in step with it.
                        aktiv_rekord.set_sor_ID(1);

                        // Adds whichever list received the adapter. The plain list gets the fixed
                        // display height; MyListView starts at MATCH_PARENT and resizes itself on
                        // its first draw.
                        if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000)
                            holder.stat_listview.addView(kevesszam_listView, LinearLayout.LayoutParams.MATCH_PARENT, aktiv_rekord.get_display_height());
                        else if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO|| aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO || aktiv_rekord.get_game_ID() == OTOS_LOTTO) {
                            if (aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() > 1000)
                                holder.stat_listview.addView(kevesszam_listView, LinearLayout.LayoutParams.MATCH_PARENT, aktiv_rekord.get_display_height());
                            else
                                holder.stat_listview.addView(hosszu_lista, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        else
                            holder.stat_listview.addView(hosszu_lista, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


                    }

                    // Scroll saving is attached only to the plain list used for n in [4, 1000].
                    // The first callback is skipped as in the bind path.
                    if(aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() >= 4 && aktiv_rekord.get_variaciok()*aktiv_rekord.get_ennyiszer_volt_csekolva() <= 1000) {
                        kevesszam_listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                            boolean first_setup = true;

                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                if( !first_setup )
                                {
                                    final int currentFirstVisibleItem = kevesszam_listView.getFirstVisiblePosition();
                                    aktiv_rekord.set_list_scrool_x(currentFirstVisibleItem);
                                }
                                else
                                    first_setup = false;
                            }
                        });

                    }

                    holder.ikon_expand_less.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reports a tap on id_close. The row's position, get_szelveny_id() and get_szelveny_neve()
        // go into the matching activity's static fields, then performItemClick passes id_close as
        // the clicked view. The position comes from final_holder so that recycling cannot leave a
        // stale one.
        holder.id_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO ) {
                    aktivity_ekstra_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }

                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO ) {
                    aktivity_multi_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_multi_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_multi_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }

                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH) {
                    aktivity_lotto_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_lotto_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_lotto_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }

                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO ) {
                    aktivity_mini_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_mini_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_mini_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }

                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO ) {
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }

                if (aktiv_rekord.get_game_ID() == KENO_LOTTO ) {
                    aktivity_keno_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_keno_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_keno_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }


                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO ) {
                    aktivity_super_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_super_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_super_statisztika.click_data_from_adapter_szelveny_neve = aktiv_rekord.get_szelveny_neve();
                }
                   ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // The numbers area is rebuilt on every bind; without this a recycled row would keep the
        // previous record's bubbles and rows.
        holder.fix_szamok_layout.removeAllViews();

        // Horizontal row for the fix numbers and, for PUTTO_LOTTO and EUROJACKPOT_LOTTO, the extra
        // potszam bubbles.
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams object with weight 1 is shared by ll1, ll_komb and every combination
        // row.
        LinearLayout.LayoutParams row_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.0);
        ll1.setLayoutParams(row_params);

        // Vertical container that holds only the kombinaciosak header. It is added to the layout
        // only when get_komb_szamok() is not empty.
        LinearLayout ll_komb = new LinearLayout(mContext);
        ll_komb.setOrientation(LinearLayout.VERTICAL);
        ll_komb.setLayoutParams(row_params);

        // An empty get_komb_szamok() hides the variation label and skips all combination views.
        // Otherwise the label shows the count in parentheses, for example 28 variations give "(28
        // " + the variacio string + ")". A null value would throw at equals.
        if(aktiv_rekord.get_komb_szamok().equals(""))
            holder.id_variaciok.setVisibility(View.GONE);
        else {
            holder.id_variaciok.setText("(" + Integer.toString(aktiv_rekord.get_variaciok()) + " " + context.getString(R.string.variacio) + ")");
            holder.id_variaciok.setVisibility(View.VISIBLE);

            // Only records with combination numbers get this listener. It copies get_variaciok(),
            // get_fix_szamok(), get_komb_szamok() and get_potszam() into the matching activity's
            // static fields before performItemClick.
            holder.id_variaciok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO ) {
                        aktivity_ekstra_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_ekstra_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_ekstra_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_ekstra_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) {
                        aktivity_multi_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_multi_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_multi_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_multi_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH) {
                        aktivity_lotto_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_lotto_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_lotto_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_lotto_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == HATOS_LOTTO ) {
                        aktivity_mini_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_mini_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_mini_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_mini_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO ) {
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == KENO_LOTTO ) {
                        aktivity_keno_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_keno_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_keno_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_keno_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    if (aktiv_rekord.get_game_ID() == JOKER_LOTTO ) {
                        aktivity_super_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                        aktivity_super_statisztika.click_data_from_adapter_fix_szamok = aktiv_rekord.get_fix_szamok();
                        aktivity_super_statisztika.click_data_from_adapter_komb_szamok = aktiv_rekord.get_komb_szamok();
                        aktivity_super_statisztika.click_data_from_adapter_potszam = aktiv_rekord.get_potszam();
                    }

                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });

            // Local split used only to choose the label. More than six parts pick the fix_szam
            // string, six or fewer pick fix_szamok.
            String[] szam_halmaz = aktiv_rekord.get_fix_szamok().split(",");


            TextView tr_adapter = new TextView(mContext);

            if(szam_halmaz.length>6)
                tr_adapter.setText(context.getString(R.string.fix_szam) + ": ");
            else
                tr_adapter.setText(context.getString(R.string.fix_szamok) + ": ");

            // The label fills the row height and is centred vertically, so it lines up with the
            // bubbles.
            tr_adapter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tr_adapter.setGravity(Gravity.CENTER_VERTICAL);
            tr_adapter.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            tr_adapter.setTextSize(roundview_textsize);
            tr_adapter.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            tr_adapter.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            // Added before ll1, so the label sits above or beside the fix numbers, depending on
            // the orientation fix_szamok_layout has in the XML layout.
            holder.fix_szamok_layout.addView(tr_adapter);

            ll_komb.setOrientation(LinearLayout.VERTICAL);
            ll_komb.setLayoutParams(row_params);

            // Header for the combination rows. It goes into ll_komb, which is added to
            // fix_szamok_layout after the edit and hit-count listeners are set up, just before the
            // combination rows.
            TextView tr_adapter_komb = new TextView(mContext);
            tr_adapter_komb.setText(context.getString(R.string.kombinaciosak) + ":");
            tr_adapter_komb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr_adapter_komb.setGravity(Gravity.LEFT);
            tr_adapter_komb.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            tr_adapter_komb.setTextSize(roundview_textsize);
            tr_adapter_komb.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
            tr_adapter_komb.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            ll_komb.addView(tr_adapter_komb);


        }

        TextView table_text;
        // Split again for the bubbles. An empty get_fix_szamok() still gives one empty string,
        // because splitting "" yields a single element, so one blank bubble is drawn.
        String[] szam_halmaz = aktiv_rekord.get_fix_szamok().split(",");

        // Shared by every fix and combination bubble: right margin dimen_3dp and bottom margin
        // dimen_5dp, no left or top margin.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        // One rounded bubble per comma-separated value. The value "-1" is shown as "x"; any other
        // text appears unchanged, including spaces next to the commas.
        for (int i = 0; i < szam_halmaz.length; i++) {
            table_text = new TextView(mContext);

            if(szam_halmaz[i].equals("-1"))
                table_text.setText("x");
            else
                table_text.setText(szam_halmaz[i]);

            table_text.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            table_text.setGravity(Gravity.CENTER);
            table_text.setTextSize(roundview_textsize);
            table_text.setTextColor(context.getResources().getColor(R.color.Fekete));

            table_text.setLayoutParams(param);
            table_text.setBackgroundResource(R.drawable.rounded_textview);

            ll1.addView(table_text);
        }

        // PUTTO_LOTTO appends one bubble with get_potszam() prefixed by "+". Its own layout
        // parameters give it a dimen_10dp left gap from the fix numbers.
        if (GAME_ID == PUTTO_LOTTO)
        {
            TextView table_text1 = new TextView(mContext);
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
            table_text1.setText("+" + aktiv_rekord.get_potszam());

            table_text1.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            table_text1.setGravity(Gravity.CENTER);
            table_text1.setTextSize(roundview_textsize);
            table_text1.setTextColor(context.getResources().getColor(R.color.Fekete));

            table_text1.setLayoutParams(param1);
            table_text1.setBackgroundResource(R.drawable.rounded_textview);
            ll1.addView(table_text1);
        }

        // EUROJACKPOT_LOTTO splits get_potszam() on commas and shows the first two parts as "+"
        // bubbles. "3,7" gives "+3" and "+7". Fewer than two parts make the second index throw
        // ArrayIndexOutOfBoundsException, and extra parts are ignored.
        if (GAME_ID == EUROJACKPOT_LOTTO)
        {
            String[] euro_eroszam = aktiv_rekord.get_potszam().split(",");
            TextView table_text1 = new TextView(mContext);
            TextView table_text2 = new TextView(mContext);
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The first extra bubble gets a dimen_10dp gap from the fix numbers, the second a
            // dimen_3dp gap from the first.
            param1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
            param2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
            table_text1.setText("+" + euro_eroszam[0]);

            table_text1.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            table_text1.setGravity(Gravity.CENTER);
            table_text1.setTextSize(roundview_textsize);
            table_text1.setTextColor(context.getResources().getColor(R.color.Fekete));

            table_text1.setLayoutParams(param1);
            table_text1.setBackgroundResource(R.drawable.rounded_textview);

            table_text2.setText("+" + euro_eroszam[1]);

            table_text2.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            table_text2.setGravity(Gravity.CENTER);
            table_text2.setTextSize(roundview_textsize);
            table_text2.setTextColor(context.getResources().getColor(R.color.Fekete));

            table_text2.setLayoutParams(param2);
            table_text2.setBackgroundResource(R.drawable.rounded_textview);
            ll1.addView(table_text1);
            ll1.addView(table_text2);

        }

        // A record that was never checked hides the details footer and shows the edit icon. Once
        // get_ennyiszer_volt_csekolva() is above 0 this is reversed. get_hide_edit_option() can
        // still hide the icon at the end of getView.
        if(aktiv_rekord.get_ennyiszer_volt_csekolva()==0) {

            holder.stat_tovabb_reszletekhez.setVisibility(View.GONE);
            holder.edit_ikon.setVisibility(View.VISIBLE);

            // Copies the position, get_szelveny_id() and get_variaciok() into the matching
            // activity's static fields and passes edit_ikon as the clicked view.
            holder.edit_ikon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) {
                        aktivity_ekstra_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_ekstra_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) {
                        aktivity_multi_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_multi_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_multi_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS || aktiv_rekord.get_game_ID() == LOTTO_BOTH) {
                        aktivity_lotto_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_lotto_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_lotto_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == HATOS_LOTTO) {
                        aktivity_mini_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_mini_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_mini_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_eurojackpot_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                        aktivity_keno_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_keno_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_keno_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {
                        aktivity_super_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                        aktivity_super_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                        aktivity_super_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();
                    }

                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });
        }
        else{

            holder.edit_ikon.setVisibility(View.GONE);
            holder.stat_tovabb_reszletekhez.setVisibility(View.VISIBLE);
        }

        // Added after the label, so the fix-number row comes second in fix_szamok_layout.
        holder.fix_szamok_layout.addView(ll1);

        // Every tap fills the static fields and reaches performItemClick. The hit-count task
        // additionally runs only when the record has more than one draw or variation and its count
        // is between 1 and 9999. For example, 3 variations with 12 winning combinations start the
        // task, while a single-draw single-variation record never does.
        holder.data_talalatok_szama.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (aktiv_rekord.get_game_ID() == PUTTO_LOTTO) {
                    aktivity_ekstra_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_ekstra_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_ekstra_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_ekstra_statisztika aktivity_ekstra_statisztika = new aktivity_ekstra_statisztika();
                        // get_display_height(), get_roundview_textsize() and get_talalatok_szama()
                        // are taken at click time and handed to a new Show_Nyertes_Szamokat task
                        // started on a fresh activity instance.
                        aktivity_ekstra_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == OTOS_LOTTO) {

                    aktivity_multi_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_multi_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_multi_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_multi_statisztika aktivity_multi_statisztika = new aktivity_multi_statisztika();
                        aktivity_multi_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == LOTTO_BASIC || aktiv_rekord.get_game_ID() == LOTTO_PLUS  || aktiv_rekord.get_game_ID() == LOTTO_BOTH)
                {
                    aktivity_lotto_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_lotto_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_lotto_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if ((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_lotto_statisztika aktivity_lotto_statisztika = new aktivity_lotto_statisztika();
                        aktivity_lotto_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == HATOS_LOTTO) {
                    aktivity_mini_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_mini_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_mini_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_mini_statisztika aktivity_mini_statisztika = new aktivity_mini_statisztika();
                        aktivity_mini_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO) {
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_eurojackpot_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_eurojackpot_statisztika aktivity_eurojackpot_statisztika = new aktivity_eurojackpot_statisztika();
                        aktivity_eurojackpot_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == KENO_LOTTO) {
                    aktivity_keno_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_keno_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_keno_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {

                        aktivity_keno_statisztika aktivity_keno_statisztika = new aktivity_keno_statisztika();
                        aktivity_keno_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }
                }

                if (aktiv_rekord.get_game_ID() == JOKER_LOTTO) {

                    aktivity_super_statisztika.click_data_from_adapter_delete_position = final_holder.position;
                    aktivity_super_statisztika.click_data_from_adapter_szelveny_id = aktiv_rekord.get_szelveny_id();
                    aktivity_super_statisztika.click_data_from_adapter_variaciok = aktiv_rekord.get_variaciok();

                    if((aktiv_rekord.get_huzasok_szama() > 1 || aktiv_rekord.get_variaciok() > 1) && aktiv_rekord.get_talalatok_szama()>0 && aktiv_rekord.get_talalatok_szama()<10000) {
                        aktivity_super_statisztika aktivity_super_statisztika = new aktivity_super_statisztika();
                        aktivity_super_statisztika.new Show_Nyertes_Szamokat(mContext, aktiv_rekord.get_display_height(), aktiv_rekord.get_roundview_textsize(), aktiv_rekord.get_talalatok_szama()).execute();
                    }

                }
                ((ListView) parent).performItemClick(v, position, 0);

            }
        });



        if (!aktiv_rekord.get_komb_szamok().equals(""))
        {
            // The kombinaciosak header goes in first; the bubble rows are added below it in order.
            holder.fix_szamok_layout.addView(ll_komb);
            // A value already checked to be non-empty, split on commas. g_counter runs through
            // this array across all full rows and then the last partial row.
            String[] kombinacios_szamok = aktiv_rekord.get_komb_szamok().split(",");

            // rows of 11 numbers, then the remaining numbers in a last row
            int sor_ind = kombinacios_szamok.length / 11;
            int oszlop_ind = 0;
            int g_counter = 0;
            // Each full row takes the next 11 values and increases g_counter by one per bubble.
            // For example, 25 numbers give 2 full rows, leaving g_counter at 22.
            for (int i = 0; i < sor_ind; i++) {
                LinearLayout komb_layout = new LinearLayout(mContext);
                komb_layout.setOrientation(LinearLayout.HORIZONTAL);
                komb_layout.setLayoutParams(row_params);
                for (int j = 0; j < 11; j++) {
                    table_text = new TextView(mContext);

                    table_text.setText(kombinacios_szamok[g_counter]);

                    table_text.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    table_text.setGravity(Gravity.CENTER);
                    table_text.setTextSize(roundview_textsize);
                    table_text.setTextColor(context.getResources().getColor(R.color.Fekete));

                    table_text.setLayoutParams(param);

                    table_text.setBackgroundResource(R.drawable.rounded_textview);
                    komb_layout.addView(table_text);
                    g_counter++;
                }

                holder.fix_szamok_layout.addView(komb_layout);
            }

            // Whatever the full rows did not take goes into one last row. Continuing the example,
            // 25 − 22 = 3 bubbles. With exactly 22 numbers the remainder is 0 and no extra row is
            // added; with 5 numbers there are no full rows and a single row of 5.
            oszlop_ind  = kombinacios_szamok.length - g_counter;
            if(oszlop_ind > 0) {
                LinearLayout komb_layout = new LinearLayout(mContext);
                komb_layout.setOrientation(LinearLayout.HORIZONTAL);
                komb_layout.setLayoutParams(row_params);

                for (int m = 0; m < oszlop_ind; m++) {
                    table_text = new TextView(mContext);
                    table_text.setText(kombinacios_szamok[g_counter]);

                    table_text.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    table_text.setGravity(Gravity.CENTER);
                    table_text.setTextSize(roundview_textsize);
                    table_text.setTextColor(context.getResources().getColor(R.color.Fekete));

                    table_text.setLayoutParams(param);

                    table_text.setBackgroundResource(R.drawable.rounded_textview);
                    komb_layout.addView(table_text);
                    g_counter++;

                }

                holder.fix_szamok_layout.addView(komb_layout);
            }

        }

        // Seven of the nine game IDs hide stat_elso_sorszam and get a fixed gray/white pattern
        // that replaces backgrounds chosen in the stake-based pass above. stat_tet is not touched
        // here, so it keeps its earlier background. KENO_LOTTO and OTOS_LOTTO keep the earlier
        // pattern and their first cell.
        if (aktiv_rekord.get_game_ID() == LOTTO_BASIC ||
           aktiv_rekord.get_game_ID() == LOTTO_PLUS ||
           aktiv_rekord.get_game_ID() == LOTTO_BOTH ||
           aktiv_rekord.get_game_ID() == HATOS_LOTTO ||
           aktiv_rekord.get_game_ID() == EUROJACKPOT_LOTTO ||
           aktiv_rekord.get_game_ID() == JOKER_LOTTO ||
           aktiv_rekord.get_game_ID() == PUTTO_LOTTO) {

            holder.stat_elso_sorszam.setVisibility(View.GONE);

            // Valid records show stat_ertesites, so five cells alternate. Expired ones hide it and
            // recolour four cells so that they still alternate.
            if(aktiv_rekord.get_szelveny_ervenyes())
            {
                holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                holder.stat_ertesites.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
            }
            else
            {
                holder.stat_huzasok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                holder.stat_ervenyes.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
                holder.stat_talalatok_szama.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
                holder.stat_tovabb_reszletekhez.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
            }
        }

        // Runs last so that it overrides the edit icon being made visible for records that were
        // never checked.
        if(aktiv_rekord.get_hide_edit_option())
            holder.edit_ikon.setVisibility(View.GONE);

        // The row view is returned whether it was freshly inflated or recycled.
        return rowView;

    }

    /**
     * Only delegates. The ListView then calls getView again for visible rows, and each row is
     * rebuilt from the current record state.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    /**
     * Formats with US grouping and the number format's default of at most three decimals. For
     * example, 12345.5 becomes "12,345.5" and 1234.5678 becomes "1,234.568", whatever the device
     * locale is.
     */
    private String getFormatedAmount(double amount) {

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        return formatter.format(Double.valueOf(amount));
    }

    /**
     * ListView used for nested result lists that should not scroll inside the row. Being an inner
     * class, it is created only through an adapter instance, as the getView code does with new
     * MyListView(mContext).
     */
    public class MyListView extends ListView {

        /**
         * Item count seen at the last resize. Resizing happens only when the count changes, so the
         * setLayoutParams call below does not repeat the layout on every draw.
         */
        private int oldCount = 0;
        private ViewGroup.LayoutParams params;

        public MyListView(Context context) {
            super(context);
        }

        public MyListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        // grows the list to the full height of its rows
        @Override
        protected void onDraw(Canvas canvas) {
            if (getCount() != oldCount)
            {
                // Uses the first visible child's height, plus one pixel, for every row. This
                // assumes equal row heights and at least one child already laid out when the count
                // changes.
                int firstItem = getChildAt(0).getHeight() + 1;

                oldCount = getCount();
                params = getLayoutParams();
                // Height becomes count × (first row height + 1). For example, 12 rows of 40 px
                // give 12 × 41 = 492 px, so the list is tall enough that all rows appear without
                // scrolling.
                params.height = getCount() * firstItem ;

                // Applying the changed parameters requests a new layout with the new height. The
                // draw continues below with the current size.
                setLayoutParams(params);
            }
            super.onDraw(canvas);
        }
    }


}
