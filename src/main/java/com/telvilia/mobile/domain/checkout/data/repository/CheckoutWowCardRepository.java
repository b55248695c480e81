/*
 * Declares one boolean flag, exposeOnceOneActivity, read and written through a getter and setter
 * pair.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface CheckoutWowCardRepository extends Repository {
    boolean getExposeOnceOneActivity();

    void setExposeOnceOneActivity(boolean exposeOnceOneActivity);
}
