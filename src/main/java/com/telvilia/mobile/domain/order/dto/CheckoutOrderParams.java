/*
 * Holds the parameters of a checkout order: an agreement map, an email, a cut-off-date validation
 * flag and the store data, each behind a plain getter and setter. Because the class is
 * Serializable, serializing it succeeds only if the store object is serializable too.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutOrderParams implements Serializable, VO {
    /**
     * Values are boxed Booleans, so an entry can hold null as well as true or false.
     */
    private HashMap<String, Boolean> agreement;
    private String email;
    /**
     * False unless setIgnoreCutOffDateValidation sets it.
     */
    private boolean ignoreCutOffDateValidation;
    private OrederRequestData store;

    public HashMap<String, Boolean> getAgreement() {
        return this.agreement;
    }

    public String getEmail() {
        return this.email;
    }

    public OrederRequestData getStore() {
        return this.store;
    }

    public boolean isIgnoreCutOffDateValidation() {
        return this.ignoreCutOffDateValidation;
    }

    public void setAgreement(HashMap<String, Boolean> agreement) {
        this.agreement = agreement;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIgnoreCutOffDateValidation(boolean ignoreCutOffDateValidation) {
        this.ignoreCutOffDateValidation = ignoreCutOffDateValidation;
    }

    public void setStore(OrederRequestData store) {
        this.store = store;
    }
}
