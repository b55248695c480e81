/*
 * Binds three views of a SellerCollectionListHeaderView, its layout, total-count text and filter
 * text, from a source view and releases them on unbind. The constructor must precede unbind, which
 * works once.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListHeaderView_ViewBinding implements Unbinder {
  private SellerCollectionListHeaderView target;

  @UiThread
  public SellerCollectionListHeaderView_ViewBinding(SellerCollectionListHeaderView target,
      View source) {
    this.target = target;

    // layout is looked up untyped, so any view type under R.id.layout is accepted. The two text
    // lookups require a TextView.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.totalCountText = null;
    target.filterText = null;
  }
}
