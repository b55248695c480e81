/*
 * Binds the eight child views of the sdp_view_purchase_options layout to typed fields. inflate
 * attaches the layout to parent and then binds against parent itself, so rootView is the caller's
 * ViewGroup rather than a node from the layout. bind accepts any View and finds each child by ID
 * among its descendants. It then either builds the binding through the private constructor or
 * throws NullPointerException naming the first ID not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RadioButton;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class SdpViewPurchaseOptionsBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate, this is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextButton learnMoreButton;

  @NonNull
  public final TextView learnMoreDescription;

  @NonNull
  public final FlexboxLayout learnMoreLayout;

  @NonNull
  public final RadioButton normalPurchaseOption;

  @NonNull
  public final TextView wowHomeFittingMessage;

  @NonNull
  public final RadioButton wowHomeFittingOption;

  private SdpViewPurchaseOptionsBinding(@NonNull View rootView, @NonNull TextView additionalInfo,
      @NonNull View divider, @NonNull TextButton learnMoreButton,
      @NonNull TextView learnMoreDescription, @NonNull FlexboxLayout learnMoreLayout,
      @NonNull RadioButton normalPurchaseOption, @NonNull TextView wowHomeFittingMessage,
      @NonNull RadioButton wowHomeFittingOption) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.divider = divider;
    this.learnMoreButton = learnMoreButton;
    this.learnMoreDescription = learnMoreDescription;
    this.learnMoreLayout = learnMoreLayout;
    this.normalPurchaseOption = normalPurchaseOption;
    this.wowHomeFittingMessage = wowHomeFittingMessage;
    this.wowHomeFittingOption = wowHomeFittingOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewPurchaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches into it and bind then searches
    // it, so a null parent is rejected here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The return value is dropped because, with a non-null root, the attached result is parent
    // itself.
    inflater.inflate(R.layout.sdp_view_purchase_options, parent);
    return bind(parent);
  }

  @NonNull
  public static SdpViewPurchaseOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Lookups run in the order listed. For example, if learn_more_layout is absent, id holds
    // R.id.learn_more_layout when the break fires, and the four views already found are discarded.
    missingId: {
      id = R.id.additional_info;
      TextView additionalInfo = rootView.findViewById(id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so a widget of any class with this ID is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      // The generic findViewById result is cast on assignment, so a view with this ID but another
      // class throws ClassCastException instead of the missing-ID error.
      TextButton learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.learn_more_description;
      TextView learnMoreDescription = rootView.findViewById(id);
      if (learnMoreDescription == null) {
        break missingId;
      }

      id = R.id.learn_more_layout;
      FlexboxLayout learnMoreLayout = rootView.findViewById(id);
      if (learnMoreLayout == null) {
        break missingId;
      }

      id = R.id.normal_purchase_option;
      RadioButton normalPurchaseOption = rootView.findViewById(id);
      if (normalPurchaseOption == null) {
        break missingId;
      }

      id = R.id.wow_home_fitting_message;
      TextView wowHomeFittingMessage = rootView.findViewById(id);
      if (wowHomeFittingMessage == null) {
        break missingId;
      }

      id = R.id.wow_home_fitting_option;
      RadioButton wowHomeFittingOption = rootView.findViewById(id);
      if (wowHomeFittingOption == null) {
        break missingId;
      }

      return new SdpViewPurchaseOptionsBinding(rootView, additionalInfo, divider, learnMoreButton,
          learnMoreDescription, learnMoreLayout, normalPurchaseOption, wowHomeFittingMessage,
          wowHomeFittingOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
