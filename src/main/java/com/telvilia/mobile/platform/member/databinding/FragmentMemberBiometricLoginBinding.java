/*
 * Gives typed, non-null access to the views of the biometric login fragment layout, whose root is
 * a FrameLayout. The three-argument inflate creates the tree and passes it to bind. bind finds
 * eleven required child views by id, one after another, and throws on the first one missing. The
 * private constructor only runs after every lookup succeeded, so a binding either holds every
 * reference or is not created at all. This binding offers only the three-argument inflate, so
 * callers always pass a parent and an attach flag, possibly a null parent with false.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class FragmentMemberBiometricLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this is the view to attach or to return as a fragment's content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final TextButton loginAnotherAccountButton;

  @NonNull
  public final ContainerButton loginWithBiometric;

  @NonNull
  public final CoupangProgressBar progressBar;

  /**
   * Kept as a CoordinatorLayout reference, a container type that the Material Snackbar can use as
   * its anchor.
   */
  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLogo;

  /**
   * Stores the references without checks; bind guarantees none of them is null.
   */
  private FragmentMemberBiometricLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountId, @NonNull ImageView closeButton,
      @NonNull ImageView fingerprintIcon, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull TextButton loginAnotherAccountButton,
      @NonNull ContainerButton loginWithBiometric, @NonNull CoupangProgressBar progressBar,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull TextView title,
      @NonNull ImageView topLogo) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.closeButton = closeButton;
    this.fingerprintIcon = fingerprintIcon;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.loginAnotherAccountButton = loginAnotherAccountButton;
    this.loginWithBiometric = loginWithBiometric;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.title = title;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here. A caller inflating without a container passes null
   * and false explicitly.
   */
  @NonNull
  public static FragmentMemberBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // without adding it yet. Adding happens below only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_member_biometric_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBiometricLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before searching. Leaving the block early therefore carries the
    // failing id to the error message below. For example, if account_id through
    // login_with_biometric are present but progress_bar is not, id ends as R.id.progress_bar.
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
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

      id = R.id.login_another_account_button;
      TextButton loginAnotherAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginAnotherAccountButton == null) {
        break missingId;
      }

      id = R.id.login_with_biometric;
      ContainerButton loginWithBiometric = ViewBindings.findChildViewById(rootView, id);
      if (loginWithBiometric == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // Needs the inflated root to be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentMemberBiometricLoginBinding((FrameLayout) rootView, accountId, closeButton,
          fingerprintIcon, guidelineMainEnd, guidelineMainStart, loginAnotherAccountButton,
          loginWithBiometric, progressBar, snackBarContainer, title, topLogo);
    }
    // Only reachable by a break. The id is turned into its resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
