/*
 * Serializable pair of a select type string and a default flag.
 */
package com.telvilia.mobile.domain.order.model;

import java.io.Serializable;

public class CheckoutSelectTypeModel implements Serializable {
    public boolean isDefault;
    public String selectType;
}
