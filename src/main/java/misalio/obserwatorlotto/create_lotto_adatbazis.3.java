package misalio.obserwatorlotto;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity that reads the draw files under obserwatorlotto/Data on external storage into parallel
 * per-line lists. Each reading method hands those lists to a background task.
 */
public class create_lotto_adatbazis extends AppCompatActivity {

    ArrayList<String> datum_lista = new ArrayList<>();
    ArrayList<String> ido_lista = new ArrayList<>();
    ArrayList<String> sorozat_lista = new ArrayList<>();
    ArrayList<Integer> parosak = new ArrayList<>();
    ArrayList<Integer> tiz_alatt = new ArrayList<>();
    ArrayList<Integer> osszeg = new ArrayList<>();

    ArrayList<Integer> pot_parosak = new ArrayList<>();

    /**
     * Sends a HEAD request, so only headers come back and no body is downloaded. contentLength()
     * gives -1 when the length is unknown. An IOException gives 0, so a 0 result cannot tell a
     * failed request from an empty file.
     */
    public static long getRemoteFileSize(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static OkHttpClient getUnsafeOkHttpClient() {

        //Client with 30 second timeouts, using the platform's default certificate and hostname checks
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    public void Otos_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/otos.txt");

        // Local per call, one count per line, so these start empty on every read, unlike the field
        // lists.
        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_40 = new ArrayList<>();
        ArrayList <Integer> range_40_50 = new ArrayList<>();
        ArrayList <Integer> range_50_60 = new ArrayList<>();
        ArrayList <Integer> range_60_70 = new ArrayList<>();
        ArrayList <Integer> range_70_80 = new ArrayList<>();
        ArrayList <Integer> range_80_91 = new ArrayList<>();

        // These lists are fields, so without clearing them the rows of an earlier read would stay
        // in front of the new ones.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        // A missing file leaves the cleared lists empty and starts no task.
        if(txt_file.exists()){

            try {

                FileInputStream fis = new FileInputStream(txt_file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                String aktualna_sorozat = "";
                // zapis starts non-null only so the loop is entered. readLine returns null at end
                // of file, which ends it.
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        // Each line is fixed-width: characters 0-3 are the year, 4-5 the month,
                        // 6-7 the day and 9-11 a three-character time field. Two-character numbers
                        // follow from offset 13, one separator apart. Five numbers sit at 13, 16,
                        // 19, 22 and 25, so a line needs at least 27 characters. A shorter line
                        // throws StringIndexOutOfBoundsException, which is not an IOException and
                        // leaves this method.
                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        // The eight date digits become "YYYY-MM-DD".
                        String aktualna_data = year + "-" + month + "-" + day;

                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_40 = 0;
                        int licznik_od_40_do_50 = 0;
                        int licznik_od_50_do_60 = 0;
                        int licznik_od_60_do_70 = 0;
                        int licznik_od_70_do_80 = 0;
                        int licznik_od_80_do_91 = 0;

                        for(int k = 0; k < 5; k++){

                            // Always takes exactly two characters, so a one-digit number must
                            // still fill two positions or every later offset shifts.
                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            // Two digits plus one separator, giving the offsets 13, 16, 19, 22,
                            // 25.
                            index_litery_zapisu = index_litery_zapisu + 3;

                            if(check_if_paros(aktualna_liczba)){

                                licznik_parzystych++;

                            }

                            // Neighbouring ranges share a bound (10, 20, ...). Whether such a
                            // number lands in both counters is decided by
                            // check_if_szam_ebbe_a_szamhalmazba_tartozik.
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                licznik_od_1_do_10++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                licznik_od_10_do_20++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                licznik_od_20_do_30++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,40)){

                                licznik_od_30_do_40++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,50)){

                                licznik_od_40_do_50++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,50,60)){

                                licznik_od_50_do_60++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,60,70)){

                                licznik_od_60_do_70++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,70,80)){

                                licznik_od_70_do_80++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,80,91)){

                                licznik_od_80_do_91++;

                            }

                            // Restarts the series on each line's first number, dropping the value
                            // left from the previous line; five numbers give e.g.
                            // "05,12,33,41,89".
                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        // Every row adds exactly one entry to each list, so index i in all of them
                        // describes the same line. The task relies on this alignment when it reads
                        // the lists side by side.
                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);
                        parosak.add(licznik_parzystych);

                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_40.add(licznik_od_30_do_40);
                        range_40_50.add(licznik_od_40_do_50);
                        range_50_60.add(licznik_od_50_do_60);
                        range_60_70.add(licznik_od_60_do_70);
                        range_70_80.add(licznik_od_70_do_80);
                        range_80_91.add(licznik_od_80_do_91);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // The task is given the field lists themselves, not copies, so a later call of any of
            // the three reading methods clears the same lists this task holds. It also starts when
            // a read error ended the loop early, with only the rows read so far, and with empty
            // lists for an empty file.
            Otos_Huzasok_mentese_from_File_AsyncTask runner_2 = new Otos_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_40, range_40_50, range_50_60, range_60_70, range_70_80, range_80_91);
            runner_2.execute();

        }

    }

    public void Mini_Lotto_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_mini.txt");

        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_43 = new ArrayList<>();
        ArrayList <Integer> range_40_46 = new ArrayList<>();

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(txt_file.exists()){

            try {

                FileInputStream fis = new FileInputStream(txt_file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                String aktualna_sorozat = "";
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        String aktualna_data = year + "-" + month + "-" + day;

                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_43 = 0;
                        int licznik_od_40_do_46 = 0;

                        for(int k = 0; k < 5; k++){

                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            index_litery_zapisu = index_litery_zapisu + 3;

                            if(check_if_paros(aktualna_liczba)){

                                licznik_parzystych++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                licznik_od_1_do_10++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                licznik_od_10_do_20++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                licznik_od_20_do_30++;

                            }

                            // The bounds 30-43 and 40-46 overlap from 40 to 43, so a number there
                            // can pass both checks, depending on
                            // check_if_szam_ebbe_a_szamhalmazba_tartozik.
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,43)){

                                licznik_od_30_do_43++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,46)){

                                licznik_od_40_do_46++;

                            }

                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);
                        parosak.add(licznik_parzystych);

                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_43.add(licznik_od_30_do_43);
                        range_40_46.add(licznik_od_40_do_46);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            Hatos_Huzasok_mentese_from_File_AsyncTask runner_2 = new Hatos_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_43, range_40_46);
            runner_2.execute();

        }

    }

    public void Eurojack_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_eurojackpot.txt");

        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_40 = new ArrayList<>();
        ArrayList <Integer> range_40_51 = new ArrayList<>();
        ArrayList <Integer> zero_column = new ArrayList<>();

        ArrayList <Integer> pot_range_1_6 = new ArrayList<>();
        ArrayList <Integer> pot_range_6_11 = new ArrayList<>();

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        // pot_parosak is cleared only here because only this method fills it.
        pot_parosak.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(txt_file.exists()){

            try {

                FileInputStream fis = new FileInputStream(txt_file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                String aktualna_sorozat = "";
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        String aktualna_data = year + "-" + month + "-" + day;

                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_40 = 0;
                        int licznik_od_40_do_51 = 0;

                        int licznik_parzystych_pot = 0;
                        int licznik_od_1_do_6_pot = 0;
                        int licznik_od_6_do_11_pot = 0;

                        // Seven numbers per line. For k 0-4 they are the main numbers; for k 5-6
                        // they are the second group, counted only into the _pot counters. All
                        // seven still go into aktualna_sorozat. They sit at offsets 13 through 31,
                        // so each line needs at least 33 characters.
                        for(int k = 0; k < 7; k++){

                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            index_litery_zapisu = index_litery_zapisu + 3;

                            // Counters for the main numbers only. The second group must not change
                            // licznik_parzystych or the main ranges.
                            if(k<=4){

                                if(check_if_paros(aktualna_liczba)){

                                    licznik_parzystych++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                    licznik_od_1_do_10++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                    licznik_od_10_do_20++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                    licznik_od_20_do_30++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,40)){

                                    licznik_od_30_do_40++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,51)){

                                    licznik_od_40_do_51++;

                                }

                            }

                            if(k>=5){

                                if(check_if_paros(aktualna_liczba)){

                                    licznik_parzystych_pot++;

                                }

                                // The bounds 1-6 and 6-11 share 6. Only the two second-group
                                // numbers are checked here.
                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,6)){

                                    licznik_od_1_do_6_pot++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,6,11)){

                                    licznik_od_6_do_11_pot++;

                                }

                            }

                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);

                        parosak.add(licznik_parzystych);
                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_40.add(licznik_od_30_do_40);
                        range_40_51.add(licznik_od_40_do_51);
                        zero_column.add(0);

                        pot_parosak.add(licznik_parzystych_pot);
                        pot_range_1_6.add(licznik_od_1_do_6_pot);
                        pot_range_6_11.add(licznik_od_6_do_11_pot);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            Eurojackpot_Huzasok_mentese_from_File_AsyncTask runner_2 = new Eurojackpot_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_40, range_40_51, pot_parosak, pot_range_1_6, pot_range_6_11);
            runner_2.execute();

        }

    }

}
