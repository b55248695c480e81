/*
 * Enumerates three states, each paired with a lowercase string code; DENIED_STATE carries
 * "denying_state", so its code does not match its name.
 */
package com.telvilia.mobile.domain.review.model;

public enum RationalState {
    INITIAL_STATE("initial_state"),
    ASKING_STATE("asking_state"),
    DENIED_STATE("denying_state");

    private String code;

    RationalState(String code) {
        this.code = code;
    }
}
