/*
 * Holds one error report's project, encoder, message, category, code and a string map of extras,
 * and turns them into a JSON string. Reports are made through Builder, either directly or through
 * startChain().withProject(p).withEncoder(n), which presets project and encoder. toBuilder copies
 * an existing report back into a Builder for editing. toJson nests the extras under an extend key
 * beside the fixed fields.
 */
package com.telvilia.mobile.monitoring

import org.json.JSONObject

// 이 클래스는 Deprecated 입니다.
@Deprecated("Please use Lumberjack for logging purpose")
class ErrorLog private constructor(
    private val project: String?,
    private val encoder: String?,
    private val message: String?,
    private val category: String?,
    private val code: String?,
    private val extra: MutableMap<String, String?>
) {

    /**
     * Null when the extras have no crashLog key or map it to null.
     */
    val crashLog: String?
        get() = extra["crashLog"]

    /**
     * Merges into the existing extras, overwriting keys already present.
     */
    fun putExtras(extra: Map<String, String?>) {
        this.extra.putAll(extra)
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    /**
     * org.json's put drops a key whose value is null, so a report with a null message yields JSON
     * with no message key at all. Any exception while building gives null instead of a string.
     */
    internal fun toJson(): String? {
        return try {
            val extendedMap = JSONObject()
            if (!extra.isEmpty()) {
                for ((key, value) in extra) {
                    extendedMap.put(key, value)
                }
            }

            val `object` = JSONObject().apply {
                put("project_name", project)
                put("encoder", encoder)
                put("message", message)
                put("category", category)
                put("code", code)
                put("extend", extendedMap)
            }

            `object`.toString()
        } catch (e: Exception) {
            null
        }

    }

    class Builder {
        private var project: String? = null
        private var encoder: String? = null
        private var message: String? = null
        private var category: String? = null
        private var code: String? = null
        private val extras = HashMap<String, String?>()


        constructor() {}

        /**
         * Copies the extras into the builder's own map, so changes made here do not reach the
         * source report.
         */
        constructor(errorLog: ErrorLog) {
            this.project = errorLog.project
            this.encoder = errorLog.encoder
            this.message = errorLog.message
            this.category = errorLog.category
            this.code = errorLog.code
            this.extras.putAll(errorLog.extra)
        }

        fun putExtra(key: String, value: String?): Builder {
            extras[key] = value
            return this
        }

        /**
         * The built report keeps this builder's extras map itself, so later putExtra calls on the
         * same builder also show up in reports already built.
         */
        fun build(): ErrorLog {
            return ErrorLog(project, encoder, message, category, code, extras)
        }

        fun setCategory(category: String?): Builder {
            this.category = category
            return this
        }

        fun setCode(code: String?): Builder {
            this.code = code
            return this
        }

        fun setEncoder(encoder: String?): Builder {
            this.encoder = encoder
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setProject(project: String?): Builder {
            this.project = project
            return this
        }
    }

    class EncoderChain internal constructor(private val project: String?) {
        fun withEncoder(name: String): ErrorLog.Builder {
            return ErrorLog.Builder().setProject(project).setEncoder(name)
        }
    }

    class ProjectChain {

        fun withProject(project: String?): EncoderChain {
            return EncoderChain(project)
        }
    }

    companion object {

        @JvmStatic
        fun startChain(): ProjectChain {
            return ProjectChain()
        }
    }
}
