package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.database.Observable
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoHorizontalScrollContainer
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.adapter.DcoAdapter
import com.telvilia.mobile.ads.dco.util.isProductView

/**
 * RecyclerView that keeps the product views added through addProductView and tells registered
 * observers, after a short delay, that its views were bound.
 */
open class DcoRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    DcoHorizontalScrollContainer, DcoAdapter.ViewHolderBound, DcoContainer {

    companion object {
        const val DELAY_TIME: Long = 10L
    }

    private val viewChangedObservable = ViewChangedObservable()
    private var isChangedByUserAction: Boolean = false

    private val runnable = Runnable { viewChangedObservable.notifyChanged() }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests a new layout on every scroll callback, so layout work repeats for each
                // scroll step.
                layoutManager?.requestLayout()
            }
        })
    }

    override var debugView: View? = null

    override var productView: DcoView? = null

    override var logging: HashMap<String, Any>? = null

    override fun dismissViewBoundEvents() {
        removeCallbacks(runnable)
        viewChangedObservable.unregisterAll()
    }

    override fun postViewBoundEvent() {
        // Clearing the pending runnable first merges calls made within DELAY_TIME ms into one
        // notification.
        removeCallbacks(runnable)
        postDelayed(runnable, DELAY_TIME)
    }

    /**
     * 초기 노출 아이템을 RecyclerView.에서 반환합니다.
     */
    fun numInitialVisibleItem(): Int {
        var result = 0
        val outRect = Rect()

        for (product in products) {
            product.view().getGlobalVisibleRect(outRect)
            // An item counts if its left or right edge falls inside [left, right], both ends
            // included. An item with both edges outside that range is not counted.
            result += if ((left <= outRect.left && outRect.left <= right) ||
                (left <= outRect.right && outRect.right <= right)
            ) {
                1
            } else {
                0
            }
        }

        return result
    }

    /**
     * 초기 노출 뷰의 마지막 아이템 position을 반환합니다.
     */
    fun getLastVisibleItemPosition(): Int {
        val visibleViewList = getVisibleViewList()
        // Returns -1 when no product is visible, because lastOrNull() gives null and products
        // holds no null.
        return products.lastIndexOf(visibleViewList.lastOrNull())
    }

    /**
     * 초기 진입에 노출된 뷰 리스트를 반환합니다.
     */
    override fun getVisibleViewList(): List<DcoView> {
        val productList = arrayListOf<DcoView>()
        val outRect = Rect()
        products.forEach {
            // getGlobalVisibleRect returns false when the view has no visible area on screen.
            if (it.view().getGlobalVisibleRect(outRect)) {
                productList.add(it)
            }
        }
        return productList
    }

    /**
     * 뷰어빌리티 대상이면서 실제 로깅 대상 뷰 리스트를 반환합니다.
     */
    override fun getViewableLogViewList(): List<DcoView> {
        val productList = arrayListOf<DcoView>()
        products.forEach {
            if (it.logging != null) {
                productList.add(it)
            }
        }
        return productList
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach all observers are dropped and any pending notification is cancelled.
        // Callers must register again after re-attaching.
        viewChangedObservable.unregisterAll()
        removeCallbacks(runnable)
    }

    override var actualWidth: Int? = null

    override var actualHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        actualWidth = measuredWidth
        actualHeight = measuredHeight
    }

    /**
     * Dco RecyclerView 내부 Data Set 변화가 발생하면 호출됩니다.
     * [registerViewChangedObserver]를 통해 구독을 시작하세요.
     *
     * DCO 내부에서 Data Set Changed가 발생한시점에는 즉시 호출되지 않으며 모든 View Binding이 발생한 이후 호출됩니다.
     */
    interface DataSetChangedAfterViewCreated {
        /**
         * [isByUserAction] True일 경우 유저 액션에 의해 발생한 것이고, False일 경우 유저 액션이 아닌 변화입니다.
         */
        fun onChanged(isByUserAction: Boolean)
    }

    inner class ViewChangedObservable : Observable<DataSetChangedAfterViewCreated>() {
        fun notifyChanged() {
            // Observers are notified from the last registered to the first
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onChanged(isChangedByUserAction)
            }
        }
    }

    /**
     * Set is view holder changed by user action or not.
     * A null value counts as a user action.
     */
    override fun setIsByUserAction(isByUserAction: Boolean?) {
        this.isChangedByUserAction = isByUserAction ?: true
    }

    /**
     * 구독 시작 후 RecyclerView에 데이터 변화 발생 시 [DataSetChangedAfterViewCreated.onChanged] 호출
     */
    fun registerViewChangedObserver(dataSetChangedAfterViewCreated: DataSetChangedAfterViewCreated) {
        // Observable.registerObserver throws when the observer is null or already registered.
        // runCatching makes a duplicate registration do nothing.
        runCatching {
            viewChangedObservable.registerObserver(dataSetChangedAfterViewCreated)
        }
    }

    /**
     * 호출 이후 RecyclerView의 DataSet 변화 발생 시 [DataSetChangedAfterViewCreated.onChanged] 호출하지 않음
     */
    fun unregisterViewChangedObserver(dataSetChangedAfterViewCreated: DataSetChangedAfterViewCreated) {
        // Unregistering an observer that was never registered throws inside Observable;
        // runCatching ignores it.
        runCatching {
            viewChangedObservable.unregisterObserver(dataSetChangedAfterViewCreated)
        }
    }

    private val products = arrayListOf<DcoView>()

    override fun addProductView(view: DcoView) {
        // Only views passing isProductView() are tracked, and the same view can be added more than
        // once.
        if (view.isProductView()) {
            products.add(view)
        }
    }

    override fun resetProductView() {
        products.clear()
    }
}
