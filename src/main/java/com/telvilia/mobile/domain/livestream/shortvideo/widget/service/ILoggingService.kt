/*
 * Declares a service that logs app page views. By default, getServiceClass returns ILoggingService
 * itself rather than the implementing class.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.service

import com.telvilia.mobile.livestream.media.framework.IService

interface ILoggingService : IService {
    override fun getServiceClass(): Class<out IService> = ILoggingService::class.java

    fun triggerAppPageView(
        pageName: String,
        objectId: String,
        objectType: Long,
        liveBatchId: String,
        feedId: String
    )
}
