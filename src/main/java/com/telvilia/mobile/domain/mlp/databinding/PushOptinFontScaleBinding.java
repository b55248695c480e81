/*
 * Binds the push_optin_font_scale layout and exposes the same four views under the same ids as the
 * push_optin binding: content text, end button container, left icon and the row LinearLayout.
 * Because the ids match, both bindings resolve their fields the same way and differ only in the
 * layout resource that inflate uses. inflate adds the layout's views into parent and binds parent
 * as the root, and bind throws on the first id it cannot find.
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

public final class PushOptinFontScaleBinding implements ViewBinding {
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

  private PushOptinFontScaleBinding(@NonNull View rootView, @NonNull TextView contentText,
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
  public static PushOptinFontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime with the message "parent", since the annotation is not
    // checked and the inflated views need a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views into parent. Its returned view is unused because parent is the
    // root passed to bind.
    inflater.inflate(R.layout.push_optin_font_scale, parent);
    return bind(parent);
  }

  @NonNull
  public static PushOptinFontScaleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being sought when a break happens. If push_optin_row is the only
    // absent view, the other three lookups succeed and the message names push_optin_row.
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

      // The binding is built only after every required view was found, so none of the public
      // fields is null.
      return new PushOptinFontScaleBinding(rootView, contentText, endButtonContainer, leftIcon,
          pushOptinRow);
    }
    // getResourceName maps the int id to its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
