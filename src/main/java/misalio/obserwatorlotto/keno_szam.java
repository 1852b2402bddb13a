package misalio.obserwatorlotto;

/** One drawn-numbers row of the winning-numbers list: draw ID, date, draw time and the numbers. */
public class keno_szam
{
    private int szam_ID;
    private String huzas_datuma;
    private String huzas_sorszama;
    private String kihuzott_szamok;

    public keno_szam(int szam_ID, String huzas_datuma, String huzas_sorszama, String kihuzott_szamok, String potszam)
    {
        this.szam_ID=szam_ID;
        this.huzas_datuma=huzas_datuma;
        this.huzas_sorszama=huzas_sorszama;
        this.kihuzott_szamok=kihuzott_szamok;
    }

    public int get_huzas_ID() {return szam_ID;}
    public String get_huzas_datuma() {return huzas_datuma;}
    public String get_huzas_sorszama() {return huzas_sorszama;}
    public String get_kihuzott_szamok() {return kihuzott_szamok;}
}
