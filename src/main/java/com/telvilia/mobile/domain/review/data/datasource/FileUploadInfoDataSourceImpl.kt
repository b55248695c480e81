/*
 * Handles review file uploads. One method fetches upload settings from a URL stored in shared
 * preferences and unwraps them into a FileUploadInfoVO. The other uploads image files through a
 * helper from the factory and turns the helper's callback listener into a Single that carries the
 * raw response bytes.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.data.file.Uploader
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam
import com.telvilia.mobile.domain.review.dto.JsonReviewFileUploadInfoVO
import com.telvilia.mobile.domain.review.util.UploadHelperFactory
import com.telvilia.mobile.foundation.util.data.Optional

import io.reactivex.rxjava3.core.Single

import kotlin.collections.CollectionsKt

class FileUploadInfoDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlSharedPref: ReviewUrlSharedPref,
    private val deviceUser: DeviceUser,
    private val uploadHelperFactory: UploadHelperFactory,
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor
) : FileUploadInfoDataSource {

    override fun loadFileUploadInfo(interceptors: List<NetworkResponseInterceptor<FileUploadInfoVO>>): Single<FileUploadInfoVO> {
        // The URL is read from shared preferences on every call, so a changed value takes effect
        // on the next load.
        val fileUploadUrl = urlSharedPref.fileUploadUrl

        return network.get(fileUploadUrl, JsonReviewFileUploadInfoVO::class.java)
            .addInvalidTokenHandler(deviceUser.invalidTokenHandler)
            .addInterceptor(validationInterceptor)
            .setInterceptor(interceptors)
            .execute().L0()
            .compose(ReviewApiDataHandler(FileUploadInfoVO::class))
    }

    override fun requestFileUpload(requestParam: FileUploadRequestParam): Single<Optional<ByteArray>> {
        // A null or empty file list fails at once with EmptyUrlError, before any helper is
        // created.
        if (requestParam.imageFileList.isNullOrEmpty()) {
            return Single.error(EmptyUrlError())
        }

        // Single.create runs this block on each subscription, so every subscriber starts its own
        // upload.
        return Single.create { emitter ->
            val helper = uploadHelperFactory.create(requestParam.url)
            for (file in CollectionsKt.t0(requestParam.imageFileList)) {
                helper.addFile(requestParam.fileName, file.absolutePath)
            }

            helper.setFixedLengthStreamingMode(true)
            helper.setOnUploadListener(object: Uploader.OnUploadListener {
                override fun onError(e: Exception) {
                    emitter.onError(e)
                }

                // The response bytes may be null, so they are wrapped in Optional rather than
                // emitted directly.
                override fun onResponse(bytes: ByteArray?) {
                    emitter.onSuccess(Optional(bytes))
                }

                override fun onCancel() { }

                override fun onProgress(progress: Long, total: Long) { }
            })

            // The listener is attached before start so that callbacks reach the emitter; the
            // cancel and progress callbacks emit nothing.
            helper.start()
        }
    }
}
