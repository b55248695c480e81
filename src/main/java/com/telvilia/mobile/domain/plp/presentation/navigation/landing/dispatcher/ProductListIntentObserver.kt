/*
 * Carries the landing-page parameters read from an intent (section, category, PLP type and
 * filters) as Data values, and exposes them to observers through a stream.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Observable

interface ProductListIntentObserver {
    data class Data(
        val sectionVO: SectionVO?,
        val categoryVO: CategoryVO?,
        val plpType: PlpType,
        val filters: String?
    ) : VO

    fun getStream(): Observable<Data>
}
