/*
 * Binds a header label, a benefit label, a card and a flexbox list from a layout that is inflated
 * into the caller's parent group. inflate attaches the layout's content to the parent and passes
 * the parent to bind. bind finds the four views by id in a fixed order and either builds the
 * binding or throws, naming the first id not found. The binding's root is whatever view bind
 * received, so after inflate it is the parent itself.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class SdpViewHandlebarAllWowBenefitsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView benefitLabel;

  @NonNull
  public final CardView benefitLayout;

  @NonNull
  public final FlexboxLayout benefitList;

  @NonNull
  public final TextView headerLabel;

  private SdpViewHandlebarAllWowBenefitsBinding(@NonNull View rootView,
      @NonNull TextView benefitLabel, @NonNull CardView benefitLayout,
      @NonNull FlexboxLayout benefitList, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.benefitLabel = benefitLabel;
    this.benefitLayout = benefitLayout;
    this.benefitList = benefitList;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewHandlebarAllWowBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.benefit_label;
      TextView benefitLabel = rootView.findViewById(id);
      if (benefitLabel == null) {
        break missingId;
      }

      id = R.id.benefit_layout;
      CardView benefitLayout = rootView.findViewById(id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.benefit_list;
      FlexboxLayout benefitList = rootView.findViewById(id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      return new SdpViewHandlebarAllWowBenefitsBinding(rootView, benefitLabel, benefitLayout,
          benefitList, headerLabel);
    }
    // id holds the lookup that failed. For example, if benefit_label is found but benefit_layout
    // is not, the break leaves id at benefit_layout and the message names it. getResourceName
    // turns that number into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpViewHandlebarAllWowBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: the layout's content is added to it, and it is then searched and
    // kept as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sdp_view_handlebar_all_wow_benefits, parent);
    return bind(parent);
  }
}
