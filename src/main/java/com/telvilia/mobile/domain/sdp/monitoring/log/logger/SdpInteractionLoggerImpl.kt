/*
 * Tracks which page sections are visible and how many touch moves happen while each is visible,
 * sending in and out impressions through FluentLogger. It registers itself as an observer of the
 * given lifecycle at construction. sectionDurations is the shared state: a key means the section
 * is tracked, and its value counts touch moves since the section was entered. Sections are entered
 * only after setProductInfo has supplied all four ids. A pause closes every tracked section but
 * keeps it listed, and a resume enters each one again.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpSectionImpression
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpSectionTouchMoveImpression
import java.util.concurrent.ConcurrentHashMap

class SdpInteractionLoggerImpl(
    lifecycleOwner: LifecycleOwner
) : SdpInteractionLogger {

    /**
     * Keys are section numbers and values are touch-move counts, not times; ConcurrentHashMap lets
     * entries be written while its keys are being iterated, as in resumeSections and onTouchMoved.
     */
    private val sectionDurations: MutableMap<String, Long> = ConcurrentHashMap()
    private var productId: Long? = null
    private var itemId: Long? = null
    private var categoryId: Long? = null
    private var trackingId: String? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun hasProductInfo() =
        productId != null &&
            itemId != null &&
            categoryId != null &&
            trackingId != null

    private fun reportSectionsOutAndReset() {
        // Keys are copied first because onSectionOut removes each entry, and the copy lets the
        // second pass put them back at 0 so a later resume can re-enter them. For example, section
        // "3" with 5 moves sends an out impression and a count of 5, then is left at 0.
        sectionDurations.keys.toList().also { keys ->
            keys.forEach { onSectionOut(it) }
            keys.forEach { sectionDurations[it] = 0L }
        }
    }

    private fun resumeSections() {
        // Sends an in impression and zeroes the count for every kept section; unlike onSectionIn,
        // it checks neither hasProductInfo nor whether the section was already entered.
        sectionDurations.keys.forEach { enterSection(it) }
    }

    private fun sendSectionImpression(
        sectionNum: String,
        actionType: String,
        productId: Long?,
        itemId: Long?,
        categoryId: Long?,
        trackingId: String?
    ) {
        FluentLogger
            .createEventBuilder()
            .withModel(
                SdpSectionImpression.Builder()
                    .setItemId(itemId)
                    .setSdpVisitKey(trackingId)
                    .setVendorItemId(categoryId)
                    .setProductId(productId)
                    .setActionType(actionType)
                    .setSectionNum(sectionNum)
                    .build()
            )
            .send()
    }

    private fun enterSection(sectionNum: String) {
        sectionDurations[sectionNum] = 0L
        sendSectionImpression(
            sectionNum = sectionNum,
            actionType = "in",
            productId = productId,
            itemId = itemId,
            categoryId = categoryId,
            trackingId = trackingId
        )
    }

    private fun sendSectionTouchMove(
        sectionNum: String,
        touchMoves: Long,
        productId: Long?,
        itemId: Long?,
        categoryId: Long?,
        trackingId: String?
    ) {
        FluentLogger
            .createEventBuilder()
            .withModel(
                SdpSectionTouchMoveImpression.Builder()
                    .setItemId(itemId)
                    .setSdpVisitKey(trackingId)
                    .setVendorItemId(categoryId)
                    .setProductId(productId)
                    .setSectionNum(sectionNum)
                    .setTouchMoves(touchMoves)
                    .build()
            )
            .send()
    }

    override fun onSectionIn(sectionNum: String) {
        // Ignored when the section is already tracked, which stops a repeated call from resetting
        // its count, or when any product id is still null; an ignored section is not queued for
        // later.
        sectionDurations.containsKey(sectionNum)
            .takeIf { !it && hasProductInfo() }
            ?.run { enterSection(sectionNum) }
    }

    /**
     * The getter returns the live map rather than a copy, so callers see later changes; the setter
     * replaces all tracked sections with the given counts without sending any impressions.
     */
    override var sectionMap: Map<String, Long>
        get() = sectionDurations
        set(map) {
            sectionDurations.clear()
            sectionDurations.putAll(map)
        }

    override fun onSectionOut(sectionNum: String) {
        // Untracked sections are ignored. The out impression and the touch-move count are sent
        // before the entry is removed, because the count is read from that entry.
        sectionDurations.containsKey(sectionNum)
            .takeIf { it }
            ?.run {
                sendSectionImpression(
                    sectionNum = sectionNum,
                    actionType = "out",
                    productId = productId,
                    itemId = itemId,
                    categoryId = categoryId,
                    trackingId = trackingId
                )
                sendSectionTouchMove(
                    sectionNum = sectionNum,
                    touchMoves = sectionDurations[sectionNum] ?: 0L,
                    productId = productId,
                    itemId = itemId,
                    categoryId = categoryId,
                    trackingId = trackingId
                )
                sectionDurations.remove(sectionNum)
            }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeSections()
            Lifecycle.Event.ON_PAUSE -> reportSectionsOutAndReset()
            else -> { /* nothing to do */ }
        }
    }

    /**
     * Each tracked section gets one more move, so with sections "1" and "2" tracked, three moves
     * leave both at 3. Nothing is counted when no section is tracked.
     */
    override fun onTouchMoved() {
        sectionDurations.keys.forEach { section ->
            sectionDurations[section] = (sectionDurations[section] ?: 0L) + 1L
        }
    }

    /**
     * Values are stored as given, nulls included. While any one is null, onSectionIn ignores new
     * sections, but out impressions still carry whatever values are stored.
     */
    override fun setProductInfo(productId: Long?, itemId: Long?, categoryId: Long?, trackingId: String?) {
        this.productId = productId
        this.itemId = itemId
        this.categoryId = categoryId
        this.trackingId = trackingId
    }
}
