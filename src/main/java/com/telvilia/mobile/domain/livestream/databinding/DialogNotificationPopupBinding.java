/*
 * Binds the notification popup layout under a FrameLayout root: bind looks up twelve child views,
 * eight content views and four Space views, and stores them as final fields. Binding stops at the
 * first missing ID and throws with that ID's resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView notificationChat;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final FrameLayout contentLeft;

  @NonNull
  public final FrameLayout contentRight;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView notificationValue;

  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  private DialogNotificationPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView notificationChat, @NonNull TextView notificationContent,
      @NonNull FrameLayout contentLeft, @NonNull FrameLayout contentRight,
      @NonNull TextView subContent, @NonNull TextView subtitle, @NonNull TextView notificationTitle,
      @NonNull TextView notificationValue, @NonNull Space space0, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3) {
    this.rootView = rootView;
    this.notificationChat = notificationChat;
    this.notificationContent = notificationContent;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.subContent = subContent;
    this.subtitle = subtitle;
    this.notificationTitle = notificationTitle;
    this.notificationValue = notificationValue;
    this.space0 = space0;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Field names drop the dialog_notification_ prefix of their IDs; for example,
    // R.id.dialog_notification_chat fills notificationChat, so search by ID when renaming. id is
    // set before each search so the break path reports the first view that is missing.
    missingId: {
      id = R.id.dialog_notification_chat;
      ImageView notificationChat = rootView.findViewById(id);
      if (notificationChat == null) {
        break missingId;
      }

      id = R.id.dialog_notification_content;
      TextView notificationContent = rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.dialog_notification_content_left;
      FrameLayout contentLeft = rootView.findViewById(id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.dialog_notification_content_right;
      FrameLayout contentRight = rootView.findViewById(id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.dialog_notification_sub_content;
      TextView subContent = rootView.findViewById(id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.dialog_notification_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.dialog_notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.dialog_notification_value;
      TextView notificationValue = rootView.findViewById(id);
      if (notificationValue == null) {
        break missingId;
      }

      // The four Space views are required like the rest. A layout without space_3 fails binding
      // even though a Space draws nothing.
      id = R.id.space_0;
      Space space0 = rootView.findViewById(id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top view is another
      // type.
      return new DialogNotificationPopupBinding((FrameLayout) rootView, notificationChat,
          notificationContent, contentLeft, contentRight, subContent, subtitle, notificationTitle,
          notificationValue, space0, space1, space2, space3);
    }
    // Reports the missing ID by its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
