/*
 * Renders a list header with a title, two optional icons, a delivery message box and an optional
 * more-info link. At construction it inflates its binding and gets the scheme handler and global
 * dispatcher from the application's Hilt entry point. bindHeader then fills the title, icons,
 * message and link from one HeaderVO. Tapping the delivery message area opens the link URL through
 * the scheme handler and sends click logs. That happens only when the link has styled title text
 * and its URL passes the SchemeUtil scheme check.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.CommonViewStyledWidgetHeaderV3Binding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import dagger.hilt.android.EntryPointAccessors

class TitleWithMessageBoxHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    val viewBinding: CommonViewStyledWidgetHeaderV3Binding

    private val titleView: TextView
    private val schemeHandler: SchemeHandler
    private val globalDispatcher: GlobalDispatcher
    init {
        // Inflating with attachToRoot true adds the layout's views as children of this header, so
        // the views in viewBinding are in the hierarchy from construction on.
        viewBinding = CommonViewStyledWidgetHeaderV3Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        titleView = viewBinding.titleText
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getSchemeHandler()
        globalDispatcher = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getGlobalDispatcher()
    }
    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        setTitleContent(header.name, SpannedUtil.buildSpannableList(context, header.nameAttr))
        val imageRocketIcon = viewBinding.imageRocketIcon
        val imageTruck = viewBinding.imageTruck
        bindIcons(header, imageRocketIcon, imageTruck)
        val textDeliveryMessage = viewBinding.textDeliveryMessage
        bindInfoBoxMessage(header, textDeliveryMessage)
        val textMoreInfo = viewBinding.textMoreInfo
        bindMoreLink(header, textMoreInfo)
    }

    override fun getTitleTextView() = titleView

    override fun getMoreLinkButton(): Button? = null

    /**
     * When infoBoxMessage is null, the view's current text is left as it is.
     */
    private fun bindInfoBoxMessage(vo: HeaderVO, view: TextView) {
        vo.infoBoxMessage?.let {
            view.text = it.text
        }
    }

    private fun bindIcons(vo: HeaderVO, imageRocketIcon: ImageView, imageTruck: ImageView) {
        val icons = vo.icons
        // The first icon URL goes to the rocket image and the second to the truck image; a list
        // shorter than that passes null for each missing slot.
        bindImageUrl(icons?.getOrNull(0)?.url, imageRocketIcon)
        bindImageUrl(icons?.getOrNull(1)?.url, imageTruck)
    }

    private fun bindMoreLink(vo: HeaderVO, view: TextView) {
        // The link starts hidden, so it and its click handler appear only when styledTitle text is
        // non-null; the listener is set on the whole delivery-message layout, not on the link
        // text.
        view.visibility = View.GONE
        vo.moreLink?.styledTitle?.text?.let {
            view.visibility = View.VISIBLE
            view.text = it
        }
        if (view.visibility == View.VISIBLE) {
            vo.moreLink?.let { moreLink ->
                ClickHookDispatcher.setOnClickListener(viewBinding.layoutDeliveryMessage) { v ->
                    onMoreLinkClicked(moreLink, this, v)
                }
            }

        }
    }

    private fun onMoreLinkClicked(vo: LinkUrlVO, header: TitleWithMessageBoxHeader, view: View) {
        // URLs that fail the scheme check are ignored, and no click log is sent for them.
        if (SchemeUtil.isCoupangSchemeUrl(vo.url)) {
            header.schemeHandler.handleUrl(header.context, vo.url)
            ComponentLogFacade.sendClickLogs(vo.loggingVO)
        }
    }
}
