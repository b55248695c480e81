/*
 * Wires a ViewItemHolder's fields to the views in its inflated cell layout and sends clicks on the
 * item layout to onItemClick. unbind clears those references and the listener, and can run only
 * once.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public class SubCategoryGroupView$ViewItemHolder_ViewBinding implements Unbinder {
  private SubCategoryGroupView.ViewItemHolder target;

  private View viewItemLayout;

  public SubCategoryGroupView$ViewItemHolder_ViewBinding(
      final SubCategoryGroupView.ViewItemHolder target, View source) {
    this.target = target;

    View view;
    target.parentCategoryName = Utils.findRequiredViewAsType(source, R.id.parent_category_name, "field 'parentCategoryName'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
    // One lookup serves both the itemLayout field and the click binding. The view is also kept in
    // viewItemLayout so that unbind can still detach the listener after the target's field has
    // been cleared.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClick'");
    target.itemLayout = view;
    viewItemLayout = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too quickly, so a
    // rapid double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.category_round_image, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    SubCategoryGroupView.ViewItemHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentCategoryName = null;
    target.categoryName = null;
    target.categoryImage = null;
    target.itemLayout = null;
    target.roundedImageView = null;

    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
