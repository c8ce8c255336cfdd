/*
 * Shows NoticeData rows in a RecyclerView with one layout, chosen for the whole adapter by the
 * NoticeType passed at construction. onCreateViewHolder inflates that type's layout and wraps it
 * in EndingNoticeViewHolder for EndingEndingNoticeType, or in XCashNoticeViewHolder for any other
 * type. onBindViewHolder casts back using the same switch, so the two must stay in step. Each bind
 * sets the row background, loads the image through Glide with a circular crop, and fills two text
 * views from HTML templates. Rows come only from setItems, which replaces the list and redraws
 * everything.
 */
package app.notice;

import com.ixsalor.z7.R;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.home2.ContentTemplate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.model.NoticeData;
import app.notice.NoticeType;
import geo.country.BooleanEnum;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class EndingNoticeAdapter extends Adapter<ViewHolder> {
    @NonNull
    public final Context context;
    @NonNull
    public final OnClickListener onClickListener;
    @NonNull
    public final NoticeType viewType;
    @NonNull
    public final ArrayList<NoticeData> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position returns the same number, so RecyclerView keeps a single pool of holders
        // of one class.
        return this.viewType.getNo();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        NoticeData item = this.items.get(position);
        // The switch reads the adapter's viewType, not the position, and must match
        // onCreateViewHolder, because a holder of the other class would throw ClassCastException
        // here.
        switch (viewType) {
            case EndingEndingNoticeType:
                final EndingNoticeViewHolder endingViewHolder =
                        (EndingNoticeViewHolder) viewHolder;
                // The background drawable is resolved with the row view's own resources and theme,
                // so any themed attributes inside it follow that context.
                endingViewHolder.profileLayout
                        .setBackground(
                                ResourcesCompat.getDrawable(
                                        endingViewHolder.profileLayout.getContext().getResources(),
                                        item.background.getDrawableId(),
                                        endingViewHolder.profileLayout.getContext().getTheme()
                                )
                        );
                RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).asDrawable().load(item.imageUrl);
                RequestOptions requestOptions;
                // Highlighted items get circleCropTransform alone. Others get CenterCrop followed
                // by CircleCrop in one MultiTransformation, so the image is first scaled and
                // cropped to fill the view and then cut to a circle.
                if (item.highlighted == BooleanEnum.True) {
                    requestOptions = RequestOptions.circleCropTransform();
                } else {
                    requestOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()));
                }
                // dontAnimate shows the loaded drawable without Glide's transition animation.
                requestBuilder
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(endingViewHolder.profileImage);
                TextView mainTextView = endingViewHolder.mainText;
                Spanned mainText;
                // Html.fromHtml with a flags argument exists only from API 24, so older devices
                // use the one-argument form. ContentTemplate first fills titleFormat with
                // titleArgs, and the result is then parsed as HTML.
                if (Build.VERSION.SDK_INT >= 24) {
                    mainText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.titleFormat, item.titleArgs), 63);
                } else {
                    mainText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.titleFormat, item.titleArgs));
                }
                mainTextView.setText(mainText);
                TextView subTextView = endingViewHolder.subText;
                Spanned subText;
                // Same template-then-HTML path as the title, using subFormat and subArgs.
                if (Build.VERSION.SDK_INT >= 24) {
                    subText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.subFormat, item.subArgs), 63);
                } else {
                    subText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.subFormat, item.subArgs));
                }
                subTextView.setText(subText);
                break;
            default:
                // Every viewType other than EndingEndingNoticeType lands here, matching the
                // XCashNoticeViewHolder created for it.
                XCashNoticeViewHolder noticeViewHolder = (XCashNoticeViewHolder)viewHolder;
                noticeViewHolder.profileLayout.setBackground(
                        ResourcesCompat.getDrawable(
                                noticeViewHolder.profileLayout.getContext().getResources(),
                                item.background.getDrawableId(),
                                noticeViewHolder.profileLayout.getContext().getTheme()
                        )
                );
                // requestBuilder, requestOptions and the text variables were declared in the first
                // case. A switch body is one scope, so they are reused here and reassigned before
                // each read.
                requestBuilder = Glide.with(this.context).asDrawable().load(item.imageUrl);
                if (item.highlighted == BooleanEnum.True) {
                    requestOptions = RequestOptions.circleCropTransform();
                } else {
                    requestOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()));
                }
                requestBuilder
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(noticeViewHolder.profileImage);
                mainTextView = noticeViewHolder.mainText;
                if (Build.VERSION.SDK_INT >= 24) {
                    mainText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.titleFormat, item.titleArgs), 63);
                } else {
                    mainText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.titleFormat, item.titleArgs));
                }
                mainTextView.setText(mainText);
                subTextView = noticeViewHolder.subText;
                if (Build.VERSION.SDK_INT >= 24) {
                    subText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.subFormat, item.subArgs), 63);
                } else {
                    subText = Html.fromHtml(ContentTemplate.instance.formatTemplate(item.subFormat, item.subArgs));
                }
                subTextView.setText(subText);
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        switch (viewType) {
            case EndingEndingNoticeType:
                // Inflating with attachToRoot false applies the parent's layout params without
                // adding the view; RecyclerView attaches it later.
                View view = LayoutInflater.from(this.context).inflate(this.viewType.getLayoutResource(), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(vi…source, viewGroup, false)");
                return new EndingNoticeViewHolder(view);
            default:
                View defaultView = LayoutInflater.from(this.context).inflate(this.viewType.getLayoutResource(), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(defaultView, "from(context).inflate(vi…source, viewGroup, false)");
                return new XCashNoticeViewHolder(defaultView);
        }
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter.
     * Passing this.items itself empties it, because clear runs first and leaves addAll nothing to
     * copy. notifyDataSetChanged then rebinds every visible row.
     */
    public final void setItems(@NonNull List<NoticeData> _mutableList) {
        Intrinsics.checkNotNullParameter(_mutableList, "_mutableList");
        this.items.clear();
        this.items.addAll(_mutableList);
        this.notifyDataSetChanged();
    }

    /** The name XCashHomeFragment calls setItems by. */
    public final void updateItems(@NonNull List<NoticeData> items) {
        setItems(items);
    }

    public EndingNoticeAdapter(@NonNull Context context, @NonNull OnClickListener onClickListener, @NonNull NoticeType viewTypeEnum) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(viewTypeEnum, "viewTypeEnum");
        this.context = context;
        this.onClickListener = onClickListener;
        this.viewType = viewTypeEnum;
        // Starts empty, so getItemCount is 0 until setItems is called.
        this.items = new ArrayList<>();
    }

    /**
     * A non-static inner class, so each holder reads the enclosing adapter's onClickListener and
     * can only be built from an adapter instance.
     */
    public final class EndingNoticeViewHolder extends ViewHolder {
        @NonNull
        public final LinearLayoutCompat profileLayout;
        @NonNull
        public final AppCompatImageView profileImage;
        @NonNull
        public final AppCompatTextView mainText;
        @NonNull
        public final AppCompatTextView subText;

        public EndingNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each findViewById result is null-checked before its cast, so a layout missing one of
            // these ids fails here with a message instead of later at bind time.
            View child = itemView.findViewById(R.id.holder_ending_notice_item_root);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…_ending_notice_item_root)");
            // The root is used only to attach the click listener and is not kept in a field.
            RelativeLayout itemRoot = (RelativeLayout) child;
            child = itemView.findViewById(R.id.holder_ending_notice_ll_profile);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…ending_notice_ll_profile)");
            profileLayout = (LinearLayoutCompat) child;
            child = itemView.findViewById(R.id.holder_ending_notice_iv_profile);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…ending_notice_iv_profile)");
            profileImage = (AppCompatImageView) child;
            child = itemView.findViewById(R.id.holder_ending_notice_tv_main);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…er_ending_notice_tv_main)");
            mainText = (AppCompatTextView) child;
            child = itemView.findViewById(R.id.holder_ending_notice_tv_sub);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…der_ending_notice_tv_sub)");
            subText = (AppCompatTextView) child;
            // The same listener goes on the item view, the root and three children, so a tap on
            // any of them reaches it; onClick receives the tapped view, not a position.
            itemView.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            itemRoot.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            profileImage.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            mainText.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            subText.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
        }
    }

    /**
     * Same structure as EndingNoticeViewHolder but looks up the x_cash layout ids; it serves every
     * viewType other than EndingEndingNoticeType.
     */
    public final class XCashNoticeViewHolder extends ViewHolder {
        @NonNull
        public final LinearLayoutCompat profileLayout;
        @NonNull
        public final AppCompatImageView profileImage;
        @NonNull
        public final AppCompatTextView mainText;
        @NonNull
        public final AppCompatTextView subText;

        public XCashNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // A layout lacking any of these ids fails its null check before the cast, as in the
            // other holder.
            View child = itemView.findViewById(R.id.holder_x_cash_notice_item_root);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…_x_cash_notice_item_root)");
            RelativeLayout itemRoot = (RelativeLayout) child;
            child = itemView.findViewById(R.id.holder_x_cash_notice_ll_profile);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…x_cash_notice_ll_profile)");
            profileLayout = (LinearLayoutCompat) child;
            child = itemView.findViewById(R.id.holder_x_cash_notice_iv_profile);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…x_cash_notice_iv_profile)");
            profileImage = (AppCompatImageView) child;
            child = itemView.findViewById(R.id.holder_x_cash_notice_tv_main);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…er_x_cash_notice_tv_main)");
            mainText = (AppCompatTextView) child;
            child = itemView.findViewById(R.id.holder_x_cash_notice_tv_sub);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.…der_x_cash_notice_tv_sub)");
            subText = (AppCompatTextView) child;
            itemView.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            itemRoot.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            profileImage.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            mainText.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
            subText.setOnClickListener(EndingNoticeAdapter.this.onClickListener);
        }
    }
}
