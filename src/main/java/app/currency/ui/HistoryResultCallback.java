/*
 * Renders one JsonObject response into MyStatusDrawingHistoryFragment: the prize summary, draw
 * date, winning numbers and the user's entries. Mode 1 also fills the summary texts, while other
 * modes only toggle visibility and rebuild the list. Each entry becomes a MyStatusDrawingData
 * whose balls are flagged against the winning numbers. The fragment's historyItems are replaced
 * and pushed to its adapter, and is_last turns paging on or off. At the end the draw arrows get
 * their click listener and the activity's progress indicator is hidden.
 */
package app.currency.ui;

import com.ixsalor.z7.R;
import app.util.StringUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.redeem.adapters.StatusDrawingAdapter;
import app.currency.CurrencyConverters;
import app.date.DateUtils;
import formatting.NumberFormats;
import app.lotto.model.ContentType;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import app.lotto.model.BallKind;
import app.lotto.model.LottoRankEnum;
import app.widget.EndlessRecyclerOnScrollListener;
import kotlin.text.StringsKt;
import text.StringResolver;
import text.TextStyler;

import com.ixsalor.z7.business.menu.model.MyStatusDrawingData;
import com.ixsalor.z7.helper.model.CurrencyConverterData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends Lambda with arity 1 so it can be passed wherever a one-argument Kotlin function is
 * expected; invoke always returns Unit.
 */
public final class HistoryResultCallback extends Lambda implements Function1 {
    /**
     * The fragment whose views, calendar, list, adapter and scroll listener this callback reads
     * and writes.
     */
    public final MyStatusDrawingHistoryFragment screen;
    /**
     * 1 enables the text updates for prize amounts, totals and the empty-list message; any other
     * value skips them.
     */
    public final int mode;

