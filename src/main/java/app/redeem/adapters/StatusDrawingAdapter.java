/*
 * Displays lotto result rows in a RecyclerView: a rank title, five numbers, a bonus number and,
 * for history rows, a prize amount, mixed with title and empty rows. Each item's ContentType picks
 * its layout. getItemViewType returns the type's number, onCreateViewHolder maps it back through
 * ContentType.sparseArray to a layout and holder, and onBindViewHolder switches on the same type
 * to fill the views. The items list is the single state behind all three callbacks; setItems
 * replaces it with a full refresh, while appendItems and submitItems add rows at the end with a
 * range insert.
 */
package app.redeem.adapters;

import com.ixsalor.z7.R;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.f;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.business.menu.model.MyStatusDrawingData;
import com.ixsalor.z7.helper.model.CurrencyConverterData;
import com.sv.framework.multilingual.VibaTextView;

import app.currency.CurrencyConverters;
import formatting.NumberFormats;
import kotlin.jvm.internal.Intrinsics;
import app.lotto.model.BallKind;
import app.lotto.model.LottoRankEnum;
import app.lotto.model.ContentType;
import text.StringResolver;
import text.TextStyler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class StatusDrawingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order, read by every callback; it is public, so a caller that changes it
     * directly must also send the matching notify call itself, as setItems and appendItems do.
     */
    public final ArrayList<MyStatusDrawingData> items;

    /**
     * Starts with no rows, so getItemCount is 0 and getLatest returns a fresh placeholder until
     * rows arrive.
     */
    public StatusDrawingAdapter() {
        this.items = new ArrayList();
    }

    // Returns the last item, or an empty placeholder when there are no items
    public final MyStatusDrawingData getLatest() {
        return this.items.size() > 0 ? this.items.get(this.items.size() - 1) : new MyStatusDrawingData();
    }

    /**
     * Shows one main-number ball: a True kind gets white text on the hit background, and any other
     * kind gets black text on the plain ball. Colour and background are both set on every call
     * because a recycled view keeps whatever the previous row left on it.
     */
    public final void bindNumberBall(VibaTextView vibaTextView, int number, BallKind ballKind) {
        vibaTextView.setText(String.valueOf(number));
        int backgroundRes;
        // The ternary reduces to ballKind == BallKind.True: white on a match, black otherwise.
        vibaTextView.setTextColor(Color.parseColor((ballKind == BallKind.True ? 1 : 0) != 0 ? "#ffffff" : "#000000"));
        if (ballKind == BallKind.True) {
            backgroundRes = R.drawable.bg_lotto_ball_hit;
        } else {
            backgroundRes = R.drawable.bg_lotto_ball;
        }
        vibaTextView.setBackgroundResource(backgroundRes);
    }

    /**
     * Shows the bonus ball, keyed on Bonus rather than True: a Bonus kind gets white text on the
     * bonus background, and anything else keeps the #ea4336 text on the plain ball. As in
     * bindNumberBall, both properties are rewritten on every call so a recycled view carries
     * nothing over.
     */
    public final void bindBonusBall(VibaTextView vibaTextView, int number, BallKind ballKind) {
        int isBonus;
        vibaTextView.setText(String.valueOf(number));
        // Default colour for any non-Bonus kind; it is swapped for white only when isBonus is 1.
        String textColor = "#ea4336";
        if (ballKind == BallKind.Bonus) {
            isBonus = 1;
        } else {
            isBonus = 0;
        }
        if (isBonus != 0) {
            textColor = "#ffffff";
        }
        vibaTextView.setTextColor(Color.parseColor(textColor));
        int backgroundRes;
        if (ballKind == BallKind.Bonus) {
            backgroundRes = R.drawable.bg_lotto_ball_bonus;
        } else {
            backgroundRes = R.drawable.bg_lotto_ball;
        }
        vibaTextView.setBackgroundResource(backgroundRes);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's ContentType number. onCreateViewHolder turns it back into a
        // ContentType through ContentType.sparseArray, so each number returned here must be a key
        // there, or the row gets the empty layout.
        return this.items.get(position).contentType.getNo();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MyStatusDrawingData itemData = this.items.get(position);
        ContentType type = itemData.contentType;
        // Only the three content kinds are bound; title rows and every other type fall to default
        // and keep their inflated layout unchanged. Each cast below holds because
        // onCreateViewHolder built the holder from this same type number.
        switch (type) {
            case RecentContent:
                RecentContentHolder myHolder = (RecentContentHolder) viewHolder;
                VibaTextView vibaTextView = myHolder.titleText;
                TextStyler styler = TextStyler.INSTANCE;
                StringResolver resolver = StringResolver.INSTANCE;
                Context context = vibaTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "vibaTextView.context");
                // The title comes from the rank: its number is looked up in
                // LottoRankEnum.sparseArray to get a string resource, and the resolver receives
                // both the id and the already-loaded string. A rank number missing from that array
                // makes get return null and the call throws.
                int titleRes = LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource();
                String titleString = vibaTextView.getContext().getString(LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource());
                Intrinsics.checkNotNullExpressionValue(titleString, "vibaTextView.context.get…        ).stringResource)");
                styler.setStyledText(vibaTextView, resolver.resolve(context, titleRes, titleString));
                // Recent rows show the five numbers and the bonus as plain text, without the hit
                // or bonus ball styling that history rows apply.
                myHolder.lotto1Text.setText(String.valueOf(itemData.lotto1));
                myHolder.lotto2Text.setText(String.valueOf(itemData.lotto2));
                myHolder.lotto3Text.setText(String.valueOf(itemData.lotto3));
                myHolder.lotto4Text.setText(String.valueOf(itemData.lotto4));
                myHolder.lotto5Text.setText(String.valueOf(itemData.lotto5));
                myHolder.lottoBonusText.setText(String.valueOf(itemData.bonus));
                return;
            case HistoryContent:
                HistoryContentHolder myHistoryHolder = (HistoryContentHolder) viewHolder;
                VibaTextView vibaHistoryTextView = myHistoryHolder.titleText;
                TextStyler textStyler = TextStyler.INSTANCE;
                StringResolver stringResolver = StringResolver.INSTANCE;
                Context context2 = vibaHistoryTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "vibaTextView.context");
                int historyTitleRes = LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource();
                String historyTitleString = vibaHistoryTextView.getContext().getString(LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource());
                Intrinsics.checkNotNullExpressionValue(historyTitleString, "vibaTextView.context.get…kEnum.No).stringResource)");
                textStyler.setStyledText(vibaHistoryTextView, stringResolver.resolve(context2, historyTitleRes, historyTitleString));
                // DropOut titles are grey (#6c6c6c) and every other rank is black. Both branches
                // set the colour so a recycled title view does not keep grey from an earlier
                // DropOut row.
                if (itemData.rank == LottoRankEnum.DropOut) {
                    vibaHistoryTextView.setTextColor(Color.parseColor("#6c6c6c"));
                } else {
                    vibaHistoryTextView.setTextColor(Color.parseColor("#000000"));
                }
                // Each ball is styled from its own kind field, so a row can mark any subset of the
                // five numbers as hits.
                bindNumberBall(myHistoryHolder.lotto1Text, itemData.lotto1, itemData.lotto1Kind);
                bindNumberBall(myHistoryHolder.lotto2Text, itemData.lotto2, itemData.lotto2Kind);
                bindNumberBall(myHistoryHolder.lotto3Text, itemData.lotto3, itemData.lotto3Kind);
                bindNumberBall(myHistoryHolder.lotto4Text, itemData.lotto4, itemData.lotto4Kind);
                bindNumberBall(myHistoryHolder.lotto5Text, itemData.lotto5, itemData.lotto5Kind);
                bindBonusBall(myHistoryHolder.lottoBonusText, itemData.bonus, itemData.bonusKind);
                // The amount is turned into a list of display pairs. The first entry always fills
                // the main amount and unit, so the list must hold at least one entry or get(0)
                // throws.
                List convertedPrices = CurrencyConverters.buildConverterData(itemData.amount);
                CurrencyConverterData converterDataKRW = (CurrencyConverterData) convertedPrices.get(0);
                myHistoryHolder.amountText.setText(converterDataKRW.amount);
                myHistoryHolder.unitText.setText(converterDataKRW.unit);

                // With a single entry there is no second figure, so both extra views are hidden.
                // With two or more entries, only the second is shown and any further ones are
                // ignored. The views are made VISIBLE explicitly because a recycled holder may
                // have been hidden by an earlier one-entry row.
                if (convertedPrices.size() == 1) {
                    myHistoryHolder.amountUsdText.setVisibility(View.GONE);
                    myHistoryHolder.usdUnitText.setVisibility(View.GONE);
                    return;
                } else {
                    CurrencyConverterData converterDataUSD = (CurrencyConverterData) convertedPrices.get(1);

                    VibaTextView amountUsdText = myHistoryHolder.amountUsdText;
                    amountUsdText.setVisibility(View.VISIBLE);
                    amountUsdText.setText(converterDataUSD.amount);

                    VibaTextView usdUnitText = myHistoryHolder.usdUnitText;
                    usdUnitText.setVisibility(View.VISIBLE);
                    usdUnitText.setText(converterDataUSD.unit);
                    return;
                }
            // XC history rows share the title colouring and ball styling of history rows, but
            // format the amount here instead of going through CurrencyConverters, and show no
            // second currency.
            case XCHistoryContent:
                XcHistoryContentHolder myXcHistoryHolder = (XcHistoryContentHolder) viewHolder;
                VibaTextView vibaXcHistoryTextView = myXcHistoryHolder.titleText;
                TextStyler textStyler2 = TextStyler.INSTANCE;
                StringResolver stringResolver2 = StringResolver.INSTANCE;
                Context context3 = vibaXcHistoryTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "vibaTextView.context");
                int xcTitleRes = LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource();
                String xcTitleString = vibaXcHistoryTextView.getContext().getString(LottoRankEnum.sparseArray.get(itemData.rank.getNo()).getStringResource());
                Intrinsics.checkNotNullExpressionValue(xcTitleString, "vibaTextView.context.get…kEnum.No).stringResource)");
                textStyler2.setStyledText(vibaXcHistoryTextView, stringResolver2.resolve(context3, xcTitleRes, xcTitleString));
                if (itemData.rank == LottoRankEnum.DropOut) {
                    vibaXcHistoryTextView.setTextColor(Color.parseColor("#6c6c6c"));
                } else {
                    vibaXcHistoryTextView.setTextColor(Color.parseColor("#000000"));
                }
                bindNumberBall(myXcHistoryHolder.lotto1Text, itemData.lotto1, itemData.lotto1Kind);
                bindNumberBall(myXcHistoryHolder.lotto2Text, itemData.lotto2, itemData.lotto2Kind);
                bindNumberBall(myXcHistoryHolder.lotto3Text, itemData.lotto3, itemData.lotto3Kind);
                bindNumberBall(myXcHistoryHolder.lotto4Text, itemData.lotto4, itemData.lotto4Kind);
                bindNumberBall(myXcHistoryHolder.lotto5Text, itemData.lotto5, itemData.lotto5Kind);
                bindBonusBall(myXcHistoryHolder.lottoBonusText, itemData.bonus, itemData.bonusKind);
                TextView amountText1 = myXcHistoryHolder.amountText;
                // The shared formatter may be null, and then the amount text stays empty. The
                // amount is cast to long first, so any fraction is dropped before formatting; for
                // example, 1500.75 is formatted as 1500.
                NumberFormat numberFormat1 = NumberFormats.numberFormat;
                String str5 = "";
                if (numberFormat1 != null) {
                    String format = numberFormat1.format((long) itemData.amount);
                    Intrinsics.checkNotNullExpressionValue(format, "numberFormat!!.format(_value)");
                    str5 = format;
                }
                amountText1.setText(str5);
                // The unit label does not depend on the row: it is always the SPLZ_PR_00131
                // string, resolved and styled the same way as the titles.
                View vibaTextView4 = myXcHistoryHolder.unitText;
                Context context5 = vibaTextView4.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "vibaTextView.context");
                String string = vibaTextView4.getContext().getString(R.string.SPLZ_PR_00131);
                Intrinsics.checkNotNullExpressionValue(string, "vibaTextView.context.get…g(R.string.SPLZ_PR_00131)");
                textStyler2.setStyledText(vibaTextView4, stringResolver2.resolve(context5, R.string.SPLZ_PR_00131, string));
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Maps the view type back to a ContentType; an unknown number yields null and falls back
        // to the empty layout instead of failing.
        ContentType type = ContentType.sparseArray.get(viewType);
        if (type == null) {
            return new EmptyHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_empty, viewGroup, false, "from(viewGroup.context).…_empty, viewGroup, false)"));
        }
        // Title types get an EmptyHolder around their own layout because onBindViewHolder puts no
        // data into them; only the three content types get holders with view fields.
        switch (type) {
            case RecentTitle:
                return new EmptyHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_recent_title, viewGroup, false, "from(viewGroup.context).…_title, viewGroup, false)"));
            case RecentContent:
                return new RecentContentHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_recent_conetent, viewGroup, false, "from(viewGroup.context).…netent, viewGroup, false)"));
            case HistoryTitle:
                return new EmptyHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_history_title, viewGroup, false, "from(viewGroup.context).…_title, viewGroup, false)"));
            case HistoryContent:
                return new HistoryContentHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_history_content, viewGroup, false, "from(viewGroup.context).…ontent, viewGroup, false)"));
            case XCHistoryContent:
                return new XcHistoryContentHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_xc_history_content, viewGroup, false, "from(viewGroup.context).…ontent, viewGroup, false)"));
            default:
                return new EmptyHolder(f.b(viewGroup, R.layout.viewholder_my_status_drawing_empty, viewGroup, false, "from(viewGroup.context).…_empty, viewGroup, false)"));
        }
    }

    /**
     * Replaces all rows. The elements are copied into items, so later changes to the caller's list
     * do not reach the adapter, and the full refresh redraws every visible row.
     */
    public final void setItems(List<MyStatusDrawingData> _mutableList) {
        Intrinsics.checkNotNullParameter(_mutableList, "_mutableList");
        this.items.clear();
        this.items.addAll(_mutableList);
        notifyDataSetChanged();
    }

    /**
     * positionStart is read before addAll so it is the index of the first new row: with 10 rows
     * and 5 appended, the call reports 5 inserted at position 10. Appending an empty list reports
     * a zero-length insert.
     */
    public final void appendItems(List<MyStatusDrawingData> _mutableList) {
        Intrinsics.checkNotNullParameter(_mutableList, "_mutableList");
        int positionStart = this.items.size();
        this.items.addAll(_mutableList);
        notifyItemRangeInserted(positionStart, _mutableList.size());
    }

    /** A further page of rows: added after the rows shown. */
    public final void submitItems(List<MyStatusDrawingData> _mutableList) {
        // Delegates to appendItems, so it sends the same insert notification and never clears
        // existing rows.
        appendItems(_mutableList);
    }

    /**
     * Holds the title and six number views of a recent-result row, found once by id so that
     * binding does no lookups. Each lookup is null-checked and cast, so the layout must contain
     * every id, each backed by a VibaTextView, or construction throws.
     */
    public final class RecentContentHolder extends RecyclerView.ViewHolder {

        /**
         * lotto1Text to lotto5Text line up with the item's lotto1 to lotto5 values, and
         * lottoBonusText with bonus.
         */
        public final VibaTextView titleText;
        public final VibaTextView lotto1Text;
        public final VibaTextView lotto2Text;
        public final VibaTextView lotto3Text;
        public final VibaTextView lotto4Text;
        public final VibaTextView lotto5Text;
        public final VibaTextView lottoBonusText;

        public RecentContentHolder(View view) {
            super(view);
            View rootView = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_root);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.…ing_recent_conetent_root)");
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            View titleView = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…recent_conetent_tv_title)");
            this.titleText = (VibaTextView) titleView;
            View lotto1View = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_1);
            Intrinsics.checkNotNullExpressionValue(lotto1View, "itemView.findViewById(R.…cent_conetent_tv_lotto_1)");
            this.lotto1Text = (VibaTextView) lotto1View;
            View lotto2View = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_2);
            Intrinsics.checkNotNullExpressionValue(lotto2View, "itemView.findViewById(R.…cent_conetent_tv_lotto_2)");
            this.lotto2Text = (VibaTextView) lotto2View;
            View lotto3View = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_3);
            Intrinsics.checkNotNullExpressionValue(lotto3View, "itemView.findViewById(R.…cent_conetent_tv_lotto_3)");
            this.lotto3Text = (VibaTextView) lotto3View;
            View lotto4View = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_4);
            Intrinsics.checkNotNullExpressionValue(lotto4View, "itemView.findViewById(R.…cent_conetent_tv_lotto_4)");
            this.lotto4Text = (VibaTextView) lotto4View;
            View lotto5View = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_5);
            Intrinsics.checkNotNullExpressionValue(lotto5View, "itemView.findViewById(R.…cent_conetent_tv_lotto_5)");
            this.lotto5Text = (VibaTextView) lotto5View;
            View bonusView = view.findViewById(R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_b);
            Intrinsics.checkNotNullExpressionValue(bonusView, "itemView.findViewById(R.…cent_conetent_tv_lotto_b)");
            this.lottoBonusText = (VibaTextView) bonusView;
        }
    }

    /**
     * The same title and six ball views as the recent holder, plus two amount and unit pairs.
     */
    public final class HistoryContentHolder extends RecyclerView.ViewHolder {

        public final VibaTextView titleText;
        public final VibaTextView lotto1Text;
        public final VibaTextView lotto2Text;
        public final VibaTextView lotto3Text;
        public final VibaTextView lotto4Text;
        public final VibaTextView lotto5Text;
        public final VibaTextView lottoBonusText;
        /**
         * First pair, filled from the first converter entry on every bind.
         */
        public final VibaTextView amountText;
        public final VibaTextView unitText;
        /**
         * Second pair; onBindViewHolder shows or hides it per row depending on how many converter
         * entries there are.
         */
        public final VibaTextView amountUsdText;
        public final VibaTextView usdUnitText;

        public HistoryContentHolder(View view) {
            super(view);
            View rootView = view.findViewById(R.id.viewholder_my_status_drawing_history_content_root);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.…ing_history_content_root)");
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            View titleView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…istory_conetent_tv_title)");
            this.titleText = (VibaTextView) titleView;
            View lotto1View = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_1);
            Intrinsics.checkNotNullExpressionValue(lotto1View, "itemView.findViewById(R.…tory_conetent_tv_lotto_1)");
            this.lotto1Text = (VibaTextView) lotto1View;
            View lotto2View = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_2);
            Intrinsics.checkNotNullExpressionValue(lotto2View, "itemView.findViewById(R.…tory_conetent_tv_lotto_2)");
            this.lotto2Text = (VibaTextView) lotto2View;
            View lotto3View = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_3);
            Intrinsics.checkNotNullExpressionValue(lotto3View, "itemView.findViewById(R.…tory_conetent_tv_lotto_3)");
            this.lotto3Text = (VibaTextView) lotto3View;
            View lotto4View = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_4);
            Intrinsics.checkNotNullExpressionValue(lotto4View, "itemView.findViewById(R.…tory_conetent_tv_lotto_4)");
            this.lotto4Text = (VibaTextView) lotto4View;
            View lotto5View = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_5);
            Intrinsics.checkNotNullExpressionValue(lotto5View, "itemView.findViewById(R.…tory_conetent_tv_lotto_5)");
            this.lotto5Text = (VibaTextView) lotto5View;
            View bonusView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_b);
            Intrinsics.checkNotNullExpressionValue(bonusView, "itemView.findViewById(R.…tory_conetent_tv_lotto_b)");
            this.lottoBonusText = (VibaTextView) bonusView;
            View amountView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_amount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.…story_conetent_tv_amount)");
            this.amountText = (VibaTextView) amountView;
            View unitView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_unit);
            Intrinsics.checkNotNullExpressionValue(unitView, "itemView.findViewById(R.…history_conetent_tv_unit)");
            this.unitText = (VibaTextView) unitView;
            View amountUsdView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_amount_usd);
            Intrinsics.checkNotNullExpressionValue(amountUsdView, "itemView.findViewById(R.…y_conetent_tv_amount_usd)");
            this.amountUsdText = (VibaTextView) amountUsdView;
            View usdUnitView = view.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_usd_unit);
            Intrinsics.checkNotNullExpressionValue(usdUnitView, "itemView.findViewById(R.…ory_conetent_tv_usd_unit)");
            this.usdUnitText = (VibaTextView) usdUnitView;
        }
    }

    /**
     * History holder without the second amount and unit pair; its amount comes from the shared
     * formatter and its unit from a fixed string.
     */
    public final class XcHistoryContentHolder extends RecyclerView.ViewHolder {

        public final VibaTextView titleText;
        public final VibaTextView lotto1Text;
        public final VibaTextView lotto2Text;
        public final VibaTextView lotto3Text;
        public final VibaTextView lotto4Text;
        public final VibaTextView lotto5Text;
        public final VibaTextView lottoBonusText;
        public final VibaTextView amountText;
        public final VibaTextView unitText;

        public XcHistoryContentHolder(View view) {
            super(view);
            View rootView = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_root);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.…ing_history_content_root)");
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            View titleView = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…history_content_tv_title)");
            this.titleText = (VibaTextView) titleView;
            View lotto1View = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_1);
            Intrinsics.checkNotNullExpressionValue(lotto1View, "itemView.findViewById(R.…story_content_tv_lotto_1)");
            this.lotto1Text = (VibaTextView) lotto1View;
            View lotto2View = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_2);
            Intrinsics.checkNotNullExpressionValue(lotto2View, "itemView.findViewById(R.…story_content_tv_lotto_2)");
            this.lotto2Text = (VibaTextView) lotto2View;
            View lotto3View = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_3);
            Intrinsics.checkNotNullExpressionValue(lotto3View, "itemView.findViewById(R.…story_content_tv_lotto_3)");
            this.lotto3Text = (VibaTextView) lotto3View;
            View lotto4View = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_4);
            Intrinsics.checkNotNullExpressionValue(lotto4View, "itemView.findViewById(R.…story_content_tv_lotto_4)");
            this.lotto4Text = (VibaTextView) lotto4View;
            View lotto5View = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_5);
            Intrinsics.checkNotNullExpressionValue(lotto5View, "itemView.findViewById(R.…story_content_tv_lotto_5)");
            this.lotto5Text = (VibaTextView) lotto5View;
            View bonusView = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_lotto_b);
            Intrinsics.checkNotNullExpressionValue(bonusView, "itemView.findViewById(R.…story_content_tv_lotto_b)");
            this.lottoBonusText = (VibaTextView) bonusView;
            View amountView = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_amount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.…istory_content_tv_amount)");
            this.amountText = (VibaTextView) amountView;
            View unitView = view.findViewById(R.id.viewholder_my_status_drawing_xc_history_content_tv_unit);
            Intrinsics.checkNotNullExpressionValue(unitView, "itemView.findViewById(R.…_history_content_tv_unit)");
            this.unitText = (VibaTextView) unitView;
        }
    }

    /**
     * Wraps title and empty layouts, which have no views to bind; onBindViewHolder never casts to
     * it.
     */
    public final class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View view) {
            super(view);
        }
    }
}
