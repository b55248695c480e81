/*
 * Binds a popup container rooted in a LinearLayout and exposes five children: a close image, a
 * contents LinearLayout, a Divider, a NestedScrollView and a title text. inflate builds the view
 * tree and passes it to bind. bind resolves the children by ID in a fixed order and throws with
 * the name of the first one it cannot find. The resulting fields are final and set once.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class PopupFashionReturnBasedPopupContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final Divider divider;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView title;

  private PopupFashionReturnBasedPopupContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout contents, @NonNull Divider divider,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contents = contents;
    this.divider = divider;
    this.scrollLayout = scrollLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFashionReturnBasedPopupContainerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the layout's own root is
    // returned and later cast to LinearLayout.
    View root = inflater.inflate(R.layout.popup_fashion_return_based_popup_container_view, parent, false);
    if (attachToParent) {
      // Attaching is manual and happens only when requested, so parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFashionReturnBasedPopupContainerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Example: if divider is missing, close and contents are found, id is set to R.id.divider, and
    // the null result breaks out. The message then names divider, and scroll_layout and title are
    // skipped.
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

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new PopupFashionReturnBasedPopupContainerViewBinding((LinearLayout) rootView, close,
          contents, divider, scrollLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
