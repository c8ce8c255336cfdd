/*
 * Binds a list of UsersWinningStatusData items into a RecyclerView using three row kinds: an ads
 * row, a cash-contents winner row and a default prize winner row. getItemViewType turns each
 * item's AdapterViewType into a number. onCreateViewHolder maps that number back through
 * AdapterViewType.sparseArray to build the matching holder. onBindViewHolder switches on the same
 * enum to cast the holder and fill it. Winner rows get a rank label, a country name, an amount, a
 * gradient background, a circular profile image and a go arrow shown according to a stored
 * preference.
 */
package app.redeem.adapters;

import com.bumptech.glide.request.RequestOptions;
import app.util.StringUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.UsersWinningStatusData;
import com.ixsalor.z7.helper.model.CurrencyConverterData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.util.ArrayList;

import viewtype.AdapterViewType;
import kotlin.jvm.internal.Intrinsics;
import formatting.NumberFormats;
import text.TextStyler;
import text.StringResolver;
import app.currency.CurrencyConverters;
import app.util.CountryNames;
import app.settings2.AppSettings;
import app.settings.AppPreferences;
import com.bumptech.glide.Glide;

public final class PrizeStatusAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Attached to the root view of every prize and cash-contents row in their holder constructors,
     * so all those rows share this one listener; ads rows get none.
     */
    public final View.OnClickListener onClickListener;
    /**
     * Raw list that every method casts to UsersWinningStatusData, so any other element type fails
     * with a ClassCastException as soon as RecyclerView asks for its type or binds it. Nothing in
     * this adapter notifies RecyclerView after the list changes, so callers must do that
     * themselves.
     */
    public final ArrayList items;

    @Override
    public int getItemViewType(int i) {
        // The number returned here comes back as the viewType argument of onCreateViewHolder,
        // which resolves it through AdapterViewType.sparseArray. getNo and that array must
        // therefore agree, or the row silently falls back to the prize layout.
        return ((UsersWinningStatusData) this.items.get(i)).adapterViewTypeEnum.getNo();
    }

    public PrizeStatusAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.items = new ArrayList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.items.get(i);
        // The enum read here is the same one getItemViewType reported, so the holder RecyclerView
        // passes in was built for this type and the cast in each case below matches it.
        AdapterViewType adapterViewType = ((UsersWinningStatusData) obj).adapterViewTypeEnum;
        switch (adapterViewType) {
            case Ads:
                PrizeStatusAdapter.AdsViewHolder adsViewHolder =
                        (PrizeStatusAdapter.AdsViewHolder) viewHolder;
                // The ad area is hidden on every bind, so an ads row shows no ad content through
                // this adapter.
                adsViewHolder.adArea.setVisibility(View.GONE);
                break;
            case XCashContents: {
                PrizeStatusAdapter.CashContentsViewHolder holder =
                        (PrizeStatusAdapter.CashContentsViewHolder) viewHolder;
                UsersWinningStatusData usersWinningStatusData =
                        (UsersWinningStatusData) this.items.get(i);
                holder.tvName.setText(usersWinningStatusData.name);
                TextStyler textStyler = TextStyler.INSTANCE;
                VibaTextView vibaTextView = holder.tvRank;
                String string;
                // Ranks 0 to 3 have their own labels; any other rank fills a numbered template.
                if (usersWinningStatusData.rank == 0L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00044, holder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00044));
                } else if (usersWinningStatusData.rank == 1L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00288, holder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00288));
                } else if (usersWinningStatusData.rank == 2L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00289, holder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00289));
                } else if (usersWinningStatusData.rank == 3L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00290, holder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00290));
                } else {
                    StringResolver stringResolver =
                            StringResolver.INSTANCE;
                    String rankTemplate = stringResolver.resolve(vibaTextView.getContext(),
                            R.string.SPLZ_AP_00291, holder.tvRank.getContext()
                                    .getString(R.string.SPLZ_AP_00291));
                    // Example: for rank 7 the numbered template gets its "_value_" placeholder
                    // replaced by 7 as rendered by the shared NumberFormat; if
                    // NumberFormats.numberFormat is still null the placeholder becomes an empty
                    // string instead.
                    NumberFormat numberFormat = NumberFormats.numberFormat;
                    String rankText = numberFormat == null ? "" : numberFormat.format(usersWinningStatusData.rank);
                    string = StringUtils.replace(rankTemplate, "_value_", rankText);
                }
                textStyler.setStyledText(vibaTextView, string);
                TextView textView = holder.tvCountry;
                // tvCountry shows the winner's country, named in the app's current language.
                textView.setText(CountryNames.getCountryName(usersWinningStatusData.userCountryCode,
                        AppSettings.instance.getMultilingualLangCode()));
                // Cash rows show the raw amount through the shared NumberFormat next to a fixed
                // unit label from a resource, with no currency conversion; an unset format leaves
                // the amount blank.
                NumberFormat numberFormat = NumberFormats.numberFormat;
                holder.tvPoint.setText(numberFormat == null ? "" : numberFormat.format(usersWinningStatusData.amount));
                TextView textView1 = holder.tvPointUnit;
                StringResolver stringResolver1 = StringResolver.INSTANCE;
                Context context = holder.tvRank.getContext();
                String string0 = holder.tvRank.getContext().getString(R.string.SPLZ_PR_00131);
                textView1.setText(stringResolver1.resolve(context, R.string.SPLZ_PR_00131, string0));
                View view = holder.vProfile;
                Context context1 = view.getContext();
                // The background drawable is picked by the item's profileGradientType and resolved
                // against the view's own theme.
                view.setBackground(
                        ResourcesCompat.getDrawable(context1.getResources(),
                                usersWinningStatusData.profileGradientType.getDrawableId(), holder.vProfile.getContext().getTheme()));
                // centerCrop followed by circleCropTransform gives a round avatar, and dontAnimate
                // drops Glide's transition so a recycled row does not fade its image in again when
                // rebound.
                Glide.with(holder.ivProfile.getContext())
                        .load(usersWinningStatusData.userProfileImg)
                        .centerCrop()
                        .apply(RequestOptions.circleCropTransform())
                        .dontAnimate()
                        .into(holder.ivProfile);
                // The arrow shows only when the stored lending status history preference equals
                // "Y"; INVISIBLE, unlike GONE, keeps the arrow's space so the row layout does not
                // shift. Both branches set visibility because holders are reused across items.
                if (Intrinsics.areEqual(AppPreferences.INSTANCE.getLendingStatusHistory(), "Y")) {
                    holder.ivGo.setVisibility(View.VISIBLE);
                    // The break inside each branch ends this case, so control never falls into the
                    // default case and its PrizeStatusViewHolder cast.
                    break;
                } else {
                    holder.ivGo.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            // Every type other than Ads and XCashContents lands here. onCreateViewHolder builds a
            // PrizeStatusViewHolder for exactly those types and for unknown numbers, so this cast
            // matches.
            default: {
                PrizeStatusAdapter.PrizeStatusViewHolder prizeStatusViewHolder =
                        (PrizeStatusAdapter.PrizeStatusViewHolder) viewHolder;
                UsersWinningStatusData usersWinningStatusData =
                        (UsersWinningStatusData) this.items.get(i);
                prizeStatusViewHolder.tvName.setText(usersWinningStatusData.name);
                TextStyler textStyler = TextStyler.INSTANCE;
                VibaTextView vibaTextView = prizeStatusViewHolder.tvRank;
                String string;
                // Ranks 0 to 3 have their own labels; any other rank fills a numbered template.
                if (usersWinningStatusData.rank == 0L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00044, prizeStatusViewHolder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00044));
                } else if (usersWinningStatusData.rank == 1L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00288, prizeStatusViewHolder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00288));
                } else if (usersWinningStatusData.rank == 2L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00289, prizeStatusViewHolder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00289));
                } else if (usersWinningStatusData.rank == 3L) {
                    string =
                            StringResolver.INSTANCE.resolve(vibaTextView.getContext(),
                                    R.string.SPLZ_AP_00290, prizeStatusViewHolder.tvRank.getContext()
                                            .getString(R.string.SPLZ_AP_00290));
                } else {
                    StringResolver stringResolver =
                            StringResolver.INSTANCE;
                    String rankTemplate = stringResolver.resolve(vibaTextView.getContext(),
                            R.string.SPLZ_AP_00291, prizeStatusViewHolder.tvRank.getContext()
                                    .getString(R.string.SPLZ_AP_00291));
                    NumberFormat numberFormat = NumberFormats.numberFormat;
                    // Same rank template rule as for cash rows: "_value_" is filled with the
                    // formatted rank, or with an empty string when no NumberFormat is set.
                    String rankText = numberFormat == null ? "" : numberFormat.format(usersWinningStatusData.rank);
                    string = StringUtils.replace(rankTemplate, "_value_", rankText);
                }
                textStyler.setStyledText(vibaTextView, string);
                TextView textView = prizeStatusViewHolder.tvCountry;
                textView.setText(CountryNames.getCountryName(usersWinningStatusData.userCountryCode,
                        AppSettings.instance.getMultilingualLangCode()));
                // The first converted entry fills the main amount and unit, so get(0) needs the
                // list to hold at least one entry. A second entry, when present, fills the extra
                // pair of views; any entries after the second are not shown.
                ArrayList usdList =
                        (ArrayList) CurrencyConverters.buildConverterData(usersWinningStatusData.amount);
                CurrencyConverterData usdData = (CurrencyConverterData) usdList.get(0);
                prizeStatusViewHolder.tvPoint.setText(usdData.amount);
                prizeStatusViewHolder.tvPointUnit.setText(usdData.currencyNotation);
                // Both branches set visibility because a recycled holder may still show the second
                // currency from an earlier item.
                if (usdList.size() == 1) {
                    prizeStatusViewHolder.tvPointUsd.setVisibility(View.GONE);
                    prizeStatusViewHolder.tvPointUsdUnit.setVisibility(View.GONE);
                } else {
                    CurrencyConverterData usdData1 = (CurrencyConverterData) usdList.get(1);
                    prizeStatusViewHolder.tvPointUsd.setVisibility(View.VISIBLE);
                    prizeStatusViewHolder.tvPointUsd.setText(usdData1.amount);
                    prizeStatusViewHolder.tvPointUsdUnit.setVisibility(View.VISIBLE);
                    prizeStatusViewHolder.tvPointUsdUnit.setText(usdData1.currencyNotation);
                }
                View view = prizeStatusViewHolder.vProfile;
                Context context1 = view.getContext();
                view.setBackground(
                        ResourcesCompat.getDrawable(context1.getResources(),
                                usersWinningStatusData.profileGradientType.getDrawableId(), prizeStatusViewHolder.vProfile.getContext()
                                        .getTheme()));
                Glide.with(prizeStatusViewHolder.ivProfile.getContext())
                        .load(usersWinningStatusData.userProfileImg)
                        .centerCrop()
                        .apply(RequestOptions.circleCropTransform())
                        .dontAnimate()
                        .into(prizeStatusViewHolder.ivProfile);
                // Same "Y" preference check as for cash rows, applied to this row's go arrow.
                if (Intrinsics.areEqual(AppPreferences.INSTANCE.getLendingStatusHistory(), "Y")) {
                    prizeStatusViewHolder.ivGo.setVisibility(View.VISIBLE);
                } else {
                    prizeStatusViewHolder.ivGo.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is the number from getItemViewType. A number missing from sparseArray
        // yields null, and a switch on a null enum would throw NullPointerException, so null gets
        // the prize layout first.
        AdapterViewType viewHolderType = AdapterViewType.sparseArray.get(i);
        if (viewHolderType == null) {
            return new PrizeStatusViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_user_prize_status, viewGroup, false,
                    "from(viewGroup.context).…status, viewGroup, false)"));
        }
        switch (viewHolderType) {
            case Ads:
                return new PrizeStatusAdapter.AdsViewHolder(
                        android.support.v4.media.f.b(viewGroup, R.layout.viewholder_user_prize_status_ads, viewGroup, false, "from(viewGroup.context).…us_ads, viewGroup, false)"));
            case XCashContents:
                // Cash rows reuse the prize row layout; their holder hides the second-currency
                // views that this row kind never fills.
                return new PrizeStatusAdapter.CashContentsViewHolder(
                        android.support.v4.media.f.b(viewGroup, R.layout.viewholder_user_prize_status, viewGroup, false,
                        "from(viewGroup.context).…status, viewGroup, false)"));
        }
        // Types without a case here get the prize holder, matching the default branch in
        // onBindViewHolder.
        return new PrizeStatusViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_user_prize_status, viewGroup, false,
                "from(viewGroup.context).…status, viewGroup, false)"));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up every child of the prize row layout once, so binding needs no further findViewById
     * calls; each cast assumes the view with that id in the layout has that type. The adapter's
     * click listener goes on the whole row.
     */
    public final class PrizeStatusViewHolder
            extends RecyclerView.ViewHolder {
        public final VibaTextView tvRank;
        public final View vProfile;
        public final AppCompatImageView ivProfile;
        public final VibaTextView tvName;
        public final VibaTextView tvCountry;
        public final VibaTextView tvPoint;
        public final VibaTextView tvPointUnit;
        public final VibaTextView tvPointUsd;
        public final VibaTextView tvPointUsdUnit;
        public final AppCompatImageView ivGo;

        public PrizeStatusViewHolder(View itemView) {
            super(itemView);
            View itemView1 = this.itemView.findViewById(R.id.viewholder_user_prize_status_root);
            ConstraintLayout rootLayout = ((ConstraintLayout) itemView1);
            View itemView2 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_rank);
            this.tvRank = ((VibaTextView) itemView2);
            View itemView3 = this.itemView.findViewById(R.id.viewholder_user_prize_status_v_profile);
            this.vProfile = itemView3;
            View itemView4 = this.itemView.findViewById(R.id.viewholder_user_prize_status_profile);
            this.ivProfile = ((AppCompatImageView) itemView4);
            View itemView5 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_name);
            this.tvName = ((VibaTextView) itemView5);
            View itemView6 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_country);
            this.tvCountry = ((VibaTextView) itemView6);
            View itemView7 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point);
            this.tvPoint = ((VibaTextView) itemView7);
            View itemView8 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_unit);
            this.tvPointUnit = ((VibaTextView) itemView8);
            View itemView9 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_usd);
            this.tvPointUsd = ((VibaTextView) itemView9);
            View itemView10 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_usd_unit);
            this.tvPointUsdUnit = ((VibaTextView) itemView10);
            View itemView11 = this.itemView.findViewById(R.id.viewholder_user_prize_status_go);
            this.ivGo = ((AppCompatImageView) itemView11);
            this.itemView.setOnClickListener(PrizeStatusAdapter.this.onClickListener);
        }
    }

    /**
     * Holds only the ad area of the ads row layout, and attaches no click listener.
     */
    public final class AdsViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat adArea;

        public AdsViewHolder(View itemView) {
            super(itemView);
            View itemView1 = this.itemView.findViewById(R.id.viewholder_user_prize_status_ads_root);
            ConstraintLayout rootLayout = ((ConstraintLayout) itemView1);
            View itemView2 = this.itemView.findViewById(R.id.viewholder_user_prize_status_ads_ll_ad_area);
            this.adArea = ((LinearLayoutCompat) itemView2);
        }
    }

    /**
     * Uses the same ids and layout as PrizeStatusViewHolder but keeps no fields for the
     * second-currency views. onBindViewHolder never touches those views for cash rows, so hiding
     * them once in the constructor keeps them hidden across every rebind.
     */
    public final class CashContentsViewHolder extends RecyclerView.ViewHolder {
        public final VibaTextView tvRank;
        public final View vProfile;
        public final AppCompatImageView ivProfile;
        public final VibaTextView tvName;
        public final VibaTextView tvCountry;
        public final VibaTextView tvPoint;
        public final VibaTextView tvPointUnit;
        public final AppCompatImageView ivGo;

        public CashContentsViewHolder(View itemView) {
            super(itemView);
            View itemView1 = this.itemView.findViewById(R.id.viewholder_user_prize_status_root);
            ConstraintLayout rootLayout = ((ConstraintLayout) itemView1);
            View itemView2 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_rank);
            this.tvRank = ((VibaTextView) itemView2);
            View itemView3 = this.itemView.findViewById(R.id.viewholder_user_prize_status_v_profile);
            this.vProfile = itemView3;
            View itemView4 = this.itemView.findViewById(R.id.viewholder_user_prize_status_profile);
            this.ivProfile = ((AppCompatImageView) itemView4);
            View itemView5 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_name);
            this.tvName = ((VibaTextView) itemView5);
            View itemView6 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_country);
            this.tvCountry = ((VibaTextView) itemView6);
            View itemView7 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point);
            this.tvPoint = ((VibaTextView) itemView7);
            View itemView8 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_unit);
            this.tvPointUnit = ((VibaTextView) itemView8);
            // These two views are found only to be hidden below and are not stored.
            View itemView9 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_usd);
            View itemView10 = this.itemView.findViewById(R.id.viewholder_user_prize_status_tv_point_usd_unit);
            View itemView11 = this.itemView.findViewById(R.id.viewholder_user_prize_status_go);
            this.ivGo = ((AppCompatImageView) itemView11);
            ((VibaTextView) itemView9).setVisibility(View.GONE);
            ((VibaTextView) itemView10).setVisibility(View.GONE);
            this.itemView.setOnClickListener(PrizeStatusAdapter.this.onClickListener);
        }
    }
}
