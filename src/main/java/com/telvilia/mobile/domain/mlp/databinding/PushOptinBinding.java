/*
 * Binds the push_optin layout and holds its content text, its end button FrameLayout, its left
 * icon ImageView and its LinearLayout row. inflate places the layout's views inside the given
 * parent and binds parent as the root. bind can also be called on any view whose descendants carry
 * the four ids. A missing id ends bind with a NullPointerException naming that id, so callers
 * never receive a binding with a null field.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class PushOptinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout endButtonContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout pushOptinRow;

  private PushOptinBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull FrameLayout endButtonContainer, @NonNull ImageView leftIcon,
      @NonNull LinearLayout pushOptinRow) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.endButtonContainer = endButtonContainer;
    this.leftIcon = leftIcon;
    this.pushOptinRow = pushOptinRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushOptinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop null at runtime, so this check throws
    // NullPointerException with message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views into parent, and then parent, not the return value, is bound.
    inflater.inflate(R.layout.push_optin, parent);
    return bind(parent);
  }

  @NonNull
  public static PushOptinBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order, and the break leaves id on the first one missing.
    // For example, id ends on R.id.left_icon when content_text and end_button_container were both
    // found.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.end_button_container;
      FrameLayout endButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (endButtonContainer == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.push_optin_row;
      LinearLayout pushOptinRow = ViewBindings.findChildViewById(rootView, id);
      if (pushOptinRow == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast is made on success.
      return new PushOptinBinding(rootView, contentText, endButtonContainer, leftIcon,
          pushOptinRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
