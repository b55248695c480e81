/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

public final class LegoProductImpressionCollectorKt {
}
