/*
 * Loads a review-quest profile from the remote data source, remembers its today-review count, and
 * broadcasts the profile to subscribers of subscribeReviewQuest. Bottom-quest info and snackbar
 * messages travel through their own subjects. Each subject is a PublishSubject, so a subscriber
 * gets only items emitted after it subscribes. A snackbar message is emitted only if
 * keepSnackBarMessage ran before publishSnackBarMessage.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewquest

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.data.datasource.reviewquest.ReviewQuestRemoteDataSource
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewQuestRepositoryImpl(
        private val dataSource: ReviewQuestRemoteDataSource
) : ReviewQuestRepository {
    private val reviewQuestSubject = PublishSubject.create<ReviewProfileQuestVO>()
    private val bottomQuestSubject = PublishSubject.create<ReviewProfileQuestVO>()
    private val snackBarSubject = PublishSubject.create<SnackBarMessageVO>()
    private var todayReviewCount: Int? = null
    private var snackBarMessage: SnackBarMessageVO? = null

    override fun loadReviewQuest(url: String, isUserInitiated: Boolean, rewardTypes: List<String>?): Completable {
        // Automatic loads send the count from the previous response, and user-initiated loads send
        // null. Before any load has finished, the count is null either way.
        val todayReviewCount = if (isUserInitiated) null else this.todayReviewCount
        return dataSource.loadReviewQuest(url, isUserInitiated, todayReviewCount, rewardTypes)
                .flatMapCompletable { reviewQuest ->
                    Completable.fromAction {
                        // Kept for the next load that is not user-initiated.
                        this.todayReviewCount = reviewQuest.todayReviewCount
                        reviewQuestSubject.onNext(reviewQuest)
                    }
                }
    }

    override fun publishBottomQuestInfo(reviewProfileQuestVO: ReviewProfileQuestVO) {
        bottomQuestSubject.onNext(reviewProfileQuestVO)
    }

    override fun publishSnackBarMessage() {
        // Emits once and then clears, so a second call without a new keepSnackBarMessage emits
        // nothing. A newer kept message replaces one that was never published.
        snackBarMessage?.let {
            snackBarSubject.onNext(it)
            snackBarMessage = null
        }
    }

    override fun keepSnackBarMessage(snackBarMessageVO: SnackBarMessageVO) {
        snackBarMessage = snackBarMessageVO
    }

    /**
     * hide() returns a read-only view, so callers can observe but cannot push items into the
     * subject.
     */
    override fun subscribeBottomQuestInfo(): Observable<ReviewProfileQuestVO> = bottomQuestSubject.hide()

    override fun subscribeReviewQuest(): Observable<ReviewProfileQuestVO> = reviewQuestSubject.hide()

    override fun subscribeSnackBarMessage(): Observable<SnackBarMessageVO> = snackBarSubject.hide()
}
