package com.alvotia.internal

import android.os.SystemClock
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class Dispatcher(
    private val settings: EventBus,
    private val jobs: ArrayList<DeferredAction>,
    private val network: ThreadDispatcher,
    private val scheduler: UploadBatcher,
    private val clock: ContextHolder2,
    private val connectivity: ConfigFlagReader,
    private val storage: JsonConfig,
    private val stateProvider: TierSelector,
    contextHolder: ContextHolder4
) : Controller {

    internal val cache = EventCache()
    private val sendManager = BooleanCallbackHolder(contextHolder.context, network, TimeoutStepFunction(this))

    /**
     * These hold events received while a session runs. finishSession moves them into queuedEvents.
     */
    private val deferredEvents = ArrayList<LabeledValue>()
    /**
     * These are the events of the current session. They are passed to every job and serialized in
     * the report.
     */
    private val queuedEvents = ArrayList<LabeledValue>()
    private val listener = ListenerBinding(streamKey, network, DeviceEventHandler(this))

    internal var running = false
    private var sessionId: String? = null
    internal var sessionTimer: StartMarker? = null
    private var restartPending = false
    private var hasTarget = false
    /**
     * This is true once the early targetsReady report was sent in this session.
     */
    internal var reported = false
    private var state: EmptyBase = EmptyState.INSTANCE

    // Time since the last finished session, or null if none was recorded.
    val elapsedMs: Long?
        get() {
            val lastStop = SdkGlobals.persistentStringCache.getLong(lastStopKey) ?: 0L
            // elapsedRealtime restarts from zero at boot, so a stop time saved before a reboot can
            // give dt <= 0. That case, and a stored 0 (no stop recorded), both yield null.
            val dt = SystemClock.elapsedRealtime() - lastStop
            return if (dt > 0 && lastStop != 0L) dt else null
        }

    override fun start() {
        state = DefaultEmptyBase.instance
        // state is set first, so the allowance check in runIfAllowed sees the started state.
        ConditionalRunner.runIfAllowed(this) { startSync(this) }
    }

    override fun getState(): EmptyBase = state

    override fun register() {
        state = FallbackPolicy.INSTANCE
        settings.subscribe(KeyedValueWrapper::class.java, listener)
    }

    override fun getDispatcher(): ThreadDispatcher = network

    override fun runAction(handler: CountDownAction) {
        settings.unsubscribe(KeyedValueWrapper::class.java, listener)
        ConditionalRunner.runIfAllowed(this) { resetState(this, handler) }
    }

    fun enqueue(event: LabeledValue?) {
        if (!connectivity.isEnabled()) return

        // The cooldown throttle applies only to a real event. The null restart from onResult, and
        // the tier equal to ProfileKey.INSTANCE, skip it.
        if (event != null && stateProvider.selectTier() != ProfileKey.INSTANCE) {
            val blocked = storage.getStringList(blockedKey, defaultBlocked)
            val cooldown = storage.jsonRef.get().optLong(
                cooldownKey,
                ONE_HOUR_MS
            )

            if (blocked.isNotEmpty() &&
                cooldown > 0 &&
                blocked.contains(event.name)
            ) {
                val elapsed = this.elapsedMs
                // A blocked event is dropped only while a previous stop is known and recent. With
                // the default one-hour cooldown, a stop 600000 ms ago gives 600000 < 3600000, so
                // the event is dropped and only counted under eventCountKey. A null elapsedMs lets
                // it through.
                if (elapsed != null && elapsed < cooldown) {
                    val p = SdkGlobals.persistentStringCache
                    val cur = p.getLong(eventCountKey) ?: 0L
                    p.put(eventCountKey, cur + 1)
                    return
                }
            }
        }

        // Only one session runs at a time. Events arriving meanwhile are parked in deferredEvents,
        // and restartPending makes onResult call enqueue(null) once the current session finishes.
        if (running) {
            restartPending = true
            if (event != null) deferredEvents.add(event)
            return
        }

        running = true
        if (event != null) queuedEvents.add(event)

        sessionId = UUID.randomUUID().toString()
        sessionTimer = StartMarker(clock)

        val rawFilters = storage.getStringList(pendingKey, defaultPending) as List<String>? ?: emptyList()
        // One unparsable entry makes the whole list empty, and hasTarget becomes false for this
        // session.
        val parsedFilters = runCatching {
            rawFilters.map(EnumLookup3::fromString)
        }.getOrNull().orEmpty()

        // hasTarget enables the single early report in onResult once every started job has
        // completed.
        hasTarget = parsedFilters.any { it in queuedEvents }

        val eventNames = queuedEvents.map { it.name }

        // Jobs still pendingFlag from an earlier call are skipped entirely. Enabled jobs start
        // before the send step is armed, and disabled ones start after it.
        val rawArgs = jobs.filterNot { it.pendingFlag }
        val active = rawArgs.filter { it.enabled }
        val inactive = rawArgs.filterNot { it.enabled }

        for (p in active) {
            val ex = network
            val resolve = DataHandlerRef(this)
            val finish = ResultFinishedReference(this)
            val regs = queuedEvents

            // The checks short-circuit in this order. When any one returns true the job is not
            // started this session and pendingFlag stays false.
            if (p.deferIfPending(ex, finish) ||
                p.deferUntilReady(ex, finish) ||
                p.deferIfNotMatched(ex, finish, regs)
            ) continue

            // pendingFlag must be set before collect. onResult closes the session as soon as no
            // job is pending, so a result delivered synchronously would otherwise end the session
            // early.
            p.pendingFlag = true
            // One holder is shared by both callbacks of this job.
            val holder = Ref.ObjectRef<Any?>()

            p.handler.collect(
                BatchSubscriber(ex, p, regs, holder, resolve),
                ResultCollectorLambda(ex, p, regs, holder, finish)
            )
        }

        val mgr = sendManager
        // The previous step is cancelled before being replaced. compareAndSet makes a repeated
        // cancel a no-op.
        mgr.current?.cancelled?.compareAndSet(false, true)
        ListStepper(
            mgr.handler,
            mgr.delays,
            BooleanCallbackInvoker(mgr)
        ).also { step ->
            mgr.current = step
            // Only the first delay is posted here, and only for a step that is neither cancelled
            // nor finished. delays must be non-empty, because first() throws on an empty list.
            if (!step.cancelled.get() && !step.finished.get()) {
                val action = step.advanceStep
                if (action != null) mgr.handler.postDelayed(mgr.delays.first().toLong(), action)
            }
        }

        for (p in inactive) {
            val ex = network
            val onResult = DataHandlerRef(this)
            val onError = ResultFinishedReference(this)
            val payload = queuedEvents

            if (p.deferIfPending(ex, onError) ||
                p.deferUntilReady(ex, onError) ||
                p.deferIfNotMatched(ex, onError, payload)
            ) continue

            p.pendingFlag = true
            val holder = Ref.ObjectRef<Any?>()

            p.handler.collect(
                BatchSubscriber(ex, p, payload, holder, onResult),
                ResultCollectorLambda(ex, p, payload, holder, onError)
            )
        }
    }

    // Parks the events of a session whose report failed to upload, for the next session.
    fun deferEvents(events: List<LabeledValue>) {
        deferredEvents += events
    }

    fun finishSession(reason: NamedComponent) {
        val elapsed = sessionTimer?.let { SystemClock.elapsedRealtime() - it.start }
        // The report must run before the reset below, because reportSession reads cache.map,
        // sessionId and queuedEvents.
        reportSession(reason, elapsed)

        sendManager.current?.cancelled?.compareAndSet(false, true)
        cache.map.clear()

        running = false
        sessionId = null
        sessionTimer = null
        reported = false
        hasTarget = false

        queuedEvents.clear()
        // Events deferred during this session become the queue of the next one. The restart itself
        // is triggered by onResult, not here.
        queuedEvents += deferredEvents
        deferredEvents.clear()

        // This stored stop time feeds elapsedMs and the enqueue cooldown. It is taken from the
        // same boot-relative clock.
        SdkGlobals.persistentStringCache.put(lastStopKey, SystemClock.elapsedRealtime())
    }

    fun reportSession(reason: NamedComponent, duration: Long?) {
        // && binds tighter than ||. The report is skipped when the duration exceeds MAX_DELAY_MS,
        // for example 45000 > 40000, or when disabled. A null duration always passes the time
        // check.
        if (duration != null && duration > MAX_DELAY_MS || !connectivity.isEnabled()) return

        val trackables = cache.map.values

        // At least one entry must be enabled and succeeded, or forced. An empty cache also returns
        // here.
        if (trackables.none {
                (it.sourceData.first && it.sourceData.second) ||
                        it.sourceData.third
            }) return

        val sdkSignalPayload = SignalPayload()

        trackables.forEach {
            // Partial entries contribute to the payload even though they alone do not allow a
            // report.
            if (it.sourceData.first || it.sourceData.third || it.sourceData.fourth) {
                it.pidWrapper.provider.apply(sdkSignalPayload)
                it.config()
            }
        }

        val sdkSignal = ConfigHolder3(
            sdkSignalPayload.fingerprint,
            sdkSignalPayload.sessionId,
            sdkSignalPayload.sdkVersion,
            sdkSignalPayload.deviceFingerprint,
            sdkSignalPayload.carrierInfo,
            sdkSignalPayload.geoState,
            sdkSignalPayload.networkState,
            sdkSignalPayload.valueHolder,
            sdkSignalPayload.buildTag,
            sdkSignalPayload.region,
            sdkSignalPayload.routeState,
            sdkSignalPayload.storageInfo,
            sdkSignalPayload.installerName,
            sdkSignalPayload.manufacturer,
            sdkSignalPayload.clockInfo,
            sdkSignalPayload.sessionInfo,
            sdkSignalPayload.sessionToken,
            sdkSignalPayload.cameraState,
            sdkSignalPayload.simInfo,
            sdkSignalPayload.locationFix,
            sdkSignalPayload.powerState,
            sdkSignalPayload.accountInfo,
            sdkSignalPayload.sensorReading,
            sdkSignalPayload.scanResult,
            sdkSignalPayload.profileInfo,
            sdkSignalPayload.screenState,
            sdkSignalPayload.buildInfo,
            sdkSignalPayload.localeInfo,
            sdkSignalPayload.cameraEntries,
            sdkSignalPayload.memoryInfo,
            sdkSignalPayload.batteryLevel,
            sdkSignalPayload.sensorReadings,
            sdkSignalPayload.durationMs,
            sdkSignalPayload.timestampMs,
            sdkSignalPayload.rootCheck,
            sdkSignalPayload.eventLog,
            sdkSignalPayload.audioState,
            sdkSignalPayload.accountNames,
            sdkSignalPayload.networkRoute,
            sdkSignalPayload.objectHolder,
            sdkSignalPayload.errorState,
            sdkSignalPayload.callState,
            sdkSignalPayload.sensorList,
            sdkSignalPayload.displayInfo,
            sdkSignalPayload.hardwareId,
            sdkSignalPayload.deviceModelName,
            sdkSignalPayload.userAgent,
            sdkSignalPayload.thermalState,
            sdkSignalPayload.usageStats,
            sdkSignalPayload.batteryInfo,
            sdkSignalPayload.nameList,
            sdkSignalPayload.localeTag,
            sdkSignalPayload.bluetoothState,
            sdkSignalPayload.contactsState,
            sdkSignalPayload.deviceType,
            sdkSignalPayload.isCharging,
            sdkSignalPayload.motionState,
            sdkSignalPayload.telephonyInfo,
            sdkSignalPayload.processList,
            sdkSignalPayload.keyboardState,
            sdkSignalPayload.isRooted,
            sdkSignalPayload.emulatorCheck,
            sdkSignalPayload.deviceOwner,
            sdkSignalPayload.entries,
            sdkSignalPayload.deviceModel,
            sdkSignalPayload.vpnState,
            sdkSignalPayload.isConnected,
            sdkSignalPayload.appUsage,
            sdkSignalPayload.androidId,
            sdkSignalPayload.isEnabled,
            sdkSignalPayload.simOperator,
            sdkSignalPayload.timezoneId,
            sdkSignalPayload.brand,
            sdkSignalPayload.uuidList,
            sdkSignalPayload.tagNames,
            sdkSignalPayload.appUsageList,
            sdkSignalPayload.permissionNames,
            sdkSignalPayload.packageName,
            sdkSignalPayload.screenDensity,
            sdkSignalPayload.networkOperator,
            sdkSignalPayload.fingerprintKey,
            sdkSignalPayload.sensorNames,
            sdkSignalPayload.wifiScan,
            sdkSignalPayload.processEntries,
            sdkSignalPayload.permissionState,
            sdkSignalPayload.installedApps,
            sdkSignalPayload.sdkLevel,
            sdkSignalPayload.eventList,
            sdkSignalPayload.contactsMap,
            sdkSignalPayload.cacheEntries,
            sdkSignalPayload.timeSample,
            sdkSignalPayload.isEmulator,
            sdkSignalPayload.token,
            sdkSignalPayload.retryCount,
            sdkSignalPayload.serialHash,
            sdkSignalPayload.hardwareKey,
            sdkSignalPayload.hostName,
            sdkSignalPayload.isDebuggable
        )

        // This keeps the record's session id non-null. It is cleared again by finishSession or
        // resetState.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }

        val events = queuedEvents.toList()
        val prefs = SdkGlobals.persistentStringCache
        // The success ratio is succeeded over all cache entries, for example 3 of 4 gives 0.75.
        // The size check avoids dividing by zero.
        val metrics = MetricsRecord(
            prefs.getLong(firstSeenKey) ?: 0L,
            prefs.getLong(sessionStartKey) ?: 0L,
            duration,
            reason.name,
            elapsedMs,
            (if (trackables.size == 0) 0.0
            else trackables.count { it.sourceData.second }.toDouble() / trackables.size),
            prefs.getLong(eventCountKey) ?: 0L
        )

        val record = ScanRecord(
            title = sessionId!!,
            config = sdkSignal,
            items = events,
            timestamp = prefs.getLong(sentCountKey) ?: 0L,
            meta = metrics
        )

        val entry = JSONObject()

        sdkSignal.installId?.let { entry.put(SignalKeys.installId, it) }
        sdkSignal.sessionId?.let { entry.put(SignalKeys.sessionId, it) }
        sdkSignal.sdkVersion?.let { entry.put(SignalKeys.sdkVersion, it) }
        sdkSignal.appVersion?.let { entry.put(SignalKeys.appVersion, it) }
        sdkSignal.appId?.let { entry.put(SignalKeys.appId, ListJsonWriter.toJson(it)) }
        sdkSignal.userAgent?.let { entry.put(SignalKeys.userAgent, JsonEventSerializer.toJson(it)) }
        sdkSignal.keyboardState?.let { entry.put(SignalKeys.keyboardState, RecordJsonSerializer.toJson(it)) }
        sdkSignal.pair1?.let {
            val pairJson = JSONObject()
            pairJson.put(Pair1Keys.first, it.scope)
            pairJson.put(Pair1Keys.second, it.id)
            entry.put(SignalKeys.pair1, pairJson)
        }
        sdkSignal.text1?.let { entry.put(SignalKeys.text1, it) }
        sdkSignal.text2?.let { entry.put(SignalKeys.text2, it) }
        sdkSignal.eventBatch?.let { entry.put(SignalKeys.eventBatch, EventBatchJsonSerializer.toJson(it)) }
        sdkSignal.payload?.let { entry.put(SignalKeys.payload, PayloadJsonCodec.toJson(it)) }
        sdkSignal.text3?.let { entry.put(SignalKeys.text3, it) }
        sdkSignal.text4?.let { entry.put(SignalKeys.text4, it) }
        sdkSignal.headerDetail1?.let { value ->
            val detailJson = JSONObject()
            value.key?.let { detailJson.put(HeaderDetail1Keys.header, PayloadJsonCodec.toJson(it)) }
            value.value?.let { detailJson.put(HeaderDetail1Keys.detail, ProfileJsonMapper.toJson(it)) }
            entry.put(SignalKeys.headerDetail1, detailJson)
        }
        sdkSignal.headerTiming?.let { value ->
            val timingHolderJson = JSONObject()
            value.header?.let { timingHolderJson.put(HeaderTimingKeys.header, PayloadJsonCodec.toJson(it)) }
            value.timing?.let { timing ->
                val timingJson = JSONObject()
                timingJson.put(TimingKeys.first, timing.first)
                timingJson.put(TimingKeys.second, timing.second)
                timing.third?.let { timingJson.put(TimingKeys.third, it) }
                timingHolderJson.put(HeaderTimingKeys.timing, timingJson)
            }
            entry.put(SignalKeys.headerTiming, timingHolderJson)
        }
        sdkSignal.headerDetail2?.let { value ->
            val detailJson = JSONObject()
            value.key?.let { detailJson.put(HeaderDetail2Keys.header, PayloadJsonCodec.toJson(it)) }
            value.value?.let { detailJson.put(HeaderDetail2Keys.detail, ProfileJsonMapper.toJson(it)) }
            entry.put(SignalKeys.headerDetail2, detailJson)
        }
        sdkSignal.report?.let { entry.put(SignalKeys.report, ReportJsonMapper.toJson(it)) }
        sdkSignal.pair2?.let {
            val pairJson = JSONObject()
            pairJson.put(Pair2Keys.first, it.level)
            pairJson.put(Pair2Keys.second, it.timestamp)
            entry.put(SignalKeys.pair2, pairJson)
        }
        sdkSignal.typedValue?.let { entry.put(SignalKeys.typedValue, IdentifierKeyJson.toJson(it)) }
        sdkSignal.mappedSignal?.let { entry.put(SignalKeys.mappedSignal, SignalJsonMapper2.toJson(it)) }
        sdkSignal.textPair1?.let { value ->
            val pairJson = JSONObject()
            value.first?.let { pairJson.put(TextPair1Keys.first, it) }
            value.second?.let { pairJson.put(TextPair1Keys.second, it) }
            entry.put(SignalKeys.textPair1, pairJson)
        }
        sdkSignal.result?.let { entry.put(SignalKeys.result, ResultJsonMapper.toJson(it)) }
        sdkSignal.entryList?.let { entry.put(SignalKeys.entryList, ElementMapperUtil.toJson(it)) }
        sdkSignal.countHolder?.let { value ->
            val countJson = JSONObject()
            value.googlePlayServicesVersion?.let { countJson.put(CountHolderKeys.value, it) }
            entry.put(SignalKeys.countHolder, countJson)
        }
        sdkSignal.kindDetail?.let { value ->
            val kindJson = JSONObject()
            kindJson.put(KindDetailKeys.kind, SignalJson.toJson(value.key))
            value.value?.let { kindJson.put(KindDetailKeys.detail, ProfileJsonMapper.toJson(it)) }
            entry.put(SignalKeys.kindDetail, kindJson)
        }
        sdkSignal.flagPair1?.let { value ->
            val flagsJson = JSONObject()
            value.first?.let { flagsJson.put(FlagPair1Keys.first, it) }
            value.second?.let { flagsJson.put(FlagPair1Keys.second, it) }
            entry.put(SignalKeys.flagPair1, flagsJson)
        }
        sdkSignal.pair3?.let {
            val pairJson = JSONObject()
            pairJson.put(Pair3Keys.first, it.first)
            pairJson.put(Pair3Keys.second, it.second)
            entry.put(SignalKeys.pair3, pairJson)
        }
        sdkSignal.textTriples?.let { triples ->
            val array = JSONArray()
            for (triple in triples) {
                triple as UriPartsRecord
                val tripleJson = JSONObject()
                triple.host?.let { tripleJson.put(TextTripleKeys.first, it) }
                triple.path?.let { tripleJson.put(TextTripleKeys.second, it) }
                triple.query?.let { tripleJson.put(TextTripleKeys.third, it) }
                array.put(tripleJson)
            }
            entry.put(SignalKeys.textTriples, array)
        }
        sdkSignal.labeledValues?.let { value ->
            val labeledJson = JSONObject()
            value.key?.let { labeledJson.put(LabeledValuesKeys.label, it) }
            labeledJson.put(LabeledValuesKeys.first, value.token)
            labeledJson.put(LabeledValuesKeys.second, value.version)
            labeledJson.put(LabeledValuesKeys.third, value.timestamp)
            entry.put(SignalKeys.labeledValues, labeledJson)
        }
        sdkSignal.number1?.let { entry.put(SignalKeys.number1, it) }
        sdkSignal.longList?.let { values ->
            val array = JSONArray()
            for (value in values) array.put((value as Number).toLong())
            entry.put(SignalKeys.longList, array)
        }
        sdkSignal.longValue1?.let { entry.put(SignalKeys.longValue1, it) }
        sdkSignal.longValue2?.let { entry.put(SignalKeys.longValue2, it) }
        sdkSignal.textPair2?.let { value ->
            val pairJson = JSONObject()
            value.first?.let { pairJson.put(TextPair2Keys.first, it) }
            value.second?.let { pairJson.put(TextPair2Keys.second, it) }
            entry.put(SignalKeys.textPair2, pairJson)
        }
        sdkSignal.eventList?.let { entry.put(SignalKeys.eventList, EventListJsonWriter.toJson(it)) }
        sdkSignal.longPair?.let { value ->
            val pairJson = JSONObject()
            value.first?.let { pairJson.put(LongPairKeys.first, it) }
            value.second?.let { pairJson.put(LongPairKeys.second, it) }
            entry.put(SignalKeys.longPair, pairJson)
        }
        sdkSignal.itemList?.let { items ->
            val array = JSONArray()
            for (item in items) array.put(RawRequestJson.toJson(item as SessionConfig))
            entry.put(SignalKeys.itemList, array)
        }
        sdkSignal.textPair3?.let { value ->
            val pairJson = JSONObject()
            value.name?.let { pairJson.put(TextPair3Keys.first, it) }
            value.code?.let { pairJson.put(TextPair3Keys.second, it) }
            entry.put(SignalKeys.textPair3, pairJson)
        }
        sdkSignal.scanResult?.let { entry.put(SignalKeys.scanResult, ScanResultJson.toJson(it)) }
        sdkSignal.rule?.let { entry.put(SignalKeys.rule, EventJson2.toJson(it)) }
        sdkSignal.value4?.let { entry.put(SignalKeys.value4, JsonSerializer4.toJson(it)) }
        sdkSignal.config?.let { entry.put(SignalKeys.config, ConfigJsonMapper.toJson(it)) }
        sdkSignal.fieldNames?.let { entry.put(SignalKeys.fieldNames, FieldNames.toJson(it)) }
        sdkSignal.value3?.let { entry.put(SignalKeys.value3, JsonSerializer3.toJson(it)) }
        sdkSignal.text5?.let { entry.put(SignalKeys.text5, it) }
        sdkSignal.text6?.let { entry.put(SignalKeys.text6, it) }
        sdkSignal.pair4?.let {
            val pairJson = JSONObject()
            pairJson.put(Pair4Keys.first, it.first)
            pairJson.put(Pair4Keys.second, it.second)
            entry.put(SignalKeys.pair4, pairJson)
        }
        sdkSignal.status?.let { entry.put(SignalKeys.status, PayloadJsonMapper.toJson(it)) }
        sdkSignal.details?.let { entry.put(SignalKeys.details, DeviceDataJson.toJson(it)) }
        sdkSignal.textPairs?.let { pairs ->
            val array = JSONArray()
            for (pair in pairs) {
                pair as PsmResult
                val pairJson = JSONObject()
                pair.first?.let { pairJson.put(TextPairKeys.first, it) }
                pair.second?.let { pairJson.put(TextPairKeys.second, it) }
                array.put(pairJson)
            }
            entry.put(SignalKeys.textPairs, array)
        }
        sdkSignal.text7?.let { entry.put(SignalKeys.text7, it) }
        sdkSignal.sensor?.let { entry.put(SignalKeys.sensor, IntegerPayloadJson.toJson(it)) }
        sdkSignal.pid?.let { entry.put(SignalKeys.pid, EventJsonMapper.toJson(it)) }
        sdkSignal.text8?.let { entry.put(SignalKeys.text8, it) }
        sdkSignal.flag1?.let { entry.put(SignalKeys.flag1, it) }
        sdkSignal.indicator?.let { entry.put(SignalKeys.indicator, DeviceInfoJson.toJson(it)) }
        sdkSignal.parsedConfig?.let { entry.put(SignalKeys.parsedConfig, ListFieldsJson.toJson(it)) }
        sdkSignal.timedQuad?.let { value ->
            val quadJson = JSONObject()
            quadJson.put(TimedQuadKeys.first, value.startMillis)
            quadJson.put(TimedQuadKeys.second, value.endMillis)
            value.userId?.let { quadJson.put(TimedQuadKeys.third, it) }
            quadJson.put(TimedQuadKeys.fourth, value.label)
            entry.put(SignalKeys.timedQuad, quadJson)
        }
        sdkSignal.consent?.let { entry.put(SignalKeys.consent, ConsentJson.toJson(it)) }
        sdkSignal.flag2?.let { entry.put(SignalKeys.flag2, it) }
        sdkSignal.textNumber?.let { value ->
            val textNumberJson = JSONObject()
            value.label?.let { textNumberJson.put(TextNumberKeys.text, it) }
            value.count?.let { textNumberJson.put(TextNumberKeys.number, it) }
            entry.put(SignalKeys.textNumber, textNumberJson)
        }
        sdkSignal.flagPair2?.let { value ->
            val flagsJson = JSONObject()
            value.primary?.let { flagsJson.put(FlagPair2Keys.first, it) }
            value.secondary?.let { flagsJson.put(FlagPair2Keys.second, it) }
            entry.put(SignalKeys.flagPair2, flagsJson)
        }
        sdkSignal.entries?.let { items ->
            val array = JSONArray()
            for (item in items) array.put(TimedEntryJson.toJson(item as TimedEntry))
            entry.put(SignalKeys.entries, array)
        }
        sdkSignal.pair5?.let {
            val pairJson = JSONObject()
            pairJson.put(Pair5Keys.first, it.first)
            pairJson.put(Pair5Keys.second, it.second)
            entry.put(SignalKeys.pair5, pairJson)
        }
        sdkSignal.quad?.let {
            val quadJson = JSONObject()
            quadJson.put(QuadKeys.first, it.collectLocation)
            quadJson.put(QuadKeys.second, it.collectWifi)
            quadJson.put(QuadKeys.third, it.collectBluetooth)
            quadJson.put(QuadKeys.fourth, it.collectSensors)
            entry.put(SignalKeys.quad, quadJson)
        }
        sdkSignal.flag3?.let { entry.put(SignalKeys.flag3, it) }
        sdkSignal.text9?.let { entry.put(SignalKeys.text9, JsonListBuilder.toJson(it)) }
        sdkSignal.text10?.let { entry.put(SignalKeys.text10, it) }
        sdkSignal.flag4?.let { entry.put(SignalKeys.flag4, it) }
        sdkSignal.text11?.let { entry.put(SignalKeys.text11, it) }
        sdkSignal.text12?.let { entry.put(SignalKeys.text12, it) }
        sdkSignal.text13?.let { entry.put(SignalKeys.text13, it) }
        sdkSignal.textList1?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList1, array)
        }
        sdkSignal.textList2?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList2, array)
        }
        sdkSignal.textList3?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList3, array)
        }
        sdkSignal.textList4?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList4, array)
        }
        sdkSignal.text14?.let { entry.put(SignalKeys.text14, it) }
        sdkSignal.number2?.let { entry.put(SignalKeys.number2, it) }
        sdkSignal.text15?.let { entry.put(SignalKeys.text15, it) }
        sdkSignal.marker?.let { entry.put(SignalKeys.marker, StringQuadKeyJson.toJson(it)) }
        sdkSignal.namedLists?.let { lists ->
            val array = JSONArray()
            for (named in lists) {
                named as NameListPair
                val namedJson = JSONObject()
                namedJson.put(NamedListKeys.name, named.name)
                named.entries?.let { values ->
                    val valuesJson = JSONArray()
                    for (value in values) valuesJson.put(value)
                    namedJson.put(NamedListKeys.values, valuesJson)
                }
                array.put(namedJson)
            }
            entry.put(SignalKeys.namedLists, array)
        }
        sdkSignal.info?.let { entry.put(SignalKeys.info, InfoJsonSerializer.toJson(it)) }
        sdkSignal.textList5?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList5, array)
        }
        sdkSignal.snapshot?.let { entry.put(SignalKeys.snapshot, MapPayloadJson.toJson(it)) }
        sdkSignal.request?.let { entry.put(SignalKeys.request, RequestJsonWriter.toJson(it)) }
        sdkSignal.number3?.let { entry.put(SignalKeys.number3, it) }
        sdkSignal.elements?.let { items ->
            val array = JSONArray()
            for (item in items) array.put(JsonLocaleSerializer.toJson(item as ParsedVersion))
            entry.put(SignalKeys.elements, array)
        }
        sdkSignal.valueMap?.let { map ->
            val mapJson = JSONObject()
            for ((key, value) in map) mapJson.put(key.toString(), value)
            entry.put(SignalKeys.valueMap, mapJson)
        }
        sdkSignal.textList6?.let { values ->
            val array = JSONArray()
            for (value in values) array.put(value)
            entry.put(SignalKeys.textList6, array)
        }
        sdkSignal.textPair4?.let { value ->
            val pairJson = JSONObject()
            value.first?.let { pairJson.put(TextPair4Keys.first, it) }
            value.second?.let { pairJson.put(TextPair4Keys.second, it) }
            entry.put(SignalKeys.textPair4, pairJson)
        }
        sdkSignal.flag5?.let { entry.put(SignalKeys.flag5, it) }
        sdkSignal.text16?.let { entry.put(SignalKeys.text16, it) }
        sdkSignal.number4?.let { entry.put(SignalKeys.number4, it) }
        sdkSignal.text17?.let { entry.put(SignalKeys.text17, it) }
        sdkSignal.text18?.let { entry.put(SignalKeys.text18, it) }
        sdkSignal.text19?.let { entry.put(SignalKeys.text19, it) }
        sdkSignal.flag6?.let { entry.put(SignalKeys.flag6, it) }

        // Nothing was collected: no report is sent.
        if (entry.length() <= 0) return

        // The session fields are added only after the emptiness check above, so they never make an
        // otherwise empty entry count as collected.
        entry.put(ScanRecord.firstKey, record.title)

        val rows = JSONArray()
        record.items.forEach {
            rows.put((it as LabeledValue).name)
        }
        entry.put(ScanRecord.secondKey, rows)

        // eventsCount was read before the increment below, so the report carries the prior count.
        // A stored 4 is sent as 4 and then saved as 5.
        entry.put(ScanRecord.thirdKey, record.timestamp)

        val recordMetrics = record.meta
        val metricsJson = JSONObject()
        metricsJson.put(MetricsKeys.firstSeen, recordMetrics.startTime)
        metricsJson.put(MetricsKeys.sessionStart, recordMetrics.endTime)
        recordMetrics.parentId?.let { metricsJson.put(MetricsKeys.duration, it) }
        recordMetrics.label?.let { metricsJson.put(MetricsKeys.reasonName, it) }
        recordMetrics.count?.let { metricsJson.put(MetricsKeys.sinceLastStop, it) }
        recordMetrics.ratio?.let { metricsJson.put(MetricsKeys.succeededRatio, it) }
        recordMetrics.total?.let { metricsJson.put(MetricsKeys.eventCount, it) }
        entry.put(ScanRecord.fourthKey, metricsJson)

        // The counter advances when the upload is enqueued, whatever the upload's later outcome.
        prefs.put(sentCountKey, (prefs.getLong(sentCountKey) ?: 0L) + 1)

        val uploadEvent = EventPayload3(
            name = jobTagKey,
            payload = entry,
            timestamp = System.currentTimeMillis(),
            source = TimeZone.getDefault().id
        )
        val callback = SessionReportCallback(this, events, record, metrics)

        scheduler.enqueue(listOf(uploadEvent), SimpleKeyType.INSTANCE, callback)
        EventForwarder2.forward(settings, record)
    }

    companion object {
        val streamKey = LazySingletonRegistry.streamKey.value
        val sentCountKey = LazySingletonRegistry.sentCountKey.value
        val firstSeenKey = LazySingletonRegistry.firstSeenKey.value
        val sessionStartKey = LazySingletonRegistry.sessionStartKey.value
        val lastStopKey = LazySingletonRegistry.lastStopKey.value
        val eventCountKey = LazySingletonRegistry.eventCountKey.value
        val blockedKey = LazySingletonRegistry.blockedKey.value
        val cooldownKey = LazySingletonRegistry.cooldownKey.value

        /**
         * This gives 40000 ms. Reports for longer sessions are dropped in reportSession.
         */
        val MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(40)
        val jobTagKey = LazySingletonRegistry.jobTagKey.value
        val pendingKey = LazySingletonRegistry.pendingKey.value
        /**
         * When the stored lists fall back to these defaults, the event enqueued by startSync is
         * both cooldown-throttled and treated as a target.
         */
        val defaultPending = listOf(EmptyItemValue.INSTANCE.name)
        val defaultBlocked = listOf(EmptyItemValue.INSTANCE.name)
        val ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1)

        fun onResult(dispatcher: Dispatcher, result: Result<Any?>) {
            if (result.exceptionOrNull() == null) {
                // A successful result must hold a PidSessionEntry, or the cast throws. Results
                // arriving after the session ended are ignored. Entries are keyed by pidName, so a
                // later result for the same name replaces the earlier one.
                val e = result.getOrNull() as PidSessionEntry
                if (dispatcher.running) {
                    dispatcher.cache.map[e.pidName] = e
                }
            }

            // All jobs are done: close the session and run a deferred restart if one was asked for.
            if (dispatcher.jobs.none { it.pendingFlag }) {
                if (dispatcher.running) {
                    // finishSession must run before enqueue(null). It sets running to false, and
                    // otherwise the restart would be parked again as deferred.
                    dispatcher.finishSession(SdkTag.INSTANCE)
                    if (dispatcher.restartPending) {
                        dispatcher.restartPending = false
                        // A null event skips the cooldown check and starts a session from the
                        // events moved in by finishSession.
                        dispatcher.enqueue(null)
                    }
                    return
                }
            }

            // Report early, once, when every started job has completed.
            if (dispatcher.hasTarget) {
                // This waits while any flagged job is still pending. reported keeps the early
                // report to once per session, and finishSession resets it.
                if (dispatcher.jobs.any { it.pendingFlag && it.flagged }) return
                if (!dispatcher.reported) {
                    val elapsed = dispatcher.sessionTimer?.let { SystemClock.elapsedRealtime() - it.start }
                    dispatcher.reportSession(SupportedProviderA.instance, elapsed)
                    dispatcher.reported = true
                }
            }
        }

        /**
         * This drops the session without reporting and discards deferred events too. The handler
         * runs only after state is IdleState.
         */
        fun resetState(dispatcher: Dispatcher, function: () -> Unit) {
            dispatcher.sendManager.current?.cancelled?.compareAndSet(false, true)
            dispatcher.cache.map.clear()
            dispatcher.running = false
            dispatcher.sessionId = null
            dispatcher.restartPending = false
            dispatcher.reported = false
            dispatcher.hasTarget = false
            dispatcher.queuedEvents.clear()
            dispatcher.deferredEvents.clear()
            dispatcher.state = IdleState.INSTANCE
            function()
        }

        fun startSync(dispatcher: Dispatcher) {
            // The start goes through enqueue, so it is subject to the enabled check and the
            // cooldown like any other event.
            dispatcher.enqueue(EmptyItemValue.INSTANCE)
        }
    }
}
