/*
 * Binds a header layout made of a left and a right area onto a caller-supplied parent; each area
 * has a container, two images and a title. inflate adds the layout's views directly into the
 * parent and then binds the parent itself. The parent therefore becomes rootView, and the child
 * lookups search its subtree. bind checks the eight ids in a fixed order and stops at the first
 * one missing, throwing NullPointerException with that id's resource name.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class DialogHeaderTextWithIconBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the layout was inflated into, not a
   * view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout leftAreaContainer;

  @NonNull
  public final ImageView leftPostImage;

  @NonNull
  public final ImageView leftPreImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout rightAreaContainer;

  @NonNull
  public final ImageView rightPostImage;

  @NonNull
  public final ImageView rightPreImage;

  @NonNull
  public final TextView rightTitle;

  private DialogHeaderTextWithIconBinding(@NonNull View rootView,
      @NonNull LinearLayout leftAreaContainer, @NonNull ImageView leftPostImage,
      @NonNull ImageView leftPreImage, @NonNull TextView leftTitle,
      @NonNull LinearLayout rightAreaContainer, @NonNull ImageView rightPostImage,
      @NonNull ImageView rightPreImage, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.leftAreaContainer = leftAreaContainer;
    this.leftPostImage = leftPostImage;
    this.leftPreImage = leftPreImage;
    this.leftTitle = leftTitle;
    this.rightAreaContainer = rightAreaContainer;
    this.rightPostImage = rightPostImage;
    this.rightPreImage = rightPreImage;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the message parent,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately. If parent already contains views with
    // these ids, the lookups in bind may return those earlier views instead.
    inflater.inflate(R.layout.dialog_header_text_with_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHeaderTextWithIconBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the reported id: with left_title and right_title both absent,
    // the search breaks at left_title and the message names that one.
    missingId: {
      id = R.id.left_area_container;
      LinearLayout leftAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftAreaContainer == null) {
        break missingId;
      }

      id = R.id.left_post_image;
      ImageView leftPostImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPostImage == null) {
        break missingId;
      }

      id = R.id.left_pre_image;
      ImageView leftPreImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPreImage == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_area_container;
      LinearLayout rightAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightAreaContainer == null) {
        break missingId;
      }

      id = R.id.right_post_image;
      ImageView rightPostImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPostImage == null) {
        break missingId;
      }

      id = R.id.right_pre_image;
      ImageView rightPreImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPreImage == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      return new DialogHeaderTextWithIconBinding(rootView, leftAreaContainer, leftPostImage,
          leftPreImage, leftTitle, rightAreaContainer, rightPostImage, rightPreImage, rightTitle);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
