/*
 * Binds a push notification switch row made of a checked text view, an info container and a title
 * text, all placed straight into a caller's parent. inflate attaches the layout to the given
 * parent and binds that parent, and bind throws a NullPointerException naming the first of the
 * three IDs it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class SwitchPushViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView notificationCbx;

  @NonNull
  public final LinearLayout pushInfo;

  @NonNull
  public final TextView pushTitle;

  private SwitchPushViewBinding(@NonNull View rootView,
      @NonNull CheckedTextView notificationCbx, @NonNull LinearLayout pushInfo,
      @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.notificationCbx = notificationCbx;
    this.pushInfo = pushInfo;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPushViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run notification_cbx, push_info, push_title; id keeps the last one tried for the
    // error message.
    missingId: {
      id = R.id.notification_cbx;
      CheckedTextView notificationCbx = ViewBindings.findChildViewById(rootView, id);
      if (notificationCbx == null) {
        break missingId;
      }

      id = R.id.push_info;
      LinearLayout pushInfo = ViewBindings.findChildViewById(rootView, id);
      if (pushInfo == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      return new SwitchPushViewBinding(rootView, notificationCbx, pushInfo, pushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchPushViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for callers that ignore the annotation; the layout must have a parent to be
    // added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_push_view, parent);
    // bind searches the whole parent, so getRoot returns the parent and lookups can match any
    // descendant with these IDs.
    return SwitchPushViewBinding.bind(parent);
  }
}
