/*
 * Wraps android.util.Log under one fixed tag and prefixes each message with the thread id and the
 * calling class and method. info, debug and error write only after setEnabled(true), which Molly
 * drives from the development setting; logException always writes.
 */
package com.telvilia.mobile.klogger

import android.util.Log
import java.util.Locale

internal object Logger {
    private const val tag = "Molly"

    /**
     * Stays false until Molly calls setEnabled, so any earlier info, debug and error calls are
     * dropped.
     */
    private var enabled = false;

    fun setEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
    }

    fun info(message: String) {
        if (enabled)
            Log.i(tag, formatMessage(message))
    }

    fun debug(message: String) {
        if (enabled)
            Log.d(tag, formatMessage(message))
    }

    fun error(message: String) {
        if (enabled)
            Log.e(tag, formatMessage(message))
    }

    fun logException(throwable: Throwable, message: String) {
        Log.e(tag, formatMessage(message), throwable)
    }


    private fun formatMessage(message: String): String {
        var classAndMethod = "<unknown>"

        // 현재 스레드의 스택 트레이스 배열
        val stackTrace = Throwable().fillInStackTrace().stackTrace

        // 스택 트레이스를 순차적으로 검색하여 호출하는 클래스와 메소드 검색
        var i = 2
        val count = stackTrace.size
        while (i < count) {
            if (stackTrace[i].javaClass != this::class.java) {
                // For example, class a.b.Outer$Inner calling from run becomes Inner.run.
                val fullClassName = stackTrace[i].className

                // 패키지 정보 제외
                val lastPackageName = fullClassName.lastIndexOf('.') + 1
                val shrinkClassName = fullClassName.substring(lastPackageName)

                // innerclass 제외
                val lastInnerClass = shrinkClassName.lastIndexOf('$') + 1
                val reallyClassName = shrinkClassName.substring(lastInnerClass)
                classAndMethod = reallyClassName + "." + stackTrace[i].methodName
                break
            }
            ++i
        }

        // For example, thread 12 logging from EventHandler.handleEvent gives "[12]
        // EventHandler.handleEvent: message".
        return String.format(
            Locale.US,
            "[%d] %s: %s",
            Thread.currentThread().id,
            classAndMethod,
            message
        )
    }
}
