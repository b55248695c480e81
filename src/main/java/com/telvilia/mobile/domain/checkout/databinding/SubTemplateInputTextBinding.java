/*
 * Binds an inflated sub_template_input_text tree, whose ConstraintLayout root holds a
 * ClearableEditText, error views, a label and a nested ConstraintLayout. inflate inflates the
 * layout and then calls bind. bind checks eight child ids in a fixed order and casts the root
 * between the seventh and eighth. It throws a NullPointerException at the first absent id and
 * otherwise builds the binding once. inputContainer and containerLayout are both ConstraintLayouts
 * but different views: inputContainer is a child found by id, and containerLayout is the root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.ClearableEditText;

public final class SubTemplateInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundOutLineView;

  @NonNull
  public final ClearableEditText clearEditText;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorInfoArea;

  @NonNull
  public final FrameLayout etArea;

  /**
   * A descendant found through layout_input_container, distinct from the root held in rootView and
   * containerLayout.
   */
  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView label;

  private SubTemplateInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundOutLineView, @NonNull ClearableEditText clearEditText,
      @NonNull TextView errorDesc, @NonNull ImageView errorImage,
      @NonNull LinearLayout errorInfoArea, @NonNull FrameLayout etArea,
      @NonNull ConstraintLayout inputContainer, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.backgroundOutLineView = backgroundOutLineView;
    this.clearEditText = clearEditText;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorInfoArea = errorInfoArea;
    this.etArea = etArea;
    this.inputContainer = inputContainer;
    this.containerLayout = containerLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateInputTextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the first missing view in this order.
    // For example, if background_out_line_view and clear_edit_text are found but error_desc is
    // not, the message names error_desc and the five later ids are never searched.
    missingId: {
      id = R.id.background_out_line_view;
      View backgroundOutLineView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOutLineView == null) {
        break missingId;
      }

      id = R.id.clear_edit_text;
      // The lookup takes its type from this assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-view exception.
      ClearableEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_info_area;
      LinearLayout errorInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoArea == null) {
        break missingId;
      }

      id = R.id.et_area;
      FrameLayout etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.layout_input_container;
      // findChildViewById searches only below the root, so this id must belong to a nested view
      // and cannot resolve to the root itself.
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // The cast runs after seven successful lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before tv_label is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SubTemplateInputTextBinding((ConstraintLayout) rootView, backgroundOutLineView,
          clearEditText, errorDesc, errorImage, errorInfoArea, etArea, inputContainer,
          containerLayout, label);
    }
    // getResourceName renders the last assigned id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
