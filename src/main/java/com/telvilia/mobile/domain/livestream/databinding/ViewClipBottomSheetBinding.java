/*
 * Binds four children of a layout, one of them the module's ClipRecycleView, to typed fields.
 * inflate places the layout's views under a caller-supplied parent and binds that parent, while
 * bind works on any view that already contains the children. Lookups run in a fixed order and
 * throw on the first absent ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.vod.business.widget.ClipRecycleView;

public final class ViewClipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as the module's ClipRecycleView rather than a platform list, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ClipRecycleView clipList;

  /**
   * Bound from clip_margin as a FrameLayout; a different view type under that ID would fail the
   * assignment's cast rather than return null.
   */
  @NonNull
  public final FrameLayout clipMargin;

  private ViewClipBottomSheetBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView closeButton,
      @NonNull ClipRecycleView clipList, @NonNull FrameLayout clipMargin) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.clipList = clipList;
    this.clipMargin = clipMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating, since bind uses this same parent as the root it searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent and the return value is dropped; bind(parent) then looks them
    // up.
    inflater.inflate(R.layout.view_clip_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClipBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // closeButton comes from clip_btn_close, so the field and ID names differ.
      id = R.id.clip_btn_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.clip_list;
      ClipRecycleView clipList = ViewBindings.findChildViewById(rootView, id);
      if (clipList == null) {
        break missingId;
      }

      id = R.id.clip_margin;
      FrameLayout clipMargin = ViewBindings.findChildViewById(rootView, id);
      if (clipMargin == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null.
      return new ViewClipBottomSheetBinding(rootView, bottomContainer, closeButton, clipList,
          clipMargin);
    }
    // Example: a missing clip_list leaves id equal to R.id.clip_list, and its package:id/clip_list
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
