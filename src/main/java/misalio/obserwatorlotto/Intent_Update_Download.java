/*
 * Downloads one versioned database update file from a configurable server into app-private storage
 * as a background job, and resumes a partial file with an HTTP Range request. onHandleWork first
 * replaces the default server address with the "main_server" preference, then calls
 * Downloading_update only while the "database_downloaded" flag is unset (-1). Downloading_update
 * gets the expected size with a HEAD request through getRemoteFileSize, then writes or appends the
 * body and compares the bytes on disk with that size. An exact match sets the flag to 1, an
 * oversized file is deleted so the next run starts again, and a short file is kept so the next run
 * can resume.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.JobIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Intent_Update_Download extends JobIntentService {

    private static final String PROJECT_NAME = "obserwatorlotto";

    private static final String PREF_DATABASE_DOWNLOADED = "database_downloaded";
    private static final String PREFS_NAME = "PrefsObserwatorLotto";

    /**
     * Default server address, used only when the "main_server" preference is absent.
     */
    private String server_address = "https://203.0.113.1";

    /**
     * Set for the length of one onHandleWork call so that a nested call does nothing.
     */
    private boolean mRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        mRunning = false;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (!mRunning) {
            mRunning = true;
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // This must run before Downloading_update, which builds every URL from server_address.
            server_address = prefs.getString("main_server", server_address);
            int DatabaseDownloaded = prefs.getInt(PREF_DATABASE_DOWNLOADED, -1);
            // -1 is both the stored "not yet downloaded" value and the default for a missing key;
            // any other stored value skips the download.
            if(DatabaseDownloaded == -1){
                Downloading_update();
            }
            mRunning = false;
        }

    }

    /**
     * Returns the Content-Length from a HEAD request, which OkHttp reports as -1 when the server
     * sends none, or 0 when the request throws an IOException.
     */
    public static long getRemoteFileSize(String url) {
        Response response = null;
        OkHttpClient client = new OkHttpClient();
        long contentLength = 0;
        Request request = new Request.Builder().url(url).head().build();
        try {
            response = client.newCall(request).execute();
            contentLength = response.body().contentLength();
            response.close();
        } catch (IOException e) {
            if (response != null) {
                response.close();
            }
            contentLength = 0;
            e.printStackTrace();
        }
        return contentLength;
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, and that counts as
     * unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void Downloading_update() {
        /* Online verzió kikérés, ezek alapján fog visszatölteni! */
        int currentdb_version = 165;
        // With version 165 this gives "update_pol_v165.dbs".
        String onlineDatabase = "update_pol_v"+Integer.toString(currentdb_version)+".dbs";
        if(isNetworkAvailable()){
            long filesize = getRemoteFileSize(server_address+"/"+onlineDatabase);
            long fileuploadSize = 0;
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
            File file = new File(directory, "new_update.dbs");
            int start = 0;
            // Resume a partial download from where the existing file ends
            if(file.exists()){
                start = (int)file.length();
                fileuploadSize = start;
            }
            // A size of -1 means the server gave no length, so the download is skipped because
            // completion could never be checked.
            if(filesize > -1){
                try{
                    OkHttpClient okHttpClient = getOkHttpClient();
                    Response response = null;
                    // "bytes=N-" asks for everything from offset N, so a file that already holds
                    // 400 bytes requests "bytes=400-".
                    if(start == 0){response = okHttpClient.newCall(new Request.Builder().url(server_address+"/"+onlineDatabase).build()).execute();}else{response = okHttpClient.newCall(new Request.Builder().url(server_address+"/"+onlineDatabase).addHeader("Range", "bytes=" + start + "-").build()).execute();}
                    // 416: nothing lies past the end of the file kept, so nothing is appended
                    if(!response.isSuccessful() && response.code() != 416){response.close(); throw new IOException("HTTP " + response.code());}
                    // A 200 reply to a range request carries the whole file, so the count restarts
                    // from zero and the stream below overwrites instead of appending.
                    if(start > 0 && response.code() == 200){start = 0; fileuploadSize = 0;}
                    OutputStream output = null;
                    try{
                        // The true flag opens the file in append mode, which adds the ranged body
                        // after the bytes already kept.
                        if(start == 0)
                        {
                            output = new FileOutputStream(new File(directory, "new_update.dbs"));
                        }else{
                            output = new FileOutputStream(new File(directory, "new_update.dbs"),true);
                        }
                        InputStream input = response.body().byteStream();
                        byte[] buffer = new byte[4096];
                        int readCount = 0;
                        // On 416 the body is never read.
                        while (response.code() != 416 && (readCount = input.read(buffer, 0, buffer.length)) >= 0) {
                            output.write(buffer, 0, readCount);
                            // The total includes the bytes already on disk, so it can be compared
                            // with the full remote size.
                            fileuploadSize += readCount;
                        }
                        output.flush();
                    }finally{
                        if(output != null){output.close();}
                        response.close();
                    }
                    int comp = 0;
                    // Example: a remote size of 1000 with 400 bytes kept and 600 read gives 1000,
                    // so comp is 0 and the flag is set; 1200 gives -1 and the file is deleted; 900
                    // gives 1, which leaves the flag at -1 for a later resume.
                    if(filesize < fileuploadSize){comp = -1;}else if(filesize == fileuploadSize){comp = 0;}else{comp = 1;}
                    if(comp == 0){
                        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                        editor.putInt(PREF_DATABASE_DOWNLOADED, 1);
                        editor.apply();
                    }else if(comp == -1){
                        file.delete();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            // With no network the flag is written as -1, so a later job retries.
            SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
            editor.putInt(PREF_DATABASE_DOWNLOADED, -1);
            editor.apply();
        }
    }
}
