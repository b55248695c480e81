/*
 * Binds the item_category_messagebox layout, a FrameLayout root wrapping a MessageBox with id
 * message_box. inflate creates the tree and passes its root to bind. bind finds the MessageBox by
 * id and fails with a NullPointerException naming that id if it is absent. The root doubles as the
 * content field, so both fields hold the same FrameLayout.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ItemCategoryMessageboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageBox messageBox;

  @NonNull
  public final FrameLayout content;

  private ItemCategoryMessageboxBinding(@NonNull FrameLayout rootView,
      @NonNull MessageBox messageBox, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.messageBox = messageBox;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. When attachToParent is true the
    // root is added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_category_messagebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMessageboxBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      // content needs no lookup since it is the root cast to FrameLayout. A root of another type
      // makes this cast throw ClassCastException.
      FrameLayout content = (FrameLayout) rootView;

      return new ItemCategoryMessageboxBinding((FrameLayout) rootView, messageBox, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
