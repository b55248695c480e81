/*
 * Binds a ViewItemHolder to its cell views with ButterKnife. The constructor finds the category
 * name, item layout, bottom line and left separator in the source view, and sends debounced clicks
 * on the item layout to the holder's onItemClick; unbind undoes this once.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;

public class SimpleSubCategoryGroupView$ViewItemHolder_ViewBinding implements Unbinder {
  private SimpleSubCategoryGroupView.ViewItemHolder target;

  private View itemLayoutView;

  public SimpleSubCategoryGroupView$ViewItemHolder_ViewBinding(
      final SimpleSubCategoryGroupView.ViewItemHolder target, View source) {
    this.target = target;

    View view;
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClick'");
    target.itemLayout = view;
    // Kept here because unbind still needs to detach the click listener after it has nulled the
    // holder's itemLayout field.
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.leftLine = Utils.findRequiredView(source, R.id.separator_left_line, "field 'leftLine'");
  }

  @Override
  public void unbind() {
    SimpleSubCategoryGroupView.ViewItemHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.itemLayout = null;
    target.bottomLine = null;
    target.leftLine = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
