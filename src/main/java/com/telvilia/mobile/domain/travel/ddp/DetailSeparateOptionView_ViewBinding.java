/*
 * Extends the base option view binding with the text option list and search views, a max height
 * scroll view, selection and purchase limit layouts, total price texts and a sold-out checkbox.
 * Unlike the click bindings elsewhere, the checkbox uses an undebounced checked-change listener
 * that passes on the box and its new state. Construction runs super first. Unbind clears these
 * fields and the listener, then calls the base unbind.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailSeparateOptionView_ViewBinding extends DetailOptionView_ViewBinding {
  private DetailSeparateOptionView target;

  /**
   * Kept as a plain View because the listener is attached through a cast; unbind repeats that cast
   * to remove it.
   */
  private View soldOutInvisibleView;

  @UiThread
  public DetailSeparateOptionView_ViewBinding(DetailSeparateOptionView target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.textOptionListLayout = Utils.findRequiredViewAsType(source, R.id.text_option_list_layout, "field 'textOptionListLayout'", DetailTextOptionListView.class);
    // The field name and the id differ here, so the layout's option_layout view must be a
    // MaxHeightScrollView or construction throws.
    target.maxHeightScrollView = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'maxHeightScrollView'", MaxHeightScrollView.class);
    target.selectOptionLayout = Utils.findRequiredViewAsType(source, R.id.select_option_layout, "field 'selectOptionLayout'", LinearLayout.class);
    target.selectedOptionLayout = Utils.findRequiredViewAsType(source, R.id.selected_option_layout, "field 'selectedOptionLayout'", LinearLayout.class);
    target.purchaseLimitLayout = Utils.findRequiredViewAsType(source, R.id.purchase_limit_layout, "field 'purchaseLimitLayout'", LinearLayout.class);
    target.purchaseLimit = Utils.findRequiredViewAsType(source, R.id.text_purchase_limit, "field 'purchaseLimit'", TextView.class);
    target.totalDiscountedPriceText = Utils.findRequiredViewAsType(source, R.id.option_total_discounted_price, "field 'totalDiscountedPriceText'", TextView.class);
    target.totalPricePrefixText = Utils.findRequiredViewAsType(source, R.id.option_total_price_prefix, "field 'totalPricePrefixText'", TextView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.option_total_price, "field 'totalPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.option_soldout_invisible, "field 'soldOutInvisibleCheckBox' and method 'onSoldOutInvisibleChecked'");
    target.soldOutInvisibleCheckBox = Utils.castView(view, R.id.option_soldout_invisible, "field 'soldOutInvisibleCheckBox'", CheckBox.class);
    soldOutInvisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the CompoundButton is a CheckBox before the call and throws if it
        // is not; Android also fires this listener on programmatic setChecked changes, not only on
        // taps.
        target.onSoldOutInvisibleChecked(Utils.castParam(button, "onCheckedChanged", 0, "onSoldOutInvisibleChecked", 0, CheckBox.class), isChecked);
      }
    });
    // Bound after the checkbox listener; the order does not matter here because each lookup is
    // independent of the others.
    target.textOptionSearchView = Utils.findRequiredViewAsType(source, R.id.text_option_search_view, "field 'textOptionSearchView'", DetailTextOptionSearchView.class);
  }

  @Override
  public void unbind() {
    DetailSeparateOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOptionListLayout = null;
    target.maxHeightScrollView = null;
    target.selectOptionLayout = null;
    target.selectedOptionLayout = null;
    target.purchaseLimitLayout = null;
    target.purchaseLimit = null;
    target.totalDiscountedPriceText = null;
    target.totalPricePrefixText = null;
    target.totalPriceText = null;
    target.soldOutInvisibleCheckBox = null;
    target.textOptionSearchView = null;

    ((CompoundButton) soldOutInvisibleView).setOnCheckedChangeListener(null);
    soldOutInvisibleView = null;

    super.unbind();
  }
}
