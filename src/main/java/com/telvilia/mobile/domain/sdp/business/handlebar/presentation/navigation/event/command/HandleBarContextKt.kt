/*
 * Exposes the view model's use case provider on HandleBarContext, read afresh on each access.
 */
@file:JvmName("HandleBarContextKt")

package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider

val HandleBarContext.useCaseProvider: HandlebarUseCaseProvider get() = model.useCases
