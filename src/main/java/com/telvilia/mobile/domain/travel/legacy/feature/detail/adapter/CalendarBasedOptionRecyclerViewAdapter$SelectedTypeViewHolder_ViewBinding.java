/*
 * Wires a selected-option row: four text views for title, prices and count, plus delete, decrease
 * and increase buttons, are assigned to the holder. Each button view is looked up once, cast into
 * its field and given a debounced listener that calls the matching handler; only the increase
 * handler also receives the clicked view. Each button view is kept in its own field so that unbind
 * can detach exactly the listeners it attached, and unbind may run at most once per binding.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CalendarBasedOptionRecyclerViewAdapter$SelectedTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.SelectedTypeViewHolder target;

  private View deleteButtonView;

  private View decreaseButtonView;

  private View increaseButtonView;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$SelectedTypeViewHolder_ViewBinding(
      final CalendarBasedOptionRecyclerViewAdapter.SelectedTypeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_option_title, "field 'title'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.text_option_discounted_price, "field 'discountedPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.text_option_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.text_option_count, "field 'count'", TextView.class);
    // All three buttons follow the same pattern: find the view, cast it into the holder field,
    // then attach the listener. The cast fails if the view at this id is not an ImageButton.
    deleteButtonView = Utils.findRequiredView(source, R.id.button_delete, "field 'delete' and method 'onDeleteButtonClick'");
    target.delete = Utils.castView(deleteButtonView, R.id.button_delete, "field 'delete'", ImageButton.class);
    deleteButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteButtonClick();
      }
    });
    decreaseButtonView = Utils.findRequiredView(source, R.id.button_decrease, "field 'decrease' and method 'onDecreaseButtonClick'");
    target.decrease = Utils.castView(decreaseButtonView, R.id.button_decrease, "field 'decrease'", ImageButton.class);
    decreaseButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDecreaseButtonClick();
      }
    });
    increaseButtonView = Utils.findRequiredView(source, R.id.button_increase, "field 'increase' and method 'onIncreaseButtonClick'");
    target.increase = Utils.castView(increaseButtonView, R.id.button_increase, "field 'increase'", ImageButton.class);
    increaseButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The increase handler takes the view because the adapter's increase check reads a Context
        // from it.
        target.onIncreaseButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionRecyclerViewAdapter.SelectedTypeViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.discountedPrice = null;
    target.price = null;
    target.count = null;
    target.delete = null;
    target.decrease = null;
    target.increase = null;

    // Listeners are detached before the view references are dropped. After this, the inflated
    // buttons no longer hold the anonymous listeners, which capture the holder.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    decreaseButtonView.setOnClickListener(null);
    decreaseButtonView = null;
    increaseButtonView.setOnClickListener(null);
    increaseButtonView = null;
  }
}
