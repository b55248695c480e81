/*
 * Wraps the biometric registration layout, whose root is a ConstraintLayout, in an object whose
 * public fields point at its eight required child views. Inflation goes through bind. bind
 * resolves the views by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. All references are final and are only set by the private constructor once every
 * lookup has succeeded.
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
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class FragmentMemberBiometricRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the single view a caller attaches or hands back as fragment
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintIcon;

  /**
   * Like the other two guidelines, it is required by bind even though it is only a positioning aid
   * in the layout.
   */
  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final TextButton laterButton;

  @NonNull
  public final ContainerButton registerButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Runs only after bind has found every view, so it stores the references without checking them.
   */
  private FragmentMemberBiometricRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintIcon, @NonNull Guideline guidelineMainBottom,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull TextButton laterButton, @NonNull ContainerButton registerButton,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.guidelineMainBottom = guidelineMainBottom;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.laterButton = laterButton;
    this.registerButton = registerButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBiometricRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-derived layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBiometricRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_biometric_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBiometricRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it naming the absent view. For example, a
    // layout with everything up to later_button but no register_button exits with id equal to
    // R.id.register_button.
    missingId: {
      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.guideline_main_bottom;
      Guideline guidelineMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainBottom == null) {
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

      id = R.id.later_button;
      TextButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      ContainerButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMemberBiometricRegistrationBinding((ConstraintLayout) rootView,
          fingerprintIcon, guidelineMainBottom, guidelineMainEnd, guidelineMainStart, laterButton,
          registerButton, subTitle, title);
    }
    // Reached only after a failed lookup. The resource name makes the thrown message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
