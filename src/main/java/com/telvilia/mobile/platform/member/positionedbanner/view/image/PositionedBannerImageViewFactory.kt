/*
 * Builds the image variant of a positioned banner: it creates a plain ImageView, loads the
 * content's URL into it with Glide, and reports load results through MemberLoggerRequestListener.
 * A click sends click tracking and then opens the content's link through Member.handleScheme, both
 * through the parent layout. Exposure is logged as soon as the view is created, not when it
 * appears on screen.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.image

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.member.dto.ui.ImageVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.log.MemberLoggerRequestListener
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerAbstractViewFactory
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout
import kotlin.reflect.KClass

class PositionedBannerImageViewFactory(parent: PositionedBannerFrameLayout) :
    PositionedBannerAbstractViewFactory<ImageVO>(parent) {
    /**
     * Reports ImageVO as the content type this factory handles.
     */
    override fun getContentKClass(): KClass<*> =
        ImageVO::class

    override fun createView(content: ImageVO): View {
        val imageView = ImageView(getParent().context)
        // Glide.with(imageView) ties the request to the view's lifecycle, so the load is dropped
        // if the view is detached.
        Glide.with(imageView).load(content.url)
            .listener(MemberLoggerRequestListener(content.url, imageView.context))
            .into(imageView)
        // Click tracking runs before the scheme is handled, so the click is logged even if the
        // navigation fails.
        ClickHookDispatcher.setOnClickListener(imageView) {
            getParent().memberLogFacade.doClickTracking(content.logging)
            Member.handleScheme(getParent().context, content.link)
        }
        // Runs once for each createView call, so building the view twice logs two exposures.
        getParent().memberLogFacade.doExposureTracking(content.logging)
        return imageView
    }
}
