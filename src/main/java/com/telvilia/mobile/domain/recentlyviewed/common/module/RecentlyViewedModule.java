/*
 * An empty class with no fields or methods of its own.
 */
package com.telvilia.mobile.domain.recentlyviewed.common.module;

public class RecentlyViewedModule {
}
