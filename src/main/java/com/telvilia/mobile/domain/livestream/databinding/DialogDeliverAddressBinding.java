/*
 * Binds the delivery address dialog: a ConstraintLayout root with a message box tip, a close
 * button, a title and a RecyclerView list. bind finds the four children in order and returns a
 * binding only when all exist. Otherwise it throws with the first absent ID. The caller then works
 * with the views through the public final fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class DialogDeliverAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MessageBox is a custom unit view. The view at cancel_tip must be of this class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageBox cancelTip;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deliveryTitle;

  /**
   * bind only locates this list. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dialogListRv;

  private DialogDeliverAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageBox cancelTip, @NonNull ImageView closeButton,
      @NonNull TextView deliveryTitle, @NonNull RecyclerView dialogListRv) {
    this.rootView = rootView;
    this.cancelTip = cancelTip;
    this.closeButton = closeButton;
    this.deliveryTitle = deliveryTitle;
    this.dialogListRv = dialogListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each search, so a null result breaks out with id naming that view. With
   * delivery_title missing, cancel_tip and close_button succeed, dialog_list_rv is never searched,
   * and the message names delivery_title.
   */
  @NonNull
  public static DialogDeliverAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_tip;
      MessageBox cancelTip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTip == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.dialog_list_rv;
      RecyclerView dialogListRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogListRv == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. Casts the root to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new DialogDeliverAddressBinding((ConstraintLayout) rootView, cancelTip, closeButton,
          deliveryTitle, dialogListRv);
    }
    // Reached only by break. Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
