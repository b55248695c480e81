/*
 * Marker interface with no members, implemented by OneTimeImpressionLogger.
 */
package com.telvilia.mobile.domain.search.log;

public interface ListItemLogger {

}
