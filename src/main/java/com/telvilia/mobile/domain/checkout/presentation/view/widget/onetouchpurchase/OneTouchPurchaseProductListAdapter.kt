/*
 * Renders product rows for a one-touch purchase list in a RecyclerView, each showing an image,
 * name, price, optional price prefix and either an add or a remove button. The adapter works out
 * each row's quantity from the shared uiState: only the selected position gets the selected
 * quantity and every other row gets 0. Taps on the row or image post an open-quick-view event, and
 * taps on add or remove post a recommend-operation event. Both go to a LiveDataBus channel keyed
 * by the activity's hashCode, and each tap then sends click logs. When the activity is null no
 * event is posted, but the logs are still sent.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.checkout.WidgetQuantityPickerVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseItemProductViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductUIState
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The item list is fixed at construction, and the same uiState instance is passed to every holder,
 * so rows read button state at bind time.
 */
class OneTouchPurchaseProductListAdapter(
    private val activity: FragmentActivity?,
    private val items: List<ProductVitaminEntity>,
    private val uiState: OneTouchPurchaseProductUIState,
    private val sourceKey: String?
) : RecyclerView.Adapter<OneTouchPurchaseProductListAdapter.ProductItemViewVH>() {

    override fun onBindViewHolder(holder: ProductItemViewVH, position: Int) {
        // For example, with selectedPosition 2 and selectedQuantity 3, row 2 binds with 3 and rows
        // 0, 1 and 3 bind with 0.
        val count = if (uiState.curButtonStates.selectedPosition() == position) uiState.curButtonStates.selectedQuantity() else 0
        holder.bind(items[position], count, position, uiState.itemAddedPDDInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewVH {
        val binding = CheckoutOneTouchPurchaseItemProductViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Every holder receives the same uiState reference, so bindButtons reads whatever state it
        // holds when a row is bound.
        return ProductItemViewVH(activity, binding, uiState, sourceKey)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ProductItemViewVH constructor(
        private val activity: FragmentActivity?,
        private val binding: CheckoutOneTouchPurchaseItemProductViewBinding,
        private val uiState: OneTouchPurchaseProductUIState,
        private val sourceKey: String?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept for postQuickViewEvent. It is assigned before the early return in bind, so it
         * always refers to the last entity bound.
         */
        private var entity: ProductVitaminEntity? = null

        fun bind(entity: ProductVitaminEntity, quantity: Int, position: Int, itemAddedPDDInfo: List<TextAttributeVO>?) {
            this.entity = entity
            // Without a display item the method returns here, so the views keep whatever a
            // previous bind left in this recycled holder.
            val product = entity.getDisplayItemVO() ?: return
            val thumbnail = product.thumbnailSquare
            if (thumbnail != null) {
                binding.productImage.visibility = View.VISIBLE
                ImageLoader.newRequester().load(thumbnail).into(binding.productImage)
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the row layout does not
                // shift.
                binding.productImage.visibility = View.INVISIBLE
            }
            val productData = entity.getProduct()
            binding.title.text = productData?.name
            // The sales price pieces are concatenated with no separator. A null list leaves the
            // text null.
            binding.price.text = product.salesPrice?.joinToString(separator = "") { it.toCharSequence() }
            if (product.salesPricePrefix.isNullOrEmpty()) {
                binding.description.visibility = View.GONE
            } else {
                binding.description.visibility = View.VISIBLE
                binding.description.text = product.salesPricePrefix
            }
            // The listeners capture this bind's quantity, so byAdding in the quick-view event
            // matches the state shown when the row was bound.
            setClickListeners(product, quantity)
            bindButtons(product, quantity, position, entity)

            // The added text is rendered only for a row holding at least one unit, matching the
            // remove-button case.
            if (quantity >= 1) {
                binding.addedText.renderRichTextWithFlag(itemAddedPDDInfo)
            } else {
                setGone(binding.addedText)
            }
        }

        private fun setClickListeners(product: DisplayItemVO, quantity: Int) {
            ClickHookDispatcher.setOnClickListener(binding.productImage, View.OnClickListener { view ->
                val activity = view?.context?.let { ActivityUtil.getActivity(it) }
                val pageKey = activity?.let { ImplicitLoggingUtil.getPageViewId(it) } ?: ""
                postQuickViewEvent(product, quantity >= 1, pageKey)
            })
            ClickHookDispatcher.setOnClickListener(binding.productLayout, View.OnClickListener { view ->
                val activity = view?.context?.let { ActivityUtil.getActivity(it) }
                val pageKey = activity?.let { ImplicitLoggingUtil.getPageViewId(it) } ?: ""
                postQuickViewEvent(product, quantity >= 1, pageKey)
            })
        }

        private fun bindButtons(product: DisplayItemVO, quantity: Int, position: Int, entity: ProductVitaminEntity) {
            val addButton = product.addCartButton
            val quantityPicker = product.getBottomQuantityPicker()
            // The picker value is recomputed with the same selected-position rule as
            // onBindViewHolder, so it agrees with the quantity argument.
            quantityPicker?.setQuantityPickerValue(
                if (position == uiState.curButtonStates.selectedPosition()) uiState.curButtonStates.selectedQuantity() else 0
            )

            // Both the add button and the picker are required. If either is missing, both buttons
            // are hidden and no button click listener is set for this bind.
            if (addButton == null || quantityPicker == null) {
                setGone(binding.addButton)
                setGone(binding.removeButton)
                return
            }

            // A quantity of 0 shows add and hides remove. A quantity of 1 or more does the
            // reverse, so exactly one button is visible.
            if (quantity < 1) {
                showAddButton(addButton, position, entity, quantityPicker)
            } else {
                showRemoveButton(quantityPicker, position, entity)
            }
        }

        private fun showAddButton(
            addButtonVO: LinkUrlVO,
            position: Int,
            entity: ProductVitaminEntity,
            quantityPicker: WidgetQuantityPickerVO
        ) {
            setGone(binding.removeButton)
            setVisible(binding.addButton)
            // A null attributed title leaves the button's existing text unchanged.
            val title = addButtonVO.attributedTitle
            if (title != null) {
                val spannable = SpannedUtil.buildSpannableList(binding.addButton.context, title)
                binding.addButton.text = spannable
            }

            ClickHookDispatcher.setOnClickListener(binding.addButton, View.OnClickListener { v ->
                if (activity != null) {
                    // The channel is keyed by the activity's hashCode, so only observers
                    // registered under that activity receive the event.
                    LiveDataBus.getInstance().channel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                        .recommendOperation()
                        .postValue(
                            OneTouchPurchaseRecommendOperationVO(
                                sourceKey,
                                uiState,
                                entity,
                                position,
                                false
                            )
                        )
                }
                // This log is sent even when activity is null and no event was posted.
                ComponentLogFacade.sendClickLogs(quantityPicker.addButtonClick)
            })
        }

        private fun showRemoveButton(
            quantityPicker: WidgetQuantityPickerVO,
            position: Int,
            entity: ProductVitaminEntity
        ) {
            setGone(binding.addButton)
            setVisible(binding.removeButton)

            ClickHookDispatcher.setOnClickListener(binding.removeButton, View.OnClickListener { v ->
                if (activity != null) {
                    // Posts the same payload fields as the add button, including the false flag.
                    // Only the click log below differs between the two buttons.
                    LiveDataBus.getInstance().channel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                        .recommendOperation()
                        .postValue(
                            OneTouchPurchaseRecommendOperationVO(
                                sourceKey,
                                uiState,
                                entity,
                                position,
                                false
                            )
                        )
                }
                ComponentLogFacade.sendClickLogs(quantityPicker.removeButtonClick)
            })
        }

        /**
         * byAdding is true when the row held a quantity of 1 or more at bind. The event carries
         * the stored entity, not the display item.
         */
        private fun postQuickViewEvent(product: DisplayItemVO, byAdding: Boolean, pageKey: String) {
            if (activity != null) {
                LiveDataBus.getInstance().channel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                    .openQuickView()
                    .postValue(
                        OneTouchPurchaseOpenQuickViewVO(
                            entity,
                            byAdding,
                            pageKey
                        )
                    )
            }
            // If quickView, its button or its logging is null, null is passed to sendClickLogs.
            ComponentLogFacade.sendClickLogs(product.quickView?.button?.logging)
        }

        /**
         * An identity conversion, so the joinToString transform yields a CharSequence.
         */
        private fun String.toCharSequence(): CharSequence {
            return this
        }
    }
}
