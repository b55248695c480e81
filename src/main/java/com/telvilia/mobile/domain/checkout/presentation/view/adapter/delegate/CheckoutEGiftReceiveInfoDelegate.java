/*
 * Renders and validates a checkout list item where the buyer picks between a KAKAO and an SMS
 * option and enters a recipient name, phone number and gift message. bindViewHolder either
 * restores views from an EgiftModel whose isInit is set, or fills them from the bound
 * CheckoutEgiftReceiveInfo and creates a fresh model; it then attaches click, text and focus
 * listeners. Text watchers truncate and validate input on every change, and the
 * show…Valid/show…Error methods write the verification flags into egiftModel. Focus loss, option
 * switches and incoming contact data copy field values into the model and post it on the
 * activity-scoped CheckoutBizEvent's updateEgift channel. The delegate keeps a single receiveInfo,
 * viewHolder and egiftModel, and each bind replaces them.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftReceiveInfo;
import com.telvilia.mobile.domain.checkout.dto.ContactVO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutGiftReceiverInformationResult;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutOpenNativeContactListResult;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.PhoneValidationViewModel;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;
import java.util.regex.Pattern;

@CheckoutDelegate(dataClass = CheckoutEgiftReceiveInfo.class, type = "CHECKOUT_RECEIVER_INFO")
public class CheckoutEGiftReceiveInfoDelegate extends BaseCheckoutDelegate {
    /**
     * Used with String.matches, so the whole name must consist of one or more characters, each an
     * ASCII letter, a digit, one of the listed symbols, whitespace, or a character inside one of
     * the listed Unicode ranges. For example "Kim 1" passes while "a.b" fails, because '.' is in
     * none of the classes.
     */
    public static final String PERSON_NAMING_REGEX = "([a-z]|[A-Z]|[0-9]|[가-힣]|[ㄱ-ㅎ]|[ㅏ-ㅣ]|[!@#$%&*()^]|[\\u3130-\\u3163]|[\\u4E00-\\u9FFF]|[\\u3040-\\u30FC]|\\s)+";
    /**
     * isValidPhoneNumber rejects exactly this string even though it fits the accepted pattern;
     * since formatPhoneDigits turns the digit run 01000000000 into this form, typing those digits
     * also ends in the error state.
     */
    private static final String INVALID_PHONE_NUMBER = "010-0000-0000";
    /**
     * Cap applied by both name watchers, counted in String length: longer text is cut to its first
     * 10 chars and the cursor is moved to the end.
     */
    private static final int MAX_NAME_LENGTH = 10;
    /**
     * Result value for the contact-list schema sent by logContactListOpened; the next constant is
     * the failure value used by logReceiverInfoFailure.
     */
    private static final String CHECKOUT_OPEN_NATIVE_CONTACT_LIST_RESULT_SUCCESS = "checkout_open_native_contact_list_result_success";
    private static final String CHECKOUT_GIFT_RECEIVER_INFORMATION_RESULT_FAIL = "checkout_gift_receiver_information_result_fail";
    /**
     * Item from the latest bind; every title, placeholder, message limit and error text is read
     * from it, and the show methods and watchers read it directly, so they need bindViewHolder to
     * have set it first.
     */
    private CheckoutEgiftReceiveInfo receiveInfo;

    /**
     * Plain field holder: each child view is found once at construction, and the delegate reuses
     * these references in every listener and show method.
     */
    static class CheckoutEgiftReceiveInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contactText;
        public Button kakaoRadio;
        public Button smsRadio;
        public ImageView kakaoIcon;
        public TextView kakaoTitle;
        public TextView smsTitle;
        public RelativeLayout kakaoInfoLayout;
        public RelativeLayout smsInfoLayout;
        public TextView kakaoReminderText;
        public ImageView kakaoPersonIcon;
        public EditText kakaoPersonEdit;
        public TextView kakaoPersonMsg;
        public ImageView smsPersonIcon;
        public EditText smsPersonEdit;
        public TextView smsPersonErrorMsg;
        public ImageView smsTelIcon;
        public EditText smsTelEdit;
        public TextView smsTelMsg;
        public MessageBox smsDescription;
        public EditText egiftMessageEdit;
        public TextView egiftMessageLimitText;
        public TextView egiftMessageTitle;
        public TextView egiftReceiveMessageMsg;

        public LinearLayout smsPersonLayout;
        public LinearLayout smsTelLayout;

        public LinearLayout kakaoPersonLayout;

        public TextView smsTelErrorMsg;
        public TextView kakaoPersonErrorMsg;

        public CheckoutEgiftReceiveInfoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.checkout_egift_receive_title_text);
            contactText = itemView.findViewById(R.id.checkout_egift_receive_contact_text);
            kakaoRadio = itemView.findViewById(R.id.item_kakao_radio);
            smsRadio = itemView.findViewById(R.id.item_sms_radio);
            kakaoIcon = itemView.findViewById(R.id.item_kakao_icon);
            kakaoTitle = itemView.findViewById(R.id.item_kakao_title);
            smsTitle = itemView.findViewById(R.id.item_sms_title);
            kakaoInfoLayout = itemView.findViewById(R.id.kakao_info_layout);
            smsInfoLayout = itemView.findViewById(R.id.sms_info_layout);
            kakaoReminderText = itemView.findViewById(R.id.kakao_reminder_text);
            kakaoPersonIcon = itemView.findViewById(R.id.kakao_person_icon);
            kakaoPersonEdit = itemView.findViewById(R.id.kakao_person_edit);
            kakaoPersonMsg = itemView.findViewById(R.id.kakao_person_msg);
            smsPersonIcon = itemView.findViewById(R.id.sms_person_icon);
            smsPersonEdit = itemView.findViewById(R.id.sms_person_edit);
            smsPersonErrorMsg = itemView.findViewById(R.id.sms_person_error_msg);
            smsTelIcon = itemView.findViewById(R.id.sms_tel_icon);
            smsTelEdit = itemView.findViewById(R.id.sms_tel_edit);
            smsTelMsg = itemView.findViewById(R.id.sms_tel_msg);
            smsDescription = itemView.findViewById(R.id.sms_description);
            egiftMessageEdit = itemView.findViewById(R.id.egift_message_edit);
            egiftMessageLimitText = itemView.findViewById(R.id.egift_message_limit_text);
            egiftMessageTitle = itemView.findViewById(R.id.egift_message_title);
            egiftReceiveMessageMsg = itemView.findViewById(R.id.egift_receive_message_msg);

            smsPersonLayout = itemView.findViewById(R.id.sms_person_layout);
            smsTelLayout = itemView.findViewById(R.id.sms_tel_layout);
            kakaoPersonLayout = itemView.findViewById(R.id.kakao_person_layout);
            smsTelErrorMsg = itemView.findViewById(R.id.sms_tel_error_msg);
            kakaoPersonErrorMsg = itemView.findViewById(R.id.kakao_person_error_msg);
        }
    }

    /**
     * Form state published through updateEgift: chosen noticeType, field values, the three
     * verification flags and isInit, the flag bindViewHolder checks to choose restoring over
     * initialising.
     */
    private EgiftModel egiftModel;
    /**
     * Holder from the latest bind; the null checks across the class cover calls that arrive before
     * the first bind.
     */
    private CheckoutEgiftReceiveInfoViewHolder viewHolder;

    /**
     * Subscribes to the activity's updateContact channel so that contact data reaches
     * onContactUpdated; when the context does not resolve to an activity that is a LifecycleOwner,
     * no subscription is made and onContactUpdated is never called.
     */
    public CheckoutEGiftReceiveInfoDelegate(Context context) {
        super(context);
        Activity activity = ActivityUtil.findActivity(context);
        if(activity instanceof LifecycleOwner) {
            // The event object is looked up by class and the activity's hash code; every lookup in
            // this class uses the same key, so this observer and the posts made elsewhere here
            // address the same activity-scoped event.
            CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
            checkoutBizEvent.updateContact().observe((LifecycleOwner) activity, vo -> onContactUpdated(activity, vo));
        }
    }
    /**
     * Acts only when the KAKAO radio is not already selected, so a repeated tap neither logs nor
     * posts again. It records noticeType, swaps radio states and panels, hides the contact link
     * (shown only with the SMS option), logs the option's event and posts the model.
     */
    private void selectKakaoNotice() {
        if (viewHolder != null && viewHolder.kakaoRadio != null && !viewHolder.kakaoRadio.isSelected()) {
            egiftModel.noticeType = "KAKAO";
            viewHolder.kakaoRadio.setSelected(true);
            viewHolder.smsRadio.setSelected(false);
            viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.smsInfoLayout.setVisibility(View.GONE);
            viewHolder.contactText.setVisibility(View.GONE);
            CheckoutUtils.logEventModel(receiveInfo.getKakao().logging);
            Activity activity = ActivityUtil.findActivity(getContext());
            CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
            checkoutBizEvent.updateEgift().postValue(egiftModel);
            // Setting the same text again fires the name TextWatcher, which re-runs validation and
            // so refreshes the helper or error text and isKakaoNameVerified for the panel now
            // shown.
            viewHolder.kakaoPersonEdit.setText(viewHolder.kakaoPersonEdit.getText());
        }
    }
    /**
     * Counterpart of selectKakaoNotice for SMS; instead of hiding the contact link it lets
     * updateSmsDescriptionVisibility choose between the link and the description box.
     */
    private void selectSmsNotice(){
        if (viewHolder != null && !viewHolder.smsRadio.isSelected()) {
            egiftModel.noticeType = "SMS";
            viewHolder.kakaoRadio.setSelected(false);
            viewHolder.smsRadio.setSelected(true);
            viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
            viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
            updateSmsDescriptionVisibility();
            CheckoutUtils.logEventModel(receiveInfo.getSms().logging);
            Activity activity = ActivityUtil.findActivity(getContext());
            CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
            checkoutBizEvent.updateEgift().postValue(egiftModel);
            // Same re-fire for the SMS name field; the phone field is not re-triggered, so
            // isPhoneVerified keeps what the last phone validation recorded.
            viewHolder.smsPersonEdit.setText(viewHolder.smsPersonEdit.getText());
        }
    }

    /**
     * Strips all non-digits, then hyphenates by length: 11 digits as 3-4-4 ("01012345678" becomes
     * "010-1234-5678"), 10 digits as 3-3-4 ("0212345678" becomes "021-234-5678"), any other length
     * is returned as bare digits, and input without digits gives "". The prefix is not checked
     * here; isValidPhoneNumber does that on the result.
     */
    private String formatPhoneDigits(String phone) {
        String digitOnly = phone.replaceAll("[^0-9]", "");
        if (!TextUtils.isEmpty(digitOnly)) {
            switch (digitOnly.length()) {
                case 11:
                    return digitOnly.substring(0, 3) + "-" +
                            digitOnly.substring(3, 7) + "-" +
                            digitOnly.substring(7);
                case 10:
                    return digitOnly.substring(0, 3) + "-" +
                            digitOnly.substring(3, 6) + "-" +
                            digitOnly.substring(6);
                default:
                    return digitOnly;
            }
        }
        return "";
    }

    /**
     * Rebuilds the views from an initialised model rather than from server data: re-selects the
     * stored option and panel, refills the fields, then replays each stored flag through its show
     * method so borders and messages match. Only the noticeType values "KAKAO" and "SMS" change
     * the radios; any other value leaves them as they are.
     */
    private void restoreViewState() {
        if("KAKAO".equals(egiftModel.noticeType)) {
            viewHolder.kakaoRadio.setSelected(true);
            viewHolder.smsRadio.setSelected(false);
            viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.smsInfoLayout.setVisibility(View.GONE);
            viewHolder.contactText.setVisibility(View.GONE);
            viewHolder.kakaoPersonEdit.setText(egiftModel.kakaoName);
        } else if("SMS".equals(egiftModel.noticeType)) {
            viewHolder.kakaoRadio.setSelected(false);
            viewHolder.smsRadio.setSelected(true);
            viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
            viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.smsPersonEdit.setText(egiftModel.smsName);
            viewHolder.smsTelEdit.setText(egiftModel.phone);
            updateSmsDescriptionVisibility();
        }

        // Each show method writes the same flag value it is chosen by, so the replay changes only
        // the views, not the model.
        if(egiftModel.isKakaoNameVerified) {
            showKakaoNameValid();
        } else {
            showKakaoNameError();
        }

        if(egiftModel.isPhoneVerified) {
            showPhoneValid();
        } else {
            showPhoneError();
        }

        if(egiftModel.isSmsNameVerified) {
            showSmsNameValid();
        } else {
            showSmsNameError();
        }

        // An empty stored message is not written back, so the field keeps its current text in that
        // case.
        if(!TextUtils.isEmpty(egiftModel.userMessage)) {
            viewHolder.egiftMessageEdit.setText(egiftModel.userMessage);
        }

        // A restore with an unverified phone or SMS name sends a failure log. The reason is the
        // phone error text plus a comma, followed by the name error text, so with only the phone
        // failing it ends in the comma; the KAKAO-panel name flag plays no part.
        if((!egiftModel.isPhoneVerified || !egiftModel.isSmsNameVerified) && receiveInfo != null) {
            StringBuilder errorMessage = new StringBuilder();
            if(!egiftModel.isPhoneVerified) {
                errorMessage.append(CheckoutUIUtils.buildStyledText(getContext(), receiveInfo.getTelephone().getErrorMessage(), null, true)).append(",");
            }
            if(!egiftModel.isSmsNameVerified) {
                errorMessage.append(CheckoutUIUtils.buildStyledText(getContext(), receiveInfo.getPerson().getErrorMessage(), null, true));
            }

            logReceiverInfoFailure(errorMessage.toString());
        }
    }

    /**
     * Rejects null, empty and space-only names such as "   ", then requires a full match of
     * PERSON_NAMING_REGEX. Only U+0020 spaces are removed for the blank test, so a name made only
     * of tabs gets past it and then matches through \s.
     */
    private boolean isValidPersonName(String name) {
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.replace(" ", ""))) {
                return false;
            }

            String pattern = PERSON_NAMING_REGEX;
            return name.matches(pattern);
        } catch (Exception e) {
            // 정규식 처리 중 예외가 나면 통과 처리
            return true;
        }
    }

    /**
     * The class [^-^0-9] removes everything except '-', '^' and digits. The pattern then needs 01
     * plus one of 0,1,6,7,8,9, an optional hyphen, 3 or 4 digits, an optional hyphen and 4 digits:
     * "010-1234-5678" and "011-123-4567" pass, "02-123-4567" fails on the prefix.
     */
    private boolean isValidPhoneNumber(String phone) {
        if(INVALID_PHONE_NUMBER.equals(phone)) {
            return false;
        }

        String phoneDigitOnly = phone.replaceAll("[^-^0-9]", "");
        Pattern pattern = Pattern.compile("^(01[016789]{1})-?[0-9]{3,4}-?[0-9]{4}$");
        return pattern.matcher(phoneDigitOnly).matches();
    }

    /**
     * Validates the KAKAO-panel name after every edit. Over-long text is truncated first; that
     * setText fires this watcher again and the second pass does the validation, so the first pass
     * skips it. Empty text counts as valid only when the item's person field is optional, and as
     * an error when no item is bound.
     */
    private void bindKakaoNameWatcher() {
        if (viewHolder != null && viewHolder.kakaoPersonEdit != null) {
            viewHolder.kakaoPersonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String kakaoName = viewHolder.kakaoPersonEdit.getText().toString();
                    if(!TextUtils.isEmpty(kakaoName)) {
                        if(kakaoName.length() > MAX_NAME_LENGTH) {
                            viewHolder.kakaoPersonEdit.setText(kakaoName.substring(0, MAX_NAME_LENGTH));
                            viewHolder.kakaoPersonEdit.setSelection(MAX_NAME_LENGTH);
                        } else {
                            if (isValidPersonName(kakaoName)) {
                                showKakaoNameValid();
                            } else {
                                showKakaoNameError();
                            }
                        }

                    } else {
                        if(receiveInfo != null && receiveInfo.getPerson().isOptional()) {
                            showKakaoNameValid();
                        } else {
                            showKakaoNameError();
                        }
                    }
                }
            });
        }
    }

    /**
     * Validation runs per keystroke, but the name is copied into egiftModel and published only
     * when the field loses focus; isInit is set as well.
     */
    private void bindKakaoNameFocusListener() {
        if (viewHolder != null && viewHolder.kakaoPersonEdit != null) {
            viewHolder.kakaoPersonEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        String kakaoName = viewHolder.kakaoPersonEdit.getText().toString();
                        egiftModel.kakaoName = kakaoName;
                        egiftModel.isInit = true;
                        Activity activity = ActivityUtil.findActivity(getContext());
                        CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
                        checkoutBizEvent.updateEgift().postValue(egiftModel);
                    }
                }
            });
        }
    }

    /**
     * Handles contact data from updateContact. It creates a model if none exists, fills the SMS
     * name and the phone with spaces removed, then reads both fields back, because setText runs
     * the watchers at once and the phone watcher may already have reformatted the number ("010
     * 1234 5678" becomes "01012345678", then "010-1234-5678"). It then posts the model and logs
     * the contact-list success event. Null data, or a call before the first bind, does nothing.
     */
    private void onContactUpdated(Activity activity, ContactVO data) {
        if(data != null && viewHolder != null) {
            if(egiftModel == null) {
                egiftModel = new EgiftModel();
            }
            egiftModel.isInit = true;
            viewHolder.smsPersonEdit.setText(data.name);
            viewHolder.smsTelEdit.setText(data.phone.replace(" ", ""));
            egiftModel.phone = viewHolder.smsTelEdit.getText().toString();
            egiftModel.smsName = viewHolder.smsPersonEdit.getText().toString();
            CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
            checkoutBizEvent.updateEgift().postValue(egiftModel);

            logContactListOpened();
        }
    }

    /**
     * Each radio and its title label route to the same selection method, so tapping either one
     * switches the option.
     */
    private void onKakaoRadioClick(View v) {
        selectKakaoNotice();
    }

    private void onKakaoLabelClick(View v) {
        selectKakaoNotice();
    }

    private void onSmsRadioClick(View v) {
        selectSmsNotice();
    }

    private void onSmsLabelClick(View v) {
        selectSmsNotice();
    }

    /**
     * Logs the contact link's event and posts an empty string on selectContact; the posted value
     * carries no data. Contact data handled in this class arrives separately through the
     * updateContact observer.
     */
    private void onContactButtonClick(Activity activity, View v) {
        CheckoutUtils.logEventModel(receiveInfo.getContact().logging);
        CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
        checkoutBizEvent.selectContact().postValue("");
    }

    /**
     * Only an OPEN_CONTACT action from the description box does anything: optional end-button
     * logging, then the same selectContact post as the contact link. The method returns true for
     * every action, a null one included.
     */
    private boolean onSmsDescriptionAction(Activity activity, View view, ActionVO actionVO) {
        if(actionVO != null && "OPEN_CONTACT".equals(actionVO.getType()) ) {
            if(receiveInfo.getSmsDescription().getEndButtonLogging() != null) {
                CheckoutUtils.logEventFromMap(receiveInfo.getSmsDescription().getEndButtonLogging());
            }

            CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
            checkoutBizEvent.selectContact().postValue("");
        }

        return true;
    }

    /**
     * Copies the gift message into the model and posts it on focus loss. It has no null guard and
     * is called only from the initialising branch of bindViewHolder, right after viewHolder is
     * assigned.
     */
    private void bindMessageFocusListener() {
        viewHolder.egiftMessageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String message = viewHolder.egiftMessageEdit.getText().toString();
                    egiftModel.userMessage = message;
                    egiftModel.isInit = true;
                    Activity activity = ActivityUtil.findActivity(getContext());
                    CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
                    checkoutBizEvent.updateEgift().postValue(egiftModel);
                }
            }
        });
    }

    /**
     * Keeps the counter text in step with the message and enforces the item's limit. With limit
     * 100 and 42 chars the counter reads "42/100" plus the suffix string; at 105 chars the text is
     * cut to 100, the counter reads "100/100…", and the re-entry caused by setText lands in the
     * else branch with 100 chars, writing the same counter.
     */
    private void bindMessageTextWatcher() {
        if (viewHolder != null && viewHolder.egiftMessageEdit != null) {
            viewHolder.egiftMessageEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String message = viewHolder.egiftMessageEdit.getText().toString();
                    if (!TextUtils.isEmpty(message)) {
                        if(message.length() > receiveInfo.getMessage().getLimit()) {
                            // Cutting to exactly the limit keeps the following setSelection(limit)
                            // inside the text bounds.
                            viewHolder.egiftMessageEdit.setText(s.subSequence(0, receiveInfo.getMessage().getLimit()));
                            viewHolder.egiftMessageLimitText.setText(receiveInfo.getMessage().getLimit() + "/" + receiveInfo.getMessage().getLimit() + viewHolder.egiftMessageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                            viewHolder.egiftMessageEdit.setSelection(receiveInfo.getMessage().getLimit());
                        } else {
                            viewHolder.egiftMessageLimitText.setText(message.length() + "/" + receiveInfo.getMessage().getLimit() + viewHolder.egiftMessageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                        }
                    } else {
                        viewHolder.egiftMessageLimitText.setText("0" + "/" + receiveInfo.getMessage().getLimit() + viewHolder.egiftMessageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                    }

                }
            });

        }
    }

    /**
     * Sends the contact-list success schema tagged with the item's checkout id; skipped when no
     * item has been bound.
     */
    private void logContactListOpened() {
        if(receiveInfo != null) {
            CheckoutOpenNativeContactListResult result = new CheckoutOpenNativeContactListResult.Builder()
                    .setResult(CHECKOUT_OPEN_NATIVE_CONTACT_LIST_RESULT_SUCCESS)
                    .setCheckoutId(receiveInfo.getCheckoutId())
                    .build();
            FluentLogger.createEventBuilder().setSchema(result).send();
        }
    }

    /**
     * Sends the receiver-info failure schema with the checkout id and the given reason;
     * restoreViewState is its only caller.
     */
    private void logReceiverInfoFailure(String reason) {
        if(receiveInfo != null) {
            CheckoutGiftReceiverInformationResult result = new CheckoutGiftReceiverInformationResult.Builder()
                    .setResult(CHECKOUT_GIFT_RECEIVER_INFORMATION_RESULT_FAIL)
                    .setCheckoutId(receiveInfo.getCheckoutId())
                    .setReason(reason)
                    .build();
            FluentLogger.createEventBuilder().setSchema(result).send();
        }
    }


    /**
     * The show methods are the only code in this class that writes the verification flags; callers
     * decide validity and these methods record it along with the UI change. This one hides the
     * helper text, shows the person error text and swaps in the error border.
     */
    private void showKakaoNameError() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isKakaoNameVerified = false;
        }

        viewHolder.kakaoPersonMsg.setVisibility(View.GONE);
        viewHolder.kakaoPersonErrorMsg.setVisibility(View.VISIBLE);
        viewHolder.kakaoPersonLayout.setBackgroundResource(R.drawable.egift_error_bg);
        CheckoutUIUtils.setTextAttributes(viewHolder.kakaoPersonErrorMsg, receiveInfo.getPerson().getErrorMessage());
    }

    /**
     * Reverse of showKakaoNameError: sets the flag, restores the normal border and shows the KAKAO
     * helper message in place of the error.
     */
    private void showKakaoNameValid() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isKakaoNameVerified = true;
        }

        viewHolder.kakaoPersonMsg.setVisibility(View.VISIBLE);
        viewHolder.kakaoPersonErrorMsg.setVisibility(View.GONE);
        viewHolder.kakaoPersonLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
        CheckoutUIUtils.setTextAttributes(viewHolder.kakaoPersonMsg, receiveInfo.getKakaoMessage());
    }

    /**
     * Besides recording the failure and switching to the error border, it chooses the message: the
     * PhoneValidationViewModel, which ViewModelProvider shares per activity, judges the current
     * text; an international number gets the international message, while any other input, or an
     * activity that is not a ViewModelStoreOwner, gets the general one.
     */
    private void showPhoneError() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isPhoneVerified = false;
        }

        viewHolder.smsTelLayout.setBackgroundResource(R.drawable.egift_error_bg);
        viewHolder.smsTelErrorMsg.setVisibility(View.VISIBLE);
        viewHolder.smsTelMsg.setVisibility(View.GONE);

        Activity activity = ActivityUtil.findActivity(getContext());
        PhoneValidationViewModel viewModel = null;
        if(activity instanceof ViewModelStoreOwner) {
            viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(PhoneValidationViewModel.class);
        }
        boolean isInternationalPhoneVerified = false;
        if(viewModel != null) {
            String phoneNumber = viewHolder.smsTelEdit.getText().toString();
            isInternationalPhoneVerified = viewModel.isInternationalPhoneNumber(phoneNumber);
        }

        CheckoutUIUtils.setTextAttributes(viewHolder.smsTelErrorMsg, isInternationalPhoneVerified ? receiveInfo.getTelephone().getInternationalPhoneNumberErrorMessage() : receiveInfo.getTelephone().getErrorMessage());
    }

    /**
     * Marks the phone valid, restores the normal border and swaps the error text for the SMS
     * helper message.
     */
    private void showPhoneValid() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isPhoneVerified = true;
        }

        viewHolder.smsTelLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
        viewHolder.smsTelErrorMsg.setVisibility(View.GONE);
        viewHolder.smsTelMsg.setVisibility(View.VISIBLE);
        CheckoutUIUtils.setTextAttributes(viewHolder.smsTelMsg, receiveInfo.getSmsMessage());
    }

    /**
     * The SMS name has no helper message to hide; only the error text and the border change.
     */
    private void showSmsNameError() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isSmsNameVerified = false;
        }

        viewHolder.smsPersonLayout.setBackgroundResource(R.drawable.egift_error_bg);
        viewHolder.smsPersonErrorMsg.setVisibility(View.VISIBLE);
        CheckoutUIUtils.setTextAttributes(viewHolder.smsPersonErrorMsg, receiveInfo.getPerson().getErrorMessage());
    }

    /**
     * Hides the error and restores the border; unlike the other valid states it sets no message
     * text.
     */
    private void showSmsNameValid() {
        if(viewHolder == null) {
            return;
        }

        if(egiftModel != null) {
            egiftModel.isSmsNameVerified = true;
        }

        viewHolder.smsPersonLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
        viewHolder.smsPersonErrorMsg.setVisibility(View.GONE);
    }

    /**
     * Shows exactly one of the contact link and the description box: the box when the item has an
     * SMS description, otherwise the link. Without a bound holder, model and item, visibility is
     * left untouched.
     */
    private void updateSmsDescriptionVisibility() {
        if (viewHolder != null && egiftModel != null ) {
            if(receiveInfo != null) {
                if (receiveInfo.getSmsDescription() != null) {
                    viewHolder.contactText.setVisibility(View.GONE);
                    viewHolder.smsDescription.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.contactText.setVisibility(View.VISIBLE);
                    viewHolder.smsDescription.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Publishes the SMS name on focus loss, following the same pattern as the other fields.
     */
    private void bindSmsNameFocusListener() {
        if (viewHolder != null && viewHolder.smsPersonEdit != null) {
            viewHolder.smsPersonEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        String smsName = viewHolder.smsPersonEdit.getText().toString();
                        egiftModel.smsName = smsName;
                        egiftModel.isInit = true;
                        Activity activity = ActivityUtil.findActivity(getContext());
                        CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
                        checkoutBizEvent.updateEgift().postValue(egiftModel);
                    }
                }
            });
        }
    }


    /**
     * Same truncate-then-validate flow as the KAKAO-panel watcher, recording isSmsNameVerified: an
     * 11-char paste is cut to 10 and validated on the re-entered pass, and empty text is valid
     * only when the person field is optional.
     */
    private void bindSmsNameTextWatcher() {
        if (viewHolder != null && viewHolder.smsPersonEdit != null) {
            viewHolder.smsPersonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String smsName = viewHolder.smsPersonEdit.getText().toString();
                    if(!TextUtils.isEmpty(smsName)) {
                        if(smsName.length() > MAX_NAME_LENGTH) {
                            viewHolder.smsPersonEdit.setText(smsName.substring(0, MAX_NAME_LENGTH));
                            viewHolder.smsPersonEdit.setSelection(MAX_NAME_LENGTH);

                        } else {
                            if (isValidPersonName(smsName)) {
                                showSmsNameValid();
                            } else {
                                showSmsNameError();
                            }
                        }
                    } else {
                        if(receiveInfo != null && receiveInfo.getPerson().isOptional()) {
                            showSmsNameValid();
                        } else {
                            showSmsNameError();
                        }
                    }
                }
            });
        }
    }


    /**
     * Formats and validates the phone on each change, and copies it into the model and publishes
     * it on focus loss.
     */
    private void bindPhoneListeners() {
        if (viewHolder != null && viewHolder.smsTelEdit != null) {
            viewHolder.smsTelEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String phone = viewHolder.smsTelEdit.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        // Reformatting happens only when the formatted value is valid; an entry
                        // such as "010123" stays as typed and only shows the error.
                        String formattedPhone = formatPhoneDigits(phone);
                        if (isValidPhoneNumber(formattedPhone)) {
                            if(!phone.equals(formattedPhone)) {
                                if(s != null) {
                                    // Replacing the Editable inside afterTextChanged re-enters
                                    // this watcher; on that pass phone already equals
                                    // formattedPhone, so it validates without replacing again and
                                    // the recursion stops after one level.
                                    s.replace(0, s.length(), formattedPhone);
                                }
                                // Puts the cursor after the last character, since the hyphens
                                // changed the text length.
                                viewHolder.smsTelEdit.setSelection(formattedPhone.length());
                            }

                            showPhoneValid();
                        } else {
                            showPhoneError();
                        }
                    } else {
                        showPhoneError();
                    }
                }
            });

            viewHolder.smsTelEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        String phoneNumber = viewHolder.smsTelEdit.getText().toString();
                        egiftModel.phone = phoneNumber;
                        egiftModel.isInit = true;
                        Activity activity = ActivityUtil.findActivity(getContext());
                        CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
                        checkoutBizEvent.updateEgift().postValue(egiftModel);
                    }
                }
            });
        }
    }

    /**
     * Claims the position when the list item there is a CheckoutEgiftReceiveInfo.
     */
    @Override
    protected boolean isForPosition(List list, int position) {
        if(list.size() >= position) {
            return list.get(position) instanceof CheckoutEgiftReceiveInfo;
        } else {
            return false;
        }
    }

    /**
     * Both layouts feed the same holder class, so each must contain every view id the holder looks
     * up.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext())) {
            // 글꼴 크기 조절 대응 layout 적용.
            return new CheckoutEgiftReceiveInfoViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_template_egift_receive_info_font_scale, parent, false));
        }
        else{
            return new CheckoutEgiftReceiveInfoViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_template_egift_receive_info, parent, false));
        }
    }

    /**
     * Stores the item and holder in fields and sends the item's data log. Only inside a
     * CheckoutActivity does it restore from an initialised model or fill the views and create and
     * post a new model. Radio, label, name, phone, contact-link and description listeners are
     * attached afterwards on every path, including outside CheckoutActivity.
     */
    @Override
    protected void bindViewHolder(List list, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
        if(list.size() >= position && viewHolder instanceof CheckoutEgiftReceiveInfoViewHolder) {
            receiveInfo = (CheckoutEgiftReceiveInfo) list.get(position);
            if(receiveInfo == null){
                return;
            }

            CheckoutLogInteractor.sendDataLog(receiveInfo);
            this.viewHolder = (CheckoutEgiftReceiveInfoViewHolder) viewHolder;
            Activity activity = ActivityUtil.findActivity(getContext());
            if(activity instanceof CheckoutActivity) {
                // The model comes from the item; isInit, which focus loss and contact updates set,
                // marks it as holding entered values to restore.
                egiftModel = receiveInfo.getEgiftModel();
                if(egiftModel != null && egiftModel.isInit) {
                    restoreViewState();
                } else {
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.titleText, receiveInfo.getTitle());
                    if(receiveInfo.getContact() != null) {
                        CheckoutUIUtils.setTextAttributes(this.viewHolder.contactText, receiveInfo.getContact().getTitle());
                    }
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.kakaoTitle, receiveInfo.getKakao().getTitle());
                    CheckoutUIUtils.loadImage(this.viewHolder.kakaoIcon, receiveInfo.getKakao().getIcon(), 0, 0,null);
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.smsTitle, receiveInfo.getSms().getTitle());
                    this.viewHolder.kakaoPersonEdit.setHint(SpannedUtil.buildSpannableList(getContext(), receiveInfo.getPerson().getPlaceholder()));
                    this.viewHolder.smsPersonEdit.setHint(SpannedUtil.buildSpannableList(getContext(), receiveInfo.getPerson().getPlaceholder()));
                    this.viewHolder.smsTelEdit.setHint(SpannedUtil.buildSpannableList(getContext(), receiveInfo.getTelephone().getPlaceholder()));
                    CheckoutUIUtils.loadImage(this.viewHolder.kakaoPersonIcon, receiveInfo.getPerson().getIcon(), 0, 0,null);
                    CheckoutUIUtils.loadImage(this.viewHolder.smsPersonIcon, receiveInfo.getPerson().getIcon(), 0, 0,null);
                    CheckoutUIUtils.loadImage(this.viewHolder.smsTelIcon, receiveInfo.getTelephone().getIcon(), 0, 0,null);
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.kakaoReminderText, receiveInfo.getReminder());
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.kakaoPersonMsg, receiveInfo.getKakaoMessage());
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.smsTelMsg, receiveInfo.getSmsMessage());
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.egiftReceiveMessageMsg, receiveInfo.getReceiverMessage());
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.titleText, receiveInfo.getTitle());
                    CheckoutUIUtils.setTextAttributes(this.viewHolder.egiftMessageTitle, receiveInfo.getMessage().getTitle());
                    this.viewHolder.contactText.setVisibility(View.GONE);

                    // Fresh model: the option the item flags as selected wins, KAKAO checked
                    // first; if neither is flagged, noticeType is not assigned here and the radios
                    // keep their current state.
                    egiftModel = new EgiftModel();
                    if(receiveInfo.getKakao().isSelected()) {
                        egiftModel.noticeType = "KAKAO";
                        this.viewHolder.kakaoRadio.setSelected(true);
                        this.viewHolder.smsRadio.setSelected(false);
                        this.viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
                        this.viewHolder.smsInfoLayout.setVisibility(View.GONE);
                        this.viewHolder.contactText.setVisibility(View.GONE);
                    } else if (receiveInfo.getSms().isSelected()) {
                        egiftModel.noticeType = "SMS";
                        this.viewHolder.kakaoRadio.setSelected(false);
                        this.viewHolder.smsRadio.setSelected(true);
                        this.viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
                        this.viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
                        updateSmsDescriptionVisibility();
                    }

                    // The counter watcher is attached before the placeholder is set, so that
                    // setText already updates the character counter; the placeholder also becomes
                    // the model's initial userMessage.
                    bindMessageTextWatcher();
                    bindMessageFocusListener();
                    this.viewHolder.egiftMessageEdit.setText(receiveInfo.getMessage().getPlaceholder());
                    this.viewHolder.smsPersonErrorMsg.setVisibility(View.GONE);
                    this.viewHolder.kakaoPersonErrorMsg.setVisibility(View.GONE);
                    egiftModel.userMessage = receiveInfo.getMessage().getPlaceholder();
                    CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(activity));
                    checkoutBizEvent.updateEgift().postValue(egiftModel);
                }
            }
            // The title TextViews are made clickable and get the same handlers as their radios.
            ClickHookDispatcher.setOnClickListener(this.viewHolder.kakaoRadio, this::onKakaoRadioClick);
            this.viewHolder.kakaoTitle.setClickable(true);
            ClickHookDispatcher.setOnClickListener(this.viewHolder.kakaoTitle, this::onKakaoLabelClick);
            ClickHookDispatcher.setOnClickListener(this.viewHolder.smsRadio, this::onSmsRadioClick);
            this.viewHolder.smsTitle.setClickable(true);
            ClickHookDispatcher.setOnClickListener(this.viewHolder.smsTitle, this::onSmsLabelClick);
            bindKakaoNameWatcher();
            bindKakaoNameFocusListener();
            bindSmsNameTextWatcher();
            bindSmsNameFocusListener();
            bindPhoneListeners();
            ClickHookDispatcher.setOnClickListener(this.viewHolder.contactText, v -> onContactButtonClick(activity, v));
            // The description box gets its action handler only when the item has one; otherwise it
            // is hidden, matching updateSmsDescriptionVisibility, which then shows the contact
            // link.
            if(receiveInfo.getSmsDescription() != null) {
                MessageBoxUtil.bindWithListeners(this.viewHolder.smsDescription, receiveInfo.getSmsDescription(), true, null, (v, vo) -> onSmsDescriptionAction(activity, v, vo));
            } else {
                this.viewHolder.smsDescription.setVisibility(View.GONE);
            }
        }
    }
}
