/*
 * Binds five required child views of the product_detail_view_wow_benefit layout to public fields:
 * a badge image, two text views and two FlexboxLayouts. inflate places the layout inside a
 * caller's parent and binds that parent, and bind runs the same lookups on any view. Lookups
 * follow a fixed order, and the first ID not found ends binding with a NullPointerException that
 * names it, so a binding either has all five views or is never created.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewWowBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView benefit;

  /**
   * benefitList and header are both FlexboxLayout, so the type check on assignment cannot detect
   * the two IDs being swapped in the layout; only the IDs tell them apart.
   */
  @NonNull
  public final FlexboxLayout benefitList;

  @NonNull
  public final FlexboxLayout header;

  @NonNull
  public final TextView label;

  /**
   * Private; bind is the sole caller and passes only views it found.
   */
  private ProductDetailViewWowBenefitBinding(@NonNull View rootView, @NonNull ImageView badge,
      @NonNull TextView benefit, @NonNull FlexboxLayout benefitList,
      @NonNull FlexboxLayout header, @NonNull TextView label) {
    this.rootView = rootView;
    this.badge = badge;
    this.benefit = benefit;
    this.benefitList = benefitList;
    this.header = header;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWowBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, which is why bind receives parent and getRoot later
    // returns it.
    inflater.inflate(R.layout.product_detail_view_wow_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWowBenefitBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup exits the labeled block, and the code after it uses the last assigned id to
    // build the error.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.benefit;
      TextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.benefit_list;
      FlexboxLayout benefitList = ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.header;
      FlexboxLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ProductDetailViewWowBenefitBinding(rootView, badge, benefit, benefitList, header,
          label);
    }
    // For example, if badge, benefit and benefit_list are present but header is not, the message
    // names header and label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
