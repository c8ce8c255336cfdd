/*
 * Shows a home-screen ad in a RecyclerView; setAd replaces the list's contents with a single ad.
 * Each ad's HomeAdStyle number serves as its view type. onCreateViewHolder maps that number back
 * to a style and picks one of three holders, and onBindViewHolder picks the same holder by style.
 * It then loads the ad's image URL into the holder with Glide, center-cropped. Every holder sends
 * its clicks to the one listener given to the constructor, and getAd lets that listener read the
 * ad at a position.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import android.support.v4.media.f;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.HomeAdStyle;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixsalor.z7.R;
import com.ixsalor.z7.business.ads.model.HomeAdData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import logging.Logger2;

public final class HomeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list. getItemCount, getItemViewType, onBindViewHolder and getAd all index it
     * directly, so a position outside it throws IndexOutOfBoundsException.
     */
    public final ArrayList<HomeAdData> items;
    /**
     * Shared by every clickable view of every holder. It receives the clicked View, not the ad, so
     * it has to look up the ad itself, for example through getAd.
     */
    public final View.OnClickListener onClickListener;

    /**
     * Holder for the RectPadding style. The item view, its root layout and the image all forward
     * clicks, so a tap anywhere on the row reaches the same listener.
     */
    public final class RectPaddingAdViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;

        public RectPaddingAdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_home_ad_style_rect_padding_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…_style_rect_padding_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_home_ad_style_rect_padding_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…ad_style_rect_padding_iv)");
            this.imageView = (AppCompatImageView) findViewById2;
            view.setOnClickListener(HomeAdAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(HomeAdAdapter.this.onClickListener);
            this.imageView.setOnClickListener(HomeAdAdapter.this.onClickListener);
        }
    }

    /**
     * Holder for the rounded layout. It is used both for its own style and as the fallback for any
     * style without its own branch, and its image is a ShapeableImageView rather than a plain
     * image view.
     */
    public final class RoundedRectAdViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView imageView;

        public RoundedRectAdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_home_ad_style_rounded_rect_padding_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…ounded_rect_padding_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_home_ad_style_rounded_rect_padding_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…_rounded_rect_padding_iv)");
            this.imageView = (ShapeableImageView) findViewById2;
            view.setOnClickListener(HomeAdAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(HomeAdAdapter.this.onClickListener);
            this.imageView.setOnClickListener(HomeAdAdapter.this.onClickListener);
        }
    }

    /**
     * Holder for the Wide style, wired like the other two: the item view, the root and the image
     * all report clicks.
     */
    public final class WideAdViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;

        public WideAdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_home_ad_style_wide_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…_home_ad_style_wide_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_home_ad_style_wide_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…er_home_ad_style_wide_iv)");
            this.imageView = (AppCompatImageView) findViewById2;
            view.setOnClickListener(HomeAdAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(HomeAdAdapter.this.onClickListener);
            this.imageView.setOnClickListener(HomeAdAdapter.this.onClickListener);
        }
    }

    /**
     * The list starts empty, so nothing shows until setAd is called.
     */
    public HomeAdAdapter(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = onClickListener;
        this.items = new ArrayList<>();
        Logger2.log("a");
    }

    /**
     * Replaces rather than appends: calling it with ad A and then ad B leaves only B, at position
     * 0. notifyDataSetChanged then rebinds everything, since the new ad's style, and so its view
     * type, may differ from the previous one.
     */
    public final void setAd(HomeAdData _homeAdData) {
        Intrinsics.checkNotNullParameter(_homeAdData, "_homeAdData");
        this.items.clear();
        this.items.add(_homeAdData);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i2) {
        // The style number becomes the view type and is read back in onCreateViewHolder through
        // HomeAdStyle.sparseArray. Both must map the same numbers to the same styles.
        return this.items.get(i2).style.getNo();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        HomeAdData homeAdData = this.items.get(i2);
        HomeAdData homeAdData2 = homeAdData;
        HomeAdStyle homeAdStyle = homeAdData2.style;
        // These branches mirror onCreateViewHolder. Wide and RectPadding get their own holders and
        // every other style falls to the rounded holder, so each cast matches the holder created
        // for that view type. A style missing from sparseArray also gets the rounded holder there
        // and lands in the else branch here.
        if (homeAdStyle == HomeAdStyle.Wide) {
            WideAdViewHolder wideAdViewHolder = (WideAdViewHolder) viewHolder;
            // Loading into the holder's own image view replaces any earlier request for that view,
            // so a recycled holder shows the new ad's image.
            Glide.with(wideAdViewHolder.imageView.getContext()).load(homeAdData2.imageUrl).centerCrop().into(wideAdViewHolder.imageView);
        } else if (homeAdStyle == HomeAdStyle.RectPadding) {
            RectPaddingAdViewHolder rectPaddingAdViewHolder = (RectPaddingAdViewHolder) viewHolder;
            Glide.with(rectPaddingAdViewHolder.imageView.getContext()).load(homeAdData2.imageUrl).centerCrop().into(rectPaddingAdViewHolder.imageView);
        } else {
            RoundedRectAdViewHolder roundedRectAdViewHolder = (RoundedRectAdViewHolder) viewHolder;
            Glide.with(roundedRectAdViewHolder.imageView.getContext()).load(homeAdData2.imageUrl).centerCrop().into(roundedRectAdViewHolder.imageView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Maps the view type back to a style. Null means the number has no entry.
        HomeAdStyle homeAdStyle = HomeAdStyle.sparseArray.get(i2);
        // Unknown view types fall back to the rounded style
        if (homeAdStyle == null) {
            return new RoundedRectAdViewHolder(f.b(viewGroup, R.layout.viewholder_home_ad_style_rounded_rect_padding, viewGroup, false, "from(viewGroup.context).…adding, viewGroup, false)"));
        }
        if (homeAdStyle == HomeAdStyle.Wide) {
            return new WideAdViewHolder(f.b(viewGroup, R.layout.viewholder_home_ad_style_wide, viewGroup, false, "from(viewGroup.context).…e_wide, viewGroup, false)"));
        }
        if (homeAdStyle == HomeAdStyle.RectPadding) {
            return new RectPaddingAdViewHolder(f.b(viewGroup, R.layout.viewholder_home_ad_style_rect_padding, viewGroup, false, "from(viewGroup.context).…adding, viewGroup, false)"));
        }
        // Any other known style also gets the rounded layout, which keeps creation in step with
        // the else branch of onBindViewHolder.
        return new RoundedRectAdViewHolder(f.b(viewGroup, R.layout.viewholder_home_ad_style_rounded_rect_padding, viewGroup, false, "from(viewGroup.context).…adding, viewGroup, false)"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Position-based lookup for callers such as the click listener. After setAd only position 0
     * exists, and any other position throws.
     */
    public final HomeAdData getAd(int i2) {
        return this.items.get(i2);
    }
}
