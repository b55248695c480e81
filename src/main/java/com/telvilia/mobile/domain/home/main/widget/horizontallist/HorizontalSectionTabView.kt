/*
 * Shows a horizontal product list under a row of selectable labels and filters the products to the
 * selected label. setLabel must run first, because it creates the ProductSectionTab that
 * filtering, the footer and getSelectedTab all read. setProducts keeps the full group and shows
 * the filtered list. When onTabSelected is called, the stored group is filtered again, scrolled to
 * the start, given a new footer and logged. Window visibility and detach events call dispose and
 * resume on the shared ProductCardTimer.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.main.widget.horizontallist.tab.ProductSectionTab
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder

class HorizontalSectionTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), TabSelectionListener, CountDownTimerStore, SelectedTab {

    private val containerView: ViewGroup
    private val headerContainer: ViewGroup?
    private val recyclerView: RecyclerView
    private val labelList: RecyclerView
    private var backgroundImage: ImageView? = null
    private var footerTextView: TextView? = null
    /**
     * The full group is kept so a later tab change can filter it again; while this is null,
     * onTabSelected does nothing.
     */
    private var products: MixedProductGroupEntity? = null
    /**
     * Set only by setLabel; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var productSectionTab: ProductSectionTab
    /**
     * Records that the window was hidden, so the timer is resumed only after an earlier hide.
     */
    private var resumeNeeded = false
    var viewEventSender: ViewEventSender? = null
    /**
     * A singleton object, so every instance of this view shares one timer and one tick stream.
     */
    private val cardTimer = ProductCardTimer

    init {
        LayoutInflater.from(context).inflate(R.layout.home_view_horizontal_section_tab, this, true)
        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        labelList = findViewById(R.id.label_list)
        setLayoutParam()
    }

    /**
     * Builds the footer from the first selected label's more link, using index 0 when the label
     * data or list is null. Without a link, the footer is hidden.
     */
    private fun updateListFooter(productGroup: MixedProductGroupEntity) {
        val index = productGroup.labelData?.labelList?.indexOfFirst { it.selected } ?: 0
        val label = productGroup.labelData.labelList?.get(index)
        val footerClick = createMoreLinkListener(label)
        if (footerClick != null) {
            setListFooterVHFactory(CommonHorizontalFooterVHFactory(footerClick))
        } else {
            hideListFooter()
        }
    }

    /**
     * Picks the entity with the largest promotion countdown and reads that value again, with a
     * missing timer counting as 0. For example, countdowns of 30000, 90000 and 0 give 90000.
     */
    private fun maxCountDownMillis(productGroup: MixedProductGroupEntity): Long {
        return productGroup.productEntitiesMasterList.maxByOrNull {
            DisplayItemData(it as? ProductBaseEntity).promotionTimer?.countDownMillis ?: 0L
        }.let {
            DisplayItemData(it as? ProductBaseEntity).promotionTimer?.countDownMillis ?: 0L
        }
    }

    /**
     * Rebuilds productEntities in place from productEntitiesMasterList and returns the same group.
     * Only ProductVitaminEntity items whose mask shares a bit with the selected label's
     * selectionBit are kept.
     */
    private fun filterProductsByTab(productGroup: MixedProductGroupEntity): MixedProductGroupEntity {
        val selectionBit = productSectionTab.selectedLabel?.selectionBit ?: 0
        productGroup.productEntities.clear()
        productGroup.productEntitiesMasterList?.let { products ->
            for (product in products) {
                if (product is ProductVitaminEntity) {
                    // A selection bit of 0 keeps every product
                    val selectionMask = product.resource?.selectionMask ?: 0
                    // With bit 4, a mask of 6 gives 4 and the product is kept, while a mask of 3
                    // gives 0 and it is dropped. A missing mask counts as 0, so that product shows
                    // only when the bit is 0.
                    if ((selectionMask and selectionBit) != 0 || selectionBit == 0) {
                        productGroup.productEntities.add(product)
                    }
                }
            }
        }
        return productGroup
    }

    /**
     * Returns null when the label or its more link URL is missing, which makes updateListFooter
     * hide the footer. The logging data is captured here and reused on every click.
     */
    private fun createMoreLinkListener(label: LabelVO?): OnClickListener? {
        if (label == null) return null
        val logging = label.moreLink?.loggingVO
        val url = label.moreLink?.url ?: return null
        return OnClickListener {
            val handler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
            ViewEventLogHelper.logViewEvent(viewEventSender, this, logging)
            (context as? ContributionContext)?.apply {
                clearContribution()
                setContribution(logging)
            }
            // Scheme URLs go to the scheme handler; any other URL opens the recommendation screen
            // with the link's feed id and title.
            if (SchemeUtil.isSchemeUrl(url)) {
                handler.handle(context, url)
            } else {
                RecommendationRemoteIntentBuilder.create()
                    .url(url)
                    .feedId(label.moreLink?.feedId)
                    .apply {
                        val titleAttributes: List<TextAttributeVO>? = label.moreLink?.attributedTitle
                        // An attributed title takes precedence, and the plain title is used only
                        // when the attribute list is null or empty.
                        if (titleAttributes.isNullOrEmpty()) {
                            title(label.moreLink?.title)
                        } else {
                            spannedTitle(SpannedUtil.toSpanned(titleAttributes))
                        }
                    }
                    .start(context)
            }
        }
    }

    /**
     * The position argument is not used; the selected label comes from productSectionTab. The list
     * scrolls back to the first item because its contents changed.
     */
    override fun onTabSelected(position: Int) {
        products?.let { products ->
            setItemData(filterProductsByTab(products))
            recyclerView.scrollToPosition(0)
            updateListFooter(products)
            refreshSection()
            ViewEventLogHelper.logViewEvent(viewEventSender, this, productSectionTab.selectedLabel?.logging)
        }
    }

    override fun getBackgroundImage(): ImageView? = backgroundImage
    override fun getContainerView(): ViewGroup = containerView
    override fun getFooterTextView(): TextView? = footerTextView
    override fun getHeaderContainer(): ViewGroup? = headerContainer
    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getSelectedTab(): LabelVO? = productSectionTab.selectedLabel
    override val timer: CountDownMediator
        get() = cardTimer

    /**
     * Takes the longest countdown in the group as the offset, then calls start on the timer that
     * every instance of this view shares.
     */
    fun startCountDown(mixedProductGroup: MixedProductGroupEntity) {
        cardTimer.elapsedOffset = maxCountDownMillis(mixedProductGroup)
        cardTimer.start()
    }

    override fun onDetachedFromWindow() {
        cardTimer.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Hiding calls dispose and sets resumeNeeded. Showing again calls resume with the
     * elapsedOffset already stored, so the first visible event does nothing.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            if (resumeNeeded) {
                resumeNeeded = false
                cardTimer.resume()
            }
        } else {
            resumeNeeded = true
            cardTimer.dispose()
        }
    }

    /**
     * Replaces the tab helper on each call, with this view as its selection listener; it must be
     * called before setProducts.
     */
    fun setLabel(mixedProductGroup: MixedProductGroupEntity) {
        productSectionTab = ProductSectionTab(labelList, this)
        productSectionTab.bindLabelData(mixedProductGroup)
    }

    /**
     * Filters by whichever label is selected now, rewriting the productEntities list of the stored
     * group.
     */
    fun setProducts(mixedProductGroup: MixedProductGroupEntity) {
        products = mixedProductGroup
        setItemData(filterProductsByTab(mixedProductGroup))
        updateListFooter(mixedProductGroup)
    }
}
