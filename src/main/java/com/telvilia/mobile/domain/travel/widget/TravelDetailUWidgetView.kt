/*
 * Renders a server-driven widget into a container built from its template, and reuses that
 * container when the same template is bound again. bind resolves the widget's current template and
 * looks up or builds a LegoContainerView for it. It makes that container the only child of this
 * layout, then binds the widget data to it with exposure handling. Containers are cached per
 * template key for the lifetime of this view. Template pieces become view holders as the template
 * provider delivers them.
 */
package com.telvilia.mobile.domain.travel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.buildTemplateKey
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class TravelDetailUWidgetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Keyed by template key; a key seen before returns the same container, so its existing view
     * holders are reused instead of rebuilt.
     */
    private val containerCache: MutableMap<String, LegoContainerView> = mutableMapOf()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(vo: UWidgetVO?, dependenciesProvider: DependenciesProvider) {
        // A null widget leaves the current child untouched.
        if (vo == null) return
        val containerView = attachWidget(vo) ?: return
        bindContainer(containerView, vo, dependenciesProvider)
    }

    private fun bindContainer(containerView: LegoContainerView, vo: UWidgetVO, dependenciesProvider: DependenciesProvider) {
        containerView.bindWidgetWithExposure(vo, dependenciesProvider)
    }

    private fun createContainer(vo: UTemplateVO?): LegoContainerView {
        // The template provider comes from the hosting activity's Hilt entry point when the
        // context leads to an activity; otherwise the shared default provider is used.
        val hiltActivity = ActivityUtil.findActivity(context)?.let {
            EntryPointAccessors.fromActivity(it, UWidgetActivityEntryPoint::class.java)
        }
        val uTemplateProvider = hiltActivity?.getUTemplateProvider() ?: DefaultTemplateProvider.getInstance()

        return LegoContainerView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each piece supplied by the provider becomes a view holder inside this container;
            // with a null template the container stays empty.
            vo?.let { uTemplateProvider.loadTemplateContent2(uTemplateVO = it) { piece -> bindPiece(this, piece) } }
        }
    }

    private fun bindPiece(containerView: LegoContainerView, vo: LegoPieceVO) {
        containerView.createViewHolder(pieceVO = vo, config = createLegoDOMConfig(ViewHolderTypeManagerImpl(), isNested = false))
    }

    private fun attachWidget(vo: UWidgetVO): LegoContainerView? {
        // Templates without a key are never cached, so each bind builds a fresh container.
        val id = getCurrentTemplateVO(vo).buildTemplateKey() ?: return createContainer(getCurrentTemplateVO(vo)) // if template has no id, we should not cache it. always recreate new one

        val containerView = containerCache.getOrPut(id) { createContainer(getCurrentTemplateVO(vo)) }
        // A cached container may still be attached elsewhere, and a view can have only one parent,
        // so it is detached first. This layout is then cleared so it shows only the current
        // template.
        if (containerView.parent != this) {
            (containerView.parent as? ViewGroup)?.removeView(containerView)
            removeAllViews()
            addView(containerView)
        }

        return containerView
    }
}
