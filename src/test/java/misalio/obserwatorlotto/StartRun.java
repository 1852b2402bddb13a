/*
 * Walks the app's first start under Robolectric and prints what each screen shows, as a console
 * run rather than a set of checks. The TestHost rule supplies the local server and its data
 * folder. Each step reads preferences or the started intent left by the step before, so the order
 * of jobs and screens must be kept. The path runs: splash, database import, update check, update
 * download, consent, results screen and its help dialog, then all four scheduled workers, then the
 * results list again.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: the local server, then the app under Robolectric from SplashScreen, following
 * the first start to the results screen and printing what each screen shows.
 * Run: mvn -B -q test -Dtest=StartRun   (not part of the test suite: its name ends in "Run").
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Rows from texts() join their pieces with " | ", the same separator StartTest.newest builds
     * in SQL; here each one becomes two spaces so the console shows columns. A blank line follows
     * each block.
     */
    private static void print(String screen, String shows) {
        System.out.println("== " + screen + "\n" + shows.replace(" | ", "  ") + "\n");
    }

    @Test
    public void firstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Local server: " + host.server.baseUrl() + " (main_server, szerverek_lista and teletext_server point here)\n");

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print("SplashScreen", texts(splash.getWindow().getDecorView()));
        // The import runs only when runJob is called, so the splash text is printed once before it
        // and once after it. A preference the job did not write prints as -1.
        runJob(Intent_Database_Download.class);
        print("SplashScreen, Intent_Database_Download done (database_imported="
                + prefs().getInt("database_imported", -1) + ")", texts(splash.getWindow().getDecorView()));
        runJob(Intent_App_Updates.class);
        System.out.println("Intent_App_Updates read pol.txt: lotto_fonyeremeny=" + prefs().getString("lotto_fonyeremeny", "")
                + "; it enqueued Intent_Update_Download (job " + enqueued(Intent_Update_Download.class).getId() + ")\n");
        // Clears the request log first, so requests() below lists only what the update download
        // asked for.
        host.server.clearRequests();
        runJob(Intent_Update_Download.class);
        // Context.getDir puts an "app_" prefix on the name, so with a files folder named "files"
        // the update lands in "app_files/new_update.dbs". If the file is missing, length() prints
        // 0.
        File update = new File(app.getDir(app.getFilesDir().getName(), Context.MODE_PRIVATE), "new_update.dbs");
        System.out.println("Intent_Update_Download asked the local server for update_pol_v165.dbs"
                + (new File(host.data, "update_pol_v165.dbs").exists() ? "" : " (the server has none)") + ": "
                + String.join(", ", host.server.requests()) + "; it kept the answer as new_update.dbs (" + update.length()
                + " bytes) and set database_downloaded=" + prefs().getInt("database_downloaded", -1) + "\n");

        // Pops the intent the splash started, so each later screen is built with the same extras
        // the app passed along.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        aktivity_reklam_engedely consent = Robolectric.buildActivity(aktivity_reklam_engedely.class, next).setup().get();
        print("aktivity_reklam_engedely", texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.enged_gomb).performClick();
        System.out.println("Tapped: " + consent.<android.widget.TextView>findViewById(R.id.enged_gomb).getText()
                + " -> reklam_engedely=" + prefs().getInt("reklam_engedely", -1) + "\n");

        next = Shadows.shadowOf(consent).getNextStartedActivity();
        // The controller is kept so the same results screen can be paused and resumed after the
        // workers run.
        ActivityController<aktivity_lotto_eredmenyek> controller = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, next).setup();
        // On a first start, setup shows a help dialog. It is dismissed before the list is read.
        Dialog help = ShadowDialog.getLatestDialog();
        print("aktivity_lotto_eredmenyek: first-start help", texts(help.getWindow().getDecorView()));
        help.dismiss();
        ListView list = controller.get().findViewById(R.id.eredmenyek_listview);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) rows.append(StartTest.row(list, i)).append("\n");
        print("aktivity_lotto_eredmenyek", rows.toString());

        // Runs the same four workers that StartTest checks are each registered once as unique
        // work.
        for (Class<?> worker : new Class<?>[]{class_Lotto_Worker.class, class_Multi_Worker.class, class_Super_Worker.class, class_Eurojackpot_Worker.class}) {
            runScheduledWorker(worker);
        }
        // Pause and resume make the screen reload its rows, which StartTest relies on when it
        // checks the Super row after its worker. The same list view is then read again.
        controller.pause().resume();
        rows.setLength(0);
        for (int i = 0; i < list.getCount(); i++) rows.append(StartTest.row(list, i)).append("\n");
        print("aktivity_lotto_eredmenyek, after the Workers' next run", rows.toString());

    }
}
