/*
 * Binds the small repeated-purchase layout to typed fields: a ConstraintLayout root with a
 * barrier, a divider, an image list and a title. inflate creates the layout detached and adds it
 * to a parent only when asked, then bind checks the four IDs in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartViewRepeatedlyPurchaseSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is itself a View in the layout, so it is found by ID and must exist like any other
   * child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final TextView title;

  private CartViewRepeatedlyPurchaseSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Divider bottomDivider,
      @NonNull LinearLayout imageList, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomDivider = bottomDivider;
    this.imageList = imageList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewRepeatedlyPurchaseSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_repeatedly_purchase_small, parent, false);
    // With attachToParent true a null parent fails at addView, so a null parent needs false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewRepeatedlyPurchaseSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so the message after the block can name the exact
      // view missing; the barrier is checked first, so its absence hides any later missing view.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.image_list;
      LinearLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CartViewRepeatedlyPurchaseSmallBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomDivider, imageList, title);
    }
    // getResourceName gives the full package, type and entry name of the recorded ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
