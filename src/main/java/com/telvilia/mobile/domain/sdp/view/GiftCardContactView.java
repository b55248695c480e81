/*
 * Gift-card recipient form with name and phone fields, a contact-picker button and a direct-input
 * button, backed by a GiftCardContactPresenter. The direct-input button, or a non-empty contact
 * passed to fillContact, switches to manual input. Manual input reveals both fields. When
 * VersionUtils does not report a supported version, manual input appears at once and the picker is
 * hidden. When either field loses focus, the presenter validates it and answers through the show
 * and clear error methods. Those methods set the field's background and the message below it.
 * afterPhoneChanged and afterNameChanged cap the input length once a limit is reached.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presenter.GiftCardContactPresenter;
import com.telvilia.mobile.domain.sdp.widget.DrawableCenterTextView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class GiftCardContactView extends MvpLinearLayout implements GiftCardContactInterface {
    @BindView(R.id.direct_input)
    Button directInput;
    @BindView(2131428129)
    TextView nameErrorView;
    @BindView(R.id.name)
    EditText nameView;
    @BindView(2131428209)
    TextView phoneErrorView;
    @BindView(R.id.phone)
    EditText phoneView;
    @BindView(R.id.pick_contact)
    DrawableCenterTextView pickContact;
    @BindView(R.id.title)
    TextView titleView;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public GiftCardContactView(Context context) {
        super(context);
        initView();
    }

    public GiftCardContactPresenter buildPresenter() {
        return new GiftCardContactPresenter(getContext().hashCode());
    }

    @Override
    public int getCenterY() {
        // Vertical midpoint in the parent's coordinates: for example, a top of 300 and a measured
        // height of 120 give 360. The result is only meaningful after measurement.
        return getTop() + (getMeasuredHeight() / 2);
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_gift_card_contact_info, this));
        // On an unsupported version, manual input is shown at once, "directInputClicked" is passed
        // to saveName and the pick button is hidden.
        if (!VersionUtils.isSupportedVersion()) {
            showManualInput();
            ((GiftCardContactPresenter) getPresenter()).saveName("directInputClicked");
            this.pickContact.setVisibility(View.GONE);
        }
        setOrientation(VERTICAL);
        setPadding(WidgetUtil.dpToPx(12), 0, WidgetUtil.dpToPx(12), 0);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(-1, -2)));
        setGravity(17);
        // Lets the layout itself take focus in touch mode, so clearInputFocus can move focus away
        // from the fields.
        setFocusableInTouchMode(true);
    }

    @Override
    public void fillContact(String name, String number) {
        // Runs only when at least one of name and number is non-empty; an empty pair leaves the
        // form unchanged.
        if (!StringUtil.isEmpty(name) || !StringUtil.isEmpty(number)) {
            showManualInput();
            this.phoneView.setText(number);
            this.nameView.setText(name);
            // Both checks run with false as the second argument. If both fail, the name field ends
            // up with focus because it is requested last.
            if (!((GiftCardContactPresenter) getPresenter()).validatePhone(number, false)) {
                this.phoneView.requestFocus();
            }
            if (!((GiftCardContactPresenter) getPresenter()).validateName(name, false)) {
                this.nameView.requestFocus();
            }
        }
    }

    @Override
    public void showNameEmptyError() {
        // Unlike the required and invalid variants, this sets only the message and leaves the
        // field's background unchanged.
        this.nameErrorView.setText(R.string.gift_card_empty_error);
        this.nameErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNameRequiredError() {
        this.nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        this.nameErrorView.setVisibility(View.VISIBLE);
        this.nameErrorView.setText(R.string.gift_card_empty_name_error);
    }

    @Override
    public void showNameInvalidError() {
        this.nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        this.nameErrorView.setVisibility(View.VISIBLE);
        this.nameErrorView.setText(R.string.gift_card_name_error);
    }

    @Override
    public void clearNameError() {
        // Restores the default background and hides the message, which undoes any of the name
        // error methods.
        this.nameView.setBackgroundResource(R.drawable.background_sdp_option_default);
        this.nameErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showPhoneRequiredError() {
        this.phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        this.phoneErrorView.setVisibility(View.VISIBLE);
        this.phoneErrorView.setText(R.string.gift_card_empty_phone_error);
    }

    @Override
    public void showPhoneInvalidError() {
        this.phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        this.phoneErrorView.setVisibility(View.VISIBLE);
        this.phoneErrorView.setText(R.string.gift_card_phone_error);
    }

    @Override
    public void clearPhoneError() {
        this.phoneView.setBackgroundResource(R.drawable.background_sdp_option_default);
        this.phoneErrorView.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneViewText(String text) {
        // Text that StringUtil.isNotEmpty rejects leaves the current phone text in place.
        if (StringUtil.isNotEmpty(text)) {
            this.phoneView.setText(text);
        }
    }

    @Override
    public void clearInputFocus() {
        // Clears focus held by this layout or by the child field that has it.
        clearFocus();
    }

    @Override
    public void clearAllErrors() {
        clearNameError();
        clearPhoneError();
    }

    private void showManualInput() {
        // Hides the direct-input button and any name message, shows both fields with focus on the
        // name, and switches the picker label to its open hint.
        this.directInput.setVisibility(View.GONE);
        this.nameErrorView.setVisibility(View.GONE);
        this.nameView.requestFocus();
        this.nameView.setVisibility(View.VISIBLE);
        this.phoneView.setVisibility(View.VISIBLE);
        this.pickContact.setText(R.string.gift_card_pick_contact_open_hint);
    }

    @OnClick({R.id.pick_contact, R.id.direct_input})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.direct_input) {
            showManualInput();
            ((GiftCardContactPresenter) getPresenter()).onDirectInputClicked();
        } else if (id == R.id.pick_contact) {
            // The contact picker starts only when checkPermission returns true, and the cast
            // requires an Activity as the view's context. onPhoneBookClicked is called either way.
            if (PermissionHelper.checkPermission((Activity) getContext(), "android.permission.READ_CONTACTS", 4)) {
                ((Activity) getContext()).startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 103);
            }
            ((GiftCardContactPresenter) getPresenter()).onPhoneBookClicked();
        }
    }

    @OnFocusChange({R.id.phone, R.id.name})
    void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (id == R.id.name) {
            // Validation with true as the second argument runs only when a field loses focus.
            if (!hasFocus) {
                ((GiftCardContactPresenter) getPresenter()).validateName(this.nameView.getText().toString(), true);
            }
        } else if (id == R.id.phone && !hasFocus) {
            ((GiftCardContactPresenter) getPresenter()).validatePhone(this.phoneView.getText().toString(), true);
        }
    }

    void afterPhoneChanged(Editable s) {
        // Reads the text from phoneView rather than from the Editable argument.
        String phone = this.phoneView.getText().toString();
        if (!StringUtil.isEmpty(phone)) {
            // Separators such as spaces, dashes, brackets and slashes do not count toward the limit
            if (phone.replaceAll("[\\s\\-\\(\\)\\/]", "").length() >= 15) {
                // For example, "123-456-789-012-345" strips to 15 digits, which triggers the phone
                // error. From then on the field accepts at most 15 characters in total, separators
                // included.
                this.phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
                this.phoneErrorView.setVisibility(View.VISIBLE);
                this.phoneErrorView.setText(R.string.gift_card_phone_error);
                this.phoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            ((GiftCardContactPresenter) presenter).saveName("insert");
        }
    }

    void afterNameChanged(Editable s) {
        String name = this.nameView.getText().toString();
        // A name of 40 or more characters shows the name error and installs a 40-character filter,
        // which stays on the field afterwards.
        if (!StringUtil.isEmpty(name) && name.length() >= 40) {
            this.nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
            this.nameErrorView.setVisibility(View.VISIBLE);
            this.nameErrorView.setText(R.string.gift_card_name_error);
            this.nameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        }
    }
}
