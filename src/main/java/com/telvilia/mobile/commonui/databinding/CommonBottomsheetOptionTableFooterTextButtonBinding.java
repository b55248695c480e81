/*
 * Binds a footer made of a Divider and a TextButton, inflated straight into a parent that then
 * serves as the root. inflate attaches the footer to the parent and binds the parent. bind looks
 * up the divider first, then the button, and throws for whichever is missing first.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CommonBottomsheetOptionTableFooterTextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextButton textButton;

  private CommonBottomsheetOptionTableFooterTextButtonBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull TextButton textButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetOptionTableFooterTextButtonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked by hand, so null fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The footer's views are added under parent by the two-argument inflate.
    inflater.inflate(R.layout.common_bottomsheet_option_table_footer_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetOptionTableFooterTextButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // Both views were found, so a binding rooted at the given view is returned.
      return new CommonBottomsheetOptionTableFooterTextButtonBinding(rootView, divider, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
