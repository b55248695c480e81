/*
 * Binds the header, benefit list container and top divider of the install info layout. inflate
 * attaches the layout into the parent and binds through it. bind resolves the three ids in order
 * and throws a NullPointerException naming the first missing one, so each looked-up field of a
 * returned instance is non-null.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewRocketInstallInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout header;

  @NonNull
  public final LinearLayout installBenefitListContainer;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewRocketInstallInfoBinding(@NonNull View rootView,
      @NonNull FlexboxLayout header, @NonNull LinearLayout installBenefitListContainer,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.header = header;
    this.installBenefitListContainer = installBenefitListContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRocketInstallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so that a null parent gives a clear message instead of reaching the
    // inflater as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_rocket_install_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRocketInstallInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header and top_divider are the same ids the review gallery binding uses. Each lookup
      // searches only below the rootView given to bind.
      id = R.id.header;
      FlexboxLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.install_benefit_list_container;
      LinearLayout installBenefitListContainer = ViewBindings.findChildViewById(rootView, id);
      if (installBenefitListContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewRocketInstallInfoBinding(rootView, header,
          installBenefitListContainer, topDivider);
    }
    // Builds the full resource name from the failing id, so the message names the view and not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
