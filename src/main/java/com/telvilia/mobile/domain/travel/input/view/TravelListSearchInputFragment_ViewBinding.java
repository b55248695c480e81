/*
 * Binds the list search input fragment to its layout, filling a dummy back button, the real back
 * button, empty view, text field, bottom hint text and expandable list, and sending back and close
 * clicks to the fragment. Compared with the gateway binding it has no keyword pages but adds
 * dummyBackButton and bottomHintText. Unbind nulls the fields, then detaches both click listeners,
 * and throws if run twice.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;

public class TravelListSearchInputFragment_ViewBinding implements Unbinder {
  private TravelListSearchInputFragment target;

  private View backButtonView;

  private View closeButtonView;

  @UiThread
  public TravelListSearchInputFragment_ViewBinding(final TravelListSearchInputFragment target,
      View source) {
    this.target = target;

    View view;
    // dummyBackButton is only stored, with no click handler; only back_button gets one.
    target.dummyBackButton = Utils.findRequiredViewAsType(source, R.id.dummy_back_button, "field 'dummyBackButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClickArrowBackButton'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickArrowBackButton();
      }
    });
    target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.input_text_field, "field 'editText'", TravelCancelableEditTextView.class);
    target.bottomHintText = Utils.findRequiredViewAsType(source, R.id.bottom_hint_text, "field 'bottomHintText'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    // Found without a cast because only the click is bound here, not a field.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickCloseButton'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloseButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListSearchInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check rather than reach the
    // already-cleared views below.
    this.target = null;

    target.dummyBackButton = null;
    target.backButton = null;
    target.travelEmptyView = null;
    target.editText = null;
    target.bottomHintText = null;
    target.expandableListView = null;

    // Detaching the handlers stops a late click from calling into a fragment whose views are gone.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
