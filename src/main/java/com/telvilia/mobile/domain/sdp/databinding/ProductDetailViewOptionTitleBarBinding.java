/*
 * Gives typed access to a title bar's back button, bottom divider, title, toggle and toggle label.
 * bind checks the five ids in a fixed order beneath the root view and builds the binding only when
 * all are found; otherwise it names the first missing id in a NullPointerException. inflate needs
 * a non-null parent, inflates into it and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Toggle;

public final class ProductDetailViewOptionTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toggle toggle;

  @NonNull
  public final TextView toggleText;

  /**
   * Private, so instances come only from bind, whose checks keep every field non-null.
   */
  private ProductDetailViewOptionTitleBarBinding(@NonNull View rootView,
      @NonNull ImageView backButton, @NonNull Divider bottomDivider, @NonNull TextView title,
      @NonNull Toggle toggle, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.title = title;
    this.toggle = toggle;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTitleBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Order sets which id is reported: if toggle and toggle_text were both absent, the chain
      // breaks at toggle first, so only toggle is named.
      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ProductDetailViewOptionTitleBarBinding(rootView, backButton, bottomDivider, title,
          toggle, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewOptionTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected up front because bind is called on this parent, which becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_option_title_bar, parent);
    return bind(parent);
  }
}
