/*
 * Binds the cart limit explanation layout to typed references for its root ConstraintLayout and
 * four required children: a bottom bar, a Group, an empty-state view and a RecyclerView. The
 * inflate methods load R.layout.activity_cart_limit_explanation and pass the root to bind. bind
 * finds each child by id in order, and throws with the resource name of the first one it cannot
 * find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.unit.CTABar;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.CartLimitExplanationEmptyView;

public final class ActivityCartLimitExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CTABar bottomBar;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final CartLimitExplanationEmptyView emptyView;

  @NonNull
  public final RecyclerView limitListView;

  private ActivityCartLimitExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CTABar bottomBar, @NonNull Group contentGroup,
      @NonNull CartLimitExplanationEmptyView emptyView, @NonNull RecyclerView limitListView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentGroup = contentGroup;
    this.emptyView = emptyView;
    this.limitListView = limitListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartLimitExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the view by hand, so the value given to bind is the layout
   * root and not the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityCartLimitExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart_limit_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartLimitExplanationBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the failing lookup, so the code after the block can
    // report it.
    missingId: {
      id = R.id.bottom_bar;
      CTABar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The Group is looked up like any other child and is just as required, so removing it from
      // the layout makes bind throw.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CartLimitExplanationEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The id is rv_limit_list while the field is limitListView, so a search by field name will
      // not find the id in the layout.
      id = R.id.rv_limit_list;
      RecyclerView limitListView = ViewBindings.findChildViewById(rootView, id);
      if (limitListView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCartLimitExplanationBinding((ConstraintLayout) rootView, bottomBar,
          contentGroup, emptyView, limitListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
