/*
 * Adapter for a list of selected purchase options. Each row shows the option's name, subname,
 * count and price, and has delete, decrease and increase buttons. All three buttons edit the
 * shared options list or its items, then call notifyDataSetChanged. That override refreshes the
 * list and also notifies updateListener, so the owner can react to every change. Whether a count
 * may go up is decided by one of two helper classes, chosen by purchaseType, using the total
 * supplied through setSelectedCount.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.common.util.SelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.List;

public class SelectedPurchaseOptionListAdapter
		extends BaseAdapter {
	private final Context context;
	/**
	 * The delete button removes entries from this same list object, so the caller's list is
	 * changed in place and must be modifiable.
	 */
	private final List options;
	/**
	 * Passed to the increase helpers; it is updated only through setSelectedCount.
	 */
	private int selectedCount;
	private PurchaseType purchaseType;
	private OnSelectedOptionListUpdateListener updateListener;
	private LayoutInflater inflater;

	public SelectedPurchaseOptionListAdapter(Context context,
			List options,
			OnSelectedOptionListUpdateListener updateListener) {
		super();
		this.context=context;
		this.options=options;
		this.updateListener=updateListener;
		// "layout_inflater" is the system service name for LayoutInflater.
		this.inflater=(LayoutInflater) context.getSystemService("layout_inflater");
	}

	/**
	 * Reuses the recycled row view when there is one. Fresh listeners are set on every bind, so a
	 * recycled row always acts on the position it was last bound to.
	 */
	private View buildOptionView(final int index, View view , ViewGroup parent) {
		if(view == null) {
			view = this.inflater.inflate(R.layout.item_calendar_based_selected_type_view , parent , false);
		}

		int padding = WidgetUtil.pxToDp(12);
		final View rootView = view;

		// The first row has no top padding
		view.setPadding(padding , index == 0 ? 0 : padding , padding , 0);
		TextView titleView = view.findViewById(R.id.text_option_title);
		TextView subName = view.findViewById(R.id.text_option_subtitle);
		TextView discountedPriceView = view.findViewById(R.id.text_option_discounted_price);
		TextView priceView = view.findViewById(R.id.text_option_price);
		TextView countView = view.findViewById(R.id.text_option_count);
		SelectedPurchaseOption selectedPurchaseOption = (SelectedPurchaseOption) this.options.get(index);
		int count = selectedPurchaseOption.getCount();
		titleView.setText(selectedPurchaseOption.getTotalOptionName());
		WidgetUtil.setTextOrHide(subName, selectedPurchaseOption.getTotalOptionSubName());
		countView.setText(String.valueOf(count));
		this.bindPrice(selectedPurchaseOption, discountedPriceView , priceView);
		ImageButton deleteView = view.findViewById(R.id.button_delete);
		// Plays the row's exit animation first. The button is disabled while the animation runs,
		// and the item at index is removed only when it ends.
		class TravelDDPSelectOptionListAdapterDeleteClickListener implements View.OnClickListener  {
			@Override
			public void onClick(final View clickedView) {
				final Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_selected_option_item_out);
				anim.setAnimationListener(new Animation.AnimationListener()  {
					@Override
					public void onAnimationStart(Animation animation) {
						clickedView.setEnabled(false);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						options.remove(index);
						clickedView.setEnabled(true);
						notifyDataSetChanged();
					}
				});
				rootView.startAnimation(anim);
			}
		}
		ClickHookDispatcher.setOnClickListener(deleteView, new TravelDDPSelectOptionListAdapterDeleteClickListener());

		ImageButton decreasingButton = view.findViewById(R.id.button_decrease);
		class TravelDDPSelectOptionListAdapterDecreaseClickListener implements View.OnClickListener  {
			@Override
			public void onClick(View clickedView) {
				SelectedPurchaseOption selectedPurchaseOption = (SelectedPurchaseOption) options.get(index);
				// The count never drops below 1; a click at 1 is ignored.
				if(selectedPurchaseOption.getCount() <= 1) {
					return;
				} else {
					selectedPurchaseOption.decrease();
					notifyDataSetChanged();
				}
			}
		}
		ClickHookDispatcher.setOnClickListener(decreasingButton, new TravelDDPSelectOptionListAdapterDecreaseClickListener());
		ImageButton increasingButton = view.findViewById(R.id.button_increase);
		class TravelDDPSelectOptionListAdapterIncreaseClickListener implements View.OnClickListener  {
			/**
			 * Days-type purchases go through DaysSelectedPurchaseOptionHelper and all others
			 * through SelectedPurchaseOptionHelper. The list is refreshed only when the helper
			 * returns true.
			 */
			private boolean canIncrease(SelectedPurchaseOption option) {
				if(PurchaseType.isDaysType(purchaseType)) {
					boolean increased = DaysSelectedPurchaseOptionHelper.increaseOption(context, options, option, selectedCount, false);
					return increased;
				} else {
					return SelectedPurchaseOptionHelper.tryIncrease(context, options, option, selectedCount);
				}
			}

			@Override
			public void onClick(View clickedView) {
				SelectedPurchaseOption option = (SelectedPurchaseOption) options.get(index);
				if (this.canIncrease(option)) {
					notifyDataSetChanged();
				}
			}
		}
		ClickHookDispatcher.setOnClickListener(increasingButton, new TravelDDPSelectOptionListAdapterIncreaseClickListener());
		return rootView;
	}

	private boolean isSoldOut(SelectedPurchaseOption option) {
		// Sold out means exactly zero remaining.
		return option.getRemainCount() == 0;
	}

	/**
	 * Three cases: sold out hides the upper text view (8 is GONE) and shows the sold-out text; a
	 * discount shows both prices; otherwise only the selected price is shown.
	 */
	private void bindPrice(SelectedPurchaseOption option , TextView discountedPriceView , TextView priceView) {
		if (isSoldOut(option)) {
			discountedPriceView.setVisibility(8);
			priceView.setText(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text);
		} else {
			int discountedPrice = option.getSelectedDiscountedPrice();
			int selectedPrice = option.getSelectedPrice();

			if(selectedPrice > discountedPrice) {
				// The original price is shown struck through
				discountedPriceView.setPaintFlags(discountedPriceView.getPaintFlags()|16);
				discountedPriceView.setText(NumberUtil.formatDecimal(selectedPrice , this.context.getString(R.string.format_price_won)));
				priceView.setText(NumberUtil.formatDecimal(discountedPrice , this.context.getString(R.string.format_price_won)));
			} else {
				discountedPriceView.setVisibility(8);
				priceView.setText(NumberUtil.formatDecimal(selectedPrice , this.context.getString(R.string.format_price_won)));
			}
		}
	}

	public void setSelectedCount(int selectedCount) {
		this.selectedCount=selectedCount;
	}

	@Override
	public int getCount() {
		return CollectionUtil.size(this.options);
	}

	@Override
	public View getView(int index , View view , ViewGroup viewGroup) {
		return this.buildOptionView(index , view , viewGroup);
	}

	public void setPurchaseType(PurchaseType type) {
		this.purchaseType=type;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if(this.updateListener!=null) {
			this.updateListener.onUpdate();
		}
	}

	@Override
	public Object getItem(int i) {
		// Rows read the options list directly by position, so getItem and getItemId are not used
		// for binding.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
}
