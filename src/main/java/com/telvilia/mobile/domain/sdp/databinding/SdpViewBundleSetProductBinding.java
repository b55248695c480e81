/*
 * Holds typed references to the twelve child views of the sdp_view_bundle_set_product layout so
 * callers reach them without repeated lookups. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from bind alone on a view already inflated from that
 * layout. bind resolves each child by id, throws on the first one absent, and otherwise passes all
 * of them to the private constructor, so an instance never holds a null field. getRoot returns the
 * ConstraintLayout under which the children were found.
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
import com.telvilia.mobile.rds.parts.CheckBox;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class SdpViewBundleSetProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout authenticityLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout divider;

  @NonNull
  public final ImageView dividerPlusIcon;

  /**
   * Declared as the rds parts CheckBox, so a view of another class under product_checkbox makes
   * bind fail with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final CheckBox productCheckbox;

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
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private SdpViewBundleSetProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout authenticityLayout, @NonNull View bottomDivider,
      @NonNull ConstraintLayout divider, @NonNull ImageView dividerPlusIcon,
      @NonNull CheckBox productCheckbox, @NonNull View productClickableOverlay,
      @NonNull ImageView productIcon, @NonNull BundleSetImageDescriptionView productOosInfo,
      @NonNull TextButton productOptionChange, @NonNull BundleSetItemPriceInfoView productPriceView,
      @NonNull StarRating productStarRating, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.authenticityLayout = authenticityLayout;
    this.bottomDivider = bottomDivider;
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
   * Inflates with parent supplied but attachToRoot false, so the inflater can build layout params
   * from parent without adding the root. The root is added afterwards only when attachToParent is
   * true, and parent must then be non-null; with false, parent may be null and the caller attaches
   * the view.
   */
  @NonNull
  public static SdpViewBundleSetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw below with id still holding the id just tried. Example: with bottom_divider
    // absent, authenticity_layout is found, id becomes R.id.bottom_divider, the lookup returns
    // null, and the message names bottom_divider.
    missingId: {
      id = R.id.authenticity_layout;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing carries the id.
      FlexboxLayout authenticityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticityLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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
      CheckBox productCheckbox = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new SdpViewBundleSetProductBinding((ConstraintLayout) rootView, authenticityLayout,
          bottomDivider, divider, dividerPlusIcon, productCheckbox, productClickableOverlay,
          productIcon, productOosInfo, productOptionChange, productPriceView, productStarRating,
          productTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so the message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
