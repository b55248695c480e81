/*
 * Binds the item_fbi_message_box_header layout, whose root is a ConstraintLayout, to an object
 * holding the root and its single required MessageBox child. inflate creates the view, optionally
 * attaches it to parent and delegates to bind. bind finds the MessageBox by id or throws
 * NullPointerException naming the missing id.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ItemFbiMessageBoxHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageBox fbiHeaderMessageBox;

  private ItemFbiMessageBoxHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageBox fbiHeaderMessageBox) {
    this.rootView = rootView;
    this.fbiHeaderMessageBox = fbiHeaderMessageBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with attach false keeps the returned view the new root that bind expects.
   */
  @NonNull
  public static ItemFbiMessageBoxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fbi_message_box_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbiMessageBoxHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block just routes a null result to the shared error path
    // below.
    missingId: {
      id = R.id.fbi_header_message_box;
      MessageBox fbiHeaderMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (fbiHeaderMessageBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemFbiMessageBoxHeaderBinding((ConstraintLayout) rootView, fbiHeaderMessageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
