/*
 * Binds a notice-widget layout that holds three TextViews and a RecyclerView. inflate places the
 * layout's views into a required parent and binds that parent. bind resolves the four views by id
 * in order and throws a NullPointerException naming the first missing id. The RecyclerView is only
 * referenced here; its adapter and layout manager are not set by this class.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewSpecialNoticeWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView checkMore;

  /**
   * Bound as RecyclerView so callers can attach an adapter directly, without casting.
   */
  @NonNull
  public final RecyclerView rvWidgetItems;

  @NonNull
  public final TextView widgetSubTitle;

  @NonNull
  public final TextView widgetTitle;

  private ViewSpecialNoticeWidgetBinding(@NonNull View rootView, @NonNull TextView checkMore,
      @NonNull RecyclerView rvWidgetItems, @NonNull TextView widgetSubTitle,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.checkMore = checkMore;
    this.rvWidgetItems = rvWidgetItems;
    this.widgetSubTitle = widgetSubTitle;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialNoticeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views into parent. The returned view is ignored because bind is given parent
    // directly.
    inflater.inflate(R.layout.view_special_notice_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSpecialNoticeWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_more;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      id = R.id.rv_widget_items;
      RecyclerView rvWidgetItems = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetItems == null) {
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

      return new ViewSpecialNoticeWidgetBinding(rootView, checkMore, rvWidgetItems, widgetSubTitle,
          widgetTitle);
    }
    // Example: a root that contains check_more but not rv_widget_items stops at the second lookup.
    // id is then R.id.rv_widget_items, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
