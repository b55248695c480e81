/*
 * Binds a SimpleSubCategoryGroupView to its inflated layout with ButterKnife. The pager container
 * and page layout are required views, while the page-number texts and page indicator are optional,
 * so either layout variant binds and any absent view stays null. Debounced clicks on the page
 * click layout call onPagerCountClick, and unbind clears every field and the listener, throwing if
 * called twice.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.design.pagination.PageIndicator;

public class SimpleSubCategoryGroupView_ViewBinding implements Unbinder {
  private SimpleSubCategoryGroupView target;

  private View pageClickLayoutView;

  public SimpleSubCategoryGroupView_ViewBinding(final SimpleSubCategoryGroupView target,
      View source) {
    this.target = target;

    View view;
    target.vPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'vPagerContainer'", InfinitePagerContainer.class);
    target.subCategoryPageLayout = Utils.findRequiredView(source, R.id.sub_category_page_layout, "field 'subCategoryPageLayout'");
    // An optional lookup leaves the field null when the id is absent from the inflated layout,
    // which is why the view null-checks pageIndicator before using it.
    target.currentPage = Utils.findOptionalViewAsType(source, R.id.sub_category_current_page, "field 'currentPage'", TextView.class);
    target.totalPage = Utils.findOptionalViewAsType(source, R.id.sub_category_total_page, "field 'totalPage'", TextView.class);
    target.pageIndicator = Utils.findOptionalViewAsType(source, R.id.dot_dark_page_indicator, "field 'pageIndicator'", PageIndicator.class);
    // The target has no field for this view, so the reference stored below is unbind's only handle
    // for removing the click listener.
    view = Utils.findRequiredView(source, R.id.sub_category_page_click_layout, "method 'onPagerCountClick'");
    pageClickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPagerCountClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleSubCategoryGroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPagerContainer = null;
    target.subCategoryPageLayout = null;
    target.currentPage = null;
    target.totalPage = null;
    target.pageIndicator = null;

    pageClickLayoutView.setOnClickListener(null);
    pageClickLayoutView = null;
  }
}
