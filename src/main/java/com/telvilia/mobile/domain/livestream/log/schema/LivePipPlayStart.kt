/*
 * Builds the log event for starting picture-in-picture playback of a live stream. Builder collects
 * four optional values, and build passes them to the private constructor. The mandatory getter
 * then writes them, with five fixed keys, into one map. Every key is written even when its value
 * is null, so the map always holds nine entries.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LivePipPlayStart private constructor(
    private val liveBatchId: String?, // 라이브 배치 ID
    private val method: String?,
    private val source: String?,
    private val sourceType: String?,
    extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
    ) : SchemaModel {

        override val extra: MutableMap<String, Any?> = extra
        override val id = "5951"
        override val version = "2"
        /**
         * Each read rewrites the same keys into the one mandatoryMap and returns that instance
         * itself, so repeated reads give back the same object with the same values.
         */
        override val mandatory: Map<String, Any?>
            get() {
                mandatoryMap["domain"] = "cmgLive"
                mandatoryMap["logCategory"] = "event"
                mandatoryMap["logType"] = "click"
                mandatoryMap["pageName"] = "unknown"
                mandatoryMap["eventName"] = "liveStartPipPlay"
                mandatoryMap["liveBatchId"] = liveBatchId
                mandatoryMap["method"] = method
                mandatoryMap["source"] = source
                mandatoryMap["sourceType"] = sourceType
                return mandatoryMap
            }

        companion object
        @Suppress("unused")
        data class Builder(
            private var liveBatchId: String? = null,
            private var method: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
            ) {
            
            /**
             * Unlike the other setters, this one takes no null, so liveBatchId stays null only if
             * it is never called.
             */
            fun setLiveBatchId(liveBatchId: String): Builder {
                this.liveBatchId = liveBatchId
                return this
            }
            
            fun setMethod(method: String?): Builder {
                this.method = method
                return this
            }
            
            fun setSource(source: String?): Builder {
                this.source = source
                return this
            }
            
            fun setSourceType(sourceType: String?): Builder {
                this.sourceType = sourceType
                return this
            }
            
            /**
             * Builder has no putExtra, so extra stays empty unless a map is passed to Builder's
             * constructor; that map is handed over as is, not copied.
             */
            fun build() = LivePipPlayStart(liveBatchId, method, source, sourceType, extra)
        }
    }
