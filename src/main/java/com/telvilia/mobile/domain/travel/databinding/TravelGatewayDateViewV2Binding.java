/*
 * Binds travel_gateway_date_view_v2, a RelativeLayout-rooted variant that uses TravelTextView for
 * its texts. It has no arrow image. inflate hands the root to bind. bind requires four children by
 * id and throws, naming the first not found.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelGatewayDateViewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleLinearLayout dateDescriptionLayoutV2;

  @NonNull
  public final TravelTextView dateDescriptionText;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final TravelTextView dateTimeText;

  private TravelGatewayDateViewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RippleLinearLayout dateDescriptionLayoutV2,
      @NonNull TravelTextView dateDescriptionText, @NonNull LinearLayout dateTimeLayout,
      @NonNull TravelTextView dateTimeText) {
    this.rootView = rootView;
    this.dateDescriptionLayoutV2 = dateDescriptionLayoutV2;
    this.dateDescriptionText = dateDescriptionText;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTimeText = dateTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayDateViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's params, then attached only on request; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.travel_gateway_date_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayDateViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_description_layout_v2;
      RippleLinearLayout dateDescriptionLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionLayoutV2 == null) {
        break missingId;
      }

      // Shares this id with the first date binding. The assignment casts the found view to
      // TravelTextView, so a plain TextView here throws ClassCastException.
      id = R.id.date_description_text;
      TravelTextView dateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionText == null) {
        break missingId;
      }

      // Same id as the first date binding, but the found view must be a LinearLayout here instead
      // of a RelativeLayout.
      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TravelTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      // No container field exists in this binding, so the root is reachable only through getRoot.
      return new TravelGatewayDateViewV2Binding((RelativeLayout) rootView, dateDescriptionLayoutV2,
          dateDescriptionText, dateTimeLayout, dateTimeText);
    }
    // id holds the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
