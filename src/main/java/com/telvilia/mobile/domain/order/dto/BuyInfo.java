/*
 * Data holder for a buyer-information block: text-attribute lists for a title, name, email, phone
 * and verification code, with the notice, value and validation lists that go with them, plus
 * send-SMS and verify buttons. Every reference field is @Nullable and starts null, so a renderer
 * must null-check each before use. Getters return the stored list itself, not a copy, so a change
 * made through one reference is seen by every holder of this object.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BuyInfo extends Data implements VO {

    /**
     * Kept separate from emailValue; the class never copies or checks one against the other, so
     * each is set on its own.
     */
    @Nullable
    private List<TextAttributeVO> email;

    @Nullable
    private List<TextAttributeVO> emailValue;

    @Nullable
    private List<TextAttributeVO> notice;

    @Nullable
    private List<TextAttributeVO> phone;

    @Nullable
    private List<TextAttributeVO> phoneValue;

    /**
     * phoneValidation and phoneInputValidation are two independent lists; neither is derived from
     * the other or from phoneValue.
     */
    @Nullable
    private List<TextAttributeVO> phoneValidation;

    @Nullable
    private List<TextAttributeVO> phoneInputValidation;

    /**
     * Button fields use CheckoutCommonButton rather than text lists, like verificationBtn below;
     * both may be null.
     */
    @Nullable
    private CheckoutCommonButton sendSmsBtn;

    @Nullable
    private List<TextAttributeVO> title;

    @Nullable
    private List<TextAttributeVO> username;

    @Nullable
    private List<TextAttributeVO> usernameValue;

    @Nullable
    private CheckoutCommonButton verificationBtn;

    /**
     * verificationCode, verificationInfo and verificationValue are three separate lists with no
     * link kept between them in this class.
     */
    @Nullable
    private List<TextAttributeVO> verificationCode;

    @Nullable
    private List<TextAttributeVO> verificationInfo;

    @Nullable
    private List<TextAttributeVO> verificationValue;

    /**
     * The only field with an initial value; it reads true until setPhonenumberEffect(false) is
     * called, while every other field starts null.
     */
    private boolean isPhonenumberEffect = true;

    @Nullable
    public List<TextAttributeVO> getEmail() {
        return email;
    }

    @Nullable
    public List<TextAttributeVO> getEmailValue() {
        return emailValue;
    }

    @Nullable
    public List<TextAttributeVO> getNotice() {
        return notice;
    }

    @Nullable
    public List<TextAttributeVO> getPhone() {
        return phone;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneInputValidation() {
        return phoneInputValidation;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneValidation() {
        return phoneValidation;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneValue() {
        return phoneValue;
    }

    @Nullable
    public CheckoutCommonButton getSendSmsBtn() {
        return sendSmsBtn;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<TextAttributeVO> getUsername() {
        return username;
    }

    @Nullable
    public List<TextAttributeVO> getUsernameValue() {
        return usernameValue;
    }

    @Nullable
    public CheckoutCommonButton getVerificationBtn() {
        return verificationBtn;
    }

    @Nullable
    public List<TextAttributeVO> getVerificationCode() {
        return verificationCode;
    }

    @Nullable
    public List<TextAttributeVO> getVerificationInfo() {
        return verificationInfo;
    }

    @Nullable
    public List<TextAttributeVO> getVerificationValue() {
        return verificationValue;
    }

    /**
     * This accessor pair follows the JavaBeans boolean pattern, so bean introspection reports a
     * property named phonenumberEffect even though the field is isPhonenumberEffect.
     */
    public boolean isPhonenumberEffect() {
        return isPhonenumberEffect;
    }

    /**
     * Setters store the given reference without copying or validation, and null is accepted,
     * putting the field back to its unset state.
     */
    public void setEmail(@Nullable List<TextAttributeVO> email) {
        this.email = email;
    }

    public void setEmailValue(@Nullable List<TextAttributeVO> emailValue) {
        this.emailValue = emailValue;
    }

    public void setNotice(@Nullable List<TextAttributeVO> notice) {
        this.notice = notice;
    }

    public void setPhone(@Nullable List<TextAttributeVO> phone) {
        this.phone = phone;
    }

    public void setPhoneInputValidation(@Nullable List<TextAttributeVO> phoneInputValidation) {
        this.phoneInputValidation = phoneInputValidation;
    }

    public void setPhoneValidation(@Nullable List<TextAttributeVO> phoneValidation) {
        this.phoneValidation = phoneValidation;
    }

    public void setPhoneValue(@Nullable List<TextAttributeVO> phoneValue) {
        this.phoneValue = phoneValue;
    }

    public void setPhonenumberEffect(boolean phonenumberEffect) {
        isPhonenumberEffect = phonenumberEffect;
    }

    public void setSendSmsBtn(@Nullable CheckoutCommonButton sendSmsBtn) {
        this.sendSmsBtn = sendSmsBtn;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setUsername(@Nullable List<TextAttributeVO> username) {
        this.username = username;
    }

    public void setUsernameValue(@Nullable List<TextAttributeVO> usernameValue) {
        this.usernameValue = usernameValue;
    }

    public void setVerificationBtn(@Nullable CheckoutCommonButton verificationBtn) {
        this.verificationBtn = verificationBtn;
    }

    public void setVerificationCode(@Nullable List<TextAttributeVO> verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVerificationInfo(@Nullable List<TextAttributeVO> verificationInfo) {
        this.verificationInfo = verificationInfo;
    }

    public void setVerificationValue(@Nullable List<TextAttributeVO> verificationValue) {
        this.verificationValue = verificationValue;
    }
}
