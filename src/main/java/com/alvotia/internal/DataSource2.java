/*
 * Contract for a named collector that reports through the callbacks passed to collect.
 */
package com.alvotia.internal;

public interface DataSource2 {
    String getName();

    void collect(final BatchSubscriber callback, final ResultCollectorLambda resultCriteria);
}
