/*
 * Contract for a check on a cart payload of type P that reports a bad payload by throwing
 * AbnormalResponseException.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import com.telvilia.mobile.common.malfunction.AbnormalResponseException;

public interface CartAPIRule<P> {

    void check(P payload) throws AbnormalResponseException;

}
