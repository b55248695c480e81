/*
 * Binds a status layout whose ConstraintLayout root is also exposed as rluxContentLayout to its
 * two message texts, a reset button and a search icon. inflate creates the view and passes it to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonIncListStatusRluxNoDataWithFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noListMsgText;

  @NonNull
  public final TextView noResultTextMessage;

  /**
   * Same object as the root, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rluxContentLayout;

  @NonNull
  public final Button resetFilterBtn;

  @NonNull
  public final ImageView searchIcon;

  private CommonIncListStatusRluxNoDataWithFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noListMsgText, @NonNull TextView noResultTextMessage,
      @NonNull ConstraintLayout rluxContentLayout, @NonNull Button resetFilterBtn,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.noListMsgText = noListMsgText;
    this.noResultTextMessage = noResultTextMessage;
    this.rluxContentLayout = rluxContentLayout;
    this.resetFilterBtn = resetFilterBtn;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. Inflating with attachToRoot false still
   * gives the new root layout params from parent, while the flag decides whether it is attached.
   */
  @NonNull
  public static CommonIncListStatusRluxNoDataWithFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_inc_list_status_rlux_no_data_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncListStatusRluxNoDataWithFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run no_list_msg_text, no_result_text_message, reset_filter_btn, then search_icon; the
    // first missing one ends the block with id still set to its value.
    missingId: {
      id = R.id.no_list_msg_text;
      TextView noListMsgText = ViewBindings.findChildViewById(rootView, id);
      if (noListMsgText == null) {
        break missingId;
      }

      id = R.id.no_result_text_message;
      TextView noResultTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded for it, and a root of another
      // type throws ClassCastException.
      ConstraintLayout rluxContentLayout = (ConstraintLayout) rootView;

      id = R.id.reset_filter_btn;
      Button resetFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterBtn == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new CommonIncListStatusRluxNoDataWithFilterBinding((ConstraintLayout) rootView,
          noListMsgText, noResultTextMessage, rluxContentLayout, resetFilterBtn, searchIcon);
    }
    // Reached only when a check broke out; the message names the missing id, for example one
    // ending in id/search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
