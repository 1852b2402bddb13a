package misalio.obserwatorlotto;

import androidx.appcompat.app.AppCompatActivity;

/** The purchase screen, opened with the int extra buy_option. */
public class aktivity_app_vasarlas extends AppCompatActivity {
}
