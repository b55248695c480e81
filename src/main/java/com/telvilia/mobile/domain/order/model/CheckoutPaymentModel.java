/*
 * Holds one payment option shown during checkout: order id, payment type, display texts, the
 * selected, required and enabled flags, a notice, an amount, a timeout, a web event id and an
 * optional error message. Instances come only from the nested Builder because the constructor is
 * private. builder() starts from default values, and toBuilder() starts from a copy of every
 * field. To change a model, call toBuilder(), then some setters, then build(). Notice, amount and
 * timeout have no getter and are read only when from() copies them.
 */
package com.telvilia.mobile.domain.order.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

public class CheckoutPaymentModel {

    private final String orderId;
    private final String paymentType;
    private final String title;
    private final String description;
    private final String message;
    private final String buttonLabel;
    /**
     * These fields are not final, but in this class they are assigned only in the constructor, so
     * a different value needs a new instance built through toBuilder().
     */
    private boolean selected;
    private boolean required;
    private boolean enabled;
    private String notice;
    private long amount;
    private long timeout;
    private IWebEventId webEventId;
    /**
     * Null when the option has no error; getErrorMessage() hands the null back unchanged.
     */
    @Nullable
    private String errorMessage;

    /**
     * Takes all fourteen fields in the order build() passes them. A new field must be added here,
     * in build() and in from() together, or copies made by toBuilder() will lose it.
     */
    private CheckoutPaymentModel(String orderId, String paymentType, String title, String description, String message, String buttonLabel,
                                 boolean selected, boolean required, boolean enabled, String notice, long amount, long timeout,
                                 IWebEventId webEventId, @Nullable String errorMessage) {
        this.orderId = orderId;
        this.paymentType = paymentType;
        this.title = title;
        this.description = description;
        this.message = message;
        this.buttonLabel = buttonLabel;
        this.selected = selected;
        this.required = required;
        this.enabled = enabled;
        this.notice = notice;
        this.amount = amount;
        this.timeout = timeout;
        this.webEventId = webEventId;
        this.errorMessage = errorMessage;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSelected() {
        return selected;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * For example, model.toBuilder().setSelected(true).build() gives a new model equal to this one
     * in every field except selected, and this instance keeps its own value; webEventId is shared
     * by reference, not duplicated.
     */
    public Builder toBuilder() {
        return new Builder().from(this);
    }

    /**
     * Fields never set keep Java defaults: null for the strings and webEventId, false for the
     * three flags, and 0 for amount and timeout.
     */
    public static class Builder {

        private String orderId;
        private String paymentType;
        private String title;
        private String description;
        private String message;
        private String buttonLabel;
        private boolean selected;
        private boolean required;
        private boolean enabled;
        private String notice;
        private long amount;
        private long timeout;
        @Nullable
        private String errorMessage;
        private IWebEventId webEventId;

        /**
         * Private, so a builder is obtained only through builder() or toBuilder().
         */
        private Builder() {
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setNotice(String notice) {
            this.notice = notice;
            return this;
        }

        public Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        @NonNull
        public Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setWebEventId(IWebEventId webEventId) {
            this.webEventId = webEventId;
            return this;
        }

        /**
         * No field is checked, so a builder with nothing set yields a model whose strings are all
         * null. Each call creates a new instance, so one builder can produce several models.
         */
        public CheckoutPaymentModel build() {
            return new CheckoutPaymentModel(orderId, paymentType, title, description, message, buttonLabel, selected, required, enabled,
                    notice, amount, timeout, webEventId, errorMessage);
        }

        /**
         * Overwrites every field of this builder with m's values, including nulls, and returns
         * this same builder for further chaining; m is left as it was.
         */
        public Builder from(CheckoutPaymentModel m) {
            return setOrderId(m.orderId)
                    .setPaymentType(m.paymentType)
                    .setTitle(m.title)
                    .setDescription(m.description)
                    .setMessage(m.message)
                    .setButtonLabel(m.buttonLabel)
                    .setSelected(m.selected)
                    .setRequired(m.required)
                    .setEnabled(m.enabled)
                    .setNotice(m.notice)
                    .setErrorMessage(m.errorMessage)
                    .setAmount(m.amount)
                    .setTimeout(m.timeout)
                    .setWebEventId(m.webEventId);
        }
    }
}
