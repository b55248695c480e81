/*
 * Binds the single TextView of the message item layout. inflate adds the layout's views to a
 * parent and binds that parent as the root, while bind finds the text view under any given root or
 * throws a NullPointerException naming the missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewPlayerMaskCommonItemMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imTvContent;

  private ViewPlayerMaskCommonItemMessageBinding(@NonNull View rootView, @NonNull TextView imTvContent) {
    this.rootView = rootView;
    this.imTvContent = imTvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout attached to parent and binds parent.
  @NonNull
  public static ViewPlayerMaskCommonItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the annotation alone is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_player_mask_common_item_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerMaskCommonItemMessageBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the failure is handled inline, and the cast
    // raises ClassCastException if this id belongs to a view that is not a TextView.
    int id = R.id.im_tv_content;
    TextView imTvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (imTvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPlayerMaskCommonItemMessageBinding(rootView, imTvContent);
  }
}
