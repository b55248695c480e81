/*
 * Holds the scrolling and fixed-widget entities that preHandleEntityList splits apart.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import com.telvilia.mobile.common.dto.CommonListEntity

data class PreHandleResult(val entityList: List<CommonListEntity>?, val fixedList: List<CommonListEntity>?)
