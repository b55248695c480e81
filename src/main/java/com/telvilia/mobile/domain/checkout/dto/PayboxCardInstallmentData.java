/*
 * Groups the card installment options with an enable flag that starts true.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class PayboxCardInstallmentData implements VO {
    public boolean isEnable = true;
    public List<PayboxCardInstallmentListItem> mInstallmentList;
}
