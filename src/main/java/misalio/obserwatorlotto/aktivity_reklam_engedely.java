/*
 * Shows an ad-consent screen with an allow button and a refuse button. On opening, it reads the
 * stored choice from SharedPreferences, highlights the matching button and passes the matching
 * consent to the IronSource SDK. Each click restyles both buttons, stores 1 or 0 and updates the
 * SDK again. What happens next depends on the value read in onCreate. If it was -1, meaning no
 * choice was ever stored, the click sets a fresh-start flag and opens the results activity. Any
 * other value just closes this screen.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class aktivity_reklam_engedely extends AppCompatActivity {

    // SharedPreferences info
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /**
     * Int key for the choice: 1 after the allow button and 0 after the refuse button. When the key
     * is absent, getInt returns the default -1 used in onCreate.
     */
    private static final String PREF_REKLAM_ENGEDELY = "reklam_engedely";
    /**
     * Set to 1 only on the first-choice path, right before the results activity is launched.
     */
    private static final String PREF_FRESH_START = "fresh_start";

    Context mContext;

    // az eredmenyek aktivitasnak atadott parameterek
    private int para_1 = 0;
    /**
     * Together with para_1, these fields are sent as Intent extras under their own names. Nothing
     * in this class assigns them, so the results activity receives 0 for each.
     */
    private int para_2 = 0;
    private int para_3 = 0;
    private int para_4 = 0;
    private int tab_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivity_reklam_engedely);

        mContext = aktivity_reklam_engedely.this;

        // setStatusBarColor exists only from API 21, and the status bar colour is painted only
        // when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both calls stay inside this check.
        if (android.os.Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        final TextView enged_gomb = (TextView)findViewById(R.id.enged_gomb);
        final TextView nem_enged_gomb = (TextView)findViewById(R.id.nem_enged_gomb);

        final SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read once and captured by both click listeners. Writes made later do not change this
        // local, so the first-run test in each listener uses the value from when the screen
        // opened.
        final int reklam_engedely = prefs.getInt(PREF_REKLAM_ENGEDELY, -1);
        // No stored choice (-1) is treated like allow, so on a first launch consent true is sent
        // before the user taps anything. Any other value, such as 0, takes the refuse branch.
        if(reklam_engedely == -1 || reklam_engedely == 1)
        {
            // engedelyezve vagy meg nem dontott: az engedely gomb van kiemelve
            enged_gomb.setBackgroundColor(getResources().getColor(R.color.otos_nev_text));
            nem_enged_gomb.setBackgroundColor(getResources().getColor(R.color.Fekete));

            enged_gomb.setTextColor(getResources().getColor(R.color.feher));
            nem_enged_gomb.setTextColor(getResources().getColor(R.color.pastel_zold));

            // do_not_sell and consent are set as a pair with opposite meanings: allowing sends
            // "false" with true, refusing sends "true" with false.
            IronSource.setMetaData("do_not_sell", "false");
            IronSource.setConsent(true);
        }
        else
        {
            // elutasitva: a tiltas gomb van kiemelve
            enged_gomb.setBackgroundColor(getResources().getColor(R.color.Fekete));
            nem_enged_gomb.setBackgroundColor(getResources().getColor(R.color.otos_nev_text));

            enged_gomb.setTextColor(getResources().getColor(R.color.pastel_zold));
            nem_enged_gomb.setTextColor(getResources().getColor(R.color.feher));

            IronSource.setMetaData("do_not_sell", "true");
            IronSource.setConsent(false);
        }

        enged_gomb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                enged_gomb.setBackgroundColor(getResources().getColor(R.color.otos_nev_text));
                nem_enged_gomb.setBackgroundColor(getResources().getColor(R.color.Fekete));

                enged_gomb.setTextColor(getResources().getColor(R.color.feher));
                nem_enged_gomb.setTextColor(getResources().getColor(R.color.pastel_zold));

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next read in this process already sees 1.
                prefs.edit().putInt(PREF_REKLAM_ENGEDELY, 1).apply();
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setConsent(true);

                // elso inditaskor utana az eredmenyek aktivitast kell elinditani
                if(reklam_engedely == -1) {
                    // elso inditas bemutatasahoz
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    // Reached only on the first choice. This inner prefs opens the same file by
                    // name, so fresh_start is stored next to the choice.
                    prefs.edit().putInt(PREF_FRESH_START, 1).apply();
                    Intent myIntent = new Intent(aktivity_reklam_engedely.this, aktivity_lotto_eredmenyek.class);
                    Bundle parameters = new Bundle();
                    parameters.putInt("para_1", para_1);
                    parameters.putInt("para_2", para_2);
                    parameters.putInt("para_3", para_3);
                    parameters.putInt("para_4", para_4);
                    parameters.putInt("tab_id", tab_id);
                    myIntent.putExtras(parameters);
                    startActivity(myIntent);
                    // Finishing after startActivity takes this screen off the back stack, so Back
                    // from the results does not return here.
                    aktivity_reklam_engedely.this.finish();
                }
                else    // mar be volt lezarva a cookie info, tehat csak vissza mehetunk az elozo aktivitasra
                    finish();
            }
        });

        // Mirrors the allow listener with the colours swapped, 0 stored and consent false. The
        // first-run navigation is the same.
        nem_enged_gomb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                enged_gomb.setBackgroundColor(getResources().getColor(R.color.Fekete));
                nem_enged_gomb.setBackgroundColor(getResources().getColor(R.color.otos_nev_text));

                enged_gomb.setTextColor(getResources().getColor(R.color.pastel_zold));
                nem_enged_gomb.setTextColor(getResources().getColor(R.color.feher));

                // Storing 0 makes the next onCreate take the refuse branch. Because the value is
                // no longer -1, clicks on later visits only close the screen.
                prefs.edit().putInt(PREF_REKLAM_ENGEDELY, 0).apply();
                IronSource.setMetaData("do_not_sell", "true");
                IronSource.setConsent(false);

                // elso inditaskor utana az eredmenyek aktivitast kell elinditani
                if(reklam_engedely == -1) {
                    // elso inditas bemutatasahoz
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    prefs.edit().putInt(PREF_FRESH_START, 1).apply();
                    Intent myIntent = new Intent(aktivity_reklam_engedely.this, aktivity_lotto_eredmenyek.class);
                    Bundle parameters = new Bundle();
                    parameters.putInt("para_1", para_1);
                    parameters.putInt("para_2", para_2);
                    parameters.putInt("para_3", para_3);
                    parameters.putInt("para_4", para_4);
                    parameters.putInt("tab_id", tab_id);
                    myIntent.putExtras(parameters);
                    startActivity(myIntent);
                    aktivity_reklam_engedely.this.finish();
                }
                else    // mar be volt lezarva a cookie info, tehat csak vissza mehetunk az elozo aktivitasra
                    finish();
            }
        });

    }
}
