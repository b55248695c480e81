/*
 * Keeps the flag in one private field that starts false, as Java initialises boolean fields, until
 * setExposeOnceOneActivity changes it; each instance holds its own value.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

public final class CheckoutWowCardRepositoryImpl implements CheckoutWowCardRepository {
    private boolean exposeOnceOneActivity;

    @Override
    public boolean getExposeOnceOneActivity() {
        return this.exposeOnceOneActivity;
    }

    @Override
    public void setExposeOnceOneActivity(boolean exposeOnceOneActivity) {
        this.exposeOnceOneActivity = exposeOnceOneActivity;
    }
}
