package com.alvotia.internal

/**
 * Result of the upload of one session report. When the upload fails, the events of that session are
 * parked in the [dispatcher] again, so the next session reports them.
 */
internal class SessionReportCallback(
    private val dispatcher: Dispatcher,
    private val events: List<LabeledValue>,
    record: ScanRecord,
    metrics: MetricsRecord
) : ChainResultListener {
    override fun onCertificatesReady(isKeyBound: Boolean, certificateChain: List<Any?>?) {
        if (!isKeyBound) {
            dispatcher.getDispatcher().post { dispatcher.deferEvents(events) }
        }
    }
}
