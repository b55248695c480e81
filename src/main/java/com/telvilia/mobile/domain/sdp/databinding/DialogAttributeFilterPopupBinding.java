/*
 * Gives typed access to the views of the attribute filter popup layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up four child views by ID and constructs the binding only when every one is found.
 * The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

//from dialog_attribute_filter_popup.xml
public final class DialogAttributeFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton bottomApplyButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final Button bottomResetButton;

  @NonNull
  public final RecyclerView recyclerFilterListView;

  private DialogAttributeFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton bottomApplyButton, @NonNull LinearLayout bottomButtonLayout,
      @NonNull Button bottomResetButton, @NonNull RecyclerView recyclerFilterListView) {
    this.rootView = rootView;
    this.bottomApplyButton = bottomApplyButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomResetButton = bottomResetButton;
    this.recyclerFilterListView = recyclerFilterListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttributeFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttributeFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the attach happens through addView below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_attribute_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttributeFilterPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step writes its ID into id before searching. The checks stop at the first absent view,
    // so only that one name is reported even if several are absent. For example, if
    // bottom_reset_button is absent, id still holds its value when the block exits.
    missingId: {
      id = R.id.bottom_apply_button;
      ContainerButton bottomApplyButton = rootView.findViewById(id);
      if (bottomApplyButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = rootView.findViewById(id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_reset_button;
      Button bottomResetButton = rootView.findViewById(id);
      if (bottomResetButton == null) {
        break missingId;
      }

      id = R.id.recycler_filter_list_view;
      RecyclerView recyclerFilterListView = rootView.findViewById(id);
      if (recyclerFilterListView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogAttributeFilterPopupBinding((LinearLayout) rootView, bottomApplyButton,
          bottomButtonLayout, bottomResetButton, recyclerFilterListView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
