/*
 * Shows one full-screen interstitial from the Audience Network library and then returns to the
 * caller through setResult. onCreate starts the load, and the library's callbacks drive the rest.
 * onAdLoaded shows the ad, onInterstitialDisplayed hides the placeholder view and marks the
 * result, and either dismissal or a load error calls goToNextLevel, which finishes the activity.
 * The "result" extra is "1" after the ad was displayed and "-1" after a load error.
 */
package misalio.obserwatorlotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class aktivity_ad_interstitial extends Activity implements InterstitialAdListener {

    Context mContext;
    String result = "";
    private InterstitialAd interstitialAd;
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    private static final String PREF_REKLAM_ENGEDELY = "reklam_engedely";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivity_ad_interstitial);

        mContext = this;

        // setStatusBarColor exists only from API 21, and the color takes effect only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.BLACK);
        }

        // The SDK is initialized before the ad is built, and the placement ID comes from a string
        // resource. loadAd returns at once, and the outcome arrives through the listener methods
        // below.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.ad_facebook_interstitial_id));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    private int check_REKLAM_ENGEDELY(){
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        return settings.getInt(PREF_REKLAM_ENGEDELY,-1);
    }

    /**
     * Every path returns RESULT_OK, so the caller tells outcomes apart by the "result" string
     * rather than by the result code.
     */
    public void goToNextLevel() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The identity check ignores callbacks that belong to any other ad object.
        if (ad == interstitialAd) {
            System.out.println("FB Interstitial: Interstitial ad failed to load: " + adError.getErrorMessage());
            result = "-1";
            goToNextLevel();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == interstitialAd) {
            interstitialAd.show();
            System.out.println("FB Interstitial: Ad loaded. Click show to present!");
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        System.out.println("FB Interstitial: onLoggingImpression!");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        System.out.println("FB Interstitial: Interstitial Dismissed!");
        // finish() only requests the close, so the ad is destroyed and the field set to null here;
        // onDestroy then sees null and skips a second destroy.
        goToNextLevel();
        interstitialAd.destroy();
        interstitialAd = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // The placeholder imgLogo view is hidden only once the ad is on screen.
        TextView fb= (TextView) findViewById(R.id.imgLogo);
        fb.setVisibility(View.GONE);
        result = "1";
        System.out.println("FB Interstitial: Interstitial Displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
