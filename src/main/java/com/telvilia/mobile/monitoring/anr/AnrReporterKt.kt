/*
 * Builds an ANR SystemException from a dumped trace file and sends it as an event. The parsed main
 * thread and its top frame supply the domain, component, message and source location. Other
 * threads go into a custom map, and the activity info captured before the dump plus collector data
 * fill the remaining fields.
 */
@file:JvmName("AnrReporterKt")

package com.telvilia.mobile.monitoring.anr

import android.os.SystemClock
import com.telvilia.mobile.infra.amp.ActivityInfo
import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.isInBackground
import com.telvilia.mobile.infra.amp.trace.JavaStackFrame
import com.telvilia.mobile.infra.amp.trace.KernelStackFrame
import com.telvilia.mobile.infra.amp.trace.NativeStackFrame
import com.telvilia.mobile.infra.amp.trace.StackFrame
import com.telvilia.mobile.infra.amp.trace.ThreadInfo
import com.telvilia.mobile.infra.amp.trace.TraceFile
import com.telvilia.mobile.infra.util.NetworkInfoUtil
import com.telvilia.mobile.monitoring.Initializer
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.schema.SystemException

import java.io.File
import java.util.NoSuchElementException

private const val TAG_ANR_CAUSE = "anr"

/**
 * Only Java frames carry a class name, so every other frame kind gives an empty component.
 */
private fun StackFrame.component(): String = (this as? JavaStackFrame)?.className ?: ""

/**
 * Kernel frames have no file, so they are labeled "kernel"; frame kinds not matched here become
 * "unknown".
 */
private fun StackFrame.fileName(): String = when (this) {
    is JavaStackFrame -> fileName
    is NativeStackFrame -> fileName
    is KernelStackFrame -> "kernel"
    else -> "unknown"
}

private fun StackFrame.functionName(): String  = when(this) {
    is JavaStackFrame -> this.methodName
    is NativeStackFrame -> this.functionName
    else -> ""
}

/**
 * -1 marks frames without a line, and the builder later reports it as "unknown".
 */
private fun StackFrame.lineNumber(): Int = when(this) {
    is JavaStackFrame -> this.lineNumber
    is NativeStackFrame -> this.lineNumber
    else -> -1
}

// ANR 리포트를 전송한다.
internal fun reportAnr(context: Context, file: File, lastActivityInfo: ActivityInfo?) {
    // File 을 읽는다
    // Custom field build
    // event send
    sendAnrReport(context, file, lastActivityInfo)
}

private fun sendAnrReport(
    context: Context,
    file: File,
    lastActivityInfo: ActivityInfo?
) {
    // This cast throws if the configuration has another type; the reporter's catch then logs the
    // failure.
    val configuration = context.configuration as Initializer.Configuration
    val traceFile = TraceFile.parse(file)
    var threadInfo: ThreadInfo? = null
    var firstJavaStackFrame: StackFrame? = null
    var traceText: String

    with (traceFile) {
        // A trace without a main thread is tolerated: the NoSuchElementException leaves threadInfo
        // null, which empties the stack trace, the frame-derived fields and the raw trace text
        // read below.
        threadInfo = try { mainThread } catch (t: NoSuchElementException) { null }

        if (threadInfo != null) {
            firstJavaStackFrame = topFrame
        }

        traceText = if (threadInfo != null) file.readText() else ""
    }

    // The domain comes from the top Java frame's package, e.g. class com.example.ui.MainActivity
    // gives com.example.ui. If there is no such frame or the configuration returns null, the last
    // activity's package is tried, then "unknown".
    val domain = (firstJavaStackFrame as? JavaStackFrame)?.className?.substringBeforeLast(".")?.let { configuration.domain(it) }
        ?: lastActivityInfo?.name?.substringBeforeLast(".")?.let { configuration.domain(it) }
        ?: "unknown"

    // A missing frame or line -1 is sent as "unknown", and uptime is taken at build time rather
    // than at dump time.
    val systemException = SystemException.Builder()
        .domain(domain)
        .type(TAG_ANR_CAUSE)
        .activity(lastActivityInfo?.name ?: "unknown")
        .network(NetworkInfoUtil.getNetworkType(context.application))
        .component(firstJavaStackFrame?.component())
        .stackTrace(threadInfo?.toString() ?: "") // 여기에는 ThreadInfo가 들어간다.
        .message(firstJavaStackFrame?.description)
        .uptime(SystemClock.uptimeMillis())
        .fileName(firstJavaStackFrame?.fileName())
        .lineNumber(firstJavaStackFrame?.lineNumber()?.takeIf { it != -1 }?.toString() ?: "unknown")
        .functionName(firstJavaStackFrame?.functionName())
        .packageName(context.application.packageName)
        .buildType(AmpInfoCollector.buildType.toString())
        .history(AmpInfoCollector.historyJson)
        .memory(AmpInfoCollector.memoryReport)
        .custom("trace", traceText)
        .apply {
            with (traceFile) {
                // Each non-main thread is keyed as "#id name", e.g. "#12 RenderThread", and mapped
                // to its text; if keys collide, the last thread wins.
                val otherThreads = threads.filter { mainThreadId != it.id }.associate { "#${it.id} ${it.name}" to it.toString() }
                custom("threads", otherThreads)
            }
        }
        .custom("intentData", lastActivityInfo?.intent?.dataString ?: "")
        .custom("intentAction", lastActivityInfo?.intent?.action ?: "")
        .custom("appBg", context.isInBackground)
        .custom("overrideDomain", AmpInfoCollector.domainName)
        // 커스텀 데이터를 추가한다.
        .apply {
            // A null provided map adds nothing, and null values are sent as empty strings.
            AmpInfoCollector.getProvidedInfo()?.forEach { (t, u) ->
                custom(t, u ?: "")
            }
        }
        .build()

    AmpEvent.EventSender()
        .withModel(systemException)
        .withMemberSrl(AmpInfoCollector.memberSrl)
        .send()
}
