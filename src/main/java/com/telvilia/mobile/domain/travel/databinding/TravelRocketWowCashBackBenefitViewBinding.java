/*
 * Binds the cash-back benefit layout, a LinearLayout root with nine required children. These are
 * an action text, two description lists, a cash icon, a divider text, a flow layout, an info
 * button, and two multi-attribute text views for title and title description. inflate creates the
 * tree without attaching it, adds it to the parent on request and passes it to bind. bind resolves
 * the children one at a time in alphabetical field order and returns only once all nine exist. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelRocketWowCashBackBenefitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitAction;

  /**
   * Shares its view type with descriptions below. Telling them apart depends only on the ids
   * button_descriptions and descriptions in bind.
   */
  @NonNull
  public final TravelMultiListOfTextAttributeListView buttonDescriptions;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TravelMultiListOfTextAttributeListView descriptions;

  /**
   * Typed as a TextView rather than a plain View, so the assignment in bind throws
   * ClassCastException if the layout's divider id belongs to another view class.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final FlowLayoutV2 flowLayout;

  /**
   * Held as a Button even though its name suggests an icon; the layout must declare a Button, or a
   * subclass of it, under info_icon.
   */
  @NonNull
  public final Button infoIcon;

  @NonNull
  public final TravelMultiTextAttributeView title;

  @NonNull
  public final TravelMultiTextAttributeView titleDescription;

  private TravelRocketWowCashBackBenefitViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benefitAction,
      @NonNull TravelMultiListOfTextAttributeListView buttonDescriptions,
      @NonNull ImageView cashIcon,
      @NonNull TravelMultiListOfTextAttributeListView descriptions, @NonNull TextView divider,
      @NonNull FlowLayoutV2 flowLayout, @NonNull Button infoIcon,
      @NonNull TravelMultiTextAttributeView title, @NonNull TravelMultiTextAttributeView titleDescription) {
    this.rootView = rootView;
    this.benefitAction = benefitAction;
    this.buttonDescriptions = buttonDescriptions;
    this.cashIcon = cashIcon;
    this.descriptions = descriptions;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.infoIcon = infoIcon;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRocketWowCashBackBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's LinearLayout, which bind casts
    // later.
    View root = inflater.inflate(R.layout.travel_rocket_wow_cash_back_benefit_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRocketWowCashBackBenefitViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    // Order only matters for error reporting. With both cash_icon and title absent, the message
    // names cash_icon, since it is checked third and title eighth.
    missingId: {
      id = R.id.benefit_action;
      TextView benefitAction = ViewBindings.findChildViewById(rootView, id);
      if (benefitAction == null) {
        break missingId;
      }

      id = R.id.button_descriptions;
      TravelMultiListOfTextAttributeListView buttonDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptions == null) {
        break missingId;
      }

      id = R.id.cash_icon;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.descriptions;
      TravelMultiListOfTextAttributeListView descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayoutV2 flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      Button infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TravelMultiTextAttributeView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description;
      TravelMultiTextAttributeView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a missing child
      // is reported ahead of a wrong root type.
      return new TravelRocketWowCashBackBenefitViewBinding((LinearLayout) rootView, benefitAction,
          buttonDescriptions, cashIcon, descriptions, divider, flowLayout, infoIcon, title,
          titleDescription);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
