/*
 * Fetches feedback form templates and submits filled forms, relaying each outcome through one of
 * three PublishSubjects: write templates, modify templates and submit responses. Both template
 * loads pair the template with file upload info from a second data source, so the two arrive
 * together as one CustomerFeedbackResponseVO. Each load or submit returns a Completable for
 * success or failure only. The data itself goes to observers already subscribed to the matching
 * subscribe method.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback

import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.CustomerFeedbackDataSource
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackResponseVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class CustomerFeedbackRepositoryImpl(
    private val customerFeedbackDataSource: CustomerFeedbackDataSource,
    private val fileUploadInfoDataSource: FileUploadInfoDataSource
) : CustomerFeedbackRepository {

    /**
     * Write and modify templates use separate subjects of the same type, so an observer of one
     * never receives the other.
     */
    private val writeTemplateSubject: PublishSubject<CustomerFeedbackResponseVO> =
        PublishSubject.create()
    private val modifyTemplateSubject: PublishSubject<CustomerFeedbackResponseVO> =
        PublishSubject.create()
    private val submitFormSubject: PublishSubject<CustomerFeedbackSubmitResponseVO> =
        PublishSubject.create()

    override fun loadFeedbackWriteTemplate(
        url: String,
        interceptors: List<ApiInterceptor>
    ): Completable {
        // zip waits for both Singles. If either fails, the result errors and no subject is fed; on
        // success the two values are combined into one CustomerFeedbackResponseVO.
        return Single.zip(
            customerFeedbackDataSource.loadFeedbackWriteTemplate(url, interceptors),
            fileUploadInfoDataSource.loadFileUploadInfo()
        ) { template, fileUploadInfo ->
            CustomerFeedbackResponseVO(template, fileUploadInfo)
        }
            .flatMapCompletable { result ->
                Completable.fromAction {
                    writeTemplateSubject.onNext(result)
                }
            }
    }

    override fun loadFeedbackModifyTemplate(
        url: String,
        feedbackId: Long,
        writeType: String,
        templateType: String?,
        interceptors: List<ApiInterceptor>
    ): Completable {
        // Same pairing as the write template, but the request is keyed by feedbackId, writeType
        // and an optional templateType, and the result goes to the modify stream.
        return Single.zip(
            customerFeedbackDataSource.loadFeedbackModifyTemplate(
                url,
                feedbackId,
                writeType,
                templateType,
                interceptors
            ),
            fileUploadInfoDataSource.loadFileUploadInfo()
        ) { template, fileUploadInfo ->
            CustomerFeedbackResponseVO(template, fileUploadInfo)
        }
            .flatMapCompletable { result ->
                Completable.fromAction {
                    modifyTemplateSubject.onNext(result)
                }
            }
    }

    override fun submitFeedbackForm(
        url: String,
        body: JsonObject,
        interceptors: List<ApiInterceptor>
    ): Completable {
        // Submission fetches no file upload info, and the response is forwarded as is to the
        // submit stream.
        return customerFeedbackDataSource.submitFeedbackForm(url, body, interceptors)
            .flatMapCompletable { submitResult ->
                Completable.fromAction {
                    submitFormSubject.onNext(submitResult)
                }

            }
    }

    override fun subscribeFeedbackWriteTemplate(): Observable<CustomerFeedbackResponseVO> {
        return writeTemplateSubject.hide()
    }

    override fun subscribeFeedbackModifyTemplate(): Observable<CustomerFeedbackResponseVO> {
        return modifyTemplateSubject.hide()
    }

    override fun subscribeSubmitFeedbackForm(): Observable<CustomerFeedbackSubmitResponseVO> {
        return submitFormSubject.hide()
    }


}
