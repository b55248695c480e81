/*
 * Binds a SubOptionDropdownAdapter.ViewHolder's label and radio fields to views looked up by id in
 * a row, and releases them on unbind.
 */
package com.telvilia.mobile.domain.seller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubOptionDropdownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubOptionDropdownAdapter.ViewHolder holder;

  @UiThread
  public SubOptionDropdownAdapter$ViewHolder_ViewBinding(SubOptionDropdownAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required, so a missing view or a wrong type makes binding fail immediately.
    holder.tvText = Utils.findRequiredViewAsType(source, 2131429021, "field 'tvText'", TextView.class);
    holder.ivRadioBox = Utils.findRequiredViewAsType(source, 2131428627, "field 'ivRadioBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOptionDropdownAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, since the first call clears the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvText = null;
    holder.ivRadioBox = null;
  }
}
