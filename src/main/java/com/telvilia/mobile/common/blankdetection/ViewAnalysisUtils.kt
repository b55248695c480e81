package com.telvilia.mobile.common.blankdetection

import android.view.View
import android.view.ViewGroup
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a view tree into a small JSON skeleton (class, id, bounds, visibility and children) for
 * abnormal-UI reports.
 */
object ViewAnalysisUtils {

    /**
     * The skeleton of the tree under [root]; the node of [clickedView] is marked "clicked". Null when
     * the tree cannot be read.
     */
    @JvmStatic
    fun buildSkeletonJson(root: View, clickedView: View?): JSONObject? =
        runCatching { toSkeleton(root, clickedView) }.getOrNull()

    private fun toSkeleton(view: View, clickedView: View?): JSONObject {
        val node = JSONObject()
        node.put("class", view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            node.put("id", runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: view.id.toString())
        }
        node.put("bounds", "${view.left},${view.top},${view.width}x${view.height}")
        node.put("visibility", view.visibility)
        if (view === clickedView) {
            node.put("clicked", true)
        }
        if (view is ViewGroup && view.childCount > 0) {
            val children = JSONArray()
            for (i in 0 until view.childCount) {
                children.put(toSkeleton(view.getChildAt(i), clickedView))
            }
            node.put("children", children)
        }
        return node
    }
}
