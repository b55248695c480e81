/*
 * A rule's check inspects one value and throws AbnormalResponseException when that value fails the
 * rule.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction;

import com.telvilia.mobile.common.malfunction.AbnormalResponseException;

public interface SdpAPIRule<T> {
   void check(T data) throws AbnormalResponseException;
}
