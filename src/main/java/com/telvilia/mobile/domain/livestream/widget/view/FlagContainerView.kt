package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.setVisible
import java.util.PriorityQueue

/**
 * Contains and manages current LiveFlag ( to be shown, already shown )
 * LiveFlag Show/Hide transaction works on this class.
 *
 * Concept
 * <ul>
 * <li>Queue<FlagView> - the standby queue. </li>
 * <li>Queue<FlagView> - the shown queue</li>
 * </ul>
 * Both queues are sorted by the dynamic orders of the flags.
 * <p>
 * [enqueueFlag], [clearFlag] and [resetQueues] post a [Message] which is handled in [handleMessage].
 */
class FlagContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Handler.Callback {

    companion object {
        private const val ADD_FLAG = 1
        private const val CLEAR_FLAG = 2
        private const val FRESH_FLAG_VIEW = 3
        private const val RESET_FLAG = 4

        private const val TAG = "FlagContainerView"
    }

    /**
     * To use handleMessage method
     */
    private val handler = Handler(this)

    /**
     * The wait queue.
     */
    private val pendingQueue: PriorityQueue<FlagView> = PriorityQueue(100, Comparator { o1, o2 -> computeSortOrder(o2) - computeSortOrder(o1) })

    /**
     * The shown queue.
     */
    private val shownQueue: PriorityQueue<FlagView> = PriorityQueue(100, Comparator { o1, o2 -> computeSortOrder(o2) - computeSortOrder(o1) })

    private val baseOrderGenerator = BaseOrderGenerator()

    private val beforeStartOrderGenerator = BeforeStartOrderGenerator()

    private val untilEndOrderGenerator = UntilEndOrderGenerator()

