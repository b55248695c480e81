/*
 * Binds a review popup rooted in a ConstraintLayout with a close image, a contents LinearLayout, a
 * NestedScrollView and a title text. The class has bind only, so callers supply an already
 * inflated root. bind resolves the four children in order and throws naming the first absent one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class PopupFashionReviewContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView title;

  private PopupFashionReviewContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout contents,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contents = contents;
    this.scrollLayout = scrollLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFashionReviewContainerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Lookups run close, contents, scroll_layout, title, and id always holds the last ID tried. So
    // if only title is missing, the exception names title after the first three succeed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PopupFashionReviewContainerViewBinding((ConstraintLayout) rootView, close,
          contents, scrollLayout, title);
    }
    // The numeric ID left in id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
