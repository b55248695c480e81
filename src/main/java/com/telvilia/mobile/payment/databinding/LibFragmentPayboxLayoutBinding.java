/*
 * Binds a ConstraintLayout root and seven required children: two Guidelines, two MessageBox views,
 * a ProgressBar, a RecyclerView and a TopActionBar. inflate reads lib_fragment_paybox_layout and
 * passes the new root to bind, which looks each child up by id in a fixed order and builds the
 * binding only once all are found. The fields are final and marked non-null, so a binding instance
 * holds the full set of views; a missing view becomes a NullPointerException naming its resource
 * rather than a partial binding.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.internal.widget.TopActionBar;
import com.telvilia.mobile.rds.units.MessageBox;

public final class LibFragmentPayboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing, yet both are required here, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final MessageBox payboxInfoMsg;

  @NonNull
  public final MessageBox payboxInfoMsgTop;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopActionBar topActionBar;

  private LibFragmentPayboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull MessageBox payboxInfoMsg, @NonNull MessageBox payboxInfoMsgTop,
      @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @NonNull TopActionBar topActionBar) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.payboxInfoMsg = payboxInfoMsg;
    this.payboxInfoMsgTop = payboxInfoMsgTop;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentPayboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the same bind path serves both cases; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.lib_fragment_paybox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentPayboxLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for reporting: with several views absent, the exception names the first in
      // this sequence, so guidelineLeft is reported before recyclerView.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.payboxInfoMsg;
      MessageBox payboxInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (payboxInfoMsg == null) {
        break missingId;
      }

      id = R.id.payboxInfoMsgTop;
      MessageBox payboxInfoMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (payboxInfoMsgTop == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topActionBar;
      TopActionBar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new LibFragmentPayboxLayoutBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, payboxInfoMsg, payboxInfoMsgTop, progressView, recyclerView,
          topActionBar);
    }
    // getResourceName returns the qualified form package:id/entry, so an absent topActionBar
    // yields a message ending in id/topActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
