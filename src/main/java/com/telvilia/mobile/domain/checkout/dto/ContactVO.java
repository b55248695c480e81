/*
 * A contact's name and phone as two public string fields, with no checks or defaults.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ContactVO implements Serializable, VO {
    public String name;
    public String phone;
}
