/*
 * Binds the brandshop_view_best_horizontal_square layout: a FrameLayout root holding a bottom
 * divider, a content LinearLayout, a left title, a RecyclerView and a right link button with icon
 * and text. inflate creates the root and hands it to bind, which looks up each child by id and
 * builds the binding, throwing a NullPointerException that names the first id not found. The root
 * is exposed through both getRoot and rootFrame.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.brandshop.R;

public final class BrandshopViewBestHorizontalSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightLinkButton;

  @NonNull
  public final ImageView rightLinkButtonIcon;

  @NonNull
  public final TextView rightLinkButtonText;

  /**
   * Same object as rootView, cast to FrameLayout and offered as a public field beside getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private BrandshopViewBestHorizontalSquareBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout layoutContent,
      @NonNull TextView leftTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rightLinkButton, @NonNull ImageView rightLinkButtonIcon,
      @NonNull TextView rightLinkButtonText, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.layoutContent = layoutContent;
    this.leftTitle = leftTitle;
    this.recyclerView = recyclerView;
    this.rightLinkButton = rightLinkButton;
    this.rightLinkButtonIcon = rightLinkButtonIcon;
    this.rightLinkButtonText = rightLinkButtonText;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandshopViewBestHorizontalSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters,
    // and attaching happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.brandshop_view_best_horizontal_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopViewBestHorizontalSquareBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and reaching
    // the throw below. For example, if the title is absent, id is
    // R.id.best_brandshop_square_left_title when the block is left.
    missingId: {
      id = R.id.best_brandshop_square_bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_layout_content;
      // findViewById searches rootView and its descendants; a view with this id but another type
      // makes the cast throw ClassCastException instead.
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_left_title;
      TextView leftTitle = (TextView) rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_right_link_button;
      LinearLayout rightLinkButton = (LinearLayout) rootView.findViewById(id);
      if (rightLinkButton == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_right_link_button_icon;
      ImageView rightLinkButtonIcon = (ImageView) rootView.findViewById(id);
      if (rightLinkButtonIcon == null) {
        break missingId;
      }

      id = R.id.best_brandshop_square_right_link_button_text;
      TextView rightLinkButtonText = (TextView) rootView.findViewById(id);
      if (rightLinkButtonText == null) {
        break missingId;
      }

      // The root needs no lookup; it is the cast root itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new BrandshopViewBestHorizontalSquareBinding((FrameLayout) rootView, bottomDivider,
          layoutContent, leftTitle, recyclerView, rightLinkButton, rightLinkButtonIcon,
          rightLinkButtonText, rootFrame);
    }
    // getResourceName turns the int id into its resource name, so the message shows the name
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
