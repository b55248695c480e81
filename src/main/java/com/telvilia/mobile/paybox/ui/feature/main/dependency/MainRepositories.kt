/*
 * Groups the paybox and logging repositories so they can be handed over together as one value.
 */
package com.telvilia.mobile.paybox.ui.feature.main.dependency

import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.PayboxRepository

data class MainRepositories(
    val payboxRepository: PayboxRepository,
    val loggingRepository: LoggingRepository
)
