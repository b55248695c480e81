/*
 * Declares channels for preview and player video configuration; both carry a nullable
 * VideoConfigKtVO, so null may be posted.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.redesign.dto.VideoConfigKtVO

interface VideoEvent {
    val previewConfigEvent: BusMutableLiveData<VideoConfigKtVO?>
    val playerConfigEvent: BusMutableLiveData<VideoConfigKtVO?>
}
