/*
 * Loads and plays one rewarded video from the Audience Network library, then hands a result string
 * back to the calling activity. onCreate starts the load, onAdLoaded hides the placeholder and
 * shows the video, and the listener callbacks end the activity through goToNextLevel. The "result"
 * extra is "-22" after a load error and "10" once the video has played to its end. If the video is
 * closed before that point, the extra stays empty.
 */
package misalio.obserwatorlotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class aktivity_ad_video extends Activity implements RewardedVideoAdListener {

    /**
     * Starts empty and is overwritten only by onError or onRewardedVideoCompleted, so a close
     * without completion returns the empty string.
     */
    String result = "";

    private RewardedVideoAd rewardedVideoAd;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivity_ad_video);

        mContext = this;
        // The status bar color needs API 21 and the system-bar-background flag to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.BLACK);
        }

        AudienceNetworkAds.initialize(this);
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.ad_facebook_video_id));
        rewardedVideoAd.setAdListener(this);
        rewardedVideoAd.loadAd();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Nulling the field after destroy means a later check for null skips a second destroy of
        // the same object.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Rewarded video ad failed to load

        System.out.println("FB Rewarded video ad failed to load: " + adError.getErrorMessage());
        // The result is set before goToNextLevel because that method reads the field when it
        // builds the returned intent.
        result = "-22";
        goToNextLevel();

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Rewarded video ad is loaded and ready to be displayed
        TextView fb= (TextView) findViewById(R.id.imgLogo);
        // The placeholder is hidden before show so it does not remain behind the video.
        fb.setVisibility(View.GONE);
        System.out.println("FB Rewarded video ad is loaded and ready to be displayed!");

        // show is called straight from the load callback, so the video starts as soon as it is
        // ready, with no user step.
        rewardedVideoAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Rewarded video ad clicked
        System.out.println("FB Rewarded video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Rewarded Video View Impression logged
        System.out.println("FB Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Rewarded Video View Complete - the video has been played to the end.
        System.out.println("FB Rewarded video completed!");
        // Only this callback sets "10", and only when the video has played to the end.
        result = "10";
        goToNextLevel();
    }

    @Override
    public void onRewardedVideoClosed() {
        // The Rewarded Video ad was closed
        System.out.println("FB Rewarded video ad closed!");
        // Runs whether or not the video finished. After completion it repeats setResult with the
        // "10" already stored; otherwise it returns the empty string.
        goToNextLevel();
    }

    /**
     * All outcomes use RESULT_OK, so the caller must read the "result" extra to tell them apart.
     */
    public void goToNextLevel() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


}
