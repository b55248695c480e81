/*
 * Declares the activity-level event channels for the product detail screen. Each member is a
 * BusMutableLiveData typed to the value it carries, so an implementation supplies the channel
 * instances and callers post to them or observe them. The interface holds no state or logic
 * itself; any shared state lives in the object that implements it.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SelectedBundleListItemWrapper
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerReviewPopupInfo

interface ActivityEvent {

    val urlEvent: BusMutableLiveData<String>
    val loggingEvent: BusMutableLiveData<LoggingVO>
    val titleEvent: BusMutableLiveData<String>
    val primaryEventInfo: BusMutableLiveData<EventInfo>
    val secondaryEventInfo: BusMutableLiveData<EventInfo>
    val messageEvent: BusMutableLiveData<String>
    val countEvent: BusMutableLiveData<Int>
    val selectedBundleEvent: BusMutableLiveData<SelectedBundleListItemWrapper>
    val insurancePopupEvent: BusMutableLiveData<InsurancePopupInfo>
    val keyEvent: BusMutableLiveData<String>
    /**
     * The element type is nullable, so a null nudge bar value can be sent through this channel.
     */
    val nudgeBarEvent: BusMutableLiveData<SdpMultiNudgeBarVO?>
    val labelEvent: BusMutableLiveData<String>
    val captionEvent: BusMutableLiveData<String>
    val visibilityEvent: BusMutableLiveData<Boolean>
    val sellerReviewPopupEvent: BusMutableLiveData<SellerReviewPopupInfo>
    val textEvent: BusMutableLiveData<String>
    val tagEvent: BusMutableLiveData<String>
    val actionEvent: BusMutableLiveData<ActionInfo?>
    /**
     * This is a function rather than a property, so an implementation may build or look up the
     * channel on each call.
     */
    fun close(): BusMutableLiveData<String>
    val toggleEvent: BusMutableLiveData<Boolean>
}
