package com.telvilia.mobile.common.clickhook

import android.annotation.SuppressLint
import android.view.View

/**
 * Helper for reflectively probing [View.OnClickListener]-related internals.
 *
 * Functions:
 * - [getFlipperViewAttributes] — view attribute list with the onClick
 *   value replaced by the unwrapped click listener class name.
 * - [getViewClickListenerClassName] — `mListenerInfo.mOnClickListener`
 *   reflection returning the unwrapped listener class name.
 */
internal object ListenerReflectionHelper {

    private const val TAG = "ClickHook"

    /**
     * Calls `getAttributes(viewObject)` on the given object via reflection.
     *
     * Returns a List of attr objects prepared with onClick replacement when a View is provided.
     */
    @JvmStatic
    fun getFlipperViewAttributes(flipperView: Any?, viewObject: Any?): List<*>? {
        if (flipperView == null || viewObject == null) return null
        return runCatching {
            // getMethod finds only public methods, including inherited ones, that take one Object
            // parameter.
            val getAttributes = flipperView.javaClass.getMethod("getAttributes", Any::class.java)
            val attrList = getAttributes.invoke(flipperView, viewObject) ?: return@runCatching null

            // A result that is not a list yields null. The list is edited in place, so the same
            // instance is returned.
            @Suppress("UNCHECKED_CAST")
            val retList = attrList as? MutableList<Any?> ?: return@runCatching null

            // Replace onClick with the actual listener class name when a View is provided
            val view = viewObject as? View
            // Only Views get the onClick replacement. Other objects get the attribute list back as
            // it was.
            if (view != null) {
                val listenerClassName = getUnwrappedClickListenerClassName(view)
                if (listenerClassName != null) {
                    replaceOnClickAttribute(retList, listenerClassName)
                }
            }
            retList
        }.getOrNull()
    }

    /**
     * Retrieves the original OnClickListener class name via mListenerInfo reflection.
     * Uses [ListenerWrappers.unwrap] for wrapper handling.
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getUnwrappedClickListenerClassName(view: View): String? {
        return runCatching {
            // A null mListenerInfo, or any reflection failure on this hidden field, yields null.
            val listenerInfoField = View::class.java.getDeclaredField("mListenerInfo")
            listenerInfoField.isAccessible = true
            val listenerInfo = listenerInfoField.get(view) ?: return@runCatching null

            // ListenerInfo is a nested class, so its binary name uses '$'.
            val onClickField = Class.forName("android.view.View\$ListenerInfo")
                .getDeclaredField("mOnClickListener")
            onClickField.isAccessible = true
            val listener = onClickField.get(listenerInfo) as? View.OnClickListener ?: return@runCatching null

            // Unwrap wrapper listeners to get the original listener class
            ListenerWrappers.unwrap(listener)?.javaClass?.name
        }.getOrNull()
    }

    /**
     * Retrieves the unwrapped OnClickListener class name for a View via internal mListenerInfo reflection.
     * Returns null if the view is null or no listener can be found.
     */
    @JvmStatic
    fun getViewClickListenerClassName(view: View?): String? {
        if (view == null) return null
        return getUnwrappedClickListenerClassName(view)
    }

    /**
     * Replaces the onClick attr value in the attr list with the new value.
     * Attempts field names nName/mName in order.
     */
    private fun replaceOnClickAttribute(attrList: MutableList<Any?>, listenerClassName: String) {
        // Any failure leaves the list unchanged, because the single write is the last step.
        runCatching {
            for (i in attrList.indices) {
                val attr = attrList[i] ?: continue
                val attrCls = attr.javaClass
                // The public nName is tried first, then the private mName. Entries with neither
                // are skipped.
                val nNameField = runCatching { attrCls.getField("nName") }.getOrNull()
                    ?: runCatching { attrCls.getDeclaredField("mName").apply { isAccessible = true } }.getOrNull()
                    ?: continue

                val key = nNameField.get(attr) as? String ?: continue
                if (key == "onClick") {
                    // The attribute is rebuilt through its (String, Object) constructor with the
                    // listener class name as its value. Only the first onClick entry is replaced.
                    attrList[i] = attrCls.getConstructor(String::class.java, Any::class.java)
                        .newInstance("onClick", listenerClassName)
                    break
                }
            }
        }
    }

}
