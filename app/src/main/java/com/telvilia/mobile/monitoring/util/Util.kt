/*
 * Extension that returns a throwable's full printed stack trace as one string.
 */
package com.telvilia.mobile.monitoring.util

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
