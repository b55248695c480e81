/*
 * An abstract bottom-sheet dialog fragment base that lets subclasses supply the layout and view
 * model, then renders three LiveData streams from that view model: stateData into a RecyclerView
 * adapter, and loggingData and pageData into top and bottom LinearLayout containers. onAttach
 * binds the scoped module factories before any view exists. onViewCreated then builds the adapter,
 * runs setupViews, subscribes the observers, runs the extra hooks and finally calls
 * viewModel.onCreate(). List item clicks reach handleItemClick through the navigator, which reads
 * a "link" from the item's display map and passes it to EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.EntryPointAccessors

/**
 * [ProductDetailBaseMvvmDialogFragment]
 *
 * 다이얼로그화면을 위한 베이스 프래그먼트
 *
 * @property viewModel 파생 클래스의 viewModel [viewModel]
 * @property adapter 현재 Fragment에서 사용중인 어답터 [adapter]
 */
abstract class ProductDetailBaseMvvmDialogFragment<M : ProductDetailBaseModel, VM : ProductDetailBaseViewModel<M>> :
    BottomSheetDialogFragment(),
    HasScopedModuleContainer {
    /**
     * Cached on first read, so reading it before the view exists fixes it as null for the
     * fragment's lifetime; the same holds for both widget containers below.
     */
    protected val recyclerView: RecyclerView? by lazy {
        // findViewById를 이용하여 파생 클래스의 Recyclerview 획득
        view?.findViewById(R.id.recycler_view)
    }
    private val bottomWidgetsContainer: LinearLayout? by lazy {
        view?.findViewById(R.id.bottom_widgets_container)
    }
    private val topWidgetsContainer: LinearLayout? by lazy {
        view?.findViewById(R.id.top_widgets_container)
    }

    /**
     * Assigned in setupRecyclerView, which runs before observeViewModel, so the observers never
     * touch it uninitialized.
     */
    protected lateinit var adapter: CommonListAdapter
    protected val sharedViewModel: ProductDetailSharedViewModel by activityViewModels()

    /**
     * The container is created on the first getModuleContainer call and reused afterwards.
     */
    private val moduleContainerLazy = lazy {
        ScopedModuleContainer(this)
    }

    /**
     * [viewModel]
     *
     * 파생 클래스의 각각의 viewModel 의 계약관계.
     */
    abstract val viewModel: ProductDetailBaseViewModel<*>

    /**
     * [createView]
     *
     * 파생 클래스가 layout 주입을 하기 위한 메소드
     * activity/fragment 의 onCreateView/onCreateDialog 의 코드와 동일하다
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    /**
     * [setupViews]
     *
     * 파생 클래스의 onCreateView 에서 리턴 받은 view에 대한 설정을 담당한다
     * 파생 클래스별 공통인 view 가 아닌 개별 view에 대해 설정하도록 한다
     */
    abstract fun setupViews(view: View)

    /**
     * [observeViewModel]
     *
     * 결국엔 파생 클래스의 viewmodel 를 프래그먼트에서 observing 을 담당한다
     *
     */
    @CallSuper
    protected open fun observeViewModel() {
        // All three observers are tied to the view lifecycle, so they stop when the view is
        // destroyed and are attached again with the next view.
        viewModel.stateData.observe(viewLifecycleOwner) { items ->
            updateAdapterItems(items)
        }
        viewModel.loggingData.observe(viewLifecycleOwner) { items ->
            renderTopWidgets(items)
        }
        viewModel.pageData.observe(viewLifecycleOwner) { items ->
            renderBottomWidgets(items)
        }
    }

    /**
     * Hook that runs after the base observers are subscribed and before onObserveExtras.
     */
    protected open fun onSetupExtras() {}

    /**
     * [onObserveExtras]
     * 파생 클래스가 추가로 observing 하기 위한 용도.
     */
    @CallSuper
    protected open fun onObserveExtras() {}

    /**
     * Replaces the whole list with the new items and redraws every row, passing no extra options
     * (null, -1, null).
     */
    private fun updateAdapterItems(items: List<CommonListEntity>) {
        adapter.setItemList(items, null, -1, null)
        adapter.notifyDataSetChanged()
    }

    override fun getModuleContainer(): ScopedModuleContainer = moduleContainerLazy.value

    /**
     * The parent is the host activity's container; this is null while the fragment has no
     * activity.
     */
    override fun getParentContainer(): HasScopedModuleContainer? =
        activity?.requireModuleContainer()

    /**
     * Runs before onCreateView, so the controller factories are already bound when the list first
     * binds items.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerScopedModules()
    }

    /**
     * Builds a fixed-style bottom sheet using the option picker theme, with no close icon,
     * divider, mask colour or footer view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setStyleRes(com.telvilia.mobile.domain.sdp.interfaces.R.style.SdpOptionPickerTheme)
            .setShowCloseIcon(false)
            .setShowDivider(false)
            .setMaskColorEnable(false)
            .setCustomFooterView(0)
            .build()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stores the fragment on the root view under fragment_view_tag; a null view from
        // createView skips the tag and is returned unchanged.
        return createView(inflater, container, savedInstanceState)?.apply {
            setTag(R.id.fragment_view_tag, this@ProductDetailBaseMvvmDialogFragment)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches that no child handles.
        view.isClickable = true
        // The order matters: the adapter must exist before observers can push items, and
        // viewModel.onCreate() runs last so any value it emits finds every observer already
        // subscribed.
        setupRecyclerView()
        setupViews(view)
        observeViewModel()
        onSetupExtras()
        onObserveExtras()
        viewModel.onCreate()
        super.onViewCreated(view, savedInstanceState)

        FragmentScopeModuleUtil.setFragmentTag(this, view)
    }

    /**
     * [registerScopedModules]
     *
     * 현재 프래그먼트의 module 을 exporting 하여 BoundController, ExposureController, ListItemEntityNavigator 를 주입 가능하게 해준다.
     * 자손 프래그먼트에 export 를 직접 바인딩하고자 하면 이 메소드를 오버라이딩 하도록 한다.
     */
    protected open fun registerScopedModules() {
        // Each type is bound to a lambda, so a controller instance is created only when that type
        // is requested.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(BoundController::class.java, { createBoundController() })
            .bindNamed(ExposureController::class.java, { createExposureController() })
            .bindNamed(ListItemEntityNavigator::class.java, { createListItemEntityNavigator() })
    }

    /**
     * Binding callbacks are accepted here and do nothing.
     */
    private fun createBoundController(): BoundController {
        return object : BoundController {
            override fun boundHandle(srcView: View, position: Int, item: CommonListEntity?) {
            }
        }
    }

    /**
     * The implementation depends on the exposure A/B flag at the moment this is called.
     */
    private fun createExposureController(): ExposureController {
        return createExposureControllerForDialogFragment()
    }

    private fun createListItemEntityNavigator(): ListItemEntityNavigator {
        return ProductDetailListItemEntityNavigatorImpl { entity, view ->
            handleItemClick(entity, view)
        }
    }

    /**
     * Only a ProductVitaminEntity with a non-null displayItem whose "link" value is a String gets
     * routed; any other entity, a missing map or a non-String link does nothing.
     */
    private fun handleItemClick(entity: ListItemEntity, view: View) {
        val vitaminEntity = (entity as? ProductVitaminEntity)
        val displayItem = vitaminEntity?.displayItem ?: return
        val link = displayItem["link"] as? String
        link?.let {
            // The logging data comes from the same display map, wrapped in DisplayItemData.
            processUrl(link, DisplayItemData(displayItem).logging)
        }
    }

    /**
     * Does nothing once the fragment has no context, for example after it is detached.
     */
    fun processUrl(link: String, logging: LoggingVO) {
        context?.let {
            EventRouter.sendEvent(it, link, logging, null)
        }
    }

    /**
     * Clears the container and rebuilds one view per item. Items whose view type has no factory
     * are skipped, but each holder still gets its index in the full list: for three items whose
     * middle one has no factory, two views are added, bound with indexes 0 and 2. An empty list
     * only clears the container.
     */
    private fun renderTopWidgets(items: List<CommonListEntity>) {
        topWidgetsContainer?.removeAllViews()
        items.forEachIndexed { index, item ->
            topWidgetsContainer?.let { container ->
                val entryPoint = EntryPointAccessors.fromApplication(
                    requireContext(),
                    CommonUiModuleEntryPoint::class.java,
                )
                val factory = entryPoint.commonViewTypeStore.getViewHolderFactory(item.commonViewType)
                val holder = factory?.createViewHolder(container)

                holder?.let {
                    // The holder gets the container as its parent supplier, together with its
                    // position in the list.
                    it.bindEntity(item, { container }, index)
                    container.addView(it.itemView)
                }
            }
        }
    }

    /**
     * Works the same way as renderTopWidgets, but draws into the bottom container and is fed by
     * pageData.
     */
    private fun renderBottomWidgets(items: List<CommonListEntity>) {
        bottomWidgetsContainer?.removeAllViews()
        items.forEachIndexed { index, item ->
            bottomWidgetsContainer?.let { container ->
                val entryPoint = EntryPointAccessors.fromApplication(
                    requireContext(),
                    CommonUiModuleEntryPoint::class.java,
                )
                val factory = entryPoint.commonViewTypeStore.getViewHolderFactory(item.commonViewType)
                val holder = factory?.createViewHolder(container)

                holder?.let {
                    it.bindEntity(item, { container }, index)
                    container.addView(it.itemView)
                }
            }
        }
    }

    /**
     * A new adapter is created each time a view is created. Removing the item animator keeps
     * full-list replacements from animating.
     */
    private fun setupRecyclerView() {
        val entryPoint = EntryPointAccessors.fromApplication(
            requireContext(),
            CommonUiModuleEntryPoint::class.java,
        )
        this.adapter = entryPoint.commonListAdapterFactory.create()
        this.recyclerView?.apply {
            adapter = this@ProductDetailBaseMvvmDialogFragment.adapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@ProductDetailBaseMvvmDialogFragment.context)
            addOnItemTouchListener(SmoothCrossTouchListener())
        }
    }
}
