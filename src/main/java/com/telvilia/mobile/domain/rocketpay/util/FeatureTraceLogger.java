/*
 * Sends feature-usage trace events to FluentLogger when RocketpayABTest.isFeatureTraceEnabled
 * allows it. Callers pass a Feature constant, optionally with action data. The feature's type
 * value, its name and the lower-cased action type are packed into a RocketPayAppFeatureTraceInfo
 * and logged as one record.
 */
package com.telvilia.mobile.domain.rocketpay.util;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.common.RocketpayABTest;
import com.telvilia.mobile.domain.rocketpay.schema.RocketPayAppFeatureTraceInfo;

public class FeatureTraceLogger {

    private FeatureTraceLogger() {
    }

    public static void log(Feature feature) {
        logFeature(feature, null);
    }

    /**
     * A null feature or a disabled flag ends the call before anything is built. Missing
     * actionData, or a null actionType, leaves actionType null in the record. Example: an action
     * enum constant named PAY_AUTH is logged as pay_auth.
     */
    public static void logFeature(Feature feature, @Nullable RocketpayActionData actionData) {
        if (feature == null || !RocketpayABTest.isFeatureTraceEnabled()) {
            return;
        }
        String actionType = null;
        if (actionData != null && actionData.actionType != null) {
            actionType = actionData.actionType.name().toLowerCase();
        }
        RocketPayAppFeatureTraceInfo featureTraceInfo = RocketPayAppFeatureTraceInfo.builder()
                .featureType(feature.type.value)
                .featureName(feature.name)
                .actionType(actionType)
                .build();

        FluentLogger.getLogger()
                .withData(featureTraceInfo)
                .log();
    }

    /**
     * Each constant pairs a Type with the snake_case name sent in the log. Every current constant
     * uses FRAGMENT, so featureType is always fragment.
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

        final Type type;
        final String name;

        Feature(Type type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    /**
     * Package-private: only its string value leaves this class, through the log record.
     */
    enum Type {
        FRAGMENT("fragment");

        final String value;

        Type(String value) {
            this.value = value;
        }
    }
}
