/*
 * Binds a preferences section whose views are inflated straight into a caller's ViewGroup, which
 * then serves as the root. inflate adds the layout's views to the parent and calls bind on the
 * parent. bind finds a divider and a container among the parent's children and wraps them together
 * with the parent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class LayoutUserPreferencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider userPreferencesBottomDivider;

  @NonNull
  public final LinearLayout userPreferencesContainer;

  private LayoutUserPreferencesBinding(@NonNull View rootView,
      @NonNull Divider userPreferencesBottomDivider,
      @NonNull LinearLayout userPreferencesContainer) {
    this.rootView = rootView;
    this.userPreferencesBottomDivider = userPreferencesBottomDivider;
    this.userPreferencesContainer = userPreferencesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so the parent is checked before it is
    // used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is not kept and bind is called on
    // parent, so the lookups cover all of parent's children, not only the new ones.
    inflater.inflate(R.layout.layout_user_preferences, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    missingId: {
      id = R.id.user_preferences_bottom_divider;
      Divider userPreferencesBottomDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (userPreferencesBottomDivider == null) {
        break missingId;
      }

      id = R.id.user_preferences_container;
      LinearLayout userPreferencesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPreferencesContainer == null) {
        break missingId;
      }

      return new LayoutUserPreferencesBinding(rootView, userPreferencesBottomDivider,
          userPreferencesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
