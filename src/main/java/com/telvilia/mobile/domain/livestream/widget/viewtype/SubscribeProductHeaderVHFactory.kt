/*
 * Supplies a list header that shows a localized title followed by the follow count in a second
 * colour, plus an expand action that opens a scheme URL. createViewHolder creates a HeaderUnit and
 * keeps it, and refreshHeader rebuilds it from widgetEntity. setWidgetEntity before creation only
 * stores the entity, and the header applies it once created. removeHeader detaches the factory
 * from an adapter.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.FollowProductWidgetEntity
import com.telvilia.mobile.domain.livestream.util.appendColoredText
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit

class SubscribeProductHeaderVHFactory : CommonViewHolderFactory<CommonListEntity> {
    private var widgetEntity: FollowProductWidgetEntity? = null
    private var headerUnit: HeaderUnit? = null
    private var headerAdded = false

    fun setWidgetEntity(widgetEntity: FollowProductWidgetEntity?) {
        this.widgetEntity = widgetEntity
        refreshHeader()
    }

    /**
     * Removes only while headerAdded is true and then clears it, so repeated calls after the first
     * do nothing.
     */
    fun removeHeader(adapter: CommonListAdapter) {
        if (headerAdded) {
            adapter.removeHeaderViewFactory(this, true)
            headerAdded = false
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        headerUnit = HeaderUnit(parent.context)
        refreshHeader()
        return DefaultCommonViewHolder.create(headerUnit)
    }

    /**
     * Does nothing before createViewHolder because headerUnit is null. Each call rebuilds the
     * title and sets the action listener again, so it can be called repeatedly.
     */
    fun refreshHeader() {
        headerUnit?.apply {
            // A missing entity or count shows 0.
            val count = widgetEntity?.followCount ?: 0
            // The inner call appends the bold header text with a trailing space, and the outer
            // call appends the count in the blue colour. With a count of 12 the title reads
            // "<header> 12".
            val headTitle = appendColoredText(
                appendColoredText(
                    SpannableStringBuilder(),
                    context,
                    "${getLocalizedString(R.string.live_subscribe_product_header)} ",
                    R.color.rds_bluegray_900,
                    Typeface.BOLD
                ),
                context,
                count.toString(),
                R.color.rds_blue_600,
                Typeface.BOLD
            )
            title = headTitle
            actionTextButton.apply {
                text = context.getString(R.string.btn_to_expand)
                endIcon = context.getDrawable(R.drawable.rds_ic_arrow_right_outline)
                endIconTintColor = ResourcesCompat.getColorStateList(context.resources, R.color.rds_button_secondary_color_text, context.theme)
                visibility = View.VISIBLE
            }
            isActionAreaVisible = true
            setOnActionClickListener {
                // The scheme handler is resolved on each tap, not when the header is built.
                ModuleManager.requireModule<SchemeHandler>(CommonModule.SCHEME_HANDLER).run {
                    handleUrl(context, "coupang://productPushList")
                }
            }
            // Makes sure the header is shown after every refresh.
            setVisible(this, true)
        }
    }
}
