/*
 * Binds the FrameLayout root of the review_write_image_attach layout to sixteen required
 * descendant views: text views, layouts, an image, a custom horizontal scroll view, a platform
 * button component and two plain Views. Callers either call inflate, which creates the layout and
 * delegates to bind, or call bind on a view inflated elsewhere. bind resolves every view by ID in
 * a fixed order. Only when all of them are found does it build the binding, whose final public
 * fields the caller then uses directly.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.EnableHorizontalScrollView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

/**
 * Every reference is final and assigned once in the private constructor, so a binding always
 * points at the views found by bind.
 */
public final class ReviewWriteImageAttachBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final FrameLayout attachImageButton;

  @NonNull
  public final LinearLayout attachImageButtonLayout;

  @NonNull
  public final TextView attachImageText;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final TextView defaultDescription;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout emptyAttachButton;

  @NonNull
  public final TextView emptyAttachText;

  /**
   * Declared with the module's own scroll view class, so bind throws ClassCastException if the
   * view under horizontal_scroll_view is of another class.
   */
  @NonNull
  public final EnableHorizontalScrollView horizontalScrollView;

  /**
   * Typed as a plain View, so any widget class under image_content_last_padding satisfies bind.
   */
  @NonNull
  public final View imageContentLastPadding;

  @NonNull
  public final LinearLayout imageContentLayout;

  /**
   * A component from the shared platform button library rather than an Android widget; bind
   * requires the view under new_attach_button to be of this class.
   */
  @NonNull
  public final ButtonComponentView newAttachButton;

  @NonNull
  public final LinearLayout newAttachLayout;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final View topLine;

  private ReviewWriteImageAttachBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachImage, @NonNull FrameLayout attachImageButton,
      @NonNull LinearLayout attachImageButtonLayout, @NonNull TextView attachImageText,
      @NonNull LinearLayout attachLayout, @NonNull TextView defaultDescription,
      @NonNull TextView description, @NonNull LinearLayout emptyAttachButton,
      @NonNull TextView emptyAttachText, @NonNull EnableHorizontalScrollView horizontalScrollView,
      @NonNull View imageContentLastPadding, @NonNull LinearLayout imageContentLayout,
      @NonNull ButtonComponentView newAttachButton, @NonNull LinearLayout newAttachLayout,
      @NonNull TextView textCaption, @NonNull View topLine) {
    this.rootView = rootView;
    this.attachImage = attachImage;
    this.attachImageButton = attachImageButton;
    this.attachImageButtonLayout = attachImageButtonLayout;
    this.attachImageText = attachImageText;
    this.attachLayout = attachLayout;
    this.defaultDescription = defaultDescription;
    this.description = description;
    this.emptyAttachButton = emptyAttachButton;
    this.emptyAttachText = emptyAttachText;
    this.horizontalScrollView = horizontalScrollView;
    this.imageContentLastPadding = imageContentLastPadding;
    this.imageContentLayout = imageContentLayout;
    this.newAttachButton = newAttachButton;
    this.newAttachLayout = newAttachLayout;
    this.textCaption = textCaption;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewWriteImageAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root rather than the parent, which is
    // the view bind needs, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.review_write_image_attach, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the FrameLayout root of this layout. Lookup stops at the first view
   * not found and skips the remaining lookups, so the exception names only that first ID, and
   * fixing one missing view can reveal the next.
   */
  @NonNull
  public static ReviewWriteImageAttachBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Here id is assigned only on the failure path, right before each break, so it is definitely
    // assigned when control reaches the message code. For example, if attach_image and
    // attach_image_btn exist but attach_image_btn_layout does not, the third check sets id to
    // attach_image_btn_layout and exits, skipping the thirteen later lookups.
    missingId: {
      ImageView attachImage = ViewBindings.findChildViewById(rootView, R.id.attach_image);
      if (attachImage == null) {
        id = R.id.attach_image;
        break missingId;
      }

      FrameLayout attachImageButton = ViewBindings.findChildViewById(rootView, R.id.attach_image_btn);
      if (attachImageButton == null) {
        id = R.id.attach_image_btn;
        break missingId;
      }

      LinearLayout attachImageButtonLayout = ViewBindings.findChildViewById(rootView, R.id.attach_image_btn_layout);
      if (attachImageButtonLayout == null) {
        id = R.id.attach_image_btn_layout;
        break missingId;
      }

      TextView attachImageText = ViewBindings.findChildViewById(rootView, R.id.attach_image_text);
      if (attachImageText == null) {
        id = R.id.attach_image_text;
        break missingId;
      }

      LinearLayout attachLayout = ViewBindings.findChildViewById(rootView, R.id.attach_layout);
      if (attachLayout == null) {
        id = R.id.attach_layout;
        break missingId;
      }

      TextView defaultDescription = ViewBindings.findChildViewById(rootView, R.id.default_description);
      if (defaultDescription == null) {
        id = R.id.default_description;
        break missingId;
      }

      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      LinearLayout emptyAttachButton = ViewBindings.findChildViewById(rootView, R.id.empty_attach_btn);
      if (emptyAttachButton == null) {
        id = R.id.empty_attach_btn;
        break missingId;
      }

      TextView emptyAttachText = ViewBindings.findChildViewById(rootView, R.id.empty_attach_text);
      if (emptyAttachText == null) {
        id = R.id.empty_attach_text;
        break missingId;
      }

      EnableHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.horizontal_scroll_view);
      if (horizontalScrollView == null) {
        id = R.id.horizontal_scroll_view;
        break missingId;
      }

      View imageContentLastPadding = ViewBindings.findChildViewById(rootView, R.id.image_content_last_padding);
      if (imageContentLastPadding == null) {
        id = R.id.image_content_last_padding;
        break missingId;
      }

      LinearLayout imageContentLayout = ViewBindings.findChildViewById(rootView, R.id.image_content_layout);
      if (imageContentLayout == null) {
        id = R.id.image_content_layout;
        break missingId;
      }

      ButtonComponentView newAttachButton = ViewBindings.findChildViewById(rootView, R.id.new_attach_button);
      if (newAttachButton == null) {
        id = R.id.new_attach_button;
        break missingId;
      }

      LinearLayout newAttachLayout = ViewBindings.findChildViewById(rootView, R.id.new_attach_layout);
      if (newAttachLayout == null) {
        id = R.id.new_attach_layout;
        break missingId;
      }

      TextView textCaption = ViewBindings.findChildViewById(rootView, R.id.text_caption);
      if (textCaption == null) {
        id = R.id.text_caption;
        break missingId;
      }

      View topLine = ViewBindings.findChildViewById(rootView, R.id.top_line);
      if (topLine == null) {
        id = R.id.top_line;
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ReviewWriteImageAttachBinding((FrameLayout) rootView, attachImage,
          attachImageButton, attachImageButtonLayout, attachImageText, attachLayout,
          defaultDescription, description, emptyAttachButton, emptyAttachText, horizontalScrollView,
          imageContentLastPadding, imageContentLayout, newAttachButton, newAttachLayout,
          textCaption, topLine);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
