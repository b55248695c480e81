/*
 * Hosts an auto-scroll pager whose adapter a subclass supplies, along with a page indicator and
 * tap handling. Construction inflates the layout, asks createAdapter for the adapter, turns off
 * auto rolling, and wires page selection to the indicator and touches to a gesture detector. A
 * single tap calls the registered listener with the current page. updatePageIndicator syncs the
 * indicator's page count with the adapter.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.mlp.databinding.MlpImagePagerViewBinding
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

abstract class MlpImagePagerView<T : PagerAdapter> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding = MlpImagePagerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val imagePager: AutoScrollViewPager = binding.imagePager
    /**
     * Created on first touch, since the touch hook feeds every event to it; a single tap reports
     * currentPosition, the selected page, not a position computed from where the tap landed.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onImagePagerClickListener?.invoke(currentPosition)
                return true
            }
        })
    }

    private var pagerAdapter: PagerAdapter? = null
    /**
     * Exposes the adapter created during init, typed as T for subclasses.
     */
    val adapter: T?
        get() = pagerAdapter as? T
    val currentPosition: Int
        get() = imagePager.currentItem

    private var onImagePagerClickListener: ((pos:Int) -> Unit)? = null

    init {
        initViews()
    }

    fun setOnImagePagerClickListener(listener: ((pos:Int) -> Unit)){
        onImagePagerClickListener = listener
    }

    fun updatePageIndicator() {
        val adapter = imagePager.adapter
        if (adapter == null) {
            setGone(binding.imagePagerIndicator)
            return
        }

        // An InfinitePagerAdapter is sized by getRealCount instead of count, so the indicator
        // shows that number of pages.
        val count = when (adapter) {
            is InfinitePagerAdapter -> adapter.getRealCount()
            else -> adapter.count
        }

        setVisible(binding.imagePagerIndicator)
        binding.imagePagerIndicator.pageCount = count
        binding.imagePagerIndicator.refresh()
    }

    /**
     * Called from init while the subclass is still being constructed, so subclass properties are
     * not yet initialized when it runs.
     */
    abstract fun createAdapter(): PagerAdapter

    private fun initAdapter(): PagerAdapter {
        val adapter = createAdapter()
        pagerAdapter = adapter
        return adapter
    }

    private fun initViews() {
        imagePager.adapter = initAdapter()
        imagePager.useAutoRolling = false

        imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }
            override fun onPageSelected(p0: Int) {
                binding.imagePagerIndicator.currentPage = p0
            }
            override fun onPageScrollStateChanged(p0: Int) {
            }
        })
        TouchHookDispatcher.setViewOnTouchListener(binding.imagePager) { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the pager still handles swipes and
            // the detector only observes.
            false
        }
    }
}
