package misalio.obserwatorlotto;

/** The Keno game's screen. */
public class aktivity_keno_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 6;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }
}
