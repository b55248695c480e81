/*
 * Binds the floating container layout, a LinearLayout root holding the module's MlpRecyclerView
 * list and a Space kept for a tooltip. inflate creates the root unattached and adds it only on
 * request; bind then looks up the two children. containerLayout is the root itself. A missing
 * child throws a NullPointerException naming its id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRecyclerView;

public final class FloatingContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Typed as the project's MlpRecyclerView, so callers get its own methods without casting.
   */
  @NonNull
  public final MlpRecyclerView contentList;

  @NonNull
  public final Space tooltipSpace;

  private FloatingContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull MlpRecyclerView contentList,
      @NonNull Space tooltipSpace) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentList = contentList;
    this.tooltipSpace = tooltipSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind can cast the returned root to LinearLayout.
    View root = inflater.inflate(R.layout.floating_container, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup and before id is assigned, so a non-LinearLayout root
      // fails here with ClassCastException, not with the missing-id message.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.content_list;
      MlpRecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // A Space takes up layout room without drawing anything; it is bound like the other
      // children.
      id = R.id.tooltip_space;
      Space tooltipSpace = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSpace == null) {
        break missingId;
      }

      return new FloatingContainerBinding((LinearLayout) rootView, containerLayout, contentList,
          tooltipSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
