/*
 * Shows a dialog, styled as a bottom sheet, where the user picks product options, matches them to
 * one vendor item, and adds that item to the cart or buys it directly. newInstance stores the
 * starting product, any preloaded option data, the repository and the purchase resolver in plain
 * fields. onViewCreated seeds the selected options from the product's attributes, then uses the
 * preloaded data or asks PidInteractor for it; results come back through
 * queryProductDetailSuccess. Each option pick updates selectedOptions, finds the matching vendor
 * item again, rebinds the views and runs a new detail query. Cart and checkout go through
 * ProductPurchaseResolver, which reports back through the PurchaseCallback methods here.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentProductPidPickerBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PidContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PidInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.OptionInfo
import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductOptions
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.PurchaseCallback
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.bindPricingBadge
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.findClickSchema
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills coupangNetwork by field injection, so the lazy interactor can only be built once the
 * fragment is attached.
 */
@AndroidEntryPoint
class ProductPidPickerFragment : Hilt_ProductPidPickerFragment(), PurchaseCallback, PidContract.Callback {
    private val binding: FragmentProductPidPickerBinding by viewBindingFragment(FragmentProductPidPickerBinding::bind)
    /**
     * These fields are set only by newInstance and are not stored in arguments, so after the
     * system recreates the fragment they are null and the methods that depend on them do nothing.
     */
    private var repository: DataRepository? = null
    private var pidOptionDto: PidOptionDto? = null
    private var selectedProduct: Product? = null
    private var purchaseResolver: ProductPurchaseResolver? = null
    private var vendorItems: List<Product>? = null

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Lazy, so PidInteractor is built on first use, after injection has filled coupangNetwork.
     */
    private val interactor by lazy {
        PidInteractor(coupangNetwork)
    }

    /**
     * Keyed by the callback's gId, or by attribute id when seeded in onViewCreated, so a new pick
     * in the same group replaces the old one.
     */
    private val selectedOptions = mutableMapOf<String, OptionInfo>()

    /**
     * Backing list for optionListAdapter, one row per ProductOptions; it is replaced as a whole on
     * each successful query.
     */
    private val productOptions = arrayListOf<ProductOptions>()

    /**
     * Sent with every detail query; it is refilled from the product in onViewCreated and from
     * vendorItems after each query.
     */
    private val vendorItemIds = arrayListOf<Long>()

    /**
     * One-shot flag: the first option pick clears it, so the sheet auto-expands and the list
     * scrolls only before the user has picked anything.
     */
    private var shouldExpandSheet = true

    /**
     * Holds one ProductGroupOptionItemView; bind leaves the row untouched when its options are
     * null.
     */
    class VH(private val optionView: ProductGroupOptionItemView) : RecyclerView.ViewHolder(optionView) {
        fun bind(options: ProductOptions?, itemAttributes: List<OptionInfo>?) {
            options?.let { optionView.bindOptions(it, itemAttributes) }
        }
    }

