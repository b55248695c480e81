/*
 * Serializable set of parameters for placing a checkout order: store request data, named agreement
 * flags, the email with a masking flag and an optional input token, a cut-off date validation
 * bypass, an optional one-touch choice and an optional shared card token. Every field is read and
 * written only through plain accessors, and no setter checks or copies its argument.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutOrderParams implements Serializable, VO {

    private OrederRequestData store;
    /**
     * Keys map to Boolean objects, so a key can hold null as well as true or false; the map is
     * kept by reference, so later changes by the caller show up here.
     */
    private HashMap<String, Boolean> agreement;
    private String email;
    /**
     * Primitive, so it reads as false until set.
     */
    private boolean ignoreCutOffDateValidation;
    private boolean emailMaskingEnabled;
    @Nullable
    private String emailInputToken;
    @Nullable
    private Boolean oneTouchChecked;
    private @Nullable
    String sharedCardRequestToken;

    public OrederRequestData getStore() {
        return store;
    }

    public void setStore(OrederRequestData store) {
        this.store = store;
    }

    public HashMap<String, Boolean> getAgreement() {
        return agreement;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public void setAgreement(HashMap<String, Boolean> agreement) {
        this.agreement = agreement;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isIgnoreCutOffDateValidation() {
        return ignoreCutOffDateValidation;
    }

    public void setIgnoreCutOffDateValidation(boolean ignoreCutOffDateValidation) {
        this.ignoreCutOffDateValidation = ignoreCutOffDateValidation;
    }

    public boolean isEmailMaskingEnabled() {
        return this.emailMaskingEnabled;
    }

    public void setEmailMaskingEnabled(boolean emailMaskingEnabled) {
        this.emailMaskingEnabled = emailMaskingEnabled;
    }

    @Nullable
    public String getEmailInputToken() {
        return emailInputToken;
    }

    public void setEmailInputToken(@Nullable String emailInputToken) {
        this.emailInputToken = emailInputToken;
    }

    @Nullable
    public Boolean getOneTouchChecked() {
        return oneTouchChecked;
    }

    public void setOneTouchChecked(@Nullable Boolean oneTouchChecked) {
        this.oneTouchChecked = oneTouchChecked;
    }

    @Nullable
    public String getSharedCardRequestToken() {
        return sharedCardRequestToken;
    }

    public void setSharedCardRequestToken(@Nullable String sharedCardRequestToken) {
        this.sharedCardRequestToken = sharedCardRequestToken;
    }
}
