/*
 * Builds the payload for one live-preview impression log record. Callers fill a Builder through
 * chained setters and call build, which passes the three values and the builder's extra map to the
 * private constructor. The logging layer then reads id, version, extra and mandatory through
 * SchemaModel. On each read, mandatory merges fixed event labels with the stored values.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveHomeLivePreviewImpression private constructor(private val pageName: String?,
                                                        private val feedsId: String?,
                                                        private val liveBatchId: String?,
                                                        private val extraMap: MutableMap<String, Any>,
                                                        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()): SchemaModel {

    override val id: String = "6011"

    override val version: String = "1"

    override val extra: Map<String, Any> = extraMap

    /**
     * Each read rewrites the same seven keys into one retained map and returns that map, so
     * repeated reads give the same instance. A null pageName, feedsId or liveBatchId is stored as
     * a key with a null value, not left out.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = "previewImp"
            mandatoryMap["feedsId"] = feedsId
            mandatoryMap["liveBatchId"] = liveBatchId

            return mandatoryMap
        }

    data class Builder(private var pageName: String? = null,
                       private var feedsId: String? = null,
                       private var liveBatchId: String? = null,
                       private val extra: MutableMap<String, Any> = mutableMapOf()){

        /**
         * 해당 페이지 명
         */
        fun setPageName(pageName: String) : Builder {
            this.pageName = pageName
            return this
        }

        /**
         * feed 아이디 (해당 정보 없다면 null set)
         */
        fun setFeedsId(feedsId: String?) : Builder {
            this.feedsId = feedsId
            return this
        }

        /**
         * 라이브 배치 id
         */
        fun setLiveBatchId(liveBatchId: String) : Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        /**
         * The extra map is passed by reference, so the built model and this builder share the same
         * map instance.
         */
        fun build(): LiveHomeLivePreviewImpression {
            return LiveHomeLivePreviewImpression(pageName, feedsId, liveBatchId, extra)
        }
    }

    companion object
}
