/*
 * Turns a repository load for a URL into a sealed result, keeping only the first entity of the
 * response and mapping any stream error to Error.
 */
package com.telvilia.mobile.domain.travel.tdp.domain

import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetListItem
import com.telvilia.mobile.domain.travel.tdp.data.repository.RecoWidgetRepository
import io.reactivex.rxjava3.core.Single

class LoadRecoWidgetUseCaseImpl(
    private val repository: RecoWidgetRepository,
) : LoadRecoWidgetUseCase {

    override operator fun invoke(params: String?): Single<LoadRecoWidgetUseCase.Result> {
        val url = params
        // Null and empty strings return at once without calling the repository.
        if (url.isNullOrEmpty()) return Single.just(LoadRecoWidgetUseCase.Result.EmptyUrl)

        // A null entity list, an empty list, or a first entity of another type all yield Empty.
        return repository.loadRecoWidget(url)
            .map { dealList ->
                val first = dealList
                    .entityList
                    ?.getOrNull(0) as? RdsCarouselWidgetEntity
                    ?: return@map LoadRecoWidgetUseCase.Result.Empty

                LoadRecoWidgetUseCase.Result.Success(TravelRecoWidgetListItem(first))
            }
            .onErrorReturn { LoadRecoWidgetUseCase.Result.Error }
    }
}
