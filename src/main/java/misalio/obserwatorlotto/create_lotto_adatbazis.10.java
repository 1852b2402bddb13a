package misalio.obserwatorlotto;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class create_lotto_adatbazis extends AppCompatActivity {

        ProgressDialog dialog = null;

        //--------------------------------------- LOTTO-fileok letoltese assinktaszk -----------------------------------
public class Download_fileok_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
    int alert_ID;
    int position;

    ProgressDialog alert_delete_dialog = null;
    int szamlalo = 0;

    File file_putto = null;
    File file_skandinav = null;
    File file_otos = null;
    File file_hatos = null;
    File file_luxor = null;
    File file_joker = null;
    File file_keno = null;
    File file_eurojackpot = null;

    File file_database = null;

    ArrayList<String> file_lista = new ArrayList<>();

    private String server_cim = "http://203.0.113.10";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        alert_delete_dialog = new ProgressDialog(new ContextThemeWrapper(create_lotto_adatbazis.this, R.style.DialogCustom));
        alert_delete_dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        alert_delete_dialog.setCancelable(false);
        alert_delete_dialog.setMessage("Letoltes");
        alert_delete_dialog.show();

        file_putto = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_ekstra.txt");
        file_skandinav = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_lotto.txt");
        file_otos = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_multi.txt");
        file_hatos = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_mini.txt");
        file_joker = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_super_szansa.txt");
        file_keno = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_lengyel_keno.txt");
        file_eurojackpot = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/eurojackpot.txt");

        file_database = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs");

        file_putto.delete();
        file_skandinav.delete();
        file_otos.delete();
        file_hatos.delete();
        file_joker.delete();
        file_keno.delete();
        file_eurojackpot.delete();

        file_database.delete();

        file_lista.add("new_lengyel_keno");
        file_lista.add("new_lotto");
        file_lista.add("new_multi");
        file_lista.add("new_mini");
        file_lista.add("new_super_szansa");
        file_lista.add("new_ekstra");
        file_lista.add("new_eurojackpot");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        alert_delete_dialog.setProgress(values[0]);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {
            boolean sikeres_letoltesek = true;

            int eddig_letoltott_fileok = 0;
            int letoltendo_fileok = 8;


            for (int i = 0; i < file_lista.size(); i++) {

                boolean correct_txt_fejlec = false;

                String filanev = file_lista.get(i);
                filanev = filanev + ".txt";
                File file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/" + filanev);
                long letoltes = 0;

                long filesize = getRemoteFileSize(server_cim + "/" + file_lista.get(i)+".txt");
                System.out.println("PUTTO_ISERVICE: Downloading from " + server_cim + " filname = " + file_lista.get(i)+".txt");
                System.out.println("PUTTO_ISERVICE: Downloading from " + server_cim + " filesize=" + filesize);
                if (filesize > 0) {
                    try {
                        {
                            String url = server_cim + "/" + file_lista.get(i)+".txt";
                            // create streams
                            InputStream is = null;
                            OutputStream os = null;

                            OkHttpClient client = getUnsafeOkHttpClient();

                            Request request = new Request.Builder()
                                    .url(url)
                                    .build();
                            Response response = client.newCall(request).execute();
                            os = new FileOutputStream(file);

                            // Read Data
                            is = response.body().byteStream();

                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = is.read(buffer, 0, buffer.length)) >= 0) {
                                os.write(buffer, 0, len1);
                                letoltes += len1;
                                correct_txt_fejlec = true;
                            }

                            os.flush();
                            os.close();
                            is.close();

                            System.out.println("PUTTO_ISERVICE: Sikeres " + filanev + " letoltes=" + letoltes);
                        }
                    } catch (Exception e) {
                        System.out.println("PUTTO_ISERVICE: hiba 1 " + e);
                        return false;
                    }
                } else {
                    if (filesize == 0) {
                        System.out.println("PUTTO_ISERVICE: hiba 2");
                        return false;
                    }

                }
                if (!correct_txt_fejlec) {
                    System.out.println("PUTTO_ISERVICE: correct_txt_fejlec=" + correct_txt_fejlec);
                    System.out.println("PUTTO_ISERVICE: sikeres_letoltesek=" + sikeres_letoltesek);
                    System.out.println("PUTTO_ISERVICE: hiba 3=");
                    return false;
                }

                eddig_letoltott_fileok++;
                System.out.println("PUTTO_ISERVICE: eddig_letoltott_fileok=" + eddig_letoltott_fileok);
                publishProgress((eddig_letoltott_fileok * 100) / letoltendo_fileok);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("PuttoSTAT: datum szerint err  " + e);
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean isok) {
        alert_delete_dialog.dismiss();
        if (isok) {
            Toast.makeText(create_lotto_adatbazis.this, "Lottoszamok letoltese: SUCCESS" , Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(create_lotto_adatbazis.this, "Lottoszamok letoltese: HIBA" , Toast.LENGTH_SHORT).show();
        }
    }
}

//--------------------------------------- UPDATE letrehozasa assinktaszk -----------------------------------
public class Create_Update_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
    boolean rendben = true;
    int new_rekord = 0;
    int currentVersionCode = 165;
    String current_update_version = "update_pol_v" + Integer.toString(currentVersionCode) + ".dbs";

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        dialog = new ProgressDialog(create_lotto_adatbazis.this);
        dialog.setCancelable(false);
        dialog.setMessage("Creating UPDATE...");
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
    }

}

}
