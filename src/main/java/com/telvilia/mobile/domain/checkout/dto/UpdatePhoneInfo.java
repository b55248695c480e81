/*
 * Public-field holder of a phone number, a country code and two flags.
 */
package com.telvilia.mobile.domain.checkout.dto;

public class UpdatePhoneInfo {
    public boolean verified;
    public String phoneNumber;
    public String countryCode;
    public boolean enabled;

    /**
     * Sets enabled to true, while verified keeps the primitive default of false.
     */
    public UpdatePhoneInfo() {
        enabled = true;
    }
}
