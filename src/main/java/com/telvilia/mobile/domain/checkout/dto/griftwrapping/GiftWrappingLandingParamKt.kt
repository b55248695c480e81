/*
 * Converts a GiftWrappingLandingDTO into a GiftWrappingLandingParam, passing its params and
 * referer as data and referrer.
 */
@file:JvmName("GiftWrappingLandingParamKt")

package com.telvilia.mobile.domain.checkout.dto.griftwrapping

import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO

fun GiftWrappingLandingDTO.toGiftWrappingLandingParam(): GiftWrappingLandingParam = GiftWrappingLandingParam(params, referer)
