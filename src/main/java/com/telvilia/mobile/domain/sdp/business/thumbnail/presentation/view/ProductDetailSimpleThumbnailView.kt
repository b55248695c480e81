/*
 * A list item view that shows product thumbnails in a list of media. setData hands the entity to a
 * per-view ProductDetailThumbnailViewModel and installs a new adapter styled from the entity. The
 * view model's LiveData streams then push media lists back into that adapter. Construction order
 * matters: the activity-scoped shared view model is fetched first, then observation starts, which
 * creates the lazy view model whose factory reads it. Attaching asks the view model to update, and
 * detaching flushes its pending logs.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.findLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.SimpleThumbnailListAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewmodels.ProductDetailThumbnailViewModel
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimpleThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Px

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_SIMPLE_THUMBNAILS")
class ProductDetailSimpleThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Scoped to a store owner derived from this view; the factory reads sharedViewModel, so that
     * lateinit must be assigned before first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this.asViewModelStoreOwner(),
            ProductDetailThumbnailViewModel.createFactory(context, sharedViewModel)
        ).get(ProductDetailThumbnailViewModel::class.java)
    }

    private val binding =
        ProductDetailViewSimpleThumbnailsBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Runs only when an activity is found from the context; observation is set up here too, so
     * without an activity no thumbnails ever reach the adapter.
     */
    init {
        ActivityUtil.findActivity(context)?.let { activity ->
            FeatureControl.createFeature("ECFS-77719") {
                if (activity is ViewModelStoreOwner) {
                    // Assigned only inside the feature block and only when the activity owns a
                    // ViewModelStore.
                    sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
                }
            }
            // First access to viewModel here creates it, reading sharedViewModel.
            observeViewModel()
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }
    
    /**
     * A null product or entity skips the view model update but still installs a fresh adapter with
     * a null style; each call replaces the adapter, dropping media set on the previous one.
     */
    override fun setData(product: ProductThumbnailEntity?) {
        product?.entity?.let { thumbnailInfo ->
            viewModel.setThumbnailInfo(thumbnailInfo)
        }

        val adapter = SimpleThumbnailListAdapter(product?.entity?.style)
        binding.mediaList.adapter = adapter
    }

    override fun adjustStyle(product: ProductThumbnailEntity?) {
    }

    /**
     * Null lists are ignored, and nothing happens unless the current adapter is a
     * SimpleThumbnailListAdapter.
     */
    private fun updateThumbnails(thumbnails: List<*>?) {
        if (thumbnails == null) return
        (binding.mediaList.adapter as? SimpleThumbnailListAdapter)?.let { adapter ->
            if (thumbnails.size == 1) {
                // 썸네일이 1개인 경우 정방형으로 표시
                val screenWidth = context.resources.displayMetrics.widthPixels

                // Width and height both come from the screen width converted with Px.toDp, so a
                // single thumbnail fills the screen width as a square.
                val styleVO = StyleVO().apply {
                    width = Px.toDp(screenWidth, context)
                    height = Px.toDp(screenWidth, context)
                }
                // Media items are set before the square style is applied.
                adapter.setMediaItems(thumbnails)
                adapter.setStyle(styleVO)
            } else {
                // 그 외의 경우 목록만 설정
                adapter.setMediaItems(thumbnails)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks the view model to refresh every time the view is attached again, such as when a
        // recycled item returns to the window.
        viewModel.updateView()
    }

    override fun onDetachedFromWindow() {
        // Both flushes run before super, while the view is still attached.
        viewModel.flushPendingLogs()
        viewModel.flushVideoFailLogs()
        super.onDetachedFromWindow()
    }

    private fun observeViewModel() {
        // Both streams feed updateThumbnails; the egift event's payload is passed as the list
        // itself, and the media state passes its mediaList.
        viewModel.egiftHiddenEvent.observe(findLifecycleOwner(this)) {
            updateThumbnails(it)
        }
        viewModel.mediaList.observe(findLifecycleOwner(this)) { state ->
            updateThumbnails(state.mediaList)
        }
    }
}
