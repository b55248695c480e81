/*
 * Marker interface with no methods. Implementing it adds only a common type.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.service;

public interface IBusinessService {
}
