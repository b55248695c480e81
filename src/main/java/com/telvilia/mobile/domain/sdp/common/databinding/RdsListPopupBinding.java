/*
 * Holds direct references to the views of the rds_list_popup layout. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each required child by id and returns a binding
 * whose fields point at those children. The root must be a FrameLayout, and that one object is
 * both the result of getRoot and the contentFrame field.
 */
package com.telvilia.mobile.domain.sdp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.common.R;
import com.telvilia.mobile.domain.sdp.common.widget.YieldScrollRecyclerView;
import com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup.RdsListPopupHeader;
import com.telvilia.mobile.rds.parts.Divider;

public final class RdsListPopupBinding implements ViewBinding {

  /**
   * This is the same object as contentFrame, because bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final RdsListPopupHeader popupHeader;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final ViewAnimator viewAnimator;

  @NonNull
  public final FrameLayout viewEmpty;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private RdsListPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baseContainer, @NonNull FrameLayout contentFrame,
      @NonNull CoupangProgressBar progressBar, @NonNull RdsListPopupHeader popupHeader,
      @NonNull YieldScrollRecyclerView recyclerView, @NonNull Divider topDivider,
      @NonNull ViewAnimator viewAnimator, @NonNull FrameLayout viewEmpty) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.popupHeader = popupHeader;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.viewAnimator = viewAnimator;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdsListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdsListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent; the
    // addView below then attaches it, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rds_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdsListPopupBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below, and the block returns
    // only when all seven lookups succeed. Lookups run in the order base_container,
    // pac_progressbar, popup_header, recycler_view, top_divider, view_animator, view_empty. For
    // example, if popup_header and view_empty are both absent, the thrown message names
    // popup_header.
    missingId: {
      id = R.id.base_container;
      LinearLayout baseContainer = (LinearLayout) rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      // contentFrame is the root itself, not a child found by id. A root that is not a FrameLayout
      // throws ClassCastException here, after base_container has been found but before the other
      // lookups.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.pac_progressbar;
      CoupangProgressBar progressBar = (CoupangProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.popup_header;
      RdsListPopupHeader popupHeader = (RdsListPopupHeader) rootView.findViewById(id);
      if (popupHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      YieldScrollRecyclerView recyclerView = (YieldScrollRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = (Divider) rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_animator;
      ViewAnimator viewAnimator = (ViewAnimator) rootView.findViewById(id);
      if (viewAnimator == null) {
        break missingId;
      }

      id = R.id.view_empty;
      FrameLayout viewEmpty = (FrameLayout) rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new RdsListPopupBinding((FrameLayout) rootView, baseContainer, contentFrame,
          progressBar, popupHeader, recyclerView, topDivider, viewAnimator, viewEmpty);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
