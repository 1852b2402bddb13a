/*
 * Binds a list of class_stat_tabla_putto records to list rows. Each row is drawn either as an
 * ad-style card or as a statistics table with a toolbar. getView picks the branch from the
 * record's flags. It fills the table rows from the pipe-separated labels in get_sor_szoveg_lista
 * and from the record's count, last-seen and percent lists, and marks rows with a stored alert by
 * calling Csek_Sor_Riasztast against the static buffers of aktivity_mini_statisztika. Row
 * selection and the matched alert ID are written back into the record, so they outlive view
 * recycling. Toolbar taps and long presses first store the row position in
 * aktivity_mini_statisztika.click_data_from_stat_adapter_position, then hand the tapped view to
 * performItemClick on the parent ListView.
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

/**
 * All rows come from one layout. The ViewHolder tag lets a recycled row skip the view lookups, but
 * a recycled view keeps the last record's state, so getView sets the visibility, text and colour
 * of every part it uses on each bind.
 */
public class adapter_mini_stat_tabla extends BaseAdapter {

	/**
	 * Folder name under external storage where the ad card looks for Data/ico.png and
	 * Data/app.dat.
	 */
	private static final String PROJECT_NAME = "obserwatorlotto";

	/**
	 * Category values compared with get_kat(); for these two, the search tool lights for a
	 * narrower range of selected rows.
	 */
	private static final int stat_paros_szamok = 60;
	private static final int stat_paratlan_szamok = 61;


	/**
	 * Category whose alerts must also match the searched numbers in Csek_Sor_Riasztast.
	 */
	private static final int stat_szamok_keresese = 67;

	/**
	 * Category whose stored alert row is shifted down by one in Csek_Sor_Riasztast.
	 */
	private static final int stat_szamok_gyakorisaga = 69;
	/**
	 * Used to inflate rows, create the searched-number chips, look up strings in
	 * get_unicode_string and start the browser intent.
	 */
	private final Context mContext;

	/**
	 * Held by reference, and getCount reads its size on each call, so changes the caller makes to
	 * the same list show after notifyDataSetChanged.
	 */
	private ArrayList<class_stat_tabla_putto> stat_tabla;
	String megjatszott_szamsor = "";
	String kihuzott_szamsor = "";
	/**
	 * Comma-joined searched numbers from the most recently bound record whose get_muvelet() is 1;
	 * getView passes it to the alert lookups of every row it binds afterwards.
	 */
	String keresett_szamok = "";
	int talalat = 0;
	String[] szam_halmaz;
	String[] kihuzott_szam_halmaz;


	// 1 Constructor

	public adapter_mini_stat_tabla(Context context,
								   ArrayList<class_stat_tabla_putto> list) {
		mContext = context;
		stat_tabla = list;

	}

	// 2 View lookup cache
	public static class ViewHolder {


		/**
		 * Extra number cells of the table layout. getView hides all of them, then shows the first
		 * four when get_muvelet() is 3 or all nine when it is 2.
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

		/**
		 * Views of the ad card, used only when get_hirdetes_beszurasa() is true.
		 */
		public ImageView appinstall_app_icon;
		public TextView appinstall_headline;
		public RatingBar appinstall_stars;
		public TextView appinstall_body;
		public ImageView appinstall_image;
		public TextView appinstall_price;
		public TextView appinstall_store;
		public LinearLayout app_hirdetes;
		public Button appinstall_call_to_action;
		/**
		 * Toolbar row, shown only when get_show_eszkoztar() is true.
		 */
		public LinearLayout sor_tools;
		public LinearLayout stat_main;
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
		public ImageView stat_tabla_huzasok_ikon;
		public TextView stat_tabla_statisztika;

		/**
		 * Position of the row this holder is bound to. It is rewritten on every bind, and the
		 * listeners read it at tap time to publish which record was tapped.
		 */
		public int position;
	}

	@Override
	public int getCount() { return  stat_tabla.size(); }

	@Override
	public long getItemId(int position) {return position;	}

	/**
	 * Returns the boxed position, not the record, so callers of getItem get the index back and
	 * must look the record up themselves.
	 */
	@Override
	public Object getItem(int position) { return position;	}

	/**
	 * Only delegates to BaseAdapter, which makes the ListView call getView again for the visible
	 * rows.
	 */
	@Override
	public void notifyDataSetChanged() {super.notifyDataSetChanged();}

	/**
	 * Builds or recycles the row view for one record. get_hirdetes_beszurasa picks the ad card or
	 * the table. get_muvelet picks the cells, the statistics source and which tools work, and
	 * get_kat with get_sor_kijelolve decides which tools light up. Listeners are re-created on
	 * each bind and close over this record and position, so a recycled view acts on the record it
	 * currently shows.
	 */
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		// Get the data item for this position
		final class_stat_tabla_putto stat_tabla_rekord = stat_tabla.get(position);

		// Check if an existing view is being reused, otherwise inflate the view

		ViewHolder viewHolder; // view lookup cache stored in tag

		// create context
		final Context context=parent.getContext();

		// With no recycled view, the layout is inflated without attaching it to the parent,
		// because the ListView adds the returned view itself.
		if (convertView == null) {

			viewHolder = new ViewHolder();

			// Inflate the layout
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_hatos_stat_tabla, parent, false);

