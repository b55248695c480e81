/*
 * Extra that pairs the chosen action name with the nested ExtraDTO read by the video dispatcher.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch.extra

class ProductWithVideoExtraDTO : Extra {
    var actionName: ActionName? = null
    var extraDTO: ExtraDTO? = null

    enum class ActionName(private val actionValue: String) {
        ACTION_TO_SDP("action_to_sdp"),
        ACTION_TO_POPUP_VIDEO("action_to_popup_video");
    }
}
