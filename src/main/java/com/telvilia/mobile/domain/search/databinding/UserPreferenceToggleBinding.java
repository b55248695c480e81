/*
 * Binds a preference toggle row: a Toggle between a left and a right text view. inflate requires a
 * non-null parent, inflates the layout into it with attachment and binds against parent. As a
 * result getRoot returns the caller's parent view, and the lookups search everything under it.
 * bind resolves the three children by id and throws a NullPointerException naming the first
 * missing one.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Toggle;

public final class UserPreferenceToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftPreferenceText;

  @NonNull
  public final Toggle preferenceToggle;

  @NonNull
  public final TextView rightPreferenceText;

  private UserPreferenceToggleBinding(@NonNull View rootView,
      @NonNull TextView leftPreferenceText, @NonNull Toggle preferenceToggle,
      @NonNull TextView rightPreferenceText) {
    this.rootView = rootView;
    this.leftPreferenceText = leftPreferenceText;
    this.preferenceToggle = preferenceToggle;
    this.rightPreferenceText = rightPreferenceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected here with an explicit message because bind below uses parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches whenever parent is non-null, so it returns parent, and
    // that result is dropped.
    inflater.inflate(R.layout.user_preference_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static UserPreferenceToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_preference_text;
      TextView leftPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (leftPreferenceText == null) {
        break missingId;
      }

      id = R.id.preference_toggle;
      // Toggle comes from a separate parts package; the found view is cast to it, so the layout
      // must declare that class for this id.
      Toggle preferenceToggle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceToggle == null) {
        break missingId;
      }

      id = R.id.right_preference_text;
      TextView rightPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (rightPreferenceText == null) {
        break missingId;
      }

      return new UserPreferenceToggleBinding(rootView, leftPreferenceText, preferenceToggle,
          rightPreferenceText);
    }
    // Resolve the failing numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
