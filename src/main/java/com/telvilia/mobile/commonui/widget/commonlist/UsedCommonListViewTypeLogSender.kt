/*
 * Gathers the view type strings used on a page and sends each one not yet logged as a
 * ViewtypeCheckUnused event when the hosting activity pauses. It then adds each sent entry to the
 * logged set so it is not sent again.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import com.telvilia.mobile.commonui.widget.commonlist.CommonListViewTypeLogSenderKt.getLoggedViewTypes
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.schema.ViewtypeCheckUnused
import com.telvilia.mobile.rds.parts.util.getActivity

class UsedCommonListViewTypeLogSender(context: Context) : LifecycleEventObserver {
    /**
     * Takes the activity's simple class name, or the context's own class name if there is no
     * activity, and computes it only once.
     */
    private val pageNameLazy = lazy { context.getActivity()?.javaClass?.simpleName ?: context.javaClass.simpleName }

    private fun getPageName(): String {
        return pageNameLazy.value
    }

    private val unsentViewTypes = HashSet<UsedViewTypeData>()

    /**
     * Registers only when the activity is a LifecycleOwner; otherwise flushUsedViewTypes must be
     * called directly.
     */
    init {
        (context.getActivity() as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    fun recordUsage(commonViewTypeStr: String) {
        val data = UsedViewTypeData(getPageName(), commonViewTypeStr)
        // Entries already logged are skipped, and the HashSet drops repeats within this page.
        if (!getLoggedViewTypes().contains(data)) {
            unsentViewTypes.add(data)
        }
    }

    fun flushUsedViewTypes() {
        unsentViewTypes.forEach {
            ViewtypeCheckUnused.Builder(it.pageName, it.commonViewType).build().apply {
                FluentLogger.createEventBuilder().withSchema(this).send()
            }
            // Recorded as logged so later recordUsage calls for the same page and type skip it.
            getLoggedViewTypes().add(it)
        }
        unsentViewTypes.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> flushUsedViewTypes()
            else -> {} // Do nothing
        }
    }
}
