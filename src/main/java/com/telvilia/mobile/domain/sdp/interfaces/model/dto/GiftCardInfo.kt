/*
 * Holds editable gift-card input: every property is a var with a default, so GiftCardInfo() starts
 * on the KAKAO channel with blank strings, both optional flags false and the receiver name counted
 * valid.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * As a data class with var properties, changing any field also changes its equals and hashCode
 * results.
 */
data class GiftCardInfo(
    var channelType: GiftCardChannelType = GiftCardChannelType.KAKAO,

    var receiverName: String = "",

    var message: String = "",

    var phoneNumber: String = "",

    var isKakaoPersonOptional: Boolean = false,

    var isSmsPersonOptional: Boolean = false,

    var isReceiverNameValid: Boolean = true
) : DTO
