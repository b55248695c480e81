/*
 * Screen state for one onboarding page, built from a PageVO. The view model sets isLastPage only
 * on the final page. Button click logging is kept separate from impression logging.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewstate

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.startup.onboarding.model.PageButtonVO

data class OnboardingPage(
    val skipButton: TextButtonVO? = null,
    val imageUrl: String? = null,
    val indicatorInfo: IndicatorInfo = IndicatorInfo(),
    val button: PageButtonVO? = null,
    val isLastPage: Boolean = false,
    val impressionLogging: LoggingVO? = null,
    val buttonClickLogging: LoggingVO? = null,
)
