/*
 * Plain mutable holder for one alert record. The constructor fills every field, and each field has
 * a getter and a setter that store or return values with no checks, so any value, including null
 * strings, is kept as given.
 */
package misalio.obserwatorlotto;

public class alert
{
    private int alert_ID;
    private int game_ID;
    /**
     * The String fields are stored exactly as passed; nothing here parses, trims or validates
     * them.
     */
    private String alert_datum;
    private String riasztas_time;
    private String huzasok_szama;
    private int kat;
    private int kat_sor;
    private String set_szazalek;
    private String keresett_szamok;
    private String megfigyelve;
    private boolean kijelolve;
    private int position;

    /**
     * Parameter order differs from field order: game_ID, position and riasztas_time come last,
     * after kijelolve. Swapping kat, kat_sor, game_ID or position still compiles because they
     * share the int type, so callers must keep this order.
     */
    public alert(int alert_ID, String alert_datum, String huzasok_szama, int kat, int kat_sor, String set_szazalek, String keresett_szamok, String megfigyelve,
                 boolean kijelolve,  int game_ID,  int position,  String riasztas_time)
    {
        this.alert_ID = alert_ID;
        this.alert_datum = alert_datum;
        this.huzasok_szama =  huzasok_szama;
        this.kat = kat;
        this.kat_sor = kat_sor;
        this.set_szazalek = set_szazalek;
        this.keresett_szamok = keresett_szamok;
        this.megfigyelve = megfigyelve;
        this.kijelolve = kijelolve;
        this.game_ID = game_ID;
        this.position = position;
        this.riasztas_time = riasztas_time;
    }

    public String get_riasztas_time()
    {
        return riasztas_time;
    }

    public int get_game_ID()
    {
        return game_ID;
    }

    public int get_alert_ID()
    {
        return alert_ID;
    }

    public String get_alert_datum()
    {
        return alert_datum;
    }

    public String get_huzasok_szama()
    {
        return huzasok_szama;
    }

    public int get_kat_sor()
    {
        return kat_sor;
    }

    public int get_kat()
    {
        return kat;
    }

    public String get_set_szazalek()
    {
        return set_szazalek;
    }

    public String get_keresett_szamok()
    {
        return keresett_szamok;
    }

    public String get_megfigyelve()
    {
        return megfigyelve;
    }

    /**
     * Returns the flag as last set by the constructor or by set_kijelolve; nothing in this class
     * toggles it.
     */
    public boolean get_kijelolve()
    {
        return kijelolve;
    }

    public int get_position()
    {
        return position;
    }

    /**
     * Each setter overwrites one field and touches no other. An ID changed here is not checked for
     * uniqueness.
     */
    public void set_game_ID(int game_ID)
    {
        this.game_ID = game_ID;
    }

    public void set_alert_ID(int alert_ID)
    {
        this.alert_ID = alert_ID;
    }

    public void set_alert_datum(String alert_datum)
    {
        this.alert_datum = alert_datum;
    }

    public void set_riasztas_time(String riasztas_time)
    {
        this.riasztas_time = riasztas_time;
    }

    public void set_huzasok_szama(String huzasok_szama)
    {
        this. huzasok_szama = huzasok_szama;
    }

    public void set_kat(int kat)
    {
        this. kat = kat;
    }

    public void set_kat_sor(int kat_sor)
    {
        this.kat_sor = kat_sor;
    }

    public void set_set_szazalek(String set_szazalek)
    {
        this.set_szazalek = set_szazalek;
    }

    public void set_keresett_szamok(String keresett_szamok)
    {
        this.keresett_szamok = keresett_szamok;
    }

    public void set_megfigyelve(String megfigyelve)
    {
        this.megfigyelve = megfigyelve;
    }

    public void set_kijelolve(boolean kijelolve)
    {
        this.kijelolve = kijelolve;
    }

    /**
     * position is only stored; this class does not keep it in step with any list.
     */
    public void set_position(int position)
    {
        this.position = position;
    }

}
