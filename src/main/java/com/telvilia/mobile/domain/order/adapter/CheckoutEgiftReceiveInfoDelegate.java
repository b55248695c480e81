/*
 * Renders the e-gift "receive info" row of the checkout list: the user picks one of two notice
 * channels ("KAKAO" or "SMS"), types a recipient name, phone number and message, and each field is
 * validated as it is typed. Every piece of input is mirrored into one EgiftModel that is posted on
 * the LiveDataBus egift channel, keyed by the activity id. On each bind, a missing or not yet
 * initialised presenter model leads to a first-time setup from the CheckoutEgiftReceiveInfo data;
 * otherwise the screen is restored from the model. Field text is committed to the model when a
 * field loses focus, and contact data arriving on the bus fills the SMS fields. bindViewHolder
 * must run before any listener fires, because every helper reads the receiveInfo, viewHolder and
 * egiftModel fields it sets.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutEgiftReceiveInfo;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.ContactModel;
import com.telvilia.mobile.domain.order.model.EgiftModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutEgiftReceiveInfoDelegate extends AdapterDelegate<List<Data>> {
    /**
     * Data of the row bound most recently; listeners read it later for the message limit, the
     * status texts and the logging payloads.
     */
    private CheckoutEgiftReceiveInfo receiveInfo;
    private Activity activity;
    /**
     * Only the most recently bound holder is kept, and every listener reads views through this
     * field rather than through a captured holder.
     */
    private CheckoutEgiftReceiveInfoViewHolder viewHolder;
    private LayoutInflater inflater;
    /**
     * State shared with the rest of checkout through the bus; it is taken from the presenter on
     * bind or replaced by a fresh instance, and it is changed in place by the validation and focus
     * handlers.
     */
    private EgiftModel egiftModel;

    /**
     * Looks up every child view once when the holder is created, so binds and listeners never call
     * findViewById again.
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
        public TextView kakaoReminder;
        public ImageView kakaoPersonIcon;
        public EditText kakaoPersonEdit;
        public TextView kakaoPersonMsg;
        public ImageView smsPersonIcon;
        public EditText smsPersonEdit;
        public TextView smsPersonErrorMsg;
        public ImageView smsTelIcon;
        public EditText smsTelEdit;
        public TextView smsTelMsg;
        public EditText messageEdit;
        public TextView messageLimitText;
        public TextView messageTitle;
        public TextView receiveMessageMsg;
        public LinearLayout smsPersonLayout;
        public LinearLayout smsTelLayout;
        public LinearLayout kakaoPersonLayout;
        public TextView smsTelErrorMsg;
        public TextView kakaoPersonErrorMsg;

        public CheckoutEgiftReceiveInfoViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.checkout_egift_receive_title_text);
            contactText = view.findViewById(R.id.checkout_egift_receive_contact_text);
            kakaoRadio = view.findViewById(R.id.item_kakao_radio);
            smsRadio = view.findViewById(R.id.item_sms_radio);
            kakaoIcon = view.findViewById(R.id.item_kakao_icon);
            kakaoTitle = view.findViewById(R.id.item_kakao_title);
            smsTitle = view.findViewById(R.id.item_sms_title);
            kakaoInfoLayout = view.findViewById(R.id.kakao_info_layout);
            smsInfoLayout = view.findViewById(R.id.sms_info_layout);
            kakaoReminder = view.findViewById(R.id.kakao_reminder_text);
            kakaoPersonIcon = view.findViewById(R.id.kakao_person_icon);
            kakaoPersonEdit = view.findViewById(R.id.kakao_person_edit);
            kakaoPersonMsg = view.findViewById(R.id.kakao_person_msg);
            smsPersonIcon = view.findViewById(R.id.sms_person_icon);
            smsPersonEdit = view.findViewById(R.id.sms_person_edit);
            smsPersonErrorMsg = view.findViewById(R.id.sms_person_error_msg);
            smsTelIcon = view.findViewById(R.id.sms_tel_icon);
            smsTelEdit = view.findViewById(R.id.sms_tel_edit);
            smsTelMsg = view.findViewById(R.id.sms_tel_msg);
            messageEdit = view.findViewById(R.id.egift_message_edit);
            messageLimitText = view.findViewById(R.id.egift_message_limit_text);
            messageTitle = view.findViewById(R.id.egift_message_title);
            receiveMessageMsg = view.findViewById(R.id.egift_receive_message_msg);
            smsPersonLayout = view.findViewById(R.id.sms_person_layout);
            smsTelLayout = view.findViewById(R.id.sms_tel_layout);
            kakaoPersonLayout = view.findViewById(R.id.kakao_person_layout);
            smsTelErrorMsg = view.findViewById(R.id.sms_tel_error_msg);
            kakaoPersonErrorMsg = view.findViewById(R.id.kakao_person_error_msg);
        }
    }

    /**
     * With a null activity nothing is set up: the inflater stays null and no contact observer is
     * registered.
     */
    public CheckoutEgiftReceiveInfoDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
            this.activity = activity;
            if (activity instanceof LifecycleOwner) {
                // The observer is tied to the activity's lifecycle, so it stops on destroy;
                // contact data sent in reply to the contact request posted from contactText lands
                // here.
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getContactData().observe((LifecycleOwner) activity, new Observer<ContactModel>() {
                    @Override
                    public void onChanged(@Nullable ContactModel data) {
                        // Updates that arrive before the first bind are dropped, because there are
                        // no views to fill yet.
                        if (data != null && viewHolder != null) {
                            if (egiftModel == null) {
                                egiftModel = new EgiftModel();
                            }
                            // Setting isInit makes the next bind restore the screen from this
                            // model instead of resetting it to the server defaults.
                            egiftModel.isInit = true;
                            viewHolder.smsPersonEdit.setText(data.name);
                            // setText runs the phone watcher synchronously, so spaces are removed
                            // first and the text is reformatted before it is read back, e.g. "010
                            // 1234 5678" becomes "01012345678" and the watcher turns it into
                            // "010-1234-5678".
                            viewHolder.smsTelEdit.setText(data.phone.replace(" ", ""));
                            // The values are read back from the edits, not from data, so the model
                            // receives the text as the watchers left it.
                            egiftModel.phone = viewHolder.smsTelEdit.getText().toString();
                            egiftModel.smsName = viewHolder.smsPersonEdit.getText().toString();
                            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes every non-digit character and then hyphenates by length: 10 digits become 3-3-4
     * ("0101234567" becomes "010-123-4567"), 11 digits become 3-4-4 ("01012345678" becomes
     * "010-1234-5678"), and any other length is returned as bare digits.
     */
    private String formatPhone(String phone) {
        phone = phone.replaceAll("[^0-9]", "");

        if (!TextUtils.isEmpty(phone)) {
            int phoneLen = phone.length();

            switch (phoneLen) {
                case 10:
                    return phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6);
                case 11:
                    return phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
                default:
                    return phone;
            }
        }
        // Input that holds no digits at all yields an empty string.
        return "";
    }

    /**
     * 저장된 이지프트 정보로 화면 복원
     */
    private void refreshFromModel() {

        // Any noticeType other than "KAKAO" or "SMS" leaves the radios and layouts exactly as they
        // were.
        if ("KAKAO".equals(egiftModel.noticeType)) {
            viewHolder.kakaoRadio.setSelected(true);
            viewHolder.smsRadio.setSelected(false);
            viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.smsInfoLayout.setVisibility(View.GONE);
            viewHolder.contactText.setVisibility(View.GONE);
            viewHolder.kakaoPersonEdit.setText(egiftModel.kakaoName);
        } else if ("SMS".equals(egiftModel.noticeType)) {
            viewHolder.kakaoRadio.setSelected(false);
            viewHolder.smsRadio.setSelected(true);
            viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
            viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.contactText.setVisibility(View.VISIBLE);
            viewHolder.smsPersonEdit.setText(egiftModel.smsName);
            viewHolder.smsTelEdit.setText(egiftModel.phone);
        }
        // Each verification flag is re-applied through its show method; those methods write the
        // same flag again, so the model is not changed, only the error or valid visuals.
        if (egiftModel.isKakaoNameVerified) {
            showKakaoNameValid();
        } else {
            showKakaoNameError();
        }
        if (egiftModel.isPhoneVerified) {
            showPhoneValid();
        } else {
            showPhoneError();
        }
        if (egiftModel.isSmsNameVerified) {
            showSmsNameValid();
        } else {
            showSmsNameError();
        }
        // An empty saved message leaves whatever text the message edit already holds.
        if (!TextUtils.isEmpty(egiftModel.userMessage)) {
            viewHolder.messageEdit.setText(egiftModel.userMessage);
        }

    }

    /**
     * Returns false for null, empty or all-space names; otherwise the whole string must match the
     * naming regex, which comes from a resource when the A/B flag is on and is the built-in
     * pattern otherwise.
     */
    private boolean isValidName(String name) {
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.replaceAll(" ", ""))) {
                return false;
            }
            if (CommonABTest.isResourceRegexEnabled()) {
                return name.matches(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_person_naming_regex));
            }
            return name.matches("([a-z]|[A-Z]|[0-9]|[\uac00-\ud7a3]|[\u3131-\u314e]|[\u314f-\u3163]|[!@#$%&*()^]|[\\u3130-\\u3163]|[\\u4E00-\\u9FFF]|[\\u3040-\\u30FC]|\\s)+");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Expects the hyphenated output of formatPhone; the literal "010-0000-0000" is refused before
     * the regex is ever tried.
     */
    private boolean isValidPhone(String phone) {
        if (phone.equals("010-0000-0000")) {
            return false;
        }
        // Removes every character except digits, hyphens and carets before matching.
        phone = phone.replaceAll("[^-^0-9]", "");

        Pattern p;
        if (CommonABTest.isResourceRegexEnabled()) {
            p = Pattern.compile(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_egift_phone_regex));
        } else {
            // Requires "01" followed by one of 0, 1, 6, 7, 8 or 9, then 3 or 4 digits, then 4
            // digits, with optional hyphens: "010-123-4567" and "01012345678" match, while
            // "020-1234-5678" fails on its prefix.
            String regex = "^(01[016789]{1})-?[0-9]{3,4}-?[0-9]{4}$";
            p = Pattern.compile(regex);
        }
        // matches() checks the whole string, so trailing extra digits fail as well.
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    private void addKakaoNameTextWatcher() {
        if (viewHolder != null && viewHolder.kakaoPersonEdit != null) {
            viewHolder.kakaoPersonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                    String text = viewHolder.kakaoPersonEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Names are capped at 10 characters; the truncating setText runs this
                        // watcher again on the 10-character text, which performs the validation,
                        // so returning here avoids validating twice.
                        if (text.length() > 10) {
                            viewHolder.kakaoPersonEdit.setText(text.substring(0, 10));
                            viewHolder.kakaoPersonEdit.setSelection(10);
                            return;
                        }
                        //  이름 확인
                        if (isValidName(text)) {
                            showKakaoNameValid();
                        } else {
                            showKakaoNameError();
                        }
                    } else {
                        // Clearing the field counts as an error, since a recipient name is
                        // required.
                        showKakaoNameError();
                    }
                }
            });
        }
    }

    private void setKakaoNameFocusListener() {
        if (viewHolder != null && viewHolder.kakaoPersonEdit != null) {
            viewHolder.kakaoPersonEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(@NonNull View v, boolean hasFocus) {
                    // Text is committed only on focus loss, so the model is posted once per edit
                    // session rather than on every keystroke.
                    if (!hasFocus) {
                        egiftModel.kakaoName = viewHolder.kakaoPersonEdit.getText().toString();
                        // isInit marks the model as user-edited, so the next bind restores it
                        // rather than resetting it to the defaults.
                        egiftModel.isInit = true;
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
                    }
                }
            });
        }
    }

    private void setMessageFocusListener() {
        viewHolder.messageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(@NonNull View v, boolean hasFocus) {
                // The message is committed on focus loss just like the name fields; the character
                // counter itself is handled by the message watcher.
                if (!hasFocus) {
                    String message = viewHolder.messageEdit.getText().toString();
                    egiftModel.userMessage = message;
                    egiftModel.isInit = true;
                    LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
                }
            }
        });
    }

    private void addMessageTextWatcher() {
        if (viewHolder != null && viewHolder.messageEdit != null) {
            viewHolder.messageEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(@NonNull Editable s) {
                    String text = viewHolder.messageEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Text longer than the server-given limit is cut with subSequence, which
                        // keeps any spans; with a limit of 50, pasting 60 characters leaves 50 and
                        // the counter shows "50/50" plus the suffix.
                        if (text.length() > receiveInfo.getMessage().getLimit()) {
                            // This setText runs the watcher again, which then sees text within the
                            // limit and takes the counting branch.
                            viewHolder.messageEdit.setText(s.subSequence(0, receiveInfo.getMessage().getLimit()));
                            viewHolder.messageLimitText.setText(receiveInfo.getMessage().getLimit() + "/" + receiveInfo.getMessage().getLimit()
                                    + viewHolder.messageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                            // The cursor is put at the end of the cut text, which is exactly limit
                            // characters long.
                            viewHolder.messageEdit.setSelection(receiveInfo.getMessage().getLimit());
                        } else {
                            viewHolder.messageLimitText.setText(text.length() + "/" + receiveInfo.getMessage().getLimit()
                                    + viewHolder.messageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                        }
                    } else {
                        // An empty message shows a zero count against the limit.
                        viewHolder.messageLimitText.setText("0/" + receiveInfo.getMessage().getLimit()
                                + viewHolder.messageEdit.getContext().getString(R.string.checkout_egift_message_limit_text));
                    }
                }
            });
        }
    }

    /**
     * Records the failed check in the model before changing visuals, so refreshFromModel can show
     * the same state on a later bind.
     */
    private void showKakaoNameError() {
        if (viewHolder != null) {
            egiftModel.isKakaoNameVerified = false;
            viewHolder.kakaoPersonMsg.setVisibility(View.GONE);
            viewHolder.kakaoPersonErrorMsg.setVisibility(View.VISIBLE);
            viewHolder.kakaoPersonLayout.setBackgroundResource(R.drawable.egift_error_bg);
            // The error text comes from the person section of the data, which both name fields
            // share.
            CheckoutUIUtils.setText(viewHolder.kakaoPersonErrorMsg, receiveInfo.getPerson().getErrorMessage());
        }
    }

    /**
     * Swaps the error text for the kakao status message and restores the normal border.
     */
    private void showKakaoNameValid() {
        if (viewHolder != null) {
            egiftModel.isKakaoNameVerified = true;
            viewHolder.kakaoPersonMsg.setVisibility(View.VISIBLE);
            viewHolder.kakaoPersonErrorMsg.setVisibility(View.GONE);
            viewHolder.kakaoPersonLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
            CheckoutUIUtils.setText(viewHolder.kakaoPersonMsg, receiveInfo.getKakaoMessage());
        }
    }

    /**
     * The tel field has its own error text, taken from the telephone section of the data.
     */
    private void showPhoneError() {
        if (viewHolder != null) {
            egiftModel.isPhoneVerified = false;
            viewHolder.smsTelLayout.setBackgroundResource(R.drawable.egift_error_bg);
            viewHolder.smsTelErrorMsg.setVisibility(View.VISIBLE);
            viewHolder.smsTelMsg.setVisibility(View.GONE);
            CheckoutUIUtils.setText(viewHolder.smsTelErrorMsg, receiveInfo.getTelephone().getErrorMessage());
        }
    }

    /**
     * Has no viewHolder check, so it must only run after bindViewHolder has set viewHolder.
     */
    private void showPhoneValid() {
        egiftModel.isPhoneVerified = true;
        viewHolder.smsTelLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
        viewHolder.smsTelErrorMsg.setVisibility(View.GONE);
        viewHolder.smsTelMsg.setVisibility(View.VISIBLE);
        CheckoutUIUtils.setText(viewHolder.smsTelMsg, receiveInfo.getSmsMessage());
    }

    /**
     * Unlike the kakao field, the SMS name field has no separate status message to hide; only the
     * error text and border change.
     */
    private void showSmsNameError() {
        if (viewHolder != null) {
            egiftModel.isSmsNameVerified = false;
            viewHolder.smsPersonLayout.setBackgroundResource(R.drawable.egift_error_bg);
            viewHolder.smsPersonErrorMsg.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setText(viewHolder.smsPersonErrorMsg, receiveInfo.getPerson().getErrorMessage());
        }
    }

    /**
     * A valid SMS name just hides the error and restores the border; no status text is shown.
     */
    private void showSmsNameValid() {
        if (viewHolder != null) {
            egiftModel.isSmsNameVerified = true;
            viewHolder.smsPersonLayout.setBackgroundResource(R.drawable.checkout_item_borders_egift_info_bg);
            viewHolder.smsPersonErrorMsg.setVisibility(View.GONE);
        }
    }

    private void setSmsNameFocusListener() {
        if (viewHolder != null && viewHolder.smsPersonEdit != null) {
            viewHolder.smsPersonEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(@NonNull View v, boolean hasFocus) {
                    // Commits the SMS name to the model and reposts it once the field loses focus.
                    if (!hasFocus) {
                        String smsPerson = viewHolder.smsPersonEdit.getText().toString();
                        egiftModel.smsName = smsPerson;
                        egiftModel.isInit = true;
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
                    }
                }
            });
        }
    }

    private void addSmsNameTextWatcher() {
        if (viewHolder != null && viewHolder.smsPersonEdit != null) {
            viewHolder.smsPersonEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                    String text = viewHolder.smsPersonEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {

                        // Uses the same 10-character cap and re-entry pattern as the kakao name
                        // watcher.
                        if (text.length() > 10) {
                            viewHolder.smsPersonEdit.setText(text.substring(0, 10));
                            viewHolder.smsPersonEdit.setSelection(10);
                            return;
                        }
                        //  이름 확인
                        if (isValidName(text)) {
                            showSmsNameValid();
                        } else {
                            showSmsNameError();
                        }
                    } else {
                        // An empty SMS name is shown as an error right away.
                        showSmsNameError();
                    }
                }
            });

        }
    }

    /**
     * 받는사람 전화번호 관련 주석 - 01012345678, 010-1234-5678, 010-123-4567 규칙
     */
    private void bindPhoneInput() {
        // The text watcher formats and validates as the user types, and the focus listener commits
        // the final text to the model.
        if (viewHolder != null && viewHolder.smsTelEdit != null) {
            viewHolder.smsTelEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                    String phone = viewHolder.smsTelEdit.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        // The text is reformatted on every change, but it is written back only
                        // when the formatted form is valid, so partial input such as "0101" stays
                        // exactly as typed.
                        String formattedPhone = formatPhone(phone);
                        if (isValidPhone(formattedPhone)) {
                            // The write-back runs this watcher again; by then the text equals its
                            // formatted form, so no further write happens and the recursion ends.
                            if (!phone.equals(formattedPhone)) {
                                // The A/B flag picks between replacing the Editable in place and
                                // calling setText; both end with the same text.
                                if (CheckoutABTest.isEditableReplaceEnabled()) {
                                    if (s != null) {
                                        s.replace(0, s.length(), formattedPhone);
                                    }
                                } else {
                                    viewHolder.smsTelEdit.setText(formattedPhone);
                                }
                                // The cursor moves to the end because the added or moved hyphens
                                // would otherwise leave it in the middle of the number.
                                viewHolder.smsTelEdit.setSelection(formattedPhone.length());
                            }
                            showPhoneValid();
                        } else {
                            // Digits that do not form a valid number after formatting show the
                            // error while the user is still typing; with 11 digits typed,
                            // "01012345678" becomes "010-1234-5678" and turns valid.
                            showPhoneError();
                        }
                    } else {
                        showPhoneError();
                    }
                }
            });
            viewHolder.smsTelEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(@NonNull View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String smsTel = viewHolder.smsTelEdit.getText().toString();
                        // Whatever text is present on focus loss, formatted or not, is committed
                        // as the phone number.
                        egiftModel.phone = smsTel;
                        egiftModel.isInit = true;
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when kakao is already selected, so repeated taps neither log nor repost.
     */
    private void selectKakao() {
        if (viewHolder != null && viewHolder.kakaoRadio != null) {
            if (!viewHolder.kakaoRadio.isSelected()) {
                egiftModel.noticeType = "KAKAO";
                viewHolder.kakaoRadio.setSelected(true);
                viewHolder.smsRadio.setSelected(false);
                viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
                viewHolder.smsInfoLayout.setVisibility(View.GONE);
                viewHolder.contactText.setVisibility(View.GONE);
                // Logs the option's own logging payload before the changed noticeType is posted.
                CheckoutUtils.sendLogging(receiveInfo.getKakao().logging);
                // The SMS fields keep their values in the model, so switching back restores the
                // earlier input.
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
            }
        }

    }

    /**
     * Mirrors selectKakao, but also shows the contact link, which applies only to SMS.
     */
    private void selectSms() {
        if (viewHolder != null && !viewHolder.smsRadio.isSelected()) {
            egiftModel.noticeType = "SMS";
            viewHolder.kakaoRadio.setSelected(false);
            viewHolder.smsRadio.setSelected(true);
            viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
            viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.contactText.setVisibility(View.VISIBLE);
            CheckoutUtils.sendLogging(receiveInfo.getSms().logging);
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
        }
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        return items != null && items.size() >= position &&
                (items.get(position) instanceof CheckoutEgiftReceiveInfo);
    }

    /**
     * View 및 Data Bind
     */
    @Override
    protected void bindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Positions past the list and holders of another type are ignored.
        if (items == null || items.size() < position || !(holder instanceof CheckoutEgiftReceiveInfoViewHolder)) {
            return;
        }

        receiveInfo = (CheckoutEgiftReceiveInfo) items.get(position);
        if (receiveInfo == null) {
            return;
        }
        // An impression is logged on every bind, not just the first.
        CheckoutLogInteractor.logImpression(receiveInfo);
        viewHolder = (CheckoutEgiftReceiveInfoViewHolder) holder;
        //Presenter를 얻음
        if (activity instanceof CheckoutActivity) {
            egiftModel = ((CheckoutActivity) activity).getPresenter().getEgiftModel();
            // A missing model, or one nobody has edited yet, leads to a full setup from the data;
            // otherwise the user's earlier input is restored.
            if (egiftModel == null || !egiftModel.isInit) {
                CheckoutUIUtils.setText(viewHolder.titleText, receiveInfo.getTitle());
                CheckoutUIUtils.setText(viewHolder.contactText, receiveInfo.getContact().getTitle());
                CheckoutUIUtils.setText(viewHolder.kakaoTitle, receiveInfo.getKakao().getTitle());
                CheckoutUIUtils.loadImage(viewHolder.kakaoIcon, receiveInfo.getKakao().getIcon(), 0, 0, null);
                CheckoutUIUtils.setText(viewHolder.smsTitle, receiveInfo.getSms().getTitle());
                viewHolder.kakaoPersonEdit.setHint(SpannedUtil.getSpannedString(receiveInfo.getPerson().getPlaceholder()));
                viewHolder.smsPersonEdit.setHint(SpannedUtil.getSpannedString(receiveInfo.getPerson().getPlaceholder()));
                viewHolder.smsTelEdit.setHint(SpannedUtil.getSpannedString(receiveInfo.getTelephone().getPlaceholder()));
                CheckoutUIUtils.loadImage(viewHolder.kakaoPersonIcon, receiveInfo.getPerson().getIcon(), 0, 0, null);
                CheckoutUIUtils.loadImage(viewHolder.smsPersonIcon, receiveInfo.getPerson().getIcon(), 0, 0, null);
                CheckoutUIUtils.loadImage(viewHolder.smsTelIcon, receiveInfo.getTelephone().getIcon(), 0, 0, null);
                CheckoutUIUtils.setText(viewHolder.kakaoReminder, receiveInfo.getReminder());
                CheckoutUIUtils.setText(viewHolder.kakaoPersonMsg, receiveInfo.getKakaoMessage());
                CheckoutUIUtils.setText(viewHolder.smsTelMsg, receiveInfo.getSmsMessage());
                CheckoutUIUtils.setText(viewHolder.receiveMessageMsg, receiveInfo.getReceiverMessage());

                CheckoutUIUtils.setText(viewHolder.titleText, receiveInfo.getTitle());
                CheckoutUIUtils.setText(viewHolder.messageTitle, receiveInfo.getMessage().getTitle());

                // Hidden first and shown again only if SMS turns out to be the default channel.
                viewHolder.contactText.setVisibility(View.GONE);
                // The fresh model replaces the presenter's instance in this delegate only; others
                // see it through the bus post below.
                egiftModel = new EgiftModel();
                // The channel preselected in the data becomes the default; if neither is flagged,
                // noticeType stays unset and the radios are left alone.
                if (receiveInfo.getKakao().isSelected()) {
                    egiftModel.noticeType = "KAKAO";
                    viewHolder.kakaoRadio.setSelected(true);
                    viewHolder.smsRadio.setSelected(false);
                    viewHolder.kakaoInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.smsInfoLayout.setVisibility(View.GONE);
                    viewHolder.contactText.setVisibility(View.GONE);
                } else if (receiveInfo.getSms().isSelected()) {
                    egiftModel.noticeType = "SMS";
                    viewHolder.kakaoRadio.setSelected(false);
                    viewHolder.smsRadio.setSelected(true);
                    viewHolder.kakaoInfoLayout.setVisibility(View.GONE);
                    viewHolder.smsInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.contactText.setVisibility(View.VISIBLE);
                }

                // The message listeners are attached only on this path, and before the placeholder
                // is set, so that setText updates the counter to the placeholder's length.
                addMessageTextWatcher();
                setMessageFocusListener();
                viewHolder.messageEdit.setText(receiveInfo.getMessage().getPlaceholder());
                viewHolder.smsPersonErrorMsg.setVisibility(View.GONE);
                viewHolder.kakaoPersonErrorMsg.setVisibility(View.GONE);

                // The placeholder becomes the initial message so the posted model matches what the
                // edit shows.
                egiftModel.userMessage = receiveInfo.getMessage().getPlaceholder();
                // isInit is not set here, so this first-time state is published without marking
                // the model as user-edited.
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getEgiftData().postValue(egiftModel);
            } else {
                refreshFromModel();
            }
        }
        // The radio and its title both route to the same select method, so either one switches the
        // channel.
        viewHolder.kakaoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKakao();
            }
        });
        viewHolder.kakaoTitle.setClickable(true);
        viewHolder.kakaoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKakao();
            }
        });

        viewHolder.smsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSms();
            }
        });
        viewHolder.smsTitle.setClickable(true);
        viewHolder.smsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSms();
            }
        });

        // Name and phone listeners are attached on every bind, after the content above has been
        // filled in.
        addKakaoNameTextWatcher();
        setKakaoNameFocusListener();
        addSmsNameTextWatcher();
        setSmsNameFocusListener();
        bindPhoneInput();
        // Tapping the contact link posts a request on the bus; the reply arrives through the
        // contact observer set up in the constructor.
        viewHolder.contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                CheckoutUtils.sendLogging(receiveInfo.getContact().logging);
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivityId(activity)).getContactRequest().postValue("");
            }
        });
    }

    /**
     * View Holder 생성
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        if (inflater != null) {
            return new CheckoutEgiftReceiveInfoViewHolder(inflater.inflate(R.layout.checkout_view_item_template_egift_receive_info, parent, false));
        }
        return null;
    }
}
