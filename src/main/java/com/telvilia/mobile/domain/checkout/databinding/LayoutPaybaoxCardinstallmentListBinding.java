/*
 * Binds a FrameLayout-rooted layout holding one ListView, reachable as installmentListView. Both
 * inflate overloads create the view detached and pass it to bind, which throws naming the id if
 * the list is absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class LayoutPaybaoxCardinstallmentListBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView installmentListView;

  private LayoutPaybaoxCardinstallmentListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView installmentListView) {
    this.rootView = rootView;
    this.installmentListView = installmentListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaybaoxCardinstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: there is nothing to attach to and no parent to take layout
    // parameters from, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaybaoxCardinstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_paybaox_cardinstallment_list, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in inflate, so parent must be non-null whenever the
      // flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaybaoxCardinstallmentListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.listview_paybox_card_installment;
      ListView installmentListView = ViewBindings.findChildViewById(rootView, id);
      if (installmentListView == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires the layout's root to be one; any other class
      // throws ClassCastException.
      return new LayoutPaybaoxCardinstallmentListBinding((FrameLayout) rootView, installmentListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
