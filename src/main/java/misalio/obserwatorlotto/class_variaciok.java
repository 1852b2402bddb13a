/*
 * Pairs a game identifier with one string of numbers. The identifier is fixed at construction,
 * while the number string can be replaced through its setter.
 */
package misalio.obserwatorlotto;

public class class_variaciok
{
    private int game_ID;
    private String variacios_szamsorozat;


    public class_variaciok(int game_ID, String variacios_szamsorozat)
    {
        this.game_ID=game_ID;
        this.variacios_szamsorozat=variacios_szamsorozat;
    }

    public int get_game_ID()
    {
        return game_ID;
    }
    public String get_variacios_szamsorozat()
    {
        return variacios_szamsorozat;
    }

    public void set_variacios_szamsorozat(String variacios_szamsorozat)
    {
        this.variacios_szamsorozat=variacios_szamsorozat;
    }


}
