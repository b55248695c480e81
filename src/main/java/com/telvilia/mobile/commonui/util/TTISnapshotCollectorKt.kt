/*
 * Reduces a view tree to a flat list of leaf views and describes each leaf as a map for the TTI
 * snapshot. buildLayerSnapshot turns visible views into LayerSnapshot nodes, collapsing framework
 * containers into their children and, on recursive calls, stopping at RecyclerView items.
 * collectLeafSnapshots then flattens those nodes, expanding each RecyclerView into its direct
 * children and descending through framework or listed container classes. describeView turns each
 * leaf into name, visibility, zero-size and optional viewType entries.
 */
@file:JvmName("TTISnapshotCollectorKt")

package com.telvilia.mobile.commonui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter

internal fun View.getViewSimpleName() = javaClass.simpleName

/**
 * Matches on the fully qualified class name, so android.* and androidx.* classes both count as
 * framework views.
 */
private fun isFrameworkView(view: View) = view.javaClass.name.startsWith("android")

private fun isInRecyclerView(view: View) = view.parent is RecyclerView

private fun isRecyclerView(view: View) = view is RecyclerView

private fun getRecyclerViewType(view: View): CommonViewType? {
    // Returns null unless the view is a direct child of a RecyclerView backed by
    // CommonListAdapter, in which case the entity at the child's adapter position supplies the
    // type.
    val recyclerView = view.parent as? RecyclerView ?: return null
    val adapter = recyclerView.adapter as? CommonListAdapter ?: return null
    val position = recyclerView.getChildAdapterPosition(view)
    return adapter.getEntity(position)?.commonViewType
}

/**
 * 특수 레이아웃(RecyclerView 등)에 따라 매핑 조건이 변동될 수 있음.
 * 최하단 sub-layer에서부터 상위 layer로 올라가며 매핑 조건에 따라 중첩 정보가 유지됨.
 *
 * @param catchRecycler if false, a view inside a RecyclerView yields a LayerSnapshot with sublayers = [] (default: false)
 */
fun View.buildLayerSnapshot(catchRecycler: Boolean = false): LayerSnapshot? {
    // An invisible or gone view drops out together with its whole subtree.
    if (visibility != View.VISIBLE) return null
    // Items of a RecyclerView become leaves with no sublayers; recursive calls use the default
    // false, so only a root call can pass catchRecycler true.
    if (!catchRecycler && isInRecyclerView(this)) return LayerSnapshot(this, listOf())
    var subLayers: List<View> = (this as? ViewGroup)?.children?.toList().orEmpty()
    // 프레임워크 컨테이너는 자식 뷰로 대체한다.
    if (!isRecyclerView(this) && isFrameworkView(this)) {
        when {
            // ex) RelativeLayout, ConstraintLayout etc.
            subLayers.size == 1 -> return subLayers.single().buildLayerSnapshot()
            // Any childless framework view yields null and is dropped, and this includes widgets
            // under android packages that are not ViewGroups.
            subLayers.isEmpty() -> return null
            else -> subLayers = buildList {
                // Grandchildren under framework children are pulled up one level, and a framework
                // child that is not a ViewGroup contributes nothing.
                subLayers.forEach { view ->
                    val nestedView = if (isFrameworkView(view)) (view as? ViewGroup)?.children?.toList()
                        .orEmpty() else listOf(view)
                    addAll(nestedView)
                }
            }
        }
    }

    // Hidden children and children that collapse to null are filtered out here.
    val layerSnapshots =
        subLayers.mapNotNull { subLayer -> subLayer.buildLayerSnapshot() }
    return when {
        // A framework view left with exactly one sublayer is replaced by that sublayer, which
        // removes a redundant level.
        layerSnapshots.size == 1 && isFrameworkView(this) -> layerSnapshots.single()
        else -> LayerSnapshot(view = this, subLayers = layerSnapshots)
    }
}

/**
 * tree 의존성을 수평식으로 평탄화
 *
 * **RecyclerView**와 **Framework View**에 대한 예외처리 수행하는 것을 원칙으로 함.
 */
fun List<LayerSnapshot>.collectLeafSnapshots(catchingFrameworkViewClassNames: Set<String>?): List<View> =
    mapNotNull { snapshot ->
        snapshot.view?.let { view ->
            val isCatchFrameworkView = catchingFrameworkViewClassNames?.contains(view.javaClass.simpleName) == true
            when {
                // A RecyclerView contributes the views of its sublayers instead of itself, and
                // those sublayers are the item-level snapshots from buildLayerSnapshot.
                isRecyclerView(view) -> return@let snapshot.subLayers?.mapNotNull { layer -> layer.view }
                isInRecyclerView(view) -> return@let listOf(view)
                // Framework views and classes named in catchingFrameworkViewClassNames are
                // replaced by their flattened leaves; a null subLayers makes the entry empty.
                isFrameworkView(view) || isCatchFrameworkView -> return@let snapshot.subLayers?.collectLeafSnapshots(
                    catchingFrameworkViewClassNames
                )
            }
            listOf(view)
        } ?: emptyList()
    }.flatten()

/**
 * When describe is given, its result replaces the RecyclerView item-type lookup, and if it returns
 * null the map has no viewType.
 */
fun View.describeView(describe: (View.() -> String?)? = null) = buildMap {
    put("viewName", this@describeView.getViewSimpleName())
    put("isHidden", visibility != View.VISIBLE)
    // Width and height come from the last layout, so a view that has not been laid out yet counts
    // as zero-size.
    put("isZeroSize", width == 0 || height == 0)
    (if (describe != null) describe.invoke(this@describeView) else getRecyclerViewType(this@describeView)?.name)
        ?.let { put("viewType", it) }
    // Entries from ViewInfoDataSource are added last, so a matching key overwrites viewName,
    // isHidden or any earlier value.
    if (this@describeView is ViewInfoDataSource) {
        this.putAll(this@describeView.viewInfo())
    }
}
