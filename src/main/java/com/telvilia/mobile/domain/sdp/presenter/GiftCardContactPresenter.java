/*
 * Validates and stores the gift card recipient's name and phone in the gift card part of the
 * shared SdpModel. Bus events drive the view: a picked contact fills both fields, an input-error
 * event revalidates the flagged fields from the stored values and asks for a scroll to this view,
 * and focus and error-clear events are passed on to the view. validateName and validatePhone store
 * the trimmed input before checking it, so the model holds the latest text even when it is
 * rejected. saveName records how the contact was entered.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.GiftCardContactInterface;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiftCardContactPresenter extends SdpPresenter<GiftCardContactInterface, SdpModel>  {

    public GiftCardContactPresenter(int instanceKey) {
        super(instanceKey);
    }

    @Override
    protected SdpModel provideModel(int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void initViews() {
        subscribe(Action.CONTACT_PICKED, new ActionCallback<String[]>() {
            @Override
            public void onAction(String[] data) {
                // The array is read as name at index 0 and phone at index 1, and the entry is then
                // marked as picked from contacts.
                view().setContact(data[0], data[1]);
                saveName("select");
            }
        });
        subscribe(Action.ERROR_INPUT_HINT, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer data) {
                // flag 0x1 marks the name input, flag 0x10 the phone input
                if (data == 0) view().showErrorHint();
                // Revalidation uses the stored values with hideKeyboard false; a value of 0x11
                // checks both fields, and 0 only shows the general hint.
                if ((data & 0x1) == 1) validateName(model().getGiftCardModel().getSecondKey(), false);
                if ((data & 0x10) == 16) validatePhone(model().getGiftCardModel().getThirdKey(), false);
                // This is posted for every flag value, so the list scrolls this view into sight.
                rxBus.post(getLogTag(), Action.SCROLL_TO_POSITION, view().getCenterY());
            }
        });
        subscribe(Action.CLEAR_FOCUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().clearFocus();
            }
        });
        subscribe(Action.CLEAR_ERROR_MESSAGE, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().clearErrorMessage();
            }
        });
    }

    public void onDirectInputClicked() {
        saveName("directInputClicked");
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_GIFT_CARD_INSERT_PHONE);
    }

    public void onPhoneBookClicked() {
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_GIFT_CARD_PHONE_BOOK);
    }

    public boolean validateName(String name, boolean hideKeyboard) {
        if (hideKeyboard) rxBus.post(getLogTag(), Action.HIDE_KEY_BOARD);
        name = StringUtil.trim(name);
        model().getGiftCardModel().setSecondKey(name);
        if (StringUtil.isEmpty(name)) {
            view().showNameEmptyError();
            return false;
        }
        // A configured expression replaces the default, which accepts one to forty characters.
        if (!name.matches(StringUtil.defaultIfEmpty(model().getMiscellaneous().nameRegularExpression, "^.{1,40}$"))) {
            view().showNameInvalidError();
            return false;
        }
        view().hideNameError();
        return true;
    }

    public boolean validatePhone(String phone, boolean hideKeyboard) {
        if (hideKeyboard) rxBus.post(getLogTag(), Action.HIDE_KEY_BOARD);
        phone = StringUtil.trim(phone);
        model().getGiftCardModel().setThirdKey(phone);
        if (StringUtil.isEmpty(phone)) {
            view().showPhoneEmptyError();
            return false;
        }
        // Spaces, dashes, parentheses and slashes are removed before matching, so "010-1234-5678"
        // is checked as "01012345678".
        String phoneNum = phone.replaceAll("[\\s\\-\\(\\)\\/]", "");
        if (StringUtil.isEmpty(phoneNum) || !phoneNum.matches(StringUtil.defaultIfEmpty(model().getMiscellaneous().phoneRegularExpression, "^(0|\\+820?|00820?)(1[016789])\\s*(\\d{3,4})\\s*(\\d{4})$"))) {
            view().showPhoneInvalidError();
            return false;
        }
        view().hidePhoneError();
        Pattern phonePattern = Pattern.compile(StringUtil.defaultIfEmpty(model().getMiscellaneous().phoneRegularExpression, "^(0|\\+820?|00820?)(1[016789])\\s*(\\d{3,4})\\s*(\\d{4})$"));
        Matcher matcher = phonePattern.matcher(phoneNum);
        // With the default pattern, "+821012345678" matches with group 2 "10", group 3 "1234" and
        // group 4 "5678" and is shown as "010-1234-5678". A configured pattern with fewer than
        // four groups leaves the text as typed. The model keeps the trimmed input, not this
        // reformatted text.
        if (matcher.find() && matcher.groupCount() >= 4) {
            // reformat as a domestic number with dashes
            phone = "0" + matcher.group(2) + "-" + matcher.group(3) + "-" + matcher.group(4);
            view().setPhoneViewText(phone);
        }
        return true;
    }

    public void saveName(String name) {
        model().getGiftCardModel().setExtra(name);
    }
}
