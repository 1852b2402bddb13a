/*
 * Mutable holder for one record. The constructor copies its arguments into fields, the getters
 * return them unchanged, and the setters overwrite single fields with no checks or side effects.
 * Nothing here computes one field from another, so callers that change a counter or a money value
 * must update any related fields themselves. The list of class_show_nyertes_kevesszam objects is
 * shared by reference, not copied.
 */
package misalio.obserwatorlotto;

import android.widget.ListView;

import java.util.ArrayList;

public class class_aktiv_szelveny {

    private int game_ID;
    private String szelveny_neve;
    private int sor_ID;
    private int szelveny_id;
    private String fix_szamok;
    private String komb_szamok;
    private int variaciok;
    private int huzasok_szama;
    private String huzas_datum;
    private String huzas_sorszam;
    /**
     * tet is an int while kiadas and profit are doubles; no conversion between them happens here.
     */
    private int tet;
    private boolean szelveny_ervenyes;
    private int talalatok_szama;
    private double kiadas;
    private double profit;
    private boolean listview_open;
    /**
     * Holds the caller's own list object, so changes made by the caller or through
     * get_nyertes_szamok_buff show up on both sides.
     */
    private ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff;
    private int ennyiszer_volt_csekolva;
    private int ertesites;
    private int potszam_talalat;
    private String potszam;
    private int list_scrool_x;
    private int display_height;
    private boolean hide_edit_option;
    private float roundview_textsize;
    private boolean play_plusz;

    /**
     * Long positional parameter list whose order does not follow the field order: variaciok comes
     * before the two number strings, and huzasok_szama comes after listview_open. Many adjacent
     * ints and booleans share a type, so a swapped argument still compiles.
     */
    public class_aktiv_szelveny(int game_ID, int sor_ID, int szelveny_id, int variaciok, String fix_szamok, String komb_szamok, String huzas_datum, String huzas_sorszam,
                                int tet, boolean szelveny_ervenyes, int talalatok_szama, double kiadas, double profit, boolean listview_open, int huzasok_szama,
                                ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff,  ListView listview, int ennyiszer_volt_csekolva, int list_scrool_x, int ertesites, int potszam_talalat
    ,String potszam, int display_height, boolean hide_edit_option, float roundview_textsize, String szelveny_neve, boolean play_plusz)
    {
        this.game_ID = game_ID;
        this.sor_ID = sor_ID;
        this.szelveny_id = szelveny_id;
        this.variaciok = variaciok;
        this.fix_szamok = fix_szamok;
        this.komb_szamok = komb_szamok;
        this.huzas_datum =  huzas_datum;
        this.huzas_sorszam = huzas_sorszam;
        this.tet = tet;
        this.szelveny_ervenyes = szelveny_ervenyes;
        this.talalatok_szama = talalatok_szama;
        this.kiadas = kiadas;
        this.profit = profit;
        this.listview_open = listview_open;
        this.huzasok_szama = huzasok_szama;
        this.nyertes_szamok_buff = nyertes_szamok_buff;
        this.ennyiszer_volt_csekolva = ennyiszer_volt_csekolva;
        this.list_scrool_x=list_scrool_x;
        this.ertesites=ertesites;
        this.potszam_talalat=potszam_talalat;
        this.potszam=potszam;
        this.display_height=display_height;
        this.hide_edit_option=hide_edit_option;
        this.roundview_textsize=roundview_textsize;
        this.szelveny_neve=szelveny_neve;
        this.play_plusz=play_plusz;
    }

    /**
     * game_ID, display_height, roundview_textsize and the list reference have no setter, so they
     * keep their constructor values for the life of the object.
     */
    public int get_game_ID()
    {
        return game_ID;
    }

    public String get_szelveny_neve()
    {
        return szelveny_neve;
    }

    public float get_roundview_textsize()
    {
        return roundview_textsize;
    }

    /**
     * Returns a Boolean boxed from the primitive field, so it is never null. The same holds for
     * get_szelveny_ervenyes and get_play_plusz.
     */
    public Boolean get_hide_edit_option()
    {
        return hide_edit_option;
    }

    public int get_display_height()
    {
        return display_height;
    }

    public int get_potszam_talalat()
    {
        return potszam_talalat;
    }

    public int get_list_scrool_x()
    {
        return list_scrool_x;
    }

    public int get_ertesites()
    {
        return ertesites;
    }

