/*
 * Holds one agreement's name and whether it is checked, as public mutable fields with a
 * no-argument constructor.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AgreementCheckStatus implements VO {
    public String name;
    public boolean checked;

    public AgreementCheckStatus() {
    }
}
