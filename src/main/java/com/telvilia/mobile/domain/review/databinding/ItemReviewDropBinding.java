/*
 * Binds the item_review_drop layout into an existing parent rather than creating a standalone
 * root. inflate adds the layout's views under parent and then calls bind on parent, so the
 * binding's root is that parent. bind finds eleven required children in a fixed order, among them
 * three dividers, a title area, a text, a message box and an end-button area with images and a
 * text button. It throws naming the first id not found.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ItemReviewDropBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because the root is whatever view bind receives;
   * after inflate it is the parent ViewGroup.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView defaultEndImage;

  @NonNull
  public final LinearLayout endButtonLayout;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextButton endTextButton;

  @NonNull
  public final MessageBox messageBoxContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final Divider titleDivider;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Divider topDivider;

  private ItemReviewDropBinding(@NonNull View root, @NonNull Divider bottomDivider,
      @NonNull TextView content, @NonNull ImageView defaultEndImage,
      @NonNull LinearLayout endButtonLayout, @NonNull ImageView endImage,
      @NonNull TextButton endTextButton, @NonNull MessageBox messageBoxContent,
      @NonNull TextView title, @NonNull Divider titleDivider,
      @NonNull ConstraintLayout titleLayout, @NonNull Divider topDivider) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.defaultEndImage = defaultEndImage;
    this.endButtonLayout = endButtonLayout;
    this.endImage = endImage;
    this.endTextButton = endTextButton;
    this.messageBoxContent = messageBoxContent;
    this.title = title;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewDropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the NonNull annotation, so a null parent fails at once with the
    // message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate with a non-null root attaches the inflated views to that root, so
    // they become children of parent before bind searches it.
    inflater.inflate(R.layout.item_review_drop, parent);
    // The lookups search parent's descendants, and parent becomes the binding root that getRoot
    // returns.
    return bind(parent);
  }

  @NonNull
  public static ItemReviewDropBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order from bottom_divider to top_divider. For example, if
    // end_image is missing, the block is left with id equal to R.id.end_image after four
    // successful lookups, and the exception names end_image.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.default_end_image;
      ImageView defaultEndImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultEndImage == null) {
        break missingId;
      }

      id = R.id.end_button_layout;
      LinearLayout endButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (endButtonLayout == null) {
        break missingId;
      }

      id = R.id.end_image;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.end_text_button;
      TextButton endTextButton = ViewBindings.findChildViewById(rootView, id);
      if (endTextButton == null) {
        break missingId;
      }

      id = R.id.message_box_content;
      MessageBox messageBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      Divider titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView is stored uncast because the root field is a plain View, so bind accepts any view
      // type as root as long as all the children are found.
      return new ItemReviewDropBinding(rootView, bottomDivider, content, defaultEndImage,
          endButtonLayout, endImage, endTextButton, messageBoxContent, title, titleDivider,
          titleLayout, topDivider);
    }
    // Reached only through a break; the id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
