/*
 * Binds an OptionDropdownAdapter.ViewHolder's two fields to views found by id in a row, and clears
 * them again on unbind.
 */
package com.telvilia.mobile.domain.seller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OptionDropdownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionDropdownAdapter.ViewHolder holder;

  @UiThread
  public OptionDropdownAdapter$ViewHolder_ViewBinding(OptionDropdownAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // These lookups are required: if a view is missing or has another type, binding fails at once
    // rather than leaving a null field.
    holder.tvText = Utils.findRequiredViewAsType(source, 2131429021, "field 'tvText'", TextView.class);
    holder.ivRadioBox = Utils.findRequiredViewAsType(source, 2131428627, "field 'ivRadioBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDropdownAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one nulls the stored holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvText = null;
    holder.ivRadioBox = null;
  }
}
