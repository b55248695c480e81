/*
 * Wraps a list of installment rows; PayboxType builds one from its string list and its select
 * index.
 */
package com.telvilia.mobile.domain.order.dto;

import java.util.List;

public class PayboxCardInstallmentListModel {

    private List<PayboxCardInstallmentListItem> items;

    public List<PayboxCardInstallmentListItem> getItems() {
        return this.items;
    }

    public void setItems(List<PayboxCardInstallmentListItem> items) {
        this.items = items;
    }
}
