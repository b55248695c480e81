/*
 * Loads and saves the reviewer's profile and fetches image upload settings, publishing results to
 * subjects instead of returning them. Profile loads and saves share one subject, and each result
 * is tagged INITIALIZE or UPDATE so a subscriber can tell a fresh load from a save. Upload info
 * goes to a separate subject. Callers must subscribe before starting a call, because a
 * PublishSubject drops values that arrive with no listener.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile

import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewerProfileDataSource
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.ReviewerProfileResultVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewerProfileRepositoryImpl(
    private val reviewerProfileDataSource: ReviewerProfileDataSource,
    private val fileUploadInfoDataSource: FileUploadInfoDataSource
) : ReviewerProfileRepository {

    private val profileSubject: PublishSubject<ReviewerProfileResultVO> = PublishSubject.create()
    private val fileUploadInfoSubject: PublishSubject<FileUploadInfoVO> = PublishSubject.create()

    override fun subscribeReviewerProfile(): Observable<ReviewerProfileResultVO> {
        return profileSubject.hide()
    }

    override fun subscribeImageFileUploadInfo(): Observable<FileUploadInfoVO> {
        return fileUploadInfoSubject.hide()
    }

    /**
     * Every parameter may be null and is passed through unchanged. The returned profile is
     * published tagged INITIALIZE, and only once the Completable is subscribed.
     */
    override fun loadReviewerProfile(token: String?, fromDate: Long?, toDate: Long?, cursor: String?,
                                     filterType: Long?, countPerCursor: Long?): Completable =
        reviewerProfileDataSource.loadReviewerProfile(token, fromDate, toDate, cursor, filterType, countPerCursor)
                .flatMapCompletable {
                    Completable.fromAction {
                        profileSubject.onNext(ReviewerProfileResultVO(it, ReviewerProfileResultVO.Type.INITIALIZE))
                    }
                }

    /**
     * A successful save publishes the returned profile tagged UPDATE, on the same subject that
     * loads use.
     */
    override fun saveReviewerProfile(token: String, nickname: String?, useDefaultNickname: Boolean): Completable =
        reviewerProfileDataSource.saveReviewerProfile(token, nickname, useDefaultNickname)
                .flatMapCompletable {
                    Completable.fromAction {
                        profileSubject.onNext(ReviewerProfileResultVO(it, ReviewerProfileResultVO.Type.UPDATE))
                    }
                }

    /**
     * Publishes nothing: the returned Completable only reports when the data source call ends or
     * fails.
     */
    override fun resetReviewerProfile(token: String): Completable =
        reviewerProfileDataSource.resetReviewerProfile(token)
                .flatMapCompletable { Completable.fromAction { Completable.complete() } }

    /**
     * Each upload-info value goes to fileUploadInfoSubject, so its subscribers never receive
     * profile results.
     */
    override fun loadImageFileUploadInfo(): Completable =
        fileUploadInfoDataSource.loadImageFileUploadInfo()
                .flatMapCompletable {
                    Completable.fromAction {
                        fileUploadInfoSubject.onNext(it)
                    }
                }
}
