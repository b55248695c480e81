/*
 * Binds the mlp_image_group_view_v2 layout, whose root must be a LinearLayout holding a
 * FrameLayout container and a timer TextView. inflate builds the layout detached, attaches it only
 * on request, and passes the new root to bind. bind either returns a binding with both children
 * set or throws a NullPointerException naming the first absent one.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class MlpImageGroupViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout legacyImageGroupContainer;

  @NonNull
  public final TextView topTimer;

  private MlpImageGroupViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout legacyImageGroupContainer, @NonNull TextView topTimer) {
    this.rootView = rootView;
    this.legacyImageGroupContainer = legacyImageGroupContainer;
    this.topTimer = topTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpImageGroupViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build the root's layout params
    // from it without adding it; the add, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.mlp_image_group_view_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is false the returned root has no parent until the caller adds getRoot
      // somewhere itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpImageGroupViewV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.legacy_image_group_container;
      FrameLayout legacyImageGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (legacyImageGroupContainer == null) {
        break missingId;
      }

      id = R.id.top_timer;
      TextView topTimer = ViewBindings.findChildViewById(rootView, id);
      if (topTimer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported first;
      // a root that is not a LinearLayout then fails with ClassCastException.
      return new MlpImageGroupViewV2Binding((LinearLayout) rootView, legacyImageGroupContainer,
          topTimer);
    }
    // If top_timer is the missing view, legacy_image_group_container was already found, id was
    // last set to R.id.top_timer, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
