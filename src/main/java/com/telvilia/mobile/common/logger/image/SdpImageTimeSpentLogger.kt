/*
 * Collects image viewing timestamps and index lists for one product detail page visit in a
 * singleton, then sends them as a single event through FluentLogger. Callers set metadata, report
 * indexes with the add methods and timing with recordImageTime. flush sends everything gathered
 * and calls reset to clear all state. updateMetadata flushes by itself when it gets metadata
 * different from the stored value, so one visit's data is not mixed into the next.
 * currentImageShowing links IMAGE_START to IMAGE_END so that an image still open at flush gets an
 * end time.
 */
package com.telvilia.mobile.common.logger.image

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.schema.SdpImageTimeSpent

object SdpImageTimeSpentLogger {
    private const val DEFAULT_FEATURE_TRACKING_NAME = "sdp_image_time_spent_logging"

    /**
     * Null means no visit is set; both flush's early exit and updateMetadata's store-without-flush
     * path check this.
     */
    private var metadata: SdpImageTimeSpentMetadata? = null

    /**
     * Keys are image positions and values are epoch time strings in call order; LinkedHashMap
     * keeps positions in first-seen order in the formatted output.
     */
    private val imageStartTimes = LinkedHashMap<Int, MutableList<String>>()
    private val imageEndTimes = LinkedHashMap<Int, MutableList<String>>()
    private val expandedImageStartTimes = LinkedHashMap<Int, MutableList<String>>()
    private val expandedImageEndTimes = LinkedHashMap<Int, MutableList<String>>()
    private val imageStartIndexes = mutableListOf<Int>()
    private val imageEndIndexes = mutableListOf<Int>()
    private val expandedImageIndexes = mutableListOf<Int>()

    /**
     * -1 means no image is showing; otherwise it holds the position from the last IMAGE_START not
     * yet matched by an IMAGE_END.
     */
    private var currentImageShowing = -1

    /**
     * Every add and record call sets this, and only reset clears it, so flush still logs recorded
     * data when metadata or vendorItemId is missing.
     */
    private var hasPendingLog = false

    fun updateMetadata(metadata: SdpImageTimeSpentMetadata) {
        val currentMetadata = this.metadata

        // The first metadata is stored without sending anything; metadata equal to the stored
        // value is ignored, and a different value sends the previous data first.
        if (currentMetadata == null) {
            // update local data to the new metadata without logging
            this.setMetadata(metadata)
        } else if (metadata != currentMetadata) {
            flush()
            this.setMetadata(metadata)
        }
    }

    fun addImageStartIndex(index: Int) {
        imageStartIndexes.add(index)
        hasPendingLog = true
    }

    fun addImageEndIndex(index: Int) {
        imageEndIndexes.add(index)
        hasPendingLog = true
    }

    fun addExpandedImageIndex(index: Int) {
        expandedImageIndexes.add(index)
        hasPendingLog = true
    }

    fun flush() {
        val currentMetadata = this.metadata
        // Skips the main event only when metadata or vendorItemId is missing and nothing was
        // recorded; this branch does not reset state. If it falls through with null metadata, the
        // id fields are sent as the string "null" because toString is called on a nullable value.
        if ((currentMetadata == null || currentMetadata.vendorItemId == null) && !hasPendingLog) {
            FluentLogger.createEventBuilder().withSchema(
                FeatureTracking.Builder()
                    .setFeatureName(DEFAULT_FEATURE_TRACKING_NAME)
                    .setSchemaName("sdp_no_data_no_log_state")
                    .setAdditionalComment("No data to log")
                    .build()
            ).send()
            return
        }

        // flush the image time logs
        if (currentImageShowing != -1) {
            // Gives the still-open image an end time at flush; the IMAGE_END branch also sets
            // currentImageShowing back to -1.
            recordImageTime(SdpImageTimeLabel.IMAGE_END, currentImageShowing, System.currentTimeMillis())
            currentImageShowing = -1
        }

        // log
        FluentLogger.createEventBuilder().withSchema(
            SdpImageTimeSpent.Builder()
                .setSdpVisitKey(currentMetadata?.sdpVisitKey)
                .setProductIdString(currentMetadata?.productItemId.toString())
                .setItemIdString(currentMetadata?.itemId.toString())
                .setVendorItemIdString(currentMetadata?.vendorItemId.toString())
                .setSearchId(currentMetadata?.searchId)
                .setSourceType(currentMetadata?.sourceType)
                .setImageStartTimes(formatMap(imageStartTimes))
                .setImageEndTimes(formatMap(imageEndTimes))
                .setExpandImageStartTimes(formatMap(expandedImageStartTimes))
                .setExpandImageEndTimes(formatMap(expandedImageEndTimes))
                .setImagesClicked(formatList(imageStartIndexes))
                .setImagesZoomed(formatList(imageEndIndexes))
                .setExpandImagesZoomed(formatList(expandedImageIndexes))
                .build()
        ).send()

        // reset
        reset()
    }

