/*
 * Enum of three states, each paired with a fixed lowercase string returned by value().
 */
package com.telvilia.mobile.domain.review.presentation.model;

public enum RationalState {
    INITIAL_STATE("initial_state"), ASKING_STATE("asking_state"), DENIED_STATE("denying_state");

    private String value;

    RationalState(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
