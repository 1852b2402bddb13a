/*
 * Sends this device's stored token to the app's server as a background job. onHandleWork first
 * swaps the default server address for the main server that Intent_App_Updates stores under
 * "main_server", then calls Register_Token if a network is connected. Register_Token posts the
 * token and the device's ANDROID_ID as a multipart form. On the success code in the reply it
 * records in shared preferences that the token is registered, together with a start date and the
 * "lt_rev_ask_date" value.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.core.app.JobIntentService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Intent_Register_Token extends JobIntentService {

    /**
     * Set for the whole of onHandleWork; a call that arrives while it is true does nothing.
     */
    private boolean mRunning;
    /**
     * Assigned in onHandleWork; Register_Token reads preferences through it, so it must not be
     * called before that.
     */
    private Context mContext;

    private static final String PREFS_NAME = "PrefsObserwatorLotto";

    private static final String PREF_DEVICE_REGISTERED_START_DATE = "device_registered_start_date";
    private static final String PREF_TOKEN_REGISTERED = "token_registered";
    /**
     * Key of the token to send; when it is absent the "-1" default is posted in its place.
     */
    private static final String PREF_REGISTERED_TOKEN = "registered_token";
    private static final String PREF_LAST_REVIEW_ASKED_DATE = "lt_rev_ask_date";

    private static final String DOESNT_EXIST = "-1";

    /**
     * Default server, replaced on each run by the stored main server when one exists.
     */
    private String server_address = "https://203.0.113.10";

    @Override
    public void onCreate() {
        super.onCreate();
        mRunning = false;
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // We don't want this service to run more than once at a time.
        if (!mRunning) {
            mRunning = true;
            mContext = this;
            // Reads the key Intent_App_Updates writes its main server under, so registration goes
            // to the server chosen by the last stored update.
            server_address = getSharedPreferences(PREFS_NAME, 0).getString("main_server", server_address);

            if(isNetworkAvailable() == true) {
                Register_Token();
            }
            mRunning = false;
        }
    }

    /**
     * Builds a new client on every call, with 30-second connect, write and read timeouts.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Same formatting as the Intent_App_Updates version; here only type 0 is used, to date the
     * stored registration fields.
     */
    public String Get_current_time_Budapest(int datetext_type) {


        // datetext_type
        // = 0 -> "2016-01-01"
        // = 1 -> "2016-01",
        // = 2 -> "2016-01-01 9:26:50"
        // = 3 -> "01"
        // = 4 -> "2016 01 01"
        // = 5 -> "2016-01-01 09:26:50"
        // = 6 -> "2016-01-01" with +24h
        // other -> "2016-"

        TimeZone timeZone =  TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(timeZone);

        if(datetext_type == 6){
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String year_text = "";
        String month_text = "";
        String day_text = "";
        String hour_of_day_text = "";
        String minute_text = "";
        String second_text = "";

        String datetext = "";

        int month_for_calendar = month + 1;

        year_text = Integer.toString(year) + "-";
        datetext = year_text;

        if(month_for_calendar < 10){
            month_text = "0" + Integer.toString(month_for_calendar);
        } else {
            month_text = Integer.toString(month_for_calendar);
        }

        if(day < 10) {
            day_text = "0" + Integer.toString(day);
        } else {
            day_text = Integer.toString(day);
        }

        if(hour_of_day < 10) {
            hour_of_day_text = "0" + Integer.toString(hour_of_day);
        } else {
            hour_of_day_text = Integer.toString(hour_of_day);
        }
        if(minute < 10) {
            minute_text = "0" + Integer.toString(minute);
        } else {
            minute_text = Integer.toString(minute);
        }
        if(second < 10) {
            second_text = "0" + Integer.toString(second);
        } else {
            second_text = Integer.toString(second);
        }

        if(datetext_type == 0){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text ;
        }
        if(datetext_type == 1){
            datetext = Integer.toString(year) + "-" + month_text ;
        }
        if(datetext_type == 2){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text + " "
                    + Integer.toString(hour_of_day) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);
        }
        if(datetext_type == 3){
            datetext = day_text ;
        }
        if(datetext_type == 4){
            datetext = Integer.toString(year) + " " + month_text + " " + day_text ;
        }
        if(datetext_type == 5){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text + " " + hour_of_day_text + ":" + minute_text + ":" + second_text ;
        }
        if(datetext_type == 6){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text;
        }

        return datetext;
    }

    /**
     * Runs synchronously on the job's worker thread; the call blocks until the server replies or a
     * 30-second timeout fails it.
     */
    public void Register_Token() {

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        String token_to_reg = settings.getString(PREF_REGISTERED_TOKEN, DOESNT_EXIST);
        try {
            OkHttpClient client = getOkHttpClient();

            RequestBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token_to_reg)
                    .addFormDataPart("device_id", android_id)
                    .build();
            Response response = client.newCall(new Request.Builder().url(server_address + "/lengyel_register_token.php").method("POST", RequestBody.create(null, new byte[0])).post(formBody).build()).execute();
            // The reply is split on '&': the first part is a status code, and an optional second
            // part carries a start date.
            String[] result_arr = response.body().string().split("\\&");

            // Only the status "s104" changes stored state; any other reply leaves every preference
            // as it was.
            if(result_arr[0].equals("s104")){
                settings.edit().putInt(PREF_TOKEN_REGISTERED, 1).apply();
                // Uses the start date from the reply when present, else today's Budapest date;
                // "lt_rev_ask_date" is set to today in both cases.
                if(result_arr.length > 1){
                    settings.edit().putString(PREF_DEVICE_REGISTERED_START_DATE, result_arr[1]).apply();
                    settings.edit().putString(PREF_LAST_REVIEW_ASKED_DATE, Get_current_time_Budapest(0)).apply();
                } else {
                    settings.edit().putString(PREF_DEVICE_REGISTERED_START_DATE, Get_current_time_Budapest(0)).apply();
                    settings.edit().putString(PREF_LAST_REVIEW_ASKED_DATE, Get_current_time_Budapest(0)).apply();
                }
            }
        } catch (Exception e) {
            // Network errors, a missing body or any other exception are only printed, and nothing
            // is stored.
            e.printStackTrace();
        }
    }
}
