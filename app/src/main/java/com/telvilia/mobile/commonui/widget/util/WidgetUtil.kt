package com.telvilia.mobile.commonui.widget.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.telvilia.mobile.commonui.R

/**
 * [parent] 부터 상위 parent ([ViewGroup]) 를 최상위 parent가 나올때까지 전부 탐색 하는 [Sequence] 반환
 */
fun View.parentsUpToLast(): Sequence<ViewGroup> {
    fun getParentGroup(group: ViewGroup): ViewGroup? {
        return group.parent as? ViewGroup
    }

    // Starts at the direct parent, not this view, and ends at the first ancestor that is not a
    // ViewGroup.
    return generateSequence(parent as? ViewGroup, ::getParentGroup)
}

/**
 * 가장 가까운 부모부터 [terminal] 조건을 만족하는 가장 상위의 부모까지의 [ViewGroup] 시퀀스를 반환합니다.
 * 조건을 만족하는 부모가 없으면 빈 시퀀스를 반환합니다.
 *
 * @param terminal 탐색 범위의 끝이 되는 부모 뷰를 판별하는 조건.
 * @return 조건에 따라 잘라낸 부모 뷰들의 [Sequence] 를 반환합니다.
 */
inline fun View.parentsUpToLast(crossinline terminal: (ViewGroup) -> Boolean): Sequence<ViewGroup> = sequence {
    // Walks the whole chain eagerly before trimming.
    val parents = parentsUpToLast().toList()
    // Picks the farthest matching ancestor and keeps everything up to it. For parents [A, B, C, D]
    // where B and C match, the index is 3 and the result is [A, B, C]; with no match it is empty.
    val index = parents.indexOfLast { terminal(it) }
        .takeIf { it >= 0 }
        ?.let { it + 1 }
        ?: 0

    yieldAll(parents.take(index))
}

/**
 * 지정된 [View]가 Clipping Disarmer에 의해 "해제된" 상태인지 여부를 확인합니다.
 *
 * 이 함수는 내부적으로 [isDisarmerTerminal]을 사용하여 뷰에 적용된 disarmer terminal 태그를 확인합니다.
 * 이 태그는 영향을 받는 View hierarchy의 최상위 부모에 적용됩니다.
 *
 * @param this@isClippingDisarmed 상태를 확인할 대상 [View]입니다.
 * @return [View]가 disarmer terminal로 태그된 경우 `true`, 그렇지 않으면 `false`.
 *
 * ### 사용 예:
 * ```
 * val isDisarmed = view.isClippingDisarmed()
 * if (isDisarmed) {
 *     // Clipping이 해제된 뷰의 추가 작업 수행
 * }
 * ```
 *
 * @see isDisarmerTerminal 태그 확인을 위한 헬퍼 함수
 */
fun View.isClippingDisarmed(): Boolean = this.isDisarmerTerminal()

/**
 * 지정된 [View]의 clipping disarmer를 활성화시키는 함수.
 *
 * 이 함수는 주어진 대상 뷰와, 해당 뷰부터 탐색 가능한 상위 부모들에 대해 클리핑과 패딩을 비활성화합니다.
 * 뷰가 이미 window에 attach된 경우 즉시 동작을 수행하며, window에 attach되지 않았다면 attach 이후에 동작합니다.
 *
 * ### 동작 방식:
 * - 주어진 뷰가 [ViewGroup] 타입이면 직접 `clipChildren` 및 `clipToPadding`을 비활성화합니다.
 * - 이미 window에 attach된 경우 상위 parent들에 대해 즉시 클리핑이 비활성화됩니다.
 * - window에 attach되지 않았다면 `OnAttachStateChangeListener`를 추가하여 attach 이후 동작합니다.
 */
fun View.disarmClipping() {
    if (this is ViewGroup) {
        clipChildren = false
        clipToPadding = false
    }

    // Before attach, the parent chain may be incomplete, so the walk waits for attach.
    if (ViewCompat.isAttachedToWindow(this)) {
        // With no ancestor marked by markClippingTerminal, no ancestor is changed.
        parentsUpToLast(View::isClippingDisarmed).forEach {
            it.clipChildren = false
            it.clipToPadding = false
        }
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing itself first makes this run once; a later re-attach does not repeat it.
                view.removeOnAttachStateChangeListener(this)

                view.parentsUpToLast(View::isClippingDisarmed).forEach {
                    it.clipChildren = false
                    it.clipToPadding = false
                }
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
}

/**
 * 뷰 계층 구조 내에서 해당 뷰가 Clipping Disarmer에 의해 terminal 상태로 설정되었는지 확인합니다.
 *
 * ### 사용 사례:
 * Clipping Disarmer가 적용된 뷰들의 계층 구조를 순차적으로 탐색하다가, 특정 조건(terminal 조건)을 만족하면 탐색을 종료합니다.
 *
 * ### 예시:
 * ```
 * view.parentsUpToLast { it.isDisarmerTerminal() }.forEach {
 *     it.clipChildren = false
 *     it.clipToPadding = false
 * }
 * ```
 *
 * @return 현재 뷰가 Clipping Disarmer의 terminal 상태이면 `true`, 아니면 `false`.
 */
private fun View.isDisarmerTerminal(): Boolean {
    return getTag(R.id.clipping_disarmer_terminal) is ClippingDisarmerTerminal
}

fun View.markClippingTerminal() {
    // Marks this view as the upper bound for disarmClipping walks; the marked view is itself
    // included.
    setTag(R.id.clipping_disarmer_terminal, ClippingDisarmerTerminal)
}

fun View.applyStrokeBackground(
    bgColor: Int,
    strokeColor: Int,
    strokeWidth: Int
) {
    applyRoundedBackground(
        bgColor = bgColor,
        strokeColor = strokeColor,
        strokeWidth = strokeWidth
    )
}

fun View.applyRoundedBackground(
    bgColor: Int,
    strokeColor: Int,
    strokeWidth: Int,
    cornerRadius: Float? = null
) {
    // Replaces any existing background.
    this.background = GradientDrawable()
        .apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            setStroke(strokeWidth, strokeColor)
            // A null radius gives square corners.
            this.cornerRadius = cornerRadius ?: 0f
        }
}
