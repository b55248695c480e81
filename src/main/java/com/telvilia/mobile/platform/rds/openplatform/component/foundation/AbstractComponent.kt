/*
 * Keeps two copies of a component's state: the raw value callers set and read back, and a
 * token-evaluated copy that is used for rendering. setState first asks the delegate whether a
 * different view is needed. It then evaluates the new state against the delegate's theme and
 * passes a diff of evaluated states to dispatchDiff. dispatchDiff applies enabled and selected
 * changes before the delegate renders.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.token.evaluateState
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

abstract class AbstractComponent<State : ComponentState>(
        private val delegate: ComponentDelegate<State>
) : Component<State> {
    /**
     * 사용자가 정의한 State (코드 내에서 state 를 통해 접근 가능한 state)
     */
    private var rawState: State? = null

    /**
     * 값이 들어있는 토큰이 모두 처리된 State
     * (렌더링은 해당 state 기준으로 함)
     */
    private var evaluatedState: State? = null

    /**
     * Enabled and selected are pushed through the delegate before render, so render runs with
     * those flags already applied to the delegate.
     */
    private fun dispatchDiff(diff: Diff<State>, view: View) {
        diff.newValue { isEnabled }?.let { isEnabled ->
            delegate.setEnabledInternal(isEnabled)
        }

        diff.newValue { isSelected }?.let { isSelected ->
            delegate.setSelectedInternal(isSelected)
        }

        // 실제 렌더링
        delegate.render(view, diff)
    }

    override fun getState(): State? = rawState

    override fun setState(value: State?) {
            try {
                if (isTracingEnabled()) {
                    Trace.beginSection("AbstractComponent#setState")
                }

                // f1. 현재 뷰 기록
                val prevView = delegate.realView

                // f2. 뷰 교체 여부 기록
                val currentView = delegate.prepareViewForState(delegate.realView, Diff(rawState, value))
                // prepareViewForState is given a diff of raw states. If it returns a different
                // view, the previous evaluated state is dropped, so the diff starts from null and
                // the new view receives every value rather than only the changed ones.
                val isViewChanged = currentView != prevView
                val evaluatedPrevState = if (isViewChanged)
                    null
                else
                    evaluatedState

                rawState = value

                val evaluated = value.evaluateState(delegate.theme)
                evaluatedState = evaluated

                dispatchDiff(
                        Diff(
                                if (isViewChanged) null else evaluatedPrevState,
                                evaluated
                        ),
                        currentView
                )
            } finally {
                // endSection runs in finally so the section opened above closes even if evaluation
                // or rendering throws. The same isTracingEnabled check must hold both times to
                // keep begin and end paired.
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }
        }
}
