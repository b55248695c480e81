/*
 * Contract for a single validation rule over a payload of type P, which signals a failed check by
 * throwing AbnormalResponseException.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

import com.telvilia.mobile.common.malfunction.AbnormalResponseException;

public interface CheckoutAPIRule<P> {
    void check(P p) throws AbnormalResponseException;
}
