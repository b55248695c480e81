/*
 * Binds the V4 image-and-text option tab item layout, holding eighteen required child views in
 * final fields next to the root. These include a CardView, a ConstraintLayout option container,
 * three guidelines, text views, a Tag and a LegoContainerView under sdui_price_info. inflate
 * attaches the layout resource into the given parent and binds that parent. bind searches the root
 * for every ID in a fixed order and constructs the binding only when each one is found. A missing
 * ID ends the search, and its resource name goes into the NullPointerException that bind throws.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.DiagonalLineView;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewOptionTableTabItemImageTextV4Binding implements ViewBinding {
  /**
   * The view given to bind. inflate passes the parent, so getRoot then returns that parent rather
   * than a view made by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View dividerBelowOptionImage;

  /**
   * The guidelines are typed fields, so callers can reposition them at run time, for example with
   * setGuidelineBegin or setGuidelinePercent. bind requires all three.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View imageBackgroundView;

  /**
   * Required: a layout without low_stock_msg makes bind throw, whether or not that text is ever
   * shown.
   */
  @NonNull
  public final TextView lowStockMsg;

  @NonNull
  public final View optionBorder;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final LinearLayout optionImageContainer;

  @NonNull
  public final DiagonalLineView optionImageDiagonalLine;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final Tag popularTag;

  /**
   * Typed as LegoContainerView from the commonui list package. bind casts the found view to that
   * class, so a different view class under sdui_price_info fails with ClassCastException.
   */
  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final View spaceBelowOptionImage;

  /**
   * Private, so bind is the only way to create a binding. Arguments arrive in bind's lookup order
   * and are stored without further checks.
   */
  private ProductDetailViewOptionTableTabItemImageTextV4Binding(@NonNull View rootView,
      @NonNull CardView cardView, @NonNull TextView description, @NonNull TextView description2,
      @NonNull View dividerBelowOptionImage, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull View imageBackgroundView, @NonNull TextView lowStockMsg, @NonNull View optionBorder,
      @NonNull ConstraintLayout optionContainer, @NonNull ImageView optionImage,
      @NonNull LinearLayout optionImageContainer,
      @NonNull DiagonalLineView optionImageDiagonalLine, @NonNull TextView optionTitle,
      @NonNull Tag popularTag, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull View spaceBelowOptionImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.description2 = description2;
    this.dividerBelowOptionImage = dividerBelowOptionImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageBackgroundView = imageBackgroundView;
    this.lowStockMsg = lowStockMsg;
    this.optionBorder = optionBorder;
    this.optionContainer = optionContainer;
    this.optionImage = optionImage;
    this.optionImageContainer = optionImageContainer;
    this.optionImageDiagonalLine = optionImageDiagonalLine;
    this.optionTitle = optionTitle;
    this.popularTag = popularTag;
    this.sduiPriceInfo = sduiPriceInfo;
    this.spaceBelowOptionImage = spaceBelowOptionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageTextV4Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", so the failure is reported before
    // any view is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent because parent is non-null; the
    // returned view is not used.
    inflater.inflate(R.layout.product_detail_view_option_table_tab_item_image_text_v4, parent);
    // The lookups then run over the parent's whole subtree, so views the parent held before
    // inflation are searched too.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageTextV4Binding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // id always holds the ID of the most recent lookup, so a break leaves exactly the failing ID
    // for the reporting lines after the block.
    missingId: {
      // card_view is searched first. For example, if card_view is present but description is
      // absent, the exception names description and the remaining sixteen IDs are never looked up.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.divider_below_option_image;
      View dividerBelowOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowOptionImage == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_background_view;
      View imageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundView == null) {
        break missingId;
      }

      id = R.id.low_stock_msg;
      TextView lowStockMsg = ViewBindings.findChildViewById(rootView, id);
      if (lowStockMsg == null) {
        break missingId;
      }

      id = R.id.option_border;
      View optionBorder = ViewBindings.findChildViewById(rootView, id);
      if (optionBorder == null) {
        break missingId;
      }

      id = R.id.option_container;
      ConstraintLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_image_container;
      LinearLayout optionImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionImageContainer == null) {
        break missingId;
      }

      id = R.id.option_image_diagonal_line;
      DiagonalLineView optionImageDiagonalLine = ViewBindings.findChildViewById(rootView, id);
      if (optionImageDiagonalLine == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.popular_tag;
      Tag popularTag = ViewBindings.findChildViewById(rootView, id);
      if (popularTag == null) {
        break missingId;
      }

      // sdui_price_info is the second-to-last lookup, so it is reported only when every ID before
      // it has resolved.
      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.space_below_option_image;
      View spaceBelowOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowOptionImage == null) {
        break missingId;
      }

      // Returned only after all eighteen IDs resolve; rootView is both the view that was searched
      // and the root that is stored.
      return new ProductDetailViewOptionTableTabItemImageTextV4Binding(rootView, cardView,
          description, description2, dividerBelowOptionImage, guidelineBottom, guidelineEnd,
          guidelineStart, imageBackgroundView, lowStockMsg, optionBorder, optionContainer,
          optionImage, optionImageContainer, optionImageDiagonalLine, optionTitle, popularTag,
          sduiPriceInfo, spaceBelowOptionImage);
    }
    // getResourceName turns the integer ID into its package:type/entry name. An ID unknown to the
    // resources would instead throw Resources.NotFoundException from this call.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resolved name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
