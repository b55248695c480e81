/*
 * Holds typed references to the five views of the option banner with title layout, whose root is a
 * ConstraintLayout. inflate creates the layout detached from parent, attaches it only on request,
 * and passes the new root to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws naming the first id it could not find. Callers read the public
 * fields after inflate or bind returns and never get a partly filled binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class ProductDetailViewOptionBannerWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout optionBannerItemContainer;

  @NonNull
  public final View priceInfoMargin;

  @NonNull
  public final TextView title;

  private ProductDetailViewOptionBannerWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider divider, @NonNull LinearLayout optionBannerItemContainer,
      @NonNull View priceInfoMargin, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.optionBannerItemContainer = optionBannerItemContainer;
    this.priceInfoMargin = priceInfoMargin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionBannerWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than
    // parent, and bind receives the ConstraintLayout it casts below.
    View root = inflater.inflate(R.layout.product_detail_view_option_banner_with_title, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned root the same whether or not the view
      // joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewOptionBannerWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // was missing, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option_banner_item_container;
      LinearLayout optionBannerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionBannerItemContainer == null) {
        break missingId;
      }

      id = R.id.price_info_margin;
      View priceInfoMargin = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMargin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new ProductDetailViewOptionBannerWithTitleBinding((ConstraintLayout) rootView, divider,
          optionBannerItemContainer, priceInfoMargin, title);
    }
    // getResourceName gives the full package:type/entry name, which names the missing view more
    // clearly than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
