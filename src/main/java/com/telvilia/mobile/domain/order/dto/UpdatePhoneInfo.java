/*
 * Carries a phone number together with a flag that tells whether it was updated.
 */
package com.telvilia.mobile.domain.order.dto;

public class UpdatePhoneInfo {
    public String phoneNumber;
    public boolean phoneUpdated;
}
