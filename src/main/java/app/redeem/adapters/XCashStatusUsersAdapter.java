/*
 * Shows one row per XCashToExchangeStatusUsersData entry in a RecyclerView, inflating
 * item_xcash_status_users into a UserViewHolder and filling it in onBindViewHolder. Each row gets
 * a gradient background, a circular avatar, the name, a localized date, a currency icon fetched by
 * URL, a currency label with a "+" amount, and an xCash amount with a "-" prefix. The items list
 * starts empty, is public, and is read by position, so every element must be an
 * XCashToExchangeStatusUsersData or binding fails on the cast. The Lotto currency code uses its
 * own label strings; every other code is labelled through CurrencyRegistry.
 */
package app.redeem.adapters;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.XCashToExchangeStatusUsersData;
import com.sv.framework.currency.model.CurrencyData;
import com.sv.framework.multilingual.VibaTextView;

import currency.registry.CurrencyRegistry;
import app.date.DateUtils;
import formatting.NumberFormats;
import text.StringResolver;
import text.TextStyler;
import app.lotto.LottoCodeEnum;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class XCashStatusUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Supplies resources, theme and strings for every bind and is the Glide request context.
   */
  public final Context context;

  /**
   * Raw list; elements are cast to XCashToExchangeStatusUsersData only when bound.
   */
  public final ArrayList items;

  public XCashStatusUsersAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList();
  }

  /**
   * Each position reports its own view type, but onCreateViewHolder ignores the type and inflates
   * the same layout for all of them.
   */
  @Override
  public final int getItemViewType(int position) {
    return position;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_xcash_status_users, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(view, "from(viewGroup.context).…_users, viewGroup, false)");
    return new UserViewHolder(view);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
    Object item = this.items.get(i);
    XCashToExchangeStatusUsersData _data = (XCashToExchangeStatusUsersData) item;
    // The drawable id comes from the item's profileGradientType and is resolved against the
    // context theme.
    userViewHolder.profileView.setBackground(
        ResourcesCompat.getDrawable(
            context.getResources(),
            _data.profileGradientType.getDrawableId(),
            context.getTheme()));
    // The avatar is cropped to a circle, and dontAnimate means it shows without a transition.
    Glide.with(context)
        .load(_data.userProfileImg)
        .centerCrop()
        .apply(RequestOptions.circleCropTransform())
        .dontAnimate().into(userViewHolder.avatarImage);
    userViewHolder.nameText.setText(_data.name);
    // The timestamp is in seconds and is scaled to the milliseconds SimpleDateFormat expects; for
    // example, 90 becomes 90000. The long literal keeps the product in long arithmetic.
    long timeMillis = _data.timestamp * 1000L;
    // Builds the best pattern for DateUtils.locale from the YMDE_6 skeleton, so field order
    // follows the locale. A new SimpleDateFormat is created on every bind.
    String pattern =
        DateFormat.getBestDateTimePattern(DateUtils.locale, DateUtils.DatePattern.YMDE_6.getVALUE());
    Locale locale = DateUtils.locale;
    userViewHolder.dateText.setText(new SimpleDateFormat(pattern, locale).format(timeMillis));
    // The icon URL is the base string plus the currency code plus ".png"; for example, code "ABC"
    // loads base + "ABC.png".
    Glide.with(context)
        .load(context.getString(R.string.EP_URL_IMAGE_CURRENCY_ICON) + _data.currencyCode + ".png")
        .fitCenter().into(userViewHolder.currencyImage);
    // Lotto rows show a fixed label and a points-style value instead of a currency symbol.
    if (Intrinsics.areEqual(_data.currencyCode, LottoCodeEnum.Lotto.getCodeId())) {
      TextStyler.INSTANCE.setStyledText(
          userViewHolder.currencyText,
          StringResolver.INSTANCE.resolve(
              context, R.string.SPLZ_PR_00014, context.getString(R.string.SPLZ_PR_00014)));
      String valueLabel =
          StringResolver.INSTANCE.resolve(
              context, R.string.SPLZ_PR_00090, context.getString(R.string.SPLZ_PR_00090));
      NumberFormat numberFormat = NumberFormats.numberFormat;
      // A null NumberFormat yields an empty number. The number replaces "_value_" in the label
      // (case-sensitive, since ignoreCase is false), and a "+" goes in front.
      String valueText = numberFormat == null ? "" : numberFormat.format(_data.value);
      userViewHolder.currencyValueText.setText(
          "+"
              + StringsKt.replace(
                  valueLabel,
                  "_value_",
                  valueText, false));
    } else {
      // The symbol falls back to "" when the code is not registered or its symbol is null; this
      // copy prefixes the amount.
      CurrencyData currencyData =
          CurrencyRegistry.currencyByCode.get(_data.currencyCode);
      String str = currencyData != null ? currencyData.symbol : "";
      if (str == null) {
        str = "";
      }
      // The label is filled in two passes: "_value1_" becomes the currency code, then "_value2_"
      // becomes the symbol.
      String currencyLabel =
          StringsKt.replace(
              StringResolver.INSTANCE.resolve(
                  context, R.string.SPLZ_AP_00326, context.getString(R.string.SPLZ_AP_00326)),
              "_value1_",
              _data.currencyCode, false);
      CurrencyData symbolData =
          CurrencyRegistry.currencyByCode.get(_data.currencyCode);
      String symbol = symbolData == null || symbolData.symbol == null ? "" : symbolData.symbol;
      TextStyler.INSTANCE.setStyledText(
          userViewHolder.currencyText,
          StringsKt.replace(
              currencyLabel,
              "_value2_",
              symbol, false));
      NumberFormat numberFormat = NumberFormats.numberFormat;
      String valueText = numberFormat == null ? "" : numberFormat.format(_data.value);
      // The text is "+ ", the symbol and the formatted number; for example, symbol "$" and value
      // 1200 give "+ $1,200" under a grouping format.
      userViewHolder.currencyValueText.setText("+ " + str + valueText);
    }
    // Every row, Lotto or not, shows the xCash amount through the "_value_" placeholder with a "-"
    // prefix.
    String xCashLabel =
        StringResolver.INSTANCE.resolve(
            context, R.string.SPLZ_PR_00089, context.getString(R.string.SPLZ_PR_00089));
    NumberFormat xCashFormat = NumberFormats.numberFormat;
    String xCashText = xCashFormat == null ? "" : xCashFormat.format(_data.xCashAmount);
    userViewHolder.xCashValueText.setText(
        "-"
            + StringsKt.replace(
                xCashLabel,
                "_value_",
                xCashText, false));
  }

  /**
   * Looks up every row view once, at creation. Each lookup is null-checked, so a layout lacking
   * one of these ids throws when the holder is built, not when it is bound.
   */
  public final class UserViewHolder extends RecyclerView.ViewHolder {

    public final View profileView;

    public final AppCompatImageView avatarImage;

    public final VibaTextView nameText;

    public final VibaTextView dateText;

    public final AppCompatImageView currencyImage;

    public final VibaTextView currencyText;

    public final VibaTextView currencyValueText;

    public final VibaTextView xCashValueText;

    public UserViewHolder(View itemView) {
      super(itemView);
      // The root is looked up and cast to ConstraintLayout, which throws if the layout root is
      // another view type.
      View viewFindViewById = itemView.findViewById(R.id.ixcash_status_users_root);
      Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.…change_status_users_root)");
      ConstraintLayout rootView = (ConstraintLayout) viewFindViewById;
      View viewFindViewById2 = itemView.findViewById(R.id.ixcash_status_users_v_profile);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById2, "itemView.findViewById(R.…e_status_users_v_profile)");
      this.profileView = viewFindViewById2;
      View viewFindViewById3 = itemView.findViewById(R.id.ixcash_status_users_iv_profile);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById3, "itemView.findViewById(R.…_status_users_iv_profile)");
      this.avatarImage = (AppCompatImageView) viewFindViewById3;
      View viewFindViewById4 = itemView.findViewById(R.id.ixcash_status_users_tv_name);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById4, "itemView.findViewById(R.…nge_status_users_tv_name)");
      this.nameText = (VibaTextView) viewFindViewById4;
      View viewFindViewById5 = itemView.findViewById(R.id.ixcash_status_users_tv_date);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById5, "itemView.findViewById(R.…nge_status_users_tv_date)");
      this.dateText = (VibaTextView) viewFindViewById5;
      View viewFindViewById6 = itemView.findViewById(R.id.ixcash_status_users_iv_currency);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById6, "itemView.findViewById(R.…status_users_iv_currency)");
      this.currencyImage = (AppCompatImageView) viewFindViewById6;
      View viewFindViewById7 = itemView.findViewById(R.id.ixcash_status_users_tv_currency);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById7, "itemView.findViewById(R.…status_users_tv_currency)");
      this.currencyText = (VibaTextView) viewFindViewById7;
      View viewFindViewById8 = itemView.findViewById(R.id.ixcash_status_users_tv_currency_value);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById8, "itemView.findViewById(R.…_users_tv_currency_value)");
      this.currencyValueText = (VibaTextView) viewFindViewById8;
      View viewFindViewById9 = itemView.findViewById(R.id.ixcash_status_users_tv_x_cash_value);
      Intrinsics.checkNotNullExpressionValue(
          viewFindViewById9, "itemView.findViewById(R.…us_users_tv_x_cash_value)");
      this.xCashValueText = (VibaTextView) viewFindViewById9;
    }
  }
}
