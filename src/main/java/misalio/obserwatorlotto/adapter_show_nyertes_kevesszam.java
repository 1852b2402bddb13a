/*
 * Binds a list of class_show_nyertes_kevesszam records to rows inflated from
 * show_nyertesejet_sokszam_mini, one draw result per row. getView first restores a recycled row to
 * defaults, then hides the number slots each game id does not use. A record whose draw-date text
 * equals the R.string.talalat resource becomes a summary row; any other record has its
 * comma-separated played numbers laid into slots, each green when found in the drawn-numbers
 * string, with a per-game table colouring the hit text. KENO_LOTTO and OTOS_LOTTO rows then take a
 * second pass that fills up to 21 slots and judges the hit count against their own thresholds.
 * get_single_format_number strips the leading zero from "00" to "09" before display.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows read their data straight from the list passed to the constructor; the adapter keeps no
 * per-row state besides what the ViewHolder caches on each view.
 */
public class adapter_show_nyertes_kevesszam extends BaseAdapter {

        String[] szam_halmaz;
	String[] kihuzott_szam_halmaz;
	
	int szamlalo = 0;
	/**
	 * getView declares locals with this name and with kihuzott_szamsor, so its reads and writes go
	 * to those locals, not to these fields.
	 */
	String megjatszott_szamsor = "";
	String kihuzott_szamsor = "";
	int talalat = 0;
	
	/**
	 * Game ids as returned by get_game_id(). Every game-specific branch in getView compares
	 * against these; an id not listed here matches no branch, so all reset slots stay visible and
	 * only the generic normal-mode fill runs.
	 */
	private static final int LOTTO_BASIC = 10;
	private static final int LOTTO_PLUS = 11;
	private static final int JOKER_LOTTO = 7;
	private static final int KENO_LOTTO = 6;
	private static final int HATOS_LOTTO = 3;
	private static final int EUROJACKPOT_LOTTO = 4;
	private static final int PUTTO_LOTTO = 0;
	private static final int OTOS_LOTTO = 2;
	private static final int LOTTO_BOTH = 1;

	/**
	 * Used only to get the LayoutInflater; getView takes resources (strings, colours) from the
	 * parent's context instead.
	 */
	private final Context mContext;
    /**
     * The caller's list; getCount and getView index it directly, so it must not be null and
     * positions must stay within its size.
     */
    private ArrayList<class_show_nyertes_kevesszam> nyertes_szamok;

    // View lookup cache
    public static class ViewHolder {
    	/**
    	 * Written on every bind; getView itself never reads it back.
    	 */
    	public int position;
    	public TextView sorsolas_datum;
    	public TextView sorsolas_sorszam;
    	public TextView sorsolas_ido;
		public TextView szam_1;
		public TextView szam_2;
		public TextView szam_3;
		public TextView szam_4;
		public TextView szam_5;
		public TextView szam_6;
		public TextView szam_7;
		public TextView szam_8;
		public TextView szam_pot;
		public TextView szam_10;
		public TextView szam_11;
		public TextView szam_12;
		public TextView szam_13;
		public TextView szam_14;
		public TextView szam_15;
		public TextView szam_16;
		public TextView szam_17;
		public TextView szam_18;
		public TextView szam_19;
		public TextView szam_20;

		/**
		 * Slot at index 20 of the KENO/OTOS fill, and also the second-extra display for
		 * OTOS_LOTTO, so both paths set its background and text.
		 */
		public TextView plusz_szam;
		
		public TextView talalat_text;
		public TextView talalat_number;
		public LinearLayout ido_keret;
		public LinearLayout talalatok;
		public LinearLayout szamok_keret;
		public LinearLayout szamok_keret_2;
		public LinearLayout ido_fejlec;
		public LinearLayout plusz_fejlec;

		/**
		 * Defaults captured once at inflation, before any bind alters them; the reset block in
		 * getView reapplies them so a row reused after a summary or compact bind gets its original
		 * layout, typeface and colours back.
		 */
		public ViewGroup.LayoutParams ido_keret_param;
		public ViewGroup.LayoutParams sorszam_param;
		public Typeface ido_typeface;
		public ColorStateList sorszam_szin;
    }

    /**
     * Stores the list reference as given; later edits to that list appear after
     * notifyDataSetChanged.
     */
    public adapter_show_nyertes_kevesszam(Context context, ArrayList<class_show_nyertes_kevesszam> nyertes_szamok) {
		mContext = context;
        this.nyertes_szamok = nyertes_szamok;
    }
    
