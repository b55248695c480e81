/*
 * Collects the settings for a handlebar dialog through chained setter calls and turns them into a
 * HandleBarFragment. Each setter stores one value in a private field and returns the same builder,
 * so calls can come in any order before build or open. build packs the fields into a
 * HandleBarInitParam, falls back to HandleBarDefaultConfig when no config was set, and, when a
 * callback exists, attaches a HandleBarLifecycleObserver so that callback also receives the
 * fragment's lifecycle events. Both open overloads call build and then show the result, either on
 * a given FragmentManager or on the activity found from a Context.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.HandleBarFragment
import com.telvilia.mobile.domain.sdp.business.handlebar.util.HandleBarConfigImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.util.HandleBarDefaultConfig
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarCallback
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarLogger
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class HandleBarBuilderImpl : HandleBarBuilder {

    private var url: String? = null
    private var param: HandleBarRequestParam? = null
    private var list: List<Any>? = null
    private var config: HandleBarConfig? = null
    private var callback: HandleBarCallback? = null
    private var eventProcessor: HandleBarEventProcessor? = null
    private var logger: HandleBarLogger? = null

    override fun build(): DialogFragment {
        // A null list leaves paramList null. When the cast succeeds, the caller's own list object
        // is passed on, so later changes to it show through paramList. Otherwise a copy is made.
        val initParam = HandleBarInitParam(
            url = url,
            paramList = (list as? MutableList<Any>) ?: list?.toMutableList(),
            param = param,
            callback = callback,
            eventProcessor = eventProcessor,
            logger = logger,
            config = config ?: HandleBarDefaultConfig()
        )
        // Inside apply, this is the fragment, so the labeled this is needed to reach the builder's
        // callback field. The observer is added before the fragment is shown, so the callback
        // hears every event from ON_CREATE on.
        return HandleBarFragment(initParam = initParam).apply {
            // Only a non-null callback gets an observer. A callback set after build does not reach
            // a fragment that was already built.
            this@HandleBarBuilderImpl.callback?.let {
                lifecycle.addObserver(
                    HandleBarLifecycleObserver(
                        callback = it,
                        handleBarResponse = HandleBarResponseImpl
                    )
                )
            }
        }
    }

    override fun callback(callback: HandleBarCallback): HandleBarBuilder {
        this.callback = callback
        return this
    }

    override fun config(config: HandleBarConfig): HandleBarBuilder {
        this.config = config
        return this
    }

    /**
     * Unlike the other setters, this one accepts null, so it can clear a processor that was set
     * earlier.
     */
    override fun eventProcessor(eventProcessor: HandleBarEventProcessor?): HandleBarBuilder {
        this.eventProcessor = eventProcessor
        return this
    }

    override fun list(list: List<Any>): HandleBarBuilder {
        this.list = list
        return this
    }

    override fun logger(logger: HandleBarLogger): HandleBarBuilder {
        this.logger = logger
        return this
    }

    /**
     * If no activity is found, or the activity is not a FragmentActivity, the fragment is built
     * but never shown, and it is still returned.
     */
    override fun open(context: Context, containerId: String?): DialogFragment {
        val fragment = build()
        ActivityUtil.findActivity(context)?.run {
            if (this is FragmentActivity) {
                // The dialog tag is containerId when given, otherwise the fragment's pageName,
                // which may itself be null.
                fragment.show(this.supportFragmentManager, containerId ?: (fragment as? HandleBarFragment)?.pageName)
            }
        }

        return fragment
    }

    override fun param(param: HandleBarRequestParam): HandleBarBuilder {
        this.param = param
        return this
    }

    override fun url(url: String?): HandleBarBuilder {
        this.url = url
        return this
    }

    /**
     * This writes the same field as callback(HandleBarCallback), so whichever of the two is called
     * last wins.
     */
    override fun callback(function: (HandleBarResponse) -> Unit): HandleBarBuilder {
        callback = object : HandleBarCallback {
            override fun invoke(response: HandleBarResponse) {
                function(response)
            }

        }
        return this
    }

    /**
     * The lambda runs at once on a fresh builder, and its result replaces any config set earlier.
     */
    override fun config(func: HandleBarConfigImpl.Builder.() -> Unit): HandleBarBuilder {
        val builder = HandleBarConfigImpl.Builder()
        func.invoke(builder)
        config = builder.build()
        return this
    }

    /**
     * As with config, the request param is built immediately and overwrites any earlier param.
     */
    override fun param(func: HandleBarRequestParam.Builder.() -> Unit): HandleBarBuilder {
        val builder = HandleBarRequestParam.builder()
        func.invoke(builder)
        param = builder.build()
        return this
    }

    /**
     * The same tag rule as the Context overload applies, but here the fragment is always shown on
     * the given manager.
     */
    override fun open(manager: FragmentManager, containerId: String?): DialogFragment {
        val fragment = build()
        fragment.show(manager, containerId ?: (fragment as? HandleBarFragment)?.pageName)
        return fragment


    }
}
