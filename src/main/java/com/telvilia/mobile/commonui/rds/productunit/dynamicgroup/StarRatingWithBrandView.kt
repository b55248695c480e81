/*
 * Shows a product unit's brand name and star rating in one inflated layout, and each part is shown
 * or hidden from the product's display item. For both views, bind first clears the click listener
 * and sets the view to not clickable. A recycled view therefore never keeps a handler from an
 * earlier product. Bind then fills the content and attaches a listener only when a help URL or
 * action is present. A brand click opens the URL through the application's scheme handler and
 * sends the brand's click logs. A star rating click dispatches the action and sends the rating's
 * logs.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.databinding.StarRatingWithBrandBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class StarRatingWithBrandView(context: Context) : FrameLayout(context) {

    /**
     * Passing true attaches the inflated layout to this frame at once, so the brand text and star
     * rating are its children from construction on.
     */
    private val binding = StarRatingWithBrandBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: ProductUnitDataVO) {
        binding.brandText.run {
            ClickHookDispatcher.setOnClickListener(this, null)
            isClickable = false
            // The brand is shown only when the name is non-null and non-empty. Null or an empty
            // list makes the elvis branch hide the text.
            data.displayItem?.brandInfo?.brandName?.takeIf { it.isNotEmpty() }
                ?.let { brandName ->
                    setVisible()
                    text = SpannedUtil.buildSpannableList(context, brandName)
                    // A listener is attached only when the help URL is non-null. Otherwise the
                    // text stays not clickable from the reset above.
                    data.displayItem?.brandInfo?.helpUrl?.let { helpUrl ->
                        ClickHookDispatcher.setOnClickListener(this) { view: View ->
                            onBrandClick(this, helpUrl, data, view)
                        }
                    }
                    // A missing help URL must not hide the brand text
                    Unit
                } ?: setGone()

        }

        binding.starRating.run {
            ClickHookDispatcher.setOnClickListener(this, null)
            isClickable = false
            // A null star rating object hides the whole rating view. Its fields are not checked
            // one by one.
            data.displayItem?.starRating?.let { starRating ->
                setVisible()
                rating = starRating.rating
                setEndTextWithBracket(starRating.endText)
                // Only the two exact theme strings pick their matching themes. Null, other values
                // or different letter case fall back to the default theme.
                val themeType = when (starRating.theme) {
                    "RLUX" -> Theme.RLUX
                    "RLUX_DARK" -> Theme.RLUX_DARK
                    else -> Theme.COUPANG
                }
                applyTheme(themeType)
                // Tags the view under the logging key so it can be told apart for logging.
                setTag(R.id.logging_key, "STAR_RATING_WITH_BRAND")
                data.displayItem?.starRating?.action?.let {
                    ClickHookDispatcher.setOnClickListener(this) { view: View ->
                        onStarRatingClick(this, it, data, view)
                    }
                }
                // A missing action must not hide the star rating
                Unit
            } ?: setGone()
        }
    }

    private fun onBrandClick(textView: TextView, url: String, data: ProductUnitDataVO, view: View) {
        // The entry point is resolved from the application on every click rather than held by the
        // view.
        EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(textView.context)
            .schemeHandler
            .handleUrl(textView.context, url)
        ComponentLogFacade.sendClickLogs(data.displayItem?.brandInfo?.logging)
    }

    private fun onStarRatingClick(rating: StarRating, action: ActionVO, data: ProductUnitDataVO, view: View) {
        CommonActionHandler.dispatchAction(rating.context, action)
        ComponentLogFacade.sendClickLogsForObject(data.displayItem?.starRating?.logging)
    }
}
