/*
 * Gives typed access to the views of the fingerprint_authentication_guide_view layout. Either
 * inflate overload builds the layout and hands its root to bind, which looks up each child view by
 * id and builds the binding only once all of them are found. The root and the found views are then
 * held in final fields for as long as the binding lives.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class FingerprintAuthenticationGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after bind has checked every view for null.
   */
  private FingerprintAuthenticationGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintIcon, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintAuthenticationGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintAuthenticationGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fingerprint_authentication_guide_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintAuthenticationGuideViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past this block with id still holding the id whose lookup failed. A
    // successful run returns inside the block and never reaches the code after it.
    missingId: {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after every lookup
      // has succeeded, so a missing view is reported before a wrong root type would be.
      return new FingerprintAuthenticationGuideViewBinding((ConstraintLayout) rootView,
          fingerprintIcon, guidelineMainEnd, guidelineMainStart, message, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. For example, with no guideline_main_start in the layout, the message ends in
    // id/guideline_main_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
