/*
 * A constraint-layout bar that inflates the cart purchase layout and shows the total amount and
 * discount, a loading indicator and expand arrows, together with the purchase button and a bottom
 * select-all checkbox. Nothing updates until bindViewModel is called. That call stores the view
 * model and subscribes to its live data for the given lifecycle owner. The selected state decides
 * which of the two price layouts is visible, and that visibility in turn decides where the loading
 * indicator appears. Taps on the button, the checkbox and the price layouts are sent back to the
 * view model.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowHandleBarContentViewState
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver

/**
 * CTA(Call To Action) Bar
 * 구매 버튼 및 가격 섹션
 */
class CartCTABar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val purchaseButton: Button
  private val priceLayout: ViewGroup
  private val selectAllPriceLayout: ViewGroup
  private val totalAmountParent: ImageView
  private val totalAmountParentIcon: ImageView
  private val totalAmount: TextView
  private val totalDiscount: TextView
  private val priceLayoutIcon: ImageView
  private val selectAllTotalAmount: TextView
  private val selectAllTotalDiscount: TextView
  private val selectAllTotalDiscountIcon: ImageView
  private val bottomSelectAllCheckLayout: ViewGroup
  private val bottomSelectAllCheck: CheckBox
  /**
   * Null until bindViewModel runs; the click lambdas read it through ?., so any tap before binding
   * is ignored.
   */
  private var viewModel: CartCtaBarViewModel? = null

  /**
   * Called when the view model hides the summary pop-out; both price layouts' arrows change
   * together so they stay in step whichever layout is visible.
   */
  private fun setArrowsUp() {
    priceLayoutIcon.setImageResource(R.drawable.rds_ic_arrow_up_outline)
    selectAllTotalDiscountIcon.setImageResource(R.drawable.rds_ic_arrow_up_outline)
  }

  /**
   * Exactly one price area is shown: when selected, the plain price layout is hidden and the
   * select-all price layout with its checkbox row is shown, otherwise the reverse.
   * updateLoadingAnimation reads this visibility, so it must be set before loading events arrive
   * for them to reach the right indicator.
   */
  private fun showBottomSelectedAll(isVisible: Boolean) {
    if (isVisible) {
      priceLayout.visibility = GONE
      bottomSelectAllCheckLayout.visibility = VISIBLE
      selectAllPriceLayout.visibility = VISIBLE
    } else {
      priceLayout.visibility = VISIBLE
      bottomSelectAllCheckLayout.visibility = GONE
      selectAllPriceLayout.visibility = GONE
    }
  }

  /**
   * Called each time the summary pop-out is shown; both arrows point down.
   */
  private fun setArrowsDown(summarySection: SummarySection?) {
    priceLayoutIcon.setImageResource(R.drawable.rds_ic_arrow_down_outline)
    selectAllTotalDiscountIcon.setImageResource(R.drawable.rds_ic_arrow_down_outline)
  }

  /**
   * Runs only when the pop-out entry event fires, so the price layouts do not respond to taps
   * before that; both layouts toggle the same summary pop-out.
   */
  private fun bindClickListeners() {
    ClickHookDispatcher.setOnClickListener(priceLayout) { viewModel?.toggleSummaryPopOut() }
    ClickHookDispatcher.setOnClickListener(selectAllPriceLayout) { viewModel?.toggleSummaryPopOut() }
  }

  private fun setBottomSelectedAllCheck(isChecked: Boolean) {
    bottomSelectAllCheck.isChecked = isChecked
  }

  private fun updatePurchaseButton(checkAll: List<*>) {
    CartUtil.setTextAttributes(purchaseButton, checkAll)
  }

  /**
   * Writes the same amount and discount into both price layouts, so switching layouts always shows
   * current values. For example, a state with a null totalAmount hides both arrows even if
   * totalDiscount is set.
   */
  private fun updateHandleBarContent(totalAmount: ShowHandleBarContentViewState) {
    CartUtil.setTextAttributes(this.totalAmount, totalAmount.totalAmount)
    CartUtil.setTextAttributes(totalDiscount, totalAmount.totalDiscount)
    CartUtil.setTextAttributes(selectAllTotalAmount, totalAmount.totalAmount)
    CartUtil.setTextAttributes(selectAllTotalDiscount, totalAmount.totalDiscount)
    priceLayoutIcon.visibility = if (totalAmount.totalAmount == null) GONE else VISIBLE
    selectAllTotalDiscountIcon.visibility = if (totalAmount.totalAmount == null) GONE else VISIBLE
  }

  /**
   * Targets the indicator of whichever price layout is visible, checking the plain one first; if
   * neither is visible nothing changes. When loading ends, the indicator is hidden with INVISIBLE
   * so it keeps its space. The drawable is started only if it is an AnimationDrawable; any other
   * drawable is shown but not animated.
   */
  private fun updateLoadingAnimation(isLoading: Boolean) {
    if (priceLayout.visibility == VISIBLE) {
      totalAmountParent.visibility = if (isLoading) VISIBLE else INVISIBLE
      if (isLoading) {
        val animationDrawable = totalAmountParent.getDrawable() as? AnimationDrawable
        animationDrawable?.start()
      }
    } else if (selectAllPriceLayout.visibility == VISIBLE) {
      totalAmountParentIcon.visibility = if (isLoading) VISIBLE else INVISIBLE
      if (isLoading) {
        val animationDrawable = totalAmountParentIcon.getDrawable() as? AnimationDrawable
        animationDrawable?.start()
      }
    }
  }

  /**
   * The view model is stored first so the click handlers bound at the end can reach it; every
   * observer is tied to lifecycleOwner and stops with it.
   */
  fun bindViewModel(lifecycleOwner: LifecycleOwner, ctaViewModel: CartCtaBarViewModel) {
    this.viewModel = ctaViewModel
    // The list is passed unchanged to CartUtil to style the purchase button; the !! means a null
    // value throws.
    ctaViewModel.checkAllLiveData.observe(lifecycleOwner) { checkAll -> updatePurchaseButton(checkAll!!) }
    ctaViewModel.showHandleBarLoadingLiveData.observe(lifecycleOwner, EventObserver<Boolean> { isLoading: Boolean -> updateLoadingAnimation(isLoading) })
    ctaViewModel.selectedStateLiveData.observe(lifecycleOwner) { isSelected: Boolean -> showBottomSelectedAll(isSelected) }
    ctaViewModel.handleBarContentLiveData.observe(lifecycleOwner, EventObserver<ShowHandleBarContentViewState> { totalAmount: ShowHandleBarContentViewState -> updateHandleBarContent(totalAmount) })
    ctaViewModel.showSummaryPopOutEntryData.observe(lifecycleOwner, VoidEventObserver { bindClickListeners() })
    ctaViewModel.setBottomSelectedAllCheckLivedata.observe(lifecycleOwner, EventObserver<Boolean> { isChecked: Boolean -> setBottomSelectedAllCheck(isChecked) })
    // The event's content is read through contentIfNotHandled, but the arrows turn down on every
    // emission, whether or not content comes back.
    ctaViewModel.showSummaryPopOutLiveData.observe(lifecycleOwner) { event ->
      val section = event?.contentIfNotHandled
      setArrowsDown(section?.summarySection)
    }
    ctaViewModel.hideSummaryPopOutLiveData.observe(lifecycleOwner) { setArrowsUp() }
    CartUtil.bindClick(purchaseButton) { viewModel?.onClickCheckout(false, false) }
    // Passes the checkbox's isChecked value as read when the handler runs.
    CartUtil.bindCheckBoxClick(bottomSelectAllCheck) { viewModel?.onCheckAll(bottomSelectAllCheck.isChecked, 1) }
  }

  init {
    // Inflation must come first so the findViewById calls below find the children; each view field
    // is assigned here exactly once.
    inflate(context, R.layout.cart_purchase_layout, this)
    purchaseButton = findViewById(R.id.cart_purchase_btn)
    priceLayout = findViewById(R.id.cart_price_layout)
    selectAllPriceLayout = findViewById(R.id.cart_select_all_price_layout)
    totalAmountParent = findViewById(R.id.cart_total_amount_loading)
    totalAmountParentIcon = findViewById(R.id.cart_select_all_total_amount_loading)
    totalAmount = findViewById(R.id.cart_total_amount)
    totalDiscount = findViewById(R.id.cart_total_discount)
    priceLayoutIcon = findViewById(R.id.iv_arrow)
    selectAllTotalAmount = findViewById(R.id.cart_select_all_total_amount)
    selectAllTotalDiscount = findViewById(R.id.cart_select_all_total_discount)
    selectAllTotalDiscountIcon = findViewById(R.id.iv_select_all_arrow)
    bottomSelectAllCheckLayout = findViewById(R.id.cart_bottom_select_all_check_layout)
    bottomSelectAllCheck = findViewById(R.id.cart_bottom_select_all_check)
  }
}
