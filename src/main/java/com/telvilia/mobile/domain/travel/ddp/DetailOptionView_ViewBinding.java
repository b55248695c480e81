/*
 * Base binding for the option views: it binds the top open-option button, its optional layout and
 * the option body, and sends clicks on a separate click area to topOpenOptionButtonClicked.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailOptionView_ViewBinding implements Unbinder {
  private DetailOptionView target;

  private View topOpenOptionButtonClickView;

  @UiThread
  public DetailOptionView_ViewBinding(DetailOptionView target, View source) {
    this.target = target;

    View view;
    // A plain findViewById, unlike the required lookups below, so a layout without this id leaves
    // the field null instead of throwing.
    target.topOpenOptionButtonLayout = source.findViewById(R.id.top_open_option_button_layout);
    target.topOpenOptionButton = Utils.findRequiredView(source, R.id.top_open_option_button, "field 'topOpenOptionButton'");
    target.optionBodyLayout = Utils.findRequiredViewAsType(source, R.id.option_body, "field 'optionBodyLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.top_open_option_button_click, "method 'topOpenOptionButtonClicked'");
    topOpenOptionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topOpenOptionButtonClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOpenOptionButtonLayout = null;
    target.topOpenOptionButton = null;
    target.optionBodyLayout = null;

    topOpenOptionButtonClickView.setOnClickListener(null);
    topOpenOptionButtonClickView = null;
  }
}
