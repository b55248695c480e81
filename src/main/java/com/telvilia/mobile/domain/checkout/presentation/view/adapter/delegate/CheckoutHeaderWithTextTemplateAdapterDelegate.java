/*
 * Renders CHECKOUT_SECTION_HEADER_WITH_TEXT rows. isForPosition matches SectionHeaderWithText
 * items, and createViewHolder inflates template_checkout_header_with_text around one TextView.
 * bindViewHolder logs the item, sets its styled title and then applies theme spacing. Only the
 * RLUX theme changes the layout: the text gets side margins of 16 with zero padding and the item a
 * top margin of 8, each through Dp.viewToPixels. Every other theme keeps the layout's own spacing.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.SectionHeaderWithText;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

@CheckoutDelegate(dataClass = SectionHeaderWithText.class, type = "CHECKOUT_SECTION_HEADER_WITH_TEXT")
public class CheckoutHeaderWithTextTemplateAdapterDelegate extends BaseCheckoutDelegate {

	static class CheckoutHeaderWithTextTemplateViewHolder extends RecyclerView.ViewHolder {
		public TextView textView;

		public CheckoutHeaderWithTextTemplateViewHolder(View itemView) {
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.tv_checkout_header_text);
		}
	}

	public CheckoutHeaderWithTextTemplateAdapterDelegate(@NonNull Context context) {
		super(context);
	}

	@Override
	protected boolean isForPosition(@NonNull List items, int position) {
		return items.size() >= position && items.get(position) instanceof SectionHeaderWithText;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
		return new CheckoutHeaderWithTextTemplateViewHolder(getLayoutInflater().inflate(R.layout.template_checkout_header_with_text, parent, false));
	}

	@SuppressLint("RestrictedApi")
	@Override
	protected void bindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {

		// Holders from other delegates are ignored rather than cast.
		if (items.size() < position || !(holder instanceof CheckoutHeaderWithTextTemplateViewHolder)) {
			return;
		}

		CheckoutHeaderWithTextTemplateViewHolder checkoutHeaderWithTextTemplateViewHolder = (CheckoutHeaderWithTextTemplateViewHolder) holder;
		SectionHeaderWithText checkoutHeaderWithTextTemplate = (SectionHeaderWithText) items.get(position);
		// A null item returns before logging and before any spacing is applied.
		if (checkoutHeaderWithTextTemplate == null) {
			return;
		}
		CheckoutLogInteractor.sendDataLog(checkoutHeaderWithTextTemplate);
		CheckoutUIUtils.setStyledText(checkoutHeaderWithTextTemplateViewHolder.textView, checkoutHeaderWithTextTemplate.getTitle());
		// Theme spacing runs after the text on every bind.
		applyTheme(getTheme(), checkoutHeaderWithTextTemplateViewHolder);
	}

	private void applyTheme(Theme theme, CheckoutHeaderWithTextTemplateViewHolder holder) {
		// A null theme would throw NullPointerException at this switch, so getTheme must return a
		// value.
		switch (theme) {
			case RLUX:
				// The cast gives the lambda its RxJava Consumer target type for
				// WidgetUtilKt.applyLayoutParams.
				WidgetUtilKt.applyLayoutParams(holder.textView, ViewGroup.MarginLayoutParams.class,
						(Consumer<ViewGroup.MarginLayoutParams>) marginLayoutParams -> applyRluxTextMargins(holder, marginLayoutParams));
				// Padding is zeroed so the text's inset comes from the 16 side margins alone.
				holder.textView.setPadding(0, 0, 0, 0);
				WidgetUtilKt.applyLayoutParams(holder.itemView, ViewGroup.MarginLayoutParams.class,
						(Consumer<ViewGroup.MarginLayoutParams>) marginLayoutParams -> applyRluxItemMargins(holder, marginLayoutParams));
				break;
			// Other themes change neither margins nor padding, leaving them as inflated or as a
			// previous bind set them.
			default:
				break;
		}
	}

	/**
	 * Left and right get 16 and top and bottom 0, each passed through Dp.viewToPixels with the
	 * text view.
	 */
	private static void applyRluxTextMargins(CheckoutHeaderWithTextTemplateViewHolder holder, ViewGroup.MarginLayoutParams marginLayoutParams) {
		marginLayoutParams.setMargins(
				Dp.viewToPixels(holder.textView, 16),
				Dp.viewToPixels(holder.textView, 0),
				Dp.viewToPixels(holder.textView, 16),
				Dp.viewToPixels(holder.textView, 0));
	}

	/**
	 * Only the top margin is non-zero: 8 through Dp.viewToPixels on the item view, which spaces
	 * this row from the row above it.
	 */
	private static void applyRluxItemMargins(CheckoutHeaderWithTextTemplateViewHolder holder, ViewGroup.MarginLayoutParams marginLayoutParams) {
		marginLayoutParams.setMargins(
				Dp.viewToPixels(holder.itemView, 0),
				Dp.viewToPixels(holder.itemView, 8),
				Dp.viewToPixels(holder.itemView, 0),
				Dp.viewToPixels(holder.itemView, 0));
	}
}
