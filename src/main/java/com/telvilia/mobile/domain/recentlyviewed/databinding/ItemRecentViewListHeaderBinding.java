/*
 * Turns the header row layout into typed view references. inflate builds the tree from
 * item_recent_view_list_header and passes its root to bind. bind looks up six child views by id
 * and constructs the immutable binding only after all six are found. If any lookup returns null,
 * bind stops at that view and throws NullPointerException with the missing view's resource name,
 * so every binding it returns holds six non-null views.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.recentlyviewed.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ItemRecentViewListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ConstraintLayout containerMsgBox;

  @NonNull
  public final RelativeLayout deleteInfoLayout;

  @NonNull
  public final RelativeLayout listHeaderLayout;

  @NonNull
  public final MessageBox msgBox;

  @NonNull
  public final TextView countPrefix;

  private ItemRecentViewListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton editButton, @NonNull ConstraintLayout containerMsgBox,
      @NonNull RelativeLayout deleteInfoLayout, @NonNull RelativeLayout listHeaderLayout,
      @NonNull MessageBox msgBox, @NonNull TextView countPrefix) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.containerMsgBox = containerMsgBox;
    this.deleteInfoLayout = deleteInfoLayout;
    this.listHeaderLayout = listHeaderLayout;
    this.msgBox = msgBox;
    this.countPrefix = countPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that parent supplies layout params while the
    // tree stays detached; the next lines add it to parent when requested. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recent_view_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentViewListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // the code after the block reports it. Lookups run in a fixed order, so if several views are
    // absent, the first one checked is named (btn_recent_view_edit when every view is absent).
    missingId: {
      id = R.id.btn_recent_view_edit;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.container_rvl_msg_box;
      ConstraintLayout containerMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (containerMsgBox == null) {
        break missingId;
      }

      id = R.id.layout_recent_view_deleteinfo;
      RelativeLayout deleteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_recent_view_list_header;
      RelativeLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rvl_msg_box;
      MessageBox msgBox = ViewBindings.findChildViewById(rootView, id);
      if (msgBox == null) {
        break missingId;
      }

      id = R.id.txt_recent_view_count_prefix;
      TextView countPrefix = ViewBindings.findChildViewById(rootView, id);
      if (countPrefix == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemRecentViewListHeaderBinding((LinearLayout) rootView, editButton,
          containerMsgBox, deleteInfoLayout, listHeaderLayout, msgBox, countPrefix);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
