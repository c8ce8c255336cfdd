/*
 * Lists lottery rank results. Each constant pairs a numeric code with a string resource id for its
 * label. Codes 1 to 9 follow the rank order, and 0, 10, 11 and 12 mark the other outcomes. When
 * the class loads, every constant is indexed by its code, so code 3 leads to Third.
 */
package app.lotto.model;

import com.ixsalor.z7.R;
import android.util.SparseArray;

public enum LottoRankEnum {
    DropOut(0, R.string.lotto_rank_drop_out),
    First(1, R.string.lotto_rank_first),
    Second(2, R.string.lotto_rank_second),
    Third(3, R.string.lotto_rank_third),
    Fourth(4, R.string.lotto_rank_fourth),
    Fifth(5, R.string.lotto_rank_fifth),
    Sixth(6, R.string.lotto_rank_sixth),
    Seventh(7, R.string.lotto_rank_seventh),
    Eighth(8, R.string.lotto_rank_eighth),
    Ninth(9, R.string.lotto_rank_ninth),
    Dummy(10, R.string.lotto_rank_dummy),
    LottoIssue(11, R.string.lotto_rank_issue),
    LottoPrizeNotYet(12, R.string.lotto_rank_prize_not_yet);
    
    public static final Companion Companion = new Companion();
    public static final SparseArray<LottoRankEnum> sparseArray = new SparseArray<>();
    private final int No;
    private final int stringResource;

    public static final class Companion {
    }

    static {
        // Java builds the enum constants and sparseArray before this block runs, so values() is
        // complete here. Each code from 0 to 12 is used once, so no entry replaces another.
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

    /**
     * Returns an Android string resource id, not display text. A Context's resources must resolve
     * it.
     */
    public final int getStringResource() {
        return this.stringResource;
    }
}
