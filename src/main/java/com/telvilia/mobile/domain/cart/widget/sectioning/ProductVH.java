/*
 * Binds one cart product row. bind reads the item at a position of a ProductSection, plus
 * delivery, substitute and badge data from CartListAdapterDataSource, then sets text, visibility,
 * enabled state and colors on child views that the constructor looks up once. bindActions and
 * bindQuantity attach click, selection and text handlers only when lastVendorItemId differs from
 * the item's vendorItemId. Those handlers keep the item, the positions and the quantity they
 * captured at that time. After a quantity change the handlers set lastVendorItemId to 0, which
 * makes the next bind attach fresh ones. User actions go out through CartActionListener, and bind
 * itself also reports delivery countdown timeouts.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartCashBackVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.util.CartTtiUtil;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.view.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.dropdownbutton.CartDropdownButton;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProductVH extends SectioningAdapter.ViewHolder {
    /**
     * Holds the vendorItemId of the item whose handlers are currently attached. It starts at 0,
     * and the quantity handlers reset it to 0 so that the next bind rebinds them.
     */
    private long lastVendorItemId;
    private TextView titleView;
    private TextView pddView;
    private TextView pddCutoffView;
    private TextView pddCountdownView;
    private TextView pddTimeoutView;
    private TextView holidayMessageView;
    private TextView oosMessageView;
    private TextView optionNameView;
    private TextView expiryTextView;
    private TextView originalPriceView;
    private TextView priceView;
    private TextView cashPromotionView;
    private TextView quantityTextView;
    private TextView maxQuantityWarningView;

    private ViewGroup pddArea;
    private ViewGroup pddCutoffArea;
    private ViewGroup counterContainer;
    private ViewGroup errorMessageArea;
    private ViewGroup warningMessageArea;
    private ViewGroup badgeTextsArea;
    private CartAdditionalBadgeContainer additionalBadgeContainer;

    private ImageView imageView;
    private ImageView pddCutoffClock;
    private ImageView deliveryBadge;

    private CheckBox selectCheckBox;

    private TextView pddRefreshButton;
    private TextView substituteLinkView;
    private TextView deleteButton;
    private TextView reAuthButton;
    private TextView restockButton;

    private CartDropdownButton quantityDropdown;
    private EditText quantityInput;
    private TextView quantityConfirmButton;

    /**
     * Finds every child view once. Each id must exist in the inflated layout with the cast type,
     * or the cast throws here or a later call fails on a missing view.
     */
    public ProductVH(final View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.cart_item_title);
        pddView = (TextView) itemView.findViewById(R.id.cart_item_pdd);
        pddCutoffView = (TextView) itemView.findViewById(R.id.cart_item_pdd_cutoff);
        pddCountdownView = (TextView) itemView.findViewById(R.id.cart_item_pdd_countdown);
        pddTimeoutView = (TextView) itemView.findViewById(R.id.cart_item_pdd_timeout);
        holidayMessageView = (TextView) itemView.findViewById(R.id.cart_item_holiday_msg);
        oosMessageView = (TextView) itemView.findViewById(R.id.cart_item_oos_msg);
        optionNameView = (TextView) itemView.findViewById(R.id.cart_item_option_name);
        expiryTextView = (TextView) itemView.findViewById(R.id.cart_item_expiry_text);
        originalPriceView = (TextView) itemView.findViewById(R.id.cart_item_original_price);
        priceView = (TextView) itemView.findViewById(R.id.cart_item_price);
        cashPromotionView = (TextView) itemView.findViewById(R.id.cart_item_cash_promotion);
        quantityTextView = itemView.findViewById(R.id.cart_item_quantity_text);
        maxQuantityWarningView = itemView.findViewById(R.id.cart_item_max_quantity_warning);

        pddArea = (ViewGroup) itemView.findViewById(R.id.cart_item_pdd_area);
        pddCutoffArea = (ViewGroup) itemView.findViewById(R.id.cart_item_pdd_cutoff_area);
        counterContainer = (ViewGroup) itemView.findViewById(R.id.cart_item_counter_container);
        errorMessageArea = (ViewGroup) itemView.findViewById(R.id.cart_item_error_msg);
        warningMessageArea = (ViewGroup) itemView.findViewById(R.id.cart_item_warning_msg);
        badgeTextsArea = (ViewGroup) itemView.findViewById(R.id.cart_item_badge_texts);
        additionalBadgeContainer = (CartAdditionalBadgeContainer) itemView.findViewById(R.id.cart_additional_badge_container);

        imageView = (ImageView) itemView.findViewById(R.id.cart_item_image);
        pddCutoffClock = (ImageView) itemView.findViewById(R.id.cart_item_pdd_cutoff_clock);
        deliveryBadge = (ImageView) itemView.findViewById(R.id.cart_item_delivery_badge);

        selectCheckBox = (CheckBox) itemView.findViewById(R.id.cart_item_select);

        pddRefreshButton = (TextView) itemView.findViewById(R.id.cart_item_pdd_refresh);
        substituteLinkView = itemView.findViewById(R.id.cart_item_substitute_link);
        deleteButton = (TextView) itemView.findViewById(R.id.cart_item_delete_btn);
        reAuthButton = (TextView) itemView.findViewById(R.id.cart_item_re_auth_19_btn);
        restockButton = (TextView) itemView.findViewById(R.id.cart_item_restock_btn);

        quantityDropdown = itemView.findViewById(R.id.cart_item_quantity_dropdown);
        quantityInput = itemView.findViewById(R.id.cart_item_quantity_input);
        quantityConfirmButton = itemView.findViewById(R.id.cart_item_quantity_confirm);
    }

    /**
     * Refreshes all visible state on every call, because recycled holders keep whatever the
     * previous item set. Handlers are attached only for a new vendorItemId.
     */
    public void bind(final CartListAdapterDataSource dataSource, final ProductSection productSection,
                     final int sectionPosition, final int itemPosition, final CartActionListener listener) {
        final CartProductItem item = productSection.getProductItem(itemPosition);

        // A null item hides the whole row and skips every other step, including handler binding.
        if (item == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // One flag covers disabled, adult-display and out-of-stock items. It greys prices and
        // badges and hides the delivery area below.
        boolean isDisabled = !item.isEnabled() || item.isAdultDisplayType() || item.isOos();

        // pddItem is used below without a null check, so dataSource.a has to return an object for
        // every vendorItemId that is bound.
        CartPddItem pddItem = dataSource.a(item.vendorItemId);
        CartCashBackVO cashBackInfo = item.getCashBackInfo();
        // The checkbox is turned off and locked for the same three conditions that make up
        // isDisabled. Otherwise it is enabled again, since a recycled holder may have had it
        // locked.
        if (item.isAdultDisplayType() || item.isOos() || !item.isEnabled()) {
            selectCheckBox.setChecked(false);
            selectCheckBox.setEnabled(false);
        } else {
            selectCheckBox.setEnabled(true);
            selectCheckBox.setChecked(item.checked);
        }

        selectCheckBox.setChecked(item.checked);
        CartUtil.a(titleView, item.getName(), false, item.isAdultDisplayType());
        CartUtil.a(holidayMessageView, pddItem.getHolidayMessage());
        CartUtil.a(optionNameView, item.getOptionName(), item.isAdultDisplayType(), item.isOos());
        CartUtil.a(expiryTextView, item.getExpiryDate(), item.isAdultDisplayType());
        CartUtil.a(originalPriceView, item.getOriginalPriceText(), false, isDisabled);
        CartUtil.a(priceView, item.getPrice(), false, isDisabled);
        CartUtil.a(cashPromotionView, item.getCashReward(), false, isDisabled);

        // The item's own count wins when it is positive. For example, if the data source says 3
        // and item.substituteItemCount is 5, the count is 5. If the item has 0, the 3 from the
        // data source is kept.
        int substituteItemCount = dataSource.c(item.itemId);
        if (item.substituteItemCount > 0) {
            substituteItemCount = item.substituteItemCount;
        }
        // The link appears only for items that are both out of stock and not enabled, and only
        // when at least one substitute exists.
        if (substituteItemCount > 0 && item.isOos() && !item.isEnabled()) {
            substituteLinkView.setVisibility(View.VISIBLE);

            // The two string resources are joined first, and the result is then formatted with
            // substituteItemCount as its only argument.
            substituteLinkView.setText(String.format(
                    itemView.getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_cart_substitute) +
                            itemView.getResources().getString(com.telvilia.mobile.commonui.R.string.others_info_view_others_count),
                    substituteItemCount));

        } else {
            substituteLinkView.setVisibility(View.GONE);
        }

        CartUtil.a(errorMessageArea, "error", item.getErrorMessageList());
        CartUtil.a(warningMessageArea, "info", dataSource.a(
                item.getWarningMessageList(), pddItem.getDeliveryNoticeMessage()));
        CartUtil.a(badgeTextsArea, null, item.getBadgeTextList());

        // When CartUtil.a() holds, the item's own image object is changed to 63 by 63 before the
        // URL goes to CartTtiUtil. That size stays on the item for later binds.
        if (item.image != null) {
            if (CartUtil.a()) {
                item.image.setWidth(63);
                item.image.setHeight(63);
            }

            CartTtiUtil.a(imageView, item.image.getUrl());
        }

        // This call runs even when item.image is null, and the vendorItemId is passed along as a
        // string.
        CartUtil.a(imageView, item.image, String.valueOf(item.vendorItemId));
        CartUtil.a(deliveryBadge, dataSource.a(item, pddItem), isDisabled);

        // Adult-display items never show the out-of-stock message, even when isOos is true.
        if (item.isOos() && !item.isAdultDisplayType()) {
            oosMessageView.setVisibility(View.VISIBLE);
        } else {
            oosMessageView.setVisibility(View.GONE);
        }

        // The whole delivery block, including the cutoff area, is hidden for disabled items or
        // when CollectionUtil.a holds for the delivery message.
        if (isDisabled || CollectionUtil.a(pddItem.getDeliveryMessage())) {
            pddArea.setVisibility(View.GONE);
            pddCutoffArea.setVisibility(View.GONE);
        } else {
            pddArea.setVisibility(View.VISIBLE);
            CartUtil.a(pddView, pddItem.getDeliveryMessage());
            CartUtil.a(pddCutoffView, pddItem.getCutoffMessage());

            // After a countdown timeout, the delivery text is struck through, the refresh button
            // appears, and listener.b is told the vendorItemId and quantity. This report repeats
            // on every bind while the item stays timed out.
            if (pddItem.isCountdownTimeout()) {
                pddCutoffArea.setVisibility(View.GONE);
                CartUtil.a(pddTimeoutView, pddItem.getLimitMessage());

                pddView.setPaintFlags(pddView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                pddRefreshButton.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.b(item.vendorItemId, item.quantity);
                }
            } else {
                pddCutoffArea.setVisibility(View.VISIBLE);
                // The strike-through flag must be cleared explicitly, because a recycled view may
                // still carry it from a timed-out item.
                pddView.setPaintFlags(pddView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                CartUtil.a(pddCountdownView, pddItem.getDisplayCountdownTime());

                // Past the threshold, the countdown turns red and uses the threshold clock image.
                // Both clock images are drawn at 11 by 11.
                if (pddItem.isCountdownThresholdColor()) {
                    pddCountdownView.setTextColor(ContextCompat.getColor(pddCountdownView.getContext(),
                            com.telvilia.mobile.design.R.color.primary_red_01));
                    CartUtil.a(pddCutoffClock, pddItem.getCutoffThresholdImage(), 11, 11, null);
                } else {
                    pddCountdownView.setTextColor(ContextCompat.getColor(pddCountdownView.getContext(),
                            com.telvilia.mobile.design.R.color.primary_black_text_01));
                    CartUtil.a(pddCutoffClock, pddItem.getCutoffImage(), 11, 11, null);
                }

                pddRefreshButton.setVisibility(View.GONE);
                pddTimeoutView.setVisibility(View.GONE);
            }
        }

        bindCashBackBadges(item.vendorItemId, dataSource, cashBackInfo, isDisabled);

        reAuthButton.setVisibility(item.isAdultDisplayType() ? View.VISIBLE : View.GONE);

        restockButton.setVisibility(item.isRestock() ? View.VISIBLE : View.GONE);
        restockButton.setEnabled(dataSource.b(item.vendorItemId));

        // The quantity counter is hidden for adult-display or not-enabled items. An item that is
        // out of stock but still enabled keeps its counter.
        if(item.isAdultDisplayType() || !item.isEnabled()) {
            counterContainer.setVisibility(View.GONE);
        } else {
            counterContainer.setVisibility(View.VISIBLE);
        }

        // Listeners are only rebound when the holder shows a different item
        if (lastVendorItemId != item.vendorItemId) {
            lastVendorItemId = item.vendorItemId;
            // The handlers capture item, sectionPosition and itemPosition from this bind. If the
            // same vendorItemId is later bound at a different position without a reset, they still
            // report the old positions.
            bindActions(item, sectionPosition, itemPosition, listener);
        }
    }

    @SuppressWarnings("CheckResult")
    private void bindActions(final CartProductItem item, final int sectionIndex, final int itemIndex, final CartActionListener actionListener) {
        CartUtil.a(selectCheckBox, new Consumer<String>() {
            @Override
            public void accept(String unused) {
                if (actionListener != null) {
                    actionListener.a(sectionIndex, itemIndex, selectCheckBox.isChecked(), item);
                }
            }
        });

        CartUtil.a(pddRefreshButton, new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.q(item.vendorItemId);
                }
            }
        });

        CartUtil.a(substituteLinkView, new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.a(item);
                }
            }
        });

        CartUtil.a(deleteButton, new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.a(sectionIndex, itemIndex, item.vendorItemId, item.cartItemId, item.checked);
                }
            }
        });

        CartUtil.a(reAuthButton, new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.j();
                }
            }
        });

        CartUtil.a(restockButton, new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.b(item);
                }
            }
        });

        // One consumer is shared by the image and the title, so tapping either one opens the
        // product, with imageView passed along.
        Consumer goToProductListener = new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                if (actionListener != null) {
                    actionListener.a(item, imageView);
                }
            }
        };

        CartUtil.a(imageView, goToProductListener);
        CartUtil.a(titleView, goToProductListener);

        bindQuantity(item, sectionIndex, itemIndex, actionListener);
    }

    /**
     * The quantity control has three modes: a dropdown for 1 to 9, a plain text for 10 or more,
     * and a free-input field with a confirm button. Every handler checks typed values against the
     * item's possibleInventory and reports accepted changes through actionListener.a.
     */
    private void bindQuantity(final CartProductItem item, final int sectionIndex, final int itemIndex,
                              final CartActionListener actionListener) {
        int quantity = item.quantity;
        int inventory = item.possibleInventory;

        // The dropdown handles quantities up to 9 and the text view handles anything larger.
        // Input, confirm and warning always start hidden.
        if (quantity <= 9) {
            quantityDropdown.setVisibility(View.VISIBLE);
            quantityTextView.setVisibility(View.GONE);
        } else {
            quantityTextView.setText(String.valueOf(quantity));
            quantityTextView.setVisibility(View.VISIBLE);
            quantityDropdown.setVisibility(View.GONE);
        }

        quantityInput.setVisibility(View.GONE);
        quantityConfirmButton.setVisibility(View.GONE);
        maxQuantityWarningView.setVisibility(View.GONE);

        // With no quantity or no inventory, the method returns before building any entries or
        // attaching handlers. In that case the text view stays visible only when the quantity is
        // above 9.
        if (quantity <= 0 || inventory <= 0) {
            quantityDropdown.setVisibility(View.GONE);

            return;
        }

        List<String> quantities = new ArrayList<>();

        // The dropdown lists 1 to 9; the tenth entry opens free input
        for (int i = 1; i <= inventory; i++) {
            // An inventory of 4 yields entries 1 to 4. An inventory of 15 yields 1 to 9 followed
            // by "10+", so there are never more than ten entries.
            if (i > 9) {
                quantities.add(i + "+");
                break;
            }

            quantities.add(String.valueOf(i));
        }

        DropdownButtonAdapter adapter = new DropdownButtonAdapter<>(quantityDropdown.getContext(), quantities);

        quantityDropdown.setAdapter(adapter);
        // The index is quantity - 1, capped at 9. A quantity of 3 selects index 2, and a quantity
        // of 12 selects the "10+" entry at index 9.
        quantityDropdown.setSelectedIndex(Math.min(quantity - 1, 9));
        quantityDropdown.setOnItemSelectedListener(new CartDropdownButton.OnItemSelectedListener() {
            @Override
            public void a(CartDropdownButton dropdownButton) {

            }

            @Override
            public void a(final CartDropdownButton dropdownButton, int position, long id, Object selectedItem) {
                // Positions are zero-based, so position 0 means quantity 1 and position 9 means
                // the "10+" entry.
                int newQuantity = position + 1;

                // Choosing "10+" does not report anything. It swaps the dropdown for the input
                // field, prefilled with the current quantity and the cursor at its end, and shows
                // the limit warning and the confirm button.
                if (newQuantity == 10) {
                    quantityDropdown.setVisibility(View.GONE);
                    quantityInput.setVisibility(View.VISIBLE);
                    quantityInput.setText(String.valueOf(quantity));
                    quantityInput.setSelection(String.valueOf(quantity).length());
                    quantityInput.requestFocus();

                    // The keyboard is opened 300 ms after focus is requested, rather than right
                    // away.
                    quantityInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoftKeyboardManager.a(dropdownButton.getContext(), quantityInput);
                        }
                    }, 300);

                    maxQuantityWarningView.setText(dropdownButton.getContext().getString(R.string.cart_max_quantity,
                            inventory));
                    maxQuantityWarningView.setTextColor(ContextCompat.getColor(dropdownButton.getContext(),
                            com.telvilia.mobile.commonui.R.color.black_111111));
                    maxQuantityWarningView.setVisibility(View.VISIBLE);
                    quantityConfirmButton.setVisibility(View.VISIBLE);
                } else if (newQuantity != quantity) {
                    if (actionListener != null) {
                        // The handlers hold the quantity captured at bind time. Resetting
                        // lastVendorItemId to 0 and writing newQuantity into the item means the
                        // next bind rebinds them with the new value. Without a listener, nothing
                        // changes.
                        lastVendorItemId = 0;
                        item.quantity = newQuantity;
                        actionListener.a(sectionIndex, itemIndex, item.cartItemId, newQuantity, item.checked);
                    }
                }
            }
        });

        // Tapping the large-quantity text opens the same free-input mode, prefilled with the text
        // shown.
        quantityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                quantityTextView.setVisibility(View.GONE);
                quantityInput.setText(quantityTextView.getText());

                if (quantityTextView.getText() != null) {
                    quantityInput.setSelection(quantityTextView.getText().length());
                }

                quantityInput.setVisibility(View.VISIBLE);
                quantityInput.requestFocus();

                quantityInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoftKeyboardManager.a(view.getContext(), quantityInput);
                    }
                }, 300);

                maxQuantityWarningView.setText(view.getContext().getString(R.string.cart_max_quantity, inventory));
                maxQuantityWarningView.setTextColor(ContextCompat.getColor(view.getContext(),
                        com.telvilia.mobile.commonui.R.color.black_111111));
                maxQuantityWarningView.setVisibility(View.VISIBLE);
                quantityConfirmButton.setVisibility(View.VISIBLE);
            }
        });

        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence sequence, int start, int count, int after) {
                // Empty unused
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Validation runs only while the input is visible, so text set on a hidden field
                // does not touch the background or the confirm button.
                if (quantityInput.getVisibility() == View.VISIBLE) {
                    String currentQuantity = quantityInput.getText().toString();
                    int newQuantity = NumberUtil.a(currentQuantity, quantity);

                    // Accepted values run from 1 to inventory. With an inventory of 15, typing 20
                    // turns the field and the warning red and disables confirm, and typing 12
                    // restores them.
                    if (newQuantity <= 0 || newQuantity > inventory) {
                        quantityInput.setBackgroundResource(R.drawable.cart_rectangle_btn_red_bg);
                        maxQuantityWarningView.setTextColor(ContextCompat.getColor(maxQuantityWarningView.getContext(),
                                com.telvilia.mobile.commonui.R.color.red_e8211d));
                        quantityConfirmButton.setEnabled(false);
                    } else {
                        quantityInput.setBackgroundResource(R.drawable.cart_rectangle_btn_white_bg);
                        maxQuantityWarningView.setTextColor(ContextCompat.getColor(maxQuantityWarningView.getContext(),
                                com.telvilia.mobile.commonui.R.color.black_111111));
                        quantityConfirmButton.setEnabled(true);
                    }
                }
            }

            @Override
            public void onTextChanged(final CharSequence sequence, int start, int before, int count) {
                // Empty unused
            }
        });

        quantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, final KeyEvent event) {
                // Any action other than Done, and any key other than Enter, is consumed by
                // returning true without doing anything.
                if (actionId != EditorInfo.IME_ACTION_DONE &&
                        !(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }

                String currentQuantity = quantityInput.getText().toString();
                int newQuantity = NumberUtil.a(currentQuantity, quantity);

                // An out-of-range value is consumed silently, so the field and the keyboard stay
                // open for correction.
                if (newQuantity <= 0 || newQuantity > inventory) {
                    return true;
                }

                quantityInput.clearFocus();
                SoftKeyboardUtil.a(quantityInput);

                // A changed value follows the same reset-and-report path as the dropdown. An
                // unchanged value only closes the input.
                if (newQuantity != quantity && actionListener != null) {
                    lastVendorItemId = 0;
                    item.quantity = newQuantity;
                    actionListener.a(sectionIndex, itemIndex, item.cartItemId, newQuantity, item.checked);
                }

                quantityInput.setVisibility(View.GONE);
                quantityConfirmButton.setVisibility(View.GONE);
                maxQuantityWarningView.setVisibility(View.GONE);

                // A value of 7 goes back to the dropdown at index 6. A value of 12 is shown as the
                // text "12", and the dropdown stays hidden from when "10+" was chosen.
                if (newQuantity < 10) {
                    quantityDropdown.setSelectedIndex(newQuantity - 1);
                    quantityDropdown.setVisibility(View.VISIBLE);
                    quantityTextView.setVisibility(View.GONE);
                } else {
                    quantityTextView.setText(String.valueOf(newQuantity));
                    quantityTextView.setVisibility(View.VISIBLE);
                }

                return true;
            }
        });

        // The confirm button applies the same checks and steps as the Done action, but nothing is
        // returned.
        quantityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String currentQuantity = quantityInput.getText().toString();
                int newQuantity = NumberUtil.a(currentQuantity, quantity);

                if (newQuantity <= 0 || newQuantity > inventory) {
                    return;
                }

                quantityInput.clearFocus();
                SoftKeyboardUtil.a(quantityInput);

                if (newQuantity != quantity && actionListener != null) {
                    lastVendorItemId = 0;
                    item.quantity = newQuantity;
                    actionListener.a(sectionIndex, itemIndex, item.cartItemId, newQuantity, item.checked);
                }

                quantityInput.setVisibility(View.GONE);
                quantityConfirmButton.setVisibility(View.GONE);
                maxQuantityWarningView.setVisibility(View.GONE);

                if (newQuantity < 10) {
                    quantityDropdown.setSelectedIndex(newQuantity - 1);
                    quantityDropdown.setVisibility(View.VISIBLE);
                    quantityTextView.setVisibility(View.GONE);
                } else {
                    quantityTextView.setText(String.valueOf(newQuantity));
                    quantityTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Lets the adapter set or read the bound id. Setting it to a value that differs from the next
     * item's vendorItemId forces handlers to be rebound on the next bind.
     */
    public void setLastVendorItemId(long vendorItemId) {
        lastVendorItemId = vendorItemId;
    }

    public long getLastVendorItemId() {
        return lastVendorItemId;
    }

    /**
     * Rebuilds the extra badges in the key order that dataSource.b() gives. The container shows
     * only when at least one badge is added.
     */
    private void bindCashBackBadges(long vendorItemId, CartListAdapterDataSource dataSource,
                                    CartCashBackVO cartCashBackVO, boolean isDisabled) {
        // The container is cleared first, because a recycled holder still has the previous item's
        // badges.
        additionalBadgeContainer.a();

        String[] badgeKeys = dataSource.b();

        boolean hasData = false;
        for (String badgeKey : badgeKeys) {
            // The "REWARD_CASH" key is filled from the item's own cash-back data rather than from
            // the data source, and is skipped when that data is null.
            if ("REWARD_CASH".equals(badgeKey)) {
                if (cartCashBackVO != null) {
                    additionalBadgeContainer.a(CartAdditionalBadgeItem.transformFrom(cartCashBackVO),
                            dataSource.a(badgeKey), isDisabled);

                    hasData = true;
                }

                continue;
            }

            // Null keys are skipped before the lookup.
            if (badgeKey == null) {
                continue;
            }

            // Every other key is looked up per vendorItemId. A null result adds nothing and leaves
            // hasData unchanged.
            CartAdditionalBadgeItem additionalBadgeItem = dataSource.a(vendorItemId, badgeKey);

            if (additionalBadgeItem != null) {
                additionalBadgeContainer.a(additionalBadgeItem, dataSource.a(badgeKey), isDisabled);

                hasData = true;
            }
        }

        additionalBadgeContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }
}
