/*
 * Sends component impression logs for a lego widget, but only when its dependencies turn on
 * component exposure logging. The key helper gives two keys: an impression key and a ghost log
 * key. Each key that matches an entry in the widget's component logging map is sent through the
 * impression sender, with the same style params, log source and view.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging

import java.io.Serializable
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl

/**
 * Open for subclassing; the key helper defaults to the shared fetcher instance.
 */
open class ULoggingBinderImpl(
    protected val legoNodeKeyHelper: TemplateNodeKeyFetcher = TemplateNodeKeyFetcherImpl.getInstance()
) : ULoggingBinder {

    override fun bindComponentImpression(
        legoData: LegoData,
        styleParams: Map<String, Serializable>?,
        logSource: String?,
        viewHolder: ViewHolder<*>,
        dependenciesProvider: DependenciesProvider?
    ) {
        // Nothing is sent when the provider, its logging config or the exposure flag is null or
        // false; the chain stops before either key is fetched.
        dependenciesProvider?.takeIf { it.loggingConfig?.sendComponentExposureLogging == true }
            ?.run {
                val loggingKey =
                    legoNodeKeyHelper.getComponentLoggingOnImpressionKey(
                        legoData,
                        viewHolder,
                        dependenciesProvider
                    )
                // A null key, a null map or a missing entry skips this send without error.
                loggingKey?.let { legoData.componentLogging?.get(it) }?.let {
                    // Only on the B variant does the entry's logging pass through the manipulator
                    // before sending; otherwise it is sent as stored.
                    if(CommonABTestMap.RDS_6605_FIX.isB()) {
                        loggingManipulator.manipulate(it.logging)
                    }
                    uLoggingSender?.onSendComponentImpression(
                        it.type,
                        styleParams,
                        logSource,
                        legoData,
                        it.logging,
                        dependenciesProvider,
                        viewHolder.view
                    )
                }

                // This key is fetched whatever happened with the first one, so one call may send
                // both entries, one or none.
                val secondLoggingKey =
                    legoNodeKeyHelper.getComponentLoggingOnGhostLogKey(
                        legoData,
                        viewHolder,
                        dependenciesProvider
                    )
                // This entry is sent without the manipulator step that the impression entry may
                // get.
                secondLoggingKey?.let { legoData.componentLogging?.get(it) }?.let {
                    uLoggingSender?.onSendComponentImpression(
                        it.type,
                        styleParams,
                        logSource,
                        legoData,
                        it.logging,
                        dependenciesProvider,
                        viewHolder.view
                    )
                }
            }
    }
}
