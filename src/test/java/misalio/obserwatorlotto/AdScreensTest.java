package misalio.obserwatorlotto;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Test
    public void interstitialScreenShowsItsLogoWhileTheAdLoads() {
        aktivity_ad_interstitial screen = Robolectric.buildActivity(aktivity_ad_interstitial.class).setup().get();
        TextView logo = screen.findViewById(R.id.imgLogo);
        assertEquals(View.VISIBLE, logo.getVisibility());
    }
}
