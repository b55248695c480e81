/*
 * Binds the delivery_info layout to a SingleLineAutoBreakTextView, a TextView and an
 * AdaptiveTextViewGroup. inflate puts the layout's views into a required parent and then binds
 * parent, so getRoot returns that parent. bind tries the three IDs in order and throws for the
 * first one it cannot find, so callers get either a fully populated binding or an exception.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleLineAutoBreakTextView;

public final class DeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under first_line_text.
   */
  @NonNull
  public final SingleLineAutoBreakTextView firstLineText;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final AdaptiveTextViewGroup textViewGroup;

  private DeliveryInfoBinding(@NonNull View rootView,
      @NonNull SingleLineAutoBreakTextView firstLineText, @NonNull TextView secondLine,
      @NonNull AdaptiveTextViewGroup textViewGroup) {
    this.rootView = rootView;
    this.firstLineText = firstLineText;
    this.secondLine = secondLine;
    this.textViewGroup = textViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message before inflating, because both the inflate call and
    // bind use parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so the lookups in bind search parent's descendants.
    inflater.inflate(R.layout.delivery_info, parent);
    return bind(parent);
  }

  @NonNull
  public static DeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_line_text;
      SingleLineAutoBreakTextView firstLineText = ViewBindings.findChildViewById(rootView, id);
      if (firstLineText == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.text_view_group;
      AdaptiveTextViewGroup textViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup == null) {
        break missingId;
      }

      return new DeliveryInfoBinding(rootView, firstLineText, secondLine, textViewGroup);
    }
    // Reached only via break. For example, with first_line_text and second_line present but
    // text_view_group absent, the message names text_view_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
