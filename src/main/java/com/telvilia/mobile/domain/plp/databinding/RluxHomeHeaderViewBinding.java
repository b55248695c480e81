/*
 * Binds a header layout with a sticky LinearLayout and a ViewStub for a title bar under a
 * LinearLayout root. inflate creates the root detached, adds it to the parent only when asked, and
 * binds it. bind treats the root itself as the container, then looks up the sticky layout and the
 * stub, naming the first missing id in the thrown exception.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class RluxHomeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout stickyLayout;

  /**
   * Held as a ViewStub, so its content is not in the hierarchy until the stub is inflated. After
   * that the stub removes itself from its parent, yet this field still points to the stub.
   */
  @NonNull
  public final ViewStub titleBarStub;

  private RluxHomeHeaderViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull LinearLayout stickyLayout,
      @NonNull ViewStub titleBarStub) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.stickyLayout = stickyLayout;
    this.titleBarStub = titleBarStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RluxHomeHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the missing-id path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sticky_layout;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ViewStub titleBarStub = ViewBindings.findChildViewById(rootView, id);
      if (titleBarStub == null) {
        break missingId;
      }

      return new RluxHomeHeaderViewBinding((LinearLayout) rootView, container, stickyLayout,
          titleBarStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RluxHomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlux_home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
