package misalio.obserwatorlotto;

import android.view.View;

/**
 * Click handler that only closes the activity's dialog_tippmix, if one exists.
 */
class aktivity_lotto_eredmenyek$11 implements View.OnClickListener {

    final aktivity_lotto_eredmenyek activity;

    aktivity_lotto_eredmenyek$11(final aktivity_lotto_eredmenyek activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.dialog_tippmix != null) {
            this.activity.dialog_tippmix.cancel();
        }
    }
}
