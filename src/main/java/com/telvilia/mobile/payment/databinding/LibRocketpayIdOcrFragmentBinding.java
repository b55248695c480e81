/*
 * Binds the ID-OCR fragment layout, whose root is a ConstraintLayout. It holds a preview
 * container, a title and subtitle, three guide items (each an image and a text), a fallback area
 * with text and buttons, and helpers such as guidelines and a barrier. inflate builds the view
 * tree from the layout resource and passes it to bind. bind resolves twenty child views by ID and
 * stores them in public final fields. Instances come only from bind, so each field is set once and
 * is non-null afterwards. A missing child makes bind throw rather than return a partial binding.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class LibRocketpayIdOcrFragmentBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomBackground;

  /**
   * A Barrier is a ConstraintLayout helper that positions other children rather than drawing
   * content. bind still requires it to be present.
   */
  @NonNull
  public final Barrier fallbackBarrier;

  /**
   * findChildViewById is generic, so if the layout uses a different class for this ID, the
   * implicit cast at the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContainerButton fallbackContainerButton;

  @NonNull
  public final TextView fallbackText;

  @NonNull
  public final TextButton fallbackTextButton;

  @NonNull
  public final ConstraintLayout fallbackTextButtonLayout;

  @NonNull
  public final ConstraintLayout fallbackTextLayout;

  @NonNull
  public final ImageView guideItem1Image;

  @NonNull
  public final TextView guideItem1Text;

  @NonNull
  public final ImageView guideItem2Image;

  @NonNull
  public final TextView guideItem2Text;

  @NonNull
  public final ImageView guideItem3Image;

  @NonNull
  public final TextView guideItem3Text;

  @NonNull
  public final View guideLayer;

  /**
   * Like the barrier, the two guidelines only position other children, but bind treats them as
   * required views.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout iconicGuideLayout;

  @NonNull
  public final TextView ocrGuideSubTitle;

  @NonNull
  public final TextView ocrGuideTitle;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * Private so that instances exist only after every lookup in bind has succeeded. The argument
   * order must match the call in bind.
   */
  private LibRocketpayIdOcrFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomBackground, @NonNull Barrier fallbackBarrier,
      @NonNull ContainerButton fallbackContainerButton, @NonNull TextView fallbackText,
      @NonNull TextButton fallbackTextButton, @NonNull ConstraintLayout fallbackTextButtonLayout,
      @NonNull ConstraintLayout fallbackTextLayout, @NonNull ImageView guideItem1Image,
      @NonNull TextView guideItem1Text, @NonNull ImageView guideItem2Image,
      @NonNull TextView guideItem2Text, @NonNull ImageView guideItem3Image,
      @NonNull TextView guideItem3Text, @NonNull View guideLayer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LinearLayout iconicGuideLayout,
      @NonNull TextView ocrGuideSubTitle, @NonNull TextView ocrGuideTitle,
      @NonNull FrameLayout previewLayout) {
    this.root = root;
    this.bottomBackground = bottomBackground;
    this.fallbackBarrier = fallbackBarrier;
    this.fallbackContainerButton = fallbackContainerButton;
    this.fallbackText = fallbackText;
    this.fallbackTextButton = fallbackTextButton;
    this.fallbackTextButtonLayout = fallbackTextButtonLayout;
    this.fallbackTextLayout = fallbackTextLayout;
    this.guideItem1Image = guideItem1Image;
    this.guideItem1Text = guideItem1Text;
    this.guideItem2Image = guideItem2Image;
    this.guideItem2Text = guideItem2Text;
    this.guideItem3Image = guideItem3Image;
    this.guideItem3Text = guideItem3Text;
    this.guideLayer = guideLayer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconicGuideLayout = iconicGuideLayout;
    this.ocrGuideSubTitle = ocrGuideSubTitle;
    this.ocrGuideTitle = ocrGuideTitle;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout resource and binds the result. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LibRocketpayIdOcrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout parameters for the
    // new root without adding it yet.
    View root = inflater.inflate(R.layout.lib_rocketpay_id_ocr_fragment, parent, false);
    if (attachToParent) {
      // Adding the root here, rather than inflating with attach true, keeps the inflated root as
      // the value passed to bind; with attach true, inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in declaration order and stops at the first null. For example, if
   * guideItem2Image is absent, the nine lookups from bottomBackground to guideItem1Text succeed.
   * id then holds R.id.guideItem2Image, and the break skips the remaining ten lookups. The thrown
   * message ends with that ID's resource name.
   */
  @NonNull
  public static LibRocketpayIdOcrFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. The success path leaves it by return and every failure leaves it by break,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.fallback_barrier;
      Barrier fallbackBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fallbackBarrier == null) {
        break missingId;
      }

      id = R.id.fallback_container_button;
      ContainerButton fallbackContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (fallbackContainerButton == null) {
        break missingId;
      }

      id = R.id.fallback_text;
      TextView fallbackText = ViewBindings.findChildViewById(rootView, id);
      if (fallbackText == null) {
        break missingId;
      }

      id = R.id.fallback_text_button;
      TextButton fallbackTextButton = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTextButton == null) {
        break missingId;
      }

      id = R.id.fallback_text_button_layout;
      ConstraintLayout fallbackTextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTextButtonLayout == null) {
        break missingId;
      }

      id = R.id.fallback_text_layout;
      ConstraintLayout fallbackTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTextLayout == null) {
        break missingId;
      }

      id = R.id.guideItem1Image;
      ImageView guideItem1Image = ViewBindings.findChildViewById(rootView, id);
      if (guideItem1Image == null) {
        break missingId;
      }

      id = R.id.guideItem1Text;
      TextView guideItem1Text = ViewBindings.findChildViewById(rootView, id);
      if (guideItem1Text == null) {
        break missingId;
      }

      id = R.id.guideItem2Image;
      ImageView guideItem2Image = ViewBindings.findChildViewById(rootView, id);
      if (guideItem2Image == null) {
        break missingId;
      }

      id = R.id.guideItem2Text;
      TextView guideItem2Text = ViewBindings.findChildViewById(rootView, id);
      if (guideItem2Text == null) {
        break missingId;
      }

      id = R.id.guideItem3Image;
      ImageView guideItem3Image = ViewBindings.findChildViewById(rootView, id);
      if (guideItem3Image == null) {
        break missingId;
      }

      id = R.id.guideItem3Text;
      TextView guideItem3Text = ViewBindings.findChildViewById(rootView, id);
      if (guideItem3Text == null) {
        break missingId;
      }

      id = R.id.guideLayer;
      View guideLayer = ViewBindings.findChildViewById(rootView, id);
      if (guideLayer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iconic_guide_layout;
      LinearLayout iconicGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconicGuideLayout == null) {
        break missingId;
      }

      id = R.id.ocr_guide_sub_title;
      TextView ocrGuideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocrGuideSubTitle == null) {
        break missingId;
      }

      id = R.id.ocr_guide_title;
      TextView ocrGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocrGuideTitle == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // Runs only after all twenty children were found. rootView itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LibRocketpayIdOcrFragmentBinding((ConstraintLayout) rootView, bottomBackground,
          fallbackBarrier, fallbackContainerButton, fallbackText, fallbackTextButton,
          fallbackTextButtonLayout, fallbackTextLayout, guideItem1Image, guideItem1Text,
          guideItem2Image, guideItem2Text, guideItem3Image, guideItem3Text, guideLayer,
          guidelineEnd, guidelineStart, iconicGuideLayout, ocrGuideSubTitle, ocrGuideTitle,
          previewLayout);
    }
    // getResourceName converts the numeric ID into its full resource name, so the exception says
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
