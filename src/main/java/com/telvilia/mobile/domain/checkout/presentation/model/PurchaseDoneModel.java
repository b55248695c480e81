/*
 * Immutable purchase-completion data made of four strings, with Lombok's @Getter generating an
 * accessor for each field.
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import lombok.Getter;

@Getter
public class PurchaseDoneModel {
    private final String title;
    private final String orderId;
    private final String description;
    private final String buttonLabel;

    public PurchaseDoneModel(String title, String orderId, String description, String buttonLabel) {
        this.title = title;
        this.orderId = orderId;
        this.description = description;
        this.buttonLabel = buttonLabel;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only title and orderId can be set here, so build() passes null for description and
     * buttonLabel. The public constructor is the way to supply all four values.
     */
    public static class Builder {
        private String title;
        private String orderId;
        private String description;
        private String buttonLabel;

        public PurchaseDoneModel build() {
            return new PurchaseDoneModel(title, orderId, description, buttonLabel);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }
    }
}
