package misalio.obserwatorlotto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click handler that closes dialog_tippmix and then opens an app's store page.
 */
class aktivity_lotto_eredmenyek$12 implements View.OnClickListener {

    final aktivity_lotto_eredmenyek activity;

    aktivity_lotto_eredmenyek$12(final aktivity_lotto_eredmenyek activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.dialog_tippmix != null) {
            this.activity.dialog_tippmix.cancel();
        }

        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=misalio.betprecision"));
        // With the package fixed to the Play Store app, no other handler is offered. startActivity
        // throws ActivityNotFoundException if that app is not installed.
        intent.setPackage("com.android.vending");
        this.activity.startActivity(intent);
    }
}
