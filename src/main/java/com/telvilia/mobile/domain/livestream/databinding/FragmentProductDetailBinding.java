/*
 * Binds the product detail screen under a LinearLayout root: three ContainerButtons, two dividers,
 * two product FrameLayouts, a close image, an info container, a NestedScrollView, two
 * ConstraintLayout sections, a star rating, three text views and a WebView. bind runs eighteen ID
 * lookups in field order, and the private constructor copies each result into a public final
 * field. A missing ID ends the search and throws NullPointerException with the resource name. A
 * view of the wrong class under an ID throws ClassCastException at its assignment instead.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout cashMessageView;

  /**
   * cbAddCart, cbGotoSdp and cbPurchase share the ContainerButton type, so only the IDs used in
   * bind decide which view lands in which field. Swapping two IDs would still compile but would
   * bind the wrong buttons.
   */
  @NonNull
  public final ContainerButton cbAddCart;

  @NonNull
  public final ContainerButton cbGotoSdp;

  @NonNull
  public final ContainerButton cbPurchase;

  /**
   * divider and dividerTitle are both Divider views, so the same rule applies: only their IDs keep
   * them apart.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final Divider dividerTitle;

  @NonNull
  public final FrameLayout flFloatProductContainer;

  @NonNull
  public final FrameLayout flProductContainer;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llProductSimpleInfoContainer;

  @NonNull
  public final NestedScrollView nsvDialogScrollerContainer;

  /**
   * rvBottomContainer and rvDialogContainer share the ConstraintLayout type, so only their IDs in
   * bind separate them.
   */
  @NonNull
  public final ConstraintLayout rvBottomContainer;

  @NonNull
  public final ConstraintLayout rvDialogContainer;

  @NonNull
  public final StarRating srRatingView;

  /**
   * tvDialogTitle and tvEmptyMessage are AppCompatTextView, while tvRatingTitle is a plain
   * TextView. Changing a tag in the layout means changing the field type both here and in bind.
   */
  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final WebView wvWebContent;

  /**
   * Parameters follow the same order as the lookups in bind. Several of them share a type, so a
   * reordered argument list would still compile; keep the two in step.
   */
  private FragmentProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout cashMessageView, @NonNull ContainerButton cbAddCart,
      @NonNull ContainerButton cbGotoSdp, @NonNull ContainerButton cbPurchase,
      @NonNull Divider divider, @NonNull Divider dividerTitle,
      @NonNull FrameLayout flFloatProductContainer, @NonNull FrameLayout flProductContainer,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llProductSimpleInfoContainer,
      @NonNull NestedScrollView nsvDialogScrollerContainer,
      @NonNull ConstraintLayout rvBottomContainer, @NonNull ConstraintLayout rvDialogContainer,
      @NonNull StarRating srRatingView, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvEmptyMessage, @NonNull TextView tvRatingTitle,
      @NonNull WebView wvWebContent) {
    this.rootView = rootView;
    this.cashMessageView = cashMessageView;
    this.cbAddCart = cbAddCart;
    this.cbGotoSdp = cbGotoSdp;
    this.cbPurchase = cbPurchase;
    this.divider = divider;
    this.dividerTitle = dividerTitle;
    this.flFloatProductContainer = flFloatProductContainer;
    this.flProductContainer = flProductContainer;
    this.ivDialogClose = ivDialogClose;
    this.llProductSimpleInfoContainer = llProductSimpleInfoContainer;
    this.nsvDialogScrollerContainer = nsvDialogScrollerContainer;
    this.rvBottomContainer = rvBottomContainer;
    this.rvDialogContainer = rvDialogContainer;
    this.srRatingView = srRatingView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvRatingTitle = tvRatingTitle;
    this.wvWebContent = wvWebContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null. id is therefore always the ID of
    // the failed lookup when control reaches the error path.
    missingId: {
      // The search starts with the cash message view. Lookup order matches field order, and that
      // order fixes which ID is reported when several are missing.
      id = R.id.cash_message_view;
      FlexboxLayout cashMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cashMessageView == null) {
        break missingId;
      }

      id = R.id.cb_add_cart;
      ContainerButton cbAddCart = ViewBindings.findChildViewById(rootView, id);
      if (cbAddCart == null) {
        break missingId;
      }

      id = R.id.cb_goto_sdp;
      ContainerButton cbGotoSdp = ViewBindings.findChildViewById(rootView, id);
      if (cbGotoSdp == null) {
        break missingId;
      }

      id = R.id.cb_purchase;
      ContainerButton cbPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cbPurchase == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_title;
      Divider dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.fl_float_product_container;
      FrameLayout flFloatProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFloatProductContainer == null) {
        break missingId;
      }

      id = R.id.fl_product_container;
      FrameLayout flProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductContainer == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_product_simple_info_container;
      LinearLayout llProductSimpleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductSimpleInfoContainer == null) {
        break missingId;
      }

      id = R.id.nsv_dialog_scroller_container;
      NestedScrollView nsvDialogScrollerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvDialogScrollerContainer == null) {
        break missingId;
      }

      id = R.id.rv_bottom_container;
      ConstraintLayout rvBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomContainer == null) {
        break missingId;
      }

      id = R.id.rv_dialog_container;
      ConstraintLayout rvDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogContainer == null) {
        break missingId;
      }

      id = R.id.sr_rating_view;
      StarRating srRatingView = ViewBindings.findChildViewById(rootView, id);
      if (srRatingView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      AppCompatTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups, and the binding is built only after it succeeds.
      id = R.id.wv_web_content;
      WebView wvWebContent = ViewBindings.findChildViewById(rootView, id);
      if (wvWebContent == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentProductDetailBinding((LinearLayout) rootView, cashMessageView, cbAddCart,
          cbGotoSdp, cbPurchase, divider, dividerTitle, flFloatProductContainer,
          flProductContainer, ivDialogClose, llProductSimpleInfoContainer,
          nsvDialogScrollerContainer, rvBottomContainer, rvDialogContainer, srRatingView,
          tvDialogTitle, tvEmptyMessage, tvRatingTitle, wvWebContent);
    }
    // Example: a layout without tv_empty_message passes the first fifteen lookups, then fails with
    // id set to R.id.tv_empty_message, so the message names that resource. The last two views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
