/*
 * Carries the state of one statistics table: int settings, header texts, and lists of integers.
 * They are filled through the constructor and later read or replaced through getters and setters.
 * The lists are stored by reference. If a caller changes a list it passed in, the getters return
 * the changed list, and changing a returned list changes this object's state. One constructor
 * argument, szazalek_buff_osszes, is accepted but not assigned, so that list is available only
 * after its setter has run. No method here computes, validates or copies anything.
 */
package misalio.obserwatorlotto;

import java.util.ArrayList;

public class class_stat_tabla_putto
{

    /**
     * Stays null from construction until set_szazalek_buff_osszes is called, whatever value was
     * passed to the constructor.
     */
    private ArrayList<Integer> szazalek_buff_osszes;
    private int alert_ID;
    private String datum;
    private int kat;
    private int muvelet;
    private int keresesi_muvelet;
    private int sor_kijelolve;
    private int huzasok_szama;
    private String sor_szoveg_lista;
    private String tabla_fejlec_szoveg;
    private String tabla_fejlec_time;
    private ArrayList<Integer> darab_buff;
    private ArrayList<Integer> utoljara_buff;
    private ArrayList<String> keresett_szamok_listaja;
    private ArrayList<Integer> max_buff;
    private ArrayList<Integer> az_osszes_kihuzhato_szambol_0_darab_buff;
    private ArrayList<Integer> az_osszes_kihuzhato_szambol_0_max_buff;
    private ArrayList<Integer> az_osszes_kihuzhato_szambol_0_legutoljara_buff;
    private ArrayList<Integer> alert_ID_list;
    private boolean hirdetes_beszurasa;
    /**
     * Unlike the other fields, this one has no private modifier, so code in the same package can
     * read and write it directly. It has no setter, so that direct access is the only way to
     * change it after construction.
     */
    float roundview_textsize;
    private ArrayList<Integer> szazalek_buff_sima;


    private boolean show_eszkoztar;

    /**
     * Takes 23 arguments in a fixed order that differs from the field declaration order.
     * Neighbouring arguments often share a type: six ints at the start, then four Strings, then a
     * run of eight lists. Swapping two of them compiles and stores the values in the wrong fields.
     */
    public class_stat_tabla_putto
            (
                    int alert_ID,
                    int kat,
                    int muvelet,
                    int keresesi_muvelet,
                    int sor_kijelolve,
                    int huzasok_szama,
                    String datum,
                    String sor_szoveg_lista,
                    String tabla_fejlec_szoveg,
                    String tabla_fejlec_time,
                    ArrayList<String> keresett_szamok_listaja,
                    ArrayList<Integer> darab_buff,
                    ArrayList<Integer> utoljara_buff,
                    ArrayList<Integer> max_buff,
                    ArrayList<Integer> az_osszes_kihuzhato_szambol_0_darab_buff,
                    ArrayList<Integer> az_osszes_kihuzhato_szambol_0_max_buff,
                    ArrayList<Integer> az_osszes_kihuzhato_szambol_0_legutoljara_buff,
                    ArrayList<Integer> alert_ID_list,
                    boolean hirdetes_beszurasa,
                    float roundview_textsize,
                    ArrayList<Integer> szazalek_buff_sima,
                    // nem tárolódik el, a szazalek_buff_osszes csak a setterrel állítható be
                    ArrayList<Integer> szazalek_buff_osszes,
                    boolean show_eszkoztar
            )
    {
        this.alert_ID=alert_ID;
        this.datum=datum;
        this.kat=kat;
        this.muvelet=muvelet;
        this.keresesi_muvelet=keresesi_muvelet;
        this.sor_kijelolve=sor_kijelolve;

        this.huzasok_szama=huzasok_szama;

        this.sor_szoveg_lista=sor_szoveg_lista;
        this.tabla_fejlec_szoveg=tabla_fejlec_szoveg;
        this.tabla_fejlec_time=tabla_fejlec_time;

        // A null list is accepted here and later returned unchanged by its getter, so readers must
        // handle null if a caller passes it.
        this.darab_buff=darab_buff;
        this.utoljara_buff=utoljara_buff;
        this.keresett_szamok_listaja=keresett_szamok_listaja;

        this.max_buff=max_buff;
        this.az_osszes_kihuzhato_szambol_0_darab_buff=az_osszes_kihuzhato_szambol_0_darab_buff;
        this.az_osszes_kihuzhato_szambol_0_max_buff=az_osszes_kihuzhato_szambol_0_max_buff;
        this.az_osszes_kihuzhato_szambol_0_legutoljara_buff=az_osszes_kihuzhato_szambol_0_legutoljara_buff;

        this.alert_ID_list=alert_ID_list;

        this.hirdetes_beszurasa=hirdetes_beszurasa;

        this.roundview_textsize=roundview_textsize;

        this.szazalek_buff_sima=szazalek_buff_sima;

        this.show_eszkoztar=show_eszkoztar;
    }

    /**
     * The getters hand out the stored list objects themselves, so callers that only want to read
     * should not modify them.
     */
    public ArrayList<Integer> get_szazalek_buff_sima()
    {
        return this.szazalek_buff_sima;
    }

    /**
     * Returns null until set_szazalek_buff_osszes has been called.
     */
    public ArrayList<Integer> get_szazalek_buff_osszes()
    {
        return this.szazalek_buff_osszes;
    }

    public boolean get_show_eszkoztar()
    {
        return this.show_eszkoztar;
    }

    public float get_roundview_textsize()
    {
        return this.roundview_textsize;
    }

    public boolean get_hirdetes_beszurasa()
    {
        return this.hirdetes_beszurasa;
    }

