/*
 * Holds one row of display data as plain values. The constructor copies its seventeen arguments
 * into fields, getters hand them back, and setters let a caller rewrite most of them later.
 * Nothing is computed or checked here: strings are stored as given, including null, and each
 * getter returns exactly what was last assigned. game_id, betu_meret, show_tipus and
 * megjatszott_szamsor are set only by the constructor, so they stay fixed for the object's life.
 */
package misalio.obserwatorlotto;

public class class_show_nyertes_kevesszam
{
    private int game_id;
    private String huzas_datum;
    private String huzas_sorszam;
    private String huzas_ido;
    private String szamsor;
    private String nyertes_szamok;
    private String megjatszott_potszam_1;
    private String megjatszott_potszam_2;
    private String kihuzott_potszam_1;
    private String kihuzott_potszam_2;
    private boolean potszam_nyert;
    private String talalatok;
    private boolean show_talalatokat;
    private String megjatszott_szamsor;
    private int variaciok;
    private int betu_meret;
    private boolean show_tipus;

    /**
     * The argument order differs from the field order: talalatok comes before potszam_nyert here,
     * while the fields declare them the other way round, so a positional call must follow this
     * list. Swapping those two is caught by the compiler because one is String and one is boolean.
     * Swapping two neighbouring String arguments, such as the two megjatszott_potszam values or
     * the two kihuzott_potszam values, compiles and silently stores them in the wrong fields.
     */
    public class_show_nyertes_kevesszam
            (
                    int game_id,
                    String huzas_datum,
                    String huzas_sorszam,
                    String huzas_ido,
                    String szamsor,
                    String nyertes_szamok,
                    String megjatszott_potszam_1,
                    String megjatszott_potszam_2,
                    String kihuzott_potszam_1,
                    String kihuzott_potszam_2,
                    String talalatok,
                    boolean potszam_nyert,
                    boolean show_talalatokat,
                    String megjatszott_szamsor,
                    int variaciok,
                    int betu_meret,
                    boolean show_tipus
            )
    {
        this.game_id=game_id;
        this.huzas_datum=huzas_datum;
        this.huzas_sorszam=huzas_sorszam;
        this.huzas_ido=huzas_ido;
        this.szamsor=szamsor;
        this.nyertes_szamok=nyertes_szamok;
        this.megjatszott_potszam_1=megjatszott_potszam_1;
        this.megjatszott_potszam_2=megjatszott_potszam_2;
        this.kihuzott_potszam_1=kihuzott_potszam_1;
        this.kihuzott_potszam_2=kihuzott_potszam_2;
        this.potszam_nyert=potszam_nyert;
        this.talalatok=talalatok;
        this.show_talalatokat=show_talalatokat;
        this.megjatszott_szamsor=megjatszott_szamsor;
        this.variaciok=variaciok;
        this.betu_meret=betu_meret;
        this.show_tipus=show_tipus;
    }


    /**
     * The int and boolean getters return primitive values, so a caller cannot change this object
     * through what they return.
     */
    public boolean get_show_tipus()
    {
        return show_tipus;
    }

    public int get_betu_meret()
    {
        return betu_meret;
    }

    public int get_variaciok()
    {
        return variaciok;
    }


    public int get_game_id()
    {
        return game_id;
    }

    public String get_huzas_datum()
    {
        return huzas_datum;
    }

    public String get_huzas_sorszam()
    {
        return huzas_sorszam;
    }

    public String get_huzas_ido()
    {
        return huzas_ido;
    }

    public String get_szamsor()
    {
        return szamsor;
    }

    public String get_nyertes_szamok()
    {
        return nyertes_szamok;
    }

    public String get_talalatok()
    {
        return talalatok;
    }

    public String get_megjatszott_potszam_1()
    {
        return megjatszott_potszam_1;
    }

    public String get_megjatszott_potszam_2()
    {
        return megjatszott_potszam_2;
    }

    public String get_kihuzott_potszam_1()
    {
        return kihuzott_potszam_1;
    }

    public String get_kihuzott_potszam_2()
    {
        return kihuzott_potszam_2;
    }

    /**
     * Autoboxes the primitive field into a Boolean, so the result is never null even though the
     * return type allows it.
     */
    public Boolean get_show_talalatokat()
    {
        return show_talalatokat;
    }




    /**
     * variaciok is the only int field with a setter; game_id and betu_meret keep their constructor
     * values.
     */
    public void set_variaciok(int variaciok)
    {
        this.variaciok=variaciok;
    }

    /**
     * Each String setter replaces the stored reference as given, with no trimming, formatting or
     * null check.
     */
    public void set_huzas_datum(String huzas_datum){
        this.huzas_datum=huzas_datum;
    }
    public void set_huzas_ido(String huzas_ido){
        this.huzas_ido=huzas_ido;
    }
    public void set_huzas_sorszam(String huzas_sorszam){
        this.huzas_sorszam=huzas_sorszam;
    }
    public void set_szamsor(String szamsor){
        this.szamsor=szamsor;
    }
    public void set_nyertes_szamok(String nyertes_szamok){
        this.nyertes_szamok=nyertes_szamok;
    }
    public void set_talalatok(String talalatok){
        this.talalatok=talalatok;
    }
    public void set_megjatszott_potszam_1(String megjatszott_potszam_1){
        this.megjatszott_potszam_1=megjatszott_potszam_1;
    }
    public void set_megjatszott_potszam_2(String megjatszott_potszam_2){
        this.megjatszott_potszam_2=megjatszott_potszam_2;
    }
    public void set_kihuzott_potszam_1(String kihuzott_potszam_1){
        this.kihuzott_potszam_1=kihuzott_potszam_1;
    }
    public void set_kihuzott_potszam_2(String kihuzott_potszam_2){
        this.kihuzott_potszam_2=kihuzott_potszam_2;
    }
    /**
     * This setter and set_show_talalatokat take a boxed Boolean and unbox it into a primitive
     * field, so passing null throws a NullPointerException.
     */
    public void set_potszam_nyert(Boolean potszam_nyert){
        this.potszam_nyert=potszam_nyert;
    }
    public void set_show_talalatokat(Boolean show_talalatokat){
        this.show_talalatokat=show_talalatokat;
    }

}
