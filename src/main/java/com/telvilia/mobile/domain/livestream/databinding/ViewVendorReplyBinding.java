/*
 * Binds the view_vendor_reply layout's two text views, a time and a title. inflate places the
 * layout's views straight into the parent and binds the parent, so the caller's container is the
 * root. bind checks tv_time before tv_title and throws on the first one missing.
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

public final class ViewVendorReplyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewVendorReplyBinding(@NonNull View rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVendorReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded because, with a parent given, it is the parent itself;
    // bind(parent) then reads the newly attached children.
    inflater.inflate(R.layout.view_vendor_reply, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVendorReplyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here; for example, if only tv_title is missing, id still holds
    // R.id.tv_title and the message names it.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewVendorReplyBinding(rootView, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
