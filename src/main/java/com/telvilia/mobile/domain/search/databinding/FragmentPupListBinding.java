/*
 * Binds the pup list layout, rooted at a ConstraintLayout, to typed fields: a CoordinatorLayout, a
 * RecyclerView, an ImageTab and two PupListPinWidgetContainer views. Both inflate overloads end in
 * bind. bind looks up five child ids in alphabetical order and throws NullPointerException naming
 * the first one missing.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget.PupListPinWidgetContainer;
import com.telvilia.mobile.rds.units.ImageTab;

public final class FragmentPupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The same class as pinContainer but a separate view with its own id. Both must be present, or
   * bind fails.
   */
  @NonNull
  public final PupListPinWidgetContainer hiddenPinContainerMirror;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PupListPinWidgetContainer pinContainer;

  @NonNull
  public final ImageTab tab;

  private FragmentPupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull PupListPinWidgetContainer hiddenPinContainerMirror,
      @NonNull RecyclerView listView, @NonNull PupListPinWidgetContainer pinContainer,
      @NonNull ImageTab tab) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.hiddenPinContainerMirror = hiddenPinContainerMirror;
    this.listView = listView;
    this.pinContainer = pinContainer;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is not added to any parent and gets
   * no parent-derived layout params.
   */
  @NonNull
  public static FragmentPupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the new root rather than
    // the parent. The root is added afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null ends the search. With list_view and tab both absent, the message names
   * list_view.
   */
  @NonNull
  public static FragmentPupListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.hidden_pin_container_mirror;
      PupListPinWidgetContainer hiddenPinContainerMirror = ViewBindings.findChildViewById(rootView, id);
      if (hiddenPinContainerMirror == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pin_container;
      PupListPinWidgetContainer pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      ImageTab tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; this cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPupListBinding((ConstraintLayout) rootView, coordinatorLayout,
          hiddenPinContainerMirror, listView, pinContainer, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