    @Override
    public final Object invoke(Object argument) {
        JsonObject response = (JsonObject)argument;
        // The full response is logged before any field is read.
        Logger2.log("getStatusDrawingHistoryByUserCode : [" + response + ']');
        MyStatusDrawingHistoryFragment fragment = this.screen;
        // Hands the fragment's current progressState back to updateProgress before anything is
        // drawn.
        fragment.updateProgress(fragment.progressState);
        // Cleared first so the loop below builds the list from this response alone instead of
        // appending to an earlier one.
        this.screen.historyItems.clear();
        JsonElement xcVersionValue = response.get("is_xc_version");
        // A missing is_xc_version flag counts as true, so such responses take the XC branch and
        // their entries get XCHistoryContent.
        boolean isXcVersion = xcVersionValue == null ? true : xcVersionValue.getAsBoolean();
        if(isXcVersion) {
            if(this.mode == 1) {
                VibaTextView prizeView = (VibaTextView)this.screen.findCachedView(R.id.display_lotto_win_prize);
                // The template's _value1_ placeholder gets the formatted total and _value2_ gets
                // the SPLZ_PR_00131 string. A missing total_prize_amt becomes 0, and a null shared
                // NumberFormat yields an empty amount.
                String template = StringResolver.INSTANCE.resolve(this.screen.getBaseActivity(), R.string.SPLZ_AP_00102, this.screen.getString(R.string.SPLZ_AP_00102));
                JsonElement prizeAmountValue = response.get("total_prize_amt");
                long prizeAmount = prizeAmountValue == null ? 0L : prizeAmountValue.getAsLong();
                NumberFormat numberFormat = NumberFormats.numberFormat;
                String formattedAmount = numberFormat == null ? "" : numberFormat.format(prizeAmount);
                String withAmount = StringUtils.replace(template, "_value1_", formattedAmount);
                TextStyler.INSTANCE.setStyledText(prizeView, StringUtils.replace(withAmount, "_value2_", this.screen.getString(R.string.SPLZ_PR_00131)));
            }
            // is_calc_finish must be present, because get returns null for a missing key and
            // getAsBoolean on it throws. True shows the prize view and hides winner_view; false
            // does the reverse.
            if(response.get("is_calc_finish").getAsBoolean()) {
                View pendingView = (VibaTextView)this.screen.findCachedView(R.id.winner_view);
                if(pendingView != null) {
                    pendingView.setVisibility(View.INVISIBLE);
                }
                View prizeView = (VibaTextView)this.screen.findCachedView(R.id.display_lotto_win_prize);
                if(prizeView != null) {
                    prizeView.setVisibility(View.VISIBLE);
                }
            }
            else {
                View pendingView = (VibaTextView)this.screen.findCachedView(R.id.winner_view);
                if(pendingView != null) {
                    pendingView.setVisibility(View.VISIBLE);
                }
                View prizeView = (VibaTextView)this.screen.findCachedView(R.id.display_lotto_win_prize);
                if(prizeView != null) {
                    prizeView.setVisibility(View.INVISIBLE);
                }
            }
        }
        else {
            // In the non-XC branch nothing about the prize is updated when total_prize_amt is
            // absent, so the views keep their previous state.
            JsonElement prizeAmountValue = response.get("total_prize_amt");
            if(prizeAmountValue != null) {
                MyStatusDrawingHistoryFragment prizeFragment = this.screen;
                int prizeMode = this.mode;
                // buildConverterData must return at least one entry, since element 0 is read
                // unconditionally; its amount and currencyNotation fill the two placeholders.
                ArrayList converted = (ArrayList)CurrencyConverters.buildConverterData(prizeAmountValue.getAsDouble());
                CurrencyConverterData firstCurrency = (CurrencyConverterData)converted.get(0);
                if(prizeMode == 1) {
                    // Mode 1 writes the first currency into the main prize view with the same
                    // SPLZ_AP_00102 template the XC branch uses.
                    TextStyler.INSTANCE.setStyledText(((VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize)), StringsKt.replace(StringsKt.replace(StringResolver.INSTANCE.resolve(prizeFragment.baseActivity(), R.string.SPLZ_AP_00102, prizeFragment.getString(R.string.SPLZ_AP_00102)), "_value1_", firstCurrency.amount, false), "_value2_", firstCurrency.currencyNotation, false));
                }
                if(response.get("is_calc_finish").getAsBoolean()) {
                    View pendingView = (VibaTextView)prizeFragment.findCachedView(R.id.winner_view);
                    if(pendingView != null) {
                        pendingView.setVisibility(View.INVISIBLE);
                    }
                    View prizeView = (VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize);
                    if(prizeView != null) {
                        prizeView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    View pendingView = (VibaTextView)prizeFragment.findCachedView(R.id.winner_view);
                    if(pendingView != null) {
                        pendingView.setVisibility(View.VISIBLE);
                    }
                    View prizeView = (VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize);
                    if(prizeView != null) {
                        prizeView.setVisibility(View.INVISIBLE);
                    }
                }
                // With a single converted currency the second prize line is set to GONE. With two
                // or more, index 1 fills that line and its visibility follows is_calc_finish, like
                // the main line.
                if(converted.size() == 1) {
                    View secondPrizeView = (VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize_2nd);
                    if(secondPrizeView != null) {
                        secondPrizeView.setVisibility(View.GONE);
                    }
                }
                else {
                    if(prizeMode == 1) {
                        CurrencyConverterData secondCurrency = (CurrencyConverterData)converted.get(1);
                        // The second line uses its own SPLZ_AP_00331 template.
                        TextStyler.INSTANCE.setStyledText(((VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize_2nd)), StringsKt.replace(StringsKt.replace(StringResolver.INSTANCE.resolve(prizeFragment.baseActivity(), R.string.SPLZ_AP_00331, prizeFragment.getString(R.string.SPLZ_AP_00331)), "_value1_", secondCurrency.amount, false), "_value2_", secondCurrency.currencyNotation, false));
                    }
                    if(response.get("is_calc_finish").getAsBoolean()) {
                        View secondPrizeView = (VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize_2nd);
                        if(secondPrizeView != null) {
                            secondPrizeView.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        View secondPrizeView = (VibaTextView)prizeFragment.findCachedView(R.id.display_lotto_win_prize_2nd);
                        if(secondPrizeView != null) {
                            secondPrizeView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
        // Totals are formatted with the shared NumberFormat, falling back to an empty string when
        // none is set; absent keys leave the views untouched.
        if(this.mode == 1) {
            JsonElement issueValue = response.get("total_issue");
            if(issueValue != null) {
                long totalIssue = issueValue.getAsLong();
                TextView issueView = (VibaTextView)this.screen.findCachedView(R.id.tv_total_join);
                if(issueView != null) {
                    NumberFormat issueFormat = NumberFormats.numberFormat;
                    issueView.setText((issueFormat == null ? "" : issueFormat.format(totalIssue)));
                }
            }
            JsonElement prizeCountValue = response.get("total_prize_cnt");
            if(prizeCountValue != null) {
                long totalPrizeCount = prizeCountValue.getAsLong();
                TextView prizeCountView = (VibaTextView)this.screen.findCachedView(R.id.tv_total_draw);
                if(prizeCountView != null) {
                    NumberFormat prizeCountFormat = NumberFormats.numberFormat;
                    prizeCountView.setText((prizeCountFormat == null ? "" : prizeCountFormat.format(totalPrizeCount)));
                }
            }
        }
        MyStatusDrawingHistoryFragment timeFragment = this.screen;
        JsonElement lottoTimeValue = response.get("lotto_time");
        // A missing lotto_time defaults to 1.
        timeFragment.lottoTime = lottoTimeValue == null ? 1 : lottoTimeValue.getAsInt();
        Calendar calendar = this.screen.lottoCalendar;
        JsonElement lottoDateValue = response.get("lotto_dt");
        // lotto_dt is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000; a missing
        // value sets the shared calendar to epoch 0.
        calendar.setTimeInMillis((lottoDateValue == null ? 0L : lottoDateValue.getAsLong()) * 1000L);
        TextView dateView = (VibaTextView)this.screen.findCachedView(R.id.tv_date);
        if(dateView != null) {
            DateUtils.DatePattern pattern = DateUtils.DatePattern.YMDE_6;
            long timeInMillis = this.screen.lottoCalendar.getTimeInMillis();
            // The YMDE_6 skeleton is localized with getBestDateTimePattern, so field order follows
            // DateUtils.locale.
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(DateUtils.locale, pattern.getVALUE());
            Locale locale = DateUtils.locale;
            dateView.setText(new SimpleDateFormat(bestDateTimePattern, locale).format(Long.valueOf(timeInMillis)));
        }
        // The five winning numbers and the bonus are required keys, and a missing one throws on
        // getAsInt. A value of 0 is shown as an empty ball.
        int winning1 = response.get("lotto_1").getAsInt();
        int winning2 = response.get("lotto_2").getAsInt();
        int winning3 = response.get("lotto_3").getAsInt();
        int winning4 = response.get("lotto_4").getAsInt();
        int winning5 = response.get("lotto_5").getAsInt();
        int winningBonus = response.get("lotto_b").getAsInt();
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_1)).setText((winning1 == 0 ? "" : String.valueOf(winning1)));
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_2)).setText((winning2 == 0 ? "" : String.valueOf(winning2)));
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_3)).setText((winning3 == 0 ? "" : String.valueOf(winning3)));
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_4)).setText((winning4 == 0 ? "" : String.valueOf(winning4)));
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_5)).setText((winning5 == 0 ? "" : String.valueOf(winning5)));
        ((VibaTextView)this.screen.findCachedView(R.id.tv_ball_bonus)).setText((winningBonus == 0 ? "" : String.valueOf(winningBonus)));
        // items must be an array, and each element must be a JSON object because getAsJsonObject
        // is called on it.
        JsonArray items = response.get("items").getAsJsonArray();
        MyStatusDrawingHistoryFragment listFragment = this.screen;
        int listMode = this.mode;
        // Entries are added to historyItems in array order.
        Iterator<JsonElement> iterator = items.iterator();
        while(iterator.hasNext()) {
            JsonElement item = iterator.next();
            ArrayList historyItems = listFragment.historyItems;
            JsonElement issueNoValue = item.getAsJsonObject().get("user_issue_dtl_no");
            // An absent issue number falls back to a string of twenty zeros.
            String issueNo = issueNoValue == null ? null : issueNoValue.getAsString();
            if(issueNo == null) {
                issueNo = "00000000000000000000";
            }
            JsonElement number1Value = item.getAsJsonObject().get("lotto_1");
            int number1 = number1Value == null ? 0 : number1Value.getAsInt();
            JsonElement match1Value = item.getAsJsonObject().get("lotto_1");
            int match1 = match1Value == null ? 0 : match1Value.getAsInt();
            BallKind kind1 = BallKind.False;
            // A drawn ball is marked True when it equals any of the five winning numbers, in any
            // position. For example, winning numbers 3, 11, 19, 27, 35 and an entry lotto_1 of 19
            // give kind1 True.
            if(match1 == winning1 || match1 == winning2 || match1 == winning3 || match1 == winning4 || match1 == winning5) {
                kind1 = BallKind.True;
            }
            JsonElement number2Value = item.getAsJsonObject().get("lotto_2");
            int number2 = number2Value == null ? 0 : number2Value.getAsInt();
            JsonElement match2Value = item.getAsJsonObject().get("lotto_2");
            int match2 = match2Value == null ? 0 : match2Value.getAsInt();
            BallKind kind2 = BallKind.False;
            if(match2 == winning1 || match2 == winning2 || match2 == winning3 || match2 == winning4 || match2 == winning5) {
                kind2 = BallKind.True;
            }
            JsonElement number3Value = item.getAsJsonObject().get("lotto_3");
            int number3 = number3Value == null ? 0 : number3Value.getAsInt();
            JsonElement match3Value = item.getAsJsonObject().get("lotto_3");
            int match3 = match3Value == null ? 0 : match3Value.getAsInt();
            BallKind kind3 = BallKind.False;
            if(match3 == winning1 || match3 == winning2 || match3 == winning3 || match3 == winning4 || match3 == winning5) {
                kind3 = BallKind.True;
            }
            JsonElement number4Value = item.getAsJsonObject().get("lotto_4");
            int number4 = number4Value == null ? 0 : number4Value.getAsInt();
            JsonElement match4Value = item.getAsJsonObject().get("lotto_4");
            int match4 = match4Value == null ? 0 : match4Value.getAsInt();
            BallKind kind4 = BallKind.False;
            if(match4 == winning1 || match4 == winning2 || match4 == winning3 || match4 == winning4 || match4 == winning5) {
                kind4 = BallKind.True;
            }
            JsonElement number5Value = item.getAsJsonObject().get("lotto_5");
            int number5 = number5Value == null ? 0 : number5Value.getAsInt();
            JsonElement match5Value = item.getAsJsonObject().get("lotto_5");
            int match5 = match5Value == null ? 0 : match5Value.getAsInt();
            BallKind kind5 = match5 == winning1 || match5 == winning2 || match5 == winning3 || match5 == winning4 || match5 == winning5 ? BallKind.True : BallKind.False;
            JsonElement bonusValue = item.getAsJsonObject().get("lotto_b");
            int bonusNumber = bonusValue == null ? 0 : bonusValue.getAsInt();
            JsonElement bonusMatchValue = item.getAsJsonObject().get("lotto_b");
            int bonusMatch = bonusMatchValue == null ? 0 : bonusMatchValue.getAsInt();
            // The bonus ball is compared only with the winning bonus, never with the five main
            // numbers, and a match is marked Bonus rather than True.
            BallKind bonusKind = bonusMatch == winningBonus ? BallKind.Bonus : BallKind.False;
            JsonElement prizeValue = item.getAsJsonObject().get("prize_result");
            // A missing prize_result counts as 0.0.
            double prize = prizeValue == null ? 0.0 : prizeValue.getAsDouble();
            LottoRankEnum rank;
            // Ranks are looked up by lotto_rank only after calculation has finished, so a finished
            // response needs lotto_rank on every item. Until then each entry gets
            // LottoPrizeNotYet.
            if(response.get("is_calc_finish").getAsBoolean()) {
                Objects.requireNonNull(LottoRankEnum.Companion);
                rank = LottoRankEnum.sparseArray.get(item.getAsJsonObject().get("lotto_rank").getAsInt());
            }
            else {
                rank = LottoRankEnum.LottoPrizeNotYet;
            }
            // Throws if the rank lookup gave null, which stops rendering partway through.
            Intrinsics.checkNotNullExpressionValue(rank, "if (it[\"is_calc_finish\"]\u2026                        }");
            // The content type follows the response-level isXcVersion flag, so all entries from
            // one response share the same type.
            historyItems.add(new MyStatusDrawingData(issueNo, number1, kind1, number2, kind2, number3, kind3, number4, kind4, number5, kind5, bonusNumber, bonusKind, prize, rank, (isXcVersion ? ContentType.XCHistoryContent : ContentType.HistoryContent)));
        }
        // The empty message replaces the scroll view only in mode 1 with zero items; any other
        // case shows the list and hides the message.
        if(listMode == 1 && items.size() == 0) {
            View emptyView = (VibaTextView)listFragment.findCachedView(R.id.tv_history_empty);
            if(emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            View scrollView = (HorizontalScrollView)listFragment.findCachedView(R.id.hsv_history);
            if(scrollView != null) {
                scrollView.setVisibility(View.GONE);
            }
        }
        else {
            View emptyView = (VibaTextView)listFragment.findCachedView(R.id.tv_history_empty);
            if(emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            View scrollView = (HorizontalScrollView)listFragment.findCachedView(R.id.hsv_history);
            if(scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
            }
        }
        // result is only returned at the end and is always Unit.
        Unit result = Unit.INSTANCE;
        MyStatusDrawingHistoryFragment adapterFragment = this.screen;
        StatusDrawingAdapter myStatusDrawingAdapter = adapterFragment.myStatusDrawingAdapter;
        // The adapter and the scroll listener are both late-initialized on the fragment; reaching
        // here before they are set throws UninitializedPropertyAccessException.
        if(myStatusDrawingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myStatusDrawingAdapter");
            throw null;
        }
        // The adapter receives the whole rebuilt historyItems list.
        myStatusDrawingAdapter.submitItems(adapterFragment.historyItems);
        // is_last true removes all scroll listeners from the RecyclerView, including the endless
        // one; false adds the fragment's endlessRecyclerOnScrollListener.
        if(response.get("is_last").getAsBoolean()) {
            RecyclerView recyclerView = (RecyclerView)this.screen.findCachedView(R.id.filter_recycler);
            if(recyclerView != null) {
                recyclerView.clearOnScrollListeners();
            }
        }
        else {
            RecyclerView recyclerView = (RecyclerView)this.screen.findCachedView(R.id.filter_recycler);
            if(recyclerView != null) {
                EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = this.screen.endlessRecyclerOnScrollListener;
                if(endlessRecyclerOnScrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("endlessRecyclerOnScrollListener");
                    throw null;
                }
                recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
            }
        }
        ((AppCompatImageView)this.screen.findCachedView(R.id.iv_next_draw)).setOnClickListener(this.screen.onClickListener);
        ((AppCompatImageView)this.screen.findCachedView(R.id.iv_prev_draw)).setOnClickListener(this.screen.onClickListener);
        // The next and previous draw arrows get their listener on every response, and hiding the
        // activity's progress indicator is the last step.
        this.screen.baseActivity().hideProgress();
        return result;
    }

    public HistoryResultCallback(MyStatusDrawingHistoryFragment screen, int mode) {
        // Arity 1 matches the single JsonObject argument that invoke expects.
        super(1);
        this.screen = screen;
        this.mode = mode;
    }
}
