/*
 * Wraps an already inflated recipient-info view tree whose root is a LinearLayout, and holds its
 * error text, input field, input container and error layout as public final fields. bind is the
 * only way to build one. It looks up each child id in turn under the given root and either returns
 * a binding with all four views or throws a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewSdpGiftCardFormRecipientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoError;

  @NonNull
  public final EditText infoInput;

  @NonNull
  public final FrameLayout infoInputContainer;

  @NonNull
  public final LinearLayout inputErrorLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that all four views are
   * non-null.
   */
  private ViewSdpGiftCardFormRecipientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoError, @NonNull EditText infoInput,
      @NonNull FrameLayout infoInputContainer, @NonNull LinearLayout inputErrorLayout) {
    this.rootView = rootView;
    this.infoError = infoError;
    this.infoInput = infoInput;
    this.infoInputContainer = infoInputContainer;
    this.inputErrorLayout = inputErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSdpGiftCardFormRecipientInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.info_error;
      TextView infoError = ViewBindings.findChildViewById(rootView, id);
      if (infoError == null) {
        break missingId;
      }

      id = R.id.info_input;
      EditText infoInput = ViewBindings.findChildViewById(rootView, id);
      if (infoInput == null) {
        break missingId;
      }

      id = R.id.info_input_container;
      FrameLayout infoInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoInputContainer == null) {
        break missingId;
      }

      id = R.id.input_error_layout;
      LinearLayout inputErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, since
      // no type check comes before it.
      return new ViewSdpGiftCardFormRecipientInfoBinding((LinearLayout) rootView, infoError,
          infoInput, infoInputContainer, inputErrorLayout);
    }
    // Reached only through a break. For example, if info_error is found but info_input is not, id
    // still holds R.id.info_input, so the message names that entry. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
