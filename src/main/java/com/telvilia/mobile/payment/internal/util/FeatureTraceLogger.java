/*
 * Defines the set of traceable features, each pairing a screen kind with the string value that
 * identifies it. The fields are package-private and final, so code in this package reads type and
 * value directly.
 */
package com.telvilia.mobile.payment.internal.util;

import androidx.annotation.NonNull;

/**
 * 기능 추적을 위한 Logger
 */

public class FeatureTraceLogger {

    /**
     * Kinds of traced feature, each with a lowercase name; FRAGMENT is the only kind declared.
     */
    enum Type {
        FRAGMENT("fragment");

        @NonNull
        final String name;

        Type(@NonNull String name) {
            this.name = name;
        }
    }

    /**
     * Every constant uses FRAGMENT as its kind, and each value is a distinct lowercase identifier.
     */
    public enum Feature {
        ARS_INPUT(Type.FRAGMENT, "ars_input"),
        BALANCE_REGISTRATION_DONE(Type.FRAGMENT, "registration_done_fragment"),
        BANK_LIST_FOR_ADDING_ACCOUNT(Type.FRAGMENT, "bank_list_for_adding_account"),
        PASSWORD_CHECK(Type.FRAGMENT, "password_check"),
        PASSWORD_SET(Type.FRAGMENT, "password_set"),
        PASSWORD_PAYMENT(Type.FRAGMENT, "password_payment"),
        PASSWORD_WITHDRAWAL(Type.FRAGMENT, "password_withdrawal"),
        PAYMENT_METHOD_ADD(Type.FRAGMENT, "payment_method_add"),
        PAYMENT_METHOD_CHANGE(Type.FRAGMENT, "payment_method_change"),
        PAYMENT_METHOD_SELECTION(Type.FRAGMENT, "payment_method_selection"),
        REGISTRATION_DONE(Type.FRAGMENT, "registration_done"),
        FINGERPRINT_MANAGEMENT(Type.FRAGMENT, "fingerprint_management"),
        ROCKETPAY_OCR(Type.FRAGMENT, "rocketpay_ocr");


        @NonNull
        final Type type;
        @NonNull
        final String value;

        Feature(@NonNull Type type, @NonNull String value) {
            this.type = type;
            this.value = value;
        }
    }
}
