/*
 * Value object for one agreement entry: its position, checked and clicked flags and its name, all
 * public mutable fields.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AgreementCheckoutStatus implements VO {
    public int position;
    public boolean isChecked;
    public boolean isClicked;
    public String agreementName;

    public AgreementCheckoutStatus() {
    }
}
