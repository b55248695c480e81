/*
 * Form for entering a person's name and phone number, either by typing or by picking a phone
 * contact. Edits and focus changes arrive through the binding's listeners. Length limits are
 * enforced here, while validity checks go to ContactPresenter, which answers through the
 * show*Error and clear*Error methods. The host Context must be an Activity, because contact
 * picking casts it to one.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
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
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.ContactPresenter;
import com.telvilia.mobile.domain.sdp.widget.DrawableCenterTextView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class ContactView extends MvpLinearLayout implements ContactInterface {

    @BindView(R2.id.name)
    EditText nameView;
    @BindView(R2.id.phone)
    EditText phoneView;
    @BindView(R2.id.pick_contact)
    DrawableCenterTextView pickContact;
    @BindView(R2.id.title)
    TextView titleView;
    @BindView(R2.id.direct_input)
    Button directInput;
    @BindView(R2.id.name_error)
    TextView nameErrorView;
    @BindView(R2.id.phone_error)
    TextView phoneErrorView;

    @Override
    public MvpPresenter createPresenter() {
        return createContactPresenter();
    }

    public ContactView(Context context) {
        super(context);
        initView();
    }

    public ContactPresenter createContactPresenter() {
        // The presenter is keyed by the hash code of the hosting Context.
        return new ContactPresenter(getContext().hashCode());
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_gift_card_contact_info, this));
        // When VersionUtils reports the version as unsupported, the inputs open at once, the
        // presenter is told through onNameChanged, and contact picking is hidden.
        if (!VersionUtils.isSupportedVersion()) {
            showNameInput();
            ((ContactPresenter) getPresenter()).onNameChanged("directInputClicked");
            pickContact.setVisibility(GONE);
        }

        setOrientation(VERTICAL);
        // Full-width, content-height layout with 12 dp of horizontal padding on each side.
        setPadding(WidgetUtil.dpToPx(12), 0, WidgetUtil.dpToPx(12), 0);
        setLayoutParams(new MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.CENTER);
        setFocusableInTouchMode(true);
    }

    /**
     * Returns early only when both values are empty. Otherwise it opens the inputs and writes both
     * values, which also fires the bound text watchers. Phone is checked before name, so when both
     * checks fail the name field ends up with focus.
     */
    @Override
    public void fillContactInfo(String name, String phone) {
        if (StringUtil.isEmpty(name) && StringUtil.isEmpty(phone)) {
            return;
        }
        showNameInput();
        phoneView.setText(phone);
        nameView.setText(name);

        if (!((ContactPresenter) getPresenter()).validatePhone(phone, false)) {
            phoneView.requestFocus();
        }
        if (!((ContactPresenter) getPresenter()).validateName(name, false)) {
            nameView.requestFocus();
        }
    }

    @Override
    public void showNameEmptyError() {
        nameErrorView.setText(R.string.gift_card_empty_error);
        nameErrorView.setVisibility(VISIBLE);
    }

    @Override
    public void showNameRequiredError() {
        nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        nameErrorView.setVisibility(VISIBLE);
        nameErrorView.setText(R.string.gift_card_empty_name_error);
    }

    @Override
    public void showNameLengthError() {
        nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        nameErrorView.setVisibility(VISIBLE);
        nameErrorView.setText(R.string.gift_card_name_error);
    }

    @Override
    public void clearNameError() {
        nameView.setBackgroundResource(R.drawable.background_sdp_option_default);
        nameErrorView.setVisibility(GONE);
    }

    @Override
    public void showPhoneEmptyError() {
        phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        phoneErrorView.setVisibility(VISIBLE);
        phoneErrorView.setText(R.string.gift_card_empty_phone_error);
    }

    @Override
    public void showPhoneFormatError() {
        phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
        phoneErrorView.setVisibility(VISIBLE);
        phoneErrorView.setText(R.string.gift_card_phone_error);
    }

    @Override
    public void clearPhoneError() {
        phoneView.setBackgroundResource(R.drawable.background_sdp_option_default);
        phoneErrorView.setVisibility(GONE);
    }

    /**
     * An empty phone leaves the current text in place.
     */
    @Override
    public void setPhoneViewText(String phone) {
        if (StringUtil.isNotEmpty(phone)) {
            phoneView.setText(phone);
        }
    }

    @Override
    public void clearInputFocus() {
        clearFocus();
    }

    @Override
    public void clearErrors() {
        clearNameError();
        clearPhoneError();
    }

    /**
     * Shared by the direct-input tap and fillContactInfo. It hides the direct-input button and the
     * name error, reveals both fields, focuses the name field, and switches the picker text to its
     * open-state hint.
     */
    private void showNameInput() {
        directInput.setVisibility(GONE);
        nameErrorView.setVisibility(GONE);
        nameView.requestFocus();
        nameView.setVisibility(VISIBLE);
        phoneView.setVisibility(VISIBLE);
        pickContact.setText(R.string.gift_card_pick_contact_open_hint);
    }

    /**
     * Direct input reveals the fields and notifies the presenter. For the picker, the contact pick
     * intent with request code 103 starts only if PermissionHelper reports READ_CONTACTS granted,
     * but onPhoneBookClicked reaches the presenter either way.
     */
    @OnClick({R2.id.pick_contact, R2.id.direct_input})
    void onClick(View button) {
        int id = button.getId();
        if (id == R.id.direct_input) {
            showNameInput();
            ((ContactPresenter) getPresenter()).onDirectInputClicked();
        } else if (id == R.id.pick_contact) {
            if (PermissionHelper.checkAndRequestPermission((Activity) getContext(), "android.permission.READ_CONTACTS", 4)) {
                Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ((Activity) getContext()).startActivityForResult(contactIntent, 103);
            }
            ((ContactPresenter) getPresenter()).onPhoneBookClicked();
        }
    }

    /**
     * Validation runs only when a field loses focus and passes true as the second argument, unlike
     * fillContactInfo, which passes false.
     */
    @OnFocusChange({R2.id.phone, R2.id.name})
    void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (id == R.id.name) {
            if (!hasFocus) {
                ((ContactPresenter) getPresenter()).validateName(nameView.getText().toString(), true);
            }
        } else if (id == R.id.phone) {
            if (!hasFocus) {
                ((ContactPresenter) getPresenter()).validatePhone(phoneView.getText().toString(), true);
            }
        }
    }

    /**
     * Every non-empty phone edit ends by calling the presenter's onNameChanged with "insert".
     */
    void afterPhoneChanged(Editable text) {
        String phone = phoneView.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        // 하이픈, 스페이스, 소괄호, 슬래시를 제외한 15자를 넘을 수 없다.
        String regex = "[\\s\\-\\(\\)\\/]";
        // Counts only characters outside the regex set, e.g. "(02) 123-4567" keeps 9.
        int pointerLen = phone.replaceAll(regex, "").length();

        // At 15 or more counted characters the format error shows and a 15-character LengthFilter
        // is installed. That filter counts every character, separators included, replaces any
        // earlier filters, and is never removed here.
        if (pointerLen >= 15) {
            phoneView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
            phoneErrorView.setVisibility(VISIBLE);
            phoneErrorView.setText(R.string.gift_card_phone_error);

            InputFilter inputFilter = new InputFilter.LengthFilter(15);
            phoneView.setFilters(new InputFilter[]{inputFilter});
        }
        ((ContactPresenter) presenter).onNameChanged("insert");
    }

    /**
     * Same pattern without stripping: at 40 characters the length error shows and a 40-character
     * filter is installed, and that filter stays on the field.
     */
    void afterNameChanged(Editable text) {
        String name = nameView.getText().toString();
        if (StringUtil.isEmpty(name)) {
            return;
        }
        if (name.length() >= 40) {
            nameView.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
            nameErrorView.setVisibility(VISIBLE);
            nameErrorView.setText(R.string.gift_card_name_error);
            InputFilter inputFilter = new InputFilter.LengthFilter(40);
            nameView.setFilters(new InputFilter[]{inputFilter});
        }
    }

    /**
     * Vertical midpoint in parent coordinates using integer division, e.g. top 300 and measured
     * height 101 give 350; the result is meaningful only after measure and layout.
     */
    @Override
    public int getCenterY(){
        return getTop() + (getMeasuredHeight() / 2);
    }
}
