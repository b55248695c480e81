/*
 * Gives typed access to the ten required child views of the
 * fragment_easy_login_nudge_bottom_sheet_mlp layout, whose root is a ConstraintLayout. Creation
 * runs through one of the two inflate overloads into bind. bind builds an instance only after
 * finding each child, and otherwise throws with the name of the first absent ID. Fields are final
 * and set once, and getRoot returns the view bind was given.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

/**
 * Unlike the mclp_e and v3 bindings, which expect a NestedScrollView root, this binding expects a
 * ConstraintLayout, and bind's final cast requires that type.
 */
public final class FragmentEasyLoginNudgeBottomSheetMlpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout containerFixed;

  @NonNull
  public final ButtonComponentView ctaButton;

  /**
   * Typed as ImageView, so any ImageView subclass at main_image passes here, whereas the v3
   * binding requires a ShapeableImageView at that ID.
   */
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subTitleContent1Image;

  @NonNull
  public final TextView subTitleContent1Text;

  @NonNull
  public final ImageView subTitleContent2Image;

  @NonNull
  public final TextView subTitleContent2Text;

  @NonNull
  public final LinearLayout subTitleLayout;

  @NonNull
  public final TextView title;

  /**
   * The argument order must match the call in bind; several adjacent parameters share the
   * ImageView or TextView type, so a swap would compile and bind the wrong view.
   */
  private FragmentEasyLoginNudgeBottomSheetMlpBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout containerFixed, @NonNull ButtonComponentView ctaButton,
      @NonNull ImageView mainImage, @NonNull TextView subTitle,
      @NonNull ImageView subTitleContent1Image, @NonNull TextView subTitleContent1Text,
      @NonNull ImageView subTitleContent2Image, @NonNull TextView subTitleContent2Text,
      @NonNull LinearLayout subTitleLayout, @NonNull TextView title) {
    this.root = root;
    this.containerFixed = containerFixed;
    this.ctaButton = ctaButton;
    this.mainImage = mainImage;
    this.subTitle = subTitle;
    this.subTitleContent1Image = subTitleContent1Image;
    this.subTitleContent1Text = subTitleContent1Text;
    this.subTitleContent2Image = subTitleContent2Image;
    this.subTitleContent2Text = subTitleContent2Text;
    this.subTitleLayout = subTitleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMlpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the call returns the new root that bind needs. If
   * a parent is given, it supplies the root's layout params, and when attachToParent is true it
   * receives the root through addView, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMlpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_mlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetMlpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id carries the last ID tried out of this block. For example, with container_fixed and
    // cta_button present but main_image absent, the break leaves id at R.id.main_image and the
    // message names main_image's resource entry.
    missingId: {
      id = R.id.container_fixed;
      FrameLayout containerFixed = ViewBindings.findChildViewById(rootView, id);
      if (containerFixed == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_content1_image;
      ImageView subTitleContent1Image = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContent1Image == null) {
        break missingId;
      }

      id = R.id.sub_title_content1_text;
      TextView subTitleContent1Text = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContent1Text == null) {
        break missingId;
      }

      id = R.id.sub_title_content2_image;
      ImageView subTitleContent2Image = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContent2Image == null) {
        break missingId;
      }

      id = R.id.sub_title_content2_text;
      TextView subTitleContent2Text = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContent2Text == null) {
        break missingId;
      }

      id = R.id.sub_title_layout;
      LinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentEasyLoginNudgeBottomSheetMlpBinding((ConstraintLayout) rootView,
          containerFixed, ctaButton, mainImage, subTitle, subTitleContent1Image,
          subTitleContent1Text, subTitleContent2Image, subTitleContent2Text, subTitleLayout, title);
    }
    // The resource name makes the failure readable, and throwing means bind never returns an
    // instance with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
