/*
 * Groups the feedback data: an entry log, separate up and down bottom sheets, and a snackbar.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO

import java.io.Serializable

/**
 * entryLogging is typed Any?. Java serialization of this object throws NotSerializableException if
 * it holds a non-Serializable value.
 */
open class AISummaryFeedbackVO constructor(
    var entryLogging: Any? = null,
    var upBottomSheet: FeedbackBottomSheetVO? = null,
    var downBottomSheet: FeedbackBottomSheetVO? = null,
    var snackbar: SnackbarVO? = null
) : Serializable {
}
