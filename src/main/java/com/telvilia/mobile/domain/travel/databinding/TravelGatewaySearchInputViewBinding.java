/*
 * Binds the search input layout to typed fields: a RelativeLayout with a category chip, cursor
 * view, delete and search icons, a ripple layout and search text. inflate builds the tree from the
 * layout resource and hands it to bind. bind looks up six children by id in a fixed order and
 * stops at the first one missing, throwing NullPointerException with its resource name. The
 * binding is created only when all six are found, so callers never receive a binding with a null
 * child field. The container field is the root view itself.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardCategoryChipView;

public final class TravelGatewaySearchInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from category_chip. If the view in the layout is not this type, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TravelGatewaySearchWizardCategoryChipView categoryChip;

  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RippleRelativeLayout searchRippleLayout;

  @NonNull
  public final TextView searchText;

  private TravelGatewaySearchInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TravelGatewaySearchWizardCategoryChipView categoryChip, @NonNull View cursorView,
      @NonNull ImageView deleteImage, @NonNull ImageView searchImage,
      @NonNull RelativeLayout container, @NonNull RippleRelativeLayout searchRippleLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.categoryChip = categoryChip;
    this.cursorView = cursorView;
    this.deleteImage = deleteImage;
    this.searchImage = searchImage;
    this.container = container;
    this.searchRippleLayout = searchRippleLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewaySearchInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_search_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewaySearchInputViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order category_chip, cursor_view, delete_image, search_image,
    // search_ripple_layout, search_text. For example, with only search_text absent, five lookups
    // succeed and the message names search_text.
    missingId: {
      id = R.id.category_chip;
      TravelGatewaySearchWizardCategoryChipView categoryChip = ViewBindings.findChildViewById(rootView, id);
      if (categoryChip == null) {
        break missingId;
      }

      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // container is the root cast to RelativeLayout, not a looked-up child. It needs no id check
      // and sits between the lookups without changing which id is reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.search_ripple_layout;
      RippleRelativeLayout searchRippleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRippleLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new TravelGatewaySearchInputViewBinding((RelativeLayout) rootView, categoryChip,
          cursorView, deleteImage, searchImage, container, searchRippleLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
