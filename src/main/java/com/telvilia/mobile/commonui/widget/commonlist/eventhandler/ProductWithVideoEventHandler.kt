/*
 * Turns CUSTOM events on a ProductWithVideoEntity into calls on a required Action listener. Two
 * event names open a video: each builds an extra DTO whose actionName records which route was
 * chosen, then passes it with the source view and entity. Three other names pass a fixed status
 * string to the listener for logging. Events with any other entity type or name return false.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ProductWithVideoExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ProductWithVideoEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class ProductWithVideoEventHandler(
    private val listener: Action
) : ViewEventHandler {

    /**
     * Implemented by the host. openVideo receives the view that raised the event, so the host can
     * work relative to it.
     */
    interface Action {
        fun openVideo(
            view: View,
            productWithVideoEntity: ProductWithVideoEntity?,
            productWithVideoExtraDTO: ProductWithVideoExtraDTO
        )

        /**
         * status is one of the VIDEO_STATUS_* constants below.
         */
        fun logVideoStatus(entity: CommonListEntity, status: String)
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        if (viewEvent.entity is ProductWithVideoEntity) {
            // A new DTO is built for every event, before the name is matched, so one is created
            // and thrown away even when the name is unknown.
            val productWithVideoExtraDTO = ProductWithVideoExtraDTO()
            when (viewEvent.name) {
                ACTION_TO_SDP -> {
                    // The actionName field is what tells the listener whether the SDP route or the
                    // popup route was requested; otherwise the two branches make the same call.
                    productWithVideoExtraDTO.actionName = ProductWithVideoExtraDTO.ActionName.ACTION_TO_SDP
                    listener.openVideo(
                        viewEvent.srcView,
                        viewEvent.entity as ProductWithVideoEntity,
                        productWithVideoExtraDTO
                    )
                }
                ACTION_TO_POPUP_VIDEO -> {
                    productWithVideoExtraDTO.actionName = ProductWithVideoExtraDTO.ActionName.ACTION_TO_POPUP_VIDEO
                    listener.openVideo(
                        viewEvent.srcView,
                        viewEvent.entity as ProductWithVideoEntity,
                        productWithVideoExtraDTO
                    )
                }
                // The logging branches leave the DTO unused and pass the entity without casting
                // it.
                ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_PLAY -> {
                    listener.logVideoStatus(viewEvent.entity, VIDEO_STATUS_PLAY)
                }
                ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_PAUSE -> {
                    listener.logVideoStatus(viewEvent.entity, VIDEO_STATUS_PAUSE)
                }
                ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_COMPLETE -> {
                    listener.logVideoStatus(viewEvent.entity, VIDEO_STATUS_COMPLETE)
                }
                else -> return false
            }
            // Reached only after a matched name has called the listener.
            return true
        } else {
            // Any entity that is not a ProductWithVideoEntity, including null, ends up here.
            return false
        }
    }

    companion object {
        const val ACTION_TO_SDP = "action_to_sdp"
        const val ACTION_TO_POPUP_VIDEO = "action_to_popup_video"
        const val ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_PLAY = "action_to_logging_change_video_status_play"
        const val ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_PAUSE = "action_to_logging_change_video_status_pause"
        const val ACTION_TO_LOGGING_CHANGE_VIDEO_STATUS_COMPLETE = "action_to_logging_change_video_status_complete"
        /**
         * These are the status values sent to logVideoStatus: play, pause and complete, each
         * matched to its logging event name.
         */
        const val VIDEO_STATUS_PLAY = "play"
        const val VIDEO_STATUS_PAUSE = "pause"
        const val VIDEO_STATUS_COMPLETE = "complete"
    }
}
