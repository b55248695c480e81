/*
 * Binds R.layout.sdp_atf_warranty_view, whose views are inflated directly into a required parent.
 * inflate attaches them to parent and calls bind on parent, so the binding's root is that parent
 * and every lookup searches its whole subtree. bind fetches twelve views in alphabetical id order.
 * The first missing one ends it with a NullPointerException naming that id, and a found view of
 * the wrong class ends it with ClassCastException. The binding is built only when all twelve
 * exist.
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
import com.telvilia.mobile.rds.units.HeaderUnit;

import java.util.Objects;

public final class SdpAtfWarrantyViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind with no cast, so it can be any View; after inflate it is the
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout additionalBundleOptionContainer;

  @NonNull
  public final View divider;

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

  @NonNull
  public final LinearLayout warrantyContainer;

  @NonNull
  public final TextView warrantyContent;

  @NonNull
  public final ImageView warrantyIcon;

  @NonNull
  public final TextView warrantyTitle;

  /**
   * Private, so only code in this class can build a binding; bind passes twelve checked child
   * views plus the root.
   */
  private SdpAtfWarrantyViewBinding(@NonNull View rootView,
      @NonNull LinearLayout additionalBundleOptionContainer, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull HeaderUnit header,
      @NonNull ConstraintLayout insuranceContainer, @NonNull ImageView insuranceIcon,
      @NonNull TextView insuranceTitle, @NonNull View topDivider,
      @NonNull LinearLayout warrantyContainer, @NonNull TextView warrantyContent,
      @NonNull ImageView warrantyIcon, @NonNull TextView warrantyTitle) {
    this.rootView = rootView;
    this.additionalBundleOptionContainer = additionalBundleOptionContainer;
    this.divider = divider;
    this.guideline = guideline;
    this.header = header;
    this.insuranceContainer = insuranceContainer;
    this.insuranceIcon = insuranceIcon;
    this.insuranceTitle = insuranceTitle;
    this.topDivider = topDivider;
    this.warrantyContainer = warrantyContainer;
    this.warrantyContent = warrantyContent;
    this.warrantyIcon = warrantyIcon;
    this.warrantyTitle = warrantyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpAtfWarrantyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent"; otherwise a null parent would reach the inflater and
    // bind.
    Objects.requireNonNull(parent, "parent");
    // Without an attachToRoot argument, a non-null parent means the inflated views are attached to
    // it, so the returned view is not needed.
    inflater.inflate(R.layout.sdp_atf_warranty_view, parent);
    // bind gets the parent rather than a new layout root, so a lookup can also match a view with
    // the same id that parent already held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static SdpAtfWarrantyViewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a miss can report it.
    int id;
    // Example: if all views through top_divider exist but warranty_container does not, the block
    // breaks at the ninth lookup and the message ends with the resource name for
    // R.id.warranty_container.
    missingId: {
      id = R.id.additional_bundle_option_container;
      LinearLayout additionalBundleOptionContainer = (LinearLayout) rootView.findViewById(id);
      if (additionalBundleOptionContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider, like top_divider below, is kept as a plain View with no cast, so any view class
      // with this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.warranty_container;
      LinearLayout warrantyContainer = (LinearLayout) rootView.findViewById(id);
      if (warrantyContainer == null) {
        break missingId;
      }

      id = R.id.warranty_content;
      TextView warrantyContent = (TextView) rootView.findViewById(id);
      if (warrantyContent == null) {
        break missingId;
      }

      id = R.id.warranty_icon;
      ImageView warrantyIcon = (ImageView) rootView.findViewById(id);
      if (warrantyIcon == null) {
        break missingId;
      }

      id = R.id.warranty_title;
      TextView warrantyTitle = (TextView) rootView.findViewById(id);
      if (warrantyTitle == null) {
        break missingId;
      }

      // rootView goes in uncast, matching the View type of the root field.
      return new SdpAtfWarrantyViewBinding(rootView, additionalBundleOptionContainer, divider,
          guideline, header, insuranceContainer, insuranceIcon, insuranceTitle, topDivider,
          warrantyContainer, warrantyContent, warrantyIcon, warrantyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
