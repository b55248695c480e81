/*
 * Wraps an inflated sub_template_cvs_address_cell view tree and exposes its required children as
 * typed, final fields. inflate builds the tree and then delegates to bind. bind looks up each
 * child by id under the root, casts the root to FrameLayout, and throws a NullPointerException
 * naming the first child it cannot find. Every field is assigned once, in the private constructor,
 * which only bind calls.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class SubTemplateCvsAddressCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final ImageView cvsBranchIcon;

  /**
   * Refers to the same FrameLayout object that getRoot returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView cvsBranchName;

  @NonNull
  public final TextView cvsRoadAddress;

  private SubTemplateCvsAddressCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonEdit, @NonNull ImageView cvsBranchIcon,
      @NonNull FrameLayout containerLayout, @NonNull TextView cvsBranchName,
      @NonNull TextView cvsRoadAddress) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.cvsBranchIcon = cvsBranchIcon;
    this.containerLayout = containerLayout;
    this.cvsBranchName = cvsBranchName;
    this.cvsRoadAddress = cvsRoadAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateCvsAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, because attachToParent is passed as
    // false here; the explicit addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_cvs_address_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateCvsAddressCellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the id that was not found.
    // For example, if button_edit is found but iv_cvs_branch_icon is not, the message names
    // iv_cvs_branch_icon and tv_cvs_branch_name is never searched.
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.iv_cvs_branch_icon;
      ImageView cvsBranchIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvsBranchIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException before the two remaining lookups run.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tv_cvs_branch_name;
      TextView cvsBranchName = ViewBindings.findChildViewById(rootView, id);
      if (cvsBranchName == null) {
        break missingId;
      }

      id = R.id.tv_cvs_road_address;
      TextView cvsRoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvsRoadAddress == null) {
        break missingId;
      }

      return new SubTemplateCvsAddressCellBinding((FrameLayout) rootView, buttonEdit, cvsBranchIcon,
          containerLayout, cvsBranchName, cvsRoadAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
