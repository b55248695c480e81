/*
 * Lets a Kotlin function stand in for a CommonListAdapterProvider; every call delegates to it, and
 * equality comes from it.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import kotlin.jvm.internal.FunctionAdapter

private class CommonListAdapterProviderWrapper(private val function: Function0<CommonListAdapter?>) : CommonListAdapterProvider, FunctionAdapter {
    public override fun getCommonListAdapter(): CommonListAdapter? {
        return this.function.invoke() as CommonListAdapter?
    }

    public override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    public override fun equals(other: Any?): Boolean {
        // Equal only to another provider that is also a FunctionAdapter wrapping an equal
        // function, so two wrappers of one lambda compare equal.
        return other is CommonListAdapterProvider && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Matches equals by hashing the wrapped function.
     */
    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
