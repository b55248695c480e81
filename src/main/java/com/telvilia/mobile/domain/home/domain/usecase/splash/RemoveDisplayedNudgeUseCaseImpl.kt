/*
 * Removes one entry from the stored displayed-nudge list inside a lazy Completable. It filters out
 * entries with the given id, logs the old and new lists, then writes the filtered list back to the
 * repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge

import io.reactivex.rxjava3.core.Completable

class RemoveDisplayedNudgeUseCaseImpl(
    private val repository: SplashNudgeRepository,
    private val logger: NudgeCacheLogger
) : RemoveDisplayedNudgeUseCase {
    override fun invoke(id: String?): Completable {
        return Completable.fromAction {
            // A null or empty id completes without reading, logging or writing anything.
            if (!id.isNullOrEmpty()) {
                // When the stored list is null, newArray is null too, and that null is logged and
                // written back.
                val newArray =
                    repository.displayNudges?.filterTo(ArrayList<DisplayedNudge>()) { with(it.id) { this != id } }
                logger.logNudgeCache(
                    "removeDisplayedNudge",
                    repository.displayNudges,
                    newArray,
                    mapOf("removeNudgeId" to id)
                )
                repository.setDisplayedNudges(newArray)
            }
        }
    }
}
