/*
 * Links SubCategoryGroupView's fields to views in its inflated layout. The pager container and
 * group name are required, while both page indicators are optional and stay null when the chosen
 * layout lacks them.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.design.pagination.PageIndicator;

public class SubCategoryGroupView_ViewBinding implements Unbinder {
  private SubCategoryGroupView target;

  public SubCategoryGroupView_ViewBinding(SubCategoryGroupView target, View source) {
    this.target = target;

    target.vPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'vPagerContainer'", InfinitePagerContainer.class);
    target.vDotPageIndicator = Utils.findOptionalViewAsType(source, R.id.dot_page_indicator, "field 'vDotPageIndicator'", DotPageIndicator.class);
    target.darkPageIndicator = Utils.findOptionalViewAsType(source, R.id.dot_dark_page_indicator, "field 'darkPageIndicator'", PageIndicator.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryGroupView target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPagerContainer = null;
    target.vDotPageIndicator = null;
    target.darkPageIndicator = null;
    target.groupName = null;
  }
}
