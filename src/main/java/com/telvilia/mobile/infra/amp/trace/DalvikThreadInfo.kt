/*
 * Holds one thread's fields from an Android thread dump and renders them back in that text layout:
 * header lines, then the indented stack frames. Name, priority and stack trace are handed to
 * ThreadInfo, and sysTid overrides a ThreadInfo member.
 */
package com.telvilia.mobile.infra.amp.trace

import com.telvilia.mobile.infra.amp.util.ByteSize
import kotlin.ExperimentalUnsignedTypes

/**
 * The opt-in is needed because obj, self and handle are ULong values.
 */
@ExperimentalUnsignedTypes
class DalvikThreadInfo internal constructor(
    name: String,
    val daemon: Boolean,
    priority: Int,
    val tid: Int,
    val status: ThreadStatus,
    val group: String,
    @Suppress("MemberVisibilityCanBePrivate") val sCount: Int,
    @Suppress("MemberVisibilityCanBePrivate") val dsCount: Int,
    val flags: Int,
    val obj: ULong,
    val self: ULong,
    override val sysTid: Int,
    val nice: Int,
    @get:Suppress("unused") val cgroup: String,
    val sched: Pair<Int, Int>,
    @Suppress("MemberVisibilityCanBePrivate") val handle: ULong,
    @Suppress("MemberVisibilityCanBePrivate") val state: Char,
    @Suppress("unused") val schedstat: Triple<Long, Long, Long>,
    @Suppress("MemberVisibilityCanBePrivate") val utm: Int,
    @Suppress("MemberVisibilityCanBePrivate") val stm: Int,
    @Suppress("MemberVisibilityCanBePrivate") val core: Int,
    @Suppress("MemberVisibilityCanBePrivate") val hz: Int,
    @Suppress("unused") val stack: Pair<Long, Long>,
    @Suppress("MemberVisibilityCanBePrivate") val stackSize: Long,
    private val heldMutexes: List<String>,
    stackTrace: List<StackFrame>,
) : ThreadInfo(name, priority, stackTrace) {

    override fun toString(): String {
        // trimMargin strips the first | on each line, so the second | survives as the continuation
        // marker; the empty margin line ends the header with a newline, and each frame follows on
        // its own line indented two spaces. Hex fields have no padding, so obj 255 prints 0xff,
        // and held mutexes "a","b" print as "held mutexes= a b".
        return stackTrace.joinToString("\n", prefix = """
            |"${name}"${if (daemon) " daemon" else ""} prio=$priority tid=$tid $status
            |  | group="$group" sCount=$sCount dsCount=$dsCount flags=$flags obj=0x${obj.toString(16)} self=0x${self.toString(16)}
            |  | sysTid=$sysTid nice=$nice cgrp=$cgroup sched=${sched.first}/${sched.second} handle=0x${handle.toString(16)}
            |  | state=$state schedstat=( ${schedstat.first} ${schedstat.second} ${schedstat.third} ) utm=$utm stm=$stm core=$core HZ=$hz
            |  | stack=0x${stack.first}-0x${stack.second} stackSize=${ByteSize.toHumanString(ByteSize.ofBytes(stackSize))}
            |  | held mutexes=${heldMutexes.joinToString(prefix = " ", separator = " ")}
            |
        """.trimMargin()) { "  $it" }
    }
}
