package com.alvotia.internal

import android.os.Handler
import android.os.HandlerThread
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

internal object ErrorReporter {
    val handlerThreadRef = AtomicReference<HandlerThread>()

    lateinit var sessionTracker: NoopThrowableHandler
    lateinit var deviceInfo: NetworkTimeSource
    lateinit var reporter: DatabaseSource

    fun postError(throwable: Throwable, isFatal: Boolean) {
        handler().post { reportError(throwable, isFatal) }
    }

    fun postEvent(event: EventPayload) {
        handler().post { sendEvent(event) }
    }

    fun postEvents(events: ArrayList<EventPayload>) {
        handler().post { sendEvents(events) }
    }

    fun postQuery(cb: ListCallback) {
        handler().post { fetchEvents(cb) }
    }

    fun flush() {
        handler().post { flushQueue() }
    }

    fun sendEvents(list: List<EventPayload>) {
        list.forEach { sendEvent(it) }
    }

    fun flushQueue() {
        reporter.helper.withDatabase(RecordTableClearer(reporter))
    }

    fun fetchEvents(cb: ListCallback) {
        runCatching {
            val result = Ref.ObjectRef<List<TrackedEvent>>()
            reporter.helper.withTransaction(CursorRowsReader(reporter, result))
            val rows = result.element ?: emptyList()
            cb.onResult(rows.map { it.metadata })
        }.onFailure {
            reporter.helper.withDatabase(RecordTableClearer(reporter))
            cb.onResult(emptyList())
        }
    }

    fun reportError(throwable: Throwable, isFatal: Boolean) {
        val ts = System.currentTimeMillis()
        val tzId = TimeZone.getDefault().id
        val errorText = throwable.message ?: "Unknown error"
        val stackText = throwable.stackTraceToString()
        val versionName = DefaultStore.instance.name
        val event = EventPayload(
            ts,
            tzId,
            errorText,
            stackText,
            isFatal,
            false,
            versionName = versionName,
        )
        val trackedEvent = TrackedEvent(ts, event)
        val needsCleanup = Ref.BooleanRef()
        reporter.helper.withDatabase(DatabaseSizeChecker(needsCleanup, reporter))
        if (needsCleanup.element) {
            // The condition is checked a second time before the cleanup runs.
            val stillNeedsCleanup = Ref.BooleanRef()
            reporter.helper.withDatabase(DatabaseSizeChecker(stillNeedsCleanup, reporter))
            if (stillNeedsCleanup.element) {
                reporter.helper.withTransaction(PruneOldRows(reporter))
                reporter.helper.withDatabase(VacuumDatabaseAction)
            }
        }
        reporter.helper.withDatabase(StoredRecordInserter(trackedEvent, reporter))
    }

    fun sendEvent(event: EventPayload) {
        val trackedEvent = TrackedEvent(event.timestamp, event)
        val needsCleanup = Ref.BooleanRef()
        reporter.helper.withDatabase(DatabaseSizeChecker(needsCleanup, reporter))
        if (needsCleanup.element) {
            // The condition is checked a second time before the cleanup runs.
            val stillNeedsCleanup = Ref.BooleanRef()
            reporter.helper.withDatabase(DatabaseSizeChecker(stillNeedsCleanup, reporter))
            if (stillNeedsCleanup.element) {
                reporter.helper.withTransaction(PruneOldRows(reporter))
                reporter.helper.withDatabase(VacuumDatabaseAction)
            }
        }
        reporter.helper.withDatabase(StoredRecordInserter(trackedEvent, reporter))
    }

    fun handler(): Handler {
        var thread = handlerThreadRef.get()
        if (thread == null) {
            handlerThreadRef.compareAndSet(null, HandlerThreadFactory.createThread(this::ignoreUncaughtException))
            thread = handlerThreadRef.get()
        }
        return Handler(thread.looper)
    }

    // Uncaught exceptions on the reporting thread are ignored.
    fun ignoreUncaughtException(thread: Thread, throwable: Throwable) {}

    init {
        try {
            sessionTracker = NoopThrowableHandler()
            deviceInfo = NetworkTimeSource()
            val ctx = AppContextHolder2.context
                ?: throw NullPointerException("Using SDK context before initialization")
            val helper = DatabaseHelper(ctx, deviceInfo, SqlTableSchema.tableName, listOf(SqlTableSchema.INSTANCE), sessionTracker)
            reporter = DatabaseSource(helper)
        } catch (e: Throwable) { }
    }
}
