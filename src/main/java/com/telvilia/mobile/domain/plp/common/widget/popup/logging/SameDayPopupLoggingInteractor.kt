/*
 * Forwards a non-null LoggingVO to the held Android Context only when that context implements
 * ContributionContext; a null logging value, a null context or any other context type makes the
 * call do nothing.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup.logging

import android.content.Context
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.referrer.ContributionContext

class SameDayPopupLoggingInteractor(private val context: Context?) : PopupLoggingInteractor {
    override fun setContribution(logging: LoggingVO?) {
        if (logging != null) {
            val contributionContext = context
            if (contributionContext is ContributionContext) {
                contributionContext.setContribution(logging)
            }
        }
    }
}
