/*
 * Loads a feedback template together with file upload settings and submits feedback, delivering
 * results through the given callbacks on the main thread. A template load zips the template
 * request with the upload-info request, so the callback runs only after both respond. Either one
 * failing turns into onTemplateFail. Template loads and submits each keep their own Disposable:
 * starting a new call of one kind disposes the previous call of that kind, and cancel disposes
 * both. Progress is shown for the template and submit requests through onRequest and onResponse.
 * The upload-info request reports no progress.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.ReviewNetworkRequests
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackResponseVO
import com.telvilia.mobile.domain.review.model.dto.JsonCustomerFeedbackSubmitVO
import com.telvilia.mobile.domain.review.model.dto.JsonCustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFileUploadInfoVO
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * 고객 피드백 Interactor
 *
 * 템플릿 로드, 파일 업로드 정보 조회, 피드백 제출을 담당
 *
 * - 템플릿과 파일 업로드 정보를 `zipWith`로 **병렬 조회** 후 결합
 *
 * @property network HTTP 통신
 * @property progressHandler 네트워크 진행률 처리
 */
internal class CustomerFeedbackInteractor(
    private val network: CoupangNetwork,
    private val progressHandler: NetworkProgressHandler<Any?>
) : FeedbackInteractor {

    /**
     * Separate handles let a template load and a submit be cancelled independently of each other.
     */
    private var templateDisposable: Disposable? = null
    private var submitDisposable: Disposable? = null

    // ═══════════════════════════════════════════════════════════════════════════
    // Public API
    // ═══════════════════════════════════════════════════════════════════════════

    override fun loadTemplate(
        url: String,
        reviewId: Long,
        writeType: String,
        callback: FeedbackInteractor.TemplateCallback
    ) {
        // 이전 요청 취소
        templateDisposable?.let {
            // Disposing the earlier load means only the latest request can reach a callback.
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // zipWith combines one template response with one upload-info response, and each source
        // has its own io subscribeOn. A thrown upload-info error, or any network error, goes to
        // onTemplateFail.
        templateDisposable = buildReviewTemplateRequest(url, reviewId, writeType)
            .zipWith(
                getReviewFileUploadInfo2(),
                BiFunction<JsonCustomerFeedbackTemplateVO, JsonReviewFileUploadInfoVO, CustomerFeedbackResponseVO> { t, u ->
                    CustomerFeedbackResponseVO(t.rData, u.rdata)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { customerFeedbackResponse ->
                    val errorInfo = customerFeedbackResponse.template?.errorInfo
                    // Only a non-null errorInfo is checked here, unlike the submit path, which
                    // also tests isHasError. A null template gives a null errorInfo and is
                    // reported as success.
                    if (errorInfo != null) {
                        callback.onTemplateError(errorInfo)
                    } else {
                        callback.onTemplateSuccess(customerFeedbackResponse)
                    }
                },
                { _ ->
                    callback.onTemplateFail()
                }
            )
    }

    /**
     * Follows the same flow as loadTemplate, but requests the given URL without the reviewId and
     * writeType query parameters.
     */
    override fun loadTemplateByUrl(url: String, callback: FeedbackInteractor.TemplateCallback) {
        templateDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        templateDisposable = buildTemplateRequest(url)
            .zipWith(
                getReviewFileUploadInfo2(),
                BiFunction<JsonCustomerFeedbackTemplateVO, JsonReviewFileUploadInfoVO, CustomerFeedbackResponseVO> { t, u ->
                    CustomerFeedbackResponseVO(t.rData, u.rdata)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { customerFeedbackResponse ->
                    val errorInfo = customerFeedbackResponse.template?.errorInfo
                    if (errorInfo != null) {
                        callback.onTemplateError(errorInfo)
                    } else {
                        callback.onTemplateSuccess(customerFeedbackResponse)
                    }
                },
                { _ ->
                    callback.onTemplateFail()
                }
            )
    }

    override fun submitFeedback(
        url: String,
        body: JsonObject,
        callback: FeedbackInteractor.SubmitCallback
    ) {
        submitDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // The doFinally below turns the progress off on success, on error and on dispose.
        progressHandler.onRequest(null)

        submitDisposable = network.post(url, JsonCustomerFeedbackSubmitVO::class.java)
            .setBody(body)
            .buildObservable()
            .doFinally { progressHandler.onResponse(null) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val rData = response?.rData
                    // A null response or null rData calls onSubmitFail with its default null
                    // errorInfo.
                    if (rData != null) {
                        val errorInfo = rData.errorInfo
                        // An errorInfo whose isHasError is false still counts as success.
                        if (errorInfo != null && errorInfo.isHasError) {
                            callback.onSubmitFail(errorInfo)
                        } else {
                            callback.onSubmitSuccess(rData)
                        }
                    } else {
                        callback.onSubmitFail()
                    }
                },
                { _ ->
                    callback.onSubmitFail()
                }
            )
    }

    /**
     * After disposal, no pending template or submit callback is delivered.
     */
    override fun cancel() {
        templateDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        submitDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Private Methods - Builders
    // ═══════════════════════════════════════════════════════════════════════════

    private fun buildReviewTemplateRequest(
        url: String,
        reviewId: Long,
        writeType: String
    ): Observable<JsonCustomerFeedbackTemplateVO> {
        // onRequest runs when the Observable is built, on the caller's thread, before
        // subscription. The matching onResponse comes later from doFinally.
        progressHandler.onRequest(null)

        // Sends reviewId as decimal text; for example, 123 becomes "123".
        return network.get(url, JsonCustomerFeedbackTemplateVO::class.java)
            .addQueryParameter("reviewId", reviewId.toString())
            .addQueryParameter("writeType", writeType)
            .buildObservable()
            .doFinally { progressHandler.onResponse(null) }
            .map { checkTemplateResponse(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun buildTemplateRequest(
        url: String
    ): Observable<JsonCustomerFeedbackTemplateVO> {
        progressHandler.onRequest(null)

        return network.get(url, JsonCustomerFeedbackTemplateVO::class.java)
            .buildObservable()
            .doFinally { progressHandler.onResponse(null) }
            .map { checkTemplateResponse(it) }
            .subscribeOn(Schedulers.io())
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Private Methods - File Upload Info
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * 파일 업로드 정보 조회
     */
    private fun getReviewFileUploadInfo2(): Observable<JsonReviewFileUploadInfoVO> {
        // The endpoint comes from ReviewNetworkRequests and not from a caller argument.
        val requestUrl = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.FILE_UPLOAD_INFO)
        return network.get(requestUrl, JsonReviewFileUploadInfoVO::class.java)
            .buildObservable()
            .map { response -> checkUploadInfoResponse(response) }
            .subscribeOn(Schedulers.io())
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Private Methods - Validators
    // ═══════════════════════════════════════════════════════════════════════════

    private fun checkTemplateResponse(
        response: JsonCustomerFeedbackTemplateVO
    ): JsonCustomerFeedbackTemplateVO {
        // Returns the response unchanged, so template business errors reach the subscriber through
        // errorInfo rather than as a stream error.
        return response
    }

    /**
     * Throwing inside map makes RxJava emit onError. For example, an errorInfo with isHasError set
     * to true fails the zip, and the caller sees onTemplateFail.
     */
    @Throws(Exception::class)
    private fun checkUploadInfoResponse(
        response: JsonReviewFileUploadInfoVO
    ): JsonReviewFileUploadInfoVO {
        // 에러 검증
        val rdata = response.rdata
        // A null rdata passes through unchanged and ends up in CustomerFeedbackResponseVO as null.
        if (rdata != null) {
            val errorInfo = rdata.errorInfo
            if (errorInfo != null && errorInfo.isHasError) {
                throw Exception(errorInfo.errorCode)
            }
        }
        return response
    }
}
