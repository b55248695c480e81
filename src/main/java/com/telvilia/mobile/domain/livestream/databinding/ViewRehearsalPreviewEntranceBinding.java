/*
 * Binds the rehearsal preview entrance layout, whose root must be a LinearLayout holding the
 * preview button. Unlike the bindings that attach straight into parent, inflate creates a separate
 * root view and adds it to parent only when attachToParent is true. bind then runs on that new
 * root and throws a NullPointerException naming the id if the button is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewRehearsalPreviewEntranceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it directly; the value comes from the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton previewRehearsalBtn;

  private ViewRehearsalPreviewEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton previewRehearsalBtn) {
    this.rootView = rootView;
    this.previewRehearsalBtn = previewRehearsalBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRehearsalPreviewEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies the
    // layout params; the view is attached by addView below, and only on request.
    View root = inflater.inflate(R.layout.view_rehearsal_preview_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRehearsalPreviewEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.preview_rehearsal_btn;
      ContainerButton previewRehearsalBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewRehearsalBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new ViewRehearsalPreviewEntranceBinding((LinearLayout) rootView, previewRehearsalBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
