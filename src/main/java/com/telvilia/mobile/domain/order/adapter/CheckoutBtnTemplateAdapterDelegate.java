/*
 * Renders each CheckoutBtn entry of a List<Data> as a bordered row with title, subtitle,
 * description, warning and validation texts and an arrow icon. createViewHolder inflates the row
 * and adds a 10dp top margin, and isForItem claims the positions that hold a CheckoutBtn.
 * bindViewHolder logs the item, resets the holder to default visuals, then runs the apply* helpers
 * in a fixed order. Those helpers read the shared viewHolder field that bindViewHolder sets, so
 * they act only on the holder just bound. A click on the row posts the item's link to the event
 * bus keyed by the activity.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutBtn;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.ArrowImageView;

import java.util.List;

public class CheckoutBtnTemplateAdapterDelegate extends AdapterDelegate<List<Data>> {
	/**
	 * Stays null when the constructor gets a null activity, and so does layoutInflater, in which
	 * case createViewHolder returns null.
	 */
	private Activity activity;
	private LayoutInflater layoutInflater;
	/**
	 * Holder of the most recent bind, overwritten on every bindViewHolder call and read by every
	 * apply* helper.
	 */
	private CheckoutBtnTemplateViewHolder viewHolder;

	public CheckoutBtnTemplateAdapterDelegate(final Activity activity) {
		if (activity != null) {
			this.activity = activity;
			layoutInflater = activity.getLayoutInflater();
		}
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
		if (layoutInflater != null) {
			RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(R.layout.checkout_view_item_btn_template, parent, false);
			// The cast relies on the inflated root carrying margin-capable layout params taken
			// from the parent, since inflate is given the parent; the 10dp top margin spaces
			// consecutive rows apart.
			ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
			margin.setMargins(0, WidgetUtil.dpToPx(10), 0, 0);
			rootView.setLayoutParams(margin);
			return new CheckoutBtnTemplateViewHolder(rootView);
		}
		return null;
	}

	@Override
	protected boolean isForItem(@NonNull final List<Data> data, final int position) {
		// A null entry fails the instanceof test, so it yields false just like an out-of-range
		// position.
		return data != null && data.size() > position && (data.get(position) instanceof CheckoutBtn);
	}

	@Override
	protected void bindViewHolder(@NonNull final List<Data> data, final int position, @NonNull final RecyclerView.ViewHolder holder, @NonNull final List<Object> payloads) {
		if (data == null || data.size() <= position) {
			return;
		}
		if (holder instanceof CheckoutBtnTemplateViewHolder) {
			// The cast depends on isForItem having matched this position to a CheckoutBtn; a null
			// entry casts to null and is caught just below.
			final CheckoutBtn btn = (CheckoutBtn) data.get(position);
			if (btn == null) {
				return;
			}
			CheckoutLogInteractor.sendDataLogs(btn);
			viewHolder = (CheckoutBtnTemplateViewHolder) holder;
			// Recycled holders keep the previous item's state, so the error icon, paybox, arrow
			// and border go back to defaults before any item-specific styling.
			viewHolder.errorIcon.setVisibility(View.GONE);
			viewHolder.payboxLayout.setVisibility(View.GONE);
			viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
			viewHolder.contentLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg);

			// Order matters: applyVerifyFailedStyle rewrites the item's texts before
			// applyCompatibleTexts reads them, applyBackgroundStyle can then replace the red
			// border, and applyArrowIcon can replace the red arrow.
			applyVerifyFailedStyle(btn);
			applyBackgroundStyle(btn);
			applyArrowIcon(btn);
			applyValidationMessage(btn);
			applyCompatibleTexts(btn);
			applyClickable(btn);
		}
	}

	/**
	 * Recolours the border, texts and arrow when a verification failed colour is set.
	 */
	private void applyVerifyFailedStyle(@NonNull final CheckoutBtn btn) {
		// Writes the coloured texts back into the item through its setters, so later steps, and
		// any later bind of the same item, see the recoloured values.
		if (!TextUtils.isEmpty(btn.verifyFailedColor)) {
			Drawable drawable = CheckoutUtils.createTwoLayerDrawable(btn.verifyFailedColor, "#fcfcfc", 2.0f);
			if (drawable != null) {
				CheckoutUtils.applyBackground(viewHolder.contentLayout, drawable);
			}
			btn.setDescription(CheckoutUtils.applyTextColor(btn.getDescription(), btn.verifyFailedColor));
			btn.setTitle(CheckoutUtils.applyTextColor(btn.getTitle(), btn.verifyFailedColor));
			btn.setSubTitle(CheckoutUtils.applyTextColor(btn.getSubTitle(), btn.verifyFailedColor));
			btn.setValidationMsg(CheckoutUtils.applyTextColor(btn.getValidationMsg(), btn.verifyFailedColor));
			viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
		}
	}

	/**
	 * Builds the content background from the border and background colours.
	 */
	private void applyBackgroundStyle(@NonNull final CheckoutBtn btn) {
		if (!TextUtils.isEmpty(btn.getBorderColor()) || !TextUtils.isEmpty(btn.getBackgroundColor())) {
			// Invalid colours are replaced rather than dropped, e.g. border "blue" with background
			// "#f5f5f5" becomes border "#cccccc" over "#f5f5f5".
			String backgroundColor = CheckoutUtils.isHexColor(btn.getBackgroundColor()) ? btn.getBackgroundColor() : "";
			String borderColor = CheckoutUtils.isHexColor(btn.getBorderColor()) ? btn.getBorderColor() : "#cccccc";

			Drawable drawable = null;
			// Both colours valid gives a two-layer border-over-fill drawable; if only the border
			// is valid, a rounded gradient with fixed light fill colours is used instead.
			if (CheckoutUtils.isHexColor(backgroundColor) && CheckoutUtils.isHexColor(borderColor)) {
				drawable = CheckoutUtils.createTwoLayerDrawable(borderColor, backgroundColor, 2.0f);
			} else if (CheckoutUtils.isHexColor(borderColor)) {
				drawable = CheckoutUtils.createRoundedGradientDrawable(borderColor, "#ffffff", "#ecebf0", 1.0f);
			}

			if (drawable != null) {
				CheckoutUtils.applyBackground(viewHolder.contentLayout, drawable);
			}
		}
	}

	/**
	 * Sets the arrow icon from a colour name or an image URL.
	 */
	private void applyArrowIcon(@NonNull final CheckoutBtn btn) {
		final String arrowIconUrl = btn.getArrowIconUrl();
		if (!TextUtils.isEmpty(arrowIconUrl)) {
			// The colour keywords are checked before the URL test, and "red" reuses the
			// verify-failed arrow; a value that matches none of them and has no "http" leaves the
			// arrow set earlier in the bind.
			if ("lightblue".equals(arrowIconUrl)) {
				viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_lightblue);
			} else if ("blue".equals(arrowIconUrl)) {
				viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
			} else if ("red".equals(arrowIconUrl)) {
				viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
			} else if (arrowIconUrl.contains("http")) {
				CheckoutUIUtils.loadImage(viewHolder.arrowIcon, arrowIconUrl, 0, 0, null);
			}
		}
	}

	/**
	 * Shows the error icon only when there is a validation message.
	 */
	private void applyValidationMessage(@NonNull final CheckoutBtn btn) {
		// Decides on the joined message text, so a null or empty joined result hides the icon.
		final String validationMsgText = CheckoutUtils.joinTexts(btn.getValidationMsg(), false);
		if (!TextUtils.isEmpty(validationMsgText)) {
			viewHolder.errorIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.errorIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * For each of the four texts the icon step runs on the text before the prefix step; the
	 * validation message itself goes only through setTextList.
	 */
	private void applyCompatibleTexts(@NonNull final CheckoutBtn btn) {
		CheckoutUtils.applyValidationIcon(viewHolder.descText, btn.getDescription(), activity);
		CheckoutUtils.stripValidationPrefix(viewHolder.descText, btn.getDescription());
		CheckoutUtils.applyValidationIcon(viewHolder.titleText, btn.getTitle(), activity);
		CheckoutUtils.stripValidationPrefix(viewHolder.titleText, btn.getTitle());
		CheckoutUtils.applyValidationIcon(viewHolder.infoText, btn.getSubTitle(), activity);
		CheckoutUtils.stripValidationPrefix(viewHolder.infoText, btn.getSubTitle());
		CheckoutUtils.applyValidationIcon(viewHolder.warningMsgText, btn.getWarningMsg(), activity);
		CheckoutUtils.stripValidationPrefix(viewHolder.warningMsgText, btn.getWarningMsg());

		CheckoutUIUtils.setTextList(viewHolder.warningValidationText, btn.getValidationMsg());
	}

	private void applyClickable(@NonNull final CheckoutBtn btn) {
		// The listener is replaced on every bind and captures this item, so a recycled row never
		// fires the link of the item it showed before.
		viewHolder.rootView.setClickable(true);
		viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Nothing is posted or logged unless clickableInfo exists and has a non-empty
				// link.
				if (btn.clickableInfo != null && !TextUtils.isEmpty(btn.clickableInfo.link)) {
					LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getLinkEvent().postValue(btn.clickableInfo.link);
					CheckoutUtils.logEvent(btn.clickableInfo.logging);
				}
			}
		});
	}

	/**
	 * Caches the row's child views once per inflated row; bindViewHolder reads them on every bind.
	 */
	static class CheckoutBtnTemplateViewHolder extends RecyclerView.ViewHolder {

		public TextView titleText, infoText, descText, warningMsgText, errorIcon, ccidInfoText, warningValidationText;
		public View rootView;
		public ImageView arrowIcon;
		public RelativeLayout contentLayout;
		public LinearLayout payboxLayout;
		public TextView topUpMsgText, additionalInfoText, resultCashReceiptText;
		public ArrowImageView secondArrowIcon;

		public CheckoutBtnTemplateViewHolder(@NonNull final View itemView) {
			super(itemView);
			// When itemView is null, every view field stays null.
			if (itemView != null) {
				rootView = itemView;
				titleText = itemView.findViewById(R.id.tv_checkout_btn_template_title);
				infoText = itemView.findViewById(R.id.tv_checkout_btn_template_info);
				descText = itemView.findViewById(R.id.tv_checkout_btn_template_desc);
				warningMsgText = itemView.findViewById(R.id.tv_checkout_btn_template_warning_msg);
				contentLayout = itemView.findViewById(R.id.checkout_btn_template_content_layout);
				errorIcon = itemView.findViewById(R.id.erroricon);
				arrowIcon = itemView.findViewById(R.id.arrow_icon);
				payboxLayout = itemView.findViewById(R.id.layout_paybox);
				topUpMsgText = itemView.findViewById(R.id.tv_checkout_btn_template_top_up_msg);
				additionalInfoText = itemView.findViewById(R.id.tv_checkout_btn_template_additional_info);
				resultCashReceiptText = itemView.findViewById(R.id.tv_checkout_btn_template_result_cash_receipt);
				ccidInfoText = itemView.findViewById(R.id.tv_checkout_btn_template_ccid_info);
				warningValidationText = itemView.findViewById(R.id.tv_checkout_btn_template_warning_validation);
				secondArrowIcon = itemView.findViewById(R.id.arrow_icon1);
			}
		}
	}
}