			// These lookups run once per inflated view; the results are kept in the tag so
			// recycled views reuse them.
			viewHolder.sor_0_szam = (TextView) convertView.findViewById(R.id.sor_0_szam);
			viewHolder.sor_1_szam = (TextView) convertView.findViewById(R.id.sor_1_szam);
			viewHolder.sor_2_szam = (TextView) convertView.findViewById(R.id.sor_2_szam);
			viewHolder.sor_3_szam  = (TextView) convertView.findViewById(R.id.sor_3_szam);
			viewHolder.sor_4_szam = (TextView) convertView.findViewById(R.id.sor_4_szam);
			viewHolder.sor_5_szam = (TextView) convertView.findViewById(R.id.sor_5_szam);
			viewHolder.sor_6_szam = (TextView) convertView.findViewById(R.id.sor_6_szam);
			viewHolder.sor_7_szam = (TextView) convertView.findViewById(R.id.sor_7_szam);
			viewHolder.sor_8_szam = (TextView) convertView.findViewById(R.id.sor_8_szam);

			viewHolder.appinstall_app_icon = (ImageView) convertView.findViewById(R.id.appinstall_app_icon);
			viewHolder.appinstall_headline = (TextView) convertView.findViewById(R.id.appinstall_headline);
			viewHolder.appinstall_stars = (RatingBar) convertView.findViewById(R.id.appinstall_stars);
			viewHolder.appinstall_body = (TextView) convertView.findViewById(R.id.appinstall_body);
			viewHolder.appinstall_image = (ImageView) convertView.findViewById(R.id.appinstall_image);
			viewHolder.appinstall_price = (TextView) convertView.findViewById(R.id.appinstall_price);
			viewHolder.appinstall_store = (TextView) convertView.findViewById(R.id.appinstall_store);
			viewHolder.app_hirdetes = (LinearLayout) convertView.findViewById(R.id.app_hirdetes);
			viewHolder.appinstall_call_to_action = (Button) convertView.findViewById(R.id.appinstall_call_to_action);
			viewHolder.sor_tools = (LinearLayout) convertView.findViewById(R.id.sor_tools);
			viewHolder.stat_main = (LinearLayout) convertView.findViewById(R.id.stat_main);
			viewHolder.szamok_sor = (LinearLayout) convertView.findViewById(R.id.szamok_sor);
			viewHolder.keresett_szamok_sor = (LinearLayout) convertView.findViewById(R.id.keresett_szamok_sor);
			viewHolder.edit_keresest_ikon = (TextView) convertView.findViewById(R.id.edit_keresest_ikon);
			viewHolder.stat_tabla = (LinearLayout) convertView.findViewById(R.id.stat_tabla);
			viewHolder.stat_tabla_fejlec_txt = (TextView) convertView.findViewById(R.id.stat_tabla_fejlec_txt);
			viewHolder.stat_tabla_time= (TextView) convertView.findViewById(R.id.stat_tabla_time);
			viewHolder.stat_tabla_huzasok_szama= (TextView) convertView.findViewById(R.id.stat_tabla_huzasok_szama);
			viewHolder.tool_varazslo = (TextView) convertView.findViewById(R.id.tool_varazslo);
			viewHolder.tool_keres = (TextView) convertView.findViewById(R.id.tool_keres);
			viewHolder.tool_riaszt = (TextView) convertView.findViewById(R.id.tool_riaszt);
			viewHolder.tool_frissit = (TextView) convertView.findViewById(R.id.tool_frissit);
			viewHolder.tool_help= (TextView) convertView.findViewById(R.id.tool_help);
			viewHolder.stat_tabla_huzasok_ikon = (ImageView) convertView.findViewById(R.id.stat_tabla_huzasok_ikon);
			viewHolder.stat_tabla_statisztika = (TextView) convertView.findViewById(R.id.stat_tabla_statisztika);


