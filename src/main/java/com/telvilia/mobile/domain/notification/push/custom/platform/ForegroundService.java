/*
 * Declares an empty interface with no members, so it serves only as a type.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform;

public interface ForegroundService {

}
