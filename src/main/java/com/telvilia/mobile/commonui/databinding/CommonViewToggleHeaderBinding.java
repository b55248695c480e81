/*
 * Binds the common_view_toggle_header layout to two TextViews, a Toggle and a LinearLayoutCompat.
 * inflate puts the layout directly into a required parent and binds parent itself, so getRoot
 * returns the caller's parent. bind resolves the four IDs in order and either builds the binding
 * or throws for the first ID it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Toggle;

public final class CommonViewToggleHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up under the ID description_text, not description.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toggle toggle;

  @NonNull
  public final LinearLayoutCompat toggleLayout;

  private CommonViewToggleHeaderBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView titleText, @NonNull Toggle toggle,
      @NonNull LinearLayoutCompat toggleLayout) {
    this.rootView = rootView;
    this.description = description;
    this.titleText = titleText;
    this.toggle = toggle;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewToggleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated non-null, so a null parent fails with the
    // message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent,
    // which is why bind can find them by searching parent.
    inflater.inflate(R.layout.common_view_toggle_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewToggleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayoutCompat toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      return new CommonViewToggleHeaderBinding(rootView, description, titleText, toggle,
          toggleLayout);
    }
    // Reached only through a break. id names the view that failed; for example, R.id.toggle if
    // both TextViews resolved but the Toggle did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
