/*
 * Binds a LinearLayout that holds a HeaderUnit and a RecyclerView. inflate creates the layout
 * detached and optionally adds it to a parent; bind then checks that both children exist before
 * wrapping them.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class PlpViewHorizontalScrollerFlexboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView recyclerView;

  private PlpViewHorizontalScrollerFlexboxBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderUnit header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is passed as false, so the parent, if any, only supplies layout params. Attaching
   * happens separately through addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static PlpViewHorizontalScrollerFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plp_view_horizontal_scroller_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the newly inflated root, not the parent, so getRoot returns the layout's own
    // LinearLayout.
    return bind(root);
  }

  @NonNull
  public static PlpViewHorizontalScrollerFlexboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after both children are
      // found, so a missing child is reported before a wrong root type.
      return new PlpViewHorizontalScrollerFlexboxBinding((LinearLayout) rootView, header,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
