/*
 * Fills the annotated fields of a CategoryLinkGroupView.ViewItemHolder from a cell view and clears
 * them again. The constructor looks up each required id in the source view and stores it on the
 * target holder; unbind nulls the same seven fields. The binding keeps a reference to the holder
 * until unbind runs.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;

public class CategoryLinkGroupView$ViewItemHolder_ViewBinding implements Unbinder {
  private CategoryLinkGroupView.ViewItemHolder holder;

  public CategoryLinkGroupView$ViewItemHolder_ViewBinding(CategoryLinkGroupView.ViewItemHolder target,
      View source) {
    this.holder = target;

    // findRequiredView and findRequiredViewAsType fail with the quoted field description if the id
    // is absent or has the wrong type, so the cell layout must contain every one of these ids.
    target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", TextView.class);
    target.linkImage = Utils.findRequiredViewAsType(source, R.id.link_image, "field 'linkImage'", ImageView.class);
    target.clickLayout = Utils.findRequiredView(source, R.id.link_content_layout, "field 'clickLayout'");
    target.textTypeLinkNameLayout = Utils.findRequiredView(source, R.id.text_type_link_name_layout, "field 'textTypeLinkNameLayout'");
    target.textTypeLinkName = Utils.findRequiredViewAsType(source, R.id.text_type_link_name, "field 'textTypeLinkName'", TextView.class);
    target.separatorBottomLine = Utils.findRequiredView(source, R.id.separator_bottom_line, "field 'separatorBottomLine'");
    target.separatorRightLine = Utils.findRequiredView(source, R.id.separator_right_line, "field 'separatorRightLine'");
  }

  @Override
  public void unbind() {
    CategoryLinkGroupView.ViewItemHolder target = this.holder;
    // unbind works once; a second call finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.linkName = null;
    target.linkImage = null;
    target.clickLayout = null;
    target.textTypeLinkNameLayout = null;
    target.textTypeLinkName = null;
    target.separatorBottomLine = null;
    target.separatorRightLine = null;
  }
}
