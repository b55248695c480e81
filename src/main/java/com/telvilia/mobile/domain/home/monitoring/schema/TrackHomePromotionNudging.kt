/*
 * Describes the home promotion nudging impression event as a SchemaModel with a fixed schema id
 * and version. Builder collects contents and memberSrl, and build passes them with its extra map
 * to the private constructor. The mandatory getter writes five fixed keys and both values into one
 * linked map held by the instance.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class TrackHomePromotionNudging private constructor(
    private val contents: String?,
    private val memberSrl: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "19106"

    override val version: String = "1"

    // Every read rewrites the same map, so a null contents still produces a key whose value is
    // null.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
        put("domain", "home")
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", "gateway")
        put("eventName", "track_home_promotion_nudging")
        put("contents", contents)
        put("memberSrl", memberSrl)
    }

    data class Builder(
        private var contents: String? = null,
        private var memberSrl: String? = null,
        private val extra: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = TrackHomePromotionNudging(contents, memberSrl, extra)

        fun setContents(contents: String?) = this.apply { this.contents = contents }

        fun setMemberSrl(memberSrl: String?) = this.apply { this.memberSrl = memberSrl }
    }

    companion object
}
