/*
 * Binds one benefit table row whose layout has no root of its own. inflate adds the row's views
 * straight into the given parent, and bind then finds the content layout and the label among that
 * parent's children. The parent itself is kept as the root that getRoot returns.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailBenefitTableRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView label;

  private ProductDetailBenefitTableRowViewBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBenefitTableRowViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id still holding the ID that failed, so the code
    // below names the first absent view. For example, if content_layout is present but label is
    // not, the exception names id/label.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ProductDetailBenefitTableRowViewBinding((View) rootView, contentLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailBenefitTableRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // before the inflater is asked to attach views to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no flag, the inflater attaches the views to parent. bind(parent)
    // then searches every child of parent, so views already in parent that carry the same IDs are
    // found before the ones just added.
    inflater.inflate(R.layout.product_detail_benefit_table_row_view, parent);
    return ProductDetailBenefitTableRowViewBinding.bind(parent);
  }
}
