/*
 * Binds the easy login nudge bottom sheet layout, whose root is a NestedScrollView, to typed
 * fields for a checkbox with its message, a call-to-action button, three guidelines, a main image,
 * a title and a subtitle. The one-argument inflate passes no parent and never attaches. The
 * three-argument form attaches only when asked. Both pass the inflated root to bind, which
 * resolves nine ids in order and throws on the first one that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.CheckBox;

public final class FragmentEasyLoginNudgeBottomSheetBBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView because bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This CheckBox is the project's own class from the rds parts package, not
   * android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxMessage;

  @NonNull
  public final ButtonComponentView ctaButton;

  /**
   * The three Guidelines are invisible ConstraintLayout positioning helpers. They are required
   * like the visible views, so a layout without them fails to bind.
   */
  @NonNull
  public final Guideline guidelineMainBottom;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentEasyLoginNudgeBottomSheetBBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxMessage,
      @NonNull ButtonComponentView ctaButton, @NonNull Guideline guidelineMainBottom,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ImageView mainImage, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMessage = checkBoxMessage;
    this.ctaButton = ctaButton;
    this.guidelineMainBottom = guidelineMainBottom;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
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
  public static FragmentEasyLoginNudgeBottomSheetBBinding bind(@NonNull View rootView) {
    // Lookups run check_box, check_box_message, cta_button, the three guidelines, main_image,
    // sub_title, then title. id holds the id being tried, which names the first absent view after
    // a break.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_message;
      TextView checkBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMessage == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ButtonComponentView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws here after every child lookup
      // has succeeded.
      return new FragmentEasyLoginNudgeBottomSheetBBinding((NestedScrollView) rootView, checkBox,
          checkBoxMessage, ctaButton, guidelineMainBottom, guidelineMainEnd, guidelineMainStart,
          mainImage, subTitle, title);
    }
    // Example: if the layout has every id except sub_title, the loop of checks stops at the eighth
    // lookup with id equal to R.id.sub_title, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetBBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a parent and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoginNudgeBottomSheetBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes the root's layout
    // params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_easy_login_nudge_bottom_sheet_b, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so the lookups and the NestedScrollView cast
    // apply to the layout's own top view.
    return bind(root);
  }
}
