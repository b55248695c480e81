/*
 * Holds typed references to the header unit and the RecyclerView of the live follow widget layout.
 * bind looks up both IDs under the given root in order and throws with the resource name of the
 * first missing one. inflate adds the layout's views to the parent and binds against that parent,
 * which then serves as the root.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewLiveFollowWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit carouselHeader;

  @NonNull
  public final RecyclerView followItemContainer;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ViewLiveFollowWidgetBinding(@NonNull View rootView, @NonNull HeaderUnit carouselHeader,
      @NonNull RecyclerView followItemContainer) {
    this.rootView = rootView;
    this.carouselHeader = carouselHeader;
    this.followItemContainer = followItemContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveFollowWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.carouselHeader;
      HeaderUnit carouselHeader = ViewBindings.findChildViewById(rootView, id);
      if (carouselHeader == null) {
        break missingId;
      }

      id = R.id.follow_item_container;
      RecyclerView followItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (followItemContainer == null) {
        break missingId;
      }

      // Reached only when both the header and the list were found.
      return new ViewLiveFollowWidgetBinding(rootView, carouselHeader, followItemContainer);
    }
    // Converts the failing ID to its resource name, so the exception names the missing layout
    // entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of {@link com.telvilia.mobile.domain.livestream.R.layout.view_live_follow_widget}
   * as a child of {@code parent}.
   *
   * @param inflater the layout inflater to use to inflate the view
   * @param parent the parent view to inflate into
   * @throws NullPointerException if {@code parent} is null
   */
  @NonNull
  public static ViewLiveFollowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time, since the @NonNull annotation alone does not stop a null argument from
    // Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then searches parent, so getRoot returns the
    // parent container.
    inflater.inflate(R.layout.view_live_follow_widget, parent);
    return bind(parent);
  }
}
