/*
 * Shows a row with a WOW sign-up nudge message box, or hides it when there is no data. Each bind
 * with an entity sends exposure logs, sizes the start icon and either reuses a drawable cached as
 * a tag on targetView or loads the image from its URL and caches it there. It then sets the
 * message text from the descriptions. Tapping the box or its end button opens the metadata URL
 * through the scheme handler and sends click logs.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartHeaderWowSignupNudgeBinding
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * WOW 가입 유도
 */
class CartWowSignUpNudgeRowView : FrameLayout {
    /**
     * The layout is inflated directly into this FrameLayout as a property initializer, so it
     * exists before the constructor body runs.
     */
    private val binding = CartHeaderWowSignupNudgeBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The -1 and -2 values are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's
        // width and wraps its content's height.
        layoutParams = LinearLayout.LayoutParams(-1, -2)
    }

    private lateinit var schemeHandler: SchemeHandler

    init {
        // The scheme handler is resolved once per view from the application-level Hilt entry
        // point.
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }

    /**
     * 넛지 정보 표시. entity가 null이면 숨긴다.
     * @param entity 표시할 넛지 정보
     * @param targetView 로드한 아이콘을 태그로 보관하는 뷰
     */
    fun bind(entity: CartWowSignUpNudgeRow?, targetView: View?) {
        if (null != entity) {
            setVisible()
            // Exposure logs are sent on every bind with a non-null entity, so rebinding the same
            // entity sends them again.
            val logging = entity.topWowNudgeInfo?.metadata?.logging
            ComponentLogFacade.sendExposureLogs(logging)

            // 이미지 사이즈
            val width = entity.topWowNudgeInfo?.image?.width ?: 45
            val height = entity.topWowNudgeInfo?.image?.height ?: 18
            binding.messageBox.setStartIconSize(
                width.dpToPixels(context),
                height.dpToPixels(context),
            )
            // The cached icon is looked up under the layout id key; the as? cast gives null for a
            // missing tag or a tag of another type, and the image is then loaded.
            val drawable = targetView?.getTag(R.layout.cart_header_wow_signup_nudge) as? BitmapDrawable
            if (null != drawable) {
                binding.messageBox.startIcon = drawable
            } else {
                // The loaded image is wrapped in a BitmapDrawable and stored on targetView, so a
                // later bind with the same view skips the load; a null targetView means nothing is
                // cached.
                ImageLoader.requesterFromContext(context).load(entity.topWowNudgeInfo?.image?.url)
                    .into { loadedDrawable ->
                        val bitmapLoadedDrawable = BitmapDrawable(resources, loadedDrawable)
                        targetView?.setTag(R.layout.cart_header_wow_signup_nudge, bitmapLoadedDrawable)
                        binding.messageBox.startIcon = bitmapLoadedDrawable
                    }
            }

            binding.messageBox.text = SpannedUtil.buildSpannableList(
                this.context,
                entity.topWowNudgeInfo?.descriptions,
            )

            // The box's click listener and its end button run the same two actions: open the URL,
            // then send click logs.
            ClickHookDispatcher.setOnClickListener(binding.messageBox) { view: View? ->
                schemeHandler.handleUrl(context, entity.topWowNudgeInfo?.metadata?.url)
                val data = entity.topWowNudgeInfo?.metadata?.logging
                ComponentLogFacade.sendClickLogs(data)
            }

            binding.messageBox.endButtonListener = { view: View? ->
                schemeHandler.handleUrl(context, entity.topWowNudgeInfo?.metadata?.url)
                val data = entity.topWowNudgeInfo?.metadata?.logging
                ComponentLogFacade.sendClickLogs(data)
            }
        } else {
            // A null entity only hides the row, and listeners set by an earlier bind stay
            // attached.
            setGone()
        }
    }
}
