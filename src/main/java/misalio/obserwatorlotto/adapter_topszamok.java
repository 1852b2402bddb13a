/*
 * Binds a list of class_topszamok entries to rows inflated from topszamok_listview. Each row shows
 * up to seven numbers, a count, three detail texts and a lower section that can be collapsed.
 * getView reuses recycled rows through a ViewHolder stored as the view's tag, so findViewById runs
 * only when a row is first inflated. Each bind rewrites every text and visibility, because a
 * recycled row still holds the state of the item it showed before. The expanded or collapsed state
 * is kept in each item's sor_ID rather than in the view, so it survives scrolling and row reuse;
 * the header's click listener flips that value and updates the row at once.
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

public class adapter_topszamok extends BaseAdapter {

    /**
     * Kept by reference to the caller's list; getCount and getView read it directly, so the caller
     * must call notifyDataSetChanged after changing it.
     */
    private ArrayList<class_topszamok> topszamok;
    private final Context mContext;

    public adapter_topszamok(Context context, ArrayList<class_topszamok>topszamok) {
        this.mContext = context;
        this.topszamok  =topszamok;
    }

    @Override
    public int getCount() {
        return topszamok.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        // The item is fetched first and held in a final variable so that the click listener below
        // toggles this position's item, not the item a recycled view showed earlier.
        final class_topszamok topnumber = topszamok.get(position);
        ViewHolder holder = null;

        // A null convertView means there is no row to recycle, so one is inflated with parent
        // supplying layout params but not attached (false), and its child views are cached in a
        // new holder set as the tag.
        if(convertView == null){
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.topszamok_listview, parent, false);
            holder.ennyiszer = (TextView)convertView.findViewById(R.id.ennyiszer);
            holder.szam_1= (TextView) convertView.findViewById(R.id.szam_1);
            holder.szam_2= (TextView) convertView.findViewById(R.id.szam_2);
            holder.szam_3= (TextView) convertView.findViewById(R.id.szam_3);
            holder.szam_4= (TextView) convertView.findViewById(R.id.szam_4);
            holder.szam_5= (TextView) convertView.findViewById(R.id.szam_5);
            holder.szam_6= (TextView) convertView.findViewById(R.id.szam_6);
            holder.szam_7= (TextView) convertView.findViewById(R.id.szam_7);
            holder.ikon= (TextView) convertView.findViewById(R.id.ikon_details);
            holder.elofordult= (TextView) convertView.findViewById(R.id.elofordult);
            holder.utoljara= (TextView) convertView.findViewById(R.id.utoljara);
            holder.maximum= (TextView) convertView.findViewById(R.id.maximum);
            holder.fejlec_also= (LinearLayout) convertView.findViewById(R.id.fejlec_also);
            holder.fejlec_felso= (LinearLayout) convertView.findViewById(R.id.fejlec_felso);
            holder.position = position;
            convertView.setTag(holder);
        }else{
            // Recycled row: the holder saved when it was inflated already points at its child
            // views.
            holder = (ViewHolder)convertView.getTag();
        }

        holder.position = position;
        holder.ennyiszer.setText(topnumber.get_ennyiszer_volt());

        // The header color comes from the item as a color int and is set on each bind, so a reused
        // row does not keep the previous item's color.
        holder.fejlec_felso.setBackgroundColor(topnumber.get_background_szin());

        // An empty string hides the slot with GONE so the remaining numbers close up. The VISIBLE
        // branch is needed too, because a recycled row may have hidden this slot for an earlier
        // item. For example, an item with six numbers and an empty seventh shows slots 1 to 6
        // only.
        String number = topnumber.get_szam_1();
        if(number.equals("")){
            holder.szam_1.setVisibility(View.GONE);
        }else{
            holder.szam_1.setVisibility(View.VISIBLE);
            holder.szam_1.setText(number);
        }

        number = topnumber.get_szam_2();
        if(number.equals("")){
            holder.szam_2.setVisibility(View.GONE);
        }else{
            holder.szam_2.setVisibility(View.VISIBLE);
            holder.szam_2.setText(number);
        }

        number = topnumber.get_szam_3();
        if(number.equals("")){
            holder.szam_3.setVisibility(View.GONE);
        }else{
            holder.szam_3.setVisibility(View.VISIBLE);
            holder.szam_3.setText(number);
        }

        number = topnumber.get_szam_4();
        if(number.equals("")){
            holder.szam_4.setVisibility(View.GONE);
        }else{
            holder.szam_4.setVisibility(View.VISIBLE);
            holder.szam_4.setText(number);
        }

        number = topnumber.get_szam_5();
        if(number.equals("")){
            holder.szam_5.setVisibility(View.GONE);
        }else{
            holder.szam_5.setVisibility(View.VISIBLE);
            holder.szam_5.setText(number);
        }

        number = topnumber.get_szam_6();
        if(number.equals("")){
            holder.szam_6.setVisibility(View.GONE);
        }else{
            holder.szam_6.setVisibility(View.VISIBLE);
            holder.szam_6.setText(number);
        }

        number = topnumber.get_szam_7();
        if(number.equals("")){
            holder.szam_7.setVisibility(View.GONE);
        }else{
            holder.szam_7.setVisibility(View.VISIBLE);
            holder.szam_7.setText(number);
        }

        holder.elofordult.setText(topnumber.get_elofordult());
        holder.utoljara.setText(topnumber.get_utoljara());
        holder.maximum.setText(topnumber.get_maximum());


        // When drawn, any nonzero sor_ID counts as expanded: the lower section is shown and the
        // header icon gets the down arrow as its right-hand drawable. Zero collapses the section
        // and uses the expand-less icon.
        if(topnumber.get_sor_ID()!=0){
            holder.fejlec_also.setVisibility(View.VISIBLE);
            holder.ikon.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_action_keyboard_arrow_down, 0);
        }else {
            holder.fejlec_also.setVisibility(View.GONE);
            holder.ikon.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_action_expand_less, 0);
        }


        final ViewHolder finalHolder = holder;
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        holder.fejlec_felso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click checks for sor_ID equal to 1 and then writes the opposite state back
                // to the item, so the next bind of this position draws it the same way. Traced:
                // sor_ID 0 shows the section and stores 1; a second click sees 1, hides it and
                // stores 0.
                boolean isExpanded = topnumber.get_sor_ID()==1 ? true : false;
                if (!isExpanded){
                    finalHolder.fejlec_also.setVisibility(View.VISIBLE);
                    finalHolder.ikon.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_action_keyboard_arrow_down, 0);
                    topnumber.set_sor_ID(1);
                }

                else {

                    finalHolder.fejlec_also.setVisibility(View.GONE);
                    finalHolder.ikon.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_action_expand_less, 0);
                    topnumber.set_sor_ID(0);
                }

            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so each lookup runs once per inflated row; position is rewritten
     * on every bind.
     */
    public static class ViewHolder{
        public int position;

        public TextView szam_1;
        public TextView szam_2;
        public TextView szam_3;
        public TextView szam_4;
        public TextView szam_5;
        public TextView szam_6;
        public TextView szam_7;


        public TextView elofordult;
        public TextView utoljara;
        public TextView maximum;
        public TextView ennyiszer;
        public TextView ikon;
        public LinearLayout fejlec_also;
        public LinearLayout fejlec_felso;

    }







}
