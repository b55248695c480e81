/*
 * Hosts a stack of child fragments inside a bottom sheet and sets how the sheet behaves. The
 * layout binding, the StateManagerBuilder and the StateManager are all created lazily and depend
 * on each other. Reading stateManager first builds the builder, and building the builder inflates
 * the binding. Child fragments go through childFragmentManager into binding.flFragmentContainer.
 * The two logging helpers do nothing until the logger has been injected. When the behavior is
 * ready, dragging follows the container's collapsible flag, and the sheet falls back to
 * expandAndLock when the container or the behavior is missing.
 */
package com.telvilia.mobile.commonui.fragment.genericbottomsheet

import android.view.LayoutInflater
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.databinding.FragmentGenericBottomSheetBinding
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.rds.extension.OnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class GenericBottomSheetFragment : Hilt_GenericBottomSheetFragment() {

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * Used only through logBypass and logSchemaModel2, which check isInitialized before each call.
     */
    @Inject
    lateinit var commonBottomSheetLogger: CommonBottomSheetLogger

    // 클릭 시 BottomSheet 를 닫는다.
    private val onClickListener = OnClickListener<ActionVO> { view, vo ->

        dismiss()
        return@OnClickListener true
    }

    /**
     * FragmentView Binding
     */
    override val binding: FragmentGenericBottomSheetBinding by lazy { inflateBinding() }

    /**
     * Fragment 내부적으로 관리할 StateManagerBuilder
     */
    protected val stateManagerBuilder: StateManagerBuilder by lazy { createStateManagerBuilder() }

    /**
     * Fragment 내부 StateManager
     */
    protected val stateManager: StateManager by lazy { createStateManager() }

    /**
     * Fragment 가 가질 상태를 관리할 StateManagerBuilder를 생성한다.
     * @return StateManagerBuilder 생성된 StateManagerBuilder Object
     */
    private fun createStateManagerBuilder(): StateManagerBuilder {
        // Both setters must run here, because StateManager later reads the builder's lateinit
        // fields, and reading either one unset throws.
        return StateManagerBuilder().apply {
            setFragmentManager(childFragmentManager)
            setViewGroup(binding.flFragmentContainer)
        }
    }

    /**
     * StateManager를 생성한다.
     * @return  StateManager 객체 리턴
     */
    private fun createStateManager(): StateManager {
        // The manager keeps this builder, so its backStack is the same Stack object as the
        // builder's.
        return StateManager(stateManagerBuilder)
    }

    /**
     * View Binding 정보를 초기화 한다.
     * @return 초기화된 FragmentGenericBottomSheetBinding 정보
     */
    private fun inflateBinding(): FragmentGenericBottomSheetBinding {
        // Inflates with the fragment's current context and no parent view, so the root view is not
        // attached to anything yet.
        return FragmentGenericBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Bypass Log 를 처리한다.
     * @param  type String
     * @param  logging LoggingVO
     */
    protected fun logBypass(type: String, logging: LoggingVO?) {
        if (::commonBottomSheetLogger.isInitialized) {
            commonBottomSheetLogger.logByPass(type, logging)
        }
    }

    /**
     * SchemaModel 에 대한 로그를 처리한다.
     * @param  schemaModel SchemaModel
     */
    protected fun logSchemaModel2(schemaModel: SchemaModel) {
        if (::commonBottomSheetLogger.isInitialized) {
            commonBottomSheetLogger.logSchemaModel(schemaModel)
        }
    }

    override fun onBehaviorReady() {
        // A null container or a null behavior both end in expandAndLock, and the draggable setup
        // below is skipped.
        val container = getContainer() ?: return expandAndLock()
        val behavior = getBehavior() ?: return expandAndLock()

        behavior.apply {
            // A non-collapsible container turns off dragging, but the sheet is still set to
            // expanded.
            isDraggable = container.collapsible
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
