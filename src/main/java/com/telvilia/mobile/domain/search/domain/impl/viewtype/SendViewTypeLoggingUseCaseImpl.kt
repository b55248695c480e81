/*
 * Sends A/B tracking logs for the view toggle entries whose type matches a given view type. It
 * reads the toggle list through ViewToggleListUseCase rather than from the repository directly.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SendViewTypeLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase

class SendViewTypeLoggingUseCaseImpl(
    private val viewToggleListUseCase: ViewToggleListUseCase
) : SendViewTypeLoggingUseCase {

    override operator fun invoke(commonViewType: CommonViewType) {
        // When there is no toggle list, the call ends without logging.
        val viewToggleVOs = viewToggleListUseCase.getViewToggleList() ?: return

        viewToggleVOs.forEach {
            // Matching uses the enum's name string, so CommonViewType.LIST matches an entry whose
            // type is "LIST". Every matching entry is logged, not just the first.
            if (it.type == commonViewType.name) {
                ComponentLogFacade.sendAbTrackings(it.logging)
            }
        }
    }
}
