/*
 * Binds list items whose view type has no dedicated view into an empty View made gone by setGone.
 * bindItem returns early for a null item and for any view type that CommonViewTypeManager allows.
 * A DummyEntity with the LIST_HORIZONTAL type only sends its exposure logs, and only when it has a
 * logging VO. Every other item records a non-fatal exception through the Crashlytics instance from
 * the Hilt entry point. It also sends an undefined-view-type impression, and both name the
 * activity class and the view type.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager
import com.telvilia.mobile.commonui.widget.schema.UndefinedViewTypeImpression
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors

/**
 * Hidden view holder for view types without a dedicated implementation; reports such view types.
 */
class FallbackViewHolder(
    itemView: View
) : CommonViewHolder<CommonListEntity>(itemView) {

    companion object {
        @JvmStatic
        fun create(context: Context): CommonViewHolder<CommonListEntity> {
            val view = View(context).apply { setGone() }
            return FallbackViewHolder(view)
        }
    }

    private fun logUnsupportedViewType(predefinedPageName: String, commonViewTypeName: String) {
        val undefinedViewType = UndefinedViewTypeImpression.Builder(predefinedPageName, commonViewTypeName).build()
        FluentLogger.createEventBuilder().addData(undefinedViewType).send()
    }

    private fun reportException(message: String) {
        EntryPointAccessors.fromApplication(itemView.context, CommonModuleEntryPoint::class.java).getCrashlytics().logException(Exception(message))
    }

    override fun bindItem(item: CommonListEntity?) {
        item ?: return
        if (CommonViewTypeManager.isAllowedViewType(item.getCommonViewType())) {
            return
        }

        // An empty string is used when the context leads to no activity.
        val screenName = ActivityUtil.findActivity(itemView.context)?.javaClass?.simpleName ?: ""
        val commonViewType = item.getCommonViewType()
        // NONE is reported as "UNKNOWN" instead of its enum name.
        val viewTypeName = if (commonViewType != CommonViewType.NONE) {
            commonViewType.name
        } else {
            "UNKNOWN"
        }

        // Checked before any reporting, so this case sends neither the exception nor the
        // impression, and a missing logging VO sends nothing at all.
        if (item is DummyEntity && CommonViewType.LIST_HORIZONTAL == commonViewType) {
            item.getLoggingVO()?.let {
                ComponentLogFacade.sendExposureLogs(it)
            }
            return
        }

        // Example: view type NONE in MainActivity reports "UNKNOWN is not implemented in
        // MainActivity, rolled back to legacy by getView()".
        reportException("$viewTypeName is not implemented in $screenName, rolled back to legacy by getView()")
        logUnsupportedViewType(screenName, viewTypeName)
    }
}
