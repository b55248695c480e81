/*
 * Base for bottom-sheet dialog fragments that inflate one fixed base layout and split setup into
 * hooks called in lifecycle order. onAttached runs right after attach. initViews and then
 * onViewInflated run while the view is created. onBeforeBind and then bindContent run once the
 * view exists. It also owns a scoped module container that reports no parent.
 */
package com.telvilia.mobile.commonui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.commonui.databinding.BaseBottomSheetFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasScopedModuleContainer {
    override val moduleContainer = ScopedModuleContainer(this)

    override val parentContainer: HasScopedModuleContainer? get() = null

    /**
     * Inflated once, on first access, from the fragment's context, so it must not be read before
     * the fragment is attached; onCreateView is the first reader here.
     */
    private val bindingLazy: Lazy<BaseBottomSheetFragmentBinding> =
        lazy { BaseBottomSheetFragmentBinding.inflate(LayoutInflater.from(context), null, false) }

    /**
     * The cast result is cached on first read, so reading it before the dialog exists keeps null
     * for this fragment's lifetime.
     */
    private val dialogLazy: Lazy<BottomSheetDialog?> = lazy { dialog as? BottomSheetDialog }

    protected val binding: BaseBottomSheetFragmentBinding
        get() = bindingLazy.value

    protected val bottomSheetDialog: BottomSheetDialog?
        get() = dialogLazy.value

    protected open fun onAttached() {
        // No-op
    }

    protected open fun onViewInflated() {
        // No-op
    }

    protected open fun onBeforeBind() {
        // No-op
    }

    abstract fun initViews()

    abstract fun bindContent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttached()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root.apply {
            initViews()
            onViewInflated()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBeforeBind()
        bindContent()
    }
}
