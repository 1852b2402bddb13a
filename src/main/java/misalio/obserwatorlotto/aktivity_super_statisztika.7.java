package misalio.obserwatorlotto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Activity that, among other things, checks saved game 7 tickets against the stored joker_szamok
 * draws and records hits, profit and winning rows.
 */
public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;
    /**
     * Must be set before Csek_Putto_nyerest runs, because every database open uses it.
     */
    Context mContext;
    /**
     * Holds the combinations of the ticket being checked. It is cleared at the start of each
     * ticket and read by the comparison loop.
     */
    final ArrayList<String> top20_szamsor=new ArrayList<>();



    /**
     * Processes every active game 7 ticket, compares its combinations with the draws not yet
     * checked, then writes the hit histogram, the checked-draw count, the active flag and the
     * profit back. Matching rows go into nyertes_szelvenyek.
     */
    public void Csek_Putto_nyerest(){
        ArrayList<String> szamsor_lista=new ArrayList<>();
        ArrayList<String> kombinaciok_list=new ArrayList<>();
        ArrayList<String> potszam_lista=new ArrayList<>();
        ArrayList<Integer> id_lista=new ArrayList<>();
        ArrayList<Integer> search_id_lista=new ArrayList<>();
        ArrayList<Integer> befizetett_penz_lista=new ArrayList<>();
        ArrayList<Integer> huzasok_szama_lista=new ArrayList<>();
        ArrayList<Integer> talalatok_szama_lista=new ArrayList<>();
        ArrayList<String> talalatok_lista_lista=new ArrayList<>();
        ArrayList<String> huzas_Time=new ArrayList<>();
        ArrayList<Integer> joker_Id=new ArrayList<>();
        ArrayList<String> mutatott_datum=new ArrayList<>();
        ArrayList<String> huzas_szamsorozat=new ArrayList<>();
        ArrayList<String> mutatott_szamsorok=new ArrayList<>();
        ArrayList<String> mutatott_talalatok=new ArrayList<>();
        ArrayList<Integer> variaciok_szama=new ArrayList<>();
        ArrayList<String> nyertes_huzas_Time=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_datum=new ArrayList<>();
        ArrayList<String> nyertes_huzas_szamsorozat=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_szamsorok=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_talalatok=new ArrayList<>();
        ArrayList<Integer> nyertes_joker_Id=new ArrayList<>();
        ArrayList<Integer> mar_lecsekolt_huzasok_szama=new ArrayList<>();
        ArrayList<Integer> szelveny_tet=new ArrayList<>();
        ArrayList<Integer> profit_sum=new ArrayList<>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // Creating the table first keeps the query from failing on a fresh database.
        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        // Highest draw ID, or 0 when the table is empty.
        Cursor cursor_joker_szamzak=db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1",null);
        int joker_utolso_id=0;
        if(cursor_joker_szamzak.getCount()==0){
            joker_utolso_id=0;
        }else{
            while (cursor_joker_szamzak.moveToNext()) {
                joker_utolso_id=cursor_joker_szamzak.getInt(0);
            }
        }
        cursor_joker_szamzak.close();
        DatabaseAccess.getInstance().closeDatabase();


        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        // The positional getInt and getString indexes below follow the column order of this CREATE
        // statement. Reordering the columns breaks every read.
        Cursor cursor_game=db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND aktiv=1 ORDER BY saved_datum DESC",null);
        int szeln_id1;
        int cursor7 =cursor_game.getCount();
        if(cursor7 !=0){
            while (cursor_game.moveToNext()) {
                szeln_id1=cursor_game.getInt(13);
                // Only tickets whose first draw ID already exists in joker_szamok are checked.
                // With an empty draw table the limit is 0, so no ticket with a positive search_ID
                // passes.
                if(joker_utolso_id>=szeln_id1){
                    id_lista.add(cursor_game.getInt(0));
                    szamsor_lista.add(cursor_game.getString(4));
                    potszam_lista.add(cursor_game.getString(5));
                    talalatok_szama_lista.add(cursor_game.getInt(9));
                    talalatok_lista_lista.add(cursor_game.getString(17));
                    huzasok_szama_lista.add(cursor_game.getInt(7));
                    // This column is used as the number of draws already checked for the ticket.
                    // It is read with getInt, so any fraction is dropped.
                    befizetett_penz_lista.add(cursor_game.getInt(11));
                    search_id_lista.add(szeln_id1);
                    kombinaciok_list.add(cursor_game.getString(15));
                    // tet and profit are REAL columns read with getInt, so their fractional parts
                    // are truncated toward zero.
                    szelveny_tet.add(cursor_game.getInt(20));
                    profit_sum.add(cursor_game.getInt(22));
                    int var =cursor_game.getInt(16);
                    // A stored 0 is treated as one variation so the jackpot product is not zeroed.
                    if(var==0){var=1;}
                    variaciok_szama.add(var);
                }
            }
        }
        cursor_game.close();
        DatabaseAccess.getInstance().closeDatabase();

        int is_variacios_szelveny=0;
        int szelvenyszam_potszama=0;
        // The lists filled above are parallel, and index h addresses the same ticket in each of
        // them.
        for(int h=0;h<id_lista.size();h++){
            int szelv_tet=szelveny_tet.get(h);
            double profit_szum=profit_sum.get(h);
            int var_sz =variaciok_szama.get(h);
            int id_szelv=id_lista.get(h);
            nyertes_huzas_Time.clear();
            nyertes_mutatott_datum.clear();
            nyertes_huzas_szamsorozat.clear();
            nyertes_mutatott_szamsorok.clear();
            nyertes_mutatott_talalatok.clear();
            nyertes_joker_Id.clear();
            mar_lecsekolt_huzasok_szama.clear();
            huzas_Time.clear();
            mutatott_datum.clear();
            huzas_szamsorozat.clear();
            mutatott_szamsorok.clear();
            mutatott_talalatok.clear();
            joker_Id.clear();
            top20_szamsor.clear();
            // One less than search_ID, so the query "ID > mar_lecsekoltam" starts with the
            // ticket's first draw itself.
            int mar_lecsekoltam=search_id_lista.get(h)-1;
            int jelenleg_megadott_szamszak_szamaszma1=huzasok_szama_lista.get(h);
            int talalat_szama_4_mutat1=talalatok_szama_lista.get(h);
            String talalatok_lista=talalatok_lista_lista.get(h);
            String[] split_4;
            int talalat_szama_0_mutat=0;
            int talalat_szama_1_mutat=0;
            int talalat_szama_2_mutat=0;
            int talalat_szama_3_mutat=0;
            int talalat_szama_4_mutat=0;
            int talalat_szama_5_mutat=0;
            int talalat_szama_6_mutat=0;
            int talalat_szama_7_mutat=0;
            // Expects eight comma-separated counts, for hit levels 0 to 7, in the format written
            // by the UPDATEs below. A field that fails to parse leaves its counter at 0.
            if (!talalatok_lista.equals("")) {
                split_4 = talalatok_lista.split(",");
                try {
                    talalat_szama_0_mutat = Integer.parseInt(split_4[0]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_1_mutat = Integer.parseInt(split_4[1]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_2_mutat = Integer.parseInt(split_4[2]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_3_mutat = Integer.parseInt(split_4[3]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_4_mutat = Integer.parseInt(split_4[4]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_5_mutat = Integer.parseInt(split_4[5]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_6_mutat = Integer.parseInt(split_4[6]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_7_mutat = Integer.parseInt(split_4[7]);
                }catch (NumberFormatException ignored) {}
            }
            String szamsorozat=szamsor_lista.get(h);
            String kombinaciok=kombinaciok_list.get(h);
            String potszam=potszam_lista.get(h);
            try {
                szelvenyszam_potszama = Integer.parseInt(potszam);
            }catch (NumberFormatException ignored) {}
            // An empty kombinaciok means the ticket is a single combination. Otherwise the number
            // of "-1" entries picks the builder. A count outside 1 to 6 calls none, so nothing is
            // compared although draws are still counted as checked.
            if(kombinaciok.equals("")){
                top20_szamsor.add(szamsorozat);
            }else{
                String[] split = szamsorozat.split(",");
                int szamlalo=0;
                for(int i=0;i<split.length;i++){
                    if(split[i].equals("-1")){
                        szamlalo++;
                    }
                }
                if(szamlalo==1){
                    NEW_Create_1_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==2){
                    NEW_Create_2_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==3){
                    NEW_Create_3_as_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==4){
                    NEW_Create_4_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==5){
                    NEW_Create_5_os_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==6){
                    NEW_Create_6_os_Variaciot(szamsorozat,kombinaciok,false);
                }
                is_variacios_szelveny=1;
            }
            int nyeremeny_combinacioba = 0;
            // For multi-draw or variation tickets, the stored talalatok_szama is a running count
            // of winning combination/draw pairs, so it seeds the counter.
            if(jelenleg_megadott_szamszak_szamaszma1 >1||is_variacios_szelveny==1){
                nyeremeny_combinacioba=talalat_szama_4_mutat1;
            }else{
                nyeremeny_combinacioba=0;
            }
            int mar_lecsekolt_huzasok=0;
            mar_lecsekolt_huzasok=befizetett_penz_lista.get(h); //classis root databaseba nem csak pénz van!!!
            int jacpot=0;
            // Above this product, only winning rows are inserted into nyertes_szelvenyek. Example:
            // 250 checked draws with 5 variations gives 1250, so only winners are inserted. Zero
            // variations is already mapped to 1 at load.
            if((mar_lecsekolt_huzasok*var_sz)>1000){
                jacpot=1;
            }
            int lecsekolt_egyenlegh_huzas_szamsorok=0;
            // The start ID moves by the number of draws already checked, which assumes
            // joker_szamok IDs are consecutive. Example: search_ID=500, huzasok_szama=10,
            // befizetett_penz=3 gives "ID>502 LIMIT 7". With 0 checked it gives "ID>499 LIMIT 10".
            if(mar_lecsekolt_huzasok ==0){
               lecsekolt_egyenlegh_huzas_szamsorok=jelenleg_megadott_szamszak_szamaszma1;
            }else {
                mar_lecsekoltam = mar_lecsekoltam + mar_lecsekolt_huzasok;
                lecsekolt_egyenlegh_huzas_szamsorok = jelenleg_megadott_szamszak_szamaszma1 - mar_lecsekolt_huzasok;
            }
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                Cursor cursor_elsodleges_szamzak = db.rawQuery("SELECT * FROM joker_szamok WHERE ID>" + mar_lecsekoltam + " ORDER BY ID ASC LIMIT " + lecsekolt_egyenlegh_huzas_szamsorok, null);
                int darabszam = cursor_elsodleges_szamzak.getCount();
                double nap_profitja=0;
                if (cursor_elsodleges_szamzak.getCount() != 0) {
                    // Declared outside the draw loop and reset only after a win is recorded, so a
                    // zero-hit comparison cannot reuse the previous multiplier.
                    int pont_talalat2345 = 0;
                    while (cursor_elsodleges_szamzak.moveToNext()) {
                        int id_id =cursor_elsodleges_szamzak.getInt(0);
                        String datum_szoveg = cursor_elsodleges_szamzak.getString(2);
                        String huzas_szamsor = cursor_elsodleges_szamzak.getString(4);
                        String idopont = cursor_elsodleges_szamzak.getString(3);
                        // Counted before the top20_szamsor check, so a draw is recorded as checked
                        // even when there are no combinations to compare.
                        mar_lecsekolt_huzasok++;
                            if(top20_szamsor.size()>0){
                                for(int k=0;k<top20_szamsor.size();k++){
                                    String top20_elem=top20_szamsor.get(k);
                                    String[] split = top20_elem.split(",");
                                    String[] hasonlitando_szamzak = huzas_szamsor.split(",");
                                    boolean jo = true;
                                    // the hit counter shares its variable with the stored hit count
                                    talalat_szama_4_mutat1 = 0;
                                    String mutatott_talalatokkk="";
                                    // counts matching digits from the end until the first mismatch
                                    for (int i = split.length - 1; i >= 0; i--) {
                                        String szam = split[i];
                                        if (szam.length() == 1) {
                                            szam = get_double_format_number(szam);
                                        }
                                        // The draw string must have at least as many entries as
                                        // the combination, since it is indexed by the
                                        // combination's positions.
                                        if (szam.equals(hasonlitando_szamzak[i])) {
                                            if (jo == true) {
                                                talalat_szama_4_mutat1++;
                                                mutatott_talalatokkk=mutatott_talalatokkk+" "+szam;
                                            }
                                        } else {
                                            jo = false;
                                        }
                                    }
                                    String mutatott_lista_elem=get_double_format_szam_string(top20_elem);
                                    // Each hit level bumps its histogram slot. Any level from 1 to
                                    // 7 also counts one winning pair and sets the prize
                                    // multiplier: 2, 10, 100, 1000, 10000, 100000 and 2000000
                                    // times the stake.
                                    if (talalat_szama_4_mutat1 == 0) {
                                        talalat_szama_0_mutat++;
                                    }
                                    if (talalat_szama_4_mutat1 == 1) {
                                        talalat_szama_1_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=2;
                                    }
                                    if (talalat_szama_4_mutat1 == 2) {
                                        talalat_szama_2_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=10;
                                    }
                                    if (talalat_szama_4_mutat1 == 3) {
                                        talalat_szama_3_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=100;
                                    }
                                    if (talalat_szama_4_mutat1 == 4) {
                                        talalat_szama_4_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=1000;
                                    }
                                    if (talalat_szama_4_mutat1 == 5) {
                                        talalat_szama_5_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=10000;
                                    }
                                    if (talalat_szama_4_mutat1 == 6) {
                                        talalat_szama_6_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=100000;
                                    }
                                    if (talalat_szama_4_mutat1 == 7) {
                                        talalat_szama_7_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=2000000;
                                    }
                                        // Example: 3 hits with tet=200 adds 100*200 = 20000 to
                                        // this ticket's profit for the run.
                                        if(pont_talalat2345>0){
                                            nap_profitja=nap_profitja+(pont_talalat2345*szelv_tet);
                                            nyertes_huzas_Time.add(mutatott_lista_elem);
                                            nyertes_mutatott_datum.add(idopont);
                                            nyertes_huzas_szamsorozat.add(huzas_szamsor);
                                            nyertes_mutatott_szamsorok.add(datum_szoveg);
                                            nyertes_mutatott_talalatok.add(mutatott_talalatokkk);
                                            nyertes_joker_Id.add(id_id);
                                            pont_talalat2345=0;
                                        }
                                    huzas_Time.add(mutatott_lista_elem);
                                    mutatott_datum.add(idopont);
                                    huzas_szamsorozat.add(huzas_szamsor);
                                    mutatott_szamsorok.add(datum_szoveg);
                                    mutatott_talalatok.add(mutatott_talalatokkk);
                                    joker_Id.add(id_id);
                                }
                                // Checkpoint once 1000 or more compared rows are buffered: the
                                // counters and the checked-draw count are written, the buffer is
                                // cleared, and jacpot is forced to 1 so that later only winning
                                // rows are inserted. The check runs after all combinations of a
                                // draw, so the buffer can exceed 1000 by up to one draw's
                                // combinations.
                                if(huzas_Time.size()>=1000){
                                            String all_talalatokk = Integer.toString(talalat_szama_0_mutat) + "," + Integer.toString(talalat_szama_1_mutat) + "," + Integer.toString(talalat_szama_2_mutat) + "," + Integer.toString(talalat_szama_3_mutat) + "," + Integer.toString(talalat_szama_4_mutat) + "," + Integer.toString(talalat_szama_5_mutat) + "," + Integer.toString(talalat_szama_6_mutat) + "," + Integer.toString(talalat_szama_7_mutat);
                                            db = DatabaseAccess.getInstance().openDatabase(mContext);
                                            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                                            if (lecsekolt_egyenlegh_huzas_szamsorok > 1||is_variacios_szelveny==1) {
                                                talalat_szama_4_mutat1 = nyeremeny_combinacioba;
                                            }
                                            int befizetett=mar_lecsekolt_huzasok;
                                            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat_szama_4_mutat1 + ",befizetett_penz=" + befizetett + ",talalatok_lista='" + all_talalatokk + "' " + "WHERE ID=" + id_szelv);
                                            DatabaseAccess.getInstance().closeDatabase();

                                            huzas_Time.clear();
                                            mutatott_datum.clear();
                                            huzas_szamsorozat.clear();
                                            mutatott_szamsorok.clear();
                                            mutatott_talalatok.clear();
                                            joker_Id.clear();
                                            jacpot=1;
                                }
                            }
                    }
                }
                cursor_elsodleges_szamzak.close();
                DatabaseAccess.getInstance().closeDatabase();

                // For multi-draw or variation tickets, the stored hit count is the cumulative
                // number of winning pairs. Otherwise it is the hit count of the last comparison,
                // or the stored value if no draw was read.
                if ((jelenleg_megadott_szamszak_szamaszma1 > 1 || is_variacios_szelveny == 1)) {
                    talalat_szama_4_mutat1 = nyeremeny_combinacioba;
                }

                int aktiv=1;
                // The ticket is deactivated once the checked-draw count reaches the number of
                // draws it was played for.
                if(jelenleg_megadott_szamszak_szamaszma1==mar_lecsekolt_huzasok){
                    aktiv=0;
                }
                if(aktiv==1){
                    if(darabszam ==mar_lecsekolt_huzasok){
                        aktiv=0;
                    }
                }
                String all_talalatok=Integer.toString(talalat_szama_0_mutat)+","+Integer.toString(talalat_szama_1_mutat)+","+Integer.toString(talalat_szama_2_mutat)+","+Integer.toString(talalat_szama_3_mutat)+","+Integer.toString(talalat_szama_4_mutat)+","+Integer.toString(talalat_szama_5_mutat)+","+Integer.toString(talalat_szama_6_mutat)+","+Integer.toString(talalat_szama_7_mutat);
                int befizetett=mar_lecsekolt_huzasok;
                int nyeremeny=0;
                // Profit accumulates across runs: the stored value plus this run's winnings.
                double total_profit1=profit_szum+nap_profitja;
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                // nyeremeny and potszam_talalat are always written as 0 here.
                db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat_szama_4_mutat1 + ",befizetett_penz=" + befizetett + ",nyeremeny=" + nyeremeny + ",aktiv=" + aktiv + ",talalatok_lista='" + all_talalatok + "',potszam_talalat=0,profit="+total_profit1+" WHERE ID=" + id_szelv);
                DatabaseAccess.getInstance().closeDatabase();
                // With jacpot 0, every buffered comparison is inserted, including zero-hit ones.
                // With jacpot 1, only comparisons with at least one hit are inserted.
                if(jacpot==0){
                    for(int b=0;b<mutatott_datum.size();b++){
                        String szamsorozat_2=huzas_szamsorozat.get(b);
                        String sorszamm=mutatott_datum.get(b);
                        String n_talalatok=mutatott_talalatok.get(b);
                        String n_datum=mutatott_szamsorok.get(b);
                        String kombinacioo=huzas_Time.get(b);
                        int kihuzott_database_id=joker_Id.get(b);
                        String nyeremeny_datuma=formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", n_datum);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                        // Skips a row that already exists for the same ticket, draw ID, draw time
                        // and combination, so running the check again does not duplicate entries.
                        Cursor cursor_nyeremeny=db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID="+id_szelv+" AND database_kihuzott_szamok_id="+kihuzott_database_id+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{String.valueOf(sorszamm),String.valueOf(kombinacioo)});
                        if(cursor_nyeremeny.getCount()==0){
                            // Column order: ticket ID, drawn numbers, draw time, matched digits,
                            // played extra number, 0, game 7, formatted date, combination, 0, 0,
                            // draw ID, and 0 for megmutatva.
                            db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+id_szelv+",?,?,?,"+szelvenyszam_potszama+",0,7,?,?,0,0,"+kihuzott_database_id+",0);",new Object[]{String.valueOf(szamsorozat_2),String.valueOf(sorszamm),String.valueOf(n_talalatok),String.valueOf(nyeremeny_datuma),String.valueOf(kombinacioo)});
                        }
                        cursor_nyeremeny.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    }
                }else{
                    for(int b=0;b<nyertes_mutatott_datum.size();b++){
                        String szamsorozat_2=nyertes_huzas_szamsorozat.get(b);
                        String sorszamm=nyertes_mutatott_datum.get(b);
                        String n_talalatok=nyertes_mutatott_talalatok.get(b);
                        String n_datum=nyertes_mutatott_szamsorok.get(b);
                        String kombinacioo=nyertes_huzas_Time.get(b);
                        int kihuzott_database_id=nyertes_joker_Id.get(b);
                        String nyeremeny_datuma=formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", n_datum);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                        Cursor cursor_nyeremeny=db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID="+id_szelv+" AND database_kihuzott_szamok_id="+kihuzott_database_id+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{String.valueOf(sorszamm),String.valueOf(kombinacioo)});
                        if(cursor_nyeremeny.getCount()==0){
                            db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+id_szelv+",?,?,?,"+szelvenyszam_potszama+",0,7,?,?,0,0,"+kihuzott_database_id+",0);",new Object[]{String.valueOf(szamsorozat_2),String.valueOf(sorszamm),String.valueOf(n_talalatok),String.valueOf(nyeremeny_datuma),String.valueOf(kombinacioo)});
                        }
                        cursor_nyeremeny.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    }
                }


        }
    }

    /**
     * Sorts a comma-separated number list numerically and returns it after
     * get_double_format_szam_string. Example: "12,3,7" becomes "3,7,12" before that call.
     */
    public String change_szamsor_sorrend(String szamsor){
        ArrayList<String> temp_osszes_kombinacio=new ArrayList<>();
        String[] split_legutolso_ertekese = szamsor.split(",");
        for(int i=0;i<split_legutolso_ertekese.length;i++){
            temp_osszes_kombinacio.add(split_legutolso_ertekese[i]);
        }
        // A numeric sort puts 10 after 9, which a plain string sort would not. An entry that is
        // not a number throws NumberFormatException.
        Collections.sort(temp_osszes_kombinacio, new MyComparator());
        String kv="";
        for (int i=0;i<temp_osszes_kombinacio.size();i++){
            if(i==0){
                kv=kv+temp_osszes_kombinacio.get(i);
            }else{
                kv=kv+","+temp_osszes_kombinacio.get(i);
            }
        }
        String visszadó=get_double_format_szam_string(kv);
        return visszadó;}

    /**
     * Compares numerically via BigDecimal, so "2" and "2.0" count as equal and "-1" sorts before
     * all positive numbers.
     */
    class MyComparator implements Comparator<String> { @Override public int compare(String a, String b) {BigDecimal aInt = new BigDecimal(a);BigDecimal bInt = new BigDecimal(b);return aInt.compareTo(bInt);}}

}
