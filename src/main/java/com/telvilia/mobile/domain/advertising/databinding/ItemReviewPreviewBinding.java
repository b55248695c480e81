/*
 * Binds a review preview item: a ConstraintLayout root with ten required child views. Among them
 * are text views for name, date and content, a star rating, a thumbnail, an attachment count area,
 * a video area, an arrow and a top divider. inflate builds the item, attaches it to parent only if
 * asked, and then binds it. bind finds each child by id in declaration order and fails with the
 * name of the first missing one. All references are final and set once by the private constructor.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ItemReviewPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final ConstraintLayout attachmentCountLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout videoLayout;

  private ItemReviewPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView attachmentCount,
      @NonNull ConstraintLayout attachmentCountLayout, @NonNull TextView content,
      @NonNull TextView createdDate, @NonNull TextView displayName,
      @NonNull StarRating starRating, @NonNull AppCompatImageView thumbnail,
      @NonNull View topDivider, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attachmentCount = attachmentCount;
    this.attachmentCountLayout = attachmentCountLayout;
    this.content = content;
    this.createdDate = createdDate;
    this.displayName = displayName;
    this.starRating = starRating;
    this.thumbnail = thumbnail;
    this.topDivider = topDivider;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view comes back on its own with layout params from parent.
    // Adding a view that already has a parent throws, so only the flag below adds it.
    View root = inflater.inflate(R.layout.item_review_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, and any null jumps past the constructor call with id left at the
    // failing lookup. For example, id is R.id.created_date when arrow, attachment_count,
    // attachment_count_layout and content were found but created_date was not.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.attachment_count;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.attachment_count_layout;
      ConstraintLayout attachmentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCountLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this id is not a StarRating, the
      // assignment throws ClassCastException instead of returning null.
      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when every child is non-null; the cast of the root to ConstraintLayout throws
      // if the layout's root is another type.
      return new ItemReviewPreviewBinding((ConstraintLayout) rootView, arrow, attachmentCount,
          attachmentCountLayout, content, createdDate, displayName, starRating, thumbnail,
          topDivider, videoLayout);
    }
    // getResourceName gives the package:id/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
