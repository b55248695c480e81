/*
 * Groups the channels for the body of the product detail screen, carrying text, integer indices
 * and positions, a thumbnail scroll model and a View; implementations own the channel instances.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import android.view.View
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.redesign.model.ThumbnailScrollDetailModel

interface BodyEvent {
    val headerEvent: BusMutableLiveData<String>
    val footerEvent: BusMutableLiveData<String>
    val titleEvent: BusMutableLiveData<String>
    val descriptionEvent: BusMutableLiveData<String>
    val noticeEvent: BusMutableLiveData<String>
    val indexEvent: BusMutableLiveData<Int>
    val subtitleEvent: BusMutableLiveData<String>
    val positionEvent: BusMutableLiveData<Int>
    val thumbnailEvent: BusMutableLiveData<ThumbnailScrollDetailModel>
    /**
     * Carries Android View objects rather than plain data.
     */
    val viewEvent: BusMutableLiveData<View>
}
