/*
 * Scans every text of a dialog for error signs and reports any hits as one abnormal-UI event.
 * Stack-trace lines, source locations and exception or package names count as crashes, and each
 * stops the scan of that text. Placeholders, HTTP status phrases, braces, keywords in Korean,
 * Chinese or English, and bare error codes can each add a further match. When anything matched,
 * the list is sorted by severity, sent to AmpReporter, logged, and passed to the optional handler.
 * Each stage runs inside runCatching, so one failing text or sink does not stop the rest.
 */
package com.telvilia.mobile.common.dialog

import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.model.AbnormalUiData
import com.google.gson.Gson
import java.util.regex.Pattern

/**
 * 错误模式分析器
 *
 * 检测弹窗文本中的各类错误模式:
 * - 崩溃堆栈 / 异常类名 / java 路径 / 源码行号
 * - 数据泄漏 (原始 JSON 片段)
 * - CRITICAL_CRASH 异常类名判定 — 显式类名列表
 * - 实际缺失占位符
 * - HTTP 4xx/5xx 错误码
 * - 错误关键词 + 多语言匹配 (韩语/中文/英语)
 * - 未知错误码
 */
class ErrorPatternAnalyzer : DialogContentAnalyzer {

    /**
     * Receives the sorted match list last, after reporting and logging; null means no callback,
     * and anything it throws is swallowed.
     */
    private var errorHandler: ((DialogInfo, List<ErrorMatch>) -> Unit)? = null

    override fun analyze(dialogInfo: DialogInfo) {
        runCatching {
            val errors = mutableListOf<ErrorMatch>()

            dialogInfo.texts.forEach { text ->
                runCatching {
                    // return@runCatching leaves only this text's lambda, so the loop goes on with
                    // the next text.
                    if (text.isBlank()) return@runCatching

                    // 1. 崩溃堆栈
                    val stackMatch = stackTracePattern.matcher(text)
                    // Crash hits return early, so a text holding a stack trace yields one
                    // CRITICAL_CRASH match and is not also counted for keywords such as
                    // "exception".
                    if (stackMatch.find()) {
                        errors.add(ErrorMatch(text, stackMatch.group(), ErrorType.CRITICAL_CRASH))
                        return@runCatching
                    }

                    // 2. Java 路径和行号
                    val fileMatch = sourceLocationPattern.matcher(text)
                    if (fileMatch.find()) {
                        errors.add(ErrorMatch(text, fileMatch.group(), ErrorType.CRITICAL_CRASH))
                        return@runCatching
                    }

                    // 3. 异常类名
                    val exMatch = allExceptionNames.firstOrNull { text.contains(it) }
                    if (exMatch != null) {
                        errors.add(ErrorMatch(text, exMatch, ErrorType.CRITICAL_CRASH))
                        return@runCatching
                    }

                    // 4. 实际缺失占位符
                    val placeholderMatch = formatPlaceholderPattern.matcher(text)
                    // From here on there is no early return, so one text can gather several
                    // matches. "Server error 503 Service Unavailable" gets NETWORK_ERROR for "503
                    // Service Unavailable" plus KEYWORD_MATCH for "error", and no UNKNOWN_CODE
                    // because the code pattern needs the whole text.
                    if (placeholderMatch.find()) {
                        errors.add(ErrorMatch(text, placeholderMatch.group(), ErrorType.FORMAT_ERROR))
                    }

                    // 5. HTTP 状态码
                    val httpMatch = httpStatusPattern.matcher(text)
                    if (httpMatch.find()) {
                        errors.add(ErrorMatch(text, httpMatch.group(), ErrorType.NETWORK_ERROR))
                    }

                    // 6. 数据泄漏
                    if (text.contains("{") && text.contains("}")) {
                        errors.add(ErrorMatch(text, "{}", ErrorType.DATA_LEAK))
                    }

                    // 7. 多语言关键词
                    koreanKeywords.firstOrNull { text.contains(it, ignoreCase = true) }?.let {
                        errors.add(ErrorMatch(text, it, ErrorType.KEYWORD_MATCH, "KR"))
                    }
                    chineseKeywords.firstOrNull { text.contains(it, ignoreCase = true) }?.let {
                        errors.add(ErrorMatch(text, it, ErrorType.KEYWORD_MATCH, "CN"))
                    }
                    englishKeywords.firstOrNull { text.contains(it, ignoreCase = true) }?.let {
                        errors.add(ErrorMatch(text, it, ErrorType.KEYWORD_MATCH, "EN"))
                    }

                    // 8. 错误码
                    val errorCode = errorCodePattern.matcher(text)
                    if (errorCode.find()) {
                        errors.add(ErrorMatch(text, errorCode.group(), ErrorType.UNKNOWN_CODE))
                    }
                }
            }

            if (errors.isNotEmpty()) {
                // sortByDescending is stable, so matches of equal severity keep their detection
                // order.
                if (errors.size > 1) {
                    errors.sortByDescending { it.type.severity }
                }

                // Reporting comes before logging and the handler, so the remote event is sent even
                // if a later step fails.
                reportToAmp(dialogInfo, errors)
                logDialogDetails(dialogInfo, errors)

                runCatching {
                    errorHandler?.invoke(dialogInfo, errors)
                }
            }
        }
    }

