/*
 * Keeps the address in a single field: each set overwrites it, and get returns the last value, or
 * null before any set.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

public final class EmailLocalDataSourceImpl implements EmailLocalDataSource {

    private String emailAddress;

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