    /**
     * Clearing metadata as well means the next updateMetadata after a flush stores its value
     * without sending anything.
     */
    private fun reset() {
        metadata = null
        hasPendingLog = false

        currentImageShowing = -1

        imageStartTimes.clear()
        imageEndTimes.clear()
        expandedImageStartTimes.clear()
        expandedImageEndTimes.clear()
        imageStartIndexes.clear()
        imageEndIndexes.clear()
        expandedImageIndexes.clear()
    }

    /**
     * Public and skips the flush-on-change check in updateMetadata, so calling it directly can put
     * one visit's metadata on data gathered under another.
     */
    fun setMetadata(metadata: SdpImageTimeSpentMetadata) {
        this.metadata = metadata
    }

    /**
     * Returns null instead of "[]" for an empty list; duplicates and order are kept, so [2, 0, 2]
     * becomes "[2, 0, 2]".
     */
    private fun formatList(list: List<Int>): String? {
        if (list.isNotEmpty()) {
            return list.toString()
        } else {
            return null
        }
    }

    private fun formatEntry(entry: Map.Entry<Int, List<String>>): String {
        return "${entry.key}: [${entry.value.joinToString(", ")}]"
    }

    /**
     * Positions can map to empty lists because recordImageTime creates a list before deciding
     * whether to append. For example {0: ["100","250"], 1: []} becomes "{0: [100, 250]}", and a
     * map whose lists are all empty gives null.
     */
    private fun formatMap(map: LinkedHashMap<Int, MutableList<String>>): String? {
        if (map.isNotEmpty()) {
            // verify the map is not empty, even if the keys exist
            var hasNonEmptyValue = false
            for (entry in map.entries) {
                if (entry.value.isNotEmpty()) {
                    hasNonEmptyValue = true
                    break
                }
            }
            if (hasNonEmptyValue) {
                // Filter out entries where the value is an empty list
                val filteredMap = map.filter { it.value.isNotEmpty() }
                return filteredMap.entries.joinToString(", ", "{", "}") { entry -> formatEntry((entry)) }
            }
        }

        return null
    }

    fun recordImageTime(label: SdpImageTimeLabel, position: Int, epochTime: Long) {
        var positionListMap: MutableList<String>?
        when (label) {
            SdpImageTimeLabel.IMAGE_START -> {
                if (!imageStartTimes.containsKey(position)) {
                    imageStartTimes[position] = mutableListOf()
                }
                // A repeated IMAGE_START for the position already showing adds no timestamp.
                // Starting a different position replaces currentImageShowing without giving the
                // previous position an end time.
                positionListMap = if (currentImageShowing != position) {
                    imageStartTimes[position]
                } else {
                    null
                }
                currentImageShowing = position
            }
            SdpImageTimeLabel.IMAGE_END -> {
                if (!imageEndTimes.containsKey(position)) {
                    imageEndTimes[position] = mutableListOf()
                }
                // An IMAGE_END while nothing is showing records no time, but it still leaves an
                // empty list for that position and sets hasPendingLog.
                if (currentImageShowing == -1) {
                    positionListMap = null
                } else {
                    // On a mismatch an error event is sent, but the end time is still stored under
                    // the given position and the showing state is cleared.
                    if (currentImageShowing != position) {
                        FluentLogger.createEventBuilder().withSchema(
                            FeatureTracking.Builder()
                                .setFeatureName(DEFAULT_FEATURE_TRACKING_NAME)
                                .setSchemaName("sdp_end_image_position_error")
                                .setAdditionalComment("Image end time logged with different image showing")
                                .putExtra("extra", mapOf(
                                    "currentImageShowing" to currentImageShowing,
                                    "imageEndPosition" to position,
                                    "vendorItemId" to metadata?.vendorItemId,
                                    "sdpVisitKey" to metadata?.sdpVisitKey
                                ))
                                .build()
                        ).send()
                    }
                    currentImageShowing = -1
                    positionListMap = imageEndTimes[position]
                }
            }
            // Expanded-image events are not checked against currentImageShowing; every call
            // appends a timestamp.
            SdpImageTimeLabel.EXPANDED_IMAGE_START -> {
                if (!expandedImageStartTimes.containsKey(position)) {
                    expandedImageStartTimes[position] = mutableListOf()
                }
                positionListMap = expandedImageStartTimes[position]
            }
            SdpImageTimeLabel.EXPANDED_IMAGE_END -> {
                if (!expandedImageEndTimes.containsKey(position)) {
                    expandedImageEndTimes[position] = mutableListOf()
                }
                positionListMap = expandedImageEndTimes[position]
            }
        }

        // The value is null only for the skipped IMAGE_START and IMAGE_END cases; hasPendingLog is
        // set even then.
        positionListMap?.add(epochTime.toString())
        hasPendingLog = true
    }
}
