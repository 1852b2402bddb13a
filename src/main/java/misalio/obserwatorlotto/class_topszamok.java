/*
 * Holds one table row: two ints and a set of strings, filled by the constructor and exposed
 * through getters and setters with no logic. The seven szam_ fields are separate String slots
 * rather than a collection, so code that fills or reads a row must address each one through its
 * own accessor. Any slot may hold null or an empty string if the caller passes it. background_szin
 * is stored as a plain int, and nothing here checks its range.
 */
package misalio.obserwatorlotto;

public class class_topszamok
{
    private int sor_ID;
    private int background_szin;
    /**
     * Kept as text rather than a number, so any arithmetic or numeric ordering needs parsing by
     * the caller.
     */
    private String ennyiszer_volt;
    private String szam_1;
    private String szam_2;
    private String szam_3;
    private String szam_4;
    private String szam_5;
    private String szam_6;
    private String szam_7;
    private String ikon;
    private String elofordult;
    private String utoljara;
    private String maximum;

    /**
     * The parameter order matches the field order exactly, so a positional call can be checked
     * against the field list above.
     */
    public class_topszamok
                      (
                              int sor_ID,
                              int background_szin,
                              String ennyiszer_volt,
                              String szam_1,
                              String szam_2,
                              String szam_3,
                              String szam_4,
                              String szam_5,
                              String szam_6,
                              String szam_7,
                              String ikon,
                              String elofordult,
                              String utoljara,
                              String maximum
                     )
    {
        this.sor_ID=sor_ID;
        this.background_szin=background_szin;
        this.ennyiszer_volt=ennyiszer_volt;
        this.szam_1=szam_1;
        this.szam_2=szam_2;
        this.szam_3=szam_3;
        this.szam_4=szam_4;
        this.szam_5=szam_5;
        this.szam_6=szam_6;
        this.szam_7=szam_7;
        this.ikon=ikon;
        this.elofordult=elofordult;
        this.utoljara=utoljara;
        this.maximum=maximum;
    }

    public int get_sor_ID()
    {
        return sor_ID;
    }
    public int get_background_szin()
    {
        return background_szin;
    }
    public String get_ennyiszer_volt()
    {
        return ennyiszer_volt;
    }
    /**
     * Each szam_ getter returns only its own slot; with no indexed access, reading all seven
     * values means calling seven methods.
     */
    public String get_szam_1()
    {
        return szam_1;
    }
    public String get_szam_2()
    {
        return szam_2;
    }
    public String get_szam_3()
    {
        return szam_3;
    }
    public String get_szam_4()
    {
        return szam_4;
    }
    public String get_szam_5()
    {
        return szam_5;
    }
    public String get_szam_6()
    {
        return szam_6;
    }
    public String get_szam_7()
    {
        return szam_7;
    }
    public String get_elofordult()
    {
        return elofordult;
    }
    public String get_utoljara()
    {
        return utoljara;
    }
    public String get_maximum()
    {
        return maximum;
    }



    /**
     * sor_ID can be changed after construction, so it cannot serve as a fixed identity for a row
     * kept in a collection.
     */
    public void set_sor_ID(int sor_ID)
    {
        this.sor_ID=sor_ID;
    }
    public void set_background_szin(int background_szin)
    {
        this.background_szin=background_szin;
    }
    public void set_ennyiszer_volt(String ennyiszer_volt)
    {
        this.ennyiszer_volt=ennyiszer_volt;
    }
    public void set_szam_1(String szam_1)
    {
        this.szam_1=szam_1;
    }
    public void set_szam_2(String szam_2)
    {
        this.szam_2=szam_2;
    }
    public void set_szam_3(String szam_3)
    {
        this.szam_3=szam_3;
    }
    public void set_szam_4(String szam_4)
    {
        this.szam_4=szam_4;
    }
    public void set_szam_5(String szam_5)
    {
        this.szam_5=szam_5;
    }
    public void set_szam_6(String szam_6)
    {
        this.szam_6=szam_6;
    }
    public void set_szam_7(String szam_7)
    {
        this.szam_7=szam_7;
    }
    /**
     * elofordult, utoljara and maximum are stored as text like ennyiszer_volt, so converting to or
     * from numbers is left to callers.
     */
    public void set_elofordult(String elofordult)
    {
        this.elofordult=elofordult;
    }
    public void set_utoljara(String utoljara)
    {
        this.utoljara=utoljara;
    }
    public void set_maximum(String maximum)
    {
        this.maximum=maximum;
    }
}
