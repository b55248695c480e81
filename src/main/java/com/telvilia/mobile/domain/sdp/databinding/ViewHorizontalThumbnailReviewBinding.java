/*
 * Binds a LinearLayout review list, a ButtonComponentView and a title TextView, all found by ID
 * beneath a parent. inflate places the layout's views into the given parent and binds the parent,
 * so getRoot returns that parent. bind searches the three IDs in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

import java.util.Objects;

public final class ViewHorizontalThumbnailReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutReviewList;

  @NonNull
  public final ButtonComponentView textButtonBottom;

  @NonNull
  public final TextView title;

  private ViewHorizontalThumbnailReviewBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutReviewList, @NonNull ButtonComponentView textButtonBottom,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutReviewList = layoutReviewList;
    this.textButtonBottom = textButtonBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because it receives the inflated views and becomes the binding's root. A
   * null parent fails in requireNonNull with the message parent.
   */
  @NonNull
  public static ViewHorizontalThumbnailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_horizontal_thumbnail_review, parent);
    return bind(parent);
  }

  /**
   * The order is layout_review_list, text_button_bottom, title. If only title is missing, both
   * earlier lookups still run and the message names title.
   */
  @NonNull
  public static ViewHorizontalThumbnailReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.layout_review_list;
      LinearLayout layoutReviewList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewList == null) {
        break missingId;
      }

      id = R.id.text_button_bottom;
      ButtonComponentView textButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (textButtonBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHorizontalThumbnailReviewBinding(rootView, layoutReviewList, textButtonBottom,
          title);
    }
    // getResourceName gives the full resource name for the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
