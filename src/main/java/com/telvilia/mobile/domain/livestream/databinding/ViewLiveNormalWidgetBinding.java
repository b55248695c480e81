/*
 * Holds typed references to the views of the live normal widget layout, whose root is a
 * LinearLayout. bind looks up fourteen child IDs in a fixed order under the given root and throws
 * with the resource name of the first one missing. The container field is not looked up: it is the
 * root itself, cast to LinearLayout. inflate builds the layout without attaching it, optionally
 * adds it to parent, and binds the new view, so getRoot returns the inflated LinearLayout rather
 * than the parent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLiveNormalWidgetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return the root without the caller casting it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cartRecommend;

  @NonNull
  public final FlexboxLayout priceUnitDeliver;

  @NonNull
  public final ImageView specialImage;

  @NonNull
  public final ImageView deliverIcon;

  @NonNull
  public final ShapeableImageView productImage;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * A ConstraintLayout helper that applies its visibility to the views it references, so it can
   * show or hide several views at once.
   */
  @NonNull
  public final Group moreGroup;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final RecyclerView widgetItems;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitPrice;

  private ViewLiveNormalWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cartRecommend, @NonNull FlexboxLayout priceUnitDeliver,
      @NonNull ImageView specialImage, @NonNull ImageView deliverIcon,
      @NonNull ShapeableImageView productImage, @NonNull LinearLayout containerLayout,
      @NonNull Group moreGroup, @NonNull AppCompatTextView moreText,
      @NonNull RecyclerView widgetItems, @NonNull AppCompatImageView moreIcon,
      @NonNull StarRating starRatingView, @NonNull TextView productName,
      @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.cartRecommend = cartRecommend;
    this.priceUnitDeliver = priceUnitDeliver;
    this.specialImage = specialImage;
    this.deliverIcon = deliverIcon;
    this.productImage = productImage;
    this.containerLayout = containerLayout;
    this.moreGroup = moreGroup;
    this.moreText = moreText;
    this.widgetItems = widgetItems;
    this.moreIcon = moreIcon;
    this.starRatingView = starRatingView;
    this.productName = productName;
    this.salePrice = salePrice;
    this.title = title;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout: once the first five lookups succeed, the cast below throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public static ViewLiveNormalWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_recommend;
      ConstraintLayout cartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cartRecommend == null) {
        break missingId;
      }

      id = R.id.fl_price_unit_deliver;
      FlexboxLayout priceUnitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDeliver == null) {
        break missingId;
      }

      id = R.id.img_special;
      ImageView specialImage = ViewBindings.findChildViewById(rootView, id);
      if (specialImage == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView deliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliverIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // No lookup happens for this field, so this step cannot break out of the block, and id still
      // holds the previous ID.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.more_group;
      Group moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.normal_widget_more_text;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The same ID name is also used by the notice widget's list; the lookup only searches this
      // root, so the two do not clash.
      id = R.id.rv_widget_items;
      RecyclerView widgetItems = ViewBindings.findChildViewById(rootView, id);
      if (widgetItems == null) {
        break missingId;
      }

      id = R.id.short_form_widget_more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Casts rootView again so the constructor receives it typed as LinearLayout; it is the same
      // object as containerLayout.
      return new ViewLiveNormalWidgetBinding((LinearLayout) rootView, cartRecommend,
          priceUnitDeliver, specialImage, deliverIcon, productImage, containerLayout, moreGroup,
          moreText, widgetItems, moreIcon, starRatingView, productName, salePrice, title,
          unitPrice);
    }
    // Converts the first missing ID to its resource name, for example package:id/tv_title if the
    // title view is absent, so the message names the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of {@link com.telvilia.mobile.domain.livestream.R.layout.view_live_normal_widget},
   * adding it to {@code parent} if {@code attachToParent} is set.
   *
   * @param inflater the layout inflater to use to inflate the view
   * @param parent the parent view to inflate into
   * @param attachToParent whether to attach the inflated layout to its parent
   */
  @NonNull
  public static ViewLiveNormalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false attaches nothing yet; parent only supplies the layout params for the new
    // root's layout attributes.
    View view = inflater.inflate(R.layout.view_live_normal_widget, parent, false);
    // When attachToParent is false, the caller must add getRoot to a container itself.
    if (attachToParent) {
      parent.addView(view);
    }
    // Binds the new view, not parent, so lookups stay inside this inflated tree, and getRoot
    // returns the widget's own root.
    return bind(view);
  }
}
