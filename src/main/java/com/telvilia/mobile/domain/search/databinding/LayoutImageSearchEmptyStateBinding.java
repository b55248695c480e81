/*
 * Holds typed references to an empty-state layout made of an illustration, a text and a retry
 * button. Only bind is offered, so the view must already be inflated by the caller. bind finds the
 * three children by id, casts each, and creates the instance, or throws naming the first id it
 * could not find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class LayoutImageSearchEmptyStateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type when building the
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyStateIllustration;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ContainerButton tryAgain;

  private LayoutImageSearchEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyStateIllustration, @NonNull TextView emptyStateText,
      @NonNull ContainerButton tryAgain) {
    this.rootView = rootView;
    this.emptyStateIllustration = emptyStateIllustration;
    this.emptyStateText = emptyStateText;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSearchEmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    // Children are checked in the order illustration, text, button. If only try_again is absent,
    // the first two are found and the message names try_again.
    missingId: {
      id = R.id.empty_state_illustration;
      ImageView emptyStateIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIllustration == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.try_again;
      ContainerButton tryAgain = (ContainerButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only once every child
      // was found.
      return new LayoutImageSearchEmptyStateBinding((LinearLayout) rootView,
          emptyStateIllustration, emptyStateText, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
