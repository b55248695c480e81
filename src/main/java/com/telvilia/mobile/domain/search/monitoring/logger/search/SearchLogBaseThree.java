/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

public abstract class SearchLogBaseThree {
}
