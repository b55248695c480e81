/*
 * Binds the v2 social proof title bar. Both inflate overloads funnel into bind. bind finds a
 * FrameLayout, a FlexboxLayout and a CoupangTextView under the ConstraintLayout root and keeps
 * them in public final fields. A missing view ends binding with a NullPointerException naming its
 * resource ID.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewSummarySocialProofTitlebarV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collapseHeaderRight;

  @NonNull
  public final FlexboxLayout collapseHeaderRightSocialFlexbox;

  @NonNull
  public final CoupangTextView normalTitlebar;

  private ReviewSummarySocialProofTitlebarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collapseHeaderRight,
      @NonNull FlexboxLayout collapseHeaderRightSocialFlexbox,
      @NonNull CoupangTextView normalTitlebar) {
    this.rootView = rootView;
    this.collapseHeaderRight = collapseHeaderRight;
    this.collapseHeaderRightSocialFlexbox = collapseHeaderRightSocialFlexbox;
    this.normalTitlebar = normalTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone bar: it passes a null parent and no attaching, so the root comes
   * back detached and no parent supplies its layout params.
   */
  @NonNull
  public static ReviewSummarySocialProofTitlebarV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummarySocialProofTitlebarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout params here; false keeps root as the
    // layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.review_summary_social_proof_titlebar_v2, parent, false);
    // Requires a non-null parent when true; the one-argument overload passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummarySocialProofTitlebarV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declared order. If collapse_header_right is present but
    // collapse_header_right_social_flexbox is not, id holds the flexbox ID when the break reaches
    // the throw.
    missingId: {
      id = R.id.collapse_header_right;
      FrameLayout collapseHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderRight == null) {
        break missingId;
      }

      id = R.id.collapse_header_right_social_flexbox;
      FlexboxLayout collapseHeaderRightSocialFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderRightSocialFlexbox == null) {
        break missingId;
      }

      id = R.id.normal_titlebar;
      CoupangTextView normalTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (normalTitlebar == null) {
        break missingId;
      }

      return new ReviewSummarySocialProofTitlebarV2Binding((ConstraintLayout) rootView,
          collapseHeaderRight, collapseHeaderRightSocialFlexbox, normalTitlebar);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
