/*
 * Reports whether the loaded detail's feedType passes isTypeTwo, or false when there is no detail.
 */
@file:JvmName("DataRepositoryKt")

package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.util.isTypeTwo

fun DataRepository.isFeedTypeValid(): Boolean = detailLoader.liveData.getValue()?.let { isTypeTwo(it.feedType) } ?: false
