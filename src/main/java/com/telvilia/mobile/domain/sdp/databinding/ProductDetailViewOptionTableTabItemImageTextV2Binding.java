/*
 * Maps the V2 image-and-text option tab item layout onto eighteen typed, final child-view fields
 * plus the root, covering text views, three guidelines, image containers, a border, a divider and
 * a Tag. inflate attaches the layout resource to the supplied parent and then binds that parent,
 * so the parent is what getRoot returns. bind looks up the eighteen child IDs one at a time in a
 * fixed order and builds the binding only when all of them exist. The first absent ID stops the
 * search and is named in a NullPointerException. The references never change after construction.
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

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.DiagonalLineView;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewOptionTableTabItemImageTextV2Binding implements ViewBinding {
  /**
   * The root handed to bind. When the binding is built through inflate, this is the parent
   * ViewGroup that received the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Required like every other field, so the layout must declare attr_relate_low_stock or bind
   * throws.
   */
  @NonNull
  public final TextView attrRelateLowStock;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View dividerBelowOptionImage;

  /**
   * The three guidelines are bound as Guideline, the ConstraintLayout helper that is never drawn
   * and only positions other views. Callers can move them at run time, for example with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View imageBackgroundView;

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

  /**
   * Typed as DiagonalLineView from the tabselector package. A view of another class under
   * option_image_diagonal_line makes bind throw ClassCastException.
   */
  @NonNull
  public final DiagonalLineView optionImageDiagonalLine;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final Tag popularTag;

  @NonNull
  public final View spaceBelowOptionImage;

  /**
   * Takes its arguments in the same order bind resolves them. It does no checks of its own and
   * relies on bind to pass only views it has found.
   */
  private ProductDetailViewOptionTableTabItemImageTextV2Binding(@NonNull View rootView,
      @NonNull TextView attrRelateLowStock, @NonNull CardView cardView,
      @NonNull TextView description, @NonNull TextView description2,
      @NonNull View dividerBelowOptionImage, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull View imageBackgroundView, @NonNull TextView lowStockMsg, @NonNull View optionBorder,
      @NonNull ConstraintLayout optionContainer, @NonNull ImageView optionImage,
      @NonNull LinearLayout optionImageContainer,
      @NonNull DiagonalLineView optionImageDiagonalLine, @NonNull TextView optionTitle,
      @NonNull Tag popularTag, @NonNull View spaceBelowOptionImage) {
    this.rootView = rootView;
    this.attrRelateLowStock = attrRelateLowStock;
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
    this.spaceBelowOptionImage = spaceBelowOptionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageTextV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, inflate adds the layout's views to
    // parent, and its return value is ignored.
    inflater.inflate(R.layout.product_detail_view_option_table_tab_item_image_text_v2, parent);
    // Binding parent means every ID below is searched among the parent's descendants, including
    // any views the parent already held before inflation.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageTextV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // This is a labeled block: each break skips the return and lands on the reporting code, with
    // id holding the failing ID.
    missingId: {
      // attr_relate_low_stock is tried first, so when several IDs are absent it is the one named.
      // For example, a layout lacking both attr_relate_low_stock and card_view reports only
      // attr_relate_low_stock.
      id = R.id.attr_relate_low_stock;
      TextView attrRelateLowStock = ViewBindings.findChildViewById(rootView, id);
      if (attrRelateLowStock == null) {
        break missingId;
      }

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

      // For lookup purposes, guidelines are ordinary child views and are searched by ID like the
      // rest.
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

      id = R.id.space_below_option_image;
      View spaceBelowOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowOptionImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The same rootView that was searched is
      // stored as the root.
      return new ProductDetailViewOptionTableTabItemImageTextV2Binding(rootView, attrRelateLowStock,
          cardView, description, description2, dividerBelowOptionImage, guidelineBottom,
          guidelineEnd, guidelineStart, imageBackgroundView, lowStockMsg, optionBorder,
          optionContainer, optionImage, optionImageContainer, optionImageDiagonalLine, optionTitle,
          popularTag, spaceBelowOptionImage);
    }
    // getResourceName returns the package-qualified type/entry name, which makes the failing ID
    // readable in the exception. It throws Resources.NotFoundException if the integer is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
