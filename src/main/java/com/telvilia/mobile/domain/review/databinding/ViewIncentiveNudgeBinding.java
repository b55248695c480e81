/*
 * Binds the views of the view_incentive_nudge layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up four required children by id
 * and wraps them with the root in a holder of final fields. bind can also be called alone on a
 * view inflated elsewhere. A missing child stops the lookup and raises a NullPointerException
 * naming that id.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewIncentiveNudgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dummyTextView;

  @NonNull
  public final FlexboxLayout flexboxConditionItems;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView textTitle;

  private ViewIncentiveNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dummyTextView, @NonNull FlexboxLayout flexboxConditionItems,
      @NonNull ImageView leftIcon, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.dummyTextView = dummyTextView;
    this.flexboxConditionItems = flexboxConditionItems;
    this.leftIcon = leftIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root rather than the
   * parent, while the parent still supplies layout params; attaching is then done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewIncentiveNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_incentive_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncentiveNudgeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still holding
    // the id that was not found, so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.dummy_text_view;
      TextView dummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView == null) {
        break missingId;
      }

      id = R.id.flexbox_condition_items;
      FlexboxLayout flexboxConditionItems = ViewBindings.findChildViewById(rootView, id);
      if (flexboxConditionItems == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all four children were found.
      return new ViewIncentiveNudgeBinding((ConstraintLayout) rootView, dummyTextView,
          flexboxConditionItems, leftIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
