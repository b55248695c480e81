/*
 * Holds the latest ad banner template in memory in a BehaviorSubject that starts as an empty
 * DynamicTemplateEntity and is reset to one on clear. Readers always get a value, and observers
 * receive the current one when they subscribe.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AdBannerDcoDataSourceImpl : AdBannerDcoDataSource {
    private val subject: BehaviorSubject<DynamicTemplateEntity> = BehaviorSubject.createDefault(DynamicTemplateEntity())

    override fun clearAdBannerData() {
        subject.onNext(DynamicTemplateEntity())
    }

    override fun getAdBannerData(): DynamicTemplateEntity {
        return subject.value ?: DynamicTemplateEntity()
    }

    override fun observeBannerDataChanges(): Observable<DynamicTemplateEntity> {
        // hide stops callers from casting the result back to the subject and pushing values into
        // it.
        return subject.hide()
    }

    override fun storeAdBannerData(bannerData: DynamicTemplateEntity) {
        subject.onNext(bannerData)
    }
}
