package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The Super screen as the results screen opens it, on draws the tests make, and what the tests read and tap on it. */
final class SuperScreen {

    static final int DRAWS = 40;

    /** Digit k of draw i (0-based, oldest first). */
    static int digit(int i, int k) { return (i * 3 + k * 7 + i / 5) % 10; }

    /** The screen on DRAWS daily evening Super draws up to today (the worker's row layout), first-run help already seen. */
    static aktivity_super_statisztika open() {
        if (prefs().getInt("elso_segitseg", -1) == -1) prefs().edit().putInt("elso_segitseg", 1).commit();
        return openFirstTime();
    }

    static aktivity_super_statisztika openFirstTime() {
        sql(JOKER_SZAMOK);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -DRAWS);
        for (int i = count("SELECT COUNT(*) FROM joker_szamok") > 0 ? DRAWS : 0; i < DRAWS; i++) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            String d = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            int[] s = new int[7];
            int lo = 0, mid = 0, hi = 0, even = 0;
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 7; k++) {
                s[k] = digit(i, k);
                if (s[k] < 4) lo++; else if (s[k] < 7) mid++; else hi++;
                if (s[k] % 2 == 0) even++;
                sb.append(k == 0 ? "0" : ",0").append(s[k]);
            }
            sql("INSERT INTO joker_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", d + " 00:00:00", d, "101", sb.toString(),
                    s[0], s[1], s[2], s[3], s[4], s[5], lo, mid, hi, even, s[6]);
        }
        aktivity_super_statisztika a = Robolectric.buildActivity(aktivity_super_statisztika.class).setup().get();
        settle();
        return a;
    }

    /** Runs the main looper until the screen's background tasks have posted everything. */
    static void settle() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 5; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try { Thread.sleep(10); } catch (InterruptedException e) { }
        }
    }

    /** Row view of statistics table pos, as the list makes it. */
    static View table(aktivity_super_statisztika a, int pos) {
        return a.stat_listview.getAdapter().getView(pos, null, a.stat_listview);
    }

    static TextView cell(View table, int line, int col) {
        LinearLayout sor = (LinearLayout) ((ViewGroup) table.findViewById(R.id.stat_tabla)).getChildAt(line);
        return (TextView) sor.getChildAt(col);
    }

    /** The number label of a row: i 0 is its text, i 1 its digit (sor_N_szam, shown in the frequency table). */
    static TextView label(View table, int line, int i) {
        LinearLayout sor = (LinearLayout) ((ViewGroup) table.findViewById(R.id.stat_tabla)).getChildAt(line);
        return (TextView) ((ViewGroup) ((ViewGroup) sor.getChildAt(0)).getChildAt(1)).getChildAt(i);
    }

    static void click(View table, int id) {
        table.findViewById(id).performClick();
        settle();
    }

    /** The newest alert dialog still showing. */
    static AlertDialog alert() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        throw new AssertionError("no dialog showing");
    }

    /** Clickable views in tree order whose text is exactly t (number cells, stakes, ...). */
    static java.util.List<TextView> texts(View root, String t) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(t) && root.hasOnClickListeners()) out.add((TextView) root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), t));
        return out;
    }

    static View decor(Dialog d) { return d.getWindow().getDecorView(); }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    static int count(String sql) {
        return Integer.parseInt(query(sql));
    }

    static View selectRow(aktivity_super_statisztika a, int table, int row) {
        View t = table(a, table);
        ((ViewGroup) t.findViewById(R.id.stat_tabla)).getChildAt(row).performClick();
        return t;
    }

    static double bank() {
        return Double.longBitsToDouble(prefs().getLong("putto_bank", Double.doubleToRawLongBits(-1)));
    }

    static void setBank(double coins) {
        prefs().edit().putLong("putto_bank", Double.doubleToRawLongBits(coins)).commit();
    }

    /** The ticket dialog of the FAB on the tickets tab. */
    static AlertDialog newTicket(aktivity_super_statisztika a) {
        a.findViewById(R.id.aktiv_games).performClick();
        settle();
        a.findViewById(R.id.try_game).performClick();
        settle();
        return alert();
    }

    /** Picks digit d in each of the seven rows, goes on, picks the stake and saves. */
    static void fillAndSave(AlertDialog ticket, String digits, String stake) {
        for (int row = 0; row < 7; row++) texts(decor(ticket), digits.substring(row, row + 1)).get(row).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts(decor(ticket), stake).get(0).performClick();
        ticket.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Row view of saved ticket pos in the tickets list. */
    static View ticketRow(aktivity_super_statisztika a, int pos) {
        return a.aktiv_szelvenyek_listview.getAdapter().getView(pos, null, a.aktiv_szelvenyek_listview);
    }

    static String day(int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, i - DRAWS + 1);
        return new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
    }

    static void progress(aktivity_super_statisztika a, int status, int percent) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("ResponseReceiver")
                .putExtra("sender", 7).putExtra("omsg_0", 4).putExtra("main_2", status).putExtra("main_1", percent));
        settle();
    }
}
