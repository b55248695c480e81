/*
 * Holds typed references to the description and date-time views of travel_gateway_date_view. bind
 * resolves five children by id in a fixed order and throws for the first one absent. inflate
 * inflates the layout, optionally attaches the root, and then calls bind, so both entry points
 * give the same checks.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayDateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleLinearLayout dateDescriptionLayout;

  @NonNull
  public final TextView dateDescriptionText;

  @NonNull
  public final ImageView dateTimeArrowImage;

  @NonNull
  public final RelativeLayout dateTimeLayout;

  @NonNull
  public final TextView dateTimeText;

  private TravelGatewayDateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleLinearLayout dateDescriptionLayout,
      @NonNull TextView dateDescriptionText, @NonNull ImageView dateTimeArrowImage,
      @NonNull RelativeLayout dateTimeLayout, @NonNull TextView dateTimeText) {
    this.rootView = rootView;
    this.dateDescriptionLayout = dateDescriptionLayout;
    this.dateDescriptionText = dateDescriptionText;
    this.dateTimeArrowImage = dateTimeArrowImage;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTimeText = dateTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. Attaching is left
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_gateway_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayDateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its check, so a failed lookup leaves id pointing at that view;
      // with the description views present but date_time_arrow_image absent, the message names
      // date_time_arrow_image.
      id = R.id.date_description_layout;
      RippleLinearLayout dateDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.date_description_text;
      TextView dateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionText == null) {
        break missingId;
      }

      id = R.id.date_time_arrow_image;
      ImageView dateTimeArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeArrowImage == null) {
        break missingId;
      }

      // Typed as RelativeLayout here but as LinearLayout in the V2 binding under the same id. Each
      // binding must therefore be bound to its own layout, or the assignment throws
      // ClassCastException.
      id = R.id.date_time_layout;
      RelativeLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new TravelGatewayDateViewBinding((RelativeLayout) rootView, dateDescriptionLayout,
          dateDescriptionText, dateTimeArrowImage, dateTimeLayout, dateTimeText);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
