package com.telvilia.mobile.domain.advertising.dto

import androidx.annotation.Keep

import com.telvilia.mobile.ads.dco.core.model.DcoItem

/**
 * DCO adVO에 기타 타입의 값을 공통으로 담기 위한 DTO 입니다.
 */
@Keep
class DcoTypeItem (
    val widgetType: String? = null
) : DcoItem()
