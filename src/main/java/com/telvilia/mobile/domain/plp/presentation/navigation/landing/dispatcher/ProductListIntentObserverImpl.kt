/*
 * Turns each non-null intent into one ProductListIntentObserver.Data event and pushes it into a
 * PublishSubject, which getStream returns as an Observable. A PublishSubject delivers only to
 * current subscribers, so an intent dispatched before anyone subscribes to getStream is lost. A
 * null intent emits nothing.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher

import android.content.Intent
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.commonui.widget.PlpType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductListIntentObserverImpl : ProductListIntentObserver {
    private val subject = PublishSubject.create<ProductListIntentObserver.Data>()

    fun dispatchIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        val sectionVO = intent.getSerializableExtra("section_vo") as? SectionVO
        val categoryVO = intent.getSerializableExtra("category") as? CategoryVO
        // A missing or wrongly typed plp_type extra falls back to PlpType.CATEGORY, so
        // Data.plpType is never null.
        val plpType = intent.getSerializableExtra("plp_type") as? PlpType ?: PlpType.CATEGORY
        val filters = intent.getStringExtra("filters")

        subject.onNext(
            ProductListIntentObserver.Data(
                sectionVO = sectionVO,
                categoryVO = categoryVO,
                plpType = plpType,
                filters = filters
            )
        )
    }

    override fun getStream(): Observable<ProductListIntentObserver.Data> {
        return subject
    }
}
