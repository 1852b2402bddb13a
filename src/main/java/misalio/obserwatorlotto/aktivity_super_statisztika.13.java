package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the super statistics screen. It also handles buying the points package through Play
 * Billing and shows the warning, buy and reset dialogs.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {


    private Sql_kereses_Task Kereses_Task;
    class_stat_tabla_putto stat_rekord;
    Context mContext;
    float roundview_textsize;

    TextView filter_game;
    FrameLayout filter_game_icon;
    TextView dialog_bank_money;
    AlertDialog dialog_bank_and_coins;

    class_CustomProgressDialog dialog;
    BillingClient mBillingClient;

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list falls through both branches and does nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK              //Siker
                && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {                        //mar van
            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // Both the local list and the parameter now refer to the re-queried list, so
            // handlePurchases gets the fresh data.
            List<Purchase> purchases2 = purchases = purchasesResult.getPurchasesList();
            if (purchases2 != null) {
                handlePurchases(purchases);
            }
        }
    }



    /**
     * Credits 1000 points for each verified, purchased and not yet acknowledged purchase of the
     * points SKU. Pending purchases and other SKUs are skipped.
     */
    void handlePurchases(List<Purchase>  purchases) {
        for (Purchase purchase:purchases) {
            // Only the PURCHASED state gets credited. A PENDING purchase of the same SKU falls to
            // the next branch and is left alone.
            if ("misalio.obserwatorlotto.hun.punkty".equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                boolean valid = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
                // This returns rather than continues, so a bad signature stops processing for
                // every later purchase in the list too.
                if (!valid) {
                    return;
                }

                //leellenőrizni áll-e rögzítve, ha nem
                if (!purchase.isAcknowledged()) {
                    // consume the purchase, then credit 1000 points to the bank
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // The credit happens only inside the consume callback. If consumption fails,
                    // nothing is added and the purchase stays unconsumed.
                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                                // The bank is stored as a double under "putto_bank", and -1 is
                                // returned when the key is absent. For example, a stored 250
                                // becomes 1250 after this purchase.
                                double in = getDouble(PREFS, "putto_bank", -1);
                                in += 1000;
                                SharedPreferences.Editor editor = PREFS.edit();
                                putDouble(editor, "putto_bank", in).apply();
                                // The label may not exist in the current layout, so it is updated
                                // only when found.
                                TextView textView = (TextView) findViewById(R.id.pontjaid_szama);
                                if (textView !=  null) {
                                    textView.setText(getFormatedAmount(in));
                                }
                                // The bank dialog's label exists only while that dialog has been
                                // built.
                                if (dialog_bank_money != null) {
                                    dialog_bank_money.setText(getFormatedAmount(in));
                                }
                                Toast_Coins_Added("  " + getString(R.string.gratulalunk_coins) + " " + getString(R.string.vasarolt_pontot_szereztel_1000), true);
                            }
                        }
                    };
                    mBillingClient.consumeAsync(consumeParams, listener);

                }

            } else if ("misalio.obserwatorlotto.hun.punkty".equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // pending purchases are not handled
            } else if (!"misalio.obserwatorlotto.hun.punkty".equals(purchase.getSku())) {
                // purchases of other products are ignored
            }
        }
    }



    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        // A verification that throws IOException counts as an invalid signature.
        try {
            return Security.verifyPurchase("BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Builds a new billing client on every call, with this activity as the purchase listener.
     * After the connection succeeds, it queries the points SKU and launches the purchase flow for
     * it.
     */
    public void Show_Buy_Coins() {
        mBillingClient = BillingClient.newBuilder(aktivity_super_statisztika.this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // If setup fails, nothing is shown to the user and no flow starts.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    // The BillingClient is ready. Now query the product details.
                    List<String> skuList = new ArrayList<>();
                    skuList.add("misalio.obserwatorlotto.hun.punkty");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                            && skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            String skuas = skuDetails.getSku();
                                            skuDetails.getPrice();
                                            // The flow is launched only for the exact points SKU,
                                            // even if other details come back.
                                            if ("misalio.obserwatorlotto.hun.punkty".equals(skuas)) {
                                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                mBillingClient.launchBillingFlow(aktivity_super_statisztika.this, flowParams);
                                            }
                                        }

                                    }
                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Shows a confirmation before a search. On continue, it stores the draw count and date on
     * stat_rekord and then starts the search task.
     */
    public void Show_Kereses_Figyelmeztetes(final int huzasok_szama_a_kereseshez, final String datum) {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View dialoogView = layoutInflaterAndroid.inflate(R.layout.figyelmeztetes_kereses, null);

        CheckBox checkBox = dialoogView.findViewById(R.id.figyelmeztetes_checkbox);
        checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                        // The checkbox state is passed on as +1 when checked and -1 when
                        // unchecked.
                        if (checked)
                            check_dialog_warnings(1, true, 1);
                        else
                            check_dialog_warnings(1, true, -1);
                    }
                });

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        alertDialogBuilderUserInput.setView(dialoogView);

        // Left empty. After show(), a listener is set directly on the button, and that listener
        // replaces this one. Because of that the dialog does not close by itself, and the handlers
        // cancel it explicitly.
        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.tovabb), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        final AlertDialog dialog_warning = alertDialogBuilderUserInput.create();
        // show() must come before the window and button changes below. getButton returns the
        // buttons only once the dialog has been shown.
        dialog_warning.show();

        // copyFrom keeps the dialog's current window attributes, so only size, gravity and dimming
        // are overridden. A dimAmount of 0.7 darkens what is behind the dialog by 70 percent.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_warning.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_warning.getWindow().setAttributes(lp);
        // Back and outside touches do nothing, so the dialog closes only through its two buttons.
        dialog_warning.setCancelable(false);
        // The platform title divider is looked up by name and hidden. The lookup can find nothing,
        // hence the null check.
        View divider = dialog_warning.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        Button negative = dialog_warning.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_warning.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.tovabb);
        positive.setAllCaps(true);
        positive.setBackgroundResource(R.drawable.bg_kek_button);
        positive.setTextColor(getResources().getColor(R.color.feher));
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    // The dialog is closed first. The record is then updated before the search
                    // task is created and executed.
                    dialog_warning.cancel();

                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez);
                    stat_rekord.set_datum(datum);
                    Kereses_Task = new Sql_kereses_Task(null, 0);
                    Kereses_Task.execute((Void) null);
                }
            }
        });

    }

    /**
     * Adds filter_game inside a semi-transparent dark frame at the top right of frame_jatekok.
     * filter_game must already exist and must not have a parent, because addView throws if the
     * child is already attached elsewhere.
     */
    public void create_game_filter() {

        FrameLayout game_filter_place = findViewById(R.id.frame_jatekok);
        filter_game_icon = new FrameLayout(this);

        FrameLayout.LayoutParams linasLinas = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filter_game_icon.setBackgroundColor(Color.DKGRAY);
        filter_game_icon.getBackground().setAlpha(128);

        linasLinas.gravity = Gravity.TOP | Gravity.RIGHT;

        filter_game_icon.addView(filter_game);
        game_filter_place.addView(filter_game_icon, linasLinas);

        filter_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coins dialog opens only while the dialog_bank_and_coins field is null, so
                // repeated taps do not stack dialogs.
                if (dialog_bank_and_coins == null) {
                    Show_Add_Coins_Dialog();
                }
            }
        });

    }
    /**
     * Offers to open the add-coins dialog. Its layout, button styling and non-cancelable behaviour
     * follow the same pattern as the search warning.
     */
    public void Show_Nincs_Coins_Dialog() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dilogView = layoutInflaterAndroid.inflate(R.layout.dialog_nincs_coins, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        alertDialogBuilderUserInput.setView(dilogView);

        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.igen), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();

                        }
                    }
                });

        final AlertDialog dialog_buy = alertDialogBuilderUserInput.create();
        dialog_buy.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_buy.getWindow().setAttributes(lp);
        dialog_buy.setCancelable(false);
        View divider = dialog_buy.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        Button negative = dialog_buy.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_buy.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.igen);
        positive.setAllCaps(true);
        positive.setBackgroundResource(R.drawable.bg_ok_button);
        positive.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);


        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                }
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                    // The add-coins dialog opens only if none is currently held in
                    // dialog_bank_and_coins.
                    if (dialog_bank_and_coins == null) {
                        Show_Add_Coins_Dialog();

                    }

                }
            }
        });

    }
    /**
     * Shows the winning and losing ticket totals with an option to reset both to zero.
     * bank_dialog_view is the open bank dialog whose counters get zeroed on reset.
     */
    public void Show_Reset_Stat(View bank_dialog_view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_reset_nyertel, null);

        TextView nyertek = view.findViewById(R.id.nyert_all);
        TextView vesztesegek = view.findViewById(R.id.vesztett_all);

        TextView nyert_txt = view.findViewById(R.id.nyertel_ennyit);
        TextView vesztem_txt = view.findViewById(R.id.vesztettel_ennyit);
        nyert_txt.setText(getString(R.string.sansa_nyertes));
        vesztem_txt.setText(getString(R.string.sansa_vesztes));

        SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        // Both counters read -1 when the key has never been written, and that value is formatted
        // as it is.
        int nyert = PREFS.getInt("super_nyert_szelveny", -1);
        int vesztett = PREFS.getInt("super_vesztes_szelveny", -1);

        nyertek.setText(getFormatedAmountInteger(nyert));
        vesztesegek.setText(getFormatedAmountInteger(vesztett));

        TextView title = new TextView(this);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title.setGravity(Gravity.LEFT);
        title.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_20dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        title.setTextSize(roundview_textsize);
        title.setAllCaps(true);
        title.setBackgroundResource(R.drawable.bg_ok_button);
        title.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        title.setText(getString(R.string.keno_szo) + " " + getString(R.string.osszesites));
        title.setTextColor(getResources().getColor(R.color.feher));

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        // A custom title view replaces the default one, so the divider below it is hidden as in
        // the other dialogs.
        alertDialogBuilderUserInput.setCustomTitle(title);
        alertDialogBuilderUserInput.setView(view);

        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.igen), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();

                        }
                    }
                });

        final AlertDialog dialog_buy = alertDialogBuilderUserInput.create();
        dialog_buy.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        // Unlike the other dialogs, this one wraps its content in width instead of filling the
        // screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_buy.getWindow().setAttributes(lp);
        dialog_buy.setCancelable(false);
        View divider = dialog_buy.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        Button negative = dialog_buy.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_buy.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.igen);
        positive.setAllCaps(true);
        positive.setTextColor(getResources().getColor(R.color.feher));
        positive.setBackgroundResource(R.drawable.bg_ok_button);
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                }
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                    // Both counters are written as 0 with separate edits. Each apply() persists
                    // asynchronously.
                    SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                    PREFS.edit().putInt("super_nyert_szelveny", 0).apply();
                    PREFS.edit().putInt("super_vesztes_szelveny", 0).apply();

                    // This is a local variable, separate from the dialog_bank_money field. It is
                    // looked up in the passed bank dialog view and is null if that view lacks the
                    // id.
                    TextView dialog_bank_money = (TextView)bank_dialog_view.findViewById(R.id.nyert_txt);
                    TextView dialog_lose_money = (TextView)bank_dialog_view.findViewById(R.id.nem_nyert_txt);

                    if (dialog_bank_money!= null)
                        dialog_bank_money.setText("0");
                    if (dialog_lose_money!= null)
                        dialog_lose_money.setText("0");

                    Show_Custom_Toast(getString(R.string.torolve), true);

                }
            }
        });

    }
}