    private val optionListAdapter = object : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VH = VH(ProductGroupOptionItemView(parent.context).apply {
            // A blind pick only records the option. Any other pick resets binding.r's value to 1,
            // matches a vendor item, rebinds and queries details.
            setOptionCallback { gId, option, isBlind, index ->
                selectedOptions[gId] = option
                if (!isBlind) {
                    binding.p.text = selectedOptions.values.toString()
                    binding.r.value = 1
                    // If no vendor item matches, selectedProduct keeps its earlier value, so
                    // bindProduct shows that product again and overwrites the text set just above.
                    findMatchingProduct()
                    bindProduct()
                    queryProductDetail()
                }
                if (shouldExpandSheet) {
                    shouldExpandSheet = false
                    // Scrolls the list vertically by index pixels, and only on the first pick.
                    binding.m.scrollBy(0, index)
                }
            }
        })

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Each row gets its own options and the current product's attributes.
            holder.bind(productOptions[position], selectedProduct?.itemAttributes)
        }

        override fun getItemCount(): Int = productOptions.size
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onAddToCartClick(v: View) {
        // Does nothing without a product or a resolver; the result comes back through
        // onAddCartSuccess or onAddCartError.
        selectedProduct?.let { purchaseResolver?.addProductToCart(it, this, binding.r.value) }
    }

    private fun bindProduct() {
        selectedProduct?.let {
            binding.p.bindAttributedText(it.optionTitle, true)
            binding.q.loadImageWithOptions(it.imageUrl)
            binding.i.bindText(it.discountRate)
            binding.o.bindText(it.originalPrice)
            binding.s.setVisible(it.isSoldOut)
            binding.f.bindPricingBadge(it.pricingDiscountBadgeInfo)
            binding.l.bindText(it.eventRewardDesc)
            binding.t.bindText(it.salePrice)
            binding.u.bindText(it.unitPrice)
            binding.k.bindImageVoWithSize(it.deliveryIcon)
            // For a sold-out product, binding.e is hidden, binding.b shows the pre-add text and
            // binding.r is disabled; any other product reverses all three.
            if (it.isSoldOut) {
                binding.e.setVisible(false)
                binding.b.text = getLocalizedString(R.string.player_dialog_item_product_list_pre_add_cart)
                binding.r.isEnabled = false
            } else {
                binding.e.setVisible(true)
                binding.b.text = getLocalizedString(R.string.coupang_detail_text_add_cart)
                binding.r.isEnabled = true
            }
            // Text that is empty after makePlainText counts as missing. INVISIBLE keeps the view's
            // space in the layout, unlike GONE.
            if (it.deliveryInfo?.pddInfo != null && SpannedUtil.makePlainText(it.deliveryInfo.pddInfo).isNotEmpty()) {
                binding.g.bindText(it.deliveryInfo.pddInfo)
                binding.g.visibility = View.VISIBLE
            } else {
                binding.g.visibility = View.INVISIBLE
            }
        }
    }

    private fun queryProductDetail() {
        selectedProduct?.let {
            // If the repository or its loader value is missing, an empty object id and a feed type
            // of 2 are sent instead.
            interactor.queryProductDetail(
                it.vendorItemId, vendorItemIds, it.productId, repository?.currentObjectId ?: "",
                repository?.detailLoader?.dataLiveData?.value?.feedType ?: 2, this
            )
        }
    }

    private fun sendBypassEvent() {
        // The event is sent only when there is a repository and the product's bypass header has a
        // click schema for that key.
        val repo = repository ?: return
        selectedProduct?.bypass?.let { header ->
            header.findClickSchema("8286")?.let { model ->
                StreamTracker.sendEventModel(repo.resolveEventModel(model, true, true))
            }
        }
    }

    // Selects the first vendor item whose attributes match every selected option.
    private fun findMatchingProduct() {
        // temp counts matches for the current product. With {color: red, size: M} selected, a
        // red/M product gives 2 == 2 and is chosen; a red/L product gives 1 and the search moves
        // on. With no options selected, 0 == 0, so the first vendor item is chosen.
        val temp = mutableListOf<Boolean>()
        vendorItems?.forEach { product ->
            selectedOptions.values.forEach { op ->
                product.itemAttributes?.forEach { attr ->
                    if (attr.id == op.id && attr.value == op.value) {
                        temp.add(true)
                    }
                }
            }
            if (temp.size == selectedOptions.size) {
                selectedProduct = product
                return
            }
            temp.clear()
        }
    }

    private fun collectVendorItemIds() {
        // The list is kept as it is when vendorItems is null.
        vendorItems?.let {
            vendorItemIds.clear()
            it.forEach { product ->
                vendorItemIds.add(product.vendorItemId)
            }
        }
    }

    override fun onAddCartError(code: String, message: String) {
        // The error is shown on the dialog's decor view, which is null once the dialog is gone.
        PurchaseCallback.showAddCartError(dialog?.window?.decorView as? ViewGroup?, code, message)
    }

    override fun onAddCartSuccess(product: Product, quantity: Long) {
        (dialog?.window?.decorView as? ViewGroup?)?.let {
            SnackBar.obtain(it).withText(getLocalizedString(R.string.live_snack_bar_tip_item_add)).show()
        }
    }

    /**
     * Nothing happens for these two callbacks.
     */
    override fun onSubmitAddCart(product: Product, quantity: Int) = Unit
    override fun onSubmitCheckout(product: Product, quantity: Int) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog is built from this style after this point.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product_pid_picker, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // If no query ran before, this call creates the lazy interactor first.
        interactor.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding comes before setupViews and bindProduct, so the first query and first match use
        // the product's own ids and attributes.
        selectedProduct?.let { product ->
            product.vendorItemIds?.let {
                vendorItemIds.clear()
                vendorItemIds.addAll(it)
            }
            product.itemAttributes?.forEach { attr ->
                selectedOptions[attr.id] = attr
            }
        }
        setupViews()
        bindProduct()
        // Preloaded data skips the network and goes straight to the success path.
        pidOptionDto?.let { dto ->
            queryProductDetailSuccess(dto)
        } ?: run {
            queryProductDetail()
        }
    }

    private fun setupViews() {
        // Draws binding.o's text with a strike-through line.
        binding.o.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        ClickHookDispatcher.setOnClickListener(binding.c) {
            onCloseClick(it)
        }
        with(binding.m) {
            layoutManager = LinearLayoutManager(this@ProductPidPickerFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = optionListAdapter
        }
        ClickHookDispatcher.setOnClickListener(binding.b) {
            onAddToCartClick(it)
        }
        ClickHookDispatcher.setOnClickListener(binding.e) {
            onCheckoutClick(it)
        }
    }

    private fun onCheckoutClick(v: View) {
        selectedProduct?.let { purchaseResolver?.defaultDirectPurchaseWithoutHandlerBar(it, binding.r.value, true) }
    }

    /**
     * The order matters: vendorItems must be set before ids are collected and the match runs, and
     * the bypass event must read the newly matched product.
     */
    override fun queryProductDetailSuccess(pidOptions: PidOptionDto) {
        this.vendorItems = pidOptions.vendorItems
        collectVendorItemIds()
        findMatchingProduct()
        bindProduct()
        sendBypassEvent()
        productOptions.clear()
        productOptions.addAll(pidOptions.productOptions)
        optionListAdapter.notifyDataSetChanged()
        if (shouldExpandSheet) {
            // Waits for the next layout so the new rows are measured before expanding, then
            // removes itself so it runs once. Each success before the first pick adds a new
            // listener.
            binding.m.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    dialog?.let {
                        val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        bottomSheet?.let { view -> BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED }
                    }
                    binding.m.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun queryProductOptionsFailed(error: Any?) {

    }

    companion object {
        const val TAG: String = "ProductPidPickerFragment"

        /**
         * Only sets fields; nothing is put in arguments, so this is the only way these values
         * reach the fragment.
         */
        fun newInstance(
            item: Product,
            options: PidOptionDto?,
            repository: DataRepository?,
            purchaseResolver: ProductPurchaseResolver?
        ): ProductPidPickerFragment = ProductPidPickerFragment().apply {
            this.repository = repository
            pidOptionDto = options
            selectedProduct = item
            this.purchaseResolver = purchaseResolver
        }
    }
}