			viewHolder.position = position;
			convertView.setTag(viewHolder); // view lookup cache stored in tag

		} else {
			// A recycled view keeps everything the previous record set on it, which is why the
			// code below sets each visibility and colour again instead of relying on layout
			// defaults.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Set again here because the branch above sets it only for new views, and the listeners in
		// both cases read it.
		viewHolder.position = position;

		viewHolder.stat_tabla_fejlec_txt.setText(stat_tabla_rekord.get_tabla_fejlec_szoveg());
		viewHolder.stat_tabla_time.setText(stat_tabla_rekord.get_tabla_fejlec_time());

		if (stat_tabla_rekord.get_hirdetes_beszurasa())
		{

			// For ad cards, the record's fields carry the ad text: the row text list gives the
			// headline, the header time gives the body and the header text gives the price, each
			// passed through get_unicode_string.
			viewHolder.appinstall_headline.setText(get_unicode_string(stat_tabla_rekord.get_sor_szoveg_lista()));
			viewHolder.appinstall_body.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_time().toString()));
			viewHolder.appinstall_price.setText(get_unicode_string(stat_tabla_rekord.get_tabla_fejlec_szoveg()));

			// Fixed four-star rating, tinted by the colour filter on the progress drawable.
			viewHolder.appinstall_stars.setRating(Float.parseFloat("" + "4.0"));
			viewHolder.appinstall_stars.getProgressDrawable().setColorFilter(Color.parseColor("#3fb551"), PorterDuff.Mode.SRC_ATOP);


			// Both images are optional files under the external storage folder. A missing file
			// hides its view, so a recycled row shows no old image.
			File my_ikon = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/" + "ico.png");
			File file = new File(Environment.getExternalStorageDirectory() + "/" + PROJECT_NAME + "/Data/" + "app.dat");

			if (my_ikon.exists()) {
				// The icon is sampled down toward 48 by 48 pixels to save memory.
				Bitmap myBitmap = decodeSampledBitmapFromFile(my_ikon.getAbsolutePath(), 48, 48);
				viewHolder.appinstall_app_icon.setImageBitmap(myBitmap);
				viewHolder.appinstall_app_icon.setVisibility(View.VISIBLE);
			}
			else{viewHolder.appinstall_app_icon.setVisibility(View.GONE);}


			if (file.exists()) {
				// Zero sizes leave the sample size at 1, so the banner is decoded at full size but
				// in RGB_565.
				Bitmap myBitmap = decodeSampledBitmapFromFile(file.getAbsolutePath(), 0, 0);
				viewHolder.appinstall_image.setImageBitmap(myBitmap);
				viewHolder.appinstall_image.setVisibility(View.VISIBLE);
			}
			else{viewHolder.appinstall_image.setVisibility(View.GONE);}

			viewHolder.appinstall_call_to_action.setOnClickListener(new View.OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 // For ad records, get_datum holds the link the button opens; it is
							 // read at tap time, not at bind time.
							 String mainUrl = stat_tabla_rekord.get_datum();

							 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainUrl));
							 mContext.startActivity(browserIntent);
						 }
					 }
			);

			// Ad records hide every statistics part, so only the card shows.
			viewHolder.stat_main.setVisibility(View.GONE);
			viewHolder.stat_tabla.setVisibility(View.GONE);
			viewHolder.sor_tools.setVisibility(View.GONE);
			viewHolder.app_hirdetes.setVisibility(View.VISIBLE);


		}

		else

			{
			// Statistics records reverse the ad case: the card is hidden and the table is shown.
			viewHolder.app_hirdetes.setVisibility(View.GONE);
			viewHolder.stat_main.setVisibility(View.VISIBLE);
			viewHolder.stat_tabla.setVisibility(View.VISIBLE);


			if (stat_tabla_rekord.get_show_eszkoztar()==true)
			{
				viewHolder.sor_tools.setVisibility(View.VISIBLE);
			}
			else {viewHolder.sor_tools.setVisibility(View.GONE);}



			// Upper bound, exclusive, for the selected row that lights the search tool. Rows 1 to
			// 2 light it for categories 60 and 61, rows 1 to 3 for the others; row 0 never does.
			int kihuzhato =4;



			// a kijelölt sor felső határa a kereséshez (páros / páratlan statisztikánál 3)
			if  (stat_tabla_rekord.get_kat()==stat_paros_szamok || stat_tabla_rekord.get_kat()==stat_paratlan_szamok ) {kihuzhato =3;}
			else
			{kihuzhato =4;}



			int resource_ID;
			// An empty date means the table covers the last get_huzasok_szama() draws, shown as a
			// count with the time icon; otherwise the date is shown with the date icon.
			if (stat_tabla_rekord.get_datum().equals(""))
			{

				viewHolder.stat_tabla_huzasok_szama.setText(Integer.toString(stat_tabla_rekord.get_huzasok_szama()) + " " + context.getString(R.string.sorsolasbol));
				viewHolder.stat_tabla_statisztika.setText(context.getString(R.string.az_utolso) + " " + Integer.toString(stat_tabla_rekord.get_huzasok_szama()) + " " + context.getString(R.string.sorsolas_statisztikaja));

				// getIdentifier finds the drawable by name at run time; resource_ID is reused
				// below for each tool icon.
				resource_ID = context.getResources().getIdentifier("time_selected", "drawable", context.getPackageName());
			}

			else
			{
				viewHolder.stat_tabla_huzasok_szama.setText(stat_tabla_rekord.get_datum());
				resource_ID = context.getResources().getIdentifier("date_selected", "drawable", context.getPackageName());
			}


			viewHolder.stat_tabla_huzasok_ikon.setImageResource(resource_ID);


			// Split_sor
			String chars[] = stat_tabla_rekord.get_sor_szoveg_lista().split("\\|");

			((LinearLayout) viewHolder.stat_tabla.getChildAt(0)).setVisibility(View.GONE);
			// The nine base rows and their extra cells all start hidden. The row loop below
			// reveals one row per label, and the get_muvelet() checks reveal the cells.
			viewHolder.sor_0_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(1)).setVisibility(View.GONE);
			viewHolder.sor_1_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(2)).setVisibility(View.GONE);
			viewHolder.sor_2_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(3)).setVisibility(View.GONE);
			viewHolder.sor_3_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(4)).setVisibility(View.GONE);
			viewHolder.sor_4_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(5)).setVisibility(View.GONE);
			viewHolder.sor_5_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(6)).setVisibility(View.GONE);
			viewHolder.sor_6_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(7)).setVisibility(View.GONE);
			viewHolder.sor_7_szam.setVisibility(View.GONE);
			((LinearLayout) viewHolder.stat_tabla.getChildAt(8)).setVisibility(View.GONE);
			viewHolder.sor_8_szam.setVisibility(View.GONE);
			// The searched-numbers row is hidden here and shown again only when get_muvelet() is
			// 1.
			viewHolder.szamok_sor.setVisibility(View.GONE);

			// A value of 3 shows four extra cells and 2 shows all nine; any other value leaves
			// them hidden.
			if (stat_tabla_rekord.get_muvelet()==3) {

				viewHolder.sor_0_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_1_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_2_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_3_szam.setVisibility(View.VISIBLE);

			}

			if (stat_tabla_rekord.get_muvelet()==2) {

				viewHolder.sor_0_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_1_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_2_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_3_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_4_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_5_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_6_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_7_szam.setVisibility(View.VISIBLE);
				viewHolder.sor_8_szam.setVisibility(View.VISIBLE);

			}



			// The search tool is hidden for get_muvelet() values 1, 2, 3, 4 and 8 and shown for
			// any other value, such as 0; its click handler also acts only for 0.
			if (stat_tabla_rekord.get_muvelet()==8 || stat_tabla_rekord.get_muvelet()==4 ||stat_tabla_rekord.get_muvelet()==3||stat_tabla_rekord.get_muvelet()==1||stat_tabla_rekord.get_muvelet()==2)
			{viewHolder.tool_keres.setVisibility(View.GONE);}
			else {viewHolder.tool_keres.setVisibility(View.VISIBLE);}





			// tool_riaszt and tool_varazslo are first reset to their plain look; the selected row,
			// if any, lights them again in the loop below.
			viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
			resource_ID = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
			viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
			viewHolder.tool_riaszt.setText(R.string.riaszt);

			resource_ID = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
			viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
			viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

			// Rows from index 9 up are extra rows that only get_muvelet() 2 shows.
			if (stat_tabla_rekord.get_muvelet() == 2) {
				show_szamok_gyakorisaga(viewHolder, true);
			} else {
				show_szamok_gyakorisaga(viewHolder, false);
			}

			if (stat_tabla_rekord.get_muvelet() == 1) {

				// Chips left by the previous record bound to this view are removed first, or they
				// would pile up.
				viewHolder.keresett_szamok_sor.removeAllViews();
				// keresett_szamok is an adapter field, not per row. It is only rebuilt when a
				// muvelet 1 record is bound, so each bind takes its own copy for the alert lookups.
				keresett_szamok = "";
				// Each searched number becomes a chip and is appended to the join. For the list
				// "3", "17", "42" the loop builds "3,17,42", with no separator before the first
				// entry.
				for (int c = 0; c < stat_tabla_rekord.get_keresett_szamok_listaja().size(); c++) {

					TextView btn_textview = new TextView(this.mContext);

					btn_textview.setText(stat_tabla_rekord.get_keresett_szamok_listaja().get(c));

					if (c == 0) {keresett_szamok = stat_tabla_rekord.get_keresett_szamok_listaja().get(c);}
					else
					{keresett_szamok = keresett_szamok + "," + stat_tabla_rekord.get_keresett_szamok_listaja().get(c);}



					btn_textview.setBackgroundResource(R.drawable.rounded_textview);
					// Inner padding of 5dp on each side of the chip.
					btn_textview.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), context.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));//gombszoveg teruletenek belso margoja
					btn_textview.setGravity(Gravity.CENTER);
					btn_textview.setTextSize(stat_tabla_rekord.get_roundview_textsize());
					btn_textview.setTextColor(context.getResources().getColor(R.color.Fekete));

					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// A 3dp right margin keeps neighbouring chips apart.
					llp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
					btn_textview.setLayoutParams(llp);

					viewHolder.keresett_szamok_sor.addView(btn_textview);

				}

				viewHolder.szamok_sor.setVisibility(View.VISIBLE);

			}


			// Resets the striped backgrounds and the search tool before the selected row is
			// highlighted, so no highlight from the view's earlier record remains.
			clear_szinezest(viewHolder, context);

			// Copied into a final because anonymous listeners can capture only final or
			// effectively final locals, and kihuzhato is reassigned above.
			final int max_kihuzhato = kihuzhato;
			final String sor_keresett_szamok = keresett_szamok;

			// There is one table row per label. stat_tabla needs at least chars.length children,
			// and each statistics list needs at least chars.length entries, or the lookups below
			// fail. An empty get_sor_szoveg_lista still splits into one empty label, so row 0 is
			// shown.
			for (int i = 0; i < chars.length; i++) {

				final int sor_szama = i;
				// Each row must hold a header LinearLayout at child 0, whose child 0 is an
				// ImageView and whose child 1 holds the label TextView. Three result TextViews
				// follow at children 1 to 3.
				final LinearLayout sor_line = ((LinearLayout) viewHolder.stat_tabla.getChildAt(i)); // hátmező
				TextView sor_eredmeny_1 = (TextView) sor_line.getChildAt(1);
				TextView sor_eredmeny_2 = (TextView) sor_line.getChildAt(2);
				TextView sor_eredmeny_3 = (TextView) sor_line.getChildAt(3);
				LinearLayout fej_line = ((LinearLayout) sor_line.getChildAt(0));
				ImageView riaszt_ikon = ((ImageView) fej_line.getChildAt(0));
				TextView stat_sor_felirat = ((TextView) ((LinearLayout) fej_line.getChildAt(1)).getChildAt(0));

				String keres_szama_index =chars[i];
				// The lookup runs for every row, not just the selected one, because each row's
				// icon shows whether that row has an alert.
				int user_alert_exist = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), i,sor_keresett_szamok,stat_tabla_rekord);


				stat_sor_felirat.setText(keres_szama_index);

				// Only the stored selection is highlighted, and -1 matches no row. With get_kat()
				// 69 and get_muvelet() 0, kihuzhato is 4, so selecting row 3 lights the search
				// tool while row 0 or row 4 does not.
				if (stat_tabla_rekord.get_sor_kijelolve() == i) {
					sor_line.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

					if (stat_tabla_rekord.get_muvelet() == 0) {
						if (stat_tabla_rekord.get_sor_kijelolve() < kihuzhato && stat_tabla_rekord.get_sor_kijelolve() > 0) {
							resource_ID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
							viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
						}
					}

						// The record's alert ID is made to match the selected row: -1 with the lit
						// alert tool, or the found ID with the tool switched to the torles text.
						if (user_alert_exist == -1) {
							viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
							resource_ID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
							viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							stat_tabla_rekord.set_alert_ID(-1);
						} else {
							resource_ID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
							viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
							viewHolder.tool_riaszt.setText(R.string.torles);
							stat_tabla_rekord.set_alert_ID(user_alert_exist);
						}



					// tool_varazslo is lit whenever some row is selected, whatever its index.
					resource_ID = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
					viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
					viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));

				}


				// összes kihúzható szám statisztikája
				if (stat_tabla_rekord.get_muvelet()==0) {
					// get_muvelet() 0 reads the osszes_kihuzhato lists; every other value reads
					// the darab, utoljara and szazalek_sima lists. All of them are indexed by the
					// row number i.
					sor_eredmeny_1.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_darab_buff().get(i)));
					// A last-seen value of 0 is replaced by the utolso_huz text in pastel_kek; any
					// other value is printed as a number.
					if (stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i) == 0)
					{
						sor_eredmeny_2.setText(context.getString(R.string.utolso_huz));
						sor_eredmeny_2.setTextColor(context.getResources().getColor(R.color.pastel_kek));
					}
					else {
						sor_eredmeny_2.setText(Integer.toString(stat_tabla_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(i)));
						sor_eredmeny_2.setTextColor(context.getResources().getColor(R.color.timestamp));
					}


					sor_eredmeny_3.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_osszes().get(i)) + "%");

					// Only values above 95 get otos_nev_text: 96 does, while 95 falls to
					// pastel_piros.
					if (stat_tabla_rekord.get_szazalek_buff_osszes().get(i) > 95)
					{sor_eredmeny_3.setTextColor(context.getResources().getColor(R.color.otos_nev_text));}
					else {sor_eredmeny_3.setTextColor(context.getResources().getColor(R.color.pastel_piros));}
				}

				// sima statisztika
				else {
					sor_eredmeny_1.setText(Integer.toString(stat_tabla_rekord.get_darab_buff().get(i)));
					if (stat_tabla_rekord.get_utoljara_buff().get(i) == 0)
					{
						sor_eredmeny_2.setText(context.getString(R.string.utolso_huz));
						sor_eredmeny_2.setTextColor(context.getResources().getColor(R.color.pastel_kek));
					}
					else {
						sor_eredmeny_2.setText(Integer.toString(stat_tabla_rekord.get_utoljara_buff().get(i)));
						sor_eredmeny_2.setTextColor(context.getResources().getColor(R.color.timestamp));
					}
					sor_eredmeny_3.setText(Integer.toString(stat_tabla_rekord.get_szazalek_buff_sima().get(i)) + "%");

					if (stat_tabla_rekord.get_szazalek_buff_sima().get(i) > 95)
					{sor_eredmeny_3.setTextColor(context.getResources().getColor(R.color.otos_nev_text));}
					else {sor_eredmeny_3.setTextColor(context.getResources().getColor(R.color.pastel_piros));}
				}

				// The ImageView marks any row that has an alert, whether or not it is selected.
				if (user_alert_exist  > -1) {riaszt_ikon.setBackgroundResource(R.drawable.ic_action_csengo);} else {riaszt_ikon.setBackgroundResource( R.drawable.ic_action_csengo_transparent);}

				// A tap toggles the selection without a rebind. Tapping the selected row clears it
				// to -1 and resets the tools, and tapping another row selects it. The stripes are
				// reset first so the previously selected row loses its highlight.
				sor_line.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clear_szinezest(viewHolder, context);
						if (stat_tabla_rekord.get_sor_kijelolve() == sor_szama) {

							stat_tabla_rekord.set_sor_kijelolve(-1);

							int resource_ID = context.getResources().getIdentifier("keres_selected", "drawable", context.getPackageName());
							viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

							resource_ID = context.getResources().getIdentifier("general_selected", "drawable", context.getPackageName());
							viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));

							viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_menu_szoveg));
							resource_ID = context.getResources().getIdentifier("riaszt_selected", "drawable", context.getPackageName());
							viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_riaszt.setText(R.string.riaszt);
							stat_tabla_rekord.set_alert_ID(-1);


						} else {
							// The alerts are checked again at tap time instead of reusing the
							// bind-time result for this row.
							int user_alert_exist = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama, sor_keresett_szamok, stat_tabla_rekord);

							sor_line.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);

							int resource_ID = context.getResources().getIdentifier("general_light", "drawable", context.getPackageName());
							viewHolder.tool_varazslo.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
							viewHolder.tool_varazslo.setTextColor(context.getResources().getColor(R.color.timestamp));

							stat_tabla_rekord.set_sor_kijelolve(sor_szama);


							if (stat_tabla_rekord.get_muvelet() == 0) {
								if (stat_tabla_rekord.get_sor_kijelolve() < max_kihuzhato && stat_tabla_rekord.get_sor_kijelolve() > 0) {

									resource_ID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
									viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
									viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
								}
							}


							if (user_alert_exist > -1) {

								resource_ID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
								viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
								viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
								viewHolder.tool_riaszt.setText(R.string.torles);
								stat_tabla_rekord.set_alert_ID(user_alert_exist);
							} else {

								stat_tabla_rekord.set_alert_ID(-1);
								viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
								resource_ID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
								viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
								viewHolder.tool_riaszt.setText(R.string.riaszt);
							}


						}
					}

				});

				// A long press always leaves this row selected; both branches do the same apart
				// from some text colours. It then hands tool_riaszt to the ListView as the clicked
				// view. Returning true consumes the press, so the normal click listener does not
				// also toggle the selection.
				sor_line.setOnLongClickListener ( new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {

								clear_szinezest(viewHolder, context);
								if  (stat_tabla_rekord.get_sor_kijelolve() ==sor_szama)
								{

									int user_alert_exist = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama,sor_keresett_szamok,stat_tabla_rekord);

									sor_line.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
									stat_tabla_rekord.set_sor_kijelolve(sor_szama);

									if (stat_tabla_rekord.get_muvelet() == 0) {
										if (stat_tabla_rekord.get_sor_kijelolve() < max_kihuzhato && stat_tabla_rekord.get_sor_kijelolve() > 0) {
											int resource_ID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
											viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
											viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.timestamp));
										}
									}

									if (user_alert_exist  >-1) {

										int resource_ID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
										viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
										viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));
										viewHolder.tool_riaszt.setText(R.string.torles);

										stat_tabla_rekord.set_alert_ID(user_alert_exist);
									}
									else
									{
										stat_tabla_rekord.set_alert_ID(-1);
										viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.timestamp));
										int resource_ID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
										viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
										viewHolder.tool_riaszt.setText(R.string.riaszt);
									}


								} else
								{

									int user_alert_exist = Csek_Sor_Riasztast(stat_tabla_rekord.get_kat(), sor_szama,sor_keresett_szamok,stat_tabla_rekord);

									sor_line.setBackgroundResource(R.drawable.cell_selected_sor_bkcolor);
									stat_tabla_rekord.set_sor_kijelolve(sor_szama);

									if (stat_tabla_rekord.get_muvelet() == 0) {
										if (stat_tabla_rekord.get_sor_kijelolve() < max_kihuzhato && stat_tabla_rekord.get_sor_kijelolve() > 0) {
											int resource_ID = context.getResources().getIdentifier("keres_light", "drawable", context.getPackageName());
											viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
											viewHolder.tool_keres.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
										}
									}

									if (user_alert_exist  >-1) {

										int resource_ID = context.getResources().getIdentifier("ic_action_sub_alert", "drawable", context.getPackageName());
										viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
										viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.pastel_piros));

										viewHolder.tool_riaszt.setText(R.string.torles);

										stat_tabla_rekord.set_alert_ID(user_alert_exist);
									}
									else{

										stat_tabla_rekord.set_alert_ID(-1);
										viewHolder.tool_riaszt.setTextColor(context.getResources().getColor(R.color.putto_tabla_szoveg));
										int resource_ID = context.getResources().getIdentifier("riaszt_light", "drawable", context.getPackageName());
										viewHolder.tool_riaszt.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
										viewHolder.tool_riaszt.setText(R.string.riaszt);
									}

								}

								// The position is published before performItemClick so the list's
								// listener can read which record was pressed.
								aktivity_mini_statisztika.click_data_from_stat_adapter_position=viewHolder.position;
								((ListView) parent).performItemClick(viewHolder.tool_riaszt, position, 0);
								return true;
							}
					}

				);



				// Made visible only after the row is fully bound.
				sor_line.setVisibility(View.VISIBLE);
			}


			// Each tool forwards its own view to performItemClick with this row's position, after
			// writing the position into the static field of aktivity_mini_statisztika.
			viewHolder.tool_varazslo.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});



			viewHolder.stat_tabla_huzasok_szama.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});



			viewHolder.stat_tabla_huzasok_ikon.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});



			viewHolder.edit_keresest_ikon.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});




			viewHolder.tool_riaszt.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});



			viewHolder.tool_frissit.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});



			// Forwards only when get_muvelet() is 0, the only case in which the search tool can be
			// lit.
			viewHolder.tool_keres.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v)
				{
					if (stat_tabla_rekord.get_muvelet() == 0) {
						aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
						((ListView) parent).performItemClick(v, position, 0);
					}

				}
			});


			viewHolder.tool_help.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v)
				{
					aktivity_mini_statisztika.click_data_from_stat_adapter_position = viewHolder.position;
					((ListView) parent).performItemClick(v, position, 0);
				}
			});

		}


		return convertView;
	}


	/**
	 * Decodes an image file at reduced resolution. The first pass reads only the dimensions. The
	 * sample size is taken from the height, then replaced by the width ratio if the width is still
	 * too large. For a 200 by 100 image requested at 48 by 48, the height gives round(100/48) = 2;
	 * the width 200/2 = 100 is still over 48, so the size becomes round(200/48) = 4. A requested
	 * size of 0 skips that dimension.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int height = options.outHeight;
		int width = options.outWidth;
		// RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		int inSampleSize = 1;

		if (reqHeight > 0 && height > reqHeight) { inSampleSize = Math.round((float) height / (float) reqHeight); }

		int expectedWidth = width / inSampleSize;

		if (reqWidth > 0 && expectedWidth > reqWidth) {	inSampleSize = Math.round((float) width / (float) reqWidth);}

		options.inSampleSize = inSampleSize;

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// The second pass decodes the pixels with the chosen sample size; decodeFile returns null
		// if the file cannot be decoded.
		return BitmapFactory.decodeFile(path, options);
	}




	/**
	 * Replaces each "U+" code token in the text with the matching string resource and leaves all
	 * other text as it is, so "U+00E9" becomes the unicode_kis_E string. A null argument throws
	 * NullPointerException.
	 */
	public String get_unicode_string(String unicode_text ) {

		String original="U+";
		String real="";


		// All tokens have the same length and no token contains another, so the order of the chain
		// does not change which tokens in the input are found.
		real= unicode_text.replace(original + "00C1",mContext.getString(R.string.unicode_nagy_A))
				.replace(original + "00C9",mContext.getString(R.string.unicode_nagy_E))
				.replace(original + "00D3",mContext.getString(R.string.unicode_nagy_O))
				.replace(original + "00DA",mContext.getString(R.string.unicode_nagy_U))
				.replace(original + "00DC",mContext.getString(R.string.unicode_nagy_Ut))
				.replace(original + "00DB",mContext.getString(R.string.unicode_nagy_Uh))
				.replace(original + "00CD",mContext.getString(R.string.unicode_nagy_I))
				.replace(original + "00D6",mContext.getString(R.string.unicode_nagy_Oh))
				.replace(original + "00D4",mContext.getString(R.string.unicode_nagy_Ot))

				.replace(original + "00E1",mContext.getString(R.string.unicode_kis_A))
				.replace(original + "00E9",mContext.getString(R.string.unicode_kis_E))
				.replace(original + "00F3",mContext.getString(R.string.unicode_kis_O))
				.replace(original + "00FA",mContext.getString(R.string.unicode_kis_U))
				.replace(original + "00FC",mContext.getString(R.string.unicode_kis_Ut))
				.replace(original + "00FB",mContext.getString(R.string.unicode_kis_Uh))
				.replace(original + "00ED",mContext.getString(R.string.unicode_kis_I))
				.replace(original + "00F6",mContext.getString(R.string.unicode_kis_Oh))
				.replace(original + "00F4",mContext.getString(R.string.unicode_kis_Ot));


		return real;

	}



	/**
	 * Controls the table rows from index 9 on. Turning them off hides all of them. Turning them on
	 * shows rows 9 to 44 and leaves rows from 45 unchanged, so with 50 children, rows 45 to 49
	 * keep whatever visibility they had.
	 */
	public void show_szamok_gyakorisaga(ViewHolder viewHolder, boolean turn_on) {


		for (int sor = 9; sor < viewHolder.stat_tabla.getChildCount(); sor++)
		{
			LinearLayout sor_line=((LinearLayout) viewHolder.stat_tabla.getChildAt(sor)); // hátmező

			if (turn_on==false)
			{
				sor_line.setVisibility(View.GONE);
			}
			else
			{
				if (sor < 45)  { sor_line.setVisibility(View.VISIBLE); } // csak a 45. sorig
			}

		}
	}



	/**
	 * Repaints every child of the table in alternating stripes, hidden rows included: white at
	 * index 0, gray at 1, white at 2. It then resets the search tool to its plain drawable and
	 * colour, and leaves tool_riaszt and tool_varazslo alone.
	 */
	public void clear_szinezest(ViewHolder viewHolder, Context activity)
	{
		boolean paros_paratlan=false;

		for (int sor = 0; sor < viewHolder.stat_tabla.getChildCount(); sor++)
		{

			LinearLayout sor_line=((LinearLayout) viewHolder.stat_tabla.getChildAt(sor)); // hátmező

			if (paros_paratlan==false)
			{
				sor_line.setBackgroundResource(R.drawable.cell_shape_white_bkcolor);
			}
			else
			{
				sor_line.setBackgroundResource(R.drawable.cell_shape_gray_bkcolor);
			}


			paros_paratlan=!paros_paratlan;

		}



		int resource_ID = activity.getResources().getIdentifier("keres_selected", "drawable", activity.getPackageName());
		viewHolder.tool_keres.setCompoundDrawablesWithIntrinsicBounds(0, resource_ID, 0, 0);
		viewHolder.tool_keres.setTextColor(activity.getResources().getColor(R.color.putto_menu_szoveg));
	}



	/**
	 * Pads a single digit from "1" to "9" to two characters, so "7" gives "07". Any other input,
	 * including "0", "07" or "10", returns an empty string rather than the input.
	 */
	public String get_double_format_number(String szam)
	{
		String real="";


		if (szam.equals("1"))
		{
			real= szam.replace("1","01");
		}

		if (szam.equals("2"))
		{
			real= szam.replace("2","02");
		}

		if (szam.equals("3"))
		{
			real= szam.replace("3","03");
		}

		if (szam.equals("4"))
		{
			real= szam.replace("4","04");
		}

		if (szam.equals("5"))
		{
			real= szam.replace("5","05");
		}

		if (szam.equals("6"))
		{
			real= szam.replace("6","06");
		}

		if (szam.equals("7"))
		{
			real= szam.replace("7","07");
		}

		if (szam.equals("8"))
		{
			real= szam.replace("8","08");
		}

		if (szam.equals("9"))
		{
			real= szam.replace("9","09");
		}


		return real;
	}





	/**
	 * Returns the ID of the first stored alert that fits this category, table row and draw count,
	 * or -1 if none fits. The static lists in aktivity_mini_statisztika are read in parallel by
	 * index c, so each must hold at least as many entries as alert_kat_buff. For category 69, a
	 * stored row of 4 matches table row 3.
	 */
	public int Csek_Sor_Riasztast (int kat_ID, int sor,String keresett_szamok, class_stat_tabla_putto mycomponent) {

		int alert_ID=-1;

		for (int c = 0; c < aktivity_mini_statisztika.alert_kat_buff.size(); c++)
		{

			if (aktivity_mini_statisztika.alert_kat_buff.get(c) == kat_ID)
			{
				int alert_ablak_sor = aktivity_mini_statisztika.alert_kat_sor_buff.get(c);

				// For the frequency category the stored row number is one higher than the list row index, so
				// it is shifted down before comparing.
				if (kat_ID==stat_szamok_gyakorisaga) alert_ablak_sor=alert_ablak_sor-1;

				if (alert_ablak_sor== sor)
				{
					// The draw count must match as well, so an alert saved for a different number
					// of draws is not reported.
					if (mycomponent.get_huzasok_szama()==aktivity_mini_statisztika.alert_huzasok_szama_buff.get(c))
					{
						// Search category alerts also have to match the searched numbers. This is an
						// exact string compare against the comma-joined list built in getView, so
						// the order and the separator must stay the same on both sides.
						if (kat_ID==stat_szamok_keresese)
						{
							// A category 67 entry whose numbers differ does not stop the scan;
							// later entries are still checked.
							if (aktivity_mini_statisztika.alert_keresett_szamok_buff.get(c).equals(keresett_szamok))
							{
								alert_ID =aktivity_mini_statisztika.alert_ID_buff.get(c);
								break;
							}


						}

						else
						{
							alert_ID =aktivity_mini_statisztika.alert_ID_buff.get(c);
							break;
						}

					}
					else alert_ID=-1;

				}
				else alert_ID=-1;
			}

			else alert_ID=-1;
		}

		return alert_ID;

	}



	/**
	 * Strips the leading zero from "00" to "09", so "07" gives "7" and "00" gives "0". Any other
	 * input, such as "7" or "12", is returned unchanged.
	 */
	public String get_single_format_number(String szam)
	{
		// Local flag that shadows the field of the same name; it records whether one of the ten
		// cases matched.
		boolean talalat=false;
		String real="";


		if (szam.equals("00"))
		{
			real= szam.replace("00","0");
			talalat=true;
		}

		if (szam.equals("01"))
		{
			real= szam.replace("01","1");
			talalat=true;
		}

		if (szam.equals("02"))
		{
			real= szam.replace("02","2");
			talalat=true;
		}

		if (szam.equals("03"))
		{
			real= szam.replace("03","3");
			talalat=true;
		}

		if (szam.equals("04"))
		{
			real= szam.replace("04","4");
			talalat=true;
		}

		if (szam.equals("05"))
		{
			real= szam.replace("05","5");
			talalat=true;
		}

		if (szam.equals("06"))
		{
			real= szam.replace("06","6");
			talalat=true;
		}

		if (szam.equals("07"))
		{
			real= szam.replace("07","7");
			talalat=true;
		}

		if (szam.equals("08"))
		{
			real= szam.replace("08","8");
			talalat=true;
		}

		if (szam.equals("09"))
		{
			real= szam.replace("09","9");
			talalat=true;
		}


		if (talalat==true)
		{
			return real;
		}
		else
		{
			return szam;
		}
	}


}
