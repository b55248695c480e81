/*
 * Routes banner content to the image or text-list factory whose declared content class matches,
 * and reports Any as its own type.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view

import android.view.View
import com.telvilia.mobile.platform.member.positionedbanner.view.image.PositionedBannerImageViewFactory
import com.telvilia.mobile.platform.member.positionedbanner.view.textlist.PositionedBannerTextBannerListViewFactory
import kotlin.reflect.KClass

class PositionedBannerRegisteredViewFactory(parent: PositionedBannerFrameLayout) :
    PositionedBannerAbstractViewFactory<Any>(parent) {

    private val factories = listOf(
        PositionedBannerImageViewFactory(parent),
        PositionedBannerTextBannerListViewFactory(parent),
    )

    override fun getContentKClass(): KClass<*> {
        return Any::class
    }

    override fun createView(content: Any): View? {
        // Matching uses exact class equality, so subclasses don't match; the first match wins, and
        // no match returns null, so the layout hides.
        return (factories.firstOrNull { it.getContentKClass() == content::class } as? PositionedBannerAbstractViewFactory<Any>)?.createView(content)
    }
}
