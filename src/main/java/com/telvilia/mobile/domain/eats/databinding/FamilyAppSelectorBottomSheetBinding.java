/*
 * View binding for the family-app selector bottom sheet. inflate inflates the layout and hands the
 * root to bind. bind looks up the one required child, FamilyAppListSelectorView, and wraps it
 * together with the root. The root also serves as bottomSheetLayout, so those two fields refer to
 * the same LinearLayout.
 */
package com.telvilia.mobile.domain.eats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.eats.R;
import com.telvilia.mobile.domain.eats.widget.FamilyAppListSelectorView;

public final class FamilyAppSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FamilyAppListSelectorView familyAppListSelectorView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  private FamilyAppSelectorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FamilyAppListSelectorView familyAppListSelectorView,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.familyAppListSelectorView = familyAppListSelectorView;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAppSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params declared in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAppSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the root is added only through the explicit step
    // below, never twice.
    View root = inflater.inflate(R.layout.family_app_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAppSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.familyAppListSelectorView;
      FamilyAppListSelectorView familyAppListSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (familyAppListSelectorView == null) {
        break missingId;
      }

      // bottomSheetLayout is the root cast again, so the layout's top element must be a
      // LinearLayout or this throws ClassCastException.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new FamilyAppSelectorBottomSheetBinding((LinearLayout) rootView,
          familyAppListSelectorView, bottomSheetLayout);
    }
    // Converts the failing id to its package-qualified resource name, so a missing selector view
    // yields a message that names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
