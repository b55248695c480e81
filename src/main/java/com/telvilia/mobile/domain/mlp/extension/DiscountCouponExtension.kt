/*
 * Binds a CouponTicketEntity into a DiscountCouponBinding. The badge, title and description views
 * are each shown only when their field is non-empty and hidden otherwise. The download area
 * switches between a downloaded look and a downloadable look depending on data.downloaded. Clicks
 * on downloadLayout go through ClickHookDispatcher to one of two private handlers, and either may
 * invoke the caller's downloadAction.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CouponDownloadButton
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.DiscountCouponBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichText

/**
 * When data.downloadButton is null, none of the download views or the downloadLayout listener are
 * touched, so they keep whatever state the binding already had.
 */
internal fun DiscountCouponBinding.bindDiscountCoupon(context: Context, data: CouponTicketEntity, downloadAction: (() -> Unit)?) {
    // WOW혜택 표시
    data.wowOnlyBadge
        ?.takeIf { it.isNotEmpty() }
        ?.let { couponBadge ->
            wowBadgeText.apply {
                renderRichText(couponBadge)
                visibility = View.VISIBLE
            }
        } ?: run { wowBadgeText.visibility = View.GONE }

    // 쿠폰제목(할인가)
    data.discountPrice
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            couponTitleText.apply {
                text = SpannedUtil.buildSpannableList(context, it)
                visibility = View.VISIBLE
            }
        } ?: run { couponTitleText.visibility = View.GONE }

    // 쿠폰 설명
    data.disclaimer
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            couponDescText.apply {
                text = SpannedUtil.buildSpannableList(context, it)
                visibility = View.VISIBLE
            }
        } ?: run { couponDescText.visibility = View.GONE }

    // 다운로드 버튼
    data.downloadButton?.takeIf { data.downloaded }?.let { downloadButton ->
        couponListContent.setBackgroundResource(R.drawable.coupon_ticket_background_downloaded)
        // In the downloaded state the icon is hidden and the label becomes downloadedLabel. A
        // click then goes to the action-link handler instead of the plain download handler.
        downloadDescText.text = SpannedUtil.buildSpannableList(context, downloadButton.downloadedLabel)
        downloadImage.visibility = View.GONE
        ClickHookDispatcher.setOnClickListener(downloadLayout) {
            downloadButton.onActionLinkClick(downloadAction, it)
        }
    } ?: run {
        data.downloadButton?.let { downloadButton ->
            couponListContent.setBackgroundResource(R.drawable.coupon_ticket_background)
            downloadDescText.text = SpannedUtil.buildSpannableList(context, downloadButton.label)
            downloadButton.icon?.let { downloadIcon ->
                downloadImage.apply {
                    // 이미지 컬러 적용
                    val defaultColor = ContextCompat.getColor(context, R.color.rds_bluegray_800)
                    // A null or empty tintColor falls back to rds_bluegray_800. The tint is
                    // applied before the image load starts.
                    val tintColor = downloadIcon.tintColor
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { WidgetUtil.parseColorOrDefault(it, R.color.rds_bluegray_800) }
                        ?: defaultColor
                    imageTintList = ColorStateList.valueOf(tintColor)

                    ImageLoader.requesterFromContext(context).load(downloadIcon.url).into(this)
                    visibility = View.VISIBLE
                }
            } ?: run {
                downloadImage.visibility = View.GONE
            }

            ClickHookDispatcher.setOnClickListener(downloadLayout) {
                onDownloadClick(downloadAction, downloadButton)
            }
        }
    }
}

/**
 * Does nothing when the action-link flag is off or actionLink is null or empty; otherwise it
 * invokes downloadAction, if one was given.
 */
private fun CouponDownloadButton.onActionLinkClick(downloadAction: (() -> Unit)?, view: View?) {
    if (!MlpConfig.isActionLinkEnabled()) {
        return
    }
    actionLink
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            downloadAction?.invoke()
        }
}

/**
 * Runs downloadAction first. Then, if downloadedBackgroundColor is set, it paints
 * couponListContent right away without waiting for a rebind with downloaded set. The label and
 * icon stay as they were.
 */
private fun DiscountCouponBinding.onDownloadClick(
    downloadAction: (() -> Unit)?,
    downloadButton: CouponDownloadButton
) {
    downloadAction?.invoke()
    downloadButton.downloadedBackgroundColor?.let {
        couponListContent.setBackgroundColor(WidgetUtil.parseColor(it))
    }
}
