/*
 * Base bottom-sheet dialog that shows a list of DATA items with a title, a close button, a
 * progress spinner and a fading snack bar. Subclasses build row and empty views through
 * createItemView and createEmptyView, and fill rows in bindItem, which the inner adapter calls
 * with each item's data index. Callers push lists in through updateDataSet and addData. Showing
 * the dialog with no data shows the spinner. Dismissing clears the list, hides the spinner and
 * calls reset. One main-looper Handler times the snack bar's auto-hide.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogBinding
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getDialogView
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The dialog is its own adapter's load-more, item-click and child-click listener;
 * onLoadMoreRequested does nothing here, and the two click callbacks are left to subclasses.
 */
abstract class RoomBottomSheetDialog<DATA>(context: Context, private val dataRepository: DataRepository?) : BottomSheetDialog(context), RecyclerAdapter.RequestLoadMoreListener, RecyclerAdapter.OnItemClickListener, RecyclerAdapter.OnItemChildClickListener {

    private var title: String? = null
    private val listAdapter = RoomBottomListAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the pending auto-hide and
     * no other posted work.
     */
    private val hideSnackBarAction = Runnable {
        hideSnackBar()
    }

    private val bindingProperty = LazyViewBindingProperty { dialog: Dialog ->
        ViewRoomBottomDialogBinding.bind(dialog.getDialogView())
    }

    internal val binding by bindingProperty

    init {
        setupViews(context)
        // The spinner appears only when the list is still empty at show time; hideProgressBar must
        // be called once data arrives.
        setOnShowListener {
            onDialogShown()
            if (data.isEmpty()) {
                showProgressBar()
            }
        }
        // Passing false clears the list without building an empty view, so the next show starts
        // blank and shows the spinner.
        setOnDismissListener {
            updateDataSet(null, false)
            hideProgressBar()
            reset()
        }
    }

