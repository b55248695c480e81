/*
 * Joins any number of log arguments into one error-level message for CLog. Each argument goes on
 * its own line. Every Throwable adds only its message inline, and its full stack trace is
 * collected separately and appended after all the arguments.
 */
package com.telvilia.mobile.domain.livestream.playercore.log

import com.telvilia.mobile.livestream.clog.CLog
import java.io.PrintWriter
import java.io.StringWriter

object LL {
    // 格式化方法，统一处理日志格式
    private fun formatMessage(vararg messages: Any?): String {
        return if (messages.isEmpty()) {
            ""
        } else {
            val sb = StringBuilder() // 拼接主消息内容
            val sbTrace = StringBuilder() // 拼接堆栈信息（单独收集，最后拼接到末尾）

            for (obj in messages) {
                when (obj) {
                    // 处理Throwable对象（分离消息和堆栈，便于阅读）
                    is Throwable -> {
                        if (sb.isNotEmpty()) {
                            sb.append(" ") // 若已有主消息，添加空格分隔
                        }
                        // A Throwable whose message is null appends the text "null" here, as a
                        // null argument does in the else branch.
                        sb.append(obj.message) // 拼接异常消息（核心信息）
                        // 单独收集堆栈信息到sbTrace
                        val stringWriter = StringWriter()
                        obj.printStackTrace(PrintWriter(stringWriter))
                        sbTrace.append(stringWriter.toString())
                    }
                    // 处理普通对象
                    else -> {
                        sb.append(obj?.toString())
                    }
                }
                // For example, logError(tag, "load failed", ex) gives "load failed\n", then a
                // space plus the exception message and "\n", then ex's stack trace. The space
                // appears because sb is no longer empty once the first argument and its newline
                // are in.
                sb.append("\n") // 每个参数后换行
            }
            // 拼接最终消息：主内容 + 堆栈（均为String类型）
            sb.append(sbTrace.toString())
            sb.toString()
        }
    }

    // 支持传入多个参数并统一处理，以错误级别输出
    fun logError(tag: String, vararg messages: Any?) {
        // 传入格式化后的String类型（适配CLog接口）
        CLog.e(tag, formatMessage(*messages))
    }
}
