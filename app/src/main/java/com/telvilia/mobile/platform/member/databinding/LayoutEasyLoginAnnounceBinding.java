/*
 * Binds an announcement layout that has a ConstraintLayout root and one title text view; it offers
 * only bind, so the caller must already hold an inflated view.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class LayoutEasyLoginAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private LayoutEasyLoginAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEasyLoginAnnounceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the title is searched; layout and rootView end up as the same object.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.easy_login_announce_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutEasyLoginAnnounceBinding((ConstraintLayout) rootView, layout, title);
    }
    // Reached only when easy_login_announce_title is absent, so the message always names that one
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
