/*
 * Describes one log event, tagged by fixed values as a system performance event, that carries
 * impression, view and click counters plus a few labels, exposed through the SchemaModel members
 * id, version, mandatory and extra. Callers fill an AdLoggerAndroid.Builder with the 42 nullable
 * values and call build. Build turns the two enum choices into their string values and passes
 * everything to the private constructor. Each read of mandatory writes five constant entries and
 * one entry per field into a single map that the instance keeps and returns. Because every field
 * is a val, every read produces the same entries.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so in this file instances come only from Builder.build. Build leaves
 * mandatoryMap at its default, which is the one map that every read of mandatory refills.
 * measureFrom and metricsStorage arrive as plain strings already taken from the enums, and any
 * field may be null.
 */
class AdLoggerAndroid private constructor(
    private val launchId: String?,
    private val measureFrom: String?,
    private val impressionSaveRequestCount: Long?,
    private val impressionSavedCount: Long?,
    private val impressionLoggedCount: Long?,
    private val impressionFailedCount: Long?,
    private val viewSaveRequestCount: Long?,
    private val viewSavedCount: Long?,
    private val viewLoggedCount: Long?,
    private val viewFailedCount: Long?,
    private val clickSaveRequestCount: Long?,
    private val clickSavedCount: Long?,
    private val clickFailedCount: Long?,
    private val clickLoggedCount: Long?,
    private val impressionUpdateFailedCount: Long?,
    private val impressionRemoveFailedCount: Long?,
    private val viewUpdateFailedCount: Long?,
    private val viewRemoveFailedCount: Long?,
    private val clickUpdateFailedCount: Long?,
    private val clickRemoveFailedCount: Long?,
    private val impressionLogRequestCount: Long?,
    private val impressionRetryLogRequestCount: Long?,
    private val viewLogRequestCount: Long?,
    private val viewRetryLogRequestCount: Long?,
    private val clickLogRequestCount: Long?,
    private val clickRetryLogRequestCount: Long?,
    private val lastPageCallback: String?,
    private val impressionLoggedCountFromPrevLaunch: Long?,
    private val clickLoggedCountFromPrevLaunch: Long?,
    private val viewLoggedCountFromPrevLaunch: Long?,
    private val metricsStorage: String?,
    private val batchServiceBindingFailedCount: Long?,
    private val impressionTempAbandonCount: Long?,
    private val viewTempAbandonCount: Long?,
    private val clickTempAbandonCount: Long?,
    private val abAssignments: String?,
    private val impressionReceiveSaveRequestCount: Long?,
    private val viewReceiveSaveRequestCount: Long?,
    private val clickReceiveSaveRequestCount: Long?,
    private val mmapInsertFailedCount: Long?,
    private val sqliteInsertFailedCount: Long?,
    private val productImageTtiAverage: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

    // Allowed sources for measureFrom. Only value reaches the record, so SERVICE is stored as
    // "service". Adding a constant here adds a new string the log may carry.
    enum class MeasureFrom(val value: String) {
        APP("app"),
        SERVICE("service")
    }

    // Allowed labels for metricsStorage. Build stores value, so MMAP becomes "mmap" and a null
    // choice stays null.
    enum class MetricsStorage(val value: String) {
        MMAP("mmap"),
        PREF("pref")
    }

    // Schema id reported by every instance. It is a constant and no field affects it, so all
    // records of this type share it.
    override val id: String = "14592"

    // Refills and returns mandatoryMap on each read instead of creating a new map, so the caller
    // gets the same object every time. Every key is written even when its value is null, giving 47
    // keys: five constants plus one per field. The map comes from mutableMapOf, so its iteration
    // follows the order of the first read, which is the order below. Because of withDefault,
    // getValue returns null for an absent key instead of throwing.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // Five fixed entries that tag the event the same way for every instance. They are
            // written before any per-field value.
            this@apply["domain"] = "cmg"
            this@apply["logCategory"] = "system"
            this@apply["logType"] = "performance"
            this@apply["pageName"] = "App"
            this@apply["eventName"] = "advertising_initializer_setup"
            // From here each field is copied under a key spelled exactly like the field. The Long?
            // counts pass through unchanged, with no check on sign or on how they relate to each
            // other.
            this@apply["launchId"] = launchId
            // Holds "app", "service" or null, because build already converted the enum.
            this@apply["measureFrom"] = measureFrom
            this@apply["impressionSaveRequestCount"] = impressionSaveRequestCount
            this@apply["impressionSavedCount"] = impressionSavedCount
            this@apply["impressionLoggedCount"] = impressionLoggedCount
            this@apply["impressionFailedCount"] = impressionFailedCount
            this@apply["viewSaveRequestCount"] = viewSaveRequestCount
            this@apply["viewSavedCount"] = viewSavedCount
            this@apply["viewLoggedCount"] = viewLoggedCount
            this@apply["viewFailedCount"] = viewFailedCount
            this@apply["clickSaveRequestCount"] = clickSaveRequestCount
            this@apply["clickSavedCount"] = clickSavedCount
            this@apply["clickFailedCount"] = clickFailedCount
            this@apply["clickLoggedCount"] = clickLoggedCount
            this@apply["impressionUpdateFailedCount"] = impressionUpdateFailedCount
            this@apply["impressionRemoveFailedCount"] = impressionRemoveFailedCount
            this@apply["viewUpdateFailedCount"] = viewUpdateFailedCount
            this@apply["viewRemoveFailedCount"] = viewRemoveFailedCount
            this@apply["clickUpdateFailedCount"] = clickUpdateFailedCount
            this@apply["clickRemoveFailedCount"] = clickRemoveFailedCount
            this@apply["impressionLogRequestCount"] = impressionLogRequestCount
            this@apply["impressionRetryLogRequestCount"] = impressionRetryLogRequestCount
            this@apply["viewLogRequestCount"] = viewLogRequestCount
            this@apply["viewRetryLogRequestCount"] = viewRetryLogRequestCount
            this@apply["clickLogRequestCount"] = clickLogRequestCount
            this@apply["clickRetryLogRequestCount"] = clickRetryLogRequestCount
            this@apply["lastPageCallback"] = lastPageCallback
            this@apply["impressionLoggedCountFromPrevLaunch"] = impressionLoggedCountFromPrevLaunch
            this@apply["clickLoggedCountFromPrevLaunch"] = clickLoggedCountFromPrevLaunch
            this@apply["viewLoggedCountFromPrevLaunch"] = viewLoggedCountFromPrevLaunch
            // Holds "mmap", "pref" or null, the value build took from MetricsStorage.
            this@apply["metricsStorage"] = metricsStorage
            this@apply["batchServiceBindingFailedCount"] = batchServiceBindingFailedCount
            this@apply["impressionTempAbandonCount"] = impressionTempAbandonCount
            this@apply["viewTempAbandonCount"] = viewTempAbandonCount
            this@apply["clickTempAbandonCount"] = clickTempAbandonCount
            // Stored as the caller's string without parsing, so its format is whatever the Builder
            // was given.
            this@apply["abAssignments"] = abAssignments
            this@apply["impressionReceiveSaveRequestCount"] = impressionReceiveSaveRequestCount
            this@apply["viewReceiveSaveRequestCount"] = viewReceiveSaveRequestCount
            this@apply["clickReceiveSaveRequestCount"] = clickReceiveSaveRequestCount
            this@apply["mmapInsertFailedCount"] = mmapInsertFailedCount
            this@apply["sqliteInsertFailedCount"] = sqliteInsertFailedCount
            // Last key written. A new field needs a parameter in this class's constructor, in both
            // Builder constructors and in build, plus a line here, or it never reaches the map.
            this@apply["productImageTtiAverage"] = productImageTtiAverage
        }

    // Constant schema version returned for every instance, whichever fields are null.
    override val version: String = "3"

    // Has no members. It exists only as AdLoggerAndroid.Companion, which extension declarations
    // elsewhere can target.
    companion object{}

    // As a data class, equals, hashCode, toString and copy cover every primary parameter,
    // including extra and ignoredField. Nothing in this class reassigns the private vars, so a
    // record with different values is made through copy(...) followed by build. Each build hands
    // the Builder's own extra map to the new instance, so all records from one Builder share that
    // map. Example: measureFrom = MeasureFrom.APP with every other field null builds a record
    // whose mandatory map has "measureFrom" = "app" and null under every other field key.
    data class Builder constructor(
        private var launchId: String?,
        private var measureFrom: MeasureFrom?,
        private var impressionSaveRequestCount: Long?,
        private var impressionSavedCount: Long?,
        private var impressionLoggedCount: Long?,
        private var impressionFailedCount: Long?,
        private var viewSaveRequestCount: Long?,
        private var viewSavedCount: Long?,
        private var viewLoggedCount: Long?,
        private var viewFailedCount: Long?,
        private var clickSaveRequestCount: Long?,
        private var clickSavedCount: Long?,
        private var clickFailedCount: Long?,
        private var clickLoggedCount: Long?,
        private var impressionUpdateFailedCount: Long?,
        private var impressionRemoveFailedCount: Long?,
        private var viewUpdateFailedCount: Long?,
        private var viewRemoveFailedCount: Long?,
        private var clickUpdateFailedCount: Long?,
        private var clickRemoveFailedCount: Long?,
        private var impressionLogRequestCount: Long?,
        private var impressionRetryLogRequestCount: Long?,
        private var viewLogRequestCount: Long?,
        private var viewRetryLogRequestCount: Long?,
        private var clickLogRequestCount: Long?,
        private var clickRetryLogRequestCount: Long?,
        private var lastPageCallback: String?,
        private var impressionLoggedCountFromPrevLaunch: Long?,
        private var clickLoggedCountFromPrevLaunch: Long?,
        private var viewLoggedCountFromPrevLaunch: Long?,
        private var metricsStorage: MetricsStorage?,
        private var batchServiceBindingFailedCount: Long?,
        private var impressionTempAbandonCount: Long?,
        private var viewTempAbandonCount: Long?,
        private var clickTempAbandonCount: Long?,
        private var abAssignments: String?,
        private var impressionReceiveSaveRequestCount: Long?,
        private var viewReceiveSaveRequestCount: Long?,
        private var clickReceiveSaveRequestCount: Long?,
        private var mmapInsertFailedCount: Long?,
        private var sqliteInsertFailedCount: Long?,
        private var productImageTtiAverage: Long?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Takes exactly the 42 schema values and forwards them in the primary's order. It names
        // ignoredField, so the skipped extra parameter falls back to its default, a new empty map
        // whose absent keys read as null. A Builder made this way therefore builds records with an
        // empty extra map.
        constructor(
            launchId: String?,
            measureFrom: MeasureFrom?,
            impressionSaveRequestCount: Long?,
            impressionSavedCount: Long?,
            impressionLoggedCount: Long?,
            impressionFailedCount: Long?,
            viewSaveRequestCount: Long?,
            viewSavedCount: Long?,
            viewLoggedCount: Long?,
            viewFailedCount: Long?,
            clickSaveRequestCount: Long?,
            clickSavedCount: Long?,
            clickFailedCount: Long?,
            clickLoggedCount: Long?,
            impressionUpdateFailedCount: Long?,
            impressionRemoveFailedCount: Long?,
            viewUpdateFailedCount: Long?,
            viewRemoveFailedCount: Long?,
            clickUpdateFailedCount: Long?,
            clickRemoveFailedCount: Long?,
            impressionLogRequestCount: Long?,
            impressionRetryLogRequestCount: Long?,
            viewLogRequestCount: Long?,
            viewRetryLogRequestCount: Long?,
            clickLogRequestCount: Long?,
            clickRetryLogRequestCount: Long?,
            lastPageCallback: String?,
            impressionLoggedCountFromPrevLaunch: Long?,
            clickLoggedCountFromPrevLaunch: Long?,
            viewLoggedCountFromPrevLaunch: Long?,
            metricsStorage: MetricsStorage?,
            batchServiceBindingFailedCount: Long?,
            impressionTempAbandonCount: Long?,
            viewTempAbandonCount: Long?,
            clickTempAbandonCount: Long?,
            abAssignments: String?,
            impressionReceiveSaveRequestCount: Long?,
            viewReceiveSaveRequestCount: Long?,
            clickReceiveSaveRequestCount: Long?,
            mmapInsertFailedCount: Long?,
            sqliteInsertFailedCount: Long?,
            productImageTtiAverage: Long?,
        ): this(
            launchId,
            measureFrom,
            impressionSaveRequestCount,
            impressionSavedCount,
            impressionLoggedCount,
            impressionFailedCount,
            viewSaveRequestCount,
            viewSavedCount,
            viewLoggedCount,
            viewFailedCount,
            clickSaveRequestCount,
            clickSavedCount,
            clickFailedCount,
            clickLoggedCount,
            impressionUpdateFailedCount,
            impressionRemoveFailedCount,
            viewUpdateFailedCount,
            viewRemoveFailedCount,
            clickUpdateFailedCount,
            clickRemoveFailedCount,
            impressionLogRequestCount,
            impressionRetryLogRequestCount,
            viewLogRequestCount,
            viewRetryLogRequestCount,
            clickLogRequestCount,
            clickRetryLogRequestCount,
            lastPageCallback,
            impressionLoggedCountFromPrevLaunch,
            clickLoggedCountFromPrevLaunch,
            viewLoggedCountFromPrevLaunch,
            metricsStorage,
            batchServiceBindingFailedCount,
            impressionTempAbandonCount,
            viewTempAbandonCount,
            clickTempAbandonCount,
            abAssignments,
            impressionReceiveSaveRequestCount,
            viewReceiveSaveRequestCount,
            clickReceiveSaveRequestCount,
            mmapInsertFailedCount,
            sqliteInsertFailedCount,
            productImageTtiAverage,
            ignoredField = null
        )

        // Creates a new AdLoggerAndroid on each call. The only conversion is each enum to its
        // value string through ?.value, so a null choice stays null rather than failing. Every
        // other field, extra included, is passed as it is, so two calls give two records with
        // equal values.
        fun build(): AdLoggerAndroid = AdLoggerAndroid(
            launchId = launchId,
            measureFrom = measureFrom?.value,
            impressionSaveRequestCount = impressionSaveRequestCount,
            impressionSavedCount = impressionSavedCount,
            impressionLoggedCount = impressionLoggedCount,
            impressionFailedCount = impressionFailedCount,
            viewSaveRequestCount = viewSaveRequestCount,
            viewSavedCount = viewSavedCount,
            viewLoggedCount = viewLoggedCount,
            viewFailedCount = viewFailedCount,
            clickSaveRequestCount = clickSaveRequestCount,
            clickSavedCount = clickSavedCount,
            clickFailedCount = clickFailedCount,
            clickLoggedCount = clickLoggedCount,
            impressionUpdateFailedCount = impressionUpdateFailedCount,
            impressionRemoveFailedCount = impressionRemoveFailedCount,
            viewUpdateFailedCount = viewUpdateFailedCount,
            viewRemoveFailedCount = viewRemoveFailedCount,
            clickUpdateFailedCount = clickUpdateFailedCount,
            clickRemoveFailedCount = clickRemoveFailedCount,
            impressionLogRequestCount = impressionLogRequestCount,
            impressionRetryLogRequestCount = impressionRetryLogRequestCount,
            viewLogRequestCount = viewLogRequestCount,
            viewRetryLogRequestCount = viewRetryLogRequestCount,
            clickLogRequestCount = clickLogRequestCount,
            clickRetryLogRequestCount = clickRetryLogRequestCount,
            lastPageCallback = lastPageCallback,
            impressionLoggedCountFromPrevLaunch = impressionLoggedCountFromPrevLaunch,
            clickLoggedCountFromPrevLaunch = clickLoggedCountFromPrevLaunch,
            viewLoggedCountFromPrevLaunch = viewLoggedCountFromPrevLaunch,
            metricsStorage = metricsStorage?.value,
            batchServiceBindingFailedCount = batchServiceBindingFailedCount,
            impressionTempAbandonCount = impressionTempAbandonCount,
            viewTempAbandonCount = viewTempAbandonCount,
            clickTempAbandonCount = clickTempAbandonCount,
            abAssignments = abAssignments,
            impressionReceiveSaveRequestCount = impressionReceiveSaveRequestCount,
            viewReceiveSaveRequestCount = viewReceiveSaveRequestCount,
            clickReceiveSaveRequestCount = clickReceiveSaveRequestCount,
            mmapInsertFailedCount = mmapInsertFailedCount,
            sqliteInsertFailedCount = sqliteInsertFailedCount,
            productImageTtiAverage = productImageTtiAverage,
            extra = extra
        )
    }
}
