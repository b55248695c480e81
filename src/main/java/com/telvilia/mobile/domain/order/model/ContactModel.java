/*
 * Serializable holder of a contact name and phone number in public fields.
 */
package com.telvilia.mobile.domain.order.model;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ContactModel implements Serializable, VO {
    public String name;
    public String phone;
}