    public int get_alert_ID()
    {
        return this.alert_ID;
    }

    public int get_kat()
    {
        return this.kat;
    }

    public int get_muvelet()
    {
        return this.muvelet;
    }

    public int get_keresesi_muvelet()
    {
        return this.keresesi_muvelet;
    }

    public int get_sor_kijelolve()
    {
        return this.sor_kijelolve;
    }

    public int get_huzasok_szama()
    {
        return this.huzasok_szama;
    }

    public String get_datum()
    {
        return this.datum;
    }

    public String get_sor_szoveg_lista()
    {
        return this.sor_szoveg_lista;
    }

    public String get_tabla_fejlec_szoveg()
    {
        return this.tabla_fejlec_szoveg;
    }

    public String get_tabla_fejlec_time()
    {
        return this.tabla_fejlec_time;
    }

    public ArrayList<String> get_keresett_szamok_listaja()
    {
        return this.keresett_szamok_listaja;
    }

    public ArrayList<Integer> get_darab_buff()
    {
        return this.darab_buff;
    }

    public ArrayList<Integer> get_utoljara_buff()
    {
        return this.utoljara_buff;
    }

    public ArrayList<Integer> get_max_buff()
    {
        return this.max_buff;
    }

    /**
     * These three accessors, and their setters below, drop the az_ prefix of the fields they use,
     * so a search by field name will not find them.
     */
    public ArrayList<Integer> get_osszes_kihuzhato_szambol_0_darab_buff()
    {
        return this.az_osszes_kihuzhato_szambol_0_darab_buff;
    }

    public ArrayList<Integer> get_osszes_kihuzhato_szambol_0_max_buff()
    {
        return this.az_osszes_kihuzhato_szambol_0_max_buff;
    }

    public ArrayList<Integer> get_osszes_kihuzhato_szambol_0_legutoljara_buff()
    {
        return this.az_osszes_kihuzhato_szambol_0_legutoljara_buff;
    }

    // SET

    public void set_szazalek_buff_sima(ArrayList<Integer> szazalek_buff_sima)
    {
        this.szazalek_buff_sima=szazalek_buff_sima;
    }

    /**
     * The only way to fill szazalek_buff_osszes, so it must run before any reader relies on
     * get_szazalek_buff_osszes returning a list.
     */
    public void set_szazalek_buff_osszes(ArrayList<Integer> szazalek_buff_osszes)
    {
        this.szazalek_buff_osszes=szazalek_buff_osszes;
    }

    /**
     * show_eszkoztar, datum and all the int settings below can be changed after construction.
     * hirdetes_beszurasa has no setter and keeps its constructor value.
     */
    public void set_show_eszkoztar(boolean show_eszkoztar)
    {
        this.show_eszkoztar=show_eszkoztar;
    }

    /**
     * Like the header text setters, this stores the string as given, so a caller can set null or
     * an empty date and the getter returns it unchanged.
     */
    public void set_datum(String datum)
    {
        this.datum=datum;
    }

    public void set_alert_ID(int alert_ID)
    {
        this.alert_ID=alert_ID;
    }

    public void set_kat(int kat)
    {
        this.kat=kat;
    }

    public void set_muvelet(int muvelet)
    {
        this.muvelet=muvelet;
    }

    public void set_sor_kijelolve(int sor_kijelolve)
    {
        this.sor_kijelolve=sor_kijelolve;
    }

    public void set_huzasok_szama(int huzasok_szama)
    {
        this.huzasok_szama=huzasok_szama;
    }

    public void set_keresesi_muvelet(int keresesi_muvelet)
    {
        this.keresesi_muvelet=keresesi_muvelet;
    }

    public void set_sor_szoveg_lista(String sor_szoveg_lista)
    {
        this.sor_szoveg_lista=sor_szoveg_lista;
    }

    public void set_tabla_fejlec_szoveg(String tabla_fejlec_szoveg)
    {
        this.tabla_fejlec_szoveg=tabla_fejlec_szoveg;
    }

    public void set_tabla_fejlec_time(String tabla_fejlec_time)
    {
        this.tabla_fejlec_time=tabla_fejlec_time;
    }

    /**
     * Replaces the stored reference only: the previous list is not cleared, so any other holder of
     * it still sees its old contents, and this table stops tracking it.
     */
    public void set_darab_buff(ArrayList<Integer> darab_buff)
    {
        this.darab_buff=darab_buff;
    }

    public void set_utoljara_buff(ArrayList<Integer> utoljara_buff)
    {
        this.utoljara_buff=utoljara_buff;
    }

    public void set_max_buff(ArrayList<Integer> max_buff)
    {
        this.max_buff=max_buff;
    }

    public void set_osszes_kihuzhato_szambol_0_darab_buff(ArrayList<Integer> az_osszes_kihuzhato_szambol_0_darab_buff)
    {
        this.az_osszes_kihuzhato_szambol_0_darab_buff=az_osszes_kihuzhato_szambol_0_darab_buff;
    }

    public void set_osszes_kihuzhato_szambol_0_max_buff(ArrayList<Integer> az_osszes_kihuzhato_szambol_0_max_buff)
    {
        this.az_osszes_kihuzhato_szambol_0_max_buff=az_osszes_kihuzhato_szambol_0_max_buff;
    }

    public void set_osszes_kihuzhato_szambol_0_legutoljara_buff(ArrayList<Integer> az_osszes_kihuzhato_szambol_0_legutoljara_buff)
    {
        this.az_osszes_kihuzhato_szambol_0_legutoljara_buff=az_osszes_kihuzhato_szambol_0_legutoljara_buff;
    }
}
