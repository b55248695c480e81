/*
 * Wraps an already inflated error-state layout: a title, a message and a retry button under a
 * LinearLayout root. bind looks up the three children by id, casts each to its type, and passes
 * them to the private constructor. The first missing one ends the search with an exception naming
 * its id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class LayoutImageSearchErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorStateMessage;

  @NonNull
  public final TextView errorStateTitle;

  @NonNull
  public final ContainerButton tryAgain;

  private LayoutImageSearchErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorStateMessage, @NonNull TextView errorStateTitle,
      @NonNull ContainerButton tryAgain) {
    this.rootView = rootView;
    this.errorStateMessage = errorStateMessage;
    this.errorStateTitle = errorStateTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSearchErrorStateBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    // The message view is checked before the title, so if both are missing the exception names
    // error_state_message.
    missingId: {
      id = R.id.error_state_message;
      TextView errorStateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateMessage == null) {
        break missingId;
      }

      id = R.id.error_state_title;
      TextView errorStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateTitle == null) {
        break missingId;
      }

      id = R.id.try_again;
      ContainerButton tryAgain = (ContainerButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Built only when all three lookups returned views; the root is cast to LinearLayout here.
      return new LayoutImageSearchErrorStateBinding((LinearLayout) rootView, errorStateMessage,
          errorStateTitle, tryAgain);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
