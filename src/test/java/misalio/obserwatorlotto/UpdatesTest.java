package misalio.obserwatorlotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    private UpdatesSetup setup;

    @Before
    public void start() throws Exception {
        setup = new UpdatesSetup();
    }

    @After
    public void stop() throws Exception {
        setup.stop();
    }

    @Test
    public void superWorkerFetchesDraws() throws Exception {
        setup.appStatus(7, "2026-11-25");
        setup.runWorker(class_Super_Worker.class);
        System.out.println(setup.server.requests());
        assertEquals("40", setup.query("SELECT COUNT(*) FROM joker_szamok"));
    }
}
