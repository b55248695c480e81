/*
 * Binds the view_business_tooltip layout: a start icon, an end icon, a text view and the tooltip's
 * ConstraintLayout content. inflate places the layout's views into the caller's parent and binds
 * that parent as root. bind requires all four views. It throws a NullPointerException naming the
 * resource of the first absent one in its lookup order.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBusinessTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView textView;

  /**
   * The content container is a ConstraintLayout. A view of another class under tooltip_content
   * makes bind throw a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout tooltipContent;

  private ViewBusinessTooltipBinding(@NonNull View rootView, @NonNull ImageView endIcon,
      @NonNull ImageView startIcon, @NonNull TextView textView,
      @NonNull ConstraintLayout tooltipContent) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.textView = textView;
    this.tooltipContent = tooltipContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessTooltipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checked in the order end_icon, start_icon, text_view, tooltip_content. That order decides
    // which id is named when several are missing, for example end_icon when both icons are gone.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tooltip_content;
      ConstraintLayout tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      return new ViewBusinessTooltipBinding(rootView, endIcon, startIcon, textView,
          tooltipContent);
    }
    // Shared failure path, reached only by a break with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBusinessTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflation; the annotation alone does
    // not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the tooltip views into parent and binds parent, so the container passed in becomes
    // getRoot.
    inflater.inflate(R.layout.view_business_tooltip, parent);
    return bind(parent);
  }
}
