/*
 * Binds a buyer-information card in the checkout list from a BuyInfo item: name and email labels
 * and values, an editable phone field, and buttons to send and verify an SMS code. bindViewHolder
 * first writes a placeholder phone number into an empty model, fills every label, then hands the
 * phone field and both buttons to bindPhoneValue, bindSendSmsButton and bindVerificationButton,
 * and marks whether the number is valid. Button clicks read the field text at click time and post
 * CheckoutUpdateParamVO or UpdatePhoneInfo objects to CheckoutBizEvent channels on LiveDataBus,
 * keyed by the hosting activity's hash code. When phone tokens are enabled, the field cannot be
 * typed into; a tap opens CheckoutInputDialog, and its result flows through updatePhoneInfo, which
 * also replaces the shared phoneToken field.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag;
import com.telvilia.mobile.domain.checkout.dto.BuyInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenType;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutInputDialog;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Ties this delegate to BuyInfo data under the CHECKOUT_BUYER_INFO type key.
 */
@CheckoutDelegate(dataClass = BuyInfo.class, type = "CHECKOUT_BUYER_INFO")
public class CheckoutBuyerInfoDelegate extends BaseCheckoutDelegate {

    /**
     * Last known phone token. Binding a token-mode item copies it from the model, and a dialog
     * result replaces it in updatePhoneInfo. It lives on the delegate rather than the holder, so
     * every buyer item bound by this delegate shares it.
     */
    private String phoneToken;

    /**
     * Looks up the card's child views once per inflated layout. Binding calls methods on these
     * views, so each layout chosen in createViewHolder is expected to contain all of these ids.
     */
    static class BuyInfoTemplateViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;

        public TextView titleText;
        public TextView nameKeyText;
        public TextView nameValueText;
        public TextView mailKeyText;
        public TextView mailValueText;
        public TextView phoneKeyText;
        public EditText phoneInput;
        public TextView sendSmsButton;
        public TextView phoneNoticeText;
        public TextView phoneInfoNoticeText;
        public TextView noticeText;
        public TextView verificationInfoText;
        public TextView verificationCodeText;
        public EditText verificationInput;
        public TextView verificationButton;
        public TextView bottomVerificationInfoText;

