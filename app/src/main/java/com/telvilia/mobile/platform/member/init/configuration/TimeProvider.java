/*
 * Supplies the current time as a long millisecond count through one method.
 */
package com.telvilia.mobile.platform.member.init.configuration;

public interface TimeProvider {
   long getCurrentTimeInMillis();
}
