/*
 * Holds one row of the results list with no setters: the game ID, the next-draw and jackpot texts,
 * and three parallel arrays for the last four draws. Each numbered getter reads a fixed index, 1
 * to 4 mapping to 0 to 3. Every array must therefore hold at least four entries, or that getter
 * throws ArrayIndexOutOfBoundsException.
 */
package misalio.obserwatorlotto;

/** One row of the results list: a game, its next draw, its jackpot and its last four draws
 * (date, draw number and the comma-separated numbers of each). */
public class lottoszamok_listview
{
    private int jatek_ID;
    private String kov_sorsolas;
    private String nyerheto_nyeremeny;
    private String[] huzas_datum;
    private String[] huzas_sorszam;
    private String[] szamsor;

    public lottoszamok_listview(int jatek_ID, String kov_sorsolas, String nyerheto_nyeremeny,
                                String[] huzas_datum, String[] huzas_sorszam, String[] szamsor)
    {
        this.jatek_ID=jatek_ID;
        this.kov_sorsolas=kov_sorsolas;
        this.nyerheto_nyeremeny=nyerheto_nyeremeny;
        // The arrays are kept as given, not copied, so later changes made by the caller show
        // through the getters.
        this.huzas_datum=huzas_datum;
        this.huzas_sorszam=huzas_sorszam;
        this.szamsor=szamsor;
    }

    public int get_jatek_ID() {return jatek_ID;}
    public String get_kov_sorsolas() {return kov_sorsolas;}
    public String get_nyerheto_nyeremeny() {return nyerheto_nyeremeny;}
    /**
     * Entry k of each of the three arrays describes the same draw, so the _1 getters together give
     * the first draw, the _2 getters the second, and so on.
     */
    public String get_huzas_datum_1() {return huzas_datum[0];}
    public String get_huzas_datum_2() {return huzas_datum[1];}
    public String get_huzas_datum_3() {return huzas_datum[2];}
    public String get_huzas_datum_4() {return huzas_datum[3];}
    public String get_huzas_sorszam_1() {return huzas_sorszam[0];}
    public String get_huzas_sorszam_2() {return huzas_sorszam[1];}
    public String get_huzas_sorszam_3() {return huzas_sorszam[2];}
    public String get_huzas_sorszam_4() {return huzas_sorszam[3];}
    public String get_szamsor_1() {return szamsor[0];}
    public String get_szamsor_2() {return szamsor[1];}
    public String get_szamsor_3() {return szamsor[2];}
    public String get_szamsor_4() {return szamsor[3];}
}
