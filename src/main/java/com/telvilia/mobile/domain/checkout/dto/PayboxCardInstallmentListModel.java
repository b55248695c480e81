/*
 * Wraps the list of installment items for one select box. The list is null until set, and the
 * setter and getter pass the same list reference without copying, so edits made through either are
 * shared.
 */
package com.telvilia.mobile.domain.checkout.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Class : PayboxCardInstallmentListModel
 * Desc : 카드사별 할부기간 셀렉트 박스 모델
 */
public class PayboxCardInstallmentListModel implements Serializable {
    private List<PayboxCardInstallmentListItem> payboxCardInstallmentListItemList;

    public List<PayboxCardInstallmentListItem> getPayboxCardInstallmentListItemList() {
        return payboxCardInstallmentListItemList;
    }

    public void setPayboxCardInstallmentListItemList(List<PayboxCardInstallmentListItem> payboxCardInstallmentListItemList) {
        this.payboxCardInstallmentListItemList = payboxCardInstallmentListItemList;
    }
}
