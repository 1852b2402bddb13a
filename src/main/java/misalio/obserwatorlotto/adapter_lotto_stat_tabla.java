/*
 * Binds a list of statistic-table records to the rows of a ListView. Each row is either an
 * app-install card (the appinstall_ views) or a table whose lines come from a pipe-separated
 * string, shown with count, last-draw and percent columns and an optional toolbar. getView
 * inflates the layout once per recycled view and caches its children in a ViewHolder. On each bind
 * it hides everything, then re-shows only what the record's operation code and category need. The
 * selected line and the alert ID are written back into the record, and alerts are looked up in
 * parallel lists held statically by aktivity_lotto_statisztika. Toolbar taps and long presses on a
 * line store the row position in that activity's static field, then fire the ListView's item
 * click.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class adapter_lotto_stat_tabla extends BaseAdapter {
	private static final String PROJECT_NAME="obserwatorlotto";
	/**
	 * Category codes compared with get_kat(). 25 and 26 lower the search-tool line limit from 5 to
	 * 4. 33 shifts stored alert rows by one. 31 makes an alert match also require an equal
	 * searched-number string.
	 */
	private static final int
	stat_paratlan_szamok_skandinav = 	26,
	stat_szamok_keresese_skandinav =	31,
	stat_szamok_gyakorisaga_skandinav = 33,
	stat_paros_szamok_skandinav=		25;
	private final Context mContext;
	private ArrayList<class_stat_tabla_putto> stat_tabla;
	/**
	 * Of these fields, only keresett_szamok is used in this class. getView rebuilds it as a
	 * comma-joined string for operation 1 records and passes it to Csek_Sor_Riasztast. As a field
	 * it outlives each call, so records with other operations pass on whatever value it last held.
	 */
	String megjatszott_szamsor="",
			kihuzott_szamsor="",
			keresett_szamok="";
	int talalat=0;
	String[] szam_halmaz,kihuzott_szam_halmaz;
    /**
     * Preferences file and key read on every table bind. The integer stored under the key decides
     * the last-draw threshold; -1 is used when the key is absent.
     */
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    private static final String PREF_NEW_LOTTO_UPDAT_DONE = "new_lotto_update_done";
	/**
	 * Threshold compared with each line's last-draw value. getView sets it for every table record
	 * before the line loop reads it, so no value carries over from another row.
	 */
	private int
	show_utoljara_hatar=0;
	/**
	 * Keeps the caller's list reference as given, so later changes to that list appear after
	 * notifyDataSetChanged. The list must not be null, since getCount calls size on it.
	 */
	public adapter_lotto_stat_tabla(Context context, ArrayList<class_stat_tabla_putto> tabla) {
		mContext = context;
		this.stat_tabla = tabla;        
	}
	@Override
	public int getCount() {
		return stat_tabla.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself boxed as an Integer, not the record stored at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;    		
        class_stat_tabla_putto stat_hetes_rekord = stat_tabla.get(position);
    	final Context context=parent.getContext();
		// First use of this view slot: the layout is inflated and every child is looked up once.
		// The holder is then kept in the view's tag so later binds skip all findViewById calls.
		if (convertView == null) {
    		
			holder=new ViewHolder();
    		  // Inflated with the parent for layout params but not attached, because the ListView
    		  // adds the row itself.
    		  convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_skandinav_stat_tabla, parent, false); 
    		  
		            
	            holder.sor_0_szam = (TextView) convertView.findViewById(R.id.sor_0_szam);
	            holder.sor_1_szam = (TextView) convertView.findViewById(R.id.sor_1_szam);	     
	            holder.sor_2_szam = (TextView) convertView.findViewById(R.id.sor_2_szam);	              
	            holder.sor_3_szam = (TextView) convertView.findViewById(R.id.sor_3_szam);
	            holder.sor_4_szam = (TextView) convertView.findViewById(R.id.sor_4_szam);	     
	            holder.sor_5_szam = (TextView) convertView.findViewById(R.id.sor_5_szam);	              
	            holder.sor_6_szam = (TextView) convertView.findViewById(R.id.sor_6_szam);
	            holder.sor_7_szam = (TextView) convertView.findViewById(R.id.sor_7_szam);	     
	            holder.sor_8_szam = (TextView) convertView.findViewById(R.id.sor_8_szam);	              
	            holder.sor_9_szam = (TextView) convertView.findViewById(R.id.sor_9_szam);
	            holder.sor_10_szam = (TextView) convertView.findViewById(R.id.sor_10_szam);	     
	            holder.sor_11_szam = (TextView) convertView.findViewById(R.id.sor_11_szam);	              
	            holder.sor_12_szam = (TextView) convertView.findViewById(R.id.sor_12_szam);
	            holder.sor_13_szam = (TextView) convertView.findViewById(R.id.sor_13_szam);	     
	            holder.sor_14_szam = (TextView) convertView.findViewById(R.id.sor_14_szam);	 
	            holder.sor_15_szam = (TextView) convertView.findViewById(R.id.sor_15_szam);	              
	           
	            holder.szamok_sor = (LinearLayout) convertView.findViewById(R.id.szamok_sor);	     
	            holder.keresett_szamok_sor = (LinearLayout) convertView.findViewById(R.id.keresett_szamok_sor);	              
	            holder.edit_keresest_ikon = (TextView) convertView.findViewById(R.id.edit_keresest_ikon);	     
	            
	            holder.stat_tabla = (LinearLayout) convertView.findViewById(R.id.stat_tabla);	
	            holder.stat_tabla_fejlec_txt = (TextView) convertView.findViewById(R.id.stat_tabla_fejlec_txt);	
	            holder.stat_tabla_time = (TextView) convertView.findViewById(R.id.stat_tabla_time);	
	            holder.stat_tabla_huzasok_szama = (TextView) convertView.findViewById(R.id.stat_tabla_huzasok_szama);	
	            
	            
	            holder.tool_varazslo = (TextView) convertView.findViewById(R.id.tool_varazslo);	
	            holder.tool_keres = (TextView) convertView.findViewById(R.id.tool_keres);	
	            holder.tool_riaszt = (TextView) convertView.findViewById(R.id.tool_riaszt);	
	            holder.tool_frissit = (TextView) convertView.findViewById(R.id.tool_frissit);	
	            holder.tool_help = (TextView) convertView.findViewById(R.id.tool_help);	

		          
	            holder.appinstall_app_icon = (ImageView) convertView.findViewById(R.id.appinstall_app_icon);	
	            holder.appinstall_headline = (TextView) convertView.findViewById(R.id.appinstall_headline);	
	            holder.appinstall_stars = (RatingBar) convertView.findViewById(R.id.appinstall_stars);	
	            holder.appinstall_body = (TextView) convertView.findViewById(R.id.appinstall_body);	
	            holder.appinstall_image = (ImageView) convertView.findViewById(R.id.appinstall_image);	
	            holder.appinstall_price = (TextView) convertView.findViewById(R.id.appinstall_price);	
	            holder.appinstall_store = (TextView) convertView.findViewById(R.id.appinstall_store);	
	            holder.app_hirdetes = (LinearLayout) convertView.findViewById(R.id.app_hirdetes);		         
	            holder.appinstall_call_to_action = (Button) convertView.findViewById(R.id.appinstall_call_to_action); 	            
	            holder.sor_tools = (LinearLayout) convertView.findViewById(R.id.sor_tools);		        
	            holder.stat_main = (LinearLayout) convertView.findViewById(R.id.stat_main);	                 
	            holder.stat_tabla_huzasok_ikon = (ImageView) convertView.findViewById(R.id.stat_tabla_huzasok_ikon);
	            holder.stat_tabla_statisztika = (TextView) convertView.findViewById(R.id.stat_tabla_statisztika);
	            
	            
	            
			// Store the holder with the view.
			holder.position = position;
	            
			
			
			
			
			
    		 convertView.setTag(holder);
    	} else {
			holder=(ViewHolder) convertView.getTag();
    	}		
    	// Set again on every bind, because a reused holder still carries the position it was last
    	// bound to, and the listeners copy this value into the activity's static field.
    	holder.position = position;

		
        holder.stat_tabla_fejlec_txt.setText(stat_hetes_rekord.get_tabla_fejlec_szoveg());
        holder.stat_tabla_time.setText(stat_hetes_rekord.get_tabla_fejlec_time());
        	        	        	      
	        // Card records reuse the record's fields for other purposes. The line string becomes
	        // the headline, the header time the body and the header text the price, each passed
	        // through get_unicode_string.
	        if (stat_hetes_rekord.get_hirdetes_beszurasa()) {    	
		    
				holder.appinstall_headline.setText(get_unicode_string(stat_hetes_rekord.get_sor_szoveg_lista()));
				holder.appinstall_body.setText(get_unicode_string(stat_hetes_rekord.get_tabla_fejlec_time().toString()));
				holder.appinstall_price.setText(get_unicode_string(stat_hetes_rekord.get_tabla_fejlec_szoveg()));
				// The rating is fixed at 4.0 for every card. The bar's progress drawable is tinted
				// with a fixed color using SRC_ATOP, so only pixels already drawn take the color.
				holder.appinstall_stars.setRating(Float.parseFloat("4.0"));
				holder.appinstall_stars.getProgressDrawable().setColorFilter(Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);
				
				// Both images are optional files in the Data folder under the project directory on
				// external storage. When a file is missing, its ImageView is hidden rather than
				// left showing a bitmap from a recycled row. The icon is downsampled toward 48x48,
				// while the large image is decoded at full size.
				File app_ico_fajl = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/ico.png");
				File app_dat_fajl = new File(Environment.getExternalStorageDirectory()+"/"+PROJECT_NAME+"/Data/app.dat");
				if (app_ico_fajl.exists()) {
			    Bitmap myBitmap = decodeSampledBitmapFromFile(app_ico_fajl.getAbsolutePath(),48,48);
			    holder.appinstall_app_icon.setImageBitmap(myBitmap);	
			    holder.appinstall_app_icon.setVisibility(View.VISIBLE);
				} else {
					holder.appinstall_app_icon.setVisibility(View.GONE);	
				}	
				if (app_dat_fajl.exists()) {
			    Bitmap myBitmap = BitmapFactory.decodeFile(app_dat_fajl.getAbsolutePath());
			    holder.appinstall_image.setImageBitmap(myBitmap);	
			    holder.appinstall_image.setVisibility(View.VISIBLE);
				}	else {
					holder.appinstall_image.setVisibility(View.GONE);					
				} 		  
		        
								
							
				// The record's date field is treated as a URI here. ACTION_VIEW lets the system
				// pick an app for it, and startActivity throws ActivityNotFoundException if none
				// can handle it.
				holder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {							
						String datum= stat_hetes_rekord.get_datum();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						
						intent.setData(Uri.parse(datum));
						mContext.startActivity(intent);
					}
				});	
				
				// The stats blocks must be hidden here because the same recycled view may have
				// shown a table before; the table branch hides the card block in turn.
				holder.stat_main.setVisibility(View.GONE);	
				holder.stat_tabla.setVisibility(View.GONE);
				holder.sor_tools.setVisibility(View.GONE);
				holder.app_hirdetes.setVisibility(View.VISIBLE);
	        } else {
				
	
				holder.app_hirdetes.setVisibility(View.GONE);	
	
	
				holder.stat_main.setVisibility(View.VISIBLE);
				holder.stat_tabla.setVisibility(View.VISIBLE);
				
			if (stat_hetes_rekord.get_show_eszkoztar()) {		
				holder.sor_tools.setVisibility(View.VISIBLE);
			} else {
				holder.sor_tools.setVisibility(View.GONE);	
			}	
				int resID;
				final int tabla_meret_korlat= (stat_hetes_rekord.get_kat() == stat_paros_szamok_skandinav || stat_hetes_rekord.get_kat() == stat_paratlan_szamok_skandinav) ? 4 : 5;
				// An empty date selects the draw-count view: the count text, the statistics
				// caption and the time icon. Otherwise the date text and the date icon are used
				// instead. Drawables are found by name at run time, and getIdentifier returns 0
				// when no drawable has that name.
				if (stat_hetes_rekord.get_datum().equals("")) {
		            holder.stat_tabla_huzasok_szama.setText(Integer.toString(stat_hetes_rekord.get_huzasok_szama())+" "+context.getString(R.string.sorsolasbol));
					holder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso)+" "+Integer.toString(stat_hetes_rekord.get_huzasok_szama())+" "+context.getString(R.string.sorsolas_statisztikaja));
					resID = context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName()); 
					
				} else {
		            holder.stat_tabla_huzasok_szama.setText(stat_hetes_rekord.get_datum());
					resID = context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName()); 
				}
				holder.stat_tabla_huzasok_ikon.setImageResource(resID);	
	
	
		    	// Each pipe-separated value becomes one table line, in order, so "4|17|23" gives
		    	// three lines. split drops trailing empty values, and an empty string still yields
		    	// one empty line.
		    	String[] szamok;
					szamok=(stat_hetes_rekord.get_sor_szoveg_lista().split("\\|"));
				
		    	((LinearLayout)holder.stat_tabla.getChildAt(0)).setVisibility(View.GONE);
	        	// Every table line and all sixteen sor_N_szam views start hidden, along with the
	        	// searched-number row. Later steps re-show only what this record uses, so nothing
	        	// from a record bound earlier stays visible.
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
	    	holder.szamok_sor.setVisibility(View.GONE);
	    	      
							// Operation 3 shows the first four sor_N_szam views and operation 2
							// shows all sixteen; any other operation leaves them hidden.
							if (stat_hetes_rekord.get_muvelet() == 3) {
								holder.sor_0_szam.setVisibility(View.VISIBLE);
					        	holder.sor_1_szam.setVisibility(View.VISIBLE);
					        	holder.sor_2_szam.setVisibility(View.VISIBLE);
					        	holder.sor_3_szam.setVisibility(View.VISIBLE);		        	
					}	
							if (stat_hetes_rekord.get_muvelet() == 2) {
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
				} 	
				// The search tool is hidden for operations 1, 2, 3, 4 and 8 and shown for any
				// other value, such as 0. Its click handler further forwards taps only for
				// operation 0.
				if (stat_hetes_rekord.get_muvelet() == 8 || stat_hetes_rekord.get_muvelet() == 4 || stat_hetes_rekord.get_muvelet() == 3 || stat_hetes_rekord.get_muvelet() == 1 || stat_hetes_rekord.get_muvelet() == 2) {
					holder.tool_keres.setVisibility(View.GONE);
				} else {
					holder.tool_keres.setVisibility(View.VISIBLE);
				}
                // Worked threshold: with a stored value of 0 and operation 0, the threshold is 1,
                // so a last-draw value of 0 or 1 shows the label. With operation 1, 2 or 4, or any
                // stored value other than 0, the threshold is 0, and only values of 0 or below get
                // the label.
                SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                int  new_lotto_result_update_done = settings.getInt(PREF_NEW_LOTTO_UPDAT_DONE, -1);  
                  
				if (new_lotto_result_update_done==0) { 
					show_utoljara_hatar = 1;
					if (stat_hetes_rekord.get_muvelet()==2 || stat_hetes_rekord.get_muvelet()==4 || stat_hetes_rekord.get_muvelet() ==1) {	
						show_utoljara_hatar = 0;
					} 
				} else {
					show_utoljara_hatar = 0;
				}	
				
			// The riaszt and varazslo tools are returned to their default look before the loop.
			// The loop relights them only when this record has a selected line, so a recycled view
			// never keeps another record's highlight.
			holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	        
            resID = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName()); 
			holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);	
			holder.tool_riaszt.setText(R.string.riaszt);
			resID = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
			holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
			holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	        
		
				if (stat_hetes_rekord.get_muvelet() == 2) {
					show_szamok_gyakorisaga(holder, true);
				} else {	
					show_szamok_gyakorisaga(holder, false);
				}	        
			  
				// Operation 1 rebuilds the chips of searched numbers from scratch, removing old
				// children first so a rebind does not duplicate them. The same numbers are joined
				// with commas, so "3" and "17" give "3,17"; that string must equal the stored one
				// for a category 31 alert to match.
				if (stat_hetes_rekord.get_muvelet()== 1) {
					holder.keresett_szamok_sor.removeAllViews();
					keresett_szamok = "";
					
					for (int g=0; g<stat_hetes_rekord.get_keresett_szamok_listaja().size();g++) {			
						LinearLayout.LayoutParams rcontainerLayoutParams;
						final TextView rcontainer_sub_VIEW = new TextView(mContext);		     		
						rcontainer_sub_VIEW.setText(stat_hetes_rekord.get_keresett_szamok_listaja().get(g));		     		
						
						if (g==0) {
							keresett_szamok =stat_hetes_rekord.get_keresett_szamok_listaja().get(g);		
						} else {
							keresett_szamok =keresett_szamok+","+stat_hetes_rekord.get_keresett_szamok_listaja().get(g);		
						}
						rcontainer_sub_VIEW.setBackgroundResource(R.drawable.rounded_textview);	     		
			     		rcontainer_sub_VIEW.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
						rcontainer_sub_VIEW.setGravity(Gravity.CENTER);
						rcontainer_sub_VIEW.setTextSize(stat_hetes_rekord.get_roundview_textsize());	
						rcontainer_sub_VIEW.setTextColor(context.getResources().getColor(R.color.Fekete));	        
			    		// Each chip wraps its content, and the 3dp right margin separates it from
			    		// the next chip in the row.
			    		rcontainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    		rcontainerLayoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp); 
			    		rcontainer_sub_VIEW.setLayoutParams(rcontainerLayoutParams);
			    				        	
				        	holder.keresett_szamok_sor.addView(rcontainer_sub_VIEW);
					}
															
					// The searched-number row is shown only for operation 1; for every other
					// record it stays hidden from the reset above.
					holder.szamok_sor.setVisibility(View.VISIBLE);	     	        	
				} 
	            
	           	// Backgrounds are reset to alternating stripes before the loop, so the selected
	           	// line's highlight, applied inside the loop, overrides its stripe.
	           	clear_szinezest(holder, context);
	            // Needs stat_tabla to have at least as many children as there are values, since
	            // getChildAt returns null past the end. The record's count, last-draw and percent
	            // lists must also have an entry for each index.
	            for(int sor_szam=0;sor_szam<szamok.length;sor_szam++)
	            {    	                   
		    		// Each line's layout is addressed by child index. Child 0 holds the alert icon
		    		// as its child 0 and a nested layout whose child 0 is the number text.
		    		// Children 1, 2 and 3 are the count, last-draw and percent texts.
		    		LinearLayout sor=(LinearLayout)holder.stat_tabla.getChildAt(sor_szam);   		
		    		final TextView darab= (TextView)sor.getChildAt(1);  
		    		final TextView utoljara=(TextView)sor.getChildAt(2);   		
		    		final TextView szazalek=(TextView)sor.getChildAt(3);   	
              LinearLayout TEXTVIEW0_felso_resz = (LinearLayout)sor.getChildAt(0);		         
              View alert_kep_ico = (ImageView)TEXTVIEW0_felso_resz.getChildAt(0); 
		         LinearLayout TEXTVIEW0_also_resz = (LinearLayout)TEXTVIEW0_felso_resz.getChildAt(1);  
		         final TextView szam= (TextView)TEXTVIEW0_also_resz.getChildAt(0);  	    		
				    		
				    		String aktualis_szam=szamok[sor_szam];	  	    		
				    		
				    			// The alert lookup result chooses the bell icon at the start of
				    			// the line. For the selected line it also sets the riaszt tool's
				    			// look and the alert ID stored in the record.
				    			int alert_ID=Csek_Sor_Riasztast(stat_hetes_rekord.get_kat(), sor_szam, keresett_szamok,  stat_hetes_rekord);
				    			szam.setText(aktualis_szam);	      	    		      	    		
						           // The record remembers its selected line, so after scrolling
						           // away and back, the highlight and tool states are rebuilt here
						           // from that index; -1 means no line is selected.
						           if  (stat_hetes_rekord.get_sor_kijelolve()==sor_szam) {		        
										sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
										// Same rule as in the listeners: the search tool lights
										// only for operation 0 and a selected index from 1 up to
										// the limit minus 1.
										if (stat_hetes_rekord.get_muvelet() == 0 && stat_hetes_rekord.get_sor_kijelolve() < tabla_meret_korlat && stat_hetes_rekord.get_sor_kijelolve() > 0) {
											resID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
											holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
											holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
										}
										//Alert menu beallitasa
										if (alert_ID == -1) {
											// With no alert, the riaszt tool shows its light look
											// and the record's alert ID is cleared to -1. With an
											// alert, the tool shows the torles text in
											// pastel_piros and the record keeps the found ID.
											holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
											resID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
											holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
											stat_hetes_rekord.set_alert_ID(-1);
										} else {
											resID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
											holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
											holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
											holder.tool_riaszt.setText(R.string.torles);
											stat_hetes_rekord.set_alert_ID(alert_ID);
										}
										resID = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
										holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));
						           }		    		
															
								final int tabla_meret_korlat_buff = tabla_meret_korlat;
				    			// Operation 0 reads the whole-range buffers,
				    			// get_osszes_kihuzhato_szambol_0_* and get_szazalek_buff_osszes.
				    			// Every other operation reads get_darab_buff, get_utoljara_buff
				    			// and get_szazalek_buff_sima. All of these are indexed by line.
				    			switch (stat_hetes_rekord.get_muvelet()) {
								case 0:
									darab.setText(Integer.toString(stat_hetes_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(sor_szam)));
									// A last-draw value at or below the threshold shows the
									// utolso_huz label in pastel_kek instead of the number.
									if (stat_hetes_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(sor_szam) <= show_utoljara_hatar) {
										utoljara.setText(context.getString(R.string.utolso_huz));
										utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
									} else {
										utoljara.setText(Integer.toString(stat_hetes_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(sor_szam)));
										utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
									}
									szazalek.setText(Integer.toString(stat_hetes_rekord.get_szazalek_buff_osszes().get(sor_szam)) + "%");
									// A percent above 95 gets the otos_nev_text color, so 96 is
									// shown in that color while 95 gets pastel_piros.
									if (stat_hetes_rekord.get_szazalek_buff_osszes().get(sor_szam) > 95) {
										szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
									} else {
										szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
									}
									break;
				    			default:				
									darab.setText(Integer.toString(stat_hetes_rekord.get_darab_buff().get(sor_szam)));
									if (stat_hetes_rekord.get_utoljara_buff().get(sor_szam) <= show_utoljara_hatar) {
										utoljara.setText(context.getString(R.string.utolso_huz));
										utoljara.setTextColor(context.getResources().getColor(R.color.pastel_kek));
									} else {
										utoljara.setText(Integer.toString(stat_hetes_rekord.get_utoljara_buff().get(sor_szam)));
										utoljara.setTextColor(context.getResources().getColor(R.color.timestamp));
									}
									szazalek.setText(Integer.toString(stat_hetes_rekord.get_szazalek_buff_sima().get(sor_szam)) + "%");
									if (stat_hetes_rekord.get_szazalek_buff_sima().get(sor_szam) > 95) {
										szazalek.setTextColor(context.getResources().getColor(R.color.otos_nev_text));
									} else {
										szazalek.setTextColor(context.getResources().getColor(R.color.pastel_piros));
									}			    				
									break;
				    			}
								 
							// The bell background is set on every line, transparent when no alert
							// matches, so recycled lines do not keep an old bell.
							if (alert_ID > -1) {	 
								 alert_kep_ico.setBackgroundResource(R.drawable.ic_action_csengo);
							} else {
								alert_kep_ico.setBackgroundResource(R.drawable.ic_action_csengo_transparent);
							}	
							
							// Values captured for the listeners. keresett_szamok is copied now so
							// that a later bind changing the field does not alter what this line's
							// handlers look up.
							final ViewHolder final_holder=holder;
							final int final_sor_szam = sor_szam;
							final String final_keresett_szamok = keresett_szamok;
							// Tapping the selected line clears the selection and restores the
							// default tool looks. Tapping another line selects it, lights the
							// varazslo tool, lights the search tool when the index is in range and
							// sets the riaszt tool from the alert lookup. Both paths first reset
							// all stripes, and the choice is stored in the record so later binds
							// redraw it.
							sor.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {			
									clear_szinezest(final_holder, context);
			    					if (stat_hetes_rekord.get_sor_kijelolve() ==final_sor_szam ) {
			    						/*- Mivel ez a gomb lett megnyomva, ez szunteti meg a kiemelest -*/	
			    						stat_hetes_rekord.set_sor_kijelolve(-1);
								            int resID = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
								    		final_holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
								    		final_holder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	        
								    		resID = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
								    		final_holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
								    		final_holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	        
								    		final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	   		        
							            resID = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
							    		final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);	
							    		final_holder.tool_riaszt.setText(R.string.riaszt);
			    						stat_hetes_rekord.set_alert_ID(-1);
			    					} else {
										    						
							    			// The lookup uses the searched-number string captured
							    			// at bind time, not the field's current value.
							    			int alert_ID=Csek_Sor_Riasztast(stat_hetes_rekord.get_kat(), final_sor_szam, final_keresett_szamok,  stat_hetes_rekord);
								           	 
												sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);	
												int resID = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
									    		final_holder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
									    		final_holder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));	        
									    		stat_hetes_rekord.set_sor_kijelolve(final_sor_szam);	
											   	  
									    		if (stat_hetes_rekord.get_muvelet() == 0 && stat_hetes_rekord.get_sor_kijelolve() < tabla_meret_korlat_buff && stat_hetes_rekord.get_sor_kijelolve() > 0) {
									    			resID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
									    			final_holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
									    			final_holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
									    		}
									    		
									    		//Alert menu beallitasa		    	 				 
									    		if (alert_ID>-1) {	
												    resID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
										    		final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										    		final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
										    		final_holder.tool_riaszt.setText(R.string.torles);
									    			stat_hetes_rekord.set_alert_ID(alert_ID);									    			
									    		} else {
							    					stat_hetes_rekord.set_alert_ID(-1);
										    		final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
										            resID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
										    		final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										    		final_holder.tool_riaszt.setText(R.string.riaszt);								    			
									    		}    
			    					}								
								}
							});	
							// A long press selects the line whether or not it was already
							// selected, and updates the search and riaszt tools. It then records
							// the position and reports an item click with the riaszt tool as the
							// clicked view. It returns true, so the system performs no plain click
							// after it.
							sor.setOnLongClickListener(new View.OnLongClickListener() {			
								@Override			
								public boolean onLongClick(View v) {			
										clear_szinezest(final_holder, context);
				    					if (stat_hetes_rekord.get_sor_kijelolve() ==final_sor_szam ) {
				    						int alert_ID=Csek_Sor_Riasztast(stat_hetes_rekord.get_kat(), final_sor_szam, final_keresett_szamok,  stat_hetes_rekord);
													sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);	
											   	  stat_hetes_rekord.set_sor_kijelolve(final_sor_szam);	
											   	  
										    		if (stat_hetes_rekord.get_muvelet() == 0 && stat_hetes_rekord.get_sor_kijelolve() < tabla_meret_korlat_buff && stat_hetes_rekord.get_sor_kijelolve() > 0) {
										    			int resID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
										    			final_holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										    			final_holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
										    		}
										    		
										    		//Alert menu beallitasa		    	 				 
										    		if (alert_ID>-1) {
										            	int resID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
										    		final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										    		final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
										    		final_holder.tool_riaszt.setText(R.string.torles);
										    			stat_hetes_rekord.set_alert_ID(alert_ID);									    			
										    		} else {
								    					stat_hetes_rekord.set_alert_ID(-1);
								    					int resID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
										    		final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
										    		final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
										    		final_holder.tool_riaszt.setText(R.string.riaszt);								    			
										    		}   
				    					} else {						    						
								    		int alert_ID=Csek_Sor_Riasztast(stat_hetes_rekord.get_kat(), final_sor_szam, final_keresett_szamok,  stat_hetes_rekord);
											sor.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);									   	  	 
								    		stat_hetes_rekord.set_sor_kijelolve(final_sor_szam);	      		  
								    		
								    		if (stat_hetes_rekord.get_muvelet() == 0 && stat_hetes_rekord.get_sor_kijelolve() < tabla_meret_korlat_buff && stat_hetes_rekord.get_sor_kijelolve() > 0) {
								    			int resID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
								    			final_holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
								    			final_holder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
								    		}
								    		
								    		//Alert menu beallitasa		    	 				 
								    		if (alert_ID>-1) {	
								            	int resID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
								    		 final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
								    		 final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
								    		 final_holder.tool_riaszt.setText(R.string.torles);
								    			stat_hetes_rekord.set_alert_ID(alert_ID);									    			
								    		} else {
						    					stat_hetes_rekord.set_alert_ID(-1);
						    					int resID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
								    		 final_holder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
								    		 final_holder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
								    		 final_holder.tool_riaszt.setText(R.string.riaszt);								    			
								    		}
				    					}
							        	// The position goes into the activity's static field
							        	// before performItemClick, so it is already set when the
							        	// ListView's item-click listener runs for this call.
							        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_holder.position;							 
								        ((ListView) parent).performItemClick(final_holder.tool_riaszt, position, 0);   	 		    			
							            						
								        return true;
								}			
								}); 	
			            
							 // Every line that got a value is shown here, including lines from
							 // index 9 on that were hidden earlier.
							 sor.setVisibility(View.VISIBLE);	 
	            }
	            final ViewHolder final_final_holder = holder;
	            // The toolbar and header listeners are set again on each bind so they refer to
	            // this record's position. Each one stores the position and forwards the tapped
	            // view through performItemClick.
	            holder.tool_varazslo.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 		 
	    			}
	    		});	       
	            holder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    			}
	    		});	          
	            holder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    			}
	    		});	       
	            holder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    			}
	    		});	 
	            holder.tool_riaszt.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    			}
	    		});	   
	            
	            holder.tool_frissit.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    		    	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;								   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    			}
	    		});	
	            // Forwards the tap only when the record's operation is 0; for any other operation
	            // the tap does nothing.
	            holder.tool_keres.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    				if (stat_hetes_rekord.get_muvelet() == 0) {
		    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
		    	            ((ListView) parent).performItemClick(v, position, 0);   	 	 
	    				}
	    			}
	    		});	 
	            holder.tool_help.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    	        	aktivity_lotto_statisztika.click_data_from_stat_adapter_position=final_final_holder.position;							   	 
	    	            ((ListView) parent).performItemClick(v, position, 0);   	 
	    			}
	    		});	 
			}	
        return convertView;
    }   
	/**
	 * The static holder class.
	 */
	public static class ViewHolder {
		// Position of the row in the list.
		public int position;
	    /**
	     * sor_N_szam are the sixteen extra number views, indexed 0 to 15, whose visibility follows
	     * the operation. The table lines themselves are not fields but are reached as children of
	     * stat_tabla by index.
	     */
	    public TextView 
		    sor_0_szam,
		    sor_1_szam,
		    sor_2_szam,
		    sor_3_szam,
		    sor_4_szam,
		    sor_5_szam,
		    sor_6_szam,
		    sor_7_szam,
		    sor_8_szam,
		    sor_9_szam,
		    sor_10_szam,
		    sor_11_szam,
		    sor_12_szam,
		    sor_13_szam,
		    sor_14_szam,
		    sor_15_szam,   
			stat_tabla_fejlec_txt,
			stat_tabla_time,  
			stat_tabla_huzasok_szama,
			tool_varazslo,
			tool_keres,
			tool_riaszt,
			tool_frissit,
			tool_help,
			edit_keresest_ikon,
	    	appinstall_headline,
	    	
	    	appinstall_body, 
	    	appinstall_price,
	    	appinstall_store,
	    	
	    	stat_tabla_statisztika; 
	
	
		public ImageView
	    appinstall_app_icon,
	    appinstall_image,
	    stat_tabla_huzasok_ikon;
		public RatingBar appinstall_stars;
		public Button appinstall_call_to_action; 
		public LinearLayout 
		    szamok_sor,
		    keresett_szamok_sor,
		    sor_tools, 
	    	
	    	stat_main,
		    app_hirdetes, 		    
		    stat_tabla; 
	}
	
		  /**
	     * Belepesi parameterekkel meghatarozott meretre beallitja a kepet
	     */
	    public static Bitmap decodeSampledBitmapFromFile(String pathName,
	            int reqWidth, int reqHeight) {
	        // First decode with inJustDecodeBounds=true to check dimensions
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        // The first pass reads only the dimensions into outWidth and outHeight without
	        // allocating pixels. If the file cannot be read, both come back as -1 and the sample
	        // size stays 1.
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(pathName, options);
	        // Calculate inSampleSize
	        final int height = options.outHeight;
	        final int width = options.outWidth;
	        // RGB_565 stores two bytes per pixel and has no alpha channel, halving memory compared
	        // with ARGB_8888.
	        options.inPreferredConfig = Bitmap.Config.RGB_565;
	        int inSampleSize = 1;	        
	        // Worked case for a 300x200 image with a 48x48 target: height gives round(200/48) = 4.
	        // Then 300/4 = 75 is still over 48, so the width recomputes it as round(300/48) = 6.
	        if (height > reqHeight) {
	            inSampleSize = Math.round((float) height / (float) reqHeight);
	        }	 
	        // This offers some additional logic in case the image has a strange
	        // aspect ratio. For example, a panorama may have a much larger
	        // width than height. In these cases they don't give much benefit
	        // anyway when it comes to shrinking an image down.
	        final int totalPixels = width / inSampleSize;
	        if (totalPixels > reqWidth) {
	            inSampleSize = Math.round((float) width / (float) reqWidth);
	        }	        
	        options.inSampleSize = inSampleSize;
	        // Decode bitmap with inSampleSize set
	        options.inJustDecodeBounds = false;
	        // The second pass decodes the pixels at the chosen sample size. It returns null when
	        // the file cannot be decoded, and the caller passes that result straight to
	        // setImageBitmap.
	        return BitmapFactory.decodeFile(pathName, options);
	    }

	    /**
	     * A tablazat 9. soratol kezdve elrejti a sorokat, vagy (kihuzas eseten) a 35. sorig megjeleniti oket
	     * @param holder
	     * @param kihuzas
	     */
    	public void show_szamok_gyakorisaga (ViewHolder holder, boolean kihuzas) {
	    	for (int sorokszama=9;sorokszama<(holder.stat_tabla.getChildCount());sorokszama++) {
	    		LinearLayout TEXTVIEW_sor=(LinearLayout)holder.stat_tabla.getChildAt(sorokszama);   		
	    		if (kihuzas == false) {
	    			TEXTVIEW_sor.setVisibility(View.GONE);
	    		} else {
	        		if (sorokszama < 35) {
	        			TEXTVIEW_sor.setVisibility(View.VISIBLE);
	    				
	        		} 
	    		}

	    	}
	    }     
        
		@Override
		public void notifyDataSetChanged() {
			// Only delegates to BaseAdapter, which notifies registered observers so the list
			// rebinds its rows.
			super.notifyDataSetChanged();
		}    
 	
        
        /**
         * A tablazat sorait felvaltva feher/szurke hatterre allitja, es a kereses ikont alapallapotba teszi
         * @param holder
         * @param context
         */
		public void clear_szinezest(ViewHolder holder, Context context) {
			int pozicio=0;
			// pozicio flips after every line, so index 0 gets white, 1 gray, 2 white, and so on.
			// Afterwards the search tool is put back to its unlit look, which the table bind and
			// every line listener rely on.
			for (int sorokszama=0;sorokszama<(holder.stat_tabla.getChildCount());sorokszama++) {
	    		LinearLayout TEXTVIEW_sor=(LinearLayout)holder.stat_tabla.getChildAt(sorokszama);
	    		if (pozicio == 0) {
	    			TEXTVIEW_sor.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
	    		} else {
	    			TEXTVIEW_sor.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);    				
	    		}
	    		pozicio=  (pozicio ==0) ? 1 : 0;
			}
			int resID = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
    		holder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
    		holder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));	        
		}    
		
		
		
		public String get_unicode_string (String text) {
			// Replaces each literal token of the form U+00XX listed here with the matching string
			// resource, upper-case group first. Tokens not listed stay as plain text, and text
			// without tokens comes back unchanged. text must not be null.
			text=text.replace("U+00C1", mContext.getString(R.string.unicode_nagy_A));             
			text=text.replace("U+00C9", mContext.getString(R.string.unicode_nagy_E));           
			text=text.replace("U+00D3", mContext.getString(R.string.unicode_nagy_O));           
			text=text.replace("U+00DA", mContext.getString(R.string.unicode_nagy_U));           
			text=text.replace("U+00DC", mContext.getString(R.string.unicode_nagy_Ut));            
			text=text.replace("U+00DB", mContext.getString(R.string.unicode_nagy_Uh));           
			text=text.replace("U+00CD", mContext.getString(R.string.unicode_nagy_I));             
			text=text.replace("U+00D6", mContext.getString(R.string.unicode_nagy_Oh));            
			text=text.replace("U+00D4", mContext.getString(R.string.unicode_nagy_Ot)); 
			
			
			text=text.replace("U+00E1", mContext.getString(R.string.unicode_kis_A)); 
			text=text.replace("U+00E9", mContext.getString(R.string.unicode_kis_E)); 
			text=text.replace("U+00F3", mContext.getString(R.string.unicode_kis_O)); 
			text=text.replace("U+00FA", mContext.getString(R.string.unicode_kis_U)); 
			text=text.replace("U+00FC", mContext.getString(R.string.unicode_kis_Ut)); 
			text=text.replace("U+00FB", mContext.getString(R.string.unicode_kis_Uh)); 
			text=text.replace("U+00ED", mContext.getString(R.string.unicode_kis_I)); 
			text=text.replace("U+00F6", mContext.getString(R.string.unicode_kis_Oh)); 
			text=text.replace("U+00F4", mContext.getString(R.string.unicode_kis_Ot)); 
				
				
				return text;
		} 


		/**
		 * Egyjegyu szamokbol 2jegyut keszit, pl.: 1 => 01
		 * @param szamok
		 * @return
		 */
		public String get_double_format_number (String szamok) {
				// Only the exact strings "1" to "9" are padded, so "7" gives "07". Every other
				// input, such as "0", "07" or "12", returns the empty starting value.
				String felkeszitett_szam = "";
				if (szamok.equals("1")) {
						felkeszitett_szam = szamok.replace("1", "01");
				}	
				if (szamok.equals("2")) {
					felkeszitett_szam = szamok.replace("2", "02");
				}				
				if (szamok.equals("3")) {
					felkeszitett_szam = szamok.replace("3", "03");
				}		
				if (szamok.equals("4")) {
					felkeszitett_szam = szamok.replace("4", "04");
				}		
				if (szamok.equals("5")) {
					felkeszitett_szam = szamok.replace("5", "05");
				}		
				if (szamok.equals("6")) {
					felkeszitett_szam = szamok.replace("6", "06");
				}		            
				 if (szamok.equals("7")) {
					 felkeszitett_szam = szamok.replace("7", "07");
				}		
				if (szamok.equals("8")) {
					felkeszitett_szam = szamok.replace("8", "08");
				}		
				if (szamok.equals("9")) {
					felkeszitett_szam = szamok.replace("9", "09");
				}		
				return felkeszitett_szam;			
		}


		/**
		 * Megkeresi a kategoriahoz, sorhoz es huzasszamhoz tartozo riasztast.
		 * Visszater: a riasztas ID-ja, vagy -1, ha nincs ilyen
		 */	
		public int Csek_Sor_Riasztast(int kat, int sor, String jelenlegi_keresett_szamok, class_stat_tabla_putto rekord) {  	
			// resID here holds an alert ID taken from the activity's lists, not a drawable
			// resource.
			int tablazat_sor_delta=0, resID=0;
			// a szamok gyakorisaga tablazatban a tarolt sor eggyel el van tolva
			if (kat == stat_szamok_gyakorisaga_skandinav) {
				tablazat_sor_delta = 1;
			}
			// The alert lists in aktivity_lotto_statisztika are parallel, with one index per
			// alert. The scan returns the ID of the first entry whose category, row and draw count
			// all match; for category 31 the searched-number string must also be equal. With
			// duplicates, the earliest entry wins.
			for (int alert_poziciok=0;alert_poziciok<aktivity_lotto_statisztika.alert_kat_buff.size();alert_poziciok++) {
				if (aktivity_lotto_statisztika.alert_kat_buff.get(alert_poziciok) == kat) 	{
					if (aktivity_lotto_statisztika.alert_kat_sor_buff.get(alert_poziciok)==sor + tablazat_sor_delta) { 
						if (rekord.get_huzasok_szama() == aktivity_lotto_statisztika.alert_huzasok_szama_buff.get(alert_poziciok)) { 
							if (kat != stat_szamok_keresese_skandinav) {
								resID=aktivity_lotto_statisztika.alert_ID_buff.get(alert_poziciok);							
								return resID;
							} else {
								if (aktivity_lotto_statisztika.alert_keresett_szamok_buff.get(alert_poziciok).equals(jelenlegi_keresett_szamok)) { 
									resID=aktivity_lotto_statisztika.alert_ID_buff.get(alert_poziciok);							
									return resID;
								}
							}		     	
					      }
					 }
				 } 				
			}
			// -1 means no alert; every caller treats any value above -1 as an existing alert.
			return -1;
		}    	  
		
		

	    
		/**
		 * Ketjegyu szamokbol egyjegyut keszit, pl.: 01 => 1
		 * @param paros
		 * @return
		 */
		public String get_single_format_number (String paros) {		
			// format_kesz records whether one of the ten patterns matched. "00" gives "0" and "07"
			// gives "7", while anything else, such as "12" or "7", is returned unchanged.
			boolean format_kesz=false;
			String temp = "";
			if (paros.equals("00")) {
					format_kesz = true;
					temp = paros.replace("00", "0");
			}					
			if (paros.equals("01")) {
					format_kesz = true;
					temp = paros.replace("01", "1");
			}	
			if (paros.equals("02")) {
				format_kesz = true;
				temp = paros.replace("02", "2");
			}			
			if (paros.equals("03")) {
				format_kesz = true;
				temp = paros.replace("03", "3");
			}		
			if (paros.equals("04")) {
				format_kesz = true;
				temp = paros.replace("04", "4");
			}		
			if (paros.equals("05")) {
				format_kesz = true;
				temp = paros.replace("05", "5");
			}		
			if (paros.equals("06")) {
				format_kesz = true;
				temp = paros.replace("06", "6");
			}		
			 if (paros.equals("07")) {
				 format_kesz = true;
				 temp = paros.replace("07", "7");
			}		
			if (paros.equals("08")) {
				format_kesz = true;
				temp = paros.replace("08", "8");
			}		
			if (paros.equals("09")) {
				format_kesz = true;
				temp = paros.replace("09", "9");
			}		
			if (format_kesz) {
				return temp;
			} else {
				return paros;
			}
		}
}
