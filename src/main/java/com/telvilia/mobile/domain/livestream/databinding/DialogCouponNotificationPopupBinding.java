/*
 * Binds the coupon notification popup: a FrameLayout root holding a chat image, a title, a
 * subtitle and four Space views. bind requires all seven children, spacers included, so a layout
 * that drops any space_N view makes bind throw even though the spacers show nothing. A returned
 * binding exposes each child as a non-null public field, and getRoot gives the root typed as
 * FrameLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogCouponNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogNotificationChat;

  @NonNull
  public final TextView dialogNotificationSubtitle;

  @NonNull
  public final TextView dialogNotificationTitle;

  /**
   * The four Space fields are required like any other child. Removing one from the layout also
   * means removing its field, constructor parameter and lookup, or bind throws.
   */
  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  /**
   * Parameter order matches the lookup order in bind: image, subtitle, title, then spaces 0 to 3.
   */
  private DialogCouponNotificationPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogNotificationChat,
      @NonNull TextView dialogNotificationSubtitle, @NonNull TextView dialogNotificationTitle,
      @NonNull Space space0, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3) {
    this.rootView = rootView;
    this.dialogNotificationChat = dialogNotificationChat;
    this.dialogNotificationSubtitle = dialogNotificationSubtitle;
    this.dialogNotificationTitle = dialogNotificationTitle;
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

  /**
   * Seven lookups run in field order, and id holds the ID of whichever search ran last. If space_2
   * is missing, for example, the first five succeed, the break leaves id at R.id.space_2, and the
   * message names space_2. space_3 is never searched.
   */
  @NonNull
  public static DialogCouponNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_notification_chat;
      ImageView dialogNotificationChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationChat == null) {
        break missingId;
      }

      id = R.id.dialog_notification_subtitle;
      TextView dialogNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_notification_title;
      TextView dialogNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationTitle == null) {
        break missingId;
      }

      id = R.id.space_0;
      Space space0 = ViewBindings.findChildViewById(rootView, id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      // The root cast to FrameLayout is the last check. A root of another type fails here with
      // ClassCastException, not with the missing-ID message.
      return new DialogCouponNotificationPopupBinding((FrameLayout) rootView, dialogNotificationChat,
          dialogNotificationSubtitle, dialogNotificationTitle, space0, space1, space2, space3);
    }
    // Reached only through a break. Converts the ID to its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
