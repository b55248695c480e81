/*
 * Wraps the views of the warranty section layout in typed, final fields so callers need no id
 * lookups of their own. inflate adds the layout's views straight into a required parent, then
 * hands that parent to bind, which finds eight child views by id under it. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id, in its fixed
 * alphabetical order, that had no match; it never returns a partial binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle.AdditionalBundleView;
import com.telvilia.mobile.rds.units.HeaderUnit;

import java.util.Objects;

public final class ProductDetailViewWarrantySectionBinding implements ViewBinding {
  /**
   * Whatever view was given to bind, kept without a cast; after inflate this is the parent
   * ViewGroup itself, not a separate layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdditionalBundleView additionalBundle;

  @NonNull
  public final LinearLayout assuranceContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ConstraintLayout insuranceContainer;

  @NonNull
  public final ImageView insuranceIcon;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ProductDetailViewWarrantySectionBinding(@NonNull View rootView,
      @NonNull AdditionalBundleView additionalBundle,
      @NonNull LinearLayout assuranceContainer, @NonNull Guideline guideline,
      @NonNull HeaderUnit header, @NonNull ConstraintLayout insuranceContainer,
      @NonNull ImageView insuranceIcon, @NonNull TextView insuranceTitle,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.additionalBundle = additionalBundle;
    this.assuranceContainer = assuranceContainer;
    this.guideline = guideline;
    this.header = header;
    this.insuranceContainer = insuranceContainer;
    this.insuranceIcon = insuranceIcon;
    this.insuranceTitle = insuranceTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWarrantySectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails here with the message "parent" rather than
    // inside the inflater or in bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to a non-null parent and its return value
    // is not kept; the views become children of parent, which is why bind receives parent.
    inflater.inflate(R.layout.product_detail_view_warranty_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWarrantySectionBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a miss can report it.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that was missing;
    // a view that is found but has the wrong class fails at its cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.additional_bundle_container;
      AdditionalBundleView additionalBundle = (AdditionalBundleView) rootView.findViewById(id);
      if (additionalBundle == null) {
        break missingId;
      }

      id = R.id.assurance_container;
      LinearLayout assuranceContainer = (LinearLayout) rootView.findViewById(id);
      if (assuranceContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = (HeaderUnit) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insurance_container;
      ConstraintLayout insuranceContainer = (ConstraintLayout) rootView.findViewById(id);
      if (insuranceContainer == null) {
        break missingId;
      }

      id = R.id.insurance_icon;
      ImageView insuranceIcon = (ImageView) rootView.findViewById(id);
      if (insuranceIcon == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = (TextView) rootView.findViewById(id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned non-null.
      return new ProductDetailViewWarrantySectionBinding((View) rootView, additionalBundle,
          assuranceContainer, guideline, header, insuranceContainer, insuranceIcon, insuranceTitle,
          topDivider);
    }
    // Example: if additional_bundle_container and assurance_container are found but guideline is
    // not, id still holds R.id.guideline, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
