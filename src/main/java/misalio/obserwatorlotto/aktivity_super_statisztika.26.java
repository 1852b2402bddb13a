package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Locale;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;
    SQLiteDatabase db;

    private int     a_8_bol_x                      = 5;
    private boolean Show_nyertes_szelvenyek_AsyncTask_RUNNING = false;

    private Show_nyertes_szelvenyeket_Task Show_nyertes_szelvenyt = null;

    final ArrayList<keno_szam>   putto_szamok_refresh    = new ArrayList<>();
    final ArrayList<String>      keresendo_szamok_lista  = new ArrayList<>();
    final ArrayList<String>      top20_szamsor           = new ArrayList<>();
    final ArrayList<Integer>     top20_elofordult        = new ArrayList<>();
    final ArrayList<Integer>     top20_utoljara          = new ArrayList<>();
    final ArrayList<Integer>     top20_max               = new ArrayList<>();
    final ArrayList<String>      top20_mar_szerepel      = new ArrayList<>();

    final ArrayList<Integer> top_10_elofordult = new ArrayList<>();
    final ArrayList<Integer> top_10_utoljara   = new ArrayList<>();
    final ArrayList<Integer> top_10_max        = new ArrayList<>();

    TextView kereses_icon = null;

    /**
     * For each candidate number set, this counts how many stored draws contain it, the current run
     * of misses, and the longest run of misses between hits.
     */
    public class Top_20_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
        String     kihuzott_szamok  = "";
        int        potszam          = 0;
        int        talalat          = 0;
        Cursor     app_settings_records = null;
        private final int     from_this_ID;
        private final boolean updating_list;
        private final boolean show_dialog;
        ArrayList<Integer> szam_ID_lista = new ArrayList<>();

        Top_20_AsyncTask(int ID, boolean frissites, boolean dialog) {
            from_this_ID  = ID;
            updating_list = frissites;
            show_dialog   = dialog;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (dialog_top20 != null) {
                dialog_top20.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (show_dialog && !((Activity) mContext).isFinishing()) {
                dialog_top20 = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                dialog_top20.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog_top20.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog_top20.setCancelable(false);
                dialog_top20.setMessage(getString(R.string.kereses));
                dialog_top20.show();
            }
            // The lists are emptied on the UI thread before the background pass refills them, so
            // results never mix with an earlier run.
            top20_szamsor.clear();
            top20_elofordult.clear();
            top20_utoljara.clear();
            top20_max.clear();
            szam_ID_lista.clear();
            keresendo_szamok_lista.clear();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Only values 1 to 7 of a_8_bol_x call a Create_ method. The loop below works on
                // whatever top20_szamsor holds afterwards.
                if (a_8_bol_x == 1) Create_1_es_Variaciot();
                if (a_8_bol_x == 2) Create_2_es_Variaciot("", "", false);
                if (a_8_bol_x == 3) Create_3_as_Variaciot("", "", false);
                if (a_8_bol_x == 4) Create_4_es_Variaciot("", "", false);
                if (a_8_bol_x == 5) Create_5_os_Variaciot("", "", false);
                if (a_8_bol_x == 6) Create_6_os_Variaciot("", "", false);
                if (a_8_bol_x == 7) Create_7_es_Variaciot("", "", false);

                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table if absent lets the query below run on a fresh database and
                // return no rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                Cursor kereses = db.rawQuery("SELECT * FROM joker_szamok", null);
                if (kereses.getCount() != 0) {
                    while (kereses.moveToNext()) {
                        // Column 4 is Szamsorozat in the table layout above.
                        keresendo_szamok_lista.add(kereses.getString(4));
                    }
                }
                kereses.close();
                DatabaseAccess.getInstance().closeDatabase();

                // Gap counts follow the row order returned by the SELECT above, which has no ORDER
                // BY.
                for (int tx = 0; tx < top20_szamsor.size(); tx++) {
                    String keresendo_szam_sor = top20_szamsor.get(tx);
                    int counter            = 0;
                    int preview_counter    = 0;
                    int legnagyobb_ciklus  = 0;

                    for (int x = 0; x < keresendo_szamok_lista.size(); x++) {
                        top20_mar_szerepel.clear();
                        String huzas_szamok = keresendo_szamok_lista.get(x);

                        String[] kulcs_szavam = keresendo_szam_sor.split(",");
                        String[] allitas      = huzas_szamok.split(",");
                        int search_level = 0;
                        int talant       = 0;

                        for (int y = 0; y < kulcs_szavam.length; y++) {
                            String jelenlegi_szamom = kulcs_szavam[y];
                            // Single-digit numbers get a leading zero, so "7" compares equal to a
                            // stored "07". A non-numeric field throws and ends the whole task with
                            // false.
                            if (Integer.valueOf(kulcs_szavam[y]) < 10) { jelenlegi_szamom = "0" + jelenlegi_szamom; }

                            // This block runs before the level-0 checks, so the key number that
                            // first raises search_level is not counted twice in one pass. After
                            // that, each later key number is searched across the whole draw, not
                            // only its first six fields.
                            if (search_level == 1) {
                                int back_like_this = 0;
                                // A repeated key number counts only if the draw holds one more
                                // copy than already matched. For key "05,05" against a draw with a
                                // single "05", the second pass finds back_like_this 1 and no
                                // second occurrence, so talant stays 1 and the draw is a miss.
                                for (int f = 0; f < top20_mar_szerepel.size(); f++) {
                                    if (top20_mar_szerepel.get(f).equals(jelenlegi_szamom)) { back_like_this++; }
                                }
                                int front_like_this = 0;
                                for (int z = 0; z < allitas.length; z++) {
                                    if (allitas[z].equals(jelenlegi_szamom)) {
                                        if (front_like_this == back_like_this) {
                                            talant++;
                                            top20_mar_szerepel.add(jelenlegi_szamom);
                                        }
                                        front_like_this++;
                                    }
                                }
                            }
                            // Until some key number matches, each one is compared only with the
                            // first six fields. A draw with fewer than six fields throws here, and
                            // the outer catch turns that into a false result.
                            if (search_level == 0 && allitas[0].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[1].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[2].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[3].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[4].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[5].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                        }

                        // A draw is a hit only when every key number matched. preview_counter
                        // counts misses since the last hit, and legnagyobb_ciklus keeps the
                        // longest such run. For miss, miss, hit, miss, hit, miss, the hits close
                        // gaps of 2 and 1, so the max is 2 and counter is 2. The trailing 1 is
                        // stored as the last gap and never enters the max.
                        if (talant == kulcs_szavam.length) {
                            counter++;
                            if (legnagyobb_ciklus == 0 || preview_counter > legnagyobb_ciklus) { legnagyobb_ciklus = preview_counter; }
                            preview_counter = 0;
                        } else {
                            preview_counter++;
                        }
                    }

                    // Each list gets one entry per candidate, so index tx lines up with
                    // top20_szamsor. A candidate that never hits stores 0 as its max and the full
                    // draw count as its last gap.
                    top20_max.add(legnagyobb_ciklus);
                    top20_utoljara.add(preview_counter);
                    top20_elofordult.add(counter);
                    // This is the integer percent of candidates finished before this one. With 20
                    // candidates the last update is 95, not 100.
                    publishProgress((int) (tx * 100 / top20_szamsor.size()));
                }

            } catch (Exception e) { e.printStackTrace(); return false; }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The dialog is dismissed on failure too. The follow-up task starts only after a
            // successful pass.
            if (dialog_top20 != null) { dialog_top20.dismiss(); dialog_top20 = null; }
            if (success) {
                top_10_elofordult.clear();
                top_10_utoljara.clear();
                top_10_max.clear();
                new Show_Topszamokat_AsyncTask(true, 1, "", null, null, null).execute();
            }
        }
    }

    class_CustomProgressDialog dialog_top20 = null;

    // ══════════════════════════════════════════════════════════════════════════════
    //  ADAPTEREK + ListView segéd
    // ══════════════════════════════════════════════════════════════════════════════

    public class MyListView extends ListView {
        private ViewGroup.LayoutParams params;
        private int oldCount = 0;
        public MyListView(Context context) { super(context); }
        public MyListView(Context context, AttributeSet attrs) { super(context, attrs); }

        @Override
        protected void onDraw(Canvas canvas) {
            // Height is fixed to count × (first row height + 1), so 3 rows of 40 px give 123 px.
            // The list then shows every row without scrolling inside its parent. This assumes all
            // rows share the first row's height, and it recomputes only when the count changes.
            if (getCount() != oldCount) {
                int itemHeight = getChildAt(0).getHeight() + 1;
                oldCount = getCount();
                params = getLayoutParams();
                params.height = getCount() * itemHeight;
                setLayoutParams(params);
            }
            super.onDraw(canvas);
        }
    }

    public class keno_list_adapter extends BaseAdapter {
        private final Context mContext;
        private ArrayList<keno_szam> keno_szamok;

        public keno_list_adapter(Context context, ArrayList<keno_szam> keno_szamok) {
            this.mContext    = context;
            this.keno_szamok = keno_szamok;
        }

        @Override public int     getCount()       { return keno_szamok.size(); }
        @Override public Object  getItem(int p)   { return null; }
        @Override public long    getItemId(int p)  { return 0; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            keno_szam itemValue = keno_szamok.get(position);
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                convertView = layoutInflater.inflate(R.layout.keno_nyszamok_listview, null);
            }

            TextView    sorsolas_datum  = (TextView)    convertView.findViewById(R.id.keno_sorsolas_datum);
            TextView    sorsolas_sorsz  = (TextView)    convertView.findViewById(R.id.keno_sorsolas_sorszam);
            TextView    szam1           = (TextView)    convertView.findViewById(R.id.keno_szam_1);
            TextView    szam2           = (TextView)    convertView.findViewById(R.id.keno_szam_2);
            TextView    szam3           = (TextView)    convertView.findViewById(R.id.keno_szam_3);
            TextView    szam4           = (TextView)    convertView.findViewById(R.id.keno_szam_4);
            TextView    szam5           = (TextView)    convertView.findViewById(R.id.keno_szam_5);
            TextView    szam6           = (TextView)    convertView.findViewById(R.id.keno_szam_6);
            TextView    szam7           = (TextView)    convertView.findViewById(R.id.keno_szam_7);
            // These views are hidden on every bind because recycled rows come back in whatever
            // state they had.
            TextView    szam8           = (TextView)    convertView.findViewById(R.id.keno_szam_8);  szam8.setVisibility(View.GONE);
            TextView    szam9           = (TextView)    convertView.findViewById(R.id.keno_szam_9);  szam9.setVisibility(View.GONE);
            TextView    szam10          = (TextView)    convertView.findViewById(R.id.keno_szam_10); szam10.setVisibility(View.GONE);
            LinearLayout fejlec2        = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec2); fejlec2.setVisibility(View.GONE);
            LinearLayout main_sor       = (LinearLayout) convertView.findViewById(R.id.main_sor);

            sorsolas_datum.setText(itemValue.get_huzas_datuma());
            sorsolas_sorsz.setText(itemValue.get_huzas_sorszama());

            String    rec    = itemValue.get_kihuzott_szamok();
            String[]  facter = rec.split(",");
            // Only the first seven fields are shown; any extra fields are ignored.
            for (int x = 0; x < facter.length; x++) {
                if (x == 0) { szam1.setText(facter[x]); }
                if (x == 1) { szam2.setText(facter[x]); }
                if (x == 2) { szam3.setText(facter[x]); }
                if (x == 3) { szam4.setText(facter[x]); }
                if (x == 4) { szam5.setText(facter[x]); }
                if (x == 5) { szam6.setText(facter[x]); }
                if (x == 6) { szam7.setText(facter[x]); }
            }

            // Row 0 and the even rows get the light cell; odd rows get the dark one.
            if      (position == 0)                   { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_light); }
            else if (position % 2 == 1)               { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_dark); }
            else if (position % 2 == 0)               { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_light); }

            convertView.setTag(position);
            return convertView;
        }

        public void filter(String newText) {
            final String searchTerm = newText.toLowerCase(Locale.getDefault());
            // keno_szamok is rebuilt from putto_szamok_refresh, so the two must be different
            // lists. If they were the same, clear() would also empty the source.
            keno_szamok.clear();
            // An empty term restores every row. Otherwise a row matches when the term is a
            // substring of its date, both lowercased with the default locale. kereses_icon must be
            // set before this runs.
            if (searchTerm.length() == 0) {
                keno_szamok.addAll(putto_szamok_refresh);
                kereses_icon.setHint(getString(R.string.adj_datumot));
                kereses_icon.setCursorVisible(false);
            } else {
                kereses_icon.setCursorVisible(true);
                for (keno_szam paper_current_group : putto_szamok_refresh) {
                    if (paper_current_group.get_huzas_datuma().toLowerCase().contains(searchTerm)) {
                        keno_szamok.add(paper_current_group);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() { super.notifyDataSetChanged(); }
    }

    public class Show_nyertes_szelvenyeket_Task extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff         = new ArrayList<>();
        ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff_refresh = new ArrayList<>();
        ArrayList<class_show_nyertes_kevesszam> output_nyertes_szamok_buff;
        class_CustomProgressDialog show_nyertes_dialog = null;
        LinearLayout vertical_linear_tablazat = null;
        adapter_show_nyertes_kevesszam nyertesek_eredmeny = null;

        int      new_rekord_all          = 0;
        double   kiadas                  = 0;
        double   profit                  = 0;
        int      tet                     = 0;
        LinearLayout reszletek_linearlayout = null;
        boolean  lista_sorolas           = false;
        private final int display_height;
        private final boolean csak_frissites_hivas;
        private final ListView listview_from_adapter;

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The field is cleared first so a new task can be created once this one has finished.
            Show_nyertes_szelvenyt = null;
            if (show_nyertes_dialog != null) { show_nyertes_dialog.dismiss(); show_nyertes_dialog = null; }
            // A refresh-only call keeps new_rekord_all as it was; any other call rebuilds the
            // table.
            if (!csak_frissites_hivas) { new_rekord_all = 1; }

            if (aBoolean) {
                if (tet > 0 && reszletek_linearlayout != null) {
                    // Children 0 and 1 of reszletek_linearlayout must be TextViews. A profit of
                    // exactly zero takes the same colour as a loss.
                    TextView tv_kiadas = (TextView) reszletek_linearlayout.getChildAt(0);
                    tv_kiadas.setText(context.getString(R.string.kiadas_szo) + " " + getFormatedAmount(kiadas) + "   " + context.getString(R.string.profit_szo) + " ");
                    TextView tv_profit = (TextView) reszletek_linearlayout.getChildAt(1);
                    tv_profit.setText(getFormatedAmount(profit) + " ");
                    if (profit > 0) { tv_profit.setTextColor(context.getResources().getColor(R.color.otos_nev_text)); }
                    else            { tv_profit.setTextColor(context.getResources().getColor(R.color.pastel_piros)); }
                }

                if (new_rekord_all > 0) {
                    if (vertical_linear_tablazat.getChildCount() > 0) { unbindDrawables(vertical_linear_tablazat); }

                    final ListView       listView               = new ListView(context);
                    final aktivity_super_statisztika.MyListView myListView = new aktivity_super_statisztika.MyListView(context);
                    listView.setVisibility(View.GONE);
                    myListView.setVisibility(View.GONE);

                    nyertesek_eredmeny = new adapter_show_nyertes_kevesszam(context, nyertes_szamok_buff);

                    // More than three rows use a plain ListView; three or fewer use the
                    // self-sizing MyListView. The two-argument addView takes an index, and
                    // MATCH_PARENT is -1, so that form appends the view with default layout
                    // params.
                    if (nyertes_szamok_buff_refresh.size() > 3) {
                        if (listview_from_adapter == null) {
                            listView.setAdapter(nyertesek_eredmeny);
                            if (lista_sorolas) { vertical_linear_tablazat.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT); }
                            else               { vertical_linear_tablazat.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, display_height); }
                        } else {
                            listview_from_adapter.setAdapter(nyertesek_eredmeny);
                            if (lista_sorolas) { vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT); }
                            else               { vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT, display_height); }
                        }
                    }
                    if (nyertes_szamok_buff_refresh.size() < 4) {
                        if (listview_from_adapter == null) {
                            myListView.setAdapter(nyertesek_eredmeny);
                            vertical_linear_tablazat.addView(myListView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        } else {
                            listview_from_adapter.setAdapter(nyertesek_eredmeny);
                            vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                    }

                    // onPostExecute already runs on the UI thread, so the runnable executes at
                    // once. The list views stay hidden until the adapter's list has been filled.
                    aktivity_super_statisztika.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Without an output buffer, the list shows only this run's rows. With
                            // one, this run's rows are appended to it and the whole accumulated
                            // list is shown in listview_from_adapter, which must then be non-null.
                            if (output_nyertes_szamok_buff == null) {
                                nyertes_szamok_buff.clear();
                                nyertes_szamok_buff.addAll(nyertes_szamok_buff_refresh);
                                nyertesek_eredmeny.notifyDataSetChanged();
                                if (nyertes_szamok_buff_refresh.size() > 3) { listView.invalidateViews(); listView.setVisibility(View.VISIBLE); }
                                else                                        { myListView.invalidateViews(); myListView.setVisibility(View.VISIBLE); }
                            } else {
                                output_nyertes_szamok_buff.addAll(nyertes_szamok_buff_refresh);
                                nyertes_szamok_buff.clear();
                                nyertes_szamok_buff.addAll(output_nyertes_szamok_buff);
                                nyertesek_eredmeny.notifyDataSetChanged();
                                if (nyertes_szamok_buff_refresh.size() > 3) { listview_from_adapter.invalidateViews(); listview_from_adapter.setVisibility(View.VISIBLE); }
                                else                                        { listview_from_adapter.invalidateViews(); listview_from_adapter.setVisibility(View.VISIBLE); }
                            }
                        }
                    });
                }
            }
            // The flag is reset on every outcome, including failure.
            Show_nyertes_szelvenyek_AsyncTask_RUNNING = false;
        }
    }

}
