/*
 * Bundles an installment row list with an enable flag that starts true.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class PayboxCardInstallmentData implements VO {
    public List<PayboxCardInstallmentListItem> mInstallmentList;
    public boolean isEnable = true;
}
