/*
 * Binds a BannerEntity to a banner layout with three text lines, a more-link with an optional
 * trailing image, and optional background and margins. bindItem runs bindTexts, bindMoreLink and
 * applyStyle in that order, then logs an instant impression using the more-link's logging data.
 * Clicking the more-link logs the click and finds the hosting Activity. If SchemeUtil's check
 * accepts the URL, it goes to the scheme handler; otherwise a recommendation screen opens through
 * a remote intent builder. The scheme handler is looked up lazily, while the tracking logger and
 * the four text views are set up when the holder is built.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors

class LinkBannerVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.brandshop_view_item_link_banner, parent, false)
        )
    }

    /**
     * The class is not inner, so it holds no reference to the factory. The four text views are
     * looked up once per inflated view and reused on every bind.
     */
    private class VH(private val view: View) : CommonViewHolder<BannerEntity>(view) {

        private val singleQuoteView: TextView = view.findViewById(R.id.single_quote)
        private val keywordView: TextView = view.findViewById(R.id.keyword)
        private val descriptionView: TextView = view.findViewById(R.id.description)
        private val moreLinkView: TextView = view.findViewById(R.id.more_link_text)

        /**
         * The handler is resolved on first access, which happens only when a click takes the
         * scheme-URL branch.
         */
        private val schemeHandler: SchemeHandler by lazy {
            EntryPointAccessors.fromApplication(getItemContext(), CommonModuleEntryPoint::class.java).getSchemeHandler()
        }
        private val trackingLogger by inject<TrackingLogger>()

        private fun bindTexts(textList: List<TextAttributeVO?>?) {
            // A null or empty list returns without touching the views, so they keep whatever text
            // they already show.
            if (textList.isNullOrEmpty()) return
            // Index 0 goes to the quote, 1 to the keyword and 2 to the description. getOrNull
            // passes null for missing entries: a two-item list gives the description null.
            singleQuoteView.text = SpannedUtil.toSpannableFromAttribute(getItemContext(), textList.getOrNull(0))
            keywordView.text = SpannedUtil.toSpannableFromAttribute(getItemContext(), textList.getOrNull(1))
            descriptionView.text = SpannedUtil.toSpannableFromAttribute(getItemContext(), textList.getOrNull(2))
        }

        private fun bindMoreLink(vo: BannerEntity) {
            // With no moreLink, the link text, image and click listener are left as they were.
            vo.moreLink?.let { link ->
                moreLinkView.text = SpannedUtil.toSpannableFromAttribute(getItemContext(), link.styledTitle)
                // The image's width and height are converted to pixels through the view before
                // loading, and it is requested as a bitmap.
                link.image?.let {
                    ImageLoader.newRequester()
                        .load(it.url)
                        .size(Dp.viewToPixels(view, it.width), Dp.viewToPixels(view, it.height))
                        .asBitmap()
                        .into(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                // A null bitmap leaves the current compound drawables unchanged.
                                if (bitmap != null) {
                                    val drawable = BitmapDrawable(view.resources, bitmap)
                                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                    // The drawable goes in the third slot, which is the right side
                                    // of the text.
                                    moreLinkView.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, drawable, null
                                    )
                                }
                            }
                        })
                }
                // The click is logged before navigation. If no Activity can be found from the
                // view's context, only the log happens.
                ClickHookDispatcher.setOnClickListener(moreLinkView) { resultView ->
                    ViewEventLogHelper.logClickAction(trackingLogger, resultView, link.loggingVO)
                    ActivityUtil.findActivity(view.context)?.let {
                        if (SchemeUtil.isCoupangSchemeUrl(link.url)) {
                            schemeHandler.handleUrl(it, link.url)
                        } else {
                            // The non-scheme path builds a recommendation intent from the link's
                            // URL and feed id.
                            val builder = EntryPointAccessors.fromApplication(it, PlpSingletonModuleEntryPoint::class.java)
                                .getRecommendationRemoteIntentBuilder()
                                .setRequestUrl(link.url)
                                .setFeedId(link.feedId)
                            val attributedTitle = link.attributedTitle
                            // A non-empty attributed title is used instead of the plain title. The
                            // plain title is set only when the attributed list is null or empty.
                            if (!attributedTitle.isNullOrEmpty()) {
                                builder.setAttributedTitle(
                                    SpannedUtil.buildSpannableList(
                                        itemView.context,
                                        attributedTitle
                                    )
                                )
                            } else {
                                builder.setTitle(link.title)
                            }
                            // The intent starts from the Activity found above, not from the item
                            // context.
                            builder.start(it)
                        }
                    }
                }
            }
        }

        /**
         * A null style leaves the background and margins unchanged. Each spacing value is
         * converted to pixels through the view before being set as a margin.
         */
        private fun applyStyle(vo: StyleVO?) {
            vo?.also {
                WidgetUtil.applyBackground(view, WidgetUtil.createHorizontalInsetDrawable(vo, view.context))
                WidgetUtil.setMargins(
                    view,
                    Dp.viewToPixels(view, it.leftSpace),
                    Dp.viewToPixels(view, it.topSpace),
                    Dp.viewToPixels(view, it.rightSpace),
                    Dp.viewToPixels(view, it.bottomSpace)
                )
            }
        }

        /**
         * A null item binds nothing and logs no impression.
         */
        override fun bindItem(item: BannerEntity?) {
            item?.also {
                bindTexts(it.textList)
                bindMoreLink(it)
                applyStyle(it.style)
                // An impression is logged on every bind. Without a moreLink, the logging data
                // passed is null.
                ViewEventLogHelper.logImpressionInstant(trackingLogger, view, item.moreLink?.loggingVO)
            }
        }
    }
}
