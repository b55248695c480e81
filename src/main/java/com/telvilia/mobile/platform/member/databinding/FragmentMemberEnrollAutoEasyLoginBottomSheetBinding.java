/*
 * Binds a bottom-sheet layout rooted at a nested scroll view, so its content can scroll. It holds
 * a call-to-action button, a shapeable image, title and subtitle texts, and four guidelines that
 * frame the content. Both inflate overloads end in bind, which finds eight children in
 * alphabetical id order and throws on the first one absent, naming it. The binding is built only
 * when all eight views are found.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMemberEnrollAutoEasyLoginBottomSheetBinding implements ViewBinding {
  /**
   * Must be a NestedScrollView, since bind casts the view it is given to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContainerButton ctaButton;

  @NonNull
  public final Guideline mainEndGuideline;

  @NonNull
  public final Guideline mainStartGuideline;

  /**
   * The four guideline fields share one type, so only the id used in bind keeps them apart; a
   * swapped lookup or argument would compile without complaint.
   */
  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final Guideline marginStartGuideline;

  @NonNull
  public final ShapeableImageView mainImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Four guideline parameters in a row share one type, so bind's positional arguments must keep
   * exactly this order.
   */
  private FragmentMemberEnrollAutoEasyLoginBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ContainerButton ctaButton, @NonNull Guideline mainEndGuideline,
      @NonNull Guideline mainStartGuideline, @NonNull Guideline marginEndGuideline,
      @NonNull Guideline marginStartGuideline, @NonNull ShapeableImageView mainImage,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.mainEndGuideline = mainEndGuideline;
    this.mainStartGuideline = mainStartGuideline;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.mainImage = mainImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberEnrollAutoEasyLoginBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which suits a caller that places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberEnrollAutoEasyLoginBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the scroll view root that bind expects.
    View root = inflater.inflate(R.layout.fragment_member_enroll_auto_easy_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEnrollAutoEasyLoginBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.cta_button;
      ContainerButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // The main guidelines are checked before the margin guidelines because the id names sort
      // that way; if both kinds are absent, a main guideline is reported.
      id = R.id.guideline_main_end;
      Guideline mainEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainEndGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline mainStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainStartGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_margin_end_20;
      Guideline marginEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginEndGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_margin_start_20;
      Guideline marginStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginStartGuideline == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; another root type fails with a
      // ClassCastException.
      return new FragmentMemberEnrollAutoEasyLoginBottomSheetBinding((NestedScrollView) rootView,
          ctaButton, mainEndGuideline, mainStartGuideline, marginEndGuideline, marginStartGuideline,
          mainImage, subTitle, title);
    }
    // Example: if only guideline_margin_start_20 is absent, id holds that resource at the break,
    // and getResourceName puts its package:id/guideline_margin_start_20 form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