    /**
     * Fades in over 300 ms, then schedules the hide 2750 ms later. For example, shown at 0 ms, it
     * is fully visible at 300 ms, starts fading at 3050 ms and is gone at about 3350 ms.
     */
    private fun showSnackBar() {
        binding.customSnackBar.alpha = 0f
        binding.customSnackBar.setVisible()
        with(binding.customSnackBar) {
            animate()
                .alpha(1f)
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        handler.postDelayed(hideSnackBarAction, 2750L)
                    }

                    // Drops any pending hide, so a second showContent while the bar is up restarts
                    // the countdown instead of hiding early.
                    override fun onAnimationStart(animation: Animator) {
                        handler.removeCallbacks(hideSnackBarAction)
                    }
                })
                .start()
        }
    }

    /**
     * Ends in GONE rather than only alpha 0, so the hidden bar takes no layout space and gets no
     * clicks.
     */
    private fun hideSnackBar() {
        with(binding.customSnackBar) {
            animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setGone()
                    }
                })
                .start()
        }
    }

    private fun setupViews(context: Context) {
        // The layout is set before binding is first touched, because the binding is built from the
        // dialog's view.
        setContentView(LayoutInflater.from(context).inflate(R.layout.view_room_bottom_dialog, null))
        binding.playerDialogListRv.adapter = listAdapter
        binding.playerDialogListRv.layoutManager = LinearLayoutManager(context)
        ClickHookDispatcher.setOnClickListener(binding.playerDialogListBtnClose) { dismiss() }
        // The Material bottom-sheet container is made transparent so only this layout's own
        // background shows.
        val bottomSheetView = delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetView?.setBackgroundColor(Color.TRANSPARENT)
        listAdapter.setOnItemClickListener(this)
        listAdapter.setOnItemChildClickListener(this)
        listAdapter.openLoadAnimation(2)
        listAdapter.setOnLoadMoreListener(this)
    }

    /**
     * Scrolls back to the top, cancels the pending auto-hide and hides the snack bar at once;
     * subclasses that override should call super.
     */
    open fun reset() {
        binding.playerDialogListRv?.scrollToPosition(0)
        handler.removeCallbacks(hideSnackBarAction)
        with(binding.customSnackBar) {
            clearAnimation()
            setGone()
        }
    }

    open fun onDialogShown() { }

    /**
     * Position is a data index, not an adapter position that includes headers.
     */
    fun updateItem(item: DATA?, position: Int) {
        listAdapter.setData(position, item)
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        // Calls the adapter only when the state actually changes.
        if (listAdapter.isLoadMoreEnable != enabled) {
            listAdapter.setEnableLoadMore(enabled)
        }
    }

    fun showProgressBar() {
        binding.progressbar.setVisible()
    }

    /**
     * A blank imageAddress hides the thumbnail instead of loading it. The click action is replaced
     * on every call, so only the latest actionRunnable runs.
     */
    fun showContent(imageAddress: String, tip: String, action: String, actionRunnable: Runnable) {
        if (imageAddress.isBlank()) {
            binding.imgItemThumb.setGone()
        } else {
            binding.imgItemThumb.setVisible()
            ImageLoader.requesterFromContext(context)
                .load(imageAddress)
                .into(binding.imgItemThumb)
        }
        binding.tvSnackBarTip.text = tip
        binding.tvSnackAction.text = action
        ClickHookDispatcher.setOnClickListener(binding.tvSnackAction) { actionRunnable.run() }
        showSnackBar()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun updateDataSet(list: List<DATA>?, isEmptyViewShow: Boolean = true) {
        listAdapter.setNewData(list)
        // The empty view is built only when the list is empty and the adapter's empty layout has
        // no child yet, so repeated empty updates reuse the first empty view; a null from
        // createEmptyView leaves none set.
        if (isEmptyViewShow && listAdapter.data.isEmpty() && (listAdapter.emptyLayout?.childCount ?: 0) == 0) {
            val emptyView = createEmptyView(binding.playerDialogListRv)
            if (emptyView != null) {
                listAdapter.setEmptyView(emptyView)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<DATA>?) {
        // A null or empty list is ignored, so no adapter update is made.
        if (!list.isNullOrEmpty()) {
            listAdapter.addData(list)
        }
    }

    /**
     * Zeroes all four durations; turning off change animations on a SimpleItemAnimator also stops
     * the crossfade when an item is rebound.
     */
    fun disableItemAnimations() {
        binding.playerDialogListRv.itemAnimator?.apply {
            addDuration = 0L
            changeDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
            // SimpleItemAnimator 설정 등
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    override fun onLoadMoreRequested() {
    }

    abstract fun createItemView(parent: ViewGroup): View?

    abstract fun createEmptyView(parent: ViewGroup): View?

    inner class RoomBottomListAdapter : RecyclerAdapter<DATA, RecyclerViewHolder>(0, ArrayList()) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return RecyclerViewHolder(createItemView(parent))
        }

        override fun convert(helper: RecyclerViewHolder, item: DATA) {
            // Subtracts the header count to get the data index. With one header, adapter position
            // 3 is passed as index 2.
            bindItem(helper, item, helper.bindingAdapterPosition - getListAdapter().headerLayoutCount)
        }
    }

    abstract fun bindItem(helper: RecyclerViewHolder, item: DATA?, position: Int)

    protected fun getListAdapter(): RoomBottomListAdapter {
        return listAdapter
    }

    val data: List<DATA>
        get() {
            return listAdapter.data
        }

    /**
     * Returns null outside 0 until size; with 3 items, positions -1 and 3 both give null.
     */
    fun getItem(position: Int): Any? {
        return if (position >= 0 && position < data.size) {
            data[position]
        } else {
            null
        }
    }

    /**
     * The title is kept in a field as well as shown in the title view.
     */
    fun setTitle(title: String) {
        this.title = title
        binding.playerDialogListTitle.text = title
    }

    override fun show() {
        try {
            super.show()
        } catch (e: RuntimeException) {
            // A failure to show the dialog is ignored
        }
    }

    fun getDataRepository(): DataRepository? {
        return dataRepository
    }

    fun hideProgressBar() {
        binding.progressbar.setGone()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun refresh() {
        listAdapter.notifyDataSetChanged()
    }
}
