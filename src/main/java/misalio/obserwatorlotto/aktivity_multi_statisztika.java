package misalio.obserwatorlotto;

/** The Multi game's screen. */
public class aktivity_multi_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 2;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
