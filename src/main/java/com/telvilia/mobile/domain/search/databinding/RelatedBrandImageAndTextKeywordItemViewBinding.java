/*
 * Binds a keyword item whose views are inflated directly into the supplied parent, giving typed
 * access to a RoundedImageView, a RoundCornerLayout overlay and a TextView. inflate attaches the
 * views to parent and hands parent to bind. bind resolves the three children by ID in order and
 * stops at the first one absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.search.R;

public final class RelatedBrandImageAndTextKeywordItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final RoundCornerLayout itemImageOverlay;

  @NonNull
  public final TextView itemText;

  private RelatedBrandImageAndTextKeywordItemViewBinding(@NonNull View rootView,
      @NonNull RoundedImageView itemImage, @NonNull RoundCornerLayout itemImageOverlay,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBrandImageAndTextKeywordItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming parent, so nothing is
    // inflated for a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.related_brand_image_and_text_keyword_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RelatedBrandImageAndTextKeywordItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      // The image must be a RoundedImageView; a view with this ID of another type fails with
      // ClassCastException at this assignment.
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_overlay;
      RoundCornerLayout itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The parent passed from inflate becomes rootView, so getRoot returns the caller's own
      // container rather than a new view.
      return new RelatedBrandImageAndTextKeywordItemViewBinding(rootView, itemImage, itemImageOverlay,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
