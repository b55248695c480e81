/*
 * Checkout section for buyer details, tagged with SubData type CHECKOUT_BUYER_INFO, carrying
 * display text lists for name, email, phone and SMS verification plus two buttons. Every list and
 * string is nullable and passes through getters and setters unchanged, with no copies or checks.
 * Two token-related fields are marked transient, so serializers that honour the modifier leave
 * them out. isPhonenumberEffect is the only field given a non-default starting value, set to true
 * by the constructor.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_BUYER_INFO")
public class BuyInfo extends Data implements VO {
    /**
     * Each text attribute list defaults to null, so callers must handle both an absent list and an
     * empty one.
     */
    @Nullable
    private List<TextAttributeVO> bottomVerificationInfo;
    @Nullable
    private List<TextAttributeVO> email;
    @Nullable
    private List<TextAttributeVO> emailValue;
    @Nullable
    private List<TextAttributeVO> notice;
    @Nullable
    private List<TextAttributeVO> phone;
    @Nullable
    private List<TextAttributeVO> phoneInputValidation;
    @Nullable
    private List<TextAttributeVO> phoneInputValidationInfo;
    @Nullable
    private List<TextAttributeVO> phoneValidation;
    @Nullable
    private List<TextAttributeVO> phoneValidationInfo;
    @Nullable
    private List<TextAttributeVO> phoneValue;
    /**
     * Both buttons, sendSmsBtn and verificationBtn, are CheckoutCommonButton models rather than
     * text lists, and either may be null.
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
    @Nullable
    private List<TextAttributeVO> verificationCode;
    @Nullable
    private List<TextAttributeVO> verificationInfo;
    @Nullable
    private List<TextAttributeVO> verificationValue;

    /**
     * Starts true via the constructor, unlike the other boolean; apart from the constructor, only
     * setPhonenumberEffect assigns it.
     */
    private boolean isPhonenumberEffect;

    /**
     * Transient, so a serializer honouring the modifier drops it and it reads false after such a
     * round trip until set again.
     */
    private transient boolean phoneNumberTokenEnabled;
    /**
     * Also transient; null until setPhoneValueToken stores a value, and unrelated to the
     * phoneValue list.
     */
    @Nullable
    private transient String phoneValueToken;

    /**
     * Colour is kept as the raw string given; nothing here parses it or checks its format.
     */
    @Nullable
    private String validationIconColor;
    /**
     * Unlike the two token fields above, tokenPath is not transient, so it stays part of the
     * serialized form.
     */
    @Nullable
    private String tokenPath;

    /**
     * Any instance built through this no-argument constructor starts with the phone-effect flag
     * true while every other field keeps its default.
     */
    public BuyInfo() {
        this.isPhonenumberEffect = true;
    }

    /**
     * Getters return the stored list itself, so if that list is mutable, edits a caller makes show
     * through this object.
     */
    @Nullable
    public List<TextAttributeVO> getBottomVerificationInfo() {
        return bottomVerificationInfo;
    }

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
    public List<TextAttributeVO> getPhoneInputValidationInfo() {
        return phoneInputValidationInfo;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneValidation() {
        return phoneValidation;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneValidationInfo() {
        return phoneValidationInfo;
    }

    @Nullable
    public List<TextAttributeVO> getPhoneValue() {
        return phoneValue;
    }

    /**
     * Returns the transient token as stored, not a value derived from phoneValue.
     */
    @Nullable
    public String getPhoneValueToken() {
        return phoneValueToken;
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
    public String getTokenPath() {
        return tokenPath;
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
    public String getValidationIconColor() {
        return validationIconColor;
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
     * False until setPhoneNumberTokenEnabled(true) is called, and false again after a serializer
     * that skips transient fields rebuilds the object.
     */
    public boolean isPhoneNumberTokenEnabled() {
        return phoneNumberTokenEnabled;
    }

    /**
     * Returns true for a new instance until setPhonenumberEffect(false) is called.
     */
    public boolean isPhonenumberEffect() {
        return isPhonenumberEffect;
    }

    /**
     * Setters store the reference as given, with no defensive copy, so a caller's later edits to
     * that list change this object too.
     */
    public void setBottomVerificationInfo(@Nullable List<TextAttributeVO> bottomVerificationInfo) {
        this.bottomVerificationInfo = bottomVerificationInfo;
    }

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

    public void setPhoneInputValidationInfo(@Nullable List<TextAttributeVO> phoneInputValidationInfo) {
        this.phoneInputValidationInfo = phoneInputValidationInfo;
    }

    public void setPhoneNumberTokenEnabled(boolean phoneNumberTokenEnabled) {
        this.phoneNumberTokenEnabled = phoneNumberTokenEnabled;
    }

    public void setPhoneValidation(@Nullable List<TextAttributeVO> phoneValidation) {
        this.phoneValidation = phoneValidation;
    }

    public void setPhoneValidationInfo(@Nullable List<TextAttributeVO> phoneValidationInfo) {
        this.phoneValidationInfo = phoneValidationInfo;
    }

    public void setPhoneValue(@Nullable List<TextAttributeVO> phoneValue) {
        this.phoneValue = phoneValue;
    }

    /**
     * Sole setter for the transient token; passing null clears it.
     */
    public void setPhoneValueToken(@Nullable String phoneValueToken) {
        this.phoneValueToken = phoneValueToken;
    }

    /**
     * Passing false here is the only way within this class to turn off the flag the constructor
     * enables.
     */
    public void setPhonenumberEffect(boolean isPhonenumberEffect) {
        this.isPhonenumberEffect = isPhonenumberEffect;
    }

    public void setSendSmsBtn(@Nullable CheckoutCommonButton sendSmsBtn) {
        this.sendSmsBtn = sendSmsBtn;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    /**
     * Accepts null, and no check ties tokenPath to phoneNumberTokenEnabled or phoneValueToken.
     */
    public void setTokenPath(@Nullable String tokenPath) {
        this.tokenPath = tokenPath;
    }

    public void setUsername(@Nullable List<TextAttributeVO> username) {
        this.username = username;
    }

    public void setUsernameValue(@Nullable List<TextAttributeVO> usernameValue) {
        this.usernameValue = usernameValue;
    }

    public void setValidationIconColor(@Nullable String validationIconColor) {
        this.validationIconColor = validationIconColor;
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
