/*
 * Holder for six values set in the constructor and read back through getters.
 */
package misalio.obserwatorlotto;

public class class_beallitas {

    private int game_ID;
    private String jatek_neve;
    private boolean bekapcsolva;
    private String extra_info;
    private float roundview_textsize;
    private boolean kapcsolo;

    public class_beallitas(int game_ID, String jatek_neve, boolean bekapcsolva, String extra_info, float roundview_textsize, boolean kapcsolo)
    {
         this.game_ID = game_ID;
        this.jatek_neve = jatek_neve;
        this.bekapcsolva = bekapcsolva;
        this.extra_info = extra_info;
        this.roundview_textsize = roundview_textsize;
        this.kapcsolo = kapcsolo;
    }

    public int get_game_ID()
    {
        return game_ID;
    }

    public String get_jatek_neve()
    {
        return jatek_neve;
    }

    public boolean get_bekapcsolva()
    {
        return bekapcsolva;
    }

    public String get_extra_info()
    {
        return extra_info;
    }

    public float get_roundview_textsize()
    {
        return roundview_textsize;
    }

    /**
     * Stored and read independently of bekapcsolva; neither boolean affects the other.
     */
    public boolean get_kapcsolo()
    {
        return kapcsolo;
    }

    /**
     * bekapcsolva is the only field with a setter, so it is the only value that can change after
     * construction.
     */
    public void set_bekapcsolva(boolean bekapcsolva)
    {
        this.bekapcsolva=bekapcsolva;
    }
}
