package app.lotto.model;

import android.util.SparseArray;

public enum LottoRankEnum {
    DropOut(0, 2131886232),
    First(1, 2131886701),
    Second(2, 2131886702),
    Third(3, 2131886703),
    Fourth(4, 2131886704),
    Fifth(5, 2131886705),
    Sixth(6, 2131886706),
    Seventh(7, 2131886707),
    Eighth(8, 2131886708),
    Ninth(9, 2131886709),
    Dummy(10, 2131886962),
    LottoIssue(11, 2131886233),
    LottoPrizeNotYet(12, 2131886238);
    
    public static final Companion Companion = new Companion();
    /**
     * Maps each No to its constant. A get for a code not listed here yields null.
     */
    public static final SparseArray<LottoRankEnum> sparseArray = new SparseArray<>();
    private final int No;
    private final int stringResource;

    public static final class Companion {
    }

    static {
        // Runs after all constants exist. No values must stay unique or a later constant silently
        // replaces an earlier one in the map.
        for (LottoRankEnum lottoRankEnum : values()) {
            sparseArray.put(lottoRankEnum.No, lottoRankEnum);
        }
    }

    LottoRankEnum(int i, int i2) {
        this.No = i;
        this.stringResource = i2;
    }

    public final int getNo() {
        return this.No;
    }

    public final int getStringResource() {
        return this.stringResource;
    }
}