    public int get_ennyiszer_volt_csekolva()
    {
        return ennyiszer_volt_csekolva;
    }

    public String get_potszam()
    {
        return potszam;
    }

    public int get_szelveny_id()
    {
        return szelveny_id;
    }

    /**
     * Returns the stored reference, so adding to or clearing it changes this object's list too.
     */
    public ArrayList<class_show_nyertes_kevesszam> get_nyertes_szamok_buff()
    {
        return nyertes_szamok_buff;
    }

    public int get_sor_ID()
    {
        return sor_ID;
    }

    public int get_variaciok()
    {
        return variaciok;
    }

    public int get_huzasok_szama()
    {
        return huzasok_szama;
    }

    public String get_fix_szamok()
    {
        return fix_szamok;
    }

    public String get_komb_szamok()
    {
        return komb_szamok;
    }

    public String get_huzas_sorszam()
    {
        return huzas_sorszam;
    }

    public String get_huzas_datum()
    {
        return huzas_datum;
    }

    public int get_tet()
    {
        return tet;
    }

    public Boolean get_szelveny_ervenyes()
    {
        return szelveny_ervenyes;
    }

    public int get_talalatok_szama()
    {
        return talalatok_szama;
    }

    public double get_kiadas()
    {
        return kiadas;
    }

    public double get_profit()
    {
        return profit;
    }

    public Boolean get_play_plusz()
    {
        return play_plusz;
    }

    public void set_szelveny_neve(String szelveny_neve)
    {
        this.szelveny_neve=szelveny_neve;
    }

    public void set_list_scrool_x(int list_scrool_x)
    {
         this.list_scrool_x = list_scrool_x;
    }

    public void set_ertesites(int ertesites)
    {
        this.ertesites = ertesites;
    }

    /**
     * Plain overwrite; nothing here increments the counter, so callers must read it, add to it and
     * set it back.
     */
    public void set_ennyiszer_volt_csekolva(int ennyiszer_volt_csekolva)
    {
        this.ennyiszer_volt_csekolva = ennyiszer_volt_csekolva;
    }

    public void set_potszam(String potszam)
    {
        this.potszam = potszam;
    }

    /**
     * Independent of potszam: setting one does not adjust the other.
     */
    public void set_potszam_talalat(int potszam_talalat)
    {
        this.potszam_talalat = potszam_talalat;
    }

    public void set_szelveny_id(int szelveny_id)
    {
        this.szelveny_id = szelveny_id;
    }

    public void set_variaciok(int variaciok)
    {
        this.variaciok = variaciok;
    }

    public void set_sor_ID(int sor_ID)
    {
        this.sor_ID = sor_ID;
    }

    public void set_fix_szamok(String fix_szamok)
    {
        this.fix_szamok = fix_szamok;
    }

    public void set_komb_szamok(String komb_szamok)
    {
        this. komb_szamok = komb_szamok;
    }

    /**
     * No range is enforced, so 0 or negative values are stored as given.
     */
    public void set_huzasok_szama(int huzasok_szama)
    {
        this.huzasok_szama = huzasok_szama;
    }

    public void set_huzas_datum(String huzas_datum)
    {
        this.huzas_datum = huzas_datum;
    }

    public void set_huzas_sorszam(String huzas_sorszam)
    {
        this.huzas_sorszam = huzas_sorszam;
    }

    public void set_tet(int tet)
    {
        this.tet = tet;
    }

    public void set_szelveny_ervenyes(boolean szelveny_ervenyes)
    {
        this. szelveny_ervenyes = szelveny_ervenyes;
    }

    public void set_talalatok_szama(int talalatok_szama)
    {
        this.talalatok_szama = talalatok_szama;
    }

    public void set_kiadas(double kiadas)
    {
        this.kiadas = kiadas;
    }

    /**
     * Stored as passed; set_kiadas does not recompute profit, and this setter does not adjust
     * kiadas.
     */
    public void set_profit(double profit)
    {
        this.profit = profit;
    }

    public void set_listview_open(boolean listview_open)
    {
        this.listview_open = listview_open;
    }

    public void set_hide_edit_option(boolean hide_edit_option)
    {
        this.hide_edit_option = hide_edit_option;
    }

    /**
     * The value set here is read back through get_play_plusz as a boxed Boolean.
     */
    public void set_play_plusz(boolean play_plusz)
    {
        this.play_plusz = play_plusz;
    }
}
