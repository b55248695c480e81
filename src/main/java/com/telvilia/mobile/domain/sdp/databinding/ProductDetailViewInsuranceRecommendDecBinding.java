/*
 * Holds typed references to the five child views of the
 * product_detail_view_insurance_recommend_dec layout. bind looks each one up under a given root
 * and throws if any is absent. inflate attaches the layout to a parent and binds that parent, so
 * getRoot then returns the parent itself.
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
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewInsuranceRecommendDecBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ProductDetailViewInsuranceRecommendDecBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull ImageView help, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.help = help;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewInsuranceRecommendDecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource ids here carry iv_ and tv_ prefixes that the field names drop, so a missing
      // help view is reported under the name iv_help, not help.
      id = R.id.iv_help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If divider, iv_help and iv_icon resolve but tv_subtitle does not, control jumps past the
      // constructor with id still set to R.id.tv_subtitle, and tv_title is never searched.
      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewInsuranceRecommendDecBinding(rootView, divider, help, icon,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewInsuranceRecommendDecBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Repeats the @NonNull contract at run time, failing with the message parent before any
    // inflation happens rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_insurance_recommend_dec, parent);
    return ProductDetailViewInsuranceRecommendDecBinding.bind(parent);
  }
}
