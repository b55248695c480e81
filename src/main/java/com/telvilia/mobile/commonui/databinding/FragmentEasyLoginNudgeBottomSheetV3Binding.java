/*
 * Binds the thirteen required child views of the fragment_easy_login_nudge_bottom_sheet_v3 layout,
 * rooted in a NestedScrollView, to typed final fields. The inflate overloads create the layout and
 * delegate to bind, and bind can also be called on its own with an inflated root. bind checks each
 * child in turn and either builds the instance or throws with the name of the first missing ID, so
 * a returned binding always has every field set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Shares the title, subtitle, cta_button and main_image field names with the mlp binding, but adds
 * four guidelines and types mainImage as ShapeableImageView. The two classes are unrelated types,
 * so code written for one cannot take the other.
 */
public final class FragmentEasyLoginNudgeBottomSheetV3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ButtonComponentView ctaButton;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  /**
   * Each of the four guidelines is a required lookup like any other view, so a layout without one
   * of them fails bind.
   */
  @NonNull
  public final Guideline guidelineMarginEnd20;

  @NonNull
  public final Guideline guidelineMarginStart20;

  /**
   * ShapeableImageView is a Material ImageView subclass; a plain ImageView at main_image fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView mainImage;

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
   * Private, so only bind creates instances, after checking every view. Parameters must stay in
   * the order bind passes them, since neighbouring Guideline, ImageView and TextView parameters
   * share types and a swap would still compile.
   */
  private FragmentEasyLoginNudgeBottomSheetV3Binding(@NonNull NestedScrollView root,
      @NonNull ButtonComponentView ctaButton, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull Guideline guidelineMarginEnd20,
      @NonNull Guideline guidelineMarginStart20, @NonNull ShapeableImageView mainImage,
      @NonNull TextView subTitle, @NonNull ImageView subTitleContent1Image,
      @NonNull TextView subTitleContent1Text, @NonNull ImageView subTitleContent2Image,
      @NonNull TextView subTitleContent2Text, @NonNull LinearLayout subTitleLayout,
      @NonNull TextView title) {
    this.root = root;
    this.ctaButton = ctaButton;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.guidelineMarginEnd20 = guidelineMarginEnd20;
    this.guidelineMarginStart20 = guidelineMarginStart20;
    this.mainImage = mainImage;
    this.subTitle = subTitle;
    this.subTitleContent1Image = subTitleContent1Image;
    this.subTitleContent1Text = subTitleContent1Text;
    this.subTitleContent2Image = subTitleContent2Image;
    this.subTitleContent2Text = subTitleContent2Text;
    this.subTitleLayout = subTitleLayout;
    this.title = title;
  }

  /**
   * Returns the root bind received, already cast to NestedScrollView there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root to its view tree.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the inflater returns the new root rather than parent, and the
   * root is added by hand instead. A true attachToParent requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree; the lookups search below rootView. A view of the
   * wrong class at an ID throws ClassCastException at its assignment instead of the missing-view
   * error.
   */
  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // For example, if cta_button and the first three guidelines are found but
    // guideline_margin_start_20 is not, the break leaves id at R.id.guideline_margin_start_20 and
    // that entry appears in the message.
    missingId: {
      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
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

      id = R.id.main_image;
      ShapeableImageView mainImage = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new FragmentEasyLoginNudgeBottomSheetV3Binding((NestedScrollView) rootView, ctaButton,
          guidelineMainEnd, guidelineMainStart, guidelineMarginEnd20, guidelineMarginStart20,
          mainImage, subTitle, subTitleContent1Image, subTitleContent1Text, subTitleContent2Image,
          subTitleContent2Text, subTitleLayout, title);
    }
    // The full resource name, rather than the bare integer ID, goes into the message, and throwing
    // ensures bind never returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