	@Override
	public int getCount() {
		// Row count is the list size; an empty list gives zero rows and getView is never called.
		return nyertes_szamok.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns null for every position; the row data is fetched from the list inside getView
		// rather than through this method.
		return null;
	}
	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}
    
    /**
     * Builds one row in a fixed order: fetch holder, reset defaults, hide slots by game id, then
     * either the summary branch or the normal fill, then the KENO/OTOS second pass. Later steps
     * overwrite earlier ones, so moving a block changes what the user sees.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        class_show_nyertes_kevesszam nyertes_eredmeny = nyertes_szamok.get(position);
        
        // Resources are read through the parent's context, which the summary check and every
        // colour lookup below depend on.
        Context thiscontext = parent.getContext();
        
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A new row is inflated only when there is no view to reuse. The holder caches the
        // findViewById lookups in the view tag, so a reused view keeps whatever backgrounds the
        // branches below last set on it; the visibility and layout they change are reset per bind.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.show_nyertesejet_sokszam_mini, parent, false);
            
	        viewHolder.sorsolas_datum 		 = (TextView) convertView.findViewById(R.id.sorsolas_datum);
	        viewHolder.sorsolas_ido 		 = (TextView) convertView.findViewById(R.id.sorsolas_ido);
	        viewHolder.sorsolas_sorszam 	 = (TextView) convertView.findViewById(R.id.sorsolas_sorszam);
	        
			viewHolder.szam_1 				 = (TextView) convertView.findViewById(R.id.szam_1);
			viewHolder.szam_2 				 = (TextView) convertView.findViewById(R.id.szam_2);
			viewHolder.szam_3 				 = (TextView) convertView.findViewById(R.id.szam_3);
			viewHolder.szam_4 				 = (TextView) convertView.findViewById(R.id.szam_4);
			viewHolder.szam_5 				 = (TextView) convertView.findViewById(R.id.szam_5);
			viewHolder.szam_6 				 = (TextView) convertView.findViewById(R.id.szam_6);
			viewHolder.szam_7 				 = (TextView) convertView.findViewById(R.id.szam_7);
			viewHolder.szam_8 				 = (TextView) convertView.findViewById(R.id.szam_8);
			viewHolder.szam_pot 			 = (TextView) convertView.findViewById(R.id.szam_pot);
			viewHolder.szam_10 				 = (TextView) convertView.findViewById(R.id.szam_10);
			viewHolder.szam_11 				 = (TextView) convertView.findViewById(R.id.szam_11);
			viewHolder.szam_12 				 = (TextView) convertView.findViewById(R.id.szam_12);
			viewHolder.szam_13 				 = (TextView) convertView.findViewById(R.id.szam_13);
			viewHolder.szam_14 			 	 = (TextView) convertView.findViewById(R.id.szam_14);
			viewHolder.szam_15 			 	 = (TextView) convertView.findViewById(R.id.szam_15);
			viewHolder.szam_16 				 = (TextView) convertView.findViewById(R.id.szam_16);
			viewHolder.szam_17 				 = (TextView) convertView.findViewById(R.id.szam_17);
			viewHolder.szam_18 				 = (TextView) convertView.findViewById(R.id.szam_18);
			viewHolder.szam_19 				 = (TextView) convertView.findViewById(R.id.szam_19);
			viewHolder.szam_20 				 = (TextView) convertView.findViewById(R.id.szam_20);

			viewHolder.plusz_szam			 = (TextView) convertView.findViewById(R.id.plusz_szam);

			viewHolder.talalat_text           = (TextView) convertView.findViewById(R.id.talalat_text);
			viewHolder.talalat_number         = (TextView) convertView.findViewById(R.id.talalat_number);
			
			viewHolder.ido_keret  		=  (LinearLayout) convertView.findViewById(R.id.ido_keret);
			viewHolder.talalatok  		=  (LinearLayout) convertView.findViewById(R.id.talalatok);
			viewHolder.szamok_keret  	 =  (LinearLayout) convertView.findViewById(R.id.szamok_keret);
			viewHolder.szamok_keret_2    =  (LinearLayout) convertView.findViewById(R.id.szamok_keret_2);
			viewHolder.ido_fejlec 		=  (LinearLayout) convertView.findViewById(R.id.ido_fejlec);
			viewHolder.plusz_fejlec      =  (LinearLayout) convertView.findViewById(R.id.plusz_fejlec);

			// Captured from the freshly inflated views, so they hold the layout's own values
			// rather than any bind's changes.
			viewHolder.ido_keret_param   = viewHolder.ido_keret.getLayoutParams();
			viewHolder.sorszam_param     = viewHolder.sorsolas_sorszam.getLayoutParams();
			viewHolder.ido_typeface      = viewHolder.sorsolas_ido.getTypeface();
			viewHolder.sorszam_szin      = viewHolder.sorsolas_sorszam.getTextColors();
			
			viewHolder.position = position;
            // Stores the holder on the view so a recycled convertView can return it through getTag
            // in the else branch.
            convertView.setTag(viewHolder);

            // Reset only when a row is inflated; the normal-mode branch increments it on each
            // bind.
            szamlalo = 0;

        } else {
            // A recycled view always carries a ViewHolder here, because every inflated view gets
            // one via setTag above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.position = position;

				
		viewHolder.sorsolas_datum.setText(nyertes_eredmeny.get_huzas_datum());	
		viewHolder.sorsolas_sorszam.setText(nyertes_eredmeny.get_huzas_sorszam());	
		// Only KENO_LOTTO, OTOS_LOTTO and JOKER_LOTTO show the draw serial; the summary branch
		// later forces it visible for any game.
		if ( (nyertes_eredmeny.get_game_id()==KENO_LOTTO) || (nyertes_eredmeny.get_game_id()==OTOS_LOTTO) || (nyertes_eredmeny.get_game_id()==JOKER_LOTTO)) {
			viewHolder.sorsolas_sorszam.setVisibility(View.VISIBLE);
		} else {
			viewHolder.sorsolas_sorszam.setVisibility(View.GONE);
		}
		
		// Hidden by default; only the KENO/OTOS normal pass may show it, depending on
		// get_variaciok().
		viewHolder.szamok_keret_2.setVisibility(View.GONE);

		// Put back what the branches below may hide or resize, so a recycled view starts clean.
		viewHolder.szam_2.setVisibility(View.VISIBLE);
		viewHolder.szam_3.setVisibility(View.VISIBLE);
		viewHolder.szam_4.setVisibility(View.VISIBLE);
		viewHolder.szam_5.setVisibility(View.VISIBLE);
		viewHolder.szam_6.setVisibility(View.VISIBLE);
		viewHolder.szam_7.setVisibility(View.VISIBLE);
		viewHolder.szam_8.setVisibility(View.VISIBLE);
		viewHolder.szam_pot.setVisibility(View.VISIBLE);
		viewHolder.szam_10.setVisibility(View.VISIBLE);
		viewHolder.szamok_keret.setVisibility(View.VISIBLE);
		viewHolder.talalatok.setVisibility(View.VISIBLE);
		viewHolder.talalat_text.setVisibility(View.VISIBLE);
		viewHolder.talalat_number.setVisibility(View.VISIBLE);
		viewHolder.ido_keret.setLayoutParams(viewHolder.ido_keret_param);
		viewHolder.sorsolas_sorszam.setLayoutParams(viewHolder.sorszam_param);
		viewHolder.sorsolas_sorszam.setTextColor(viewHolder.sorszam_szin);
		// Hidden by default; the summary branch and the KENO/OTOS compact display are the only
		// places that show it.
		viewHolder.sorsolas_ido.setVisibility(View.GONE);
		viewHolder.sorsolas_ido.setTypeface(viewHolder.ido_typeface);
		// Shown again only by the OTOS_LOTTO branch when a second drawn extra is present.
		viewHolder.plusz_fejlec.setVisibility(View.GONE);

		// hide the number fields the game doesn't use
		if (nyertes_eredmeny.get_game_id()==PUTTO_LOTTO) {
		// PUTTO_LOTTO keeps szam_1 to szam_5 plus szam_pot, which later shows the drawn extra
		// number.
		viewHolder.szam_10.setVisibility(View.GONE);
		viewHolder.szam_8.setVisibility(View.GONE);
		viewHolder.szam_6.setVisibility(View.GONE);
		viewHolder.szam_7.setVisibility(View.GONE);
		}
		
		if ( (nyertes_eredmeny.get_game_id()==LOTTO_BASIC) || (nyertes_eredmeny.get_game_id()==LOTTO_PLUS) || (nyertes_eredmeny.get_game_id()==LOTTO_BOTH)) {
			// The three LOTTO ids keep szam_1 to szam_6.
			viewHolder.szam_10.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_7.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
		}
	
		if (nyertes_eredmeny.get_game_id()==HATOS_LOTTO) {
			// HATOS_LOTTO keeps szam_1 to szam_5.
			viewHolder.szam_10.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_7.setVisibility(View.GONE);
			viewHolder.szam_6.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
		}
		
		if (nyertes_eredmeny.get_game_id()==EUROJACKPOT_LOTTO) {
			// EUROJACKPOT_LOTTO keeps szam_1 to szam_7; szam_6 and szam_7 are later overwritten
			// with the two drawn extras.
			viewHolder.szam_10.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
		}

		if (nyertes_eredmeny.get_game_id()==JOKER_LOTTO) {
			// JOKER_LOTTO keeps szam_1 to szam_7, coloured later by hit count rather than per
			// number.
			viewHolder.szam_10.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
		}

		if (nyertes_eredmeny.get_game_id()==JOKER_LOTTO) {
			viewHolder.szam_10.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
		}

		
		if ( (nyertes_eredmeny.get_game_id()==KENO_LOTTO) || (nyertes_eredmeny.get_game_id()==OTOS_LOTTO)) {
			// KENO_LOTTO and OTOS_LOTTO start with only szam_1 shown; the second pass makes each
			// slot visible as it fills it.
			viewHolder.szam_2.setVisibility(View.GONE);
			viewHolder.szam_3.setVisibility(View.GONE);
			viewHolder.szam_4.setVisibility(View.GONE);
			viewHolder.szam_5.setVisibility(View.GONE);
			viewHolder.szam_6.setVisibility(View.GONE);
			viewHolder.szam_7.setVisibility(View.GONE);
			viewHolder.szam_8.setVisibility(View.GONE);
			viewHolder.szam_pot.setVisibility(View.GONE);
			viewHolder.szam_10.setVisibility(View.GONE);
		}

		// Debug trace to standard output on every bind.
		System.out.println("ADAPTER: nyertes_eredmeny.get_huzas_datum() "+nyertes_eredmeny.get_huzas_datum());	
		
		// Summary mode is chosen by exact equality of the draw-date text with the localized
		// R.string.talalat, so a record meant as a summary must carry that same string. The row
		// then shows only get_huzas_ido() followed by the R.string.darab text, red when it is
		// exactly "0" and green otherwise; for example "3" shows as "3" plus that text in green.
		if (nyertes_eredmeny.get_huzas_datum().equals(thiscontext.getResources().getString(R.string.talalat))) { // talalat mode
			// Weight 1 with full width lets ido_keret take the space left by the hidden talalatok
			// column.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
			        ViewGroup.LayoutParams.MATCH_PARENT,
			        ViewGroup.LayoutParams.WRAP_CONTENT,
			        1f
			);
			viewHolder.ido_keret.setLayoutParams(param);
			viewHolder.talalatok.setVisibility(View.GONE);
			viewHolder.szamok_keret.setVisibility(View.GONE);
			// Overrides the colour the reset block restored, so summary rows use
			// putto_tabla_szoveg for the serial.
			viewHolder.sorsolas_sorszam.setTextColor(thiscontext.getResources().getColor(R.color.putto_tabla_szoveg));
			viewHolder.sorsolas_sorszam.setVisibility(View.VISIBLE);
			viewHolder.talalat_text.setVisibility(View.GONE);
			viewHolder.talalat_number.setVisibility(View.GONE);
			viewHolder.sorsolas_ido.setText(nyertes_eredmeny.get_huzas_ido() +" "+ thiscontext.getResources().getString(R.string.darab));
			if (nyertes_eredmeny.get_huzas_ido().equals("0")) {
				viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_piros));
			} else {
				viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
			}
			viewHolder.sorsolas_ido.setVisibility(View.VISIBLE);

		} else { // normal mode

			// Runs for every game id, including KENO_LOTTO and OTOS_LOTTO, whose second pass
			// afterwards refills the slots and rewrites the hit text.
			String megjatszott_szamsor = nyertes_eredmeny.get_szamsor();
			String nyertes_szamsor = nyertes_eredmeny.get_nyertes_szamok();
			String kihuzott_potszam = nyertes_eredmeny.get_kihuzott_potszam_1();
			String kihuzott_potszam_2 = nyertes_eredmeny.get_kihuzott_potszam_2();
			String megjatszott_potszam = nyertes_eredmeny.get_megjatszott_potszam_1();
			String megjatszott_potszam_2 = nyertes_eredmeny.get_megjatszott_potszam_2();
			String talalatok_txt = nyertes_eredmeny.get_talalatok();
 
			szamlalo++;

			System.out.println("ADAPTER: megjatszott szamsor "+nyertes_eredmeny.get_szamsor());
			System.out.println("ADAPTER: nyertszamok "+nyertes_szamsor);
			System.out.println("ADAPTER: talalatok_txt "+talalatok_txt);

			// No trimming is done, so each entry must match the drawn string's own formatting for
			// the containment test to find it. Entries 0 to 7 go to szam_1 through szam_8.
			String[] nyerteseket_ossze = megjatszott_szamsor.split(",");  //Simply enough - split the string at commas ("at each comma, make another string!")
			TextView szam_tv = null;
			
			for(int n=0; n< nyerteseket_ossze.length; n++){
				String nyertes_lotto_szam = nyerteseket_ossze[n];
	     		if (n==0) {		szam_tv = viewHolder.szam_1; 	}
	     		if (n==1) {		szam_tv = viewHolder.szam_2; 	}
	     		if (n==2) {		szam_tv = viewHolder.szam_3; 	}
	     		if (n==3) {		szam_tv = viewHolder.szam_4; 	}
	     		if (n==4) {		szam_tv = viewHolder.szam_5; 	}
	     		if (n==5) {		szam_tv = viewHolder.szam_6; 	}
	     		if (n==6) {		szam_tv = viewHolder.szam_7; 	}
	     		if (n==7) {		szam_tv = viewHolder.szam_8; 	}
	     		
	     		// JOKER_LOTTO skips the per-number colour here because its slots are coloured
	     		// further down from the hit count.
	     		if (nyertes_eredmeny.get_game_id()!=JOKER_LOTTO) {
	     			// Membership is a substring test on the raw drawn string, not a split list;
	     			// for example entry "05" is found in "05,17,33" and turns green.
	     			if (nyertes_szamsor.contains(nyertes_lotto_szam)) {
	     				szam_tv.setBackgroundResource(R.drawable.green_rounded_textview);
	        		} else {
	        			szam_tv.setBackgroundResource(R.drawable.rounded_textview);         			
	        		}
				}
	    			// Formatted only after the test, so the comparison above uses the raw text
	    			// with its leading zero.
	    			nyertes_lotto_szam = get_single_format_number(nyertes_lotto_szam);	    		        
		        szam_tv.setText(nyertes_lotto_szam); 
			}
			
			// The PUTTO_LOTTO extra is shown as "+" and the drawn value; a match with the played
			// extra goes green and appends "+1", so hit text "3" becomes "3+1".
			if (nyertes_eredmeny.get_game_id()==PUTTO_LOTTO)			{		 
				viewHolder.szam_pot.setText("+"+kihuzott_potszam);
				if (kihuzott_potszam.equals(megjatszott_potszam) ) {
     			viewHolder.szam_pot.setBackgroundResource(R.drawable.green_rounded_textview); 
     			talalatok_txt += "+1";
				}   else {
     			viewHolder.szam_pot.setBackgroundResource(R.drawable.rounded_textview);         			
				}
			}

			// Each drawn extra is compared with both played extras and turns green if it equals
			// either. The matches add up, for example drawn 4 and 9 against played 9 and 4 gives 1
			// plus 1, so hit text "2" becomes "2+2"; with no match the text is left as is.
			if (nyertes_eredmeny.get_game_id()==EUROJACKPOT_LOTTO)			{		 
				int plusztalalat = 0;
				viewHolder.szam_6.setText("+"+kihuzott_potszam);
				if (kihuzott_potszam.equals(megjatszott_potszam) ) { plusztalalat++; }
				if (kihuzott_potszam.equals(megjatszott_potszam_2) ) { plusztalalat++; }
				if (plusztalalat==0) {
	     			viewHolder.szam_6.setBackgroundResource(R.drawable.rounded_textview);			       			
				} else {
	     			viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);			       			
				}
				int plusztalalat_2 = 0;
				viewHolder.szam_7.setText("+"+kihuzott_potszam_2);
				if (kihuzott_potszam_2.equals(megjatszott_potszam) ) { plusztalalat_2++; }
				if (kihuzott_potszam_2.equals(megjatszott_potszam_2) ) { plusztalalat_2++; }
				if (plusztalalat_2==0) {
	     			viewHolder.szam_7.setBackgroundResource(R.drawable.rounded_textview);			       			
				} else {
	     			viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);			       			
				}
				int osszes_plusztalalat = plusztalalat + plusztalalat_2;
				if (osszes_plusztalalat>0) {
					talalatok_txt += "+"+Integer.toString(osszes_plusztalalat);
				}
			}
			
			// Green is the default; the tables below set piroszin to switch it to red.
			viewHolder.talalat_number.setText(talalatok_txt);
			viewHolder.talalat_number.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
				
			// Red is decided by exact string match on the final hit text, including any suffix
			// added above; for PUTTO_LOTTO "1+1" is red while "2" or "0+2" stays green.
			boolean piroszin=false;
			if (nyertes_eredmeny.get_game_id()==PUTTO_LOTTO) {
				if (talalatok_txt.equals("0")) 		{ piroszin=true; }
				if (talalatok_txt.equals("0+1")) 	{ piroszin=true; }
				if (talalatok_txt.equals("1")) 		{ piroszin=true; }
				if (talalatok_txt.equals("1+1")) 	{ piroszin=true; }
			}
		
			if (nyertes_eredmeny.get_game_id()==EUROJACKPOT_LOTTO) {
				if (talalatok_txt.equals("0")) 		{ piroszin=true; }
				if (talalatok_txt.equals("0+1")) 	{ piroszin=true; }
				if (talalatok_txt.equals("0+2")) 	{ piroszin=true; }
				if (talalatok_txt.equals("1")) 		{ piroszin=true; }
				if (talalatok_txt.equals("1+1")) 	{ piroszin=true; }
				if (talalatok_txt.equals("2")) 		{ piroszin=true; }
			}
	 
			// For the LOTTO ids and HATOS_LOTTO any hit text of "0", "1" or "2" is red; higher
			// values, or anything non-numeric, stay green.
			if ( (nyertes_eredmeny.get_game_id()==LOTTO_BASIC) || (nyertes_eredmeny.get_game_id()==LOTTO_PLUS) || (nyertes_eredmeny.get_game_id()==LOTTO_BOTH)) {
				if (talalatok_txt.equals("0")) 		{ piroszin=true; }
				if (talalatok_txt.equals("1")) 		{ piroszin=true; }
				if (talalatok_txt.equals("2")) 		{ piroszin=true; }
			}
			
			if (nyertes_eredmeny.get_game_id()==HATOS_LOTTO ) {
				if (talalatok_txt.equals("0")) { piroszin=true; }
				if (talalatok_txt.equals("1")) { piroszin=true; }
				if (talalatok_txt.equals("2")) { piroszin=true; }
			}		
		
			// JOKER_LOTTO greens slots from szam_7 downward, one per hit: "3" greens szam_7,
			// szam_6 and szam_5 and leaves szam_1 to szam_4 plain. Only "0" turns the hit text
			// red. Hit text other than "0" to "7" leaves the backgrounds as they were last set.
			if (nyertes_eredmeny.get_game_id()==JOKER_LOTTO ) {
				if (talalatok_txt.equals("0")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);piroszin=true;  		
				}
				if (talalatok_txt.equals("1")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("2")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("3")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("4")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("5")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("6")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.rounded_textview);
				}
				if (talalatok_txt.equals("7")) {
					viewHolder.szam_7.setBackgroundResource(R.drawable.green_rounded_textview);	       			
					viewHolder.szam_6.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_5.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_4.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_3.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_2.setBackgroundResource(R.drawable.green_rounded_textview);		
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.green_rounded_textview);
			 		viewHolder.szam_1.setBackgroundResource(R.drawable.green_rounded_textview);
				}
			}
		 
			// Applied after all tables so it replaces the green set above.
			if ( piroszin ) {
				viewHolder.talalat_number.setTextColor(thiscontext.getResources().getColor(R.color.pastel_piros));
			}
			// When the record says not to show hits, the hit column is removed and ido_keret
			// widened, even if a colour was just chosen.
			if  ( !nyertes_eredmeny.get_show_talalatokat()) {
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				        ViewGroup.LayoutParams.MATCH_PARENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT,
				        1f
				);
				viewHolder.ido_keret.setLayoutParams(param);
				viewHolder.talalatok.setVisibility(View.GONE);
			}
		}

		// Second pass for KENO_LOTTO and OTOS_LOTTO; it runs after the generic branch, so whatever
		// it sets is what the row ends with.
		if ( (nyertes_eredmeny.get_game_id()==KENO_LOTTO) || (nyertes_eredmeny.get_game_id()==OTOS_LOTTO))  {
			// Same summary check and display as above, here without recolouring the serial.
			if (nyertes_eredmeny.get_huzas_datum().equals(thiscontext.getResources().getString(R.string.talalat))) { // talalat mode
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				        ViewGroup.LayoutParams.MATCH_PARENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT,
				        1f
				);
				viewHolder.ido_keret.setLayoutParams(param);
				viewHolder.talalatok.setVisibility(View.GONE);
				viewHolder.talalat_text.setVisibility(View.GONE);
				viewHolder.talalat_number.setVisibility(View.GONE);
				viewHolder.sorsolas_ido.setText(nyertes_eredmeny.get_huzas_ido() +" "+ thiscontext.getResources().getString(R.string.darab));
				if (nyertes_eredmeny.get_huzas_ido().equals("0")) {
					viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_piros));
				} else {
					viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
				}
				viewHolder.sorsolas_ido.setVisibility(View.VISIBLE);

			} else { // normal mode
				
				// szamok_keret_2 is shown only when get_variaciok() is 1 or less.
				if (nyertes_eredmeny.get_variaciok()>1) {
					viewHolder.szamok_keret_2.setVisibility(View.GONE);
				} else {
					viewHolder.szamok_keret_2.setVisibility(View.VISIBLE);
				}

				String megjatszott_szamsor = nyertes_eredmeny.get_szamsor();
				String nyertes_szamsor = nyertes_eredmeny.get_nyertes_szamok();
				String megjatszott_potszam = nyertes_eredmeny.get_megjatszott_potszam_1();
				String talalatok_txt = nyertes_eredmeny.get_talalatok();
	 
				// A non-numeric played extra leaves this at 0, which keeps the compact layout
				// below from triggering.
				int megjatszott_potszam_int=0;
				try {
					megjatszott_potszam_int = Integer.parseInt(megjatszott_potszam);
				} catch (NumberFormatException nfe) {}
	
				// Compact layout needs all four conditions: get_betu_meret() from 0 to 4,
				// get_show_tipus() true and a played extra of exactly 10. The hit column is hidden
				// and the serial shrinks to wrap its text, making room for the hit count shown
				// next to it further down.
				if ( (nyertes_eredmeny.get_betu_meret()<5) && (nyertes_eredmeny.get_betu_meret()>-1) && (nyertes_eredmeny.get_show_tipus()) && (megjatszott_potszam_int==10)  ) {
					viewHolder.talalatok.setVisibility(View.GONE);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				        ViewGroup.LayoutParams.MATCH_PARENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT,
				        1f
					);
					viewHolder.ido_keret.setLayoutParams(param);
					LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
					        ViewGroup.LayoutParams.WRAP_CONTENT,
					        ViewGroup.LayoutParams.WRAP_CONTENT
					);
					viewHolder.sorsolas_sorszam.setLayoutParams(param2);
				}

				// Up to 21 entries: indexes 0 to 7 go to szam_1 to szam_8, 8 to szam_pot, 9 to 19
				// to szam_10 to szam_20, and 20 to plusz_szam. Each filled slot is made visible,
				// since all but szam_1 were hidden above.
				String[] nyerteseket_ossze = megjatszott_szamsor.split(",");
				TextView szam_tv = null;
				
				for(int n=0; n< nyerteseket_ossze.length; n++){
					String nyertes_lotto_szam = nyerteseket_ossze[n];
		     		if (n==0) {		szam_tv = viewHolder.szam_1;  	}
		     		if (n==1) {		szam_tv = viewHolder.szam_2; 	}
		     		if (n==2) {		szam_tv = viewHolder.szam_3; 	}
		     		if (n==3) {		szam_tv = viewHolder.szam_4; 	}
		     		if (n==4) {		szam_tv = viewHolder.szam_5; 	}
		     		if (n==5) {		szam_tv = viewHolder.szam_6; 	}
		     		if (n==6) {		szam_tv = viewHolder.szam_7; 	}
		     		if (n==7) {		szam_tv = viewHolder.szam_8; 	}
		     		if (n==8) {		szam_tv = viewHolder.szam_pot; 	}
		     		if (n==9) {		szam_tv = viewHolder.szam_10; 	}
		     		if (n==10) {	szam_tv = viewHolder.szam_11; 	}
		     		if (n==11) {	szam_tv = viewHolder.szam_12; 	}
		     		if (n==12) {	szam_tv = viewHolder.szam_13; 	}
		     		if (n==13) {	szam_tv = viewHolder.szam_14; 	}
		     		if (n==14) {	szam_tv = viewHolder.szam_15; 	}
		     		if (n==15) {	szam_tv = viewHolder.szam_16; 	}
		     		if (n==16) {	szam_tv = viewHolder.szam_17; 	}
		     		if (n==17) {	szam_tv = viewHolder.szam_18; 	}
		     		if (n==18) {	szam_tv = viewHolder.szam_19; 	}
		     		if (n==19) {	szam_tv = viewHolder.szam_20; 	}
		     		if (n==20) {	szam_tv = viewHolder.plusz_szam; }	
		     		szam_tv.setVisibility(View.VISIBLE);
		     		// Only the slot at index 20 uses the gray background when its number is not
		     		// drawn; indexes 0 to 19 use the plain one.
		     		if (n<20) {
		     			if (nyertes_szamsor.contains(nyertes_lotto_szam)) {
		     				szam_tv.setBackgroundResource(R.drawable.green_rounded_textview);
		        		} else {
		        			szam_tv.setBackgroundResource(R.drawable.rounded_textview);         			
		        		}
		     		} else {
		     			if (nyertes_szamsor.contains(nyertes_lotto_szam)) {
		     				szam_tv.setBackgroundResource(R.drawable.green_rounded_textview);
		        		} else {
		        			szam_tv.setBackgroundResource(R.drawable.gray_rounded_textview);   			
		        		}		     			
		     		}
		     		nyertes_lotto_szam = this.get_single_format_number(nyertes_lotto_szam);
			        szam_tv.setText(nyertes_lotto_szam); 
				}
	 
				boolean nyert=false;
	
				// Both values are parsed together; if either is non-numeric the played value is
				// forced to 0, which matches no rule below, so nyert stays false and the hit text
				// shows red.
				int talalatok_txt_int=0;
				try {
					talalatok_txt_int = Integer.parseInt(talalatok_txt);
					megjatszott_potszam_int = Integer.parseInt(megjatszott_potszam);
				} catch (NumberFormatException nfe) {
					megjatszott_potszam_int = 0;
				}
	 
				// KENO_LOTTO win table, keyed by the parsed played value and the hit count. For
				// example 6 with 3 or more hits wins, and 8, 9 and 10 also win with 0 hits, 10
				// additionally with 1; 6 with 2 hits loses.
				if (nyertes_eredmeny.get_game_id()==KENO_LOTTO) {
				   if ( (megjatszott_potszam_int==1) && (talalatok_txt_int==1) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==2) && (talalatok_txt_int==2) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==3) && (talalatok_txt_int>=2) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==4) && (talalatok_txt_int>=2) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==5) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==6) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==7) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
				   if ( (megjatszott_potszam_int==8) && (talalatok_txt_int>=4)   ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==8) && (talalatok_txt_int==0)  ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==9) && (talalatok_txt_int>=4)  ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==9) && (talalatok_txt_int==0)  ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==10) && (talalatok_txt_int>=5)   ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==10) && (talalatok_txt_int==0)   ) {	nyert=true; 	}
				   if ( (megjatszott_potszam_int==10) && (talalatok_txt_int==1)   ) {	nyert=true; 	}
				}
				
				// OTOS_LOTTO uses the same table up to 7 but has no zero-hit wins, and 10 already
				// wins from 4 hits; for example 10 with 0 hits loses here but wins under
				// KENO_LOTTO.
				if (nyertes_eredmeny.get_game_id()==OTOS_LOTTO) {
					 if ( (megjatszott_potszam_int==1) && (talalatok_txt_int==1) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==2) && (talalatok_txt_int==2) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==3) && (talalatok_txt_int>=2) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==4) && (talalatok_txt_int>=2) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==5) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==6) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==7) && (talalatok_txt_int>=3) ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==8) && (talalatok_txt_int>=4)  ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==9) && (talalatok_txt_int>=4)  ) {	nyert=true; 	 }
					 if ( (megjatszott_potszam_int==10) && (talalatok_txt_int>=4)   ) {	nyert=true; 	 }
				}
		
			// Repeats the compact test with the value reparsed above. In compact mode the hit
			// count follows the serial and R.string.talalat in bold inside sorsolas_ido; otherwise
			// it goes to talalat_number. Either way it is green when nyert is true and red
			// otherwise.
			if ( (nyertes_eredmeny.get_betu_meret()<5) && (nyertes_eredmeny.get_betu_meret()>-1) && (nyertes_eredmeny.get_show_tipus()) && (megjatszott_potszam_int==10) ) {
					String kiir = nyertes_eredmeny.get_huzas_sorszam() + "  "+ thiscontext.getResources().getString(R.string.talalat)+" ";
					viewHolder.sorsolas_sorszam.setText(kiir);
					viewHolder.sorsolas_ido.setVisibility(View.VISIBLE);
					viewHolder.sorsolas_ido.setText(talalatok_txt);
					viewHolder.sorsolas_ido.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
					if (nyert) {
		     			viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
					}
					else {	viewHolder.sorsolas_ido.setTextColor(thiscontext.getResources().getColor(R.color.pastel_piros));   				}				
				} else {
					viewHolder.talalat_number.setText(talalatok_txt);
	
					if (nyert) {
		     			viewHolder.talalat_number.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
					}
					else {	viewHolder.talalat_number.setTextColor(thiscontext.getResources().getColor(R.color.pastel_piros));   				}
				}
					
					// Same hide-and-widen step as in the generic branch, needed again because this
					// pass may have reset layout in its own steps.
					if  ( !nyertes_eredmeny.get_show_talalatokat()) {
						LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						        ViewGroup.LayoutParams.MATCH_PARENT,
						        ViewGroup.LayoutParams.WRAP_CONTENT,
						        1f
						);
						viewHolder.ido_keret.setLayoutParams(param);
						viewHolder.talalatok.setVisibility(View.GONE);
					}
					
					// A drawn second extra of "0" means none is shown. Otherwise the plus header
					// appears; a matching played extra turns the number green with black text and
					// appends "+" to the hit text in green, overriding a red verdict, while a miss
					// shows it gray with white text.
					if (nyertes_eredmeny.get_game_id()==OTOS_LOTTO)	{
						String kihuzott_potszam_2 = nyertes_eredmeny.get_kihuzott_potszam_2();
						if (!kihuzott_potszam_2.equals("0")) {
							viewHolder.plusz_fejlec.setVisibility(View.VISIBLE);
							String megjatszott_potszam_2 = nyertes_eredmeny.get_megjatszott_potszam_2();
							viewHolder.plusz_szam.setText(kihuzott_potszam_2);
							if (kihuzott_potszam_2.equals(megjatszott_potszam_2)) {
								viewHolder.plusz_szam.setBackgroundResource(R.drawable.green_rounded_textview);	 
								viewHolder.plusz_szam.setTextColor(thiscontext.getResources().getColor(R.color.Fekete));
								viewHolder.talalat_number.setText(talalatok_txt+"+");
								viewHolder.talalat_number.setTextColor(thiscontext.getResources().getColor(R.color.pastel_zold));
							} else {
								viewHolder.plusz_szam.setBackgroundResource(R.drawable.gray_rounded_textview);
								viewHolder.plusz_szam.setTextColor(thiscontext.getResources().getColor(R.color.feher));
							}
						}
					}
				}
		}

        // Return the completed view to render on screen
        return convertView;
    }
    
	
    /**
     * Strips one leading zero only from the exact strings "00" to "09", so "07" becomes "7" and
     * "00" becomes "0". Anything else, such as "7", "10" or " 05", is returned unchanged; null
     * input throws.
     */
    public String get_single_format_number(String lotto_szam) {
    
    	String translated_megjatszott_potszam = ""; 
    	boolean voltvalami = false;
    	
        	if (lotto_szam.equals("00"))			{	translated_megjatszott_potszam = lotto_szam.replace("00", "0"); voltvalami= true;   }  
    		if (lotto_szam.equals("01"))			{	translated_megjatszott_potszam = lotto_szam.replace("01", "1"); voltvalami= true;   }  
    		if (lotto_szam.equals("02"))			{	translated_megjatszott_potszam = lotto_szam.replace("02", "2"); voltvalami= true;   }  
    		if (lotto_szam.equals("03"))			{	translated_megjatszott_potszam = lotto_szam.replace("03", "3"); voltvalami= true;   }  
    		if (lotto_szam.equals("04"))			{	translated_megjatszott_potszam = lotto_szam.replace("04", "4"); voltvalami= true;   }  
    		if (lotto_szam.equals("05"))			{	translated_megjatszott_potszam = lotto_szam.replace("05", "5"); voltvalami= true;   }  
    		if (lotto_szam.equals("06"))			{	translated_megjatszott_potszam = lotto_szam.replace("06", "6"); voltvalami= true;   }  
    		if (lotto_szam.equals("07"))			{	translated_megjatszott_potszam = lotto_szam.replace("07", "7"); voltvalami= true;   }  
    		if (lotto_szam.equals("08"))			{	translated_megjatszott_potszam = lotto_szam.replace("08", "8"); voltvalami= true;   }  
    		if (lotto_szam.equals("09"))			{	translated_megjatszott_potszam = lotto_szam.replace("09", "9"); voltvalami= true;   }  
		
			// voltvalami tells whether one of the ten exact matches fired; without it the empty
			// initial value would be returned for every other input.
			if (voltvalami) {  return translated_megjatszott_potszam;   } else 
		{ return lotto_szam;}
    } 
    

    
	/**
	 * Only delegates to BaseAdapter, which tells the attached list to rebind its rows.
	 */
	@Override public void notifyDataSetChanged() {
	    super.notifyDataSetChanged();
	}

}
