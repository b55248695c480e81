/*
 * One installment row: its text and whether it is selected.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class PayboxCardInstallmentListItem implements VO {
    public String cardInstallmentInfo;
    public boolean isSelect;
}