        public BuyInfoTemplateViewHolder(View view) {
            super(view);
            container = (ViewGroup) view.findViewById(R.id.container);
            titleText = (TextView) view.findViewById(R.id.text_checkout_buyer_title);
            nameKeyText = (TextView) view.findViewById(R.id.text_checkout_buyer_name_key);
            nameValueText = (TextView) view.findViewById(R.id.text_checkout_buyer_name_value);
            mailKeyText = (TextView) view.findViewById(R.id.text_checkout_buyer_mail_key);
            mailValueText = (TextView) view.findViewById(R.id.text_checkout_buyer_mail_value);
            phoneKeyText = (TextView) view.findViewById(R.id.text_checkout_buyer_phone_key);
            phoneInput = (EditText) view.findViewById(R.id.edit_checkout_phone_modify);
            sendSmsButton = (TextView) view.findViewById(R.id.text_checkout_phone_sendsms);
            phoneNoticeText = (TextView) view.findViewById(R.id.text_checkout_phone_notice);
            phoneInfoNoticeText = (TextView) view.findViewById(R.id.text_checkout_phone_info_notice);
            noticeText = (TextView) view.findViewById(R.id.text_checkout_notice);
            verificationInfoText = (TextView) view.findViewById(R.id.text_checkout_verification_info);
            verificationCodeText = (TextView) view.findViewById(R.id.text_checkout_verification_code);
            verificationInput = (EditText) view.findViewById(R.id.edit_checkout_verification_value);
            verificationButton = (TextView) view.findViewById(R.id.btn_checkout_verification);
            bottomVerificationInfoText = (TextView) view.findViewById(R.id.text_checkout_bottom_verification_info);
        }
    }

    /**
     * Claims the position only when the item there is a BuyInfo.
     */
    @Override
    protected boolean isBindable(final List dataList, final int position) {
        if (dataList.size() >= position) {
            if (dataList.get(position) instanceof BuyInfo) {
                return true;
            }
        }
        return false;
    }

    public CheckoutBuyerInfoDelegate(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(final List dataList, final int position,
                                  final RecyclerView.ViewHolder holder, List payloads) {
        if (dataList.size() < position) {
            return;
        }

        if (holder instanceof BuyInfoTemplateViewHolder) {
            final BuyInfo info = (BuyInfo) dataList.get(position);
            if (info == null) {
                return;
            }
            // Sends a data log on every bind, including rebinds of the same item.
            CheckoutLogInteractor.sendDataLog(info);

            final BuyInfoTemplateViewHolder buyerViewHolder = (BuyInfoTemplateViewHolder) holder;

            // 전화번호값이 비어 있으면 기본값 설정
            if (CheckoutFeatureFlag.Companion.isGlobalPhoneNumberEnabled()) {
                // An empty phone value is replaced by a placeholder written into the model's
                // attributes, so later reads of info see it too. Each mode's placeholder is the
                // exact string that isValidPhoneNumber rejects in that mode, so the placeholder
                // can be shown but is never counted as a valid number.
                if (TextUtils.isEmpty(CheckoutUtils.joinTexts(info.getPhoneValue(), false))) {
                    setAttributeText(info.getPhoneValue(), "0000-0000-0000");
                }
            } else {
                if (TextUtils.isEmpty(CheckoutUtils.joinTexts(info.getPhoneValue(), false))) {
                    setAttributeText(info.getPhoneValue(), "010-0000-0000");
                }
            }

            // 제목
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.titleText, info.getTitle());

            // 이름
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.nameKeyText, info.getUsername());

            // 이름값
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.nameValueText, info.getUsernameValue());

            // 이메일
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.mailKeyText, info.getEmail());

            // 이메일값
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.mailValueText, info.getEmailValue());

            // 전화번호
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.phoneKeyText, info.getPhone());

            // 전화번호 유효성 메세지
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.phoneNoticeText, info.getPhoneValidation());
            // The validation info text gets an icon tinted with the item's validationIconColor
            // first and its text second; the bottom verification text below is handled by the same
            // pair of calls.
            CheckoutUIUtils.setCenteredValidationIcon(buyerViewHolder.phoneInfoNoticeText, info.getPhoneValidationInfo(),
                info.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBangCopy(buyerViewHolder.phoneInfoNoticeText, info.getPhoneValidationInfo());

            // 주의사항
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.noticeText, info.getNotice());

            // 인증정보
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.verificationInfoText, info.getVerificationInfo());

            // 인증번호
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.verificationCodeText, info.getVerificationCode());

            CheckoutUIUtils.setCenteredValidationIcon(buyerViewHolder.bottomVerificationInfoText, info.getBottomVerificationInfo(),
                info.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBangCopy(buyerViewHolder.bottomVerificationInfoText, info.getBottomVerificationInfo());

            // 전송버튼
            bindSendSmsButton(buyerViewHolder, info);

            // 인증버튼
            bindVerificationButton(buyerViewHolder, info);

            // 전화번호값
            bindPhoneValue(buyerViewHolder, info);

            // Read after the placeholder step. In token mode the number is marked effective
            // without checking; otherwise the flag follows isValidPhoneNumber, e.g.
            // "010-1234-5678" gives true and the placeholder "010-0000-0000" gives false. An empty
            // result leaves the flag unchanged.
            final String phoneNo = CheckoutUtils.joinTexts(info.getPhoneValue(), false);
            if (!TextUtils.isEmpty(phoneNo)) {
                if (info.isPhoneNumberTokenEnabled()) {
                    info.setPhonenumberEffect(true);
                } else {
                    info.setPhonenumberEffect(isValidPhoneNumber(phoneNo));
                }
            }

            //인증번호 입력창
            if (CollectionUtil.isNotEmpty(info.getVerificationCode())) {
                // The verification input appears only when the item has a verification-code label;
                // its text comes from verificationValue.
                CheckoutUIUtils.bindAttributeText(info.getVerificationValue(), buyerViewHolder.verificationInput, false);
                buyerViewHolder.verificationInput.setVisibility(View.VISIBLE);
            } else {
                buyerViewHolder.verificationInput.setVisibility(View.GONE);
            }

            // Installs a listener that does nothing, replacing whatever focus listener a recycled
            // holder still carried.
            buyerViewHolder.phoneInput.setOnFocusChangeListener(CheckoutBuyerInfoDelegate::handleFocusChange);

            // In token mode the field takes no focus and shows no cursor, so typing is blocked and
            // a tap opens the input dialog instead. phoneToken is seeded from the model so that it
            // is set before any dialog result arrives.
            if (info.isPhoneNumberTokenEnabled()) {
                phoneToken = info.getPhoneValueToken();
                buyerViewHolder.phoneInput.setFocusable(false);
                buyerViewHolder.phoneInput.setFocusableInTouchMode(false);
                buyerViewHolder.phoneInput.setClickable(true);
                buyerViewHolder.phoneInput.setCursorVisible(false);
                ClickHookDispatcher.setOnClickListener(buyerViewHolder.phoneInput, v -> showPhoneInputDialog(info, buyerViewHolder, v));
            }

            // Border styling runs last and only changes the container background.
            applyTemplateStyle(buyerViewHolder, info.templateStyle);
        }
    }

    private static void handleFocusChange(View v, boolean hasFocus) {}

    /**
     * Strips every non-digit, then outside global mode inserts hyphens by length: 10 digits split
     * 3-3-4 (0101234567 becomes 010-123-4567), and 11 digits split 3-4-4 (01012345678 becomes
     * 010-1234-5678). Other lengths, and any length in global mode, return the bare digits. Input
     * with no digits returns an empty string.
     */
    private String formatPhoneNumber(String PhoneNumber) {
        String phoneNumber = PhoneNumber.replaceAll("[^0-9]", "");
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (CheckoutFeatureFlag.Companion.isGlobalPhoneNumberEnabled()) {
                return phoneNumber;
            }
            int length = phoneNumber.length();
            switch (length) {
                case 10:
                    return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
                case 11:
                    return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
                default:
                    return phoneNumber;
            }
        }
        return "";
    }

    /**
     * Each mode compares its placeholder against the raw string before stripping. In global mode
     * the placeholder check is needed because its 12 zero digits would otherwise pass the 8–20
     * digit rule; input such as "+82 10-1234-5678" becomes 821012345678 and passes. Local mode
     * drops characters other than digits, '-' and '^'. It then requires 01 followed by one of 0,
     * 1, 6, 7, 8 or 9, then 3 or 4 digits, then 4 digits, with optional hyphens between the
     * groups. So "011 123 4567" becomes 0111234567 and passes, while "0201234567" fails.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        Pattern pattern;
        Matcher matcher;

        if (CheckoutFeatureFlag.Companion.isGlobalPhoneNumberEnabled()) {
            if ("0000-0000-0000".equals(phoneNumber)) {
                return false;
            }

            phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
            pattern = Pattern.compile("^([0-9]{8,20})$");
            matcher = pattern.matcher(phoneNumber);
        } else {
            //  010-0000-0000 비인증 처리
            if ("010-0000-0000".equals(phoneNumber)) {
                return false;
            }

            phoneNumber = phoneNumber.replaceAll("[^-^0-9]", "");
            pattern = Pattern.compile("^(01[016789]{1})-?[0-9]{3,4}-?[0-9]{4}$");
            matcher = pattern.matcher(phoneNumber);
        }

        return matcher.matches();
    }

    /**
     * Handles the dialog result. It shows the returned number unless that number is null, then
     * stores the token. It then posts twice on the activity's CheckoutBizEvent: first the bare
     * token through updatePhoneToken, then an UpdatePhoneInfo that is marked verified and not
     * enabled and carries both number and token. It returns Unit because the dialog listener is a
     * Kotlin function type.
     */
    private Unit updatePhoneInfo(BuyInfoTemplateViewHolder buyerViewHolder, final int hashCode, final String phoneToken, final String phoneNumber) {
        if (phoneNumber != null) {
            buyerViewHolder.phoneInput.setText(phoneNumber);
        }
        this.phoneToken = phoneToken;

        //  전화번호 토큰 변경 알림
        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, hashCode)).updatePhoneToken().postValue(phoneToken);

        UpdatePhoneInfo updatePhoneInfo = new UpdatePhoneInfo();
        updatePhoneInfo.phoneNumber = phoneNumber;
        updatePhoneInfo.verified = true;
        updatePhoneInfo.enabled = false;
        updatePhoneInfo.phoneToken = this.phoneToken;

        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, hashCode)).alarmPhoneEffect().postValue(updatePhoneInfo);

        return Unit.INSTANCE;
    }

    private void showPhoneInputDialog(BuyInfo info,
                                      BuyInfoTemplateViewHolder buyerViewHolder,
                                      View v) {

        // Captured once, so the result callback posts to the channel of the activity that opened
        // the dialog.
        final int hashCode = ActivityUtil.getActivityHashCode(getContext());

        CheckoutInputDialog dialog = CheckoutInputDialog.newInstance(getContext().getString(R.string.checkout_phone_number_input_title),
                getContext().getString(R.string.checkout_phone_number_input_hint),
                null, //"message"
                getContext().getString(R.string.checkout_confirm),
                CheckoutInputDialog.InputMode.PHONE,
                CheckoutTokenType.PHONE_NUMBER);

        // The dialog checks input with the same rules as the field, so it follows the current
        // feature-flag mode.
        dialog.setInputValidator(( phoneNumber) -> isValidPhoneNumber(phoneNumber));

        dialog.setErrorMessages(info.getPhoneInputValidation());

        // 결과 리스너 설정
        dialog.setResultListener((phoneToken, phoneNumber) ->
                updatePhoneInfo(buyerViewHolder, hashCode, phoneToken, phoneNumber)
        );
        // 다이얼로그 표시
        if (getContext() instanceof FragmentActivity) {
            // Reached only when the context is a FragmentActivity; in any other context the dialog
            // is built but never shown.
            FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            dialog.showInManager(fragmentManager);
        }
    }

    /**
     * Reads the field at click time. In token mode it posts a sendSms request with no data
     * attached. Otherwise a valid number is posted formatted, e.g. a typed "01012345678" is sent
     * as "010-1234-5678". An invalid number instead posts an unverified UpdatePhoneInfo carrying
     * the raw text, and no send request goes out.
     */
    private void onSendSmsClick(final BuyInfoTemplateViewHolder buyerViewHolder,
                                final BuyInfo info,
                                final View v) {

        final String phoneNumber = buyerViewHolder.phoneInput.getText().toString();
        if (info.isPhoneNumberTokenEnabled()) {
            CheckoutUpdateParamVO paramVO = new CheckoutUpdateParamVO();
            paramVO.setType("sendSms");
            ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).setCheckoutLandingUpdateData()
                    .postValue(paramVO);
        } else {
            if (isValidPhoneNumber(phoneNumber)) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("phoneNumber", formatPhoneNumber(phoneNumber));

                CheckoutUpdateParamVO paramVO = new CheckoutUpdateParamVO();
                paramVO.setType("sendSms");
                paramVO.setData(hashMap) ;

                ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).setCheckoutLandingUpdateData()
                        .postValue(paramVO);
            } else {
                UpdatePhoneInfo updatePhoneInfo = new UpdatePhoneInfo();
                updatePhoneInfo.verified = false;
                updatePhoneInfo.phoneNumber = phoneNumber;

                ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).alarmPhoneEffect().postValue(updatePhoneInfo);
            }
        }
    }

    /**
     * Posts authSms with the typed code under authNumber. The raw phone text is added under
     * phoneNumber only outside token mode. Neither value is validated or formatted here, unlike on
     * the send path.
     */
    private void onVerificationClick(final BuyInfoTemplateViewHolder buyerViewHolder,
                                     final BuyInfo info,
                                     final View v) {

        final String phoneNumber = buyerViewHolder.phoneInput.getText().toString();
        final String verifyNumber = buyerViewHolder.verificationInput.getText().toString();

        final HashMap<String, Object> hashMap = new HashMap<>();
        if (!info.isPhoneNumberTokenEnabled()) {
            hashMap.put("phoneNumber", phoneNumber);
        }
        hashMap.put("authNumber", verifyNumber);

        CheckoutUpdateParamVO paramVO = new CheckoutUpdateParamVO();
        paramVO.setType("authSms");
        paramVO.setData(hashMap);

        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).setCheckoutLandingUpdateData()
                .postValue(paramVO);
    }

    private void bindPhoneValue(final BuyInfoTemplateViewHolder buyerViewHolder, final BuyInfo info){
        if (info.getPhoneValue() == null || !(info.getPhoneValue().size() > 0)) {
            buyerViewHolder.phoneInput.setVisibility(View.GONE);
            return;
        }

        String phoneNumber = CheckoutUtils.joinTexts(info.getPhoneValue(), false);

        // 비인증일 경우에만 전화번호값 필터 추가
        if (!info.isPhoneNumberTokenEnabled() && !isValidPhoneNumber(phoneNumber)) {
            phoneNumber = phoneNumber.replaceAll("[^0-9\\u4E00-\\u9FA5\\-]", "");
            CheckoutUIUtils.setTextOrHide(phoneNumber, buyerViewHolder.phoneInput);
        } else {
            CheckoutUIUtils.setTextWithColor(info.getPhoneValue(), buyerViewHolder.phoneInput, false);
        }

        buyerViewHolder.phoneInput.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the send button only when the item supplies a button title; otherwise the button is
     * hidden. The listener captures this holder and item, so a click acts on the data from the
     * latest bind.
     */
    private void bindSendSmsButton(final BuyInfoTemplateViewHolder buyerViewHolder, final BuyInfo info){
        CheckoutCommonButton sendSmsBtn = info.getSendSmsBtn();
        if( sendSmsBtn != null && sendSmsBtn.getTitle() != null){
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.sendSmsButton, sendSmsBtn.getTitle());
            buyerViewHolder.sendSmsButton.setClickable(true);

            final View.OnClickListener sendSmsClick = v -> onSendSmsClick(buyerViewHolder, info, v);

            ClickHookDispatcher.setOnClickListener(buyerViewHolder.sendSmsButton, sendSmsClick);
        }else{
            buyerViewHolder.sendSmsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as the send button: it needs a title to be wired and is hidden
     * otherwise.
     */
    private void bindVerificationButton(final BuyInfoTemplateViewHolder buyerViewHolder, final BuyInfo info){
        CheckoutCommonButton verificationBtn = info.getVerificationBtn();
        if( verificationBtn != null && verificationBtn.getTitle() != null){
            CheckoutUIUtils.setTextAttributes(buyerViewHolder.verificationButton, verificationBtn.getTitle());
            buyerViewHolder.verificationButton.setClickable(true);

            final View.OnClickListener verificationClick = v -> onVerificationClick(buyerViewHolder, info, v);

            ClickHookDispatcher.setOnClickListener(buyerViewHolder.verificationButton, verificationClick);
        }else{
            buyerViewHolder.verificationButton.setVisibility(View.GONE);
        }
    }

    /**
     * Draws a 1dp border in the style's border color on the container background. mutate() gives
     * this view its own drawable state, so the stroke does not reach other views built from the
     * same resource. It returns early for a null style, a background that is not a
     * GradientDrawable, or a style with no border.
     */
    private void applyTemplateStyle(final BuyInfoTemplateViewHolder viewHolder, final StyleVO style) {
        if (style == null) {
            return;
        }

        final Drawable drawable = viewHolder.container.getBackground().mutate();
        if (!(drawable instanceof GradientDrawable)) {
            return;
        }

        if (style.getBorder() == null) {
            return;
        }

        int borderWidth = Dp.convertToPixels(getContext(), 1);
        ((GradientDrawable) drawable).setStroke(borderWidth, WidgetUtil.parseColor(style.getBorder().getColor()));
    }

    /**
     * The RLUX theme takes precedence over a large font scale; the large-font layout is used only
     * outside RLUX, and the default layout otherwise. All three feed the same holder class.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        if (getTheme() == Theme.RLUX) {
            return new BuyInfoTemplateViewHolder(getLayoutInflater().inflate(R.layout.rlux_checkout_view_item_phone_not_auth_user_info, parent, false));
        } else if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext())) {
            return new BuyInfoTemplateViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_phone_not_auth_user_info_font_scale, parent, false));
        } else {
            return new BuyInfoTemplateViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_phone_not_auth_user_info, parent, false));
        }
    }

    // 목록의 모든 텍스트 속성에 같은 텍스트 설정
    private void setAttributeText(List<TextAttributeVO> attributeList, String string) {
        // Writes into the model's attribute objects themselves. Null or empty lists are left
        // untouched.
        if (attributeList == null || !(attributeList.size() > 0)) {
            return;
        }
        for (int i = 0 ; i < attributeList.size() ; i++) {
            attributeList.get(i).setText(string);
        }
    }
}
