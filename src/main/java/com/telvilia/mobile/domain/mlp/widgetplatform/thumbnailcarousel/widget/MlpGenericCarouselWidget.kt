/*
 * Shows a horizontal carousel inside a FrameLayout and binds one carousel entity to it, hiding
 * itself when the entity is null. The carousel view is built lazily on first use by bindData,
 * setItemSpacing or setLoadMoreListener, and is added as this widget's child at that point.
 * Subclasses supply the adapter through getCarouselAdapter. bindData takes spacing and padding
 * from the entity's style. The default load-more listener sends product thumbnail entities to a
 * recommend-set landing through the navigator of the last bound UIControllerProvider.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericCarousel
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpViewStateEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV2
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

abstract class MlpGenericCarouselWidget<T : MlpGenericCarouselEntity<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV2<T> {

    /**
     * The lazy holder runs the creation block only once, so the adapter request and addView happen
     * a single time for each widget.
     */
    private val carouselViewLazy = lazy {
        object : MlpGenericCarouselView(context) {
            // The adapter is taken once, when the carousel view is created
            private val carouselViewAdapter = getCarouselAdapter()

            override fun getAdapter(): MlpGenericCarouselViewAdapter = carouselViewAdapter
        }.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            loadMoreListener = object : LoadMoreListener {
                override fun onLoadMore(entity: MlpGenericCarousel, view: View) {
                    loadMore(entity, view)
                }
            }
            // Adding the view here means that simply reading carouselView attaches it to this
            // layout.
            this@MlpGenericCarouselWidget.addView(this)
        }
    }
    private val carouselView by carouselViewLazy

    private var uiControllerProvider: UIControllerProvider? = null
    private var productThumbnailEntity: MlpProductThumbnailCarouselEntity? = null

    override val view: View
        get() = this

    override val shouldApplyCommonStyle: Boolean = false

    override val needDecorate: Boolean = true

    abstract fun getCarouselAdapter(): MlpGenericCarouselViewAdapter

    override fun bindData(entity: T?, uiControllerProvider: UIControllerProvider) {
        // A null entity only hides the widget; the provider and the carousel's earlier binding
        // stay as they were.
        if (entity == null) {
            setGone()
            return
        }
        setVisible()
        this.uiControllerProvider = uiControllerProvider
        if (entity is MlpProductThumbnailCarouselEntity) {
            this.productThumbnailEntity = entity
        }
        carouselView.uiControllerProvider = uiControllerProvider
        carouselView.bind(entity)

        val dividerWidth = entity.style?.dividerWidth ?: 0
        // A missing, zero or negative divider width falls back to 6. For example, null gives 6 and
        // 10 gives 10.
        carouselView.itemSpacing = if (dividerWidth > 0) dividerWidth else 6

        val leftSpace = entity.style?.leftSpace ?: 0
        val rightSpace = entity.style?.rightSpace ?: 0
        // Horizontal spaces go into the carousel's content padding, and the left and right padding
        // of this widget and of its parent are cleared, so the side inset comes only from inside
        // the carousel.
        if (leftSpace > 0 || rightSpace > 0) {
            carouselView.setContentPadding(leftSpace, rightSpace)
            setPadding(0, paddingTop, 0, paddingBottom)
            (parent as? ViewGroup)?.let { parent ->
                parent.setPadding(0, parent.paddingTop, 0, parent.paddingBottom)
            }
        }

        val topSpace = entity.style?.topSpace ?: 0
        val bottomSpace = entity.style?.bottomSpace ?: 0
        // Vertical spaces are given in dp and converted to pixels. Left and right padding keep
        // their current values.
        if (topSpace > 0 || bottomSpace > 0) {
            setPadding(
                paddingLeft,
                Dp.toPixels(topSpace, context),
                paddingRight,
                Dp.toPixels(bottomSpace, context),
            )
        }
    }

    /**
     * The view argument is not used, and entities of any other type do nothing here.
     */
    private fun loadMore(entity: MlpGenericCarousel, view: View) {
        if (entity is MlpProductThumbnailCarouselEntity) {
            navigateToRecommendSet(entity)
        }
    }

    private fun navigateToRecommendSet(entity: MlpProductThumbnailCarouselEntity) {
        // Nothing happens if bindData has not yet stored a provider. The view passed is this
        // widget, not the one that triggered load-more.
        uiControllerProvider?.navigator?.landing(
            MlpViewStateEntity(
                WidgetListContract.ViewState.LoadRecommendSetAsync(entity)
            ),
            view
        )
    }

    fun setItemSpacing(value: Int) {
        carouselView.itemSpacing = value
    }

    /**
     * Setting a listener replaces the default one created with the carousel, so loadMore is no
     * longer reached.
     */
    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        carouselView.loadMoreListener = loadMoreListener
    }
}
