/*
 * Holds the current search-home banner in a BehaviorSubject seeded with an empty
 * SearchHomeBannerVO, so reads and new subscribers get a value even before anything is stored.
 * Clearing pushes a fresh empty object and does not end the stream.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner

import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Singleton

@Singleton
class ADBannerListDataSourceImpl : ADBannerListDataSource {
    private val bannerSubject: BehaviorSubject<SearchHomeBannerVO> = BehaviorSubject.createDefault(SearchHomeBannerVO())

    override fun storeADBannerData(bannerData: SearchHomeBannerVO) {
        bannerSubject.onNext(bannerData)
    }

    override fun clearADBannerData() {
        bannerSubject.onNext(SearchHomeBannerVO())
    }

    override fun getADBannerData(): SearchHomeBannerVO {
        // The elvis fallback returns an empty banner in case the subject holds no value.
        return bannerSubject.value ?: SearchHomeBannerVO()
    }

    override fun observeBannerDataChanges(): Observable<SearchHomeBannerVO> {
        // hide() exposes only the Observable side, so callers cannot push values into the subject.
        return bannerSubject.hide()
    }
}
