/*
 * Gives typed access to the mlp_custom_popup layout: a LinearLayout root with a checkbox, its
 * label text, a message text and a positive button. The one-argument inflate forwards to the
 * three-argument form with no parent, which inflates the tree and passes it to bind. bind checks
 * the four children in order and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first absent one.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class MlpCustomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ButtonComponentView positiveButton;

  private MlpCustomPopupBinding(@NonNull LinearLayout rootView, @NonNull RdsCheckBoxV2 checkbox,
      @NonNull TextView checkboxText, @NonNull TextView messageText,
      @NonNull ButtonComponentView positiveButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the root gets no parent-derived layout params and
    // is not attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlpCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.mlp_custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpCustomPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if checkbox and checkbox_text exist but message_text does not, id is
    // R.id.message_text at the break and the error names that resource; positive_button is never
    // searched.
    missingId: {
      id = R.id.checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ButtonComponentView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new MlpCustomPopupBinding((LinearLayout) rootView, checkbox, checkboxText, messageText,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