    init {
        // 뷰가 화면에 붙었을 때만 메시지 처리를 한다.
        addOnAttachStateChangeListener(
            object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    refreshFirstFlagView()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Drops pending add, clear, reset and rotation messages while detached.
                    // Attaching shows the head of the pending queue again.
                    handler.removeCallbacksAndMessages(null)
                }
            }
        )
    }

    /**
     * Processed later on the handler's looper, not within this call.
     */
    fun enqueueFlag(flagView: FlagView) {
        handler.sendMessage(handler.obtainMessage(ADD_FLAG, flagView))
    }

    fun clearFlag(flagView: FlagView) {
        handler.sendMessage(handler.obtainMessage(CLEAR_FLAG, flagView))
    }

    fun resetQueues() {
        handler.sendEmptyMessage(RESET_FLAG)
    }

    /**
     * Shows the first LiveFlag of the pending queue in place of the current one.
     */
    private fun refreshFirstFlagView() {
        // Keeps at most one rotation timer pending, so each refresh restarts the 3-second
        // countdown.
        handler.removeMessages(FRESH_FLAG_VIEW)

        L.d(TAG, "freshFirstFlagView -------------------------------------------------------------------------------------")
        L.d(TAG, "pendingToShow " + pendingQueue.map { it.basePriority }.joinToString("-"))
        L.d(TAG, "alreadyShow " + shownQueue.map { it.basePriority }.joinToString("-"))

        // 보여질 플래그가 없는 경우, 기존 플래그가 있다면 보간한다.
        if (pendingQueue.isEmpty() && shownQueue.isNotEmpty()) {
            // With nothing waiting, previously shown flags are cycled back in.
            pendingQueue.addAll(shownQueue)
            shownQueue.clear()
        }

        // 보여질 플래그가 있는 경우, 현재 보여지고 있는 플래그와 비교하여 다른 경우에만 변경한다.
        if (pendingQueue.isNotEmpty()) {
            val currentShownFlagView = getChildAt(0) as? FlagView
            val newShownFlagView = pendingQueue.peek()
            // The child is swapped only when the head differs, so a refresh with the same head
            // leaves the view in place.
            if (currentShownFlagView != newShownFlagView) {
                if (currentShownFlagView != null) {
                    detachView(currentShownFlagView)
                }
                if (newShownFlagView != null) {
                    attachView(newShownFlagView)
                }
            }
        }

        // 생성된 플래그가 2개 이상인 경우 타임아웃 발송
        scheduleRefresh()
    }

    /**
     * Both queues put the higher result first. For example, basePriority 900 with dynamic order 3
     * gives 903. The comparators call this on every comparison, and it drops the flag from each
     * generator before asking for its order. PriorityQueue orders only on insertion and removal,
     * so changed orders apply once a flag is re-added.
     */
    private fun computeSortOrder(flagView: FlagView?): Int {
        val dynamicOrder = flagView?.run {
            baseOrderGenerator.removeFlag(this)
            beforeStartOrderGenerator.removeFlag(this)
            untilEndOrderGenerator.removeFlag(this)

            // 기본 우선순위별 순서 생성기에서 동적 순서를 구한다.
            return@run when (basePriority) {
                1100 -> untilEndOrderGenerator.getOrder(this)
                900 -> beforeStartOrderGenerator.getOrder(this)
                800 -> baseOrderGenerator.getOrder(this)
                else -> 0
            }
        } ?: 0

        return (flagView?.basePriority ?: 0) + dynamicOrder
    }

    /**
     * Removes the flag from every place it may be held: the child list, both queues and all three
     * generators.
     */
    private fun removeFlagView(removedFlagView: FlagView) {
        detachView(removedFlagView)
        pendingQueue.remove(removedFlagView)
        shownQueue.remove(removedFlagView)
        baseOrderGenerator.removeFlag(removedFlagView)
        beforeStartOrderGenerator.removeFlag(removedFlagView)
        untilEndOrderGenerator.removeFlag(removedFlagView)
    }

    private fun detachView(flagView: FlagView) {
        (flagView as? View)?.run {
            removeView(this)
        }
    }

    private fun attachView(flagView: FlagView) {
        (flagView as? View)?.run {
            this@FlagContainerView.setVisible(true)
            // Index 0 lets getChildAt(0) find the shown flag on the next refresh.
            addView(this, 0)
        }
    }

    private fun scheduleRefresh() {
        if (pendingQueue.size + shownQueue.size > 1) {
            // Rotation every 3000 ms runs only with two or more flags in total. A single flag
            // stays shown with no timer.
            handler.sendEmptyMessageDelayed(FRESH_FLAG_VIEW, 3000)
        }
    }

    /**
     * entrance for enqueue / clear / refresh / reset
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            ADD_FLAG -> {
                (msg.obj as? FlagView)?.run {
                    L.d(TAG, "add flag($basePriority)")

                    /**
                     * 아직 대기 중이지 않고 표시 중도 아닌 플래그를 추가한다.
                     */
                    if (!pendingQueue.contains(this) && !shownQueue.contains(this)) {
                        // A flag that is already waiting or shown is ignored, so enqueueing it
                        // twice does not duplicate it.
                        pendingQueue.offer(this)
                        refreshFirstFlagView()
                    }
                }
            }
            CLEAR_FLAG -> {
                (msg.obj as? FlagView)?.run {
                    L.d(TAG, "clear flag($basePriority)")

                    /**
                     * 포함된 모든 맵에서 삭제한다.
                     */
                    removeFlagView(this)
                }
            }
            FRESH_FLAG_VIEW -> {
                // The head moves to the shown queue. Once none are waiting, all shown flags return
                // to pending so the rotation cycles.
                pendingQueue.poll()?.run { shownQueue.offer(this) } // 맨 위의 플래그를 보여진 플래그 목록으로 이동
                if (pendingQueue.isEmpty()) {
                    // 모든 플래그에 대한 시간이 만료된 경우, 보여진 플래그 목록을 대기 목록으로 이동
                    pendingQueue.addAll(shownQueue)
                    shownQueue.clear()
                }
                refreshFirstFlagView()
            }
            RESET_FLAG -> {
                shownQueue.addAll(pendingQueue)
                pendingQueue.clear()
                // Re-adding every flag makes the queue sort again using the current dynamic
                // orders.
                pendingQueue.addAll(shownQueue) // 정렬 순서 리프레시
                shownQueue.clear()
                refreshFirstFlagView()
            }
        }

        return true
    }
}
