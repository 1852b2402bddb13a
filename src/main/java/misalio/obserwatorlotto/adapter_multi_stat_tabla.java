/*
 * Binds a list of statistics records to list rows, where each row shows either an ad card or a
 * table of number rows with a count, a last-seen value and a percentage, plus a toolbar. getView
 * inflates or recycles a row, picks one of the two layouts, and resets every view it may change,
 * because a recycled row still carries the previous record's state. Row selection and the current
 * alert ID are stored on the record itself, while saved alerts are looked up in parallel static
 * lists of aktivity_multi_statisztika. Toolbar taps and long clicks store the row position in a
 * static field of that activity and then call performItemClick on the ListView with the tapped
 * view, so the list's item-click listener receives the tool view that was pressed.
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

public class adapter_multi_stat_tabla extends BaseAdapter {

	/**
	 * Folder name under external storage where the ad card's icon and image files are read from.
	 */
	private static final String PROJECT_NAME = "obserwatorlotto";

	/**
	 * The constructor stores the caller's list reference, so getCount and getView always read the
	 * caller's current list.
	 */
	private ArrayList<class_stat_tabla_putto> stat_tabla;
    private final Context mContext;
    String[] szam_halmaz;
	String[] kihuzott_szam_halmaz;
	String megjatszott_szamsor="";
	String kihuzott_szamsor="";
	/**
	 * Comma-joined search numbers of the last record bound with operation 1. The field keeps its
	 * value between getView calls and is rebuilt only in that branch, so rows of other records
	 * pass whatever value is current to Csek_Sor_Riasztast.
	 */
	String keresett_szamok="";
	
	int talalat = 0;
	/**
	 * Category codes compared with get_kat(). 40 and 41 lower the search-tool row limit from 8 to
	 * 3, and together with 52 light the wizard tool for selected rows below 11. 54 lights it for
	 * rows below 10, and 42 to 51 and 53 light it for any selected row.
	 */
	private static final int stat_paros_szamok = 40;
	private static final int stat_paratlan_szamok = 41;
	
	private static final int stat_10_alatt = 42;
	private static final int stat_10_es_20_kozott = 43;
	private static final int stat_20_es_30_kozott = 44;
	private static final int stat_30_es_40_kozott = 45;
	private static final int stat_40_es_50_kozott = 46;
	private static final int stat_50_es_60_kozott = 47;
	private static final int stat_60_es_70_kozott = 48;
	private static final int stat_70_es_80_kozott = 49;
	private static final int stat_80_es_90_kozott = 50;
	
	/**
	 * The only category whose alert match also requires the stored search string to equal the
	 * current one.
	 */
	private static final int stat_szamok_keresese = 51;
	
	private static final int stat_szamok_ismetlodese = 52;
	
	/**
	 * For this category Csek_Sor_Riasztast shifts the stored alert row down by one before
	 * comparing.
	 */
	private static final int stat_szamok_gyakorisaga=53;
	private static final int stat_szamok_lepcsofok = 54;
			
    /**
     * Caches the row's view lookups so a recycled row skips findViewById. It is attached to the
     * row as its tag.
     */
    public static class ViewHolder {

        public ImageView appinstall_image; //hátterkép
		public LinearLayout app_hirdetes;
		public LinearLayout stat_main;
	    public ImageView appinstall_app_icon;
	   	public TextView appinstall_headline; //cím
	    public RatingBar appinstall_stars; //ertekeles	  
	    public TextView appinstall_body; //leírás
	    public Button appinstall_call_to_action; //gomb
	    public TextView appinstall_price;
	    public TextView appinstall_store;//ahol letöltheto
		
		public LinearLayout sor_tools;
        public LinearLayout szamok_sor;
		public LinearLayout keresett_szamok_sor;
	    public TextView edit_keresest_ikon;
        public LinearLayout stat_tabla;
        public TextView stat_tabla_fejlec_txt;
        public TextView stat_tabla_time;
        public TextView stat_tabla_huzasok_szama;
		
        public TextView tool_varazslo;
        public TextView tool_keres;
        public TextView tool_riaszt;
        public TextView tool_frissit;
        public TextView tool_help;
		public TextView stat_tabla_statisztika;
		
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
        
        public ImageView stat_tabla_huzasok_ikon;
		
		/**
		 * Rewritten on every bind, and the click listeners read it at click time, so it always
		 * names the row the recycled view shows now.
		 */
		public int position;
		        
    }

    /**
     * Context used to inflate rows, create search-number chips, read ad strings and start the ad's
     * browse intent.
     */
    public adapter_multi_stat_tabla(Context context, ArrayList<class_stat_tabla_putto> stat_tabla) {
        this.mContext = context;
        this.stat_tabla = stat_tabla;      
    }

    @Override
    public int getCount() {
        return this.stat_tabla.size();
    }

    /**
     * Returns the position itself, not the record, so callers that need the record must index the
     * list they passed in.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
	
    /**
     * Only delegates to BaseAdapter. Call it after changing the shared list so rows are rebound.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
		View cell_view= view;
		ViewHolder holder = null;
		// Fetched before any view work, so position must be below the list size.
		final class_stat_tabla_putto stat_tabla_rekord = stat_tabla.get(position);
		
		// The parent's context supplies resources, colours and drawable lookups by name, while
		// mContext is used for inflation, new views and startActivity.
		Context context = parent.getContext();
			       
        // A null view means nothing can be recycled: inflate the layout, look up every child once
        // and tag the holder onto the row. Otherwise the holder from the tag is reused.
        if (cell_view == null) {
        	    		
            holder = new ViewHolder();
            cell_view = LayoutInflater.from(mContext).inflate(R.layout.listview_otos_stat_tabla, parent, false);
		  
            holder.sor_0_szam = (TextView)cell_view.findViewById(R.id.sor_0_szam);
            holder.sor_1_szam = (TextView)cell_view.findViewById(R.id.sor_1_szam);
            holder.sor_2_szam = (TextView)cell_view.findViewById(R.id.sor_2_szam);
            holder.sor_3_szam = (TextView)cell_view.findViewById(R.id.sor_3_szam);
            holder.sor_4_szam = (TextView)cell_view.findViewById(R.id.sor_4_szam);
            holder.sor_5_szam = (TextView)cell_view.findViewById(R.id.sor_5_szam);
            holder.sor_6_szam = (TextView)cell_view.findViewById(R.id.sor_6_szam);
            holder.sor_7_szam = (TextView)cell_view.findViewById(R.id.sor_7_szam);
            holder.sor_8_szam = (TextView)cell_view.findViewById(R.id.sor_8_szam);
            holder.sor_9_szam = (TextView)cell_view.findViewById(R.id.sor_9_szam);
            holder.sor_10_szam = (TextView)cell_view.findViewById(R.id.sor_10_szam);
            holder.sor_11_szam = (TextView)cell_view.findViewById(R.id.sor_11_szam);
            holder.sor_12_szam = (TextView)cell_view.findViewById(R.id.sor_12_szam);
            holder.sor_13_szam = (TextView)cell_view.findViewById(R.id.sor_13_szam);
            holder.sor_14_szam = (TextView)cell_view.findViewById(R.id.sor_14_szam);
            holder.sor_15_szam = (TextView)cell_view.findViewById(R.id.sor_15_szam);
            holder.sor_16_szam = (TextView)cell_view.findViewById(R.id.sor_16_szam);
            holder.sor_17_szam = (TextView)cell_view.findViewById(R.id.sor_17_szam);
            holder.sor_18_szam = (TextView)cell_view.findViewById(R.id.sor_18_szam);
            holder.sor_19_szam = (TextView)cell_view.findViewById(R.id.sor_19_szam);
            holder.sor_20_szam = (TextView)cell_view.findViewById(R.id.sor_20_szam);
            
                        	
			holder.appinstall_app_icon = (ImageView)cell_view.findViewById(R.id.appinstall_app_icon );
			holder.appinstall_headline = (TextView)cell_view.findViewById(R.id.appinstall_headline );
			holder.appinstall_stars = (RatingBar)cell_view.findViewById(R.id.appinstall_stars );
			holder.appinstall_body = (TextView)cell_view.findViewById(R.id.appinstall_body );
			holder.appinstall_image = (ImageView)cell_view.findViewById(R.id.appinstall_image);			
			holder.appinstall_price = (TextView)cell_view.findViewById(R.id.appinstall_price );
			holder.appinstall_store = (TextView)cell_view.findViewById(R.id.appinstall_store );
			holder.app_hirdetes = (LinearLayout)cell_view.findViewById(R.id.app_hirdetes);
			holder.appinstall_call_to_action = (Button)cell_view.findViewById(R.id.appinstall_call_to_action );


            holder.sor_tools = (LinearLayout)cell_view.findViewById(R.id.sor_tools);
            holder.stat_main = (LinearLayout)cell_view.findViewById(R.id.stat_main);

            holder.szamok_sor = (LinearLayout)cell_view.findViewById(R.id.szamok_sor);
			holder.keresett_szamok_sor = (LinearLayout)cell_view.findViewById(R.id.keresett_szamok_sor);
			holder.edit_keresest_ikon = (TextView)cell_view.findViewById(R.id.edit_keresest_ikon);
            
            holder.stat_tabla = (LinearLayout)cell_view.findViewById(R.id.stat_tabla);
            holder.stat_tabla_fejlec_txt = (TextView)cell_view.findViewById(R.id.stat_tabla_fejlec_txt );
            holder.stat_tabla_time = (TextView)cell_view.findViewById(R.id.stat_tabla_time );
            holder.stat_tabla_huzasok_szama = (TextView)cell_view.findViewById(R.id.stat_tabla_huzasok_szama);
			
            holder.tool_varazslo = (TextView)cell_view.findViewById(R.id.tool_varazslo);            
			holder.tool_keres = (TextView)cell_view.findViewById(R.id.tool_keres);
			holder.tool_riaszt = (TextView)cell_view.findViewById(R.id.tool_riaszt);
			holder.tool_frissit = (TextView)cell_view.findViewById(R.id.tool_frissit);
			holder.tool_help = (TextView)cell_view.findViewById(R.id.tool_help);
            
            holder.stat_tabla_huzasok_ikon = (ImageView)cell_view.findViewById(R.id.stat_tabla_huzasok_ikon);
			holder.stat_tabla_statisztika = (TextView)cell_view.findViewById(R.id.stat_tabla_statisztika );
			
            holder.position = position;            
			cell_view.setTag(holder);			            
        }else{   
					
			holder = (ViewHolder)cell_view.getTag();   
			
		}                       
        
        // Reassigned even for a freshly built holder, because a reused holder still holds the
        // position of the row it showed before.
        holder.position= position;
		// The header text and time are set in both modes, and the ad branch reads them again for
		// its own fields.
		holder.stat_tabla_fejlec_txt.setText(stat_tabla_rekord.get_tabla_fejlec_szoveg()); // a tabla fejleceben levo szoveg
		holder.stat_tabla_time.setText(stat_tabla_rekord.get_tabla_fejlec_time());
		
		
		// Ad row: the stat fields of the record are reused as ad content and the whole statistics
		// section is hidden.
		if(stat_tabla_rekord.get_hirdetes_beszurasa()){
			
			// The row string becomes the headline, the header time the body and the header text
			// the price, each passed through get_unicode_string so literal U+00XX tokens are
			// replaced with resource strings.
			holder.appinstall_headline.setText(get_unicode_string (stat_tabla_rekord.get_sor_szoveg_lista()));
			holder.appinstall_body.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_time().toString()));
			holder.appinstall_price.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_szoveg()));
			
				// The rating is always 4.0, and its progress drawable is tinted green with
				// SRC_ATOP.
				float s=Float.parseFloat("4.0");
				holder.appinstall_stars.setRating(s);
				holder.appinstall_stars.getProgressDrawable().setColorFilter(Color.parseColor("#3fb551"),PorterDuff.Mode.SRC_ATOP);
				
			// Both files sit in a Data folder under external storage. A missing file sets its view
			// to GONE, so a recycled row does not keep the previous bitmap visible.
			File file_icon = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/ico.png");
			File file_kep = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/app.dat");
			if(file_icon.exists()){
				
				// The icon is decoded with a 48 by 48 target, so a large file is subsampled before
				// loading.
				Bitmap  bitmap = decodeSampledBitmapFromFile(file_icon.getAbsolutePath(), 48, 48);	
				holder.appinstall_app_icon.setImageBitmap(bitmap);
				holder.appinstall_app_icon.setVisibility(View.VISIBLE);
				
			}else{
				
				holder.appinstall_app_icon.setVisibility(View.GONE);
				
			}
			if(file_kep.exists()){
				
				// Zero targets skip subsampling, so the image loads at full size.
				Bitmap  bitmap = decodeSampledBitmapFromFile(file_kep.getAbsolutePath(), 0, 0);	
				holder.appinstall_image.setImageBitmap(bitmap);
				holder.appinstall_image.setVisibility(View.VISIBLE);
				
			}else{
				
				holder.appinstall_image.setVisibility(View.GONE);
				
			}
			
			// The call-to-action button opens the record's get_datum value as a URI with
			// ACTION_VIEW.
			holder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {
				
			@Override
		    public void onClick(View v) {
				
				String datum = stat_tabla_rekord.get_datum();
 
		     	Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse( datum));
				mContext.startActivity(browse);	
				    
		        } 
			});
			
			// Hides every statistics section. The toolbar listeners further down sit only in the
			// statistics branch, so an ad row keeps whatever listeners its view already had.
			holder.stat_main.setVisibility(View.GONE);
			holder.stat_tabla.setVisibility(View.GONE);
			holder.sor_tools.setVisibility(View.GONE);
			holder.app_hirdetes.setVisibility(View.VISIBLE);
			
		} else{
			
			// Statistics row: the ad card is hidden and the table shown, since the same view may
			// have shown an ad before.
			holder.app_hirdetes.setVisibility(View.GONE);
			holder.stat_main.setVisibility(View.VISIBLE);
			holder.stat_tabla.setVisibility(View.VISIBLE);
			
			// The toolbar appears only when the record asks for it.
			if(stat_tabla_rekord.get_show_eszkoztar()){						
				holder.sor_tools.setVisibility(View.VISIBLE);
			}else{						
				holder.sor_tools.setVisibility(View.GONE);
			}
		
		// Upper bound, exclusive, on the selected row that lights the search tool under operation
		// 0. It is 8 by default and 3 for the even and odd categories. So with category 40, row 2
		// lights the tool and row 3 does not; row 0 never does.
		int max_keres_a8_x = 8;
		if((stat_tabla_rekord.get_kat() == stat_paros_szamok)||(stat_tabla_rekord.get_kat() == stat_paratlan_szamok)){
		
			max_keres_a8_x=3;
			
		}
		int tool_icon_id = 0;	
		
		
		// An empty date means the table covers the last N draws, so the header shows that count
		// with the time icon. Otherwise the header shows the date text with the date icon.
		if(stat_tabla_rekord.get_datum().equals("")){
			
			holder.stat_tabla_huzasok_szama.setText(Integer.toString	(stat_tabla_rekord.get_huzasok_szama()) +" "+context.getString(R.string.sorsolasbol)); //a tablazat fejlecenerol >>> hany sorsolasbol
			holder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso) + " "+ Integer.toString(stat_tabla_rekord.get_huzasok_szama()) + " "+ context.getString(R.string.sorsolas_statisztikaja));
			tool_icon_id = context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName());


		}else{
			
				holder.stat_tabla_huzasok_szama.setText("" + stat_tabla_rekord.get_datum()); //a tablazat fejlecenerol >>> datum
								
				tool_icon_id = context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName());
				
				}			
				// Set for both header cases from the id picked above.
				holder.stat_tabla_huzasok_ikon.setImageResource(tool_icon_id);

            String s_palya =stat_tabla_rekord.get_sor_szoveg_lista();
            // The record's rows come as one pipe-separated string, split with an escaped pipe
            // because split takes a regex, so "3|17|42" gives three rows. Before filling, rows 0
            // to 20 of the table and their 21 number cells are hidden, and the fill loop shows
            // only the rows that have data.
            String [] s=s_palya.split("\\|");
									
	((LinearLayout)holder.stat_tabla.getChildAt(0)).setVisibility(View.GONE);
	holder.sor_0_szam.setVisibility(View.GONE);
	
	((LinearLayout)holder.stat_tabla.getChildAt(1)).setVisibility(View.GONE);
	holder.sor_1_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(2)).setVisibility(View.GONE);
	holder.sor_2_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(3)).setVisibility(View.GONE);
	holder.sor_3_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(4)).setVisibility(View.GONE);
	holder.sor_4_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(5)).setVisibility(View.GONE);
	holder.sor_5_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(6)).setVisibility(View.GONE);
	holder.sor_6_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(7)).setVisibility(View.GONE);
	holder.sor_7_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(8)).setVisibility(View.GONE);
	holder.sor_8_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(9)).setVisibility(View.GONE);
	holder.sor_9_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(10)).setVisibility(View.GONE);
	holder.sor_10_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(11)).setVisibility(View.GONE);
	holder.sor_11_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(12)).setVisibility(View.GONE);
	holder.sor_12_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(13)).setVisibility(View.GONE);
	holder.sor_13_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(14)).setVisibility(View.GONE);
	holder.sor_14_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(15)).setVisibility(View.GONE);
	holder.sor_15_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(16)).setVisibility(View.GONE);
	holder.sor_16_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(17)).setVisibility(View.GONE);
	holder.sor_17_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(18)).setVisibility(View.GONE);
	holder.sor_18_szam.setVisibility(View.GONE);
	((LinearLayout)holder.stat_tabla.getChildAt(19)).setVisibility(View.GONE);
	holder.sor_19_szam.setVisibility(View.GONE);
    ((LinearLayout)holder.stat_tabla.getChildAt(20)).setVisibility(View.GONE);
    holder.sor_20_szam.setVisibility(View.GONE);

	// The search-number strip stays hidden unless the operation is 1.
	holder.szamok_sor.setVisibility(View.GONE);
	
	// Operation 3 shows only the first four number cells. Operation 2, below, shows all 21.
	if(stat_tabla_rekord.get_muvelet()==3){//kinulla
			
			holder.sor_0_szam.setVisibility(View.VISIBLE);
			holder.sor_1_szam.setVisibility(View.VISIBLE);
			holder.sor_2_szam.setVisibility(View.VISIBLE);
			holder.sor_3_szam.setVisibility(View.VISIBLE);		
		
		}

	if(stat_tabla_rekord.get_muvelet()==2){//termeszetes szamok
			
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
        holder.sor_10_szam.setVisibility(View.VISIBLE);
        holder.sor_11_szam.setVisibility(View.VISIBLE);
        holder.sor_12_szam.setVisibility(View.VISIBLE);
        holder.sor_13_szam.setVisibility(View.VISIBLE);
        holder.sor_14_szam.setVisibility(View.VISIBLE);
        holder.sor_15_szam.setVisibility(View.VISIBLE);
        holder.sor_16_szam.setVisibility(View.VISIBLE);
        holder.sor_17_szam.setVisibility(View.VISIBLE);
        holder.sor_18_szam.setVisibility(View.VISIBLE);
        holder.sor_19_szam.setVisibility(View.VISIBLE);
        holder.sor_20_szam.setVisibility(View.VISIBLE);
	}	
	
	 // The search tool is hidden for operations 1, 2, 3, 4 and 8, and visible for any other value,
	 // including 0.
	 if((stat_tabla_rekord.get_muvelet() == 8 ) || (stat_tabla_rekord.get_muvelet() == 4 ) || (stat_tabla_rekord.get_muvelet() == 3 ) || (stat_tabla_rekord.get_muvelet() == 1 ) ||(stat_tabla_rekord.get_muvelet() == 2 )){
					
		holder.tool_keres.setVisibility(View.GONE);
				
	}else{
						
		holder.tool_keres.setVisibility(View.VISIBLE);
					
	}
	
	// Resets the alert and wizard tools to their plain look. The fill loop lights them again only
	// for the selected row.
	holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));		
	int riaszt_icon_id = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
	holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);	
	holder.tool_riaszt.setText(R.string.riaszt);			
					
	int general_icon_id = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
	holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, general_icon_id, 0, 0);	
	holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

	// Rows from index 9 up are shown only for operation 2 and hidden for every other operation.
	// The fill loop then makes each row that has data visible again.
	if(stat_tabla_rekord.get_muvelet() == 2){//csak ha a termeszetes szamokat rajzoljuk fol kell a gyakorisagot megjavitani
						
		show_szamok_gyakorisaga(holder, true);
		}else{
						
		show_szamok_gyakorisaga(holder, false);
		}
		
	if(stat_tabla_rekord.get_muvelet() == 1){//szamok keresese

		// Old chips are removed first because a recycled row would otherwise keep the previous
		// record's numbers.
		holder.keresett_szamok_sor.removeAllViews(); 
		  
		// Rebuilt as a comma list in chip order, so the entries "5", "12" and "33" give "5,12,33".
		// This form must match the strings stored in the activity's alert list.
		keresett_szamok = "";
		for(int i = 0; i < stat_tabla_rekord.get_keresett_szamok_listaja().size() ; i++){			
			    
		 final TextView keszam_view = new TextView(mContext);
		 keszam_view.setText( stat_tabla_rekord.get_keresett_szamok_listaja().get(i)); 
		 if(i == 0){
		 	keresett_szamok = stat_tabla_rekord.get_keresett_szamok_listaja().get(i);
		 }else{
		 keresett_szamok = keresett_szamok + ","+ stat_tabla_rekord.get_keresett_szamok_listaja().get(i);
		 }
		  
		 keszam_view.setBackgroundResource(R.drawable.rounded_textview);
		 keszam_view.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
		 keszam_view.setGravity(Gravity.CENTER);
		 // The chip text size comes from the record.
		 keszam_view.setTextSize(stat_tabla_rekord.get_roundview_textsize());
		 keszam_view.setTextColor(context.getResources().getColor(R.color.Fekete));
		  
		 final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		 llp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);		  
		 keszam_view.setLayoutParams(llp);  
		  
		 holder.keresett_szamok_sor.addView(keszam_view);
		}
				
		holder.szamok_sor.setVisibility(View.VISIBLE);
			
		}

	// Gives every table row its zebra background and resets the search tool, clearing any
	// highlight left by a recycled row.
	clear_szinezest(holder, context); //kitorli a mar meglevo szineket	

	// Row i of the split string fills child i of the table, so the split must not give more
	// entries than the table has child rows, since getChildAt past the end returns null.
	for(int i = 0; i < s.length; i++){
				
	// Each table row has an alert part at child 0, then count, last-seen and percent text views at
	// 1 to 3. The alert part holds the bell at child 0 and a layout at child 1 whose first child
	// is the number text. The casts depend on this layout.
	LinearLayout otos_sor = (LinearLayout)holder.stat_tabla.getChildAt(i);			
				
	TextView darab = (TextView)otos_sor.getChildAt(1);
	TextView utoljara = (TextView)otos_sor.getChildAt(2);
	TextView szazalek = (TextView)otos_sor.getChildAt(3);
	LinearLayout alert_sor = (LinearLayout)otos_sor.getChildAt(0);
	ImageView csengo = (ImageView)alert_sor.getChildAt(0);
	LinearLayout szam_sor = (LinearLayout)alert_sor.getChildAt(1);
	TextView szam = (TextView)szam_sor.getChildAt(0);
				
	final String random_szam = s[i]; 		
	final int sor_szama=i;		
	// Each row looks up its own saved alert, which drives both its bell icon and, for the selected
	// row, the alert tool.
	final int alert_id = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), i, keresett_szamok, stat_tabla_rekord);
		
	// Copied into a final local so the click listeners use this bind's search string even after
	// the field changes.
	final String sor_keresett_szamok = keresett_szamok;
	szam.setText(random_szam);
				
	// Only the row stored as selected on the record gets the highlight and the lit tools. With no
	// selection, -1, none does.
	if(stat_tabla_rekord.get_sor_kijelolve() == sor_szama){
				
	otos_sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
					
	// The search tool lights only under operation 0, for a selected row above 0 and below the
	// limit chosen earlier.
	if((stat_tabla_rekord.get_muvelet() == 0 ) && (stat_tabla_rekord.get_sor_kijelolve() < max_keres_a8_x)&& (stat_tabla_rekord.get_sor_kijelolve() > 0)){
		
	tool_icon_id = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
	holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));					
						
	}

	// The step category lights the wizard tool only for rows 0 to 9.
	if((stat_tabla_rekord.get_kat() == stat_szamok_lepcsofok) && (stat_tabla_rekord.get_sor_kijelolve() < 10)){
	tool_icon_id = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
	holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);	
	holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
	}

	// The repeat, even and odd categories light the wizard tool only for rows 0 to 10.
	if(((stat_tabla_rekord.get_kat() == stat_szamok_ismetlodese) || (stat_tabla_rekord.get_kat() == stat_paros_szamok) || (stat_tabla_rekord.get_kat()==stat_paratlan_szamok))&& (stat_tabla_rekord.get_sor_kijelolve() < 11)){

	tool_icon_id = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
	holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);	
	holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
	}

	// These categories light the wizard tool for any selected row.
	if(((stat_tabla_rekord.get_kat() == stat_10_alatt) || (stat_tabla_rekord.get_kat() == stat_10_es_20_kozott) || (stat_tabla_rekord.get_kat() == stat_20_es_30_kozott) || (stat_tabla_rekord.get_kat() == stat_30_es_40_kozott) || (stat_tabla_rekord.get_kat() == stat_40_es_50_kozott) || (stat_tabla_rekord.get_kat() == stat_50_es_60_kozott) || (stat_tabla_rekord.get_kat() == stat_60_es_70_kozott) || (stat_tabla_rekord.get_kat() == stat_70_es_80_kozott) || (stat_tabla_rekord.get_kat() == stat_80_es_90_kozott) || (stat_tabla_rekord.get_kat() == stat_szamok_keresese) || (stat_tabla_rekord.get_kat() == stat_szamok_gyakorisaga))){

						
	tool_icon_id = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
	holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);	
	holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
	}


	// No saved alert: the alert tool is shown lit with its normal label, so the user can add one.
	if(alert_id == -1){

	holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
	riaszt_icon_id = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
	holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);

	// The record keeps the alert ID of its selected row, or -1, so the rest of the program can
	// read it from the record.
	stat_tabla_rekord.set_alert_ID(-1);
	
	}else{
		
	// A saved alert exists: the tool switches to the red delete label and icon.
	tool_icon_id = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
	holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));	
	holder.tool_riaszt.setText(R.string.torles);

	stat_tabla_rekord.set_alert_ID(alert_id);
						
	}
					
					
	}
				
	// Operation 0 reads the buffers for all drawable numbers and their overall percentages. Any
	// other operation reads the plain buffers. Both sets are indexed by row.
	if(stat_tabla_rekord.get_muvelet() == 0){
					
	darab.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(i)));
					
	// A last-seen value of 0 is shown as a string resource in blue instead of the number.
	if(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)==0){
	utoljara.setText(context.getString(R.string.utolso_huz));
	utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
	}else{
	utoljara.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)));
	utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
	}
					
	szazalek.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_osszes().get(i)) + "%");

	// The threshold is strict, so 96 gets the otos_nev_text colour and 95 gets pastel red.
	if(stat_tabla_rekord.get_szazalek_buff_osszes().get(i) > 95){
	szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
	}else{
	szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
	}

	}else{
				
	// Same layout as above, using the plain count, last-seen and percentage buffers.
	darab.setText(Integer.toString(stat_tabla_rekord.get_darab_buff().get(i)));
				
	if(stat_tabla_rekord.get_utoljara_buff().get(i)==0){
	utoljara.setText(context.getString(R.string.utolso_huz));
	utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
	}else{
	utoljara.setText(Integer.toString(stat_tabla_rekord.get_utoljara_buff().get(i)));
	utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
	}
				
	szazalek.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_sima().get(i)) + "%");
				
	if(stat_tabla_rekord.get_szazalek_buff_sima().get(i) > 95){
	szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
	}else{
	szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
	}
					
				
	}

	// Each row shows a bell only if it has a saved alert. Otherwise a transparent drawable keeps
	// the spacing.
	if(alert_id > -1){
			
	csengo.setBackgroundResource(R.drawable.ic_action_csengo);
						
	}else{
						
	csengo.setBackgroundResource(R.drawable.ic_action_csengo_transparent);
		}
	
	// Final copies for the listeners. The holder and row views stay the same while the view is
	// recycled, so the listeners act on whatever the row shows when clicked.
	final ViewHolder tvholder = holder;
	final int max_keres_a8_xx = max_keres_a8_x;

	final Context contextt = context;
	
	// A short click toggles selection on this row and updates the tools locally. It does not
	// notify the list.
	otos_sor.setOnClickListener(new View.OnClickListener() {
							
	@Override
	public void onClick(View v) {

	int tool_icon_id = 0;
	
	// Clears every row's highlight first, so at most one row stays highlighted.
	clear_szinezest(tvholder, contextt); //kitorli a mar meglevo szineket
	
	// Tapping the selected row again deselects it (-1) and returns the search, wizard and alert
	// tools to their plain look.
	if(stat_tabla_rekord.get_sor_kijelolve() == sor_szama){

	stat_tabla_rekord.set_sor_kijelolve(-1);
								
	tool_icon_id = contextt.getResources().getIdentifier("keres_selected", "drawable", contextt.getPackageName());
	tvholder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0, 0);
	tvholder.tool_keres.setTextColor(contextt.getResources().getColor(R.color.putto_menu_szoveg));
								
	tool_icon_id = contextt.getResources().getIdentifier("general_selected", "drawable", contextt.getPackageName());
	tvholder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	tvholder.tool_varazslo.setTextColor(contextt.getResources().getColor(R.color.putto_menu_szoveg));
								
	tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.putto_menu_szoveg));
	int riaszt_icon_id = contextt.getResources().getIdentifier("riaszt_selected", "drawable", contextt.getPackageName());
	tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);	
	tvholder.tool_riaszt.setText(R.string.riaszt);
	
	stat_tabla_rekord.set_alert_ID(-1);
							
	}else{
	// Selecting a new row looks up its alert afresh, using the search string snapshotted at bind
	// time.
	int alert_id = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, sor_keresett_szamok, stat_tabla_rekord);
							
	otos_sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
								

	// The wizard tool is lit for any selection here, then switched back below for the step,
	// repeat, even and odd categories when the row is too high.
	tool_icon_id = contextt.getResources().getIdentifier("general_light", "drawable", contextt.getPackageName());
	tvholder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	tvholder.tool_varazslo.setTextColor(contextt.getResources().getColor(R.color.timestamp));
								
	// Stored before the checks below, because they read the selection back from the record.
	stat_tabla_rekord.set_sor_kijelolve(sor_szama);
								
								
	if((stat_tabla_rekord.get_muvelet() == 0 ) && (stat_tabla_rekord.get_sor_kijelolve() < max_keres_a8_xx)&& (stat_tabla_rekord.get_sor_kijelolve() > 0)){

	tool_icon_id = contextt.getResources().getIdentifier("keres_light", "drawable", contextt.getPackageName());
	tvholder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	tvholder.tool_keres.setTextColor(contextt.getResources().getColor(R.color.timestamp));

								
	}
	// Mirrors the bind-time limit: the step category turns the wizard tool off for rows 10 and up.
	if((stat_tabla_rekord.get_kat() == stat_szamok_lepcsofok) && (stat_tabla_rekord.get_sor_kijelolve() >= 10)){
	tool_icon_id = contextt.getResources().getIdentifier("general_selected", "drawable", contextt.getPackageName());
	tvholder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);	
	tvholder.tool_varazslo.setTextColor(contextt.getResources().getColor(R.color.putto_menu_szoveg));
								
	}
							
	// The repeat, even and odd categories turn the wizard tool off for rows 11 and up.
	if(((stat_tabla_rekord.get_kat() == stat_szamok_ismetlodese) || (stat_tabla_rekord.get_kat() == stat_paros_szamok) || (stat_tabla_rekord.get_kat()==stat_paratlan_szamok))&& (stat_tabla_rekord.get_sor_kijelolve() >= 11)){
	tool_icon_id = contextt.getResources().getIdentifier("general_selected", "drawable", contextt.getPackageName());
	tvholder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);	
	tvholder.tool_varazslo.setTextColor(contextt.getResources().getColor(R.color.putto_menu_szoveg));

								
	}
							
	// Same alert tool states as at bind time: red delete when an alert exists, lit add when none.
	if(alert_id > -1){
								
	tool_icon_id = contextt.getResources().getIdentifier("ic_action_sub_alert", "drawable", contextt.getPackageName());
	tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
	tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.pastel_piros));	
	tvholder.tool_riaszt.setText(R.string.torles);
	stat_tabla_rekord.set_alert_ID(alert_id);
							
	}else{
								
	stat_tabla_rekord.set_alert_ID(-1);
	tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.timestamp));
	int riaszt_icon_id = contextt.getResources().getIdentifier("riaszt_light", "drawable", contextt.getPackageName());
	tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);
	tvholder.tool_riaszt.setText(R.string.riaszt);
	}														
			
	}
	}
				
	});
				
				
				
	//click esemeny egy bizonyos kategoriaban
	otos_sor.setOnLongClickListener(new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v){

			// A long click always leaves this row selected, whether or not it was selected before;
			// both branches do the same steps. Unlike a short click, it never deselects and never
			// touches the wizard tool.
			clear_szinezest(tvholder, contextt); //kitorli a mar meglevo szineket

			if(stat_tabla_rekord.get_sor_kijelolve() == sor_szama){
				int alert_id = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, sor_keresett_szamok, stat_tabla_rekord);
				int tool_icon_id = 0;
				otos_sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
				stat_tabla_rekord.set_sor_kijelolve(sor_szama);

				if((stat_tabla_rekord.get_muvelet() == 0 ) && (stat_tabla_rekord.get_sor_kijelolve() < max_keres_a8_xx)&& (stat_tabla_rekord.get_sor_kijelolve() > 0)){

					tool_icon_id = contextt.getResources().getIdentifier("keres_light", "drawable", contextt.getPackageName());
					tvholder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
					tvholder.tool_keres.setTextColor(contextt.getResources().getColor(R.color.timestamp));


				}

				if(alert_id > -1){

					tool_icon_id = contextt.getResources().getIdentifier("ic_action_sub_alert", "drawable", contextt.getPackageName());
					tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
					tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.pastel_piros));
					tvholder.tool_riaszt.setText(R.string.torles);
					stat_tabla_rekord.set_alert_ID(alert_id);

				}else{

					stat_tabla_rekord.set_alert_ID(-1);
					tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.timestamp));
					int riaszt_icon_id = contextt.getResources().getIdentifier("riaszt_light", "drawable", contextt.getPackageName());
					tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);
					tvholder.tool_riaszt.setText(R.string.riaszt);
				}


			}else{
				int alert_id = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, sor_keresett_szamok, stat_tabla_rekord);
				int tool_icon_id = 0;
				otos_sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
				stat_tabla_rekord.set_sor_kijelolve(sor_szama);

				if((stat_tabla_rekord.get_muvelet() == 0 ) && (stat_tabla_rekord.get_sor_kijelolve() < max_keres_a8_xx)&& (stat_tabla_rekord.get_sor_kijelolve() > 0)){

					tool_icon_id = contextt.getResources().getIdentifier("keres_light", "drawable", contextt.getPackageName());
					tvholder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
					tvholder.tool_keres.setTextColor(contextt.getResources().getColor(R.color.timestamp));
				}
				if(alert_id > -1){

					tool_icon_id = contextt.getResources().getIdentifier("ic_action_sub_alert", "drawable", contextt.getPackageName());
					tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0,0);
					tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.pastel_piros));
					tvholder.tool_riaszt.setText(R.string.torles);
					stat_tabla_rekord.set_alert_ID(alert_id);

				}else{

					stat_tabla_rekord.set_alert_ID(-1);
					tvholder.tool_riaszt.setTextColor(contextt.getResources().getColor(R.color.timestamp));
					int riaszt_icon_id = contextt.getResources().getIdentifier("riaszt_light", "drawable", contextt.getPackageName());
					tvholder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, riaszt_icon_id, 0, 0);
					tvholder.tool_riaszt.setText(R.string.riaszt);
				}

			}
			// The static position is written before the click is forwarded, so the activity's
			// item-click handler can read it. The alert tool view is passed as the clicked view.
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
				((ListView)parent).performItemClick(tvholder.tool_riaszt, position, 0);
			// Returning true consumes the long click, so the short-click toggle does not also run.
			return true;
		}
	});					

	// Makes the row visible even if it was hidden above or by show_szamok_gyakorisaga.
	otos_sor.setVisibility(View.VISIBLE);
				
	}
	
	// The holder handed to the toolbar and header listeners, which read its position at click
	// time.
	final ViewHolder tvholder = holder;
	
	holder.tool_varazslo.setOnClickListener(new View.OnClickListener() {
  		
		@Override
		public void onClick(View v) {
			// Each tool forwards its tap the same way: store the row position in the activity's
			// static field, then call performItemClick with the tool's own view.
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
				((ListView)parent).performItemClick(tvholder.tool_varazslo, position, 0);			
		}		
	});

	// The header's draw-count text and its icon both forward taps, each passing its own view.
	holder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
			((ListView)parent).performItemClick(tvholder.stat_tabla_huzasok_szama, position, 0);
		}
	});

	holder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
			((ListView)parent).performItemClick(tvholder.stat_tabla_huzasok_ikon, position, 0);
		}
	});

	// The search-edit icon forwards its tap like the tools.
	holder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
			((ListView)parent).performItemClick(tvholder.edit_keresest_ikon, position, 0);
		}
	});
			
	holder.tool_riaszt.setOnClickListener(new View.OnClickListener() {
  		
		@Override
		public void onClick(View v) {
			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
				((ListView)parent).performItemClick(tvholder.tool_riaszt, position, 0);			
		}
	});

	holder.tool_frissit.setOnClickListener(new View.OnClickListener() {
  		
		@Override
		public void onClick(View v) {

			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
				((ListView)parent).performItemClick(tvholder.tool_frissit, position, 0);			
		}
	});

	// The search tool forwards only under operation 0, the only case where it is visible.
	holder.tool_keres.setOnClickListener(new View.OnClickListener() {
  		
		@Override
		public void onClick(View v) {
			
			if(stat_tabla_rekord.get_muvelet() == 0){				
		
				stat_tabla_rekord.get_sor_kijelolve();
				aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
					((ListView)parent).performItemClick(tvholder.tool_keres, position, 0);
			
			}			
		}
	});

	holder.tool_help.setOnClickListener(new View.OnClickListener() {
  		
		@Override
		public void onClick(View v) {

			aktivity_multi_statisztika.click_data_from_stat_adapter_position = tvholder.position;
				((ListView)parent).performItemClick(tvholder.tool_help, position, 0);			
		}
	});


		
	}
	
	// An ad row returns here without its toolbar listeners being reassigned.
	return cell_view;
	
    }


	
	/**
	 * Returns the ID of the first saved alert matching this category, row and draw count, and for
	 * the search category also the search string. Returns -1 when none matches.
	 */
	public int Csek_Sor_Riasztast(int kategoria, int sor_szama, String keresett_szamok, class_stat_tabla_putto stat_tabla_rekord){
		
		int szamlalo = 0;
		// The activity's alert lists are parallel: the same index in each describes one saved
		// alert, so all must have at least as many entries as the category list.
		while(szamlalo < aktivity_multi_statisztika.alert_kat_buff.size()){
			
			if(aktivity_multi_statisztika.alert_kat_buff.get(szamlalo)==kategoria){
				
				int xx = aktivity_multi_statisztika.alert_kat_sor_buff.get(szamlalo);

			
				// A saved row of 5 in the frequency category is compared as row 4.
				if(kategoria == stat_szamok_gyakorisaga){
					
					xx--; //mert a gyakorisaga kategoria eltolt
					
				}
					
				if(xx == sor_szama){					
									
					// The saved alert must also refer to the same number of draws as the record.
					if(stat_tabla_rekord.get_huzasok_szama() == aktivity_multi_statisztika.alert_huzasok_szama_buff.get(szamlalo)){

							// For the search category a row match is not enough: the saved search
							// string must equal the current one, "5,12,33" against "5,12,33".
							if(kategoria==stat_szamok_keresese){
								
								if(aktivity_multi_statisztika.alert_keresett_szamok_buff.get(szamlalo).equals(keresett_szamok)){
									
									return aktivity_multi_statisztika.alert_ID_buff.get(szamlalo);	
									
								}
								
							}else{
								
								return aktivity_multi_statisztika.alert_ID_buff.get(szamlalo);
								
							}
							
						
					}
					
				}
				
			}
			
			szamlalo ++;	
			
		}	
		return -1;
	}
	
	/**
	 * With false, hides every table row from index 9 to the end. With true, shows rows 9 to 79 and
	 * leaves any row from 80 up as it was.
	 */
	public void show_szamok_gyakorisaga(ViewHolder holder, boolean yes_or_no){
		
		int szamlalo = 9;
		while( szamlalo < holder.stat_tabla.getChildCount()){
		
			LinearLayout otos_sor = (LinearLayout)holder.stat_tabla.getChildAt(szamlalo);
		
			if(yes_or_no == false){
			
				otos_sor.setVisibility(View.GONE);
			
			}else{
			
				if(szamlalo < 80){
				
					otos_sor.setVisibility(View.VISIBLE);
				
				}			
			
			}
				
			szamlalo ++;		
		}
	}
	
	
	
	/**
	 * Gives table rows alternating backgrounds, white for even indexes and gray for odd ones, so
	 * row 0 is white, row 1 gray, row 2 white. Callers use it to wipe the selection highlight
	 * before drawing a new one.
	 */
	public void clear_szinezest(ViewHolder holder, Context context){
		
		//kitorli a mar meglevo szineket
		int szamlalo = 0;
		boolean szin = false;
		while(szamlalo < holder.stat_tabla.getChildCount()){
										
			LinearLayout otos_sor = (LinearLayout)holder.stat_tabla.getChildAt(szamlalo);
			if(szin == false){
				
					otos_sor.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
					
												
			}else{
					otos_sor.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);									
					
			}
			
			szin = !szin;  
			szamlalo ++;
			
		}
		
		// Also returns the search tool to its plain look, since a highlight lit it.
		int tool_icon_id = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
		holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, tool_icon_id, 0, 0);
		holder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
		
	}
	
	/**
	 * Decodes an image file scaled down by an integer sample factor worked out from the target
	 * size. A target of 0 on either side skips that side.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String pathName,int reqW, int reqH) {

	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
	    BitmapFactory.decodeFile(pathName, options);

	    // Calculate inSampleSize
	    int inSampleSize = 1;
	    
	    int height = options.outHeight;
	    int width = options.outWidth;
	    // RGB_565 uses two bytes per pixel, with no alpha channel.
	    options.inPreferredConfig= Bitmap.Config.RGB_565;   

	    // The height factor is set first, then replaced by the width factor when the width would
	    // still be too large. A 400 by 300 file with targets 48 and 48 gives round(300/48)=6, then
	    // 400/6=66 is over 48, so round(400/48)=8 is used.
	    if (reqH > 0 && height > reqH) {
	        inSampleSize = Math.round((float)height / (float)reqH);
	    }

	    int expectedWidth = width / inSampleSize;

	    if (reqW > 0 && expectedWidth > reqW) {
	        inSampleSize = Math.round((float)width / (float)reqW);
	    }

	    options.inSampleSize = inSampleSize;

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    // The second pass decodes pixels with the chosen factor. The decoder rounds the factor
	    // down to a power of two.
	    return BitmapFactory.decodeFile(pathName, options);
	}
	
	/**
	 * Replaces each listed six-character U+00XX token with its string resource, so text with these
	 * tokens shows the matching characters. A token not listed stays as literal text.
	 */
	public String get_unicode_string(String s){
				
		s = s.replace("U+00C1", mContext.getString(R.string.unicode_nagy_A));
		s = s.replace("U+00C9", mContext.getString(R.string.unicode_nagy_E));
		s = s.replace("U+00D3", mContext.getString(R.string.unicode_nagy_O));
		s = s.replace("U+00DA", mContext.getString(R.string.unicode_nagy_U));
		s = s.replace("U+00DC", mContext.getString(R.string.unicode_nagy_Ut));
		s = s.replace("U+00DB", mContext.getString(R.string.unicode_nagy_Uh));
		s = s.replace("U+00CD", mContext.getString(R.string.unicode_nagy_I));
		s = s.replace("U+00D6", mContext.getString(R.string.unicode_nagy_Oh));
		s = s.replace("U+00D4", mContext.getString(R.string.unicode_nagy_Ot));
		
		s = s.replace("U+00E1", mContext.getString(R.string.unicode_kis_A));
		s = s.replace("U+00E9", mContext.getString(R.string.unicode_kis_E));
		s = s.replace("U+00F3", mContext.getString(R.string.unicode_kis_O));
		s = s.replace("U+00FA", mContext.getString(R.string.unicode_kis_U));
		s = s.replace("U+00FC", mContext.getString(R.string.unicode_kis_Ut));
		s = s.replace("U+00FB", mContext.getString(R.string.unicode_kis_Uh));
		s = s.replace("U+00ED", mContext.getString(R.string.unicode_kis_I));
		s = s.replace("U+00F6", mContext.getString(R.string.unicode_kis_Oh));
		s = s.replace("U+00F4", mContext.getString(R.string.unicode_kis_Ot));
		
		return s;		     
	}
	
	/**
	 * Strips the leading zero from "00" to "09", so "07" gives "7". Any other input, such as "10"
	 * or "7", is returned unchanged.
	 */
	public String get_single_format_number(String szam){
		boolean volt_e=false;
		String valasz ="";
		
		if(szam.equals("00")){

			valasz = szam.replace("00", "0");
			volt_e=true;
		}
		
		if(szam.equals("01")){

			valasz = szam.replace("01", "1");
			volt_e=true;
		}
		if(szam.equals("02")){

			valasz = szam.replace("02", "2");
			volt_e=true;
		}
		if(szam.equals("03")){

			valasz = szam.replace("03", "3");
			volt_e=true;
		}
		if(szam.equals("04")){

			valasz = szam.replace("04", "4");
			volt_e=true;
		}
		if(szam.equals("05")){

			valasz = szam.replace("05", "5");
			volt_e=true;
		}
		
		if(szam.equals("06")){

			valasz = szam.replace("06", "6");
			volt_e=true;
		}
		if(szam.equals("07")){

			valasz = szam.replace("07", "7");
			volt_e=true;
		}
		if(szam.equals("08")){

			valasz = szam.replace("08", "8");
			volt_e=true;
		}
		if(szam.equals("09")){

			valasz = szam.replace("09", "9");
			volt_e=true;
		}
						
		// volt_e marks that one of the ten patterns matched.
		if(volt_e==true){
			
			szam=valasz;
			
			
		}
		
			
		return szam;
	}
	
    /**
     * Pads "1" to "9" with a leading zero, so "7" gives "09"-style "07".
     */
    public String get_double_format_number(String szam){
    	
    	String valasz ="";
    	if(szam.equals("1")){

			valasz = szam.replace("1", "01");
		}
		if(szam.equals("2")){

			valasz = szam.replace("2", "02");
		}
		if(szam.equals("3")){

			valasz = szam.replace("3", "03");
		}
		if(szam.equals("4")){

			valasz = szam.replace("4", "04");
		}
		if(szam.equals("5")){

			valasz = szam.replace("5", "05");
		}
		
		if(szam.equals("6")){

			valasz = szam.replace("6", "06");
		}
		if(szam.equals("7")){

			valasz = szam.replace("7", "07");
		}
		if(szam.equals("8")){

			valasz = szam.replace("8", "08");
		}
		if(szam.equals("9")){

			valasz = szam.replace("9", "09");
		}
	        
		// only single digits 1-9 are converted, anything else yields ""
		return valasz;
		
	}	
	
}
