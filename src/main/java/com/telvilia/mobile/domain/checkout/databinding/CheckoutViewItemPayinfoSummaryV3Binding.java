/*
 * Binds the child views of the checkout_view_item_payinfo_summary_v3 layout to typed final fields,
 * with a ConstraintLayout as the root. Both inflate overloads build the view tree and then call
 * bind, and a caller may also call bind directly on a root it already has. bind looks up fifteen
 * children by id in a fixed order and passes them, with the root, to the private constructor. If
 * any lookup returns null, no binding is created and bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemPayinfoSummaryV3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only after all fifteen
   * lookups succeed, so a root of another type fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final RelativeLayout cashbackInfoContainer;

  @NonNull
  public final TextView cashbackValue;

  @NonNull
  public final LinearLayout llCashBack;

  @NonNull
  public final TextView paylaterLogoText;

  @NonNull
  public final RelativeLayout paylaterPriceInfoContainer;

  @NonNull
  public final TextView paylaterPriceTitle;

  @NonNull
  public final TextView paylaterPriceValue;

  @NonNull
  public final ImageView paylaterWowImage;

  @NonNull
  public final TextView settlementDateTv;

  @NonNull
  public final RelativeLayout settlementDateTvContainer;

  @NonNull
  public final ImageView totalPriceIcon;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView totalPriceValue;

  @NonNull
  public final TextView tvOverseansSettlementsMsg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private CheckoutViewItemPayinfoSummaryV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cashIcon, @NonNull RelativeLayout cashbackInfoContainer,
      @NonNull TextView cashbackValue, @NonNull LinearLayout llCashBack,
      @NonNull TextView paylaterLogoText, @NonNull RelativeLayout paylaterPriceInfoContainer,
      @NonNull TextView paylaterPriceTitle, @NonNull TextView paylaterPriceValue,
      @NonNull ImageView paylaterWowImage, @NonNull TextView settlementDateTv,
      @NonNull RelativeLayout settlementDateTvContainer, @NonNull ImageView totalPriceIcon,
      @NonNull TextView totalPriceTitle, @NonNull TextView totalPriceValue,
      @NonNull TextView tvOverseansSettlementsMsg) {
    this.rootView = rootView;
    this.cashIcon = cashIcon;
    this.cashbackInfoContainer = cashbackInfoContainer;
    this.cashbackValue = cashbackValue;
    this.llCashBack = llCashBack;
    this.paylaterLogoText = paylaterLogoText;
    this.paylaterPriceInfoContainer = paylaterPriceInfoContainer;
    this.paylaterPriceTitle = paylaterPriceTitle;
    this.paylaterPriceValue = paylaterPriceValue;
    this.paylaterWowImage = paylaterWowImage;
    this.settlementDateTv = settlementDateTv;
    this.settlementDateTvContainer = settlementDateTvContainer;
    this.totalPriceIcon = totalPriceIcon;
    this.totalPriceTitle = totalPriceTitle;
    this.totalPriceValue = totalPriceValue;
    this.tvOverseansSettlementsMsg = tvOverseansSettlementsMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached.
   * The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CheckoutViewItemPayinfoSummaryV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewItemPayinfoSummaryV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used only to build the
    // root's layout params, and attaching is done separately with addView so that this call
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.checkout_view_item_payinfo_summary_v3, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child before binding. The lookups in bind still
      // search only within the root's own subtree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPayinfoSummaryV3Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in `id`.
    int id;
    // For example, if cash_icon is found but cashback_info_container is not, the block is left
    // with id equal to R.id.cashback_info_container, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.cash_icon;
      // The result type is inferred from the local variable. A view of a different class under
      // this id fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.cashback_info_container;
      RelativeLayout cashbackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoContainer == null) {
        break missingId;
      }

      id = R.id.cashback_value;
      TextView cashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackValue == null) {
        break missingId;
      }

      id = R.id.ll_cash_back;
      LinearLayout llCashBack = ViewBindings.findChildViewById(rootView, id);
      if (llCashBack == null) {
        break missingId;
      }

      id = R.id.paylater_logo_text;
      TextView paylaterLogoText = ViewBindings.findChildViewById(rootView, id);
      if (paylaterLogoText == null) {
        break missingId;
      }

      id = R.id.paylater_price_info_container;
      RelativeLayout paylaterPriceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paylaterPriceInfoContainer == null) {
        break missingId;
      }

      id = R.id.paylater_price_title;
      TextView paylaterPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (paylaterPriceTitle == null) {
        break missingId;
      }

      id = R.id.paylater_price_value;
      TextView paylaterPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (paylaterPriceValue == null) {
        break missingId;
      }

      id = R.id.paylater_wow_image;
      ImageView paylaterWowImage = ViewBindings.findChildViewById(rootView, id);
      if (paylaterWowImage == null) {
        break missingId;
      }

      id = R.id.settlementDate_tv;
      TextView settlementDateTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateTv == null) {
        break missingId;
      }

      id = R.id.settlementDate_tv_container;
      RelativeLayout settlementDateTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateTvContainer == null) {
        break missingId;
      }

      id = R.id.total_price_icon;
      ImageView totalPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceIcon == null) {
        break missingId;
      }

      id = R.id.total_price_title;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.total_price_value;
      TextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_overseans_settlements_msg;
      TextView tvOverseansSettlementsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseansSettlementsMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The argument order must match the
      // constructor's parameters, because many neighbours share a type and a swap would still
      // compile.
      return new CheckoutViewItemPayinfoSummaryV3Binding((ConstraintLayout) rootView, cashIcon,
          cashbackInfoContainer, cashbackValue, llCashBack, paylaterLogoText,
          paylaterPriceInfoContainer, paylaterPriceTitle, paylaterPriceValue, paylaterWowImage,
          settlementDateTv, settlementDateTvContainer, totalPriceIcon, totalPriceTitle,
          totalPriceValue, tvOverseansSettlementsMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
