/*
 * Public-field value object for one agreement: name, position, and checked and clicked flags.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AgreementCheckoutStatus implements VO {
    public String agreementName;
    public int position;
    public boolean isChecked;
    public boolean isClicked;
}
