/*
 * Renders the BuyInfo entry of a List<Data> as buyer details with an editable phone number, a
 * send-SMS button and a verification-code form. bindViewHolder stores the item and holder in
 * fields that bindSendSmsButton, bindVerificationButton and bindPhoneValue then read, so those
 * helpers must run after the fields are set. Phone numbers are checked against a regex picked by
 * an A/B flag, either from a string resource or a built-in pattern. The send button posts either a
 * "sendSms" update with a formatted number or an UpdatePhoneInfo marked not updated, and the
 * verify button posts an "authSms" update with number and code, all through the event bus keyed by
 * the activity.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.BuyInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutBuyerInfoDelegate extends AdapterDelegate<List<Data>> {
	private LayoutInflater layoutInflater;
	/**
	 * Holder of the latest bind; the click listeners read this field when clicked rather than the
	 * holder they were set on.
	 */
	private BuyInfoTemplateViewHolder viewHolder;
	/**
	 * Item of the latest bind, read by the bind* helpers.
	 */
	private BuyInfo buyInfo;
	@NonNull
    private final Activity activity;

	public CheckoutBuyerInfoDelegate(@NonNull Activity activity) {
		layoutInflater = activity.getLayoutInflater();
		this.activity = activity;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
		if (layoutInflater != null) {
			return new BuyInfoTemplateViewHolder(layoutInflater.inflate(R.layout.checkout_view_item_phone_not_auth_user_info, parent, false));
		}
		return null;
	}

	@Override
	protected boolean isForItem(@NonNull final List<Data> data, final int position) {
		return data != null && data.size() > position && (data.get(position) instanceof BuyInfo);
	}

	@Override
	protected void bindViewHolder(@NonNull final List<Data> data, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		if (data != null && data.size() > position && holder instanceof BuyInfoTemplateViewHolder) {
			// Replaces the shared item so the helpers called below act on this position.
			buyInfo = (BuyInfo) data.get(position);
			if (buyInfo == null) {
				return;
			}
			CheckoutLogInteractor.sendDataLogs(buyInfo);
			viewHolder = (BuyInfoTemplateViewHolder) holder;

			// Fall back to a placeholder number when no phone value is set
			if (TextUtils.isEmpty(CheckoutUtils.joinTexts(buyInfo.getPhoneValue(), false))) {
				// Overwrites the text of every element in the phone value list, so the item itself
				// now holds the placeholder; a null or empty list is left as it is.
				setTextAttributes(buyInfo.getPhoneValue(), "010-0000-0000");
			}
			CheckoutUIUtils.setTextList(viewHolder.titleText, buyInfo.getTitle());
			CheckoutUIUtils.setTextList(viewHolder.nameKeyText, buyInfo.getUsername());
			CheckoutUIUtils.setTextList(viewHolder.nameValueText, buyInfo.getUsernameValue());
			CheckoutUIUtils.setTextList(viewHolder.mailKeyText, buyInfo.getEmail());
			CheckoutUIUtils.setTextList(viewHolder.mailValueText, buyInfo.getEmailValue());
			CheckoutUIUtils.setTextList(viewHolder.phoneKeyText, buyInfo.getPhone());
			CheckoutUIUtils.setTextList(viewHolder.phoneNoticeText, buyInfo.getPhoneValidation());
			CheckoutUIUtils.setTextList(viewHolder.noticeText, buyInfo.getNotice());
			CheckoutUIUtils.setTextList(viewHolder.verificationInfoText, buyInfo.getVerificationInfo());
			CheckoutUIUtils.setTextList(viewHolder.verificationCodeText, buyInfo.getVerificationCode());

			bindSendSmsButton();
			bindVerificationButton();
			bindPhoneValue();

			// After the placeholder step a one-element list with empty text joins to
			// "010-0000-0000", which isValidPhoneNumber rejects, so the flag becomes false.
			String phoneNum = CheckoutUtils.joinTexts(buyInfo.getPhoneValue(), false);
			if (!TextUtils.isEmpty(phoneNum)) {
				buyInfo.setPhonenumberEffect(isValidPhoneNumber(phoneNum));
			}

			// The code input is shown only when the verification code label list has entries.
			if (CollectionUtil.isNotEmpty(buyInfo.getVerificationCode())) {
				CheckoutUtils.bindEditTextPlain(buyInfo.getVerificationValue(), viewHolder.verificationValueEdit, false);
				viewHolder.verificationValueEdit.setVisibility(View.VISIBLE);
			} else {
				viewHolder.verificationValueEdit.setVisibility(View.GONE);
			}

			// Installs a no-op focus listener, which replaces any listener left from an earlier
			// bind of this holder.
			viewHolder.phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
				}
			});
		}
	}

	/**
	 * Keeps digits only, then groups by length: "010 1234 5678" becomes "01012345678" and then
	 * "010-1234-5678" (3-4-4); "0111234567" becomes "011-123-4567" (3-3-4); other lengths return
	 * the bare digits and no digits returns "".
	 */
	private String formatPhoneNumber(String userInputPhoneNumber) {
		String phoneNumber = userInputPhoneNumber.replaceAll("[^0-9]", "");
		if (!TextUtils.isEmpty(phoneNumber)) {
			switch (phoneNumber.length()) {
				case 11:
					return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
				case 10:
					return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
				default:
					return phoneNumber;
			}
		} else {
			return "";
		}
	}

	/**
	 * The placeholder is compared against the raw text, before any characters are stripped.
	 */
	private boolean isValidPhoneNumber(String text) {
		if (text.equals("010-0000-0000")) {
			return false;
		}
		Pattern pattern;
		// The A/B flag picks the pattern; either way it is compiled again on each call.
		if (CommonABTest.isResourcePhoneRegexEnabled()) {
			pattern = Pattern.compile(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_egift_phone_regex));
		} else {
			// Requires "01" plus one of 0, 1, 6, 7, 8 or 9, then 3–4 digits and 4 digits with
			// optional hyphens, e.g. "010-1234-5678" or "01012345678" match and "012-1234-5678"
			// does not.
			pattern = Pattern.compile("^(01[016789]{1})-?[0-9]{3,4}-?[0-9]{4}$");
		}
		// The class [^-^0-9] keeps only hyphens, carets and digits, so "010 1234 5678" is tested
		// as "01012345678".
		Matcher matcher = pattern.matcher(text.replaceAll("[^-^0-9]", ""));
		if (matcher.matches()) {
			return true;
		}
		return false;
	}

	private void bindSendSmsButton() {
		CheckoutCommonButton sendSmsBtnData = buyInfo.getSendSmsBtn();
		// The button is shown only when it has a title; otherwise it is hidden and gets no
		// listener.
		if (sendSmsBtnData != null && sendSmsBtnData.getTitle() != null) {
			CheckoutUIUtils.setTextList(viewHolder.sendSmsText, sendSmsBtnData.getTitle());
			viewHolder.sendSmsText.setClickable(true);
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (viewHolder != null && viewHolder.phoneEdit != null) {
						String sneedSmsPhoneNumber = viewHolder.phoneEdit.getText().toString();
						// Validates the raw input; a valid number is sent in hyphenated form,
						// while an invalid one is passed back unchanged with phoneUpdated false.
						if (isValidPhoneNumber(sneedSmsPhoneNumber)) {
							HashMap<String, Object> dataMap = new HashMap<String, Object>();
							dataMap.put("phoneNumber", formatPhoneNumber(sneedSmsPhoneNumber));
							ChekcoutUpdateParamModel dataModel = new ChekcoutUpdateParamModel();
							dataModel.setType("sendSms");
							dataModel.setData(dataMap);
							LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getUpdateParamEvent().postValue(dataModel);
						} else {
							UpdatePhoneInfo phoneInfo = new UpdatePhoneInfo();
							phoneInfo.phoneUpdated = false;
							phoneInfo.phoneNumber = sneedSmsPhoneNumber;
							LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getUpdatePhoneInfoEvent().postValue(phoneInfo);
						}
					}
				}
			};
			viewHolder.sendSmsText.setOnClickListener(onClickListener);
		} else {
			viewHolder.sendSmsText.setVisibility(View.GONE);
		}
	}

	private void bindVerificationButton() {
		CheckoutCommonButton verificationBtnData = buyInfo.getVerificationBtn();
		// Same gating as the send button: no title means the button is hidden and gets no
		// listener.
		if (verificationBtnData != null && verificationBtnData.getTitle() != null) {
			CheckoutUIUtils.setTextList(viewHolder.verificationButton, verificationBtnData.getTitle());
			viewHolder.verificationButton.setClickable(true);
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (viewHolder != null && viewHolder.phoneEdit != null) {
						String authPhoneNumber = viewHolder.phoneEdit.getText().toString();
						// Number and code are posted as typed, without validation or formatting.
						String authCode = viewHolder.verificationValueEdit.getText().toString();
						HashMap<String, Object> dataMap = new HashMap<String, Object>();
						dataMap.put("phoneNumber", authPhoneNumber);
						dataMap.put("authNumber", authCode);
						ChekcoutUpdateParamModel dataModel = new ChekcoutUpdateParamModel();
						dataModel.setType("authSms");
						dataModel.setData(dataMap);
						LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getUpdateParamEvent().postValue(dataModel);
					}
				}
			};
			viewHolder.verificationButton.setOnClickListener(onClickListener);
		} else {
			viewHolder.verificationButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies one text to every element of the list; a null or empty list is a no-op.
	 */
	private void setTextAttributes(List<TextAttributeVO> textAttributes, String defaultText) {
		if (textAttributes != null && textAttributes.size() > 0) {
			for (int i = 0; i < textAttributes.size(); i++) {
				textAttributes.get(i).setText(defaultText);
			}
		}
	}

	private void bindPhoneValue() {
		if (buyInfo.getPhoneValue() != null && buyInfo.getPhoneValue().size() > 0) {
			String phoneNum = CheckoutUtils.joinTexts(buyInfo.getPhoneValue(), false);
			// A valid number is bound through the colour-aware binder; anything else is bound as
			// plain text after cleanup.
			if (isValidPhoneNumber(phoneNum)) {
				CheckoutUtils.bindEditTextWithColor(buyInfo.getPhoneValue(), viewHolder.phoneEdit, false);
			} else {
				String replaceUnnecessaryCharacter;
				if (CommonABTest.isResourcePhoneRegexEnabled()) {
					replaceUnnecessaryCharacter = phoneNum.replaceAll(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_buy_phone_replace_regex), "");
				} else {
					// Keeps digits, hyphens and CJK unified ideographs, e.g. "(02) 123-4567"
					// becomes "02123-4567".
					replaceUnnecessaryCharacter = phoneNum.replaceAll("[^0-9\\u4E00-\\u9FA5\\-]", "");
				}
				CheckoutUtils.bindEditText(replaceUnnecessaryCharacter, viewHolder.phoneEdit);
			}
			// The phone input is visible only when the item has a non-empty phone value list.
			viewHolder.phoneEdit.setVisibility(View.VISIBLE);
		} else {
			viewHolder.phoneEdit.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the buyer form's views once per inflated row; every field stays null when itemView is
	 * null.
	 */
	static class BuyInfoTemplateViewHolder extends RecyclerView.ViewHolder {
		public TextView titleText;
		public TextView nameKeyText;
		public TextView nameValueText;
		public TextView mailKeyText;
		public TextView mailValueText;
		public EditText phoneEdit;
		public TextView sendSmsText;
		public TextView phoneNoticeText;
		public TextView noticeText;
		public TextView verificationInfoText;
		public TextView verificationCodeText;
		public EditText verificationValueEdit;
		public TextView verificationButton;

		public BuyInfoTemplateViewHolder(@NonNull View itemView) {
			super(itemView);
			if (itemView != null) {
				titleText = itemView.findViewById(R.id.text_checkout_buyer_title);
                nameKeyText = itemView.findViewById(R.id.text_checkout_buyer_name_key);
                nameValueText = itemView.findViewById(R.id.text_checkout_buyer_name_value);
                mailKeyText = itemView.findViewById(R.id.text_checkout_buyer_mail_key);
                mailValueText = itemView.findViewById(R.id.text_checkout_buyer_mail_value);
                phoneKeyText = itemView.findViewById(R.id.text_checkout_buyer_phone_key);
                phoneEdit = itemView.findViewById(R.id.edit_checkout_phone_modify);
                sendSmsText = itemView.findViewById(R.id.text_checkout_phone_sendsms);
                phoneNoticeText = itemView.findViewById(R.id.text_checkout_phone_notice);
                noticeText = itemView.findViewById(R.id.text_checkout_notice);
                verificationInfoText = itemView.findViewById(R.id.text_checkout_verification_info);
                verificationCodeText = itemView.findViewById(R.id.text_checkout_verification_code);
                verificationValueEdit = itemView.findViewById(R.id.edit_checkout_verification_value);
                verificationButton = itemView.findViewById(R.id.btn_checkout_verification);
			}
		}

		/**
		 * Declared after the constructor but assigned inside it like the other views; holds the
		 * phone label view.
		 */
		public TextView phoneKeyText;
	}
}
