/*
 * Renders a banner list item from a BannerEntity as a vertical stack: an optional header, the
 * banner image and an optional footer. setData is the entry point. It sizes and loads the image,
 * creates the header and footer views once, binds their content, stores the logging object, sends
 * exposure logs and then rewires the image click. The navigator, tracking logger and image-loader
 * proxy are supplied through setters before binding. Header and footer clicks pass only links
 * accepted by SchemeUtil.isCoupangSchemeUrl to the SchemeHandler, which init resolves from the
 * Hilt entry point.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.logging.TrackingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ImageScaleType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewItemBannerV2Binding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteGifImage
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.NameValueSlotViewV2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.header.TitleAndMoreView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.schema.ListBannerMoreClick
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.parts.util.pxToDp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class BannerViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BannerEntity?>, ILogging {
    /**
     * Header and footer views are null until the first entity that has a header or footer, and are
     * then kept for later bindings. ensureHeaderView and ensureFooterView use null here to decide
     * whether to create them.
     */
    private var headerView: View? = null
    private var footerView: View? = null
    private val binding: CommonViewItemBannerV2Binding
    /**
     * Null when the binding root is not a ViewGroup. In that case header and footer insertion and
     * divider spacing do nothing.
     */
    private val rootView: ViewGroup?   // ← nullable
    private val bannerImageView: ImageComponentView
    private var loggingVO: LoggingVO? = null
    private val referrerStore: ReferrerStore
    private val schemeHandler: SchemeHandler
    /**
     * These lazies are injected after construction and may stay null. A null navigator means no
     * image click listener is registered. A null logger is passed to logClickAction as null.
     */
    private var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    private var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    private var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null

    init {
        // Passing this as the parent attaches the inflated layout to this LinearLayout.
        binding = CommonViewItemBannerV2Binding.inflate(LayoutInflater.from(context), this)

        // ViewGroup 으로 캐스팅 (null 허용)
        rootView = binding.root as? ViewGroup

        bannerImageView = binding.bannerImage

        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).referrerStore
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler

        // Set layout parameters
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Vertical orientation is what puts a header added at index 0 above the image and an
        // appended footer below it.
        orientation = VERTICAL
    }

    override fun getLoggingVO(): LoggingVO? {
        return loggingVO
    }

    fun setLazyImageLoadRequesterProxy(lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>?) {
        this.lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy
    }

    fun setLazyListItemEntityNavigator(lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>?) {
        this.lazyListItemEntityNavigator = lazyListItemEntityNavigator
    }

    fun setLazyTrackingLogger(lazyTrackingLogger: Lazy<TrackingLogger>?) {
        this.lazyTrackingLogger = lazyTrackingLogger
    }

    /**
     * A missing entity or style is replaced with a default StyleVO, so divider spacing is still
     * applied. The divider itself may be null.
     */
    override fun adjustStyle(entity: BannerEntity?) {
        val adjustStyleVO = if (entity != null && entity.style != null) {
            entity.style
        } else {
            StyleVO()
        }
        applyStyle(adjustStyleVO, entity?.dividerVO)
    }

    /**
     * Creates the footer only when the entity has one and none exists yet. An existing footer is
     * kept, and bindFooterData hides it for entities without a footer. addFooterView records the
     * view even when rootView is null, so no second attempt follows.
     */
    fun ensureFooterView(item: BannerEntity) {
        if (item.footer == null || footerView != null) return

        NameValueSlotViewV2(context).apply {
            setArrowResource(R.drawable.all_btn_arrow)
            setBaselineStyle(0, R.drawable.common_bg_cardframe_nopadding)
            setCardViewHeight(35)
            addFooterView(this)
        }
    }

    /**
     * Same create-once rule as the footer. The header is inserted at index 0 so it sits above the
     * image.
     */
    fun ensureHeaderView(item: BannerEntity) {
        if (item.header == null) return

        if (headerView == null) {
            TitleAndMoreView(context).apply {
                setBottomBaselineVisibility(false)
                addHeaderView(this)
            }
        }
    }

    /**
     * Does nothing when rootView or style is null.
     */
    fun applyStyle(style: StyleVO?, divider: DividerVO?) {
        val vg = rootView ?: run {
            return
        }
        if (style == null) return
        WidgetUtil.applyDividerSpacing(vg, style, divider)
    }

    /**
     * The ensure calls must run before the bind calls, because bindHeaderData and bindFooterData
     * cast the stored views and hide them when they are missing. A null entity returns early and
     * leaves the previous content shown. Before observing, the click listener is unobserved, so a
     * rebound view lands on the current entity instead of stacking handlers.
     */
    override fun setData(entity: BannerEntity?) {
        if (entity == null) return

        bindImage(entity, getHorizontalPadding(entity.style))
        ensureHeaderView(entity)
        ensureFooterView(entity)
        bindHeaderData(entity.header)
        bindFooterData(entity)

        this.loggingVO = entity.loggingVO
        // Exposure logs go out on every non-null setData call, including rebinding the same
        // entity.
        ComponentLogFacade.sendExposureLogs(loggingVO)

        // ImageComponentView의 ActionHandler에 클릭 리스너 등록
        lazyListItemEntityNavigator?.let { lazyLanding ->
            val clickAction = ViewAction.Click
            // 기존 리스너 제거
            bannerImageView.actionHandler.unobserve(clickAction)
            // 새로운 리스너 등록
            bannerImageView.actionHandler.observe(clickAction) { _ ->
                lazyLanding.value.landing(entity, bannerImageView)
            }
        }
    }

    /**
     * Adds leftSpace and rightSpace and converts the sum with Dp.convertToPixels. For example,
     * leftSpace 8 and rightSpace 8 pass 16, and a null style gives 0.
     */
    private fun getHorizontalPadding(style: StyleVO?): Int =
        style?.let { Dp.convertToPixels(context, it.leftSpace + it.rightSpace) } ?: 0

    /**
     * Appending places the footer after the image.
     */
    private fun addFooterView(view: View?) {
        if (view == null) return
        rootView?.addView(view)
        footerView = view
    }

    private fun addHeaderView(view: View?) {
        if (view == null) return
        rootView?.addView(view, 0)
        headerView = view
    }

    /**
     * Hides any existing footer when the entity has no footer or the stored view is not a
     * NameValueSlotViewV2.
     */
    private fun bindFooterData(entity: BannerEntity) {
        val footer = entity.footer
        val slot = footerView as? NameValueSlotViewV2
        if (footer == null || slot == null) {
            footerView?.setGone()
            return
        }
        slot.setVisible()

        // Rich nameAttr text takes precedence. Otherwise the plain name gets a fixed text style,
        // and the arrow is turned on unless the name already ends with the right_arrow string.
        if (footer.nameAttr?.isNotEmpty() == true) {
            slot.setMoreText(SpannedUtil.buildSpannableList(context, footer.nameAttr))
        } else {
            slot.setMoreTextStyle(14, "#0073e9", true)
            slot.setMoreText(footer.name)
            if (!footer.name.endsWith(context.getString(R.string.right_arrow))) slot.setArrowVisible(true)
        }

        footer.moreLink?.let { moreLink ->
            slot.setOnNameValueSlotViewListener(object : NameValueSlotViewV2.OnNameValueSlotViewListener {
                // Only links that pass the scheme check are handled and have their encoded URL and
                // tracking tags added to the builder. The click is logged as MORE_BUTTON whether
                // or not the link passes.
                override fun onNameValueSlotClick(view: View) {
                    val linkUrl = moreLink.url
                    val builder = ListBannerMoreClick
                        .newBuilder()
                        .addExtra("currentView", referrerStore.getTrackingReferrer())
                    if (SchemeUtil.isCoupangSchemeUrl(linkUrl)) {
                        schemeHandler.handleUrl(context, linkUrl)
                        builder.setTargetUrl(UrlUtil.encodeUrl(linkUrl))
                        builder.applyTrackingTags(footer.tracking)
                    }
                    ViewEventLogHelper.logClickAction(
                        lazyTrackingLogger?.value,
                        view,
                        null,
                        entity,
                        TrackingActionHolder.InnerViewType.MORE_BUTTON
                    )
                }
            })
        }
    }

    /**
     * Mirrors bindFooterData. The view is hidden when there is no HeaderVO or the stored view is
     * not a TitleAndMoreView, and a more-click listener is set only when a moreLink exists.
     */
    private fun bindHeaderData(vo: HeaderVO?) {
        val header = headerView as? TitleAndMoreView
        if (vo == null || header == null) {
            headerView?.setGone()
            return
        }
        header.setTitleContent(vo)
        header.setVisible()
        vo.moreLink?.let { moreLink ->
            header.setMoreButtonClickListener { view ->
                onMoreButtonClick(
                    moreLink,
                    this@BannerViewV2,
                    view
                )
            }
        }
    }

    /**
     * An entity with no image returns before any styling, so the previous image stays. The result
     * of WidgetUtil.scaleToScreenWidthWithOffset is used as a pixel height; the offset is the
     * horizontal padding from getHorizontalPadding.
     */
    private fun bindImage(entity: BannerEntity?, offset: Int) {
        val image = entity?.image ?: return
        val dimension = WidgetUtil.scaleToScreenWidthWithOffset(
            context,
            image.width,
            image.height,
            offset
        )

        val scaleType = ImageScaleType.find(image.scaleType)

        bannerImageView.updateStyle {
            applyImageStyle(this@BannerViewV2, dimension, scaleType, this)
        }

        // A null URL is passed on as an empty string, not skipped.
        val imageUrl = image.url ?: ""

        val optionBuilder = CoupangImageOptionBuilder()
            .setLazyLoader(lazyImageLoadRequesterProxy)
            .setImageUrlAndCropFlag(imageUrl, true)
            .setTag("banner")
        // Animated images turn off cropping and use CoupangRemoteGifImage. Static images use
        // CoupangRemoteImage. Both wrap a LatencyManager listener keyed by viewType and URL, and
        // fall back to plan_list_imgframe.
        if (image.shouldDoAnimate()) {
            optionBuilder.enableNoCrop()
            val gifImage = CoupangRemoteGifImage(
                optionBuilder.build(),
                0,
                LatencyManager.create().wrapListenerForView(
                    entity.viewType,
                    imageUrl,
                    bannerImageView
                )
            )

            bannerImageView.applyImageStateOrDefault(gifImage, R.drawable.plan_list_imgframe)
        } else {
            val remoteImage = CoupangRemoteImage(
                optionBuilder.build(),
                LatencyManager.create().wrapListenerForView(
                    entity.viewType,
                    imageUrl,
                    bannerImageView
                )
            )

            bannerImageView.applyImageStateOrDefault(remoteImage, R.drawable.plan_list_imgframe)
        }
    }

    companion object {
        /**
         * Links that fail the scheme check are ignored, and unlike the footer no click log is
         * written.
         */
        private fun onMoreButtonClick(vo: LinkUrlVO, v: BannerViewV2, view: View) {
            val linkUrl = vo.url
            if (SchemeUtil.isCoupangSchemeUrl(linkUrl)) {
                v.schemeHandler.handleUrl(v.context, linkUrl)
            }
        }

        /**
         * The builder takes a height in dp, so the pixel dimension is converted back with pxToDp.
         * ImageScaleType.NONE leaves the builder's scale type unset. Other values are mapped to
         * the platform ImageScaleType by their value().
         */
        private fun applyImageStyle(
            view: BannerViewV2,
            dimension: Int,
            scaleType: ImageScaleType,
            builder: ImageStyleBuilder
        ) {
            builder.setWidth(-1) // MATCH_PARENT
            builder.setHeight(view.context.pxToDp(dimension))

            if (scaleType != ImageScaleType.NONE) {
                val openPlatformScaleType = com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
                    .fromValue(scaleType.value())
                builder.addScaleType(openPlatformScaleType)
            }
        }
    }

    /**
     * 배너 클릭 트래킹을 위한 트래킹 태그 세팅.
     */
    private fun ListBannerMoreClick.Builder.applyTrackingTags(vo: TrackingVO?) {
        // A null TrackingVO, view or field leaves the builder unchanged for that tag.
        vo?.view?.contentGroup?.let { setContentGroup(it) }
        vo?.view?.contentType?.let { setContentType(it) }
    }

}
