/*
 * Holds typed references to the views of the live notice widget layout: its titles, a "check more"
 * text, an item list and a bottom gap view. bind looks up five required IDs in a fixed order under
 * the given root and throws with the resource name of the first one missing. inflate adds the
 * layout's views into the parent and binds against that parent, which getRoot then returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveNoticeWidgetBinding implements ViewBinding {
  /**
   * The view passed to bind; when the instance comes from inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomGapView;

  @NonNull
  public final TextView checkMore;

  @NonNull
  public final RecyclerView widgetItems;

  @NonNull
  public final TextView widgetSubTitle;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private ViewLiveNoticeWidgetBinding(@NonNull View rootView, @NonNull View bottomGapView,
      @NonNull TextView checkMore, @NonNull RecyclerView widgetItems,
      @NonNull TextView widgetSubTitle, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.bottomGapView = bottomGapView;
    this.checkMore = checkMore;
    this.widgetItems = widgetItems;
    this.widgetSubTitle = widgetSubTitle;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveNoticeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to the missing view; the return at the
    // end of the block is the only success path.
    missingId: {
      id = R.id.bottom_gap_view;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = R.id.check_more;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      // This ID name is shared with the normal widget's list; the lookup only searches this root,
      // so the two do not clash.
      id = R.id.rv_widget_items;
      RecyclerView widgetItems = ViewBindings.findChildViewById(rootView, id);
      if (widgetItems == null) {
        break missingId;
      }

      id = R.id.widget_sub_title;
      TextView widgetSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubTitle == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ViewLiveNoticeWidgetBinding(rootView, bottomGapView, checkMore, widgetItems,
          widgetSubTitle, widgetTitle);
    }
    // Resolves the failing ID to its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of {@link com.telvilia.mobile.domain.livestream.R.layout.view_live_notice_widget}
   * as a child of {@code parent}.
   *
   * @param inflater the layout inflater to use to inflate the view
   * @param parent the parent view to inflate into
   * @throws NullPointerException if {@code parent} is null
   */
  @NonNull
  public static ViewLiveNoticeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit run-time check, since the @NonNull annotation does not prevent a Java caller from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so its result is
    // not needed.
    inflater.inflate(R.layout.view_live_notice_widget, parent);
    // Binds parent, so the widget's views are found inside the caller's container, and that
    // container becomes the root.
    return bind(parent);
  }
}
