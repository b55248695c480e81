/*
 * Loads a page of review videos for the gallery and posts the result, or a default error view, as
 * separate events. No state is kept between calls. The eight arguments go unchanged into the
 * use-case parameters, and each call opens its own subscription, so overlapping calls post in the
 * order they complete.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.autoDispose
import com.telvilia.mobile.domain.review.domain.usecase.videogallery.LoadVideoListUseCase
import com.telvilia.mobile.domain.review.presentation.viewstate.createDefaultView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewVideoGalleryViewModel @Inject constructor(
    private val loadVideoListUseCase: LoadVideoListUseCase
) : AutoDisposeViewModel() {
    private val galleryListEvent = MutableLiveEvent<Any>()
    val galleryListLiveEvent: LiveEvent<Any> = galleryListEvent

    private val galleryErrorEvent = MutableLiveEvent<Any>()
    val galleryErrorLiveEvent: LiveEvent<Any> = galleryErrorEvent

    /**
     * Nullable arguments are passed on as null, with no checks here, and lastCreatedAt is handed
     * over as given.
     */
    fun loadVideoList(
        productId: String?, vendorItemId: String?, lastCreatedAt: Int, reviewRankType: String?,
        filterString: String?, cursor: String?, filterData: String?, theme: Theme?
    ) {
        loadVideoListUseCase(
            LoadVideoListUseCase.Params(
                productId,
                vendorItemId,
                lastCreatedAt,
                reviewRankType,
                filterString,
                cursor,
                filterData,
                theme
            )
        ).autoDispose(scopeProvider())
            .subscribe({
                galleryListEvent.setEvent(it)
            }, {
                // The error itself is dropped, so observers cannot tell one failure from another.
                galleryErrorEvent.setEvent(createDefaultView())
            })
    }
}
