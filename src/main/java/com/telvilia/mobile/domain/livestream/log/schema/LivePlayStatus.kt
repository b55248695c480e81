/*
 * Builds the live playback status log event, which carries playback state such as server IP, block
 * count, block time and report duration besides the room and stream identifiers. Builder collects
 * fourteen optional values and extras, and build passes them positionally to the private
 * constructor. The mandatory getter writes them, with five fixed keys, into one reused map, giving
 * nineteen entries whether or not the values are null. Both maps are wrapped by withDefault { null
 * }, so getValue on an absent key yields null instead of throwing.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LivePlayStatus private constructor(
    private val sdkVersion: String?,
    private val streamerId: String?, // 스트리머 ID
    private val batchId: String?, // 라이브 배치 ID
    private val enterRoomTime: Long?, // 룸 입장 시각
    private val startPlayTime: Long?, // 재생 시작 시각
    private val playServerIp: String?, // 재생 서버 IP
    private val playingBlockNum: Long?, // 재생 중인 블럭 수
    private val playingBlockTime: Long?, // 재생 중 블럭됬던 시간
    private val playingReportDur: Long?,
    private val playUrl: String?, // 재생 URL
    private val sourceType: String?,
    private val source: String?,
    private val feedsId: String?, // 피드 아이템 ID
    private val objectType: Long?, // 오브젝트 유형
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) : SchemaModel {

    override val id = "4554"
    override val version = "7"
    // Each read overwrites the same nineteen keys and returns mandatoryMap itself, so a caller
    // holding an earlier result sees the same object. With only setPlayingBlockNum(3),
    // playingBlockNum maps to 3 and the thirteen other field keys map to null.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "player"
            mandatoryMap["logCategory"] = "view"
            mandatoryMap["logType"] = "page"
            mandatoryMap["pageName"] = "live_room"
            mandatoryMap["eventName"] = "livePlay"
            mandatoryMap["sdkVersion"] = sdkVersion
            mandatoryMap["streamerId"] = streamerId
            mandatoryMap["batchId"] = batchId
            mandatoryMap["enterRoomTime"] = enterRoomTime
            mandatoryMap["startPlayTime"] = startPlayTime
            mandatoryMap["playServerIp"] = playServerIp
            mandatoryMap["playingBlockNum"] = playingBlockNum
            mandatoryMap["playingBlockTime"] = playingBlockTime
            mandatoryMap["playingReportDur"] = playingReportDur
            mandatoryMap["playUrl"] = playUrl
            mandatoryMap["sourceType"] = sourceType
            mandatoryMap["source"] = source
            mandatoryMap["feedsId"] = feedsId
            mandatoryMap["objectType"] = objectType
            return mandatoryMap
        }

        companion object
        // copy() on this data class gives a new Builder that still shares the extra map with the
        // original.
        @Suppress("unused")
        data class Builder(
            private var sdkVersion: String? = null,
            private var streamerId: String? = null,
            private var batchId: String? = null,
            private var enterRoomTime: Long? = null,
            private var startPlayTime: Long? = null,
            private var playServerIp: String? = null,
            private var playingBlockNum: Long? = null,
            private var playingBlockTime: Long? = null,
            private var playingReportDur: Long? = null,
            private var playUrl: String? = null,
            private var sourceType: String? = null,
            private var source: String? = null,
            private var feedsId: String? = null,
            private var objectType: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
            ) {
            
            // The setters from here through setPlayUrl take only non-null values; setSourceType,
            // setSource, setFeedsId and setObjectType also take null to clear a value.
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
            
            fun setPlayServerIp(playServerIp: String): Builder {
                this.playServerIp = playServerIp
                return this
            }
            
            fun setPlayingBlockNum(playingBlockNum: Long): Builder {
                this.playingBlockNum = playingBlockNum
                return this
            }
            
            fun setPlayingBlockTime(playingBlockTime: Long): Builder {
                this.playingBlockTime = playingBlockTime
                return this
            }
            
            fun setPlayingReportDur(playingReportDur: Long): Builder {
                this.playingReportDur = playingReportDur
                return this
            }
            
            fun setPlayUrl(playUrl: String): Builder {
                this.playUrl = playUrl
                return this
            }
            
            fun setSourceType(sourceType: String?): Builder {
                this.sourceType = sourceType
                return this
            }
            
            fun setSource(source: String?): Builder {
                this.source = source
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
            
            // The same key replaces the earlier value; value cannot be null here.
            fun putExtra(key: String, value: Any): Builder {
                extra[key] = value
                return this
            }
            
            // sourceType comes before source here, matching this constructor but not
            // LivePlayStart's, and both are String?, so swapping them would compile and mislabel
            // the values. The several Long? fields likewise rely on order alone. The extra map
            // goes over uncopied, so later putExtra calls reach objects already built.
            fun build() = LivePlayStatus(sdkVersion, streamerId, batchId, enterRoomTime, startPlayTime, playServerIp, playingBlockNum, playingBlockTime, playingReportDur, playUrl, sourceType, source, feedsId, objectType, extra)
        }
    }
