/*
 * Binds a bubble layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding's root. inflate adds the layout's children to the parent and
 * then binds against that parent. bind finds the two icons, a Tag and a TextView by id and throws
 * naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class BubbleViewBinding implements ViewBinding {
  /**
   * This is a plain View instead of a concrete layout type, because the root is whatever parent
   * the caller provides.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final Tag endTag;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView text;

  private BubbleViewBinding(@NonNull View rootView, @NonNull ImageView endIcon,
      @NonNull Tag endTag, @NonNull ImageView startIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.endTag = endTag;
    this.startIcon = startIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent option: the layout's views are always added to parent.
   */
  @NonNull
  public static BubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the @NonNull contract at run time, so a null parent fails here
    // with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout's views to it, and
    // they become parent's children.
    inflater.inflate(R.layout.bubble_view, parent);
    // Binds against parent, not against the inflated content, so getRoot returns the parent that
    // was passed in.
    return bind(parent);
  }

  @NonNull
  public static BubbleViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_tag;
      Tag endTag = ViewBindings.findChildViewById(rootView, id);
      if (endTag == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new BubbleViewBinding(rootView, endIcon, endTag, startIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
