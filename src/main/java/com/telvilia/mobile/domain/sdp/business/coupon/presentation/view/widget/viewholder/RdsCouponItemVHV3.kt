/*
 * Binds one coupon row: the discount title, the condition text, a download button, an optional WOW
 * row with text and a badge image, and a divider. The download button's background, label, icon
 * and click action depend on whether the item is applied, downloaded or neither. bind calls
 * applyTheme first, because applyTheme sets the three container drawable fields that the button
 * branch then reads. A tap on a not-yet-downloaded coupon that has an action link reaches
 * handleDownloadClick. That method either opens the link through the scheme handler or reports the
 * tap to the adapter listener, then may dismiss and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponListDownloadBtn
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

/**
 * 쿠폰리스트V3 ViewHolder
 */
class RdsCouponItemVHV3(
    itemView: View,
    listener: CouponBarAdapter.OnCouponClickListener?
) : SimpleCouponVH(itemView, listener) {

    /**
     * The handler is fetched from ModuleManager only on first use, which happens only when a
     * download tap carries a scheme URL.
     */
    private val schemeHandler: SchemeHandler by lazy { createSchemeHandler() }
    private val rootView: View = itemView
    private val wowOnlyText: TextView = itemView.findViewById(R.id.wow_only_text)
    private val wowBadgeView: ImageView = itemView.findViewById(R.id.wow_badge_view)
    private val couponTitle: TextView = itemView.findViewById(R.id.coupon_item_title)
    private val couponDesc: TextView = itemView.findViewById(R.id.coupon_item_desc)
    private val downloadDesc: TextView = itemView.findViewById(R.id.download_desc)
    private val downloadImage: ImageView = itemView.findViewById(R.id.coupon_download_image)
    private val downloadLayout: LinearLayout = itemView.findViewById(R.id.download_layout)
    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.coupon_list_item_content)
    private val redLine: ImageView = itemView.findViewById(R.id.coupon_red_line)
    private val dottedLine: View = itemView.findViewById(R.id.coupon_dotted_line)
    private val wowLayout: LinearLayout = itemView.findViewById(R.id.wow_layout)

    /**
     * applyTheme overwrites these three on every bind; the initial values match its non-RLUX
     * branch.
     */
    private var containerDrawable: Int = R.drawable.ic_xpart_coupon_container
    private var downloadedDrawable: Int = R.drawable.ic_xpart_coupon_container_downloaded
    private var appliedDrawable: Int = R.drawable.ic_xpart_coupon_container_applied

    private fun createSchemeHandler(): SchemeHandler {
        return ModuleManager.requireModule(CommonModule.SCHEME_HANDLER)
    }

    override fun bind(item: CouponDisplayItemVO, vh: SimpleCouponVH) {
        // This must run before the download-button block, otherwise setBackgroundResource would
        // use drawables left over from the previous item's theme.
        applyTheme(item.theme)

        // 할인 금액
        if (!item.discountPrice.isNullOrEmpty()) {
            // When discountPrice is null or empty this block is skipped and the title text is not
            // touched.
            val titleSpan = SpannedUtil.buildSpannableList(itemContext, item.discountPrice)
            couponTitle.text = titleSpan
        }

        // 쿠폰 조건
        if (!item.condition.isNullOrEmpty()) {
            val descSpan = SpannedUtil.buildSpannableList(itemContext, item.condition)
            couponDesc.text = descSpan
        }

        // 다운로드 버튼
        item.downloadButton?.let { downloadBtn ->
            if (item.isApplied) {
                // 적용됨
                contentLayout.setBackgroundResource(appliedDrawable)
                // In the applied state the icon is still shown through bindIcon, and a tap runs
                // the no-op applied handler.
                downloadDesc.text = SpannedUtil.buildSpannableList(itemContext, downloadBtn.appliedLabel)
                bindIcon(downloadBtn)
                ClickHookDispatcher.setOnClickListener(downloadLayout) { onAppliedClick() }
            } else if (item.downloaded) {
                // 다운로드됨
                contentLayout.setBackgroundResource(downloadedDrawable)
                downloadDesc.text = SpannedUtil.buildSpannableList(itemContext, downloadBtn.downloadedLabel)
                // In the downloaded state the icon is always hidden, whatever downloadBtn.icon
                // holds.
                downloadImage.visibility = View.GONE
                ClickHookDispatcher.setOnClickListener(downloadLayout) { onDownloadedClick() }
            } else {
                // 미다운로드
                contentLayout.setBackgroundResource(containerDrawable)
                downloadDesc.text = SpannedUtil.buildSpannableList(itemContext, downloadBtn.label)

                // Only a non-empty actionLink makes a tap do anything; without one the layout gets
                // the no-op handler.
                if (!downloadBtn.actionLink.isNullOrEmpty()) {
                    ClickHookDispatcher.setOnClickListener(downloadLayout) { view ->
                        handleDownloadClick(item, downloadBtn, vh, view)
                    }
                } else {
                    ClickHookDispatcher.setOnClickListener(downloadLayout) { onEmptyClick() }
                }
                bindIcon(downloadBtn)
            }
        }

        // Wow 영역: WOW 텍스트 또는 wowIcon이 없으면 숨김
        val wowTextSpan = SpannedUtil.buildSpannableList(itemContext, item.wowText)
        // This tests the built span, not the raw wowText, so text that yields an empty span counts
        // as absent.
        val hasWowText = !wowTextSpan.isNullOrEmpty()
        val hasWowIcon = item.wowIcon?.url?.isNotEmpty() == true
        // The WOW row is hidden only when both the text and the icon URL are missing; the title
        // then gets a 16 dp top margin converted to pixels.
        if (!hasWowText && !hasWowIcon) {
            wowLayout.visibility = View.GONE
            (couponTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = Dp.toPixels(16, itemContext)
        } else {
            wowLayout.visibility = View.VISIBLE
        }

        // WOW 텍스트
        if (!wowTextSpan.isNullOrEmpty()) {
            wowOnlyText.visibility = View.VISIBLE
            wowOnlyText.text = wowTextSpan
        } else {
            wowOnlyText.visibility = View.GONE
        }

        val wowIcon = item.wowIcon
        // A wowIcon object with a URL takes priority over the plain wowIconUrl string, which is
        // only a fallback.
        if (wowIcon != null && !wowIcon.url.isNullOrEmpty()) {
            wowBadgeView.visibility = View.VISIBLE
            // An alpha outside (0, 1] is passed as -1f, so 0 or 1.5 become -1f while 0.5 passes
            // through. After a successful load, the badge is resized only when both declared
            // dimensions are positive.
            wowBadgeView.loadImageWithOptions(
                ImageVO(
                    url = wowIcon.url,
                    width = wowIcon.width.toFloat(),
                    height = wowIcon.height.toFloat(),
                    tintColor = wowIcon.tintColor,
                    alpha = wowIcon.alpha.takeIf { it > 0f && it <= 1f } ?: -1f
                ),
                onSuccess = { resource ->
                    if (wowIcon.width > 0 && wowIcon.height > 0) {
                        (wowBadgeView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // Width and height are in dp, so a 20×12 icon becomes 20 dp × 12 dp in
                            // pixels for the current density.
                            width = Dp.toPixels(wowIcon.width, itemContext)
                            height = Dp.toPixels(wowIcon.height, itemContext)
                            wowBadgeView.layoutParams = this
                        }
                    }
                }
            )
        } else if (!item.wowIconUrl.isNullOrEmpty()) {
            wowBadgeView.visibility = View.VISIBLE
            // The fallback path applies no size, tint or alpha; the loader's defaults decide them.
            ImageLoader.newRequester()
                .load(item.wowIconUrl)
                .into(wowBadgeView, null)
        } else {
            wowBadgeView.visibility = View.GONE
        }

        // 점선
        if (item.isApplied) {
            dottedLine.setBackgroundResource(R.drawable.ic_xpart_coupon_divider_applied)
        } else {
            dottedLine.setBackgroundResource(R.drawable.ic_xpart_coupon_divider_normal)
        }

        // Runs the theme step again with the same theme string, so the line background and the
        // drawable fields end the bind matching this item.
        applyTheme(item.theme)
    }

    private fun bindIcon(downloadBtn: CouponListDownloadBtn) {
        val icon = downloadBtn.icon
        if (icon != null) {
            downloadImage.visibility = View.VISIBLE
            downloadImage.background = null

            // tintColor
            val defaultColor = ContextCompat.getColor(itemContext, R.color.rds_bluegray_800)
            // A null or empty tintColor gives the bluegray_800 resource colour; a non-empty string
            // goes to WidgetUtil.parseColorOrDefault with that resource id as its fallback
            // argument.
            val tintColor = icon.tintColor?.let { 
                if (it.isNotEmpty()) WidgetUtil.parseColorOrDefault(it, R.color.rds_bluegray_800)
                else defaultColor
            } ?: defaultColor
            downloadImage.imageTintList = ColorStateList.valueOf(tintColor)

            val req = ImageLoader.requesterFromContext(itemContext).load(icon.url)
            // An explicit size is requested only when both width and height are positive;
            // otherwise the loader sizes the image itself.
            if (icon.width > 0 && icon.height > 0) {
                req.size(
                    Dp.holderToPixels(this, icon.width),
                    Dp.holderToPixels(this, icon.height)
                )
            }
            req.into(downloadImage)
        } else {
            downloadImage.visibility = View.GONE
        }
    }

    private fun applyTheme(theme: String) {
        // The parsed theme is compared by identity with Theme.RLUX, so any other value, including
        // one that does not parse, takes the default red-line set.
        val parsedTheme = theme.parseThemeSafely()

        if (parsedTheme === Theme.RLUX) {
            redLine.setBackgroundResource(R.drawable.coupon_list_black_line)
            containerDrawable = R.drawable.ic_xpart_coupon_container_rlux
            downloadedDrawable = R.drawable.ic_xpart_coupon_container_downloaded_rlux
            appliedDrawable = R.drawable.ic_xpart_coupon_container_applied_rlux
        } else {
            redLine.setBackgroundResource(R.drawable.coupon_list_red_line)
            containerDrawable = R.drawable.ic_xpart_coupon_container
            downloadedDrawable = R.drawable.ic_xpart_coupon_container_downloaded
            appliedDrawable = R.drawable.ic_xpart_coupon_container_applied
        }
    }

    /**
     * This handler and the two below are what downloadLayout's tap runs in the no-link, downloaded
     * and applied states; they deliberately do nothing.
     */
    private fun onEmptyClick() {
        // 빈 핸들러
    }

    private fun onDownloadedClick() {
        // 이미 다운로드된 쿠폰
    }

    private fun onAppliedClick() {
        // 이미 적용된 쿠폰
    }

    private fun handleDownloadClick(
        item: CouponDisplayItemVO,
        downloadBtn: CouponListDownloadBtn,
        vh: SimpleCouponVH,
        view: View
    ) {
        // The downloaded flag is read again at tap time on the item captured during bind, so if
        // that item reports downloaded by then, the tap is ignored.
        if (!item.downloaded) {
            // 딥링크/URL 처리
            if (SchemeUtil.isCoupangSchemeUrl(downloadBtn.actionLink)) {
                // Scheme URLs are opened directly by the handler; any other link is left to the
                // listener, which receives the item and the holder's current adapter position.
                schemeHandler.handleUrl(itemContext, downloadBtn.actionLink)
            } else {
                listener?.onCouponClick(item, vh.adapterPosition)
            }

            // Dismissal is checked after either path, so it happens whether the link was opened
            // here or handed to the listener.
            if (item.isDismissAfterDownloadCoupon()) {
                listener?.onDismiss()
            }

            // EL 로깅
            listener?.onCouponImplicitClick(view, item)
            // The click logs are sent even when listener is null, since this call does not depend
            // on it.
            ComponentLogFacade.sendClickLogs(downloadBtn.logging)
        }
    }
}
