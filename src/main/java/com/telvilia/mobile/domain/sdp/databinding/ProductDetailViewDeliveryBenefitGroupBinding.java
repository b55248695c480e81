/*
 * Binds the delivery benefit group layout to two FrameLayout containers, two RadioButton options
 * and a title, each kept in a final field. inflate adds the layout's views straight into the given
 * parent and passes that same parent to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. getRoot returns
 * whatever view was passed to bind.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RadioButton;

public final class ProductDetailViewDeliveryBenefitGroupBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout containerFirst;

  @NonNull
  public final FrameLayout containerSecond;

  @NonNull
  public final RadioButton optionFirst;

  @NonNull
  public final RadioButton optionSecond;

  @NonNull
  public final TextView title;

  private ProductDetailViewDeliveryBenefitGroupBinding(@NonNull View rootView,
      @NonNull FrameLayout containerFirst, @NonNull FrameLayout containerSecond,
      @NonNull RadioButton optionFirst, @NonNull RadioButton optionSecond,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitGroupBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.delivery_benefit_option_container_first;
      FrameLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      // Any null lookup leaves the labelled block at once; only a view tree holding all five ids
      // reaches the constructor.
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_container_second;
      FrameLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_first;
      RadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_second;
      RadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewDeliveryBenefitGroupBinding(rootView, containerFirst,
          containerSecond, optionFirst, optionSecond, title);
    }
    // Example: if both containers and the first option are found but
    // delivery_benefit_option_second is not, id still holds that id here and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitGroupBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked despite the annotation because the layout is attached into parent and parent then
    // becomes the binding's root, so there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to a non-null parent, which is why
    // bind can then search parent's children.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit_group, parent);
    return bind(parent);
  }
}
