/*
 * Wraps a BadgeComponentView as a template node of type RDS_BADGE, delegating all other ViewHolder
 * members to a ViewHolderImpl through Kotlin interface delegation. Only getView is written out,
 * and it returns the delegate's view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView

class RdsBadgeViewHolder(
    private val view: BadgeComponentView,
    private val defaultViewHolder: ViewHolder<BadgeComponentView> = ViewHolderImpl<BadgeComponentView>(
        ViewType.RDS_BADGE,
        view
    )
) : ViewHolder<BadgeComponentView> by defaultViewHolder {

    companion object : ViewHolderFactory<BadgeComponentView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            pieceId: String?,
            viewHolderFactoryConfig: ViewHolderFactoryConfig?
        ): ViewHolder<BadgeComponentView> {
            val view = BadgeComponentView(context)
            return RdsBadgeViewHolder(view)
        }
    }

    override fun getView(): BadgeComponentView {
        return defaultViewHolder.getView()
    }
}
