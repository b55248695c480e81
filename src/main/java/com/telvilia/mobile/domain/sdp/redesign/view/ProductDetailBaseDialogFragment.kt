/*
 * Hosts a product detail screen as a fixed bottom sheet. Subclasses inflate and wire their own
 * content, and the presenter's lists are shown in a RecyclerView and in top and bottom widget
 * strips. onViewCreated creates the list adapter before initViews and before the MVP superclass
 * runs, so both can rely on it. showEntities creates the event sender that every bound row and
 * widget uses, so it must run before showTopWidgets or showBottomWidgets bind anything.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailBasePresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialogFragment
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

abstract class ProductDetailBaseDialogFragment<M : ProductDetailBaseModel, V : ProductDetailBaseView, P : ProductDetailBasePresenter<V, M>>
    : MvpBottomSheetDialogFragment<V, P>(),
      ProductDetailBaseView {

    protected lateinit var adapter: CommonListAdapter
    protected lateinit var viewEventSender: ViewEventSender

    /**
     * Each lazy looks up its view only on first read and then keeps the result, even null, so read
     * these only after onCreateView has returned a view.
     */
    private val recyclerViewLazy = lazy { view?.findViewById<RecyclerView>(R.id.recycler_view) }
    private val bottomWidgetsViewLazy = lazy { view?.findViewById<LinearLayout>(R.id.bottom_widgets_container) }
    private val topWidgetsViewLazy = lazy { view?.findViewById<LinearLayout>(R.id.top_widgets_container) }
    // Shared view model scoped to the host activity
    private val sharedViewModelLazy = createViewModelLazy(ProductDetailSharedViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    private val topWidgetsView by topWidgetsViewLazy
    private val bottomWidgetsView by bottomWidgetsViewLazy
    protected val sharedViewModel by sharedViewModelLazy
    protected val recyclerView by recyclerViewLazy
    /**
     * Recomputed from the current context on every read rather than cached.
     */
    protected val contextHash : Int get() = context.getActivityHash()

    abstract fun initViews(view : View)
    abstract fun createContentView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View?

    private fun setupRecyclerView() {
        adapter = CommonListAdapter()
        recyclerView?.apply {
            adapter = this@ProductDetailBaseDialogFragment.adapter
            // Without an animator, data changes redraw rows at once, with no fade or move
            // animations.
            itemAnimator = null
            // The default LinearLayoutManager lays rows out vertically.
            layoutManager = LinearLayoutManager(this@ProductDetailBaseDialogFragment.context)
            addOnItemTouchListener(SmoothCrossTouchListener())
        }
    }

    override fun openLink(link: String, logging: LoggingVO) {
        // If the fragment has no context, for example after it is detached, the link is dropped
        // without routing.
        context?.let { EventRouter.routeUrl(it, link, logging, null) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Peek height 0 with dragging, hiding and cancel all turned off gives a fixed sheet that
        // the user cannot swipe away.
        return BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
                .setTheme(com.telvilia.mobile.domain.sdp.common.R.style.SdpOptionPickerTheme)
                .setDraggable(false)
                .setHideable(false)
                .setCancelable(false)
                .setPeekHeight(0)
                .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container, savedInstanceState)?.apply {
            // Tags the root view with this fragment, so code that holds only the view can reach
            // its owning fragment.
            setTag(R.id.fragment_view_tag, this@ProductDetailBaseDialogFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches on empty areas, so they do not reach the views beneath
        // the sheet.
        view.isClickable = true
        setupRecyclerView()
        initViews(view)
        // The superclass runs after setup, so the adapter and subclass views already exist when
        // its view-created logic runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showBottomWidgets(bottomWidgets: MutableList<CommonListEntity>) {
        // Clearing first makes repeated calls replace the strip instead of appending to it; an
        // empty list leaves it blank.
        bottomWidgetsView?.removeAllViews()
        // Entries whose view type has no factory are skipped. The index passed to bind is still
        // the list position: with three entries and no factory for the second, the views are bound
        // with 0 and 2.
        bottomWidgets.forEachIndexed { index, commonListEntity ->
            bottomWidgetsView?.let { widget ->
                ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER)
                        .getFactory(commonListEntity.commonViewType)
                        ?.createViewHolder(widget)
                        ?.apply {
                            bind(commonListEntity, viewEventSender, index)
                        }
                        ?.let { widget.addView(it.itemView) }
            }
        }
    }

    override fun showTopWidgets(topWidgets: MutableList<CommonListEntity>) {
        topWidgetsView?.removeAllViews()
        // Mirrors showBottomWidgets for the top strip and has the same skip and index rules.
        topWidgets.forEachIndexed { index, commonListEntity ->
            topWidgetsView?.run {
                ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER)
                        .getFactory(commonListEntity.commonViewType)
                        ?.createViewHolder(this)
                        ?.apply {
                            bind(commonListEntity, viewEventSender, index)
                        }
                        ?.let { this.addView(it.itemView) }
            }
        }
    }

    override fun showEntities(entityList: MutableList<CommonListEntity>) {
        // A fresh sender is built on each call, tied to this fragment, the adapter and the
        // presenter, and the widget methods reuse it.
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                .initReceiver(this, adapter, presenter)
        adapter.setData(entityList, null, -1, viewEventSender)
        // Every call redraws the whole list.
        adapter.notifyDataSetChanged()
    }
}
