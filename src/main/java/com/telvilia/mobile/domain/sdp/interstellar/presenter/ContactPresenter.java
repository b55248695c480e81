/*
 * Validates and stores the gift recipient's name and phone number in the instance's SdpModel and
 * drives the view's error and valid states. Input arrives either from the view calling
 * validateName and validatePhone directly, or through ERROR_INPUT_HINT, which revalidates the
 * stored values and scrolls to the section. CONTACT_PICKED fills both fields from a picked
 * contact, and contactVia records how the contact was entered.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.ContactInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactPresenter extends SdpPresenter<ContactInterface, SdpModel> {

    public ContactPresenter(final int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getSdpModel(instanceId);
    }

    @Override
    protected void subscribeActions() {
        subscribe(Action.CONTACT_PICKED, new ActionCallback<String[]>() {
            @Override
            public void onAction(String[] param) {
                // The array is read as name at index 0 and phone at index 1; the via value is then
                // set to select.
                view().setContact(param[0], param[1]);
                onNameChanged("select");
            }
        });

        subscribe(Action.ERROR_INPUT_HINT, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer param) {
                // Zero shows only the no-input error, because both bit checks then fail, and the
                // scroll still happens. For example, 17 (1 | 16) revalidates both name and phone.
                if (param == 0) {
                    view().onNoInputError();
                }

                // 비트 플래그: 1 = 이름, 1 << 4 = 전화번호
                if ((param & 1) == 1) {
                    // Passing false skips the keyboard-hide post.
                    validateName(model().getContactName(), false);
                }

                if ((param & 1 << 4) == 1 << 4) {
                    validatePhone(model().getContactPhone(), false);
                }

                titleBar.post(getInstanceId(), Action.SCROLL_TO_POSITION, view().getCenterY());
            }
        });

        subscribe(Action.CLEAR_FOCUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData param) {
                view().clearInputFocus();
            }
        });

        subscribe(Action.CLEAR_ERROR_MESSAGE, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData param) {
                view().clearErrorMessage();
            }
        });
    }

    public void onDirectInputClicked() {
        onNameChanged("directInputClicked");

        log(LogKey.CLICK_GIFT_CARD_INSERT_PHONE);
    }

    public void onPhoneBookClicked() {
        log(LogKey.CLICK_GIFT_CARD_PHONE_BOOK);
    }

    public boolean validateName(final String name, final boolean isFromAction) {
        if (isFromAction) {
            titleBar.post(getInstanceId(), Action.HIDE_KEY_BOARD);
        }

        final String validatedName = StringUtil.trim(name);
        // The trimmed value is saved before validation, so an empty or invalid name still replaces
        // the stored one.
        model().setContactName(validatedName);

        if (StringUtil.isEmpty(validatedName)) {
            view().showNameEmptyError();
            return false;
        } else {
            // Accepts 1 to 40 characters after trimming; a line break fails the match because dot
            // does not match line terminators.
            if (!validatedName.matches("^.{1,40}$")) {
                view().showNameInvalidError();
                return false;
            } else {
                view().showNameValid();
                return true;
            }
        }
    }

    public boolean validatePhone(final String phoneNo, final boolean isFromAction) {
        if (isFromAction) {
            titleBar.post(getInstanceId(), Action.HIDE_KEY_BOARD);
        }

        final String validatedPhoneNo = StringUtil.trim(phoneNo);
        model().setContactPhone(validatedPhoneNo);

        if (StringUtil.isEmpty(validatedPhoneNo)) {
            view().showPhoneEmptyError();
            return false;
        } else {
            // Spaces, hyphens, parentheses and slashes are stripped first, so "(010) 1234-5678"
            // becomes "01012345678".
            final String trimmedPhoneNo = validatedPhoneNo.replaceAll("[\\s\\-\\(\\)\\/]", "");
            // Accepts a prefix of 0, +82, +820, 0082 or 00820, then 10, 11, 16, 17, 18 or 19, then
            // 3 or 4 digits and finally 4 digits.
            if (StringUtil.isEmpty(trimmedPhoneNo) || !trimmedPhoneNo.matches("^(0|\\+820?|00820?)(1[016789])\\s*(\\d{3,4})\\s*(\\d{4})$")) {
                view().showPhoneInvalidError();
                return false;
            } else {
                view().showPhoneValid();

                final Pattern phonePattern = Pattern.compile("^(0|\\+820?|00820?)(1[016789])\\s*(\\d{3,4})\\s*(\\d{4})$");
                final Matcher matcher = phonePattern.matcher(trimmedPhoneNo);

                if (matcher.find()) {
                    // The pattern has four groups, so the view text is rebuilt in dashed local
                    // form from groups 2 to 4 with a leading 0. For example, "+821012345678"
                    // becomes "010-1234-5678". The model keeps the trimmed input, not this text.
                    if (matcher.groupCount() >= 4) {
                        final StringBuilder builder = new StringBuilder();
                        builder.append("0");
                        builder.append(matcher.group(2));
                        builder.append("-");
                        builder.append(matcher.group(3));
                        builder.append("-");
                        builder.append(matcher.group(4));
                        view().setPhoneViewText(builder.toString());
                    }
                }
                return true;
            }
        }
    }

    public void onNameChanged(final String via) {
        model().setContactVia(via);
    }
}
