/*
 * Inflates the store benefits popup layout and binds its description text and two BenefitsInfoView
 * children under a LinearLayout root. Both inflate overloads end in bind, which resolves each
 * child by ID and either builds the binding or throws naming the first absent view. The resulting
 * fields are final and fixed for the binding's life.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.BenefitsInfoView;

public final class SdpViewPopupStoreBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final BenefitsInfoView followBenefitsView;

  @NonNull
  public final BenefitsInfoView subscribeBenefitsView;

  private SdpViewPopupStoreBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull BenefitsInfoView followBenefitsView,
      @NonNull BenefitsInfoView subscribeBenefitsView) {
    this.rootView = rootView;
    this.descText = descText;
    this.followBenefitsView = followBenefitsView;
    this.subscribeBenefitsView = subscribeBenefitsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewPopupStoreBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the parent is null and attachToParent is false, so no layout
    // params come from a parent and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdpViewPopupStoreBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the popup's own view; when attachToParent is true
    // it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sdp_view_popup_store_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewPopupStoreBenefitsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order is tv_desc, view_follow_benefits, view_subscribe_benefits; if the first two are
    // both absent the exception names tv_desc, because the block exits on the first null.
    missingId: {
      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.view_follow_benefits;
      BenefitsInfoView followBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (followBenefitsView == null) {
        break missingId;
      }

      id = R.id.view_subscribe_benefits;
      BenefitsInfoView subscribeBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBenefitsView == null) {
        break missingId;
      }

      return new SdpViewPopupStoreBenefitsBinding((LinearLayout) rootView, descText,
          followBenefitsView, subscribeBenefitsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
