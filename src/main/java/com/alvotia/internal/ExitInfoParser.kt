/*
 * Turns an Android ApplicationExitInfo into a DeviceSnapshot by reading its trace stream in one of
 * two ways, chosen by the exit reason code. For any reason other than 5, the trace is read as
 * UTF-8 text: each line goes to a LogLineParser that fills shared builders, and the collected
 * entries are counted and summarized through LogPatterns. For reason 5, the trace is walked as
 * nested tag/value fields with ProtoStreamReader, producing an ExitDetails object plus a JSON
 * string of the same values. Both paths end in one DeviceSnapshot constructor call in parse, and
 * map simply forwards to parse.
 */
package com.alvotia.internal

import android.app.ApplicationExitInfo
import java.io.BufferedReader
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

internal class ExitInfoParser(
    private val threadProcessor: LogPatterns,
    decoder: ProtoDecoder
) : Mapper2<ApplicationExitInfo, DeviceSnapshot> {

    /**
     * Reads the trace stream once, on exactly one of the two paths, then merges the parsed pieces
     * with the platform's own exit fields; a missing or unreadable text trace leaves the parsed
     * parts null rather than failing the call.
     */
    fun parse(info: ApplicationExitInfo): DeviceSnapshot {
        // Reason code 5 sends the trace to the field-by-field decoder below, and every other code
        // sends it to the line reader; the two paths never both run for one call.
        val wasAnr = info.reason == 5

        val finishedEntries: ConfigSnapshot?
        val logText: String?

        if (!wasAnr) {
            // The platform stream can be null when no trace was kept, in which case both the
            // snapshot and the text stay null.
            val stream = info.traceInputStream
            val traceResult = if (stream == null) {
                null to null
            } else {
                // Any exception while reading or parsing lines is swallowed and turned into the
                // same null pair as a missing stream, so partial line results are discarded.
                runCatching {
                    // The use block closes the reader, and with it the underlying trace stream,
                    // whether parsing finishes or throws.
                    BufferedReader(stream.reader(Charsets.UTF_8), 8192).use { reader ->
                        val entryBuilder = PrivateCharEncoder()
                        // Ref holders are mutable boxes handed to the line callback, so whatever
                        // it changes across lines stays visible here after the loop; the running
                        // entry starts as an empty PendingEntry.
                        val running = Ref.ObjectRef<PendingEntry>()
                        running.element = PendingEntry()
                        val done = mutableListOf<FinishedEntry>()

                        val dumpOut = StringBuilder()
                        val capturing = Ref.BooleanRef()
                        val verboseOut = StringBuilder()

                        // forEachLine calls the LogLineParser once per line in file order, and all
                        // results land in the builders and lists passed in; nothing is read back
                        // until every line is consumed.
                        reader.forEachLine(
                            LogLineParser(
                                threadProcessor, verboseOut, entryBuilder,
                                capturing, running, dumpOut, done
                            )
                        )

                        // Example: with three finished entries, two whose open is
                        // PackageNameSource.INSTANCE and one of those whose section is
                        // RunnableType.INSTANCE, appCount is 2 and runningCount is 1.
                        val appCount = done.count { it.open == PackageNameSource.INSTANCE }
                        val runningCount = done.count {
                            it.open == PackageNameSource.INSTANCE &&
                                (it.section == RunnableType.INSTANCE || it.section == StartingState.STARTING)
                        }
                        // The LogPatterns instance decides which finished entries become the
                        // snapshot's overall list; the same list is checked again in the
                        // DeviceSnapshot call below.
                        val overall = threadProcessor.selectSignals(done)
                        // The accumulated verbose text is returned, trimmed, only when the
                        // processor's includeSystem flag is set; otherwise the second half of the
                        // pair is null.
                        val verbose = if (threadProcessor.includeSystem) {
                            verboseOut.toString().trim()
                        } else null

                        // The two counts and the selected list are written onto the builder, which
                        // already holds whatever LogLineParser put there, before build produces
                        // the snapshot.
                        val snap = entryBuilder.apply {
                            sequenceNumber = appCount.toLong()
                            sessionDuration = runningCount.toLong()
                            wifiNetworks = overall
                        }.build()

                        snap to verbose
                    }
                }.getOrElse { null to null }
            }
            finishedEntries = traceResult.first
            logText = traceResult.second
        } else {
            finishedEntries = null
            logText = null
        }

        // These stay null on the text path and are filled only by the field decoder below.
        var parsedExit: ExitDetails? = null
        var exitInfoJson: String? = null

        if (wasAnr) {
            val stream = info.traceInputStream
            // A null stream yields a null pair; otherwise the run block returns either a decoded
            // pair or, through the early return further down, a null pair.
            val out = if (stream == null) null to null else run {
                val traceReader = ProtoStreamReader(stream)

                // Every field keeps this default when its tag never appears, so absent numbers are
                // reported as 0 and absent flags as false.
                var processId = 0L
                var processName: String? = null
                var pid: String? = null
                var realUid: String? = null
                var startedAt = 0L
                var durationMs = 0L
                var rss = 0L
                var reason: String? = null
                var subreason = 0L
                var status = 0L
                var hasForegroundService = false
                val importance = mutableListOf<String>()

                // recordKey comes from tag 6, recordIndex collects keyed entries from tag 16, and
                // lruEntry is the one entry matched between them; the match can happen only after
                // both tags have been seen.
                var recordKey: Long? = null
                var state: DeviceStateSnapshot? = null
                var logs: String? = null
                val descriptors = mutableListOf<NamedDescriptor>()
                val recordIndex = mutableMapOf<Long, LongRecord>()
                var lruEntry: LongRecord? = null

                // Fields are handled in stream order and unknown tags fall through the when
                // without effect; for single-valued tags a later occurrence overwrites an earlier
                // one, while tags 9 and 15 accumulate.
                while (traceReader.hasAvailableBytes()) {
                    val field = traceReader.readPacket()

                    when (field.tag) {
                        1 -> processId = field.asLong()
                        2 -> processName = field.asString()
                        3 -> pid = field.asString()
                        4 -> realUid = field.asString()
                        5 -> startedAt = field.asLong()
                        // The tag 6 value is stored as the duration and also becomes the key used
                        // to pick an entry out of recordIndex.
                        6 -> {
                            durationMs = field.asLong()
                            recordKey = durationMs
                        }
                        7 -> rss = field.asLong()
                        8 -> reason = field.asString()
                        // Tag 9 may repeat, and each occurrence appends one string in arrival
                        // order.
                        9 -> importance += field.asString()
                        10 -> {
                            // Tag 10 carries an embedded message, so a fresh reader walks just its
                            // bytes and its inner tags are numbered independently of the outer
                            // ones.
                            val deviceReader = ProtoStreamReader(field.data.inputStream())
                            var internalState = 0
                            var staticAppProcessState = 0
                            var userAppProcessState: String? = null
                            var staticAppProcessStateString: String? = null
                            var userAppSourceForcingAppNotResponding = 0
                            var userAppSourceForcingAppNotRespondingBoolean = false
                            var userAppSourceForcingAppKillBoolean = false
                            var lastProcessStatHealth = 0
                            var currentTimeMillis = 0L

                            while (deviceReader.hasAvailableBytes()) {
                                val nested = deviceReader.readPacket()
                                when (nested.tag) {
                                    // Varint-encoded ints are decoded with readVarint and narrowed
                                    // to Int; the boolean tags treat any nonzero value as true.
                                    1 -> internalState = readVarint(nested.data).toInt()
                                    2 -> userAppProcessState = nested.asString()
                                    3 -> staticAppProcessState = readVarint(nested.data).toInt()
                                    4 -> staticAppProcessStateString = nested.asString()
                                    5 -> userAppSourceForcingAppNotRespondingBoolean =
                                        readVarint(nested.data).toInt() != 0
                                    6 -> userAppSourceForcingAppNotResponding =
                                        readVarint(nested.data).toInt()
                                    7 -> lastProcessStatHealth =
                                        readVarint(nested.data).toInt()
                                    8 -> userAppSourceForcingAppKillBoolean =
                                        readVarint(nested.data).toInt() != 0
                                    9 -> currentTimeMillis = nested.asLong()
                                }
                            }

                            // Arguments follow the constructor's order, which places tag 5's
                            // boolean before tag 6's int rather than following tag order.
                            state = DeviceStateSnapshot(
                                internalState,
                                userAppProcessState,
                                staticAppProcessState,
                                staticAppProcessStateString,
                                userAppSourceForcingAppNotRespondingBoolean,
                                userAppSourceForcingAppNotResponding,
                                lastProcessStatHealth,
                                userAppSourceForcingAppKillBoolean,
                                currentTimeMillis
                            )
                        }
                        14 -> logs = field.asString()
                        15 -> {
                            // Each tag 15 field appends exactly one NamedDescriptor, even when its
                            // name or snapshot is missing, in which case those parts are null.
                            val threadReader = ProtoStreamReader(field.data.inputStream())
                            var threadName: String? = null
                            var threadSnapshot: SpanRecord? = null

                            while (threadReader.hasAvailableBytes()) {
                                val nested = threadReader.readPacket()
                                when (nested.tag) {
                                    1 -> threadName = nested.asString()

                                    2 -> {
                                        // Only the last tag 2 inside a tag 15 message survives,
                                        // because threadSnapshot is overwritten on each
                                        // occurrence.
                                        val snapshotReader = ProtoStreamReader(nested.data.inputStream())
                                        var threadId = 0L
                                        var targetId = 0L
                                        var metrics: MetricsSnapshot? = null

                                        while (snapshotReader.hasAvailableBytes()) {
                                            val inner = snapshotReader.readPacket()
                                            when (inner.tag) {
                                                1 -> threadId = inner.asLong()
                                                2 -> targetId = inner.asLong()

                                                3 -> {
                                                    val statsReader = ProtoStreamReader(inner.data.inputStream())
                                                    var avgMs = 0L
                                                    var minMs = 0L
                                                    var maxMs = 0L
                                                    var totalMs = 0L
                                                    val frames = mutableListOf<DeviceInfoRecord2>()
                                                    val states = mutableListOf<DeviceInfoRecord2>()

                                                    while (statsReader.hasAvailableBytes()) {
                                                        val stat = statsReader.readPacket()
                                                        when (stat.tag) {
                                                            1 -> avgMs = stat.asLong()
                                                            2 -> minMs = stat.asLong()
                                                            3 -> maxMs = stat.asLong()
                                                            // Tags 4 and 6 repeat, and each occurrence is
                                                            // decoded by ProtoDecoder.decode into one
                                                            // DeviceInfoRecord2 appended to frames or states
                                                            // respectively.
                                                            4 -> frames += ProtoDecoder.decode(stat.data)
                                                            5 -> totalMs = stat.asLong()
                                                            6 -> states += ProtoDecoder.decode(stat.data)
                                                        }
                                                    }

                                                    // Metrics exist only when tag 3 appeared; without it
                                                    // the SpanRecord below gets a null metrics value
                                                    // while keeping its ids, which default to 0.
                                                    metrics = MetricsSnapshot(
                                                        avgMs,
                                                        minMs,
                                                        maxMs,
                                                        frames,
                                                        totalMs,
                                                        states
                                                    )
                                                }
                                            }
                                        }

                                        threadSnapshot = SpanRecord(
                                            threadId,
                                            targetId,
                                            metrics
                                        )
                                    }
                                }
                            }

                            descriptors += NamedDescriptor(threadName, threadSnapshot)
                        }
                        16 -> {
                            // After lruEntry is resolved, any further tag 16 fields are skipped
                            // without being decoded at all.
                            if (lruEntry == null) {
                                val lruItemsReader =
                                    ProtoStreamReader(field.data.inputStream())
                                var key: Long? = null
                                var value: LongRecord? = null
                                while (lruItemsReader.hasAvailableBytes()) {
                                    val item = lruItemsReader.readPacket()
                                    when (item.tag) {
                                        1 -> key = item.asLong()
                                        2 -> {
                                            val entryReader =
                                                ProtoStreamReader(item.data.inputStream())
                                            var createTime = 0L
                                            var entryLabel: String? = null
                                            val snapshots = mutableListOf<NamedTimestamp>()
                                            val flags = mutableListOf<String>()
                                            val flagDetails = mutableListOf<DeviceInfoRecord2>()
                                            var lastUsed = 0L
                                            var expireAt = 0L
                                            while (entryReader.hasAvailableBytes()) {
                                                val entryField = entryReader.readPacket()
                                                when (entryField.tag) {
                                                    1 -> createTime = entryField.asLong()
                                                    2 -> entryLabel = entryField.asString()
                                                    3 -> {
                                                        // Each tag 3 yields one NamedTimestamp, with a null
                                                        // name and time 0 when its inner fields are missing.
                                                        val snapReader =
                                                            ProtoStreamReader(entryField.data.inputStream())
                                                        var snapName: String? = null
                                                        var snapTime = 0L
                                                        while (snapReader.hasAvailableBytes()) {
                                                            val sf = snapReader.readPacket()
                                                            when (sf.tag) {
                                                                1 -> snapName = sf.asString()
                                                                2 -> snapTime = sf.asLong()
                                                            }
                                                        }
                                                        snapshots.add(NamedTimestamp(snapName, snapTime))
                                                    }
                                                    4 -> flagDetails.add(ProtoDecoder.decode(entryField.data))
                                                    6 -> lastUsed = entryField.asLong()
                                                    7 -> flags.add(entryField.asString())
                                                    8 -> expireAt = entryField.asLong()
                                                }
                                            }
                                            value = LongRecord(
                                                createTime,
                                                entryLabel,
                                                snapshots,
                                                flags,
                                                flagDetails,
                                                lastUsed,
                                                expireAt
                                            )
                                        }
                                    }
                                }
                                // An item is indexed only when it carries both a key and an entry;
                                // a repeated key replaces the earlier entry.
                                if (value != null && key != null) {
                                    recordIndex[key] = value
                                }
                            }
                        }
                        20 -> status = field.asLong()
                        22 -> subreason = field.asLong()
                        23 -> hasForegroundService = readVarint(field.data).toInt() != 0
                    }

                    // Once the record for the tag 6 key is known, give up unless its label has the "ibgnd-" prefix
                    if (recordKey != null && lruEntry == null) {
                        // This lookup runs after every field, so if tag 16 for the key arrives
                        // later than tag 6, it keeps returning null until that item is indexed.
                        lruEntry = recordIndex[recordKey]
                        // A matched entry whose label is null passes, because the safe call yields
                        // null and null is not equal to false; only a non-null label lacking the
                        // prefix aborts the whole decode with a null pair.
                        if (lruEntry?.label?.startsWith("ibgnd-") == false) return@run null to null
                    }
                }

                // The records list holds at most the single matched entry and is null when no
                // match was ever found.
                val records = lruEntry?.let { listOf(it) }

                // Both halves of the pair describe the same decoded values: the object for callers
                // and a JSON string built from identical fields.
                ExitDetails(
                    processId, processName, pid, realUid, startedAt,
                    durationMs, rss, reason, importance, status,
                    state, logs, descriptors, records, subreason, hasForegroundService
                ) to JSONObject().apply {
                    // Numeric and boolean values are always written, even as 0 or false, while
                    // nullable strings and the nested state object are omitted when null.
                    put(Labels.TEXT_00, processId)
                    processName?.let { put(Labels.TEXT_01, it) }
                    pid?.let { put(Labels.TEXT_02, it) }
                    realUid?.let { put(Labels.TEXT_03, it) }
                    put(Labels.TEXT_04, startedAt)
                    put(Labels.TEXT_05, durationMs)
                    put(Labels.TEXT_06, rss)
                    reason?.let { put(Labels.TEXT_07, it) }
                    // The importance array is written even when empty, so the key is always
                    // present.
                    put(Labels.TEXT_08, JSONArray().apply {
                        importance.forEach { put(it) }
                    })
                    put(Labels.TEXT_09, status)
                    state?.let { put(Labels.TEXT_10, deviceStateToJson(it)) }
                    logs?.let { put(Labels.TEXT_11, it) }
                    // Each descriptor becomes one object whose name and nested span parts appear
                    // only when non-null, nesting the metrics object and its two sample arrays
                    // inside the span.
                    put(Labels.TEXT_12, JSONArray().apply {
                        descriptors.forEach {
                            put(JSONObject().apply {
                                it.label?.let { put(StringConstantsS.first, it) }
                                it.target?.let {
                                    put(StringConstantsS.second, JSONObject().apply {
                                        put(StringConstantsYn.constant1, it.start)
                                        put(StringConstantsYn.constant2, it.end)
                                        it.span?.let {
                                            put(StringConstantsYn.constant3, JSONObject().apply {
                                                put(FieldNames.stringKey1, it.minValue)
                                                put(FieldNames.stringKey2, it.maxValue)
                                                put(FieldNames.stringKey3, it.sum)
                                                put(FieldNames.stringKey4, JSONArray().apply {
                                                    it.samples.forEach {
                                                        put(deviceInfoToJson(it))
                                                    }
                                                })
                                                put(FieldNames.stringKey5, it.lastValue)
                                                put(FieldNames.stringKey6, JSONArray().apply {
                                                    it.labels.forEach {
                                                        put(deviceInfoToJson(it))
                                                    }
                                                })
                                            })
                                        }
                                    })
                                }
                            })
                        }
                    })
                    // The records key is written only when an entry was matched; otherwise it is
                    // absent rather than an empty array.
                    records?.let { value ->
                        put(Labels.TEXT_13, JSONArray().apply {
                            value.forEach {
                                put(JSONObject().apply {
                                    put(ConstantStrings.constantA, it.createdAt)
                                    it.label?.let { put(ConstantStrings.constantB, it) }
                                    // Tag entries are serialized as objects with an optional name
                                    // and an always-present timestamp.
                                    put(ConstantStrings.constantC, JSONArray().apply {
                                        it.tags.forEach {
                                            put(JSONObject().apply {
                                                it.name?.let { put(StorageKeys.keyOne, it) }
                                                put(StorageKeys.keyTwo, it.timestamp)
                                            })
                                        }
                                    })
                                    put(ConstantStrings.constantD, JSONArray().apply {
                                        it.items.forEach { put(it) }
                                    })
                                    put(ConstantStrings.constantE, JSONArray().apply {
                                        it.values.forEach {
                                            put(deviceInfoToJson(it))
                                        }
                                    })
                                    put(ConstantStrings.constantF, it.startTime)
                                    put(ConstantStrings.constantG, it.endTime)
                                })
                            }
                        })
                    }
                    // These two values are appended after the records, so they are present in
                    // every JSON produced on this path.
                    put(Labels.TEXT_14, subreason)
                    put(Labels.TEXT_15, hasForegroundService)
                }.toString()
            }
            // On an early abort or a null stream, both stay null, just as on the text path.
            parsedExit = out.first
            exitInfoJson = out.second
        }

        // The platform's pss, rss, reason, status, timestamp, description and process name are
        // copied as they are, while the derived fields depend on which path ran.
        return DeviceSnapshot(
            info.pss,
            info.rss,
            info.reason,
            info.status,
            info.timestamp,
            info.description,
            info.processName,
            finishedEntries?.wifiNetworks?.any { it.open == PackageNameSource.INSTANCE },
            if (wasAnr) exitInfoJson else logText,
            parsedExit,
            finishedEntries
        )
    }

    /**
     * Satisfies the Mapper2 contract by delegating directly to parse, with no extra handling.
     */
    override fun map(p1: ApplicationExitInfo) = parse(p1)
}
