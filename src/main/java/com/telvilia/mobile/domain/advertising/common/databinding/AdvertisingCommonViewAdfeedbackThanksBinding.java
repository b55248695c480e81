/*
 * Gives callers typed, non-null handles to five child views under a LinearLayout root. The static
 * bind method looks each child up by resource ID in a fixed order and passes them to the private
 * constructor, and getRoot returns that same root. A binding can only be made through bind, and
 * every field is final and set once in the constructor.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonViewAdfeedbackThanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView icnDone;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView title;

  private AdvertisingCommonViewAdfeedbackThanksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull ImageView icnDone, @NonNull TextView message,
      @NonNull TextView messageTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icnDone = icnDone;
    this.message = message;
    this.messageTitle = messageTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout, because the return casts it; a different root type
   * throws ClassCastException, but only after all five lookups succeed.
   */
  @NonNull
  public static AdvertisingCommonViewAdfeedbackThanksBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icnDone;
      ImageView icnDone = rootView.findViewById(id);
      if (icnDone == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdvertisingCommonViewAdfeedbackThanksBinding((LinearLayout) rootView, close,
          icnDone, message, messageTitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // first missing view in lookup order. For example, if close is found but icnDone is not, id
    // still holds R.id.icnDone and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
