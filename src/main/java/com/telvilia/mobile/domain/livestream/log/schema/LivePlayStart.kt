/*
 * Builds the live play start log event. Builder gathers eleven optional values plus free-form
 * extras, and build passes them positionally to the private constructor. The mandatory getter
 * writes them, with five fixed keys, into one map reused across reads, while extras stay in a
 * separate map exposed as extra. For example, building with only setBatchId("b1") gives sixteen
 * mandatory entries: batchId is "b1", the five fixed keys hold constants and the other ten fields
 * are null.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LivePlayStart private constructor(
    private val sdkVersion: String?,
    private val streamerId: String?, // 스트리머 ID
    private val batchId: String?, // 라이브 배치 ID
    private val enterRoomTime: Long?, // 룸 입장 시각
    private val startPlayTime: Long?, // 재생 시작 시각
    private val playUrl: String?, // 재생 URL
    private val playSettings: String?,
    private val source: String?,
    private val sourceType: String?,
    private val feedsId: String?, // 피드 아이템 ID
    private val objectType: Long?, // 오브젝트 유형
    extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
    ) : SchemaModel {

        /**
         * Refers to the Builder's own extra map; nothing copies it on the way here.
         */
        override val extra: MutableMap<String, Any?> = extra
        override val id = "4702"
        override val version = "3"
        /**
         * Nulls are stored as values rather than skipped, so every key is present on each read;
         * the getter mutates and returns the same mandatoryMap each time.
         */
        override val mandatory: Map<String, Any?>
            get() {
                mandatoryMap["domain"] = "player"
                mandatoryMap["logCategory"] = "event"
                mandatoryMap["logType"] = "click"
                mandatoryMap["pageName"] = "live_room"
                mandatoryMap["eventName"] = "live_play_start"
                mandatoryMap["sdkVersion"] = sdkVersion
                mandatoryMap["streamerId"] = streamerId
                mandatoryMap["batchId"] = batchId
                mandatoryMap["enterRoomTime"] = enterRoomTime
                mandatoryMap["startPlayTime"] = startPlayTime
                mandatoryMap["playUrl"] = playUrl
                mandatoryMap["playSettings"] = playSettings
                mandatoryMap["source"] = source
                mandatoryMap["sourceType"] = sourceType
                mandatoryMap["feedsId"] = feedsId
                mandatoryMap["objectType"] = objectType
                return mandatoryMap
            }

        companion object {
        }

        /**
         * Being a data class, copy() duplicates the setters' values but shares the extra map with
         * the original Builder.
         */
        @Suppress("unused")
        data class Builder(
            private var sdkVersion: String? = null,
            private var streamerId: String? = null,
            private var batchId: String? = null,
            private var enterRoomTime: Long? = null,
            private var startPlayTime: Long? = null,
            private var playUrl: String? = null,
            private var playSettings: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private var feedsId: String? = null,
            private var objectType: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
            ) {
            
            /**
             * The setters from here through setPlaySettings accept only non-null values, while
             * setSource, setSourceType, setFeedsId and setObjectType also accept null to clear an
             * earlier value.
             */
            fun setSdkVersion(sdkVersion: String): Builder {
                this.sdkVersion = sdkVersion
                return this
            }
            
            fun setStreamerId(streamerId: String): Builder {
                this.streamerId = streamerId
                return this
            }
            
            fun setBatchId(batchId: String): Builder {
                this.batchId = batchId
                return this
            }
            
            fun setEnterRoomTime(enterRoomTime: Long): Builder {
                this.enterRoomTime = enterRoomTime
                return this
            }
            
            fun setStartPlayTime(startPlayTime: Long): Builder {
                this.startPlayTime = startPlayTime
                return this
            }
            
            fun setPlayUrl(playUrl: String): Builder {
                this.playUrl = playUrl
                return this
            }
            
            fun setPlaySettings(playSettings: String): Builder {
                this.playSettings = playSettings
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
            
            fun setFeedsId(feedsId: String?): Builder {
                this.feedsId = feedsId
                return this
            }
            
            fun setObjectType(objectType: Long?): Builder {
                this.objectType = objectType
                return this
            }
            
            /**
             * A repeated key replaces the earlier value; value is non-null, so extras added here
             * never hold null.
             */
            fun putExtra(key: String, value: Any): Builder {
                extra[key] = value
                return this
            }
            
            /**
             * Arguments are positional and several share a type (enterRoomTime and startPlayTime
             * are both Long?), so their order must follow the constructor's, or values land under
             * the wrong keys without a compile error. The extra map is passed itself, so putExtra
             * after build also changes objects already built.
             */
            fun build() = LivePlayStart(sdkVersion, streamerId, batchId, enterRoomTime, startPlayTime, playUrl, playSettings, source, sourceType, feedsId, objectType, extra)
        }
    }
