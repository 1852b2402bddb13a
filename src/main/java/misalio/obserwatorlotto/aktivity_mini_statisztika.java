package misalio.obserwatorlotto;

/** The Mini game's screen. */
public class aktivity_mini_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 3;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
