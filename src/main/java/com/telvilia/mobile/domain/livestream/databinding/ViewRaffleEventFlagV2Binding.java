/*
 * Binds the three views of the raffle event flag layout: its container, its icon and its remaining
 * text. inflate attaches the layout's views to parent and binds parent as the root. bind looks the
 * views up in the order container, icon, remaining text and returns only when all three are found.
 * A missing view causes a NullPointerException whose message names the first id that was not
 * found.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewRaffleEventFlagV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout eventFlagContainer;

  @NonNull
  public final ImageView eventIcon;

  /**
   * The field name differs from the layout id; bind finds this view under R.id.event_remaining.
   */
  @NonNull
  public final TextView eventRemainingText;

  private ViewRaffleEventFlagV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout eventFlagContainer, @NonNull ImageView eventIcon,
      @NonNull TextView eventRemainingText) {
    this.rootView = rootView;
    this.eventFlagContainer = eventFlagContainer;
    this.eventIcon = eventIcon;
    this.eventRemainingText = eventRemainingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaffleEventFlagV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not enforced at run time, so a null parent is rejected here by
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the views to parent, so parent is what bind
    // searches.
    inflater.inflate(R.layout.view_raffle_event_flag_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaffleEventFlagV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If the container is found but the icon is not, the break happens with id set to
      // R.id.event_icon and the message names that id; the remaining-text lookup is never tried.
      id = R.id.event_flag_container;
      ConstraintLayout eventFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventFlagContainer == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_remaining;
      TextView eventRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (eventRemainingText == null) {
        break missingId;
      }

      return new ViewRaffleEventFlagV2Binding(rootView, eventFlagContainer, eventIcon,
          eventRemainingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
