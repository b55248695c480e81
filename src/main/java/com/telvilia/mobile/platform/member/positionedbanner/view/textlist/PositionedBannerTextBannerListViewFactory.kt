/*
 * Builds the text-list variant of a positioned banner by creating a PositionedTextBannerListView
 * and binding the list content to it straight away.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist

import android.view.View
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerListVO
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerAbstractViewFactory
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout
import kotlin.reflect.KClass

class PositionedBannerTextBannerListViewFactory(parent: PositionedBannerFrameLayout) :
    PositionedBannerAbstractViewFactory<PositionedTextBannerListVO>(parent) {
    override fun getContentKClass(): KClass<*> =
        PositionedTextBannerListVO::class

    override fun createView(content: PositionedTextBannerListVO): View {
        // The view is bound before it is returned, so the caller gets a view that already has its
        // adapter, click handler and exposure log set up.
        return PositionedTextBannerListView(getParent().context).also { it.bind(content) }
    }
}
