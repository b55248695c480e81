/*
 * Gives typed access to the icon and text views of the simple elevated tooltip layout. inflate
 * merges the layout into a supplied parent, and bind then looks up both children under that
 * parent, failing fast if either one is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewSimpleElevatedTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final TextView tooltipText;

  private ViewSimpleElevatedTooltipBinding(@NonNull View rootView, @NonNull ImageView tooltipIcon,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipIcon = tooltipIcon;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleElevatedTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it, and the parent
    // itself becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_simple_elevated_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSimpleElevatedTooltipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and breaks out, id still
    // names the view that was not found.
    missingId: {
      id = R.id.tooltipIcon;
      ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new ViewSimpleElevatedTooltipBinding(rootView, tooltipIcon, tooltipText);
    }
    // Turns the failing id into its resource name for the exception message, so a missing text
    // view gives a message ending in its tooltipText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
