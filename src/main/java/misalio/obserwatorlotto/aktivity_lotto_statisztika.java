package misalio.obserwatorlotto;

/** The Lotto game's screen. */
public class aktivity_lotto_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 1;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
