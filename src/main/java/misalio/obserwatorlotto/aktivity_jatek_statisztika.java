package misalio.obserwatorlotto;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * What the six other game screens (Lotto, Ekstra, Multi, Mini, Eurojackpot, Keno) share: the static
 * members their adapters and adapter_aktivszelveny read and write, and the winning-ticket tasks,
 * which are handed on to the Super screen's own with the game's id.
 */
public abstract class aktivity_jatek_statisztika extends AppCompatActivity {

    public static int click_data_from_stat_adapter_position = -1;
    public static int click_data_from_adapter_delete_position = 0;
    public static int click_data_from_adapter_szelveny_id = 0;
    public static int click_data_from_adapter_variaciok = 0;
    public static String click_data_from_adapter_szelveny_neve = "";
    public static String click_data_from_adapter_fix_szamok = "";
    public static String click_data_from_adapter_komb_szamok = "";
    public static String click_data_from_adapter_potszam = "";
    public static TextView click_data_from_adapter_ki_txt = null;
    public static TextView click_data_from_adapter_be_txt = null;

    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_huzasok_szama_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_sor_buff = new ArrayList<>();
    public static ArrayList<String> alert_keresett_szamok_buff = new ArrayList<>();

    /** The game's id in saved_game_numbers, nyertes_szelvenyek and saved_riasztasok. */
    abstract int get_game_ID();

    class Show_nyertes_szelvenyeket_Task extends aktivity_super_statisztika.Show_nyertes_szelvenyeket_Task {
        Show_nyertes_szelvenyeket_Task(Context context, int szelveny_ID, LinearLayout vertical_linear_tablazat, String potszam, boolean mutasd_talalatokat, boolean csak_a_nyertesek_mutatasa, int display_height, class_CustomProgressDialog show_nyertes_dialog, int lotto_jatek_ID, boolean csak_frissites_hivas,
                                       LinearLayout reszletek_linearlayout, ArrayList<class_show_nyertes_kevesszam> output_nyertes_szamok_buff, ListView listview_from_adapter, boolean click_show_csak_nyertest) {
            new aktivity_super_statisztika().super(context, szelveny_ID, vertical_linear_tablazat, potszam, mutasd_talalatokat, csak_a_nyertesek_mutatasa, display_height, show_nyertes_dialog, lotto_jatek_ID, csak_frissites_hivas,
                    reszletek_linearlayout, output_nyertes_szamok_buff, listview_from_adapter, click_show_csak_nyertest);
        }
    }

    class Show_Nyertes_Szamokat extends aktivity_super_statisztika.Show_Nyertes_Szamokat {
        Show_Nyertes_Szamokat(Context ctx, int szelesseg_meret, float betumeret, int talalatok_szama) {
            new aktivity_super_statisztika().super(ctx, szelesseg_meret, betumeret, talalatok_szama);
            szelveny_ID = click_data_from_adapter_szelveny_id;
            game_id = get_game_ID();
        }
    }
}
