/*
 * Binds a login-notice layout to its two text views, one used as a button and one for the message
 * text. inflate attaches the layout's views to a caller-supplied parent and binds against that
 * parent. bind looks up both children and either builds the holder or throws a
 * NullPointerException naming the first missing id.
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

public final class ViewLoginNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView textView;

  private ViewLoginNoticeBinding(@NonNull View rootView, @NonNull TextView buttonView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are attached straight into parent, so the returned binding's root is parent. A null
   * parent is rejected up front with the message "parent".
   */
  @NonNull
  public static ViewLoginNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_login_notice, parent);
    return bind(parent);
  }

  /**
   * Lookups run buttonView first, then textView. If the layout lacks button_view, the message
   * names button_view even when text_view is also absent. The result holds both views only when
   * both are found.
   */
  @NonNull
  public static ViewLoginNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_view;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewLoginNoticeBinding(rootView, buttonView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
