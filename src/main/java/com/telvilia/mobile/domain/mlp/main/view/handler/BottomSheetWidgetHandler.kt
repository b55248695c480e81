/*
 * Loads the content of async widgets and shows it in a widget-list bottom sheet, either as soon as
 * it arrives or, for exit sheets, on the first back press. Each fetch result is also published as
 * an OnAsyncWidgetFetched state through the delegated ViewStateHolder. Two flags make both the
 * fetch and the sheet one-shot per handler instance, and the context is held weakly and re-read at
 * each use.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.extension.requestWidgetList
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.fragment.WidgetListBottomSheetFragment
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import java.lang.ref.WeakReference

class BottomSheetWidgetHandler(
    context: Context,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val viewStateHolder: ViewStateHolder = ViewStateHolderImpl()
) : SpecialWidgetHandler, ViewStateHolder by viewStateHolder {

    companion object {
        const val TAG = "BottomSheetWidgetHandler"
        /**
         * Timeout passed to requestWidgetList when the widget supplies no loadTimeoutMs.
         */
        const val API_TIMEOUT_MS = 0
    }

    private val contextRef = WeakReference<Context>(context)


    private var shown = false

    private var fetchStarted = false

    private var exitWidgets: List<CommonListEntity>? = null

    private fun fetchBottomSheetContent(
        context: Context?,
        widget: AsyncWidgetEntity,
        cb: (List<CommonListEntity>?, Boolean) -> Unit
    ) {
        L.log(TAG, "fetchBottomSheetContent, $widget")

        // Only the first call in this instance fetches. The flag is set before the url and context
        // checks, so a widget with no url or a cleared context still uses up that single fetch.
        if (fetchStarted) return

        fetchStarted = true
        val url = widget.url ?: return
        if (context == null) return
        context.requestWidgetList(url, widget.loadTimeoutMs ?: API_TIMEOUT_MS, null, cb)
    }

    private fun showBottomSheet(widgets: List<CommonListEntity>?, fromBackPress: Boolean): Boolean {
        if (shown) return false
        if (widgets == null || widgets.isEmpty()) return false

        // Returns false, without marking the sheet shown, if the context has been collected.
        val context = contextRef.get() ?: return false
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.takeIf {
            ActivityUtil.weakFrom(it)
        }?.let {
            runCatching {
                WidgetListBottomSheetFragment.newInstance(null, null, 0f).apply {
                    setInitWidgets(widgets)
                }.show(it.supportFragmentManager, "mlp.bottom_sheet")
            }
        }

        // Set even when no FragmentActivity was found or show threw inside runCatching, so after
        // one attempt every later call returns false.
        shown = true
        return true
    }

    override fun handleWidget(widget: CommonListEntity) {
        //async widget 일 경우에만 동작한다.
        widget.let {
            if (it is AsyncWidgetEntity) {
                fetchBottomSheetContent(contextRef.get(), it) { widgets, fromBackPress ->
                    mutableState.value = WidgetListContract.ViewState.OnAsyncWidgetFetched(it, widgets, fromBackPress)

                    when (it.commonViewType) {
                        CommonViewType.MLP_BOTTOM_SHEET_WIDGET -> showBottomSheet(widgets, false)

                        // Exit content is only stored here, and onBackPressed shows it later.
                        CommonViewType.MLP_EXIT_BOTTOM_SHEET_WIDGET -> exitWidgets = widgets

                        else -> { }
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        L.log(TAG, "onBackPressed, widgets:$exitWidgets")

        // Returns true, consuming the back press, only when exit widgets are non-empty and no
        // sheet has been shown yet by this handler.
        return showBottomSheet(exitWidgets, true)
    }
}
