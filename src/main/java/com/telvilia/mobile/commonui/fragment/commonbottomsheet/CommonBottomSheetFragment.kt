/*
 * Base bottom sheet dialog fragment that reads a header, content, footer and container description
 * from its arguments and hands them to subclass hooks as the lifecycle proceeds. onCreate fills
 * the four parts through obtainArguments. onCreateView takes the subclass binding root and calls
 * the ready hook for each part whose getter reports non-null. onViewCreated sizes the sheet frame,
 * stores its BottomSheetBehavior and then calls onBehaviorReady. The behavior stays null until
 * that point, so expandAndLock does nothing when called earlier.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.EntryPointAccessors

abstract class CommonBottomSheetFragment : BottomSheetDialogFragment(), HasScopedModuleContainer {
    /**
     * Owned by this fragment; getModuleContainer exposes it and getParentContainer supplies the
     * activity container it hangs under.
     */
    private val moduleContainer = ScopedModuleContainer(this)

    private var header: HeaderVO? = null
    private var content: ContentVO<*>? = null
    private var footer: DynamicComponentItemVO<*>? = null
    private var container: DefaultBottomSheetContainerVO? = null

    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * Both factories are built on first access only; widgetFactory reads the binding root's
     * context, so it must not be touched before getBinding can return a view.
     */
    private val headerSectionFactory: HeaderSectionViewFactory by lazy {
        createHeaderSectionFactory()
    }

    private val widgetFactory: ModularWidgetFactory by lazy {
        createWidgetFactory(this)
    }

    abstract fun getBinding(): ViewBinding

    override fun getModuleContainer(): ScopedModuleContainer {
        return moduleContainer
    }

    override fun getTheme(): Int = R.style.RoundedBottomSheetStyle

    /**
     * Yields the activity's container only when ActivityUtil reports the activity alive; otherwise
     * null, so requireActivity is never reached for a dead activity.
     */
    override fun getParentContainer(): HasScopedModuleContainer? {
        return if (ActivityUtil.isContextActivityAlive(activity)) {
            requireActivity().requireModuleContainer()
        } else null
    }

    /**
     * The getters are open, so an override changes what onCreateView checks and what onViewCreated
     * sizes against, not only what subclasses read.
     */
    protected open fun getHeader(): HeaderVO? = header

    protected open fun getContent(): ContentVO<*>? = content

    protected open fun getFooter(): DynamicComponentItemVO<*>? = footer

    protected open fun getContainer(): DefaultBottomSheetContainerVO? = container

    protected fun getBehavior(): BottomSheetBehavior<*>? = behavior

    protected fun setBehavior(value: BottomSheetBehavior<*>?) {
        behavior = value
    }

    /**
     * Reads the bottom sheet parts from the arguments. The new path prefers the values of the
     * [OpenBottomSheetVO] and falls back to the separate keys; the old path reads only the separate keys.
     */
    protected open fun obtainArguments() {
        FeatureControl.runFeature(
            "ECFS-38273/CommonBottomSheetFragment-obtainArgs/BOTTOM_SHEET",
            {
                // Without arguments all four parts keep their current values, null unless a
                // subclass set them earlier.
                arguments?.let { bundle ->
                    val bottomSheetVO = bundle.getSerializable("BOTTOM_SHEET") as? OpenBottomSheetVO

                    // Each part falls back on its own: a BOTTOM_SHEET value with a null header but
                    // a HEADER entry still yields the HEADER entry, while its other non-null parts
                    // win.
                    val header = bottomSheetVO?.header
                            ?: (bundle.getSerializable("HEADER") as? HeaderVO)
                    setHeader(header)

                    val footer = bottomSheetVO?.footer
                            ?: (bundle.getSerializable("FOOTER") as? DynamicComponentItemVO<*>)
                    setFooter(footer)

                    val content = bottomSheetVO?.content
                            ?: (bundle.getSerializable("CONTENT") as? ContentVO<*>)
                    setContent(content)

                    val container = bottomSheetVO?.container
                            ?: (bundle.getSerializable("CONTAINER") as? DefaultBottomSheetContainerVO)
                    setContainer(container)
                }
            },
            {
                // Reads the same separate keys as the fallbacks above and ignores any BOTTOM_SHEET
                // entry.
                arguments?.let { bundle ->
                    setHeader(bundle.getSerializable("HEADER") as? HeaderVO)
                    setContent(bundle.getSerializable("CONTENT") as? ContentVO<*>)
                    setFooter(bundle.getSerializable("FOOTER") as? DynamicComponentItemVO<*>)
                    setContainer(bundle.getSerializable("CONTAINER") as? DefaultBottomSheetContainerVO)
                }
            }
        )
    }

    /**
     * Stores go through open setters, so a subclass can intercept or transform each part as
     * obtainArguments assigns it.
     */
    protected open fun setHeader(value: HeaderVO?) {
        this.header = value
    }

    protected open fun setContent(value: ContentVO<*>?) {
        this.content = value
    }

    protected open fun setFooter(value: DynamicComponentItemVO<*>?) {
        this.footer = value
    }

    protected open fun setContainer(value: DefaultBottomSheetContainerVO?) {
        this.container = value
    }

    protected open fun onFragmentAttached() = Unit

    protected open fun onHeaderReady() = Unit

    protected open fun onContentReady() = Unit

    protected open fun onFooterReady() = Unit

    protected open fun onBehaviorReady() = Unit

    private fun createHeaderSectionFactory(): HeaderSectionViewFactory = HeaderSectionViewFactory()

    private fun createWidgetFactory(fragment: CommonBottomSheetFragment): ModularWidgetFactory {
        // The Gson provider comes from the application-level Hilt entry point, reached through the
        // binding root's context, so first access calls getBinding.
        val commonGsonProvider = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(fragment.getBinding().root.context).getCommonGsonProvider()
        return ModularWidgetFactory(DependenciesProviderImpl(commonGsonProvider), fragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFragmentAttached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are parsed here, before onCreateView, so the ready hooks see the parsed parts.
        obtainArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme, which is the rounded style from getTheme unless a
        // subclass overrides it.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is returned even when all parts are null; the hooks run before the view is
        // placed in the dialog, so they must not rely on the sheet behavior.
        val view = getBinding().root

        if (getHeader() != null) {
            onHeaderReady()
        }
        if (getContent() != null) {
            onContentReady()
        }
        if (getFooter() != null) {
            onFooterReady()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // adjust soft input mode
        adjustSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the dialog has no FrameLayout sheet frame, neither height nor behavior is set and
        // onBehaviorReady is never called.
        findBottomSheetLayout(this)?.let {
            val container = getContainer()
            // A null container or a null offset falls back to the default offset of
            // setBottomSheetHeight.
            setBottomSheetHeight(
                fragment = this,
                heightOffset = container?.maxHeightOffset,
                layout = it
            )
            setBehavior(BottomSheetBehavior.from(it))
            onBehaviorReady()
        }
    }

    open fun adjustSoftInputMode() {
        dialog?.window?.setSoftInputMode(512)
    }

    fun withSnackBar(operator: (BaseTransientBottomBar<*>) -> Unit) {
        // Each call adds a new coordinator to the dialog's decor view, and the snack bar is
        // anchored to this fragment's view.
        val snackBarAnchor = createCoordinatorContainer(this)
        operator(
            SnackBar.make(snackBarAnchor).setAnchorView(this@CommonBottomSheetFragment.view)
        )
    }

    /**
     * Returns silently without a behavior; otherwise dragging is turned off, the sheet is expanded
     * and the peek height set to zero.
     */
    protected fun expandAndLock() {
        val behavior = behavior ?: return
        behavior.setDraggable(false)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0
    }
}
