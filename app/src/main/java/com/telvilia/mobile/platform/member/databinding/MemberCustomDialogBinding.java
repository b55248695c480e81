/*
 * Wraps the member_custom_dialog layout so callers get its message, title and userId text views as
 * typed fields instead of looking them up one by one. Either inflate overload builds the view tree
 * and passes it to bind. Bind looks up every required child and creates the instance only when all
 * of them are found. Bind can also be called directly on a root that is already inflated.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class MemberCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userId;

  private MemberCustomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView title, @NonNull TextView userId) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static MemberCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it, and attaching is done
    // separately below. A null parent is therefore acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.member_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is stored before the search, so a break leaves id on the first missing
    // view. For example, if message and title exist but userId does not, the break fires at the
    // third check and the error names userId.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new MemberCustomDialogBinding((ConstraintLayout) rootView, message, title, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
