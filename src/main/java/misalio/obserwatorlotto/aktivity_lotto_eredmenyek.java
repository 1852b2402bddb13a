package misalio.obserwatorlotto;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

/** The results screen: the seven games' last draws. */
public class aktivity_lotto_eredmenyek extends AppCompatActivity {

    Dialog dialog_tippmix;
}
