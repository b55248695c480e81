package com.alvotia.internal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

// Parses a dump line by line into [eventBuilder] and per-block [SignalSnapshot2] entries.
internal class LogLineParser(
    private val patterns: AppSignalSelector,
    private val outputBuilder: StringBuilder,
    private val eventBuilder: EventPayloadBuilder,
    private val inBlock: Ref.BooleanRef,
    private val currentRef: Ref.ObjectRef<RecordData>,
    private val textBuilder: StringBuilder,
    private val results: ArrayList<SignalSnapshot2>,
) : (Any?) -> Unit {
    override fun invoke(rawLine: Any?) {
        val line = rawLine as String
        if (patterns.includeSystem) outputBuilder.append(line).append('\n')
        if (patterns.primaryRegex.containsMatchIn(line)) {
            patterns.primaryRegex.find(line)?.let { m ->
                val (id, ts, tz) = m.destructured
                eventBuilder.eventId = id.toLong()
                eventBuilder.appId = SimpleDateFormat(AppSignalSelector.SEPTENARY_PATTERN, Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("GMT$tz") }
                    .parse(ts.trim())?.time
                eventBuilder.osVersion = TimeZone.getTimeZone("GMT$tz").id
            }
        } else if (line.contains(AppSignalSelector.OCTONARY_PATTERN)) {
            eventBuilder.deviceModel = line.removePrefix(AppSignalSelector.OCTONARY_PATTERN).trim()
        } else if (line.contains(AppSignalSelector.NONARY_PATTERN)) {
            eventBuilder.locale = line.substringAfter(AppSignalSelector.NONARY_PATTERN).trim('\'', ' ')
        } else if (line.contains(AppSignalSelector.DENARY_PATTERN)) {
            eventBuilder.timezone = line.substringAfter(AppSignalSelector.DENARY_PATTERN).trim('\'', ' ')
        } else if (line.contains(AppSignalSelector.UNDENARY_PATTERN)) {
            eventBuilder.userAgent = line.substringAfter(AppSignalSelector.UNDENARY_PATTERN).trim()
        } else if (line.startsWith(AppSignalSelector.DUODENARY_PATTERN)) {
            runCatching {
                val parts = line.split(AppSignalSelector.DUODENARY_PATTERN)[1].trim()
                val times = parts.split(";")[0].trim().split(",")[1].split("/").map {
                    it.trim().removeSuffix(AppSignalSelector.TREDENARY_PATTERN).toLong()
                }
                if (times.isNotEmpty()) {
                    val start = times[0]
                    val finish = times[1]
                    eventBuilder.timestamp = finish - start
                }
            }
        } else if (patterns.senaryRegex.matches(line)) {
            runCatching {
                val value = line.substringAfter(AppSignalSelector.QUATTUORDENARY_PATTERN).trim()
                eventBuilder.installTime = value.removeSuffix(AppSignalSelector.TREDENARY_PATTERN).toLong()
            }
        } else if (line.contains(AppSignalSelector.QUINDENARY_PATTERN)) {
            runCatching {
                val value = line.substringAfter(AppSignalSelector.QUINDENARY_PATTERN).trim()
                eventBuilder.networkType = value.removeSuffix(AppSignalSelector.TREDENARY_PATTERN).toLong()
            }
        } else if (patterns.secondaryRegex.containsMatchIn(line)) {
            val valStr = patterns.secondaryRegex.find(line)?.groupValues?.get(1)
            eventBuilder.batteryLevel = valStr?.toLongOrNull()
        } else if (line.contains("\"")) {
            if (inBlock.element) {
                val old = currentRef.element!!
                val snap = SignalSnapshot2(
                    old.name, old.count, old.enabled, old.timestamp, old.label,
                    textBuilder.toString().trim(), old.state, old.entries, old.source
                )
                if (snap.hasAnyData()) results.add(snap)
                textBuilder.clear()
                currentRef.element = RecordData()
            }
            val m = patterns.tertiaryRegex.find(line)
            if (m != null) {
                val (pkg, en, cnt, ts, st) = m.destructured
                currentRef.element!!.apply {
                    name = pkg
                    count =
                        cnt.toInt()
                    enabled = en.isNotEmpty()
                    timestamp =
                        ts.toLong()
                    source =
                        when {
                            pkg.startsWith("ibgnd-", ignoreCase = true) -> PackageNameSource.INSTANCE
                            pkg.startsWith("main", ignoreCase = true) -> MainThreadScope.INSTANCE
                            else -> ExternalSource.INSTANCE
                        }
                    state = AppState.findByName(st)
                }
                inBlock.element =
                    true
            }
        } else if (inBlock.element && patterns.quaternaryRegex.containsMatchIn(line)) {
            currentRef.element!!.label =
                patterns.quaternaryRegex.find(line)?.groupValues?.get(1)
        } else if (inBlock.element && line.startsWith(AppSignalSelector.SEXDENARY_PATTERN)) {
            currentRef.element!!.entries =
                patterns.quinaryRegex.findAll(line).map { m->
                    m.groupValues.let { listOf(it[1], it[2], it[3]).joinToString("") }
                }.toList()
        } else if (inBlock.element && (line.contains("") ||
                    line.contains("  - "))
        ) {
            textBuilder.append(line.trim()).append('\n')
        } else if (inBlock.element && line.isBlank()) {
            val old = currentRef.element!!
            val snap = SignalSnapshot2(
                old.name, old.count, old.enabled, old.timestamp, old.label,
                textBuilder.toString().trim(), old.state, old.entries, old.source
            )
            if (snap.hasAnyData()) results.add(snap)
            textBuilder.clear()
            currentRef.element = RecordData()
            inBlock.element = false
        }
    }
}
