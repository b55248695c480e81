/*
 * Binds the views of the product_detail_my_card_benefit_view layout to typed fields: a content
 * list, two texts, a title row with its arrow, and a top divider. inflate adds the layout's views
 * under a caller-supplied parent and then passes that parent to bind. bind looks up each required
 * id among the root's child views in a fixed order. It either returns a binding with every field
 * set or throws on the first id it cannot find, so a partly filled binding is never handed out.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailMyCardBenefitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView titleRightArrow;

  @NonNull
  public final Divider topDivider;

  private ProductDetailMyCardBenefitViewBinding(@NonNull View rootView,
      @NonNull RecyclerView contentList, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull ImageView titleRightArrow,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleRightArrow = titleRightArrow;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMyCardBenefitViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. Only a run in which all six lookups succeed reaches the return.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_right_arrow;
      ImageView titleRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleRightArrow == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailMyCardBenefitViewBinding(rootView, contentList, subtitle, title,
          titleContainer, titleRightArrow, topDivider);
    }
    // Reached only through a break. Example: if title_container is absent, the lookups for
    // content_list, subtitle and title succeed, id holds R.id.title_container, and the exception
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailMyCardBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to parent.
    // That is why bind below searches parent rather than a separately returned view.
    inflater.inflate(R.layout.product_detail_my_card_benefit_view, parent);
    return ProductDetailMyCardBenefitViewBinding.bind(parent);
  }
}
