/*
 * Binds an existing LinearLayout that holds a contact action and a tip text, exposing both as
 * final fields. There is no inflate method, so callers pass a built view to bind, which checks
 * contact_action_title and then contact_tip_title and throws, naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ViewSdpGiftCardFormRecipientContactBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after both children are found, so a missing child is
   * reported first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton contactActionTitle;

  @NonNull
  public final TextView contactTipTitle;

  private ViewSdpGiftCardFormRecipientContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextButton contactActionTitle, @NonNull TextView contactTipTitle) {
    this.rootView = rootView;
    this.contactActionTitle = contactActionTitle;
    this.contactTipTitle = contactTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If both ids are absent, only contact_action_title is reported, because it is looked up first.
   */
  @NonNull
  public static ViewSdpGiftCardFormRecipientContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.contact_action_title;
      TextButton contactActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactActionTitle == null) {
        break missingId;
      }

      id = R.id.contact_tip_title;
      TextView contactTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTipTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast happens here.
      return new ViewSdpGiftCardFormRecipientContactBinding((LinearLayout) rootView,
          contactActionTitle, contactTipTitle);
    }
    // id holds the failing lookup and is resolved to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
