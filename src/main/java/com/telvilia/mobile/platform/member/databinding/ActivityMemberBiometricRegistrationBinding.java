/*
 * Binds the activity_member_biometric_registration layout: a FrameLayout root and one
 * CoupangProgressBar child. Both inflate overloads inflate the layout unattached and pass the root
 * to bind, which finds the progress bar and throws if it is absent.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;

public final class ActivityMemberBiometricRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout registrationLayout;

  @NonNull
  public final CoupangProgressBar progressBar;

  private ActivityMemberBiometricRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registrationLayout, @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.registrationLayout = registrationLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBiometricRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because the root is added with
   * parent.addView after being inflated unattached; this keeps the returned view the new root.
   */
  @NonNull
  public static ActivityMemberBiometricRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_biometric_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBiometricRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes registrationLayout; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout registrationLayout = (FrameLayout) rootView;

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityMemberBiometricRegistrationBinding((FrameLayout) rootView,
          registrationLayout, progressBar);
    }
    // id still holds R.id.progress_bar here, the only lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
