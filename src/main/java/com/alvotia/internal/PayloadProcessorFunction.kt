/*
 * Wraps MetricRecordMapper.map as a function value, passing each MetricRecord straight through and
 * returning its result.
 */
package com.alvotia.internal

object PayloadProcessorFunction : Function1<MetricRecord, Any?> {
    override fun invoke(o: MetricRecord): Any? {
        return MetricRecordMapper.map(o)
    }
}
