/*
 * Binds the views of the auto easy login change bottom sheet layout, whose root is a
 * NestedScrollView, to typed public fields. The two inflate methods create the tree and pass it to
 * bind. bind resolves fourteen required descendants by id, in a fixed order, and stops at the
 * first one missing. The first missing view is reported by its resource name in a
 * NullPointerException, so a partially matching layout never yields a binding. Once built, the
 * binding's references are final and all non-null. The shared state is simply the view tree that
 * the root owns.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentMemberAutoEasyLoginChangeBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as NestedScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ContainerButton ctaButton;

  @NonNull
  public final LinearLayout currentAccount;

  @NonNull
  public final TextView currentEmail;

  @NonNull
  public final TextView currentName;

  /**
   * The four guidelines are looked up and required like any other view. Renaming or removing one
   * in the layout makes bind throw, even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final Guideline guidelineMarginEnd20;

  @NonNull
  public final Guideline guidelineMarginStart20;

  @NonNull
  public final TextView previousEmail;

  @NonNull
  public final LinearLayout previousInputtedAccount;

  @NonNull
  public final TextView previousName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once every lookup has returned non-null. It only stores the
   * references.
   */
  private FragmentMemberAutoEasyLoginChangeBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ContainerButton ctaButton,
      @NonNull LinearLayout currentAccount, @NonNull TextView currentEmail,
      @NonNull TextView currentName, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull Guideline guidelineMarginEnd20,
      @NonNull Guideline guidelineMarginStart20, @NonNull TextView previousEmail,
      @NonNull LinearLayout previousInputtedAccount, @NonNull TextView previousName,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ctaButton = ctaButton;
    this.currentAccount = currentAccount;
    this.currentEmail = currentEmail;
    this.currentName = currentName;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.guidelineMarginEnd20 = guidelineMarginEnd20;
    this.guidelineMarginStart20 = guidelineMarginStart20;
    this.previousEmail = previousEmail;
    this.previousInputtedAccount = previousInputtedAccount;
    this.previousName = previousName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAutoEasyLoginChangeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-derived layout parameters. The
    // caller must add it, or return it as a fragment view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAutoEasyLoginChangeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from the root's
    // attributes. Adding to the parent happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_member_auto_easy_login_change_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call fails with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAutoEasyLoginChangeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. On a break it therefore names the view that failed, which
    // the code after the block reports. For example, a layout lacking guideline_main_start but
    // having everything listed before it exits here with id equal to R.id.guideline_main_start.
    missingId: {
      id = R.id.content_layout;
      // A found view whose class differs from the declared field type fails at this assignment
      // with a ClassCastException, not with the missing-view exception.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ContainerButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.current_account;
      LinearLayout currentAccount = ViewBindings.findChildViewById(rootView, id);
      if (currentAccount == null) {
        break missingId;
      }

      id = R.id.current_email;
      TextView currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.current_name;
      TextView currentName = ViewBindings.findChildViewById(rootView, id);
      if (currentName == null) {
        break missingId;
      }

      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.guideline_margin_end_20;
      Guideline guidelineMarginEnd20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginEnd20 == null) {
        break missingId;
      }

      id = R.id.guideline_margin_start_20;
      Guideline guidelineMarginStart20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginStart20 == null) {
        break missingId;
      }

      id = R.id.previous_email;
      TextView previousEmail = ViewBindings.findChildViewById(rootView, id);
      if (previousEmail == null) {
        break missingId;
      }

      id = R.id.previous_inputted_account;
      LinearLayout previousInputtedAccount = ViewBindings.findChildViewById(rootView, id);
      if (previousInputtedAccount == null) {
        break missingId;
      }

      id = R.id.previous_name;
      TextView previousName = ViewBindings.findChildViewById(rootView, id);
      if (previousName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView, or this cast throws.
      return new FragmentMemberAutoEasyLoginChangeBottomSheetBinding((NestedScrollView) rootView,
          contentLayout, ctaButton, currentAccount, currentEmail, currentName, guidelineMainEnd,
          guidelineMainStart, guidelineMarginEnd20, guidelineMarginStart20, previousEmail,
          previousInputtedAccount, previousName, subTitle, title);
    }
    // Runs only when a lookup returned null. The exception type is NullPointerException, not a
    // resource exception, and the message ends with the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
