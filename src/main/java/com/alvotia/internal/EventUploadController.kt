/*
 * Sends event lists to an upload batcher, optionally saving them in the event store first. Stored
 * copies are deleted once the batcher reports their labels valid. dispatch and flushStoredEvents
 * call each other: start and a fully accepted upload trigger a flush. The flush resends every
 * stored record without saving it again. pendingUploads is shared with the upload completions, so
 * a flush starts only when no other upload is outstanding.
 */
package com.alvotia.internal

import kotlin.jvm.internal.Ref

internal class EventUploadController(
    private val dispatcher: ThreadDispatcher,
    private val uploadBatcher: UploadBatcher,
    private val eventStore: OeiWrapper,
) : Controller {

    // Number of uploads that have not reported back yet
    private var pendingUploads: Int = 0
    private var state: EmptyBase = EmptyState.INSTANCE

    override fun getState(): EmptyBase = state

    override fun getDispatcher(): ThreadDispatcher = dispatcher

    override fun runAction(action: CountDownAction) {
        state = IdleState.INSTANCE
        action.invoke()
    }

    override fun start() {
        state = DefaultEmptyBase.instance
        ConditionalRunner.runIfAllowed(this) {
            flushStoredEvents()
        }
    }

    override fun register() {
        state = FallbackPolicy.INSTANCE
    }

    /**
     * Reports through callback: true for an empty list or a successful upload. It reports false if
     * runIfAllowed returns false, if any step throws, or if the upload fails.
     */
    fun dispatch(
        events: List<*>,
        config: LabeledBase,
        callback: ((Boolean) -> Unit)?,
        saveBeforeUpload: Boolean,
    ) {
        if (!ConditionalRunner.runIfAllowed(this) {
                try {
                    if (events.isNotEmpty()) {
                        val c = eventStore
                        // Each element must be an EventPayload3. Any other type throws here, and
                        // the catch reports false before anything is stored or enqueued.
                        val records = events.map { source ->
                            val event = source as EventPayload3
                            CacheRecord(
                                source = source,
                                timestamp = event.timestamp,
                                label = event.uuid,
                            )
                        }
                        if (saveBeforeUpload) {
                            val setupPending = Ref.BooleanRef()
                            c.storage.execute { setupPending.element = c.isSetupPending() }
                            if (setupPending.element) {
                                // Checked once more before the store is set up
                                val stillPending = Ref.BooleanRef()
                                c.storage.execute { stillPending.element = c.isSetupPending() }
                                if (stillPending.element) {
                                    // setUp runs exclusively and markSetUp follows it, so later
                                    // dispatches read setup as done and skip both calls.
                                    c.storage.executeExclusive { c.setUp() }
                                    c.storage.execute { it.markSetUp() }
                                }
                            }
                            c.database.transaction { c.insert(records) }
                        }
                        uploadBatcher.enqueue(events, config) { success, validLabels ->
                            ConditionalRunner.runIfAllowed(this) {
                                callback?.invoke(success)
                                pendingUploads--

                                if (success) {
                                    val store = eventStore
                                    // Only this batch's records whose labels came back valid are
                                    // deleted. For example, 5 events with 3 valid labels delete 3
                                    // rows and keep 2 for a later flush.
                                    val recordsToDelete = records.filter { it.label in validLabels }
                                    val labelsToDelete = recordsToDelete.map { it.label }
                                    if (labelsToDelete.isNotEmpty()) {
                                        store.storage.execute { store.delete(labelsToDelete) }
                                    }

                                    // Counts are compared, not label sets. With 5 events, 5 valid
                                    // labels and pendingUploads back at 0, a non-empty store is
                                    // flushed.
                                    if (validLabels.size == events.size && pendingUploads == 0) {
                                        val isEmpty = Ref.BooleanRef()
                                        eventStore.database.query { isEmpty.element = it.isEmpty() }
                                        if (!isEmpty.element) {
                                            flushStoredEvents()
                                        }
                                    }
                                }
                            }
                        }
                        // This runs only after enqueue returns without throwing.
                        pendingUploads++
                    } else {
                        callback?.invoke(true)
                    }
                } catch (e: Throwable) {
                    callback?.invoke(false)
                }
            }
        ) {
            callback?.invoke(false)
        }
    }

    private fun flushStoredEvents() {
        // The counter is reset to 0 before resending, so counts left over from earlier dispatches
        // are dropped.
        pendingUploads = 0
        val store = eventStore
        val storedRecords = Ref.ObjectRef<List<CacheRecord>>()
        storedRecords.element = emptyList()
        // All stored records are read in one transaction and resent with no callback.
        // saveBeforeUpload is false because the records are already in the store.
        store.database.transaction { storedRecords.element = store.readRecords() }
        val events = storedRecords.element.map { it.source }
        dispatch(events, DefaultSettingsEntry.INSTANCE, null, false)
    }
}
