/*
 * Displays a horizontal product section whose list and header come from BaseHorizontalSectionView,
 * with an optional compare button added. The base class reaches this view's parts through the
 * getter overrides, which return views from the inflated common section layout; the footer and the
 * background image are always null. setProducts stores the group and shows the button only when
 * the group has one. A click on the button opens the compare bottom sheet for the stored group
 * through compareDialogProxy.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.databinding.CommonViewItemHorizontalSectionBinding
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxy
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import kotlin.Lazy

class HorizontalProductsWithCompareButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Null until a caller assigns it, and onClick does nothing while it is null; the Lazy wrapper
     * defers creating the proxy until the first click reads value.
     */
    var compareDialogProxy: Lazy<ShowCompareBottomSheetsDialogProxy>? = null

    /**
     * Holds the last group passed to setProducts, which onClick reads.
     */
    private var products: MixedProductGroupEntity? = null

    private val binding = CommonViewItemHorizontalSectionBinding.inflate(LayoutInflater.from(context), this, true)
    private val containerView: ViewGroup = binding.rootContainer
    /**
     * Always null, so the base section gets no footer text view or background image from this
     * view.
     */
    private val footerTextView: TextView? = null
    private val backgroundImage: ImageView? = null
    private val headerContainer: ViewGroup = binding.headerContainer
    private val recyclerView: RecyclerView = binding.horizontalRecyclerView

    init {
        // Runs after the property initializers above, so binding and the views taken from it
        // already exist when the base setup uses the getters.
        initViews()
        binding.button.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_LARGE)
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        this.products = mixedProductGroupEntity

        // A group with a null button hides the button but leaves its text and click listener from
        // any earlier group unchanged.
        binding.button.setVisible(mixedProductGroupEntity.button != null)
        mixedProductGroupEntity.button?.let { button ->
            binding.button.setText(SpannedUtil.joinText(button.buttonText))
            // The listener is this view itself, and onClick filters events by their source view.
            ClickHookDispatcher.setOnClickListener(binding.button, this)
        }
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getFooterTextView(): TextView? {
        return footerTextView
    }

    override fun getBackgroundImage(): ImageView? {
        return backgroundImage
    }

    override fun getHeaderContainer(): ViewGroup? {
        return headerContainer
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun onClick(v: View?) {
        // Ignores clicks from any view other than the compare button.
        if (v != binding.button) {
            return
        }
        // Nothing is shown if setProducts has not been called or if no proxy has been set.
        products?.let { products ->
            compareDialogProxy?.value?.showCompareBottomSheetDialog(products)
        }
    }
}
