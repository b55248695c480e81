/*
 * Bridges a component's state to a real Android view. Callers go through inflate, or
 * prepareViewForState, to get a view from the subclass's onInflate, then call render to apply
 * common styles, visibility and the subclass's onRender. Actions are wired only for a new or
 * detached view: setupActions records the view on componentView, then sets up or tears down each
 * action type according to the handler's observed status. State, theme, handler and view are all
 * read from the shared componentView at each access rather than stored here. Each step runs inside
 * a trace section that is closed in a finally block, so the sections stay paired even when a
 * subclass throws.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.resolveTheme

/**
 * Component를 실제 안드로이드 view로 렌더링하고
 * view lifecycle에 대응하는 메소드가 호출되는 컴포넌트 인터페이스
 */
abstract class ComponentDelegate<State : ComponentState>(
    stub: ComponentView<State>,
) {
    protected val componentView: ComponentView<State> = stub

    val actionHandler get() = componentView.actionHandler

    /**
     * Unchecked cast of the component's current state; it is null when the component has none.
     */
    val state: State? get() = componentView.component.state as State?

    val theme: Theme get() = componentView.resolveTheme()

    val realView: View? get() = componentView.realView

    /**
     * 어떤 [Action]을 처리하는지를 선언한다.
     */
    abstract val actionTypes: Set<ActionType>

    /**
     * Returns the view from onInflate, and width and height from diff are applied through
     * componentView after every inflate, even when action setup is skipped.
     */
    internal fun inflate(viewGroup: View?, diff: Diff<State>): View {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#inflate")
            }

            // The inner section times onInflate alone, apart from the action setup and sizing that
            // follow.
            val inflatedView = try {
                if (isTracingEnabled()) {
                    Trace.beginSection("ComponentDelegate#onInflate")
                }
                onInflate(viewGroup, diff)
            } finally {
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }

            // 이미 같은 View가 window에 붙어 있는 경우에는 액션을 다시 세팅하지 않는다.
            if (inflatedView != realView || !inflatedView.isAttachedToWindow) {
                setupActions(inflatedView)
            }

            componentView.applyWidthAndHeight(diff)

            return inflatedView
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    protected abstract fun onInflate(viewGroup: View?, diff: Diff<State>): View

    /**
     * The view that shows the new state: the one [onInflate] keeps or makes for it.
     */
    internal fun prepareViewForState(view: View?, diff: Diff<State>): View = inflate(view, diff)

    internal fun render(view: View, diff: Diff<State>) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#onRenderInternal")
            }
            componentView.applyCommonStyle(diff)

            // Visibility is read from the whole old and new states and pushed to the view only
            // when the two styles differ. A new state with no Visibility style falls back to
            // VISIBLE, so an old GONE followed by no style shows the view again.
            val oldVisibility =
                (diff.readOldValue { this } as ComponentState?)?.run {
                    getStyle(ComponentStyle.Visibility::class.java) as? ComponentStyle.Visibility
                }
            val newVisibility =
                (diff.readNewValue { this } as ComponentState?)?.run {
                    getStyle(ComponentStyle.Visibility::class.java) as? ComponentStyle.Visibility
                }

            if (oldVisibility != newVisibility) {
                (newVisibility?.value ?: VisibilityOption.VISIBLE).let { visibilityOption ->
                    componentView.setVisibility(visibilityOption.value)
                }
            }

            // Subclass rendering runs after the common styles and visibility have been applied.
            onRender(view, diff)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    protected abstract fun onRender(realView: View, diff: Diff<State>)

    private fun setViewEnabled(enabled: Boolean) {
        componentView.setEnabledInternal(enabled)
    }

    private fun setViewSelected(selected: Boolean) {
        componentView.setSelectedInternal(selected)
    }

    /**
     * [ActionType]에 해당하는 액션을 처리하기 위한 세팅을 한다.
     */
    protected open fun setupAction(realView: View?, actionType: ActionType) {
        // Add or remove click listener as necessary here
    }

    /**
     * [ActionType]에 해당하는 액션을 처리하기 위한 해제를 한다.
     */
    protected open fun teardownAction(realView: View?, actionType: ActionType) {
        // Add or remove click listener as necessary here
    }

    /**
     * Storing the view first lets the next inflate compare against it and skip setup for the same
     * attached view. Types marked Observed are set up and every other status is torn down, and
     * handlers other than ActionHandlerImpl get no action wiring at all.
     */
    private fun setupActions(realView: View) {
        componentView.realView = realView

        val actionHandler = actionHandler
        if (actionHandler is ActionHandlerImpl) {
            actionHandler.getObservedStatuses().forEach { (actionType, status) ->
                if (status === ActionObservedStatus.Observed) {
                    setupActionInternal(realView, actionType)
                } else {
                    teardownActionInternal(realView, actionType)
                }
            }
        }
    }

    internal fun setupActionInternal(realView: View?, actionType: ActionType) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#setupActionInternal")
            }
            setupAction(realView, actionType)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    internal fun teardownActionInternal(realView: View?, actionType: ActionType) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#teardownActionInternal")
            }
            teardownAction(realView, actionType)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * Traced pass-through to componentView.setEnabledInternal; setSelectedInternal below works the
     * same way.
     */
    internal fun setEnabledInternal(enabled: Boolean) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#setEnabledInternal")
            }
            setViewEnabled(enabled)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    internal fun setSelectedInternal(selected: Boolean) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentDelegate#setSelectedInternal")
            }
            setViewSelected(selected)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * Forwarded only when the handler implements TriggerableActionHandler; any other handler drops
     * the action without error.
     */
    fun triggerAction(action: Action) {
        val actionHandler = componentView.actionHandler
        if (actionHandler is TriggerableActionHandler) {
            actionHandler.triggerAction(action)
        }
    }
}
