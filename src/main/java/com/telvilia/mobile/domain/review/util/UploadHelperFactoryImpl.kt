/*
 * Creates a MultipartUploader for a given upload URL. The device user, application code source and
 * package name are stored when this factory is built, so callers only pass the URL.
 */
package com.telvilia.mobile.domain.review.util

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.domain.review.data.file.MultipartUploader

class UploadHelperFactoryImpl(
    private val deviceUser: DeviceUser,
    private val applicationCodeDataSource: ApplicationCodeDataSource,
    private val packageName: String
) : UploadHelperFactory {

    override fun create(url: String): MultipartUploader {
        return MultipartUploader(url, deviceUser, applicationCodeDataSource, packageName)
    }
}
