/*
 * Gathers the eleven child views of the sdp_view_bundle_set_product_v2 layout into final fields
 * that callers read directly. inflate creates the layout from its resource and passes the root to
 * bind; bind can also be called on a view inflated elsewhere. Lookups run in a fixed order and the
 * first absent id ends the search with a NullPointerException, so a constructed binding has every
 * field set. The root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetImageDescriptionView;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class SdpViewBundleSetProductV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout authenticityLayout;

  @NonNull
  public final ConstraintLayout divider;

  @NonNull
  public final ImageView dividerPlusIcon;

  /**
   * The view with id product_checkbox must be an RdsCheckBoxV2 or a subclass; otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RdsCheckBoxV2 productCheckbox;

  @NonNull
  public final View productClickableOverlay;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final BundleSetImageDescriptionView productOosInfo;

  @NonNull
  public final TextButton productOptionChange;

  @NonNull
  public final BundleSetItemPriceInfoView productPriceView;

  @NonNull
  public final StarRating productStarRating;

  @NonNull
  public final TextView productTitle;

  /**
   * Only bind calls this constructor, once each lookup has returned a non-null view.
   */
  private SdpViewBundleSetProductV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout authenticityLayout, @NonNull ConstraintLayout divider,
      @NonNull ImageView dividerPlusIcon, @NonNull RdsCheckBoxV2 productCheckbox,
      @NonNull View productClickableOverlay, @NonNull ImageView productIcon,
      @NonNull BundleSetImageDescriptionView productOosInfo,
      @NonNull TextButton productOptionChange,
      @NonNull BundleSetItemPriceInfoView productPriceView, @NonNull StarRating productStarRating,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.authenticityLayout = authenticityLayout;
    this.divider = divider;
    this.dividerPlusIcon = dividerPlusIcon;
    this.productCheckbox = productCheckbox;
    this.productClickableOverlay = productClickableOverlay;
    this.productIcon = productIcon;
    this.productOosInfo = productOosInfo;
    this.productOptionChange = productOptionChange;
    this.productPriceView = productPriceView;
    this.productStarRating = productStarRating;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater give the root layout params suited to
   * parent while leaving it detached. parent.addView runs only when attachToParent is true, which
   * therefore needs a non-null parent; otherwise parent may be null.
   */
  @NonNull
  public static SdpViewBundleSetProductV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so inflated and externally supplied views go through the same checks.
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetProductV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, and control falls
    // to the throw after it. Example: if authenticity_layout and divider are found but
    // divider_plus_icon is not, id holds R.id.divider_plus_icon and the remaining eight lookups
    // are skipped.
    missingId: {
      id = R.id.authenticity_layout;
      FlexboxLayout authenticityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticityLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      ConstraintLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_plus_icon;
      ImageView dividerPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlusIcon == null) {
        break missingId;
      }

      id = R.id.product_checkbox;
      // The generic return of findChildViewById is cast to the local's declared type, so a
      // matching id on a view of another class throws rather than breaking out.
      RdsCheckBoxV2 productCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckbox == null) {
        break missingId;
      }

      id = R.id.product_clickable_overlay;
      View productClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productClickableOverlay == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_oos_info;
      BundleSetImageDescriptionView productOosInfo = ViewBindings.findChildViewById(rootView, id);
      if (productOosInfo == null) {
        break missingId;
      }

      id = R.id.product_option_change;
      TextButton productOptionChange = ViewBindings.findChildViewById(rootView, id);
      if (productOptionChange == null) {
        break missingId;
      }

      id = R.id.product_price_view;
      BundleSetItemPriceInfoView productPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceView == null) {
        break missingId;
      }

      id = R.id.product_star_rating;
      StarRating productStarRating = ViewBindings.findChildViewById(rootView, id);
      if (productStarRating == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast to ConstraintLayout throws a
      // ClassCastException if rootView is some other view type.
      return new SdpViewBundleSetProductV2Binding((ConstraintLayout) rootView, authenticityLayout,
          divider, dividerPlusIcon, productCheckbox, productClickableOverlay, productIcon,
          productOosInfo, productOptionChange, productPriceView, productStarRating, productTitle);
    }
    // Converts the failing id to its resource name, package:id/entry, so the exception text points
    // to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
