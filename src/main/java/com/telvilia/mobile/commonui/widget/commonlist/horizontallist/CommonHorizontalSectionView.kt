/*
 * Hosts a horizontal list section whose layout is inflated into itself, then exposes the header,
 * list, footer and background views to BaseHorizontalSectionView through overrides. Callers bind
 * an optional link button, which replaces the footer text and logs impression and click, and can
 * restyle that button and its margins. The footer icon follows a URL, and footer text plus icon
 * share one click action built from a text. The page indicator stays private and is reached by
 * same-package snap listeners only through the companion accessor.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

class CommonHorizontalSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the child views below are looked up
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this
        // inflation must stay above the findViewById fields or they would all be looked up before
        // the children exist.
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_section, this, true)
    }

    private val containerView = findViewById<ViewGroup>(R.id.horizontal_section_view)
    private val headerContainer = findViewById<ViewGroup>(R.id.header_container)
    private val recyclerView = findViewById<RecyclerView>(R.id.horizontal_recyclerView)
    private val pageIndicator = findViewById<PageIndicator>(R.id.indicator)
    private val footerTextView = findViewById<TextView>(R.id.footer_text)
    private val footerIcon = findViewById<ImageView>(R.id.footer_icon)
    private val backgroundImage = findViewById<ImageView>(R.id.background_image)
    /**
     * Looked up as nullable because the layout may lack these views; every use below goes through
     * a null check.
     */
    private val button = findViewById<ContainerButton?>(R.id.button)
    private val divider = findViewById<Divider?>(R.id.divider_top)
    fun getDivider(): Divider? = divider
    override fun getBackgroundImage() = backgroundImage
    override fun getContainerView() = containerView
    override fun getHeaderContainer() = headerContainer
    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getFooterTextView() = footerTextView

    /**
     * Placed after the fields so initView from the base class sees the overridden getters already
     * pointing at inflated views.
     */
    init {
        initView()
        setNestedScrollEnabled(false)
    }

    /**
     * A null link hides the button and leaves the footer untouched; a non-null link hides the
     * footer text first, even if the button view is absent. The impression is logged when binding,
     * and each click runs onClick before logging the click with linkView.logging.
     */
    fun bindButton(
        link: LinkVO?,
        lazyTrackingLogger: Lazy<TrackingLogger>,
        onClick: (View) -> Unit
    ) {
        // The run block supplies Unit as the return value, so the early return still hides the
        // button.
        val linkView = link ?: return run {
            button?.visibility = View.GONE
        }

        getFooterTextView()?.visibility = View.GONE

        val containerButton = button ?: return
        ViewEventLogHelper.logImpression(
            lazyTrackingLogger.value,
            containerButton,
            linkView.loggingVO
        )
        containerButton.visibility = View.VISIBLE
        containerButton.setText(SpannedUtil.buildSpannableList(containerButton.context, linkView.buttonText))
        ClickHookDispatcher.setOnClickListener(containerButton) {
            onClick(it)
            ViewEventLogHelper.logClick(
                lazyTrackingLogger.value,
                it,
                linkView.logging
            )
        }
    }

    /**
     * Only margin sides that are non-null are overwritten, so a MarginVO with just top set keeps
     * the existing left, right and bottom margins. Each value passes through toInt() and
     * dpToPixels with this view's context.
     */
    fun bindButtonStyle(buttonVO: ContainerButtonVO?, margin: MarginVO?) {
        button?.bindContainerButton(buttonVO)
        button?.run {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                margin?.top?.run { topMargin = dpToPixels(toInt(), this@CommonHorizontalSectionView.context) }
                margin?.left?.run { leftMargin = dpToPixels(toInt(), this@CommonHorizontalSectionView.context) }
                margin?.right?.run { rightMargin = dpToPixels(toInt(), this@CommonHorizontalSectionView.context) }
                margin?.bottom?.run { bottomMargin = dpToPixels(toInt(), this@CommonHorizontalSectionView.context) }
                // Reassigning the same params object is what makes the view pick up the edited
                // margins; mutating the fields alone is not enough.
                this@run.layoutParams = this
            }
        }
    }

    private fun getCurrentPosition(): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val position = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        return if (position == -1) 0 else position
    }

    /**
     * A null or blank URL hides the icon, while the load request is still issued with that URL.
     */
    fun setFooterIcon(url: String?) {
        footerIcon.setVisible(!url.isNullOrBlank())
        ImageLoader.newRequester().load(url).into(footerIcon)
    }

    /**
     * Null or empty text leaves any existing footer click listeners in place.
     */
    fun setFooterAction(text: String?) {
        if (text.isNullOrEmpty()) return

        // Builds a fixed dialog whose body is the footer text, with a single button labelled by
        // R.string.str_identify.
        fun createFooterPopup(text: String): RdsFixDialogFragment {
            val buttonVO = PopupButtonVO(context?.getString(R.string.str_identify))
            val templateVO = PopupTemplateVO(null, null, text, null, true, false, false, null, null, buttonVO)
            return RdsPopupUtils.buildFixDialog(context, templateVO)
        }

        val onClick: () -> Unit = { createFooterPopup(text) }
        getFooterTextView()?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                onClick()
            }
        }
        ClickHookDispatcher.setOnClickListener(footerIcon) {
            onClick()
        }
    }

    internal companion object {
        /**
         * Gives the same-package snap listener access to the private indicator without widening
         * the field's visibility.
         */
        internal fun getPageIndicator(view: CommonHorizontalSectionView) = view.pageIndicator
    }
}
