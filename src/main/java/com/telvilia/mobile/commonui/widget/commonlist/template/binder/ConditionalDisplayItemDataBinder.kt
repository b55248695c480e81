/*
 * Shows a view tied to a tooltip until the stored show count for its viewId reaches
 * maxVisibleCount. It also hides the view once the tooltip state proxy reports that id among the
 * closed tooltips. bind checks the count first and, past the limit, only sets the view to GONE.
 * Otherwise it binds the click action and style, replaces the closed-tooltip subscription, and
 * raises the count when the proxy does not report the tooltip as seen. tooltipDisposable holds the
 * latest subscription and is shared by later bind calls and the detach listener.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ConditionalDisplayDynamicViewItemVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.Disposable

class ConditionalDisplayItemDataBinder(private val dependenciesProvider: DependenciesProvider) :
    Binder<ConditionalDisplayDynamicViewItemVO> {
    var tooltipDisposable: Disposable? = null
        private set

    override fun bind(
        data: ConditionalDisplayDynamicViewItemVO,
        viewHolder: ViewHolder<*>
    ) {
        viewHolder.view.apply {
            val widgetDataStore by lazy { context.widgetDataStore }

            // Without maxVisibleCount the limit is Int.MAX_VALUE, so the count check never hides
            // the view. With a max of 3 and a stored count of 3, the view becomes GONE and bind
            // returns.
            val maxVisibleCount = data.data?.maxVisibleCount ?: Int.MAX_VALUE
            val viewId = data.data?.viewId.orEmpty()
            val tooltipVisibleCount = widgetDataStore.getTooltipVisibleCount(viewId)
            if (tooltipVisibleCount >= maxVisibleCount) {
                visibility = View.GONE
                return
            }

            viewHolder.view.bindClickAction(
                data.data?.action,
                data.data?.logging,
                null,
                extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider
                    ?: RdsExtensionServiceProvider.getInstance()
            )
            viewHolder.view.applyDynamicViewStyle(data.style)
            // If the view is not attached, the previous subscription is disposed now. If it is
            // attached, a one-shot listener disposes it on detach and then removes itself.
            if (!ViewCompat.isAttachedToWindow(this)) {
                tooltipDisposable?.dispose()
            } else {
                this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        this@apply.removeOnAttachStateChangeListener(this)
                        tooltipDisposable?.dispose()
                    }
                })
            }
            // Disposing before reassigning keeps only the newest subscription alive.
            tooltipDisposable?.dispose()
            // Hide the view once its tooltip has been closed
            tooltipDisposable = dependenciesProvider.tooltipStateProxy
                ?.observeClosedTooltips()
                ?.map { it.contains(viewId) }
                ?.filter { it }
                ?.subscribe({
                    visibility = View.GONE
                }, {
                    println(it)
                }, {
                })

            // If the proxy is null, the check is still true, so the count rises on every bind and
            // nothing is marked as seen. With a proxy, a stored count of 1 becomes 2 the first
            // time.
            if (dependenciesProvider.tooltipStateProxy?.isTooltipSeenAlready(viewId) != true) {
                widgetDataStore.setTooltipVisibleCount(viewId, tooltipVisibleCount + 1)
                dependenciesProvider.tooltipStateProxy?.markTooltipAsSeen(viewId)
            }
        }
    }

    override fun unbind(holder: ViewHolder<*>) {
        super.unbind(holder)
    }

    /**
     * Looked up on each access through the Hilt entry point of the application.
     */
    private val Context.widgetDataStore: WidgetDataStore
        get() = EntryPointAccessors.fromApplication(this, CommonUiModuleEntryPoint::class.java).widgetDataStore

}
