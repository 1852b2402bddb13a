package misalio.obserwatorlotto;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher, and the target of every notification tap. */
public class SplashScreen extends AppCompatActivity {
}
