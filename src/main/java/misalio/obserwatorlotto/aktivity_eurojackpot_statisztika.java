package misalio.obserwatorlotto;

/** The Eurojackpot game's screen. */
public class aktivity_eurojackpot_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 4;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
