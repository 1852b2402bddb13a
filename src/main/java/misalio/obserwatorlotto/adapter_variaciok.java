/*
 * Binds class_variaciok entries to rows from variaciok_listview and splits each entry's
 * comma-separated number string across ten text slots. Rows are recycled through a ViewHolder tag
 * that also records each slot's visibility as inflated. That lets each bind first blank every slot
 * and restore those defaults before filling the slots from the split values. Row backgrounds
 * alternate between a dark and a light cell shape by position. The entry's game ID changes only
 * how some values are labelled: one ID prefixes the sixth and seventh values with a plus sign, and
 * another prefixes the ninth.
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

public class adapter_variaciok extends BaseAdapter {

    /**
     * Game IDs compared with get_game_ID(): 0 adds a plus to the ninth value, and 4 adds one to
     * the sixth and seventh. Every other ID shows all values without a prefix.
     */
    private static final int PUTTO_LOTTO = 0;
    private static final int EUROJACKPOT_LOTTO = 4;
    /**
     * Kept by reference to the caller's list; getCount and getView read it directly.
     */
    private ArrayList<class_variaciok> putto_szamok;
    private final Context mContext;

    public adapter_variaciok(Context context, ArrayList<class_variaciok>variaciok) {
        this.mContext = context;
        this.putto_szamok  = variaciok;
    }

    @Override
    public int getCount() {
        return putto_szamok.size();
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
    public View getView(int position, View convertView,ViewGroup parent) {
        final class_variaciok variaciok = putto_szamok.get(position);
        ViewHolder holder = null;

        if(convertView == null){
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.variaciok_listview, parent, false);
            holder.putto_szam_1 = (TextView)convertView.findViewById(R.id.szam_1);
            holder.putto_szam_2 = (TextView)convertView.findViewById(R.id.szam_2);
            holder.putto_szam_3 = (TextView)convertView.findViewById(R.id.szam_3);
            holder.putto_szam_4 = (TextView)convertView.findViewById(R.id.szam_4);
            holder.putto_szam_5 = (TextView)convertView.findViewById(R.id.szam_5);
            holder.putto_szam_6 = (TextView)convertView.findViewById(R.id.szam_6);
            holder.putto_szam_7 = (TextView)convertView.findViewById(R.id.szam_7);
            holder.putto_szam_8 = (TextView)convertView.findViewById(R.id.szam_8);
            holder.putto_potszam = (TextView)convertView.findViewById(R.id.szam_pot);
            holder.putto_szam_10 = (TextView)convertView.findViewById(R.id.szam_10);
            holder.sor = (LinearLayout)convertView.findViewById(R.id.sor);
            // The ten views are listed in display order, so index i of the split string maps to
            // slots[i]; the ninth entry is the putto_potszam view.
            holder.slots = new TextView[]{holder.putto_szam_1, holder.putto_szam_2, holder.putto_szam_3,
                    holder.putto_szam_4, holder.putto_szam_5, holder.putto_szam_6, holder.putto_szam_7,
                    holder.putto_szam_8, holder.putto_potszam, holder.putto_szam_10};
            // Visibility is read right after inflation, before any bind has changed it, so these
            // are the layout's own defaults. Reading them from a recycled row would capture the
            // previous item's state instead.
            holder.slotVisibility = new int[holder.slots.length];
            for(int i=0;i<holder.slots.length;i++){
                holder.slotVisibility[i] = holder.slots[i].getVisibility();
            }

            holder.position = position;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.position = position;


        //PÁRATLAN SORA HÁTTÉRSZÍN
        if(position==0)
            holder.sor.setBackgroundResource(R.drawable.cell_shape_szamok_dark);

        else {
            // Odd positions get the light shape and even ones the dark shape. For example,
            // position 3 gives 3 % 2 = 1, which is light, and position 4 gives dark.
            int parity = position % 2;
            if (parity==1)
                holder.sor.setBackgroundResource(R.drawable.cell_shape_szamok_light);
            else
                if(parity==0)
                    holder.sor.setBackgroundResource(R.drawable.cell_shape_szamok_dark);

        }

        // The game ID affects only the plus prefixes below; which slot a value lands in depends on
        // its index alone.
        int game_Id = variaciok.get_game_ID();

        //variációk szétszedése
        String [] szam_sorrend = variaciok.get_variacios_szamsorozat().split(",");

        // Values fill slots by index, so "3,7,12" fills slots 1 to 3. Values past the tenth are
        // ignored, and slots beyond the string's length are emptied and keep their inflated visibility.
        for(int i=0;i<holder.slots.length;i++){
            // Clearing is needed because a recycled row keeps the texts of a longer earlier entry.
            // Without it, a five-value entry shown after an eight-value one would still display
            // the old sixth to eighth numbers.
            holder.slots[i].setText("");
            holder.slots[i].setVisibility(holder.slotVisibility[i]);
        }
        // String.split drops trailing empty strings, but an empty input still yields one element.
        // An empty number string therefore makes slot 1 visible with empty text.
        for(int i=0;i<szam_sorrend.length;i++){
            if(i==0){
                holder.putto_szam_1.setText(szam_sorrend[i]);
                holder.putto_szam_1.setVisibility(View.VISIBLE);
            }
            if(i==1){
                holder.putto_szam_2.setText(szam_sorrend[i]);
                holder.putto_szam_2.setVisibility(View.VISIBLE);
            }
            if(i==2){
                holder.putto_szam_3.setText(szam_sorrend[i]);
                holder.putto_szam_3.setVisibility(View.VISIBLE);
            }
            if(i==3){
                holder.putto_szam_4.setText(szam_sorrend[i]);
                holder.putto_szam_4.setVisibility(View.VISIBLE);
            }
            if(i==4){
                holder.putto_szam_5.setText(szam_sorrend[i]);
                holder.putto_szam_5.setVisibility(View.VISIBLE);
            }
            // For game 4 the sixth and seventh values get a plus prefix. For example,
            // "1,2,3,4,5,8,10" shows +8 and +10 in slots 6 and 7.
            if(game_Id==EUROJACKPOT_LOTTO){
                if(i==5){
                    holder.putto_szam_6.setText("+"+szam_sorrend[i]);
                    holder.putto_szam_6.setVisibility(View.VISIBLE);
                }
                if(i==6){
                    holder.putto_szam_7.setText("+"+szam_sorrend[i]);
                    holder.putto_szam_7.setVisibility(View.VISIBLE);
                }
            }
            else {
                if(i==5){
                    holder.putto_szam_6.setText(szam_sorrend[i]);
                    holder.putto_szam_6.setVisibility(View.VISIBLE);
                }
                if(i==6){
                    holder.putto_szam_7.setText(szam_sorrend[i]);
                    holder.putto_szam_7.setVisibility(View.VISIBLE);
                }
            }
            if(i==7){
                holder.putto_szam_8.setText(szam_sorrend[i]);
                holder.putto_szam_8.setVisibility(View.VISIBLE);
            }
            if(i==8){
                // Only game 0 prefixes the ninth value, which goes in the putto_potszam slot; a
                // ninth value of 7 becomes "+7".
                if(game_Id==PUTTO_LOTTO){
                    holder.putto_potszam.setText("+"+szam_sorrend[i]);
                    holder.putto_potszam.setVisibility(View.VISIBLE);
                }
                else{
                    holder.putto_potszam.setText(szam_sorrend[i]);
                    holder.putto_potszam.setVisibility(View.VISIBLE);
                }

            }
            if(i==9){
                holder.putto_szam_10.setText(szam_sorrend[i]);
                holder.putto_szam_10.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }

    /**
     * Besides the row's views, it holds slots and slotVisibility, two arrays aligned by index and
     * both filled once at inflation.
     */
    public static class ViewHolder{
        public int position;

        public TextView putto_szam_1;
        public TextView putto_szam_2;
        public TextView putto_szam_3;
        public TextView putto_szam_4;
        public TextView putto_szam_5;
        public TextView putto_szam_6;
        public TextView putto_szam_7;
        public TextView putto_szam_8;
        public TextView putto_potszam;
        public TextView putto_szam_10;

        public LinearLayout sor;

        public TextView[] slots;
        public int[] slotVisibility;
    }
}
