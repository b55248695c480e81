/*
 * Binds a snack bar layout that has no root of its own: inflate adds its views into the caller's
 * parent and binds that parent. getRoot therefore returns the caller's ViewGroup. bind finds an
 * action TextView, an EllipsizedTextView message and a start icon by id, and throws naming the
 * first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.member.view.EllipsizedTextView;

public final class AutoEasyLoginSnackBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final EllipsizedTextView messageText;

  @NonNull
  public final ImageView startIcon;

  private AutoEasyLoginSnackBarLayoutBinding(@NonNull View rootView, @NonNull TextView actionText,
      @NonNull EllipsizedTextView messageText, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.messageText = messageText;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoEasyLoginSnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is the binding's root, so a null parent is rejected at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent because parent is non-null.
    inflater.inflate(R.layout.auto_easy_login_snack_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AutoEasyLoginSnackBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being searched, so the error names
    // exactly that view; later ids are not checked.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.message_text;
      EllipsizedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type can serve as the root.
      return new AutoEasyLoginSnackBarLayoutBinding(rootView, actionText, messageText, startIcon);
    }
    // Builds the exception message from the resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
