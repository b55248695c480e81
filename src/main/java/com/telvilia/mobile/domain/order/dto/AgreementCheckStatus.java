/*
 * Mutable value object pairing an agreement name with a checked flag.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AgreementCheckStatus implements VO {
    public boolean checked;
    public String name;
}
