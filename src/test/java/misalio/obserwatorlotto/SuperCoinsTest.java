/*
 * Tests of the coins dialog on the Super game screen and of the purchase screen it leads to. The
 * class uses SuperScreen helpers: open() fills joker_szamok and shows the screen, alert() finds
 * the newest open alert dialog, and bank()/setBank() keep the coin count as a double's raw bits in
 * the long preference "putto_bank", where -1 means unset. The coin dialog opens from filter_game.
 * Its ad rows return to the screen through activity results, and its buy rows start purchase flows
 * that give nothing when Play Billing is unavailable.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.SuperScreen.*;
import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coins and purchases of the Super game screen. */
@RunWith(RobolectricTestRunner.class)
public class SuperCoinsTest {

    @Before
    public void freshStart() throws Exception {
        // Runs before each test, since this class has no TestHost rule.
        freshProcess();
    }

    @Test
    public void coinsDialogAdRowEarnsCoinsFromTheAdScreens() {
        // Stored as raw long bits. The worked sums below start from 10.
        setBank(10);
        aktivity_super_statisztika a = open();
        a.filter_game.performClick();
        AlertDialog coins = alert();
        TextView money = coins.findViewById(R.id.dialog_bank_money);
        coins.findViewById(R.id.sor_hirdetes).performClick();
        // The ad row starts an activity for result with request code 1. By default it is the video
        // ad.
        org.robolectric.shadows.ShadowActivity.IntentForResult ad = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(aktivity_ad_video.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals(1, ad.requestCode);
        // A video result of "10" takes the bank from 10 to 30, so it adds 20 coins here.
        shadowOf(a).receiveResult(ad.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "10"));
        assertEquals(30.0, bank(), 0.001);
        // The open dialog's coin label updates at once. Only its leading "30" is checked.
        assertTrue(money.getText().toString(), money.getText().toString().startsWith("30"));

        // Setting show_full_ad_setting to 1 switches the same row to the interstitial screen.
        // commit() writes it at once, before the next tap.
        prefs().edit().putInt("show_full_ad_setting", 1).commit();
        coins.findViewById(R.id.sor_hirdetes).performClick();
        ad = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(aktivity_ad_interstitial.class.getName(), ad.intent.getComponent().getClassName());
        // An interstitial result of "1" adds 5, taking the bank from 30 to 35.
        shadowOf(a).receiveResult(ad.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "1"));
        assertEquals(35.0, bank(), 0.001);
        coins.findViewById(R.id.sor_hirdetes).performClick();
        assertNull("greyed out for 30 s", shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void coinsDialogResetsTheTicketSummaryAndOffersPurchases() {
        prefs().edit().putInt("super_nyert_szelveny", 3).putInt("super_vesztes_szelveny", 8).commit();
        aktivity_super_statisztika a = open();
        a.filter_game.performClick();
        AlertDialog coins = alert();
        // The label shows the lost-ticket count: 8, not the 3 won.
        assertEquals("8", ((TextView) coins.findViewById(R.id.nem_nyert_txt)).getText().toString());
        coins.findViewById(R.id.nyertel_ennyit).performClick();
        AlertDialog reset = alert();
        StringBuilder title = new StringBuilder();
        collect(decor(reset), title);
        // The reset dialog's title is the joker word and the summary word joined by a space.
        assertTrue(title.toString(), title.toString().contains(a.getString(R.string.joker_szo) + " " + a.getString(R.string.osszesites)));
        // Confirming zeroes both counters and refreshes the coin dialog that is still open.
        reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, prefs().getInt("super_nyert_szelveny", -1));
        assertEquals(0, prefs().getInt("super_vesztes_szelveny", -1));
        assertEquals("0", ((TextView) coins.findViewById(R.id.nem_nyert_txt)).getText().toString());

        coins.findViewById(R.id.sor_buy_kredit).performClick();   // Play Billing is unavailable: no flow, no coins
        settle();
        // -1 is bank()'s default, so not even a zero was stored.
        assertEquals(-1.0, bank(), 0.001);
        coins.findViewById(R.id.sor_buy).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(aktivity_app_vasarlas.class.getName(), buy.getComponent().getClassName());
        // The premium row opens the purchase screen with buy_option 1, the option
        // premiumPurchaseStaysUnpaidWithoutPlayBilling tests.
        assertEquals(1, buy.getIntExtra("buy_option", 0));
    }

    @Test
    public void premiumPurchaseStaysUnpaidWithoutPlayBilling() {
        aktivity_app_vasarlas buy = Robolectric.buildActivity(aktivity_app_vasarlas.class,
                new Intent(RuntimeEnvironment.getApplication(), aktivity_app_vasarlas.class).putExtra("buy_option", 1)).setup().get();
        settle();
        // Without Play Billing the screen shows the unavailable text and disables its buy button.
        assertEquals(buy.getString(R.string.vasarlas_nem_elerheto), ((TextView) buy.findViewById(R.id.vasarlas_allapot)).getText().toString());
        View gomb = buy.findViewById(R.id.vasarlas_gomb);
        assertFalse(gomb.isEnabled());
        gomb.performClick();
        settle();
        // pdd stays unset after the tap, so nothing was recorded as bought.
        assertEquals(-1, prefs().getInt("pdd", -1));
    }
}
