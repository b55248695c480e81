/*
 * Binds the message_box layout's button and two text views, with the caller's parent serving as
 * the root. inflate inflates the layout into parent and then binds parent itself, so the lookups
 * search everything under parent. bind checks btn_right, text_content and text_left in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class MessageBoxBinding implements ViewBinding {
  /**
   * Not cast to any layout type; it is whatever view bind received, which is the parent when the
   * binding is created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView btnRight;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLeft;

  private MessageBoxBinding(@NonNull View rootView, @NonNull ButtonComponentView btnRight,
      @NonNull TextView textContent, @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.textContent = textContent;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message parent, before the inflate and bind calls run with
    // nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_box, parent);
    // Binds the parent, not inflate's return value, because the lookups must run over everything
    // now under parent.
    return bind(parent);
  }

  @NonNull
  public static MessageBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.btn_right;
      ButtonComponentView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      return new MessageBoxBinding(rootView, btnRight, textContent, textLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
