/*
 * Sells the single Premium product through Play Billing, with each step run from the previous
 * step's callback. onCreate wires the button and starts the connection. The connection callback
 * queries the product, and the query callback stores it in premium_sku and shows its price. The
 * finished flow returns to onPurchasesUpdated, which verifies each purchase, acknowledges it if
 * needed and calls set_paid. Views change only inside runOnUiThread, so they are updated on the UI
 * thread whichever thread a callback runs on.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen, opened with the int extra buy_option; the screens send only 1, the Premium
 * version, which is what it offers. It buys through Play Billing as the game screen's Show_Buy_Coins does:
 * connect, query the product, launch the flow; a purchased, verified product is acknowledged and
 * then stored as the paid flag "pdd" = 1.
 */
public class aktivity_app_vasarlas extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Used both to query the product and to pick this product out of a purchase's SKUs. If the
     * query returns no entry with this id, the button stays without a product.
     */
    static final String SKU_PREMIUM = "misalio.obserwatorlotto.hun.premium";

    private BillingClient mBillingClient;
    /**
     * Stays null until the query returns the product, so a click before that does nothing.
     */
    private SkuDetails premium_sku;
    private TextView allapot_txt;
    private TextView ar_txt;
    private Button vasarlas_gomb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aktivity_app_vasarlas);
        allapot_txt = findViewById(R.id.vasarlas_allapot);
        ar_txt = findViewById(R.id.vasarlas_ar);
        vasarlas_gomb = findViewById(R.id.vasarlas_gomb);

        vasarlas_gomb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (premium_sku != null) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(premium_sku).build();
                    mBillingClient.launchBillingFlow(aktivity_app_vasarlas.this, flowParams);
                }
            }
        });

        // This activity is the listener, so every completed or cancelled flow arrives in
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup failure shows the unavailable text and disables the button; no product
                // is queried.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    nem_elerheto();
                    return;
                }
                List<String> skuList = new ArrayList<>();
                skuList.add(SKU_PREMIUM);
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // An OK response with an empty list, or without this id, leaves the screen
                        // unchanged rather than marking it unavailable.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (final SkuDetails skuDetails : skuDetailsList) {
                                if (SKU_PREMIUM.equals(skuDetails.getSku())) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            premium_sku = skuDetails;
                                            ar_txt.setText(skuDetails.getPrice());
                                            allapot_txt.setText("");
                                            vasarlas_gomb.setEnabled(true);
                                        }
                                    });
                                }
                            }
                        } else {
                            nem_elerheto();
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here, so after a disconnect the screen stays unavailable
                // until it is opened again.
                nem_elerheto();
            }
        });
    }

    private void nem_elerheto() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allapot_txt.setText(R.string.vasarlas_nem_elerheto);
                vasarlas_gomb.setEnabled(false);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow changes nothing, and the screen stays open for another try.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only a purchase that contains the Premium SKU, is in the PURCHASED state and whose
            // original JSON verifies against its signature goes on; pending or unverified ones are
            // skipped.
            if (purchase.getSkus().contains(SKU_PREMIUM) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                // An already acknowledged purchase is flagged at once. Otherwise the flag is set
                // only after Play confirms the acknowledgement with OK, so a failed
                // acknowledgement leaves "pdd" unset.
                if (purchase.isAcknowledged()) {
                    set_paid();
                } else {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    mBillingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                set_paid();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * May be reached from the acknowledgement callback, so the toast and finish go through
     * runOnUiThread. The preference write itself is asynchronous through apply.
     */
    private void set_paid() {
        SharedPreferences prefs = getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        prefs.edit().putInt("pdd", 1).apply();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(aktivity_app_vasarlas.this, R.string.vasarlas_sikeres, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /** The same check as the game screen's: the purchase must be signed for the app's public key. */
    private boolean verifyValidSignature(String signedData, String signature) {
        // Any unreadable key or signature that Security reports as an IOException counts as not
        // valid, so that purchase is ignored.
        try {
            return Security.verifyPurchase("BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the Play connection when the screen goes; the null check covers an onCreate that
        // stopped before the client was built.
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        super.onDestroy();
    }
}
