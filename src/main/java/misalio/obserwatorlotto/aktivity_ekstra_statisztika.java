package misalio.obserwatorlotto;

/** The Ekstra game's screen. */
public class aktivity_ekstra_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 0;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