    /**
     * Writes one framed log block; each original text is cut to 100 characters.
     */
    private fun logDialogDetails(info: DialogInfo, errors: List<ErrorMatch>) {
        runCatching {
            L.k("DialogInterceptor", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            L.k("DialogInterceptor", "\u26a0\ufe0f Dialog Error")
            L.k("DialogInterceptor", "Dialog Clazz: ${info.dialogClass}")
            L.k("DialogInterceptor", "Domain: ${info.domain ?: "Unknown"}")
            L.k("DialogInterceptor", "Page Info: ${info.describeSource()}")
            info.activityName?.let { L.k("DialogInterceptor", "  Activity: $it") }
            info.fragmentName?.let { L.k("DialogInterceptor", "  Fragment: $it") }
            L.k("DialogInterceptor", "find ${errors.size} :")
            errors.forEachIndexed { index, error ->
                L.k("DialogInterceptor", "  ${index + 1}. pattern: '${error.pattern}'")
                L.k("DialogInterceptor", "    originalText : '${error.originalText.take(100)}'")
            }
            L.k("DialogInterceptor", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        }
    }

    private fun reportToAmp(info: DialogInfo, errors: List<ErrorMatch>) {
        runCatching {
            // Distinct type names, in order of first appearance after the sort, so the highest
            // severity comes first, e.g. "CRITICAL_CRASH,KEYWORD_MATCH".
            val errorTypes = errors.map { it.type.name }.toSet().joinToString(",")
            val dialogLocation = info.dialogClass

            AmpReporter.reportAbnormalUi(
                AbnormalUiData(
                    errorCode = "error_popup",
                    pageName = errorTypes,
                    component = dialogLocation,
                    extra = mapOf(
                        "domain" to info.domain,
                        "pageInfo" to info.describeSource(),
                        "errorCount" to errors.size.toString(),
                        "errorContent" to Gson().toJson(
                            errors.map {
                                // toSet drops entries whose truncated text, pattern and type are
                                // all equal, but errorCount is taken before that. Two identical
                                // "Error" texts give errorCount "2" and one JSON entry.
                                mapOf(
                                    "originalText" to it.originalText.take(100),
                                    "pattern" to it.pattern,
                                    "type" to it.type.name
                                )
                            }.toSet()
                        )
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Multiline mode lets any line match that starts with optional spaces and "at", then a
         * qualified method and a parenthesised file:line or "Native Method", e.g. "  at
         * com.x.Foo.bar(Foo.kt:42)".
         */
        private val stackTracePattern: Pattern = Pattern.compile(
            "(?m)^\\s*at\\s+[\\w.$]+\\([\\w.$]+\\.((java|kt):\\d+|Native Method)\\)"
        )

        /**
         * Unanchored, so "Foo.kt:42" anywhere in a sentence is treated as a crash.
         */
        private val sourceLocationPattern: Pattern = Pattern.compile(
            "[A-Za-z0-9_$]+\\.(java|kt):\\d+"
        )

        /**
         * Only 400–404 and 500–504 count, followed by whitespace and a word: "404 Not Found"
         * matches, a bare "401" or "418 Teapot" does not.
         */
        private val httpStatusPattern: Pattern = Pattern.compile(
            "(?i)\\b(50[0-4]|40[0-4])\\s+[a-zA-Z][a-zA-Z ]{0,30}\\b"
        )

        /**
         * Matches %s, %d, positional forms like %1$s, ${name}, or the standalone word null, so
         * "Hello null" is flagged.
         */
        private val formatPlaceholderPattern: Pattern = Pattern.compile(
            "(%[sd]|%\\d+\\$[sd]|\\$\\{[a-zA-Z0-9_]+\\}|\\bnull\\b)"
        )

        /**
         * Without (?m) the anchors span the whole text, so only texts that are exactly a code
         * match, e.g. "RET1001" or "error 42", not "ERROR 42" or "Code: RET1".
         */
        private val errorCodePattern: Pattern = Pattern.compile(
            "^(RET\\d+|[Ee]rror\\s*\\d+)$"
        )

        // JVM + Java/Kotlin 标准库异常类名
        private val exceptionNames: List<String> = listOf(
            "NullPointerException", "IndexOutOfBoundsException",
            "ClassCastException", "IllegalArgumentException",
            "IllegalStateException", "NumberFormatException",
            "ArithmeticException", "StackOverflowError",
            "OutOfMemoryError", "RuntimeException",
            "InvocationTargetException",
            "NoSuchMethodException",
            "UninitializedPropertyAccessException",
            "ConcurrentModificationException",
            "NoClassDefFoundError", "ClassNotFoundException",
            "TypeCastException"
        )

        /**
         * Holds message phrases as well as class names; they are tested as plain substrings like
         * the rest.
         */
        private val networkExceptionNames: List<String> = listOf(
            "SocketTimeoutException",
            "ConnectException",
            "UnknownHostException",
            "SSLHandshakeException",
            "SSLException",
            "ProtocolException",
            "JsonSyntaxException",
            "MalformedJsonException",
            "EOFException",
            "JsonParseException",
            "JsonMappingException",
            "stream was reset",
            "unexpected end of stream",
            "Failed to connect to"
        )

        /**
         * Inner classes are written with a literal dollar sign, as they appear in binary class
         * names.
         */
        private val androidExceptionNames: List<String> = listOf(
            "ActivityNotFoundException",
            "WindowManager\$BadTokenException",
            "InflateException",
            "Resources\$NotFoundException",
            "NetworkOnMainThreadException",
            "SecurityException",
            "BinderTransaction",
            "DeadObjectException",
            "android.os.",
            "android.view.",
            "android.content."
        )

        private val libraryPackagePrefixes: List<String> = listOf(
            "com.google.gson",
            "com.telvilia.mobile",
            "okhttp3.",
            "retrofit2.",
            "io.reactivex.",
            "kotlin.collections.",
            "java.util.",
            "java.lang.",
            "java.io.",
            "java.net.",
            "java.sql."
        )

        private val ioExceptionNames: List<String> = listOf(
            "SQLException",
            "SQLiteException",
            "CursorIndexOutOfBoundsException",
            "FileNotFoundException",
            "IOException",
            "ZipException"
        )

        /**
         * Matching is a plain substring test in this order, and the first hit is reported. A text
         * holding "CursorIndexOutOfBoundsException" is reported as "IndexOutOfBoundsException"
         * from the first list. The package prefixes mean any mention of "java.util." or
         * "com.telvilia.mobile" also counts as a crash.
         */
        private val allExceptionNames: List<String> = exceptionNames +
                networkExceptionNames +
                androidExceptionNames +
                libraryPackagePrefixes +
                ioExceptionNames

        /**
         * Order matters because only the first hit is reported: "실패" precedes "실패하였습니다", so the
         * longer entry is never the reported pattern.
         */
        private val koreanKeywords: List<String> = listOf(
            "오류", "에러", "실패", "실패하였습니다",
            "잘못된", "문제가 발생", "수 없습니다", "실패함",
            "연결", "네트워크", "서버", "시간 초과", "권한", "없음",
            "찾을 수", "유효하지", "인터넷",
            "다시 시도", "알 수 없는", "점검 중", "업데이트 필요", "중단됨"
        )

        /**
         * The same rule applies here: "失敗" comes before "載入失敗", so a text holding the latter is
         * reported as "失敗".
         */
        private val chineseKeywords: List<String> = listOf(
            "錯誤", "失敗", "異常", "故障", "出錯", "無效", "不匹配",
            "無法", "未完成", "不符", "連線", "網路", "伺服器",
            "逾時", "超時", "權限", "拒絕", "不存在", "找不到",
            "遺失", "欠費", "封鎖", "限制", "請檢查", "未知",
            "系統繁忙", "正在維護", "載入失敗", "請稍後再試"
        )

        /**
         * Matching ignores case. "wrong" precedes "something went wrong" and "failed" precedes
         * "failure", so the later, longer phrases are reported only when the shorter entries are
         * absent.
         */
        private val englishKeywords: List<String> = listOf(
            "error", "failed", "failure", "exception", "wrong",
            "invalid", "unavailable", "denied", "connection",
            "network", "server", "timeout", "forbidden",
            "not found", "missing", "expired", "limit",
            "maintenance", "rejected", "conflict", "oops", "sorry",
            "something went wrong", "try again", "check your",
            "unable to", "couldn't"
        )
    }
}
