/*
 * Builds one checkout row that shows the delivery address for a CheckoutBtnWithBadge item in a
 * RecyclerView. createViewHolder picks one of two layouts depending on whether the font scale is
 * at its maximum. onBindViewHolder then runs a fixed series of bind helpers, each of which shows
 * or hides a block and applies text, images and backgrounds. Click handlers do not navigate
 * themselves: they post values to per-activity event channels from LiveDataBus, keyed by the
 * activity hash code, and write the chosen delivery type to CheckoutSharedPref. The only state
 * kept across binds is the lazily obtained tooltipManager.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref;
import com.telvilia.mobile.domain.checkout.dto.AdditionalAddressVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutBtnWithBadge;
import com.telvilia.mobile.domain.checkout.dto.CheckoutEGiftOption;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.checkout.dto.DeliveryAddressIcon;
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutDeliveryIconView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.domain.order.view.util.ViewExtensionKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation pairs the CheckoutBtnWithBadge data class with the CHECKOUT_BTN_WITH_BADGES type
 * string for this delegate.
 */
@CheckoutDelegate(dataClass = CheckoutBtnWithBadge.class, type = "CHECKOUT_BTN_WITH_BADGES")
public class CheckoutDeliveryAddressAdapterDelegate extends BaseCheckoutDelegate {

    /**
     * Stays null until the first showTooltip call and is then reused for every row this delegate
     * binds, so hiding in one row goes through the same manager that showed another row's tooltip.
     */
    private TooltipManager tooltipManager;

    /**
     * The context given here is what getContext() returns later for resources, the Hilt entry
     * point lookup and font-scale checks.
     */
    public CheckoutDeliveryAddressAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isBindable(List items, int position) {
        // A row is bindable only when the item at this position is a CheckoutBtnWithBadge; for any
        // other item this delegate is not used.
        if (items.size() >= position) {
            return items.get(position) instanceof CheckoutBtnWithBadge;
        }
        return false;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The holder type is checked as well as the position, so a holder created by another
        // delegate is left untouched rather than cast.
        if (items.size() >= position && holder instanceof CheckoutDeliveryAddressViewHolder) {
            CheckoutBtnWithBadge data = (CheckoutBtnWithBadge) items.get(position);
            CheckoutDeliveryAddressViewHolder viewHolder = (CheckoutDeliveryAddressViewHolder) holder;
            // Runs on every bind, so the same item is logged again each time its row is rebound,
            // for example after scrolling.
            CheckoutLogInteractor.sendDataLog(data);
            // arrow icon init
            viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);

            // text attributes
            bindVerifyFailedStyle(viewHolder, data);
            // Title and cvs store text are rendered after bindVerifyFailedStyle has run
            // tintAttributes on the model's text lists, so any failure color is applied before
            // these lists reach the views.
            bindDeliveryTitle(viewHolder, data);
            // Shows the cvs store block only when the item carries a store name.
            bindCvsStore(viewHolder, data);

            // Fills the remark text under its divider.
            bindDeliveryDescription(viewHolder, data);

            // Runs after bindVerifyFailedStyle, and in the non-additional-UX case both style
            // containerLayout, so the border call made here is the later of the two.
            bindItemBorders(viewHolder, data);

            // The arrow text is rendered on every bind, with no visibility check in this class.
            TextHelperKt.renderRichText(viewHolder.arrowText, data.getArrowText());

            // The arrow icon is chosen in priority order: an explicit ArrowIcon image, then
            // ArrowIconColor tinting the blue arrow, then the keyword or URL in bindArrowIcon. For
            // example, with none of the three set, bindArrowIcon changes nothing and the red or
            // blue arrow chosen by bindVerifyFailedStyle stays.
            if (data.getArrowIcon() != null) {
                CheckoutUIUtils.setImage(viewHolder.arrowIcon, data.getArrowIcon());
            } else if (data.getArrowIconColor() != null) {
                viewHolder.arrowIcon.setImageResource(R.drawable.dc_btn_arrow_right_blue);
                // The color string is parsed by WidgetUtil.parseColor into a single-color tint for
                // all states of the arrow.
                viewHolder.arrowIcon.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(data.getArrowIconColor())));
            } else {
                bindArrowIcon(viewHolder, data);
            }
            // Binds the main row's message box; the additional address section calls the same
            // helper with its own container and box.
            showMessageBox(getContext(), viewHolder.msgBoxContainer, viewHolder.msgBox, data.getMsgBox());

            // set additional address option
            if (data.getAdditionalAddressOption() != null) {
                bindAdditionalAddress(viewHolder, data);
            } else {
                bindGiftOption(viewHolder, data);
            }

            // Address, phone, warnings and badge icons are bound near the end, after the blocks
            // above have set their visibility.
            bindDeliveryInfo(viewHolder, data);
            // The root click listener is attached on every bind and reads the item captured in
            // this call.
            bindRootClick(viewHolder, data);
            // Runs last because the tooltip is anchored on additionalButton, which
            // bindAdditionalAddress has already set up by this point.
            showTooltip(viewHolder, data);
        }
    }

    /**
     * A tooltip can come only from the additional address option, so gift-option rows and rows
     * without an option always hide tooltips.
     */
    private void showTooltip(CheckoutDeliveryAddressViewHolder holder, CheckoutBtnWithBadge data) {
        TooltipNudgeDataVO tooltipNudgeDataVO;

        AdditionalAddressVO additionalAddressVO = data.getAdditionalAddressOption();
        tooltipNudgeDataVO = additionalAddressVO != null ? additionalAddressVO.getTooltip() : null;

        if (tooltipManager == null) {
            // Gets the manager from the application-level Hilt entry point the first time it is
            // needed.
            tooltipManager = EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class).getTooltipManager();
        }
        if (tooltipNudgeDataVO != null) {
            // The tooltip is anchored to additionalButton and shown right away on each bind that
            // carries tooltip data.
            tooltipManager.createTooltip(getContext(), tooltipNudgeDataVO, holder.additionalButton, null);
            tooltipManager.show();
        } else {
            // With no tooltip data, hideAllTooltips is called on the shared manager, which covers
            // what other rows showed through it.
            tooltipManager.hideAllTooltips();
        }
    }

    /**
     * Shows the container only when both the sub-template model and its inner message box are
     * present; otherwise both the container and the box are set to GONE.
     */
    private void showMessageBox(Context context, View container, MessageBox messageBox, SubTemplateCheckoutMessageBoxVO model) {
        if (model != null && model.getMessageBox() != null) {
            container.setVisibility(View.VISIBLE);
            // The model's loggings are sent each time the box is bound visible, not only on first
            // display.
            CheckoutUtils.logEventModels(model.getLoggings());
            MessageBoxUtil.bindMessageBox(messageBox, model.getMessageBox());
            // Requests a new layout pass so the box measures again with the content it was just
            // given.
            messageBox.requestLayout();
            // The end button handler captures this model and context, so a recycled box always
            // acts on the item it was last bound with.
            messageBox.setEndButtonListener(v -> handleMessageBoxClick(model, context, v));
        } else {
            container.setVisibility(View.GONE);
            messageBox.setVisibility(View.GONE);
        }
    }

    // 배송 title
    private void bindDeliveryTitle(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // Only the first entry's text decides visibility: a title list whose first entry has empty
        // text hides the title even if later entries have text.
        if (data.getDeliveryTitle() != null && !TextUtils.isEmpty(data.getDeliveryTitle().get(0).getText())) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextAttributes(viewHolder.titleText, data.getDeliveryTitle());
        } else {
            viewHolder.titleText.setVisibility(View.GONE);
        }
    }

    // 편의점명
    private void bindCvsStore(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        if (data.getCvsStoreName() != null && !data.getCvsStoreName().isEmpty()) {
            viewHolder.cvsStoreLayout.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextAttributes(viewHolder.cvsStoreNameText, data.getCvsStoreName());

            // The brand icon comes from the delivery tag; with no tag, setImage receives null.
            ImageVO cvsBrandIcon = data.getDeliveryTag() != null ? data.getDeliveryTag().getIcon() : null;
            CheckoutUIUtils.setImage(viewHolder.cvsStoreBrandIcon, cvsBrandIcon);
        } else {
            viewHolder.cvsStoreLayout.setVisibility(View.GONE);
        }
    }

    // 주소/연락처/아이콘
    private void bindDeliveryInfo(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {

        // Each of the two fields first gets its validation icon call and then its text call, both
        // with the same attributes and the shared validation icon color.
        CheckoutUIUtils.setCenteredValidationIcon(viewHolder.addressDetailText, data.getDeliveryAddress(), data.getValidationIconColor(), getContext());
        CheckoutUIUtils.setTextStripBangCopy(viewHolder.addressDetailText, data.getDeliveryAddress());
        CheckoutUIUtils.setValidationIcon(viewHolder.addressPhoneText, data.getDeliveryPhone(), data.getValidationIconColor(), getContext());
        CheckoutUIUtils.setTextStripBang(viewHolder.addressPhoneText, data.getDeliveryPhone());

        // The two warning texts are rendered unconditionally, one below and one above the address.
        TextHelperKt.renderRichText(viewHolder.warningMsgText, data.getWarningMsg());
        TextHelperKt.renderRichText(viewHolder.warningMsgAboveText, data.getWarningMsgAbove());

        // A recycled holder may still hold icon views from an earlier item, so they are cleared
        // before new ones are added; without this, icons would pile up on each rebind.
        viewHolder.iconsContainer.removeAllViews();

        List<DeliveryAddressIcon> icons = data.getDeliveryIcons();
        if (CollectionUtil.isNotEmpty(icons)) {
            viewHolder.iconsContainer.setVisibility(View.VISIBLE);
            // This margin is used only at normal font scale; at maximum font scale the gaps come
            // from the flexbox instead.
            int marginRight = (int) getContext().getResources().getDimension(R.dimen.checout_delivery_icon_item_margin_right);
            // font size 최대 일때 사용하는 례이아웃
            if (FontScaleInfoProvider.Companion.isMaxFontScale(getContext())) {
                if (viewHolder.iconsContainer instanceof FlexboxLayout) {
                    // Divider gaps of 4 and 4 are applied only when the inflated container really
                    // is a FlexboxLayout.
                    DynamicFlexBoxExtensionKt.applyDividerGaps(((FlexboxLayout) viewHolder.iconsContainer) , 4, 4);
                }
            }
            for(int i = 0; i < icons.size(); i++) {
                DeliveryAddressIcon iconItem = icons.get(i);
                // A new icon view is created for each icon on every bind, using the container's
                // own context.
                CheckoutDeliveryIconView view = new CheckoutDeliveryIconView(viewHolder.iconsContainer.getContext());
                view.setData(iconItem);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(-2, -2);
                if (FontScaleInfoProvider.Companion.isMaxFontScale(getContext())) {
                    // At maximum font scale each icon is limited to one line and gets no right
                    // margin.
                    view.setLines(1);
                } else {
                    layoutParams.setMargins(0, 0, marginRight, 0);
                }
                view.setLayoutParams(layoutParams);
                viewHolder.iconsContainer.addView(view);
            }
        } else {
            viewHolder.iconsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when the item has no additional address option, and it fills the same
     * additionalContainer with gift content.
     */
    private void bindGiftOption(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {

        CheckoutEGiftOption giftOption = data.getGiftCheckoutOption();

        if (giftOption != null) {
            CheckoutLogInteractor.sendDataLog(giftOption);
            viewHolder.additionalContainer.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setValidationIcon(viewHolder.additionalText, giftOption.getTitle(), data.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBang(viewHolder.additionalText, giftOption.getTitle());

            CheckoutUIUtils.setValidationIcon(viewHolder.additionalButtonText, giftOption.getCheckoutTitle(), data.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBang(viewHolder.additionalButtonText, giftOption.getCheckoutTitle());

            // The arrow and gift icon are loaded only when their URL is non-empty; otherwise the
            // image views are left as they were.
            if (giftOption.getArrowIcon() != null && !TextUtils.isEmpty(giftOption.getArrowIcon().url)) {
                CheckoutUIUtils.setImage(viewHolder.additionalButtonArrow, ViewExtensionKt.toImageVO(giftOption.getArrowIcon()));
            }
            if (giftOption.getGiftIcon() != null && !TextUtils.isEmpty(giftOption.getGiftIcon().url)) {
                CheckoutUIUtils.loadImage(viewHolder.additionalIcon, giftOption.getGiftIcon().url, giftOption.getGiftIcon().width, giftOption.getGiftIcon().height, null);
            }

            // The click listener is attached only when clickableInfo exists.
            if (giftOption.clickableInfo != null) {
                ClickHookDispatcher.setOnClickListener(viewHolder.additionalButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(v.getContext()))).checkoutBtnEGiftClick().postValue(giftOption.clickableInfo.link);
                        CheckoutUtils.logEventModel(giftOption.clickableInfo.logging);
                    }
                });
            }

            // Runs last so that a gift style can replace the backgrounds set by bindItemBorders.
            bindGiftStyle(viewHolder, giftOption);
        } else {
            viewHolder.additionalContainer.setVisibility(View.GONE);
        }

    }

    private void bindAdditionalAddress(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // Binding itself, not only a click, writes the item's delivery type to shared preferences
        // whenever the type is non-empty.
        if (!TextUtils.isEmpty(data.getDeliveryType())) {
            saveDeliveryType(data.getDeliveryType());
        }

        AdditionalAddressVO additionalAddressOption = data.getAdditionalAddressOption();
        if (additionalAddressOption != null) {
            CheckoutLogInteractor.sendDataLog(additionalAddressOption);
            viewHolder.additionalContainer.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setValidationIcon(viewHolder.additionalText, additionalAddressOption.getTitle(), data.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBang(viewHolder.additionalText, additionalAddressOption.getTitle());

            CheckoutUIUtils.setValidationIcon(viewHolder.additionalButtonText, additionalAddressOption.getLinkTitle(), data.getValidationIconColor(), getContext());
            CheckoutUIUtils.setTextStripBang(viewHolder.additionalButtonText, additionalAddressOption.getLinkTitle());

            // The arrow is set only when its URL is non-empty.
            if (additionalAddressOption.getArrowIcon() != null && !TextUtils.isEmpty(additionalAddressOption.getArrowIcon().getUrl())) {
                CheckoutUIUtils.setImageOrHide(viewHolder.additionalButtonArrow, additionalAddressOption.getArrowIcon(), false);
            }

            if (additionalAddressOption.getAddressOptionIcon() != null && !TextUtils.isEmpty(additionalAddressOption.getAddressOptionIcon().url)) {
                String tintColor = additionalAddressOption.getAddressOptionIcon().tintColor;
                // The tint is cleared explicitly when no tint color is given, so a recycled icon
                // does not keep the previous item's tint.
                if (!TextUtils.isEmpty(tintColor)) {
                    viewHolder.additionalIcon.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(tintColor)));
                } else{
                    viewHolder.additionalIcon.setImageTintList(null);
                }
                CheckoutUIUtils.loadImage(viewHolder.additionalIcon,
                        additionalAddressOption.getAddressOptionIcon().url,
                        additionalAddressOption.getAddressOptionIcon().width,
                        additionalAddressOption.getAddressOptionIcon().height,
                        null);
            }
            // Clicks go to handleAdditionalAddressClick, which checks the option's enable flag
            // when clicked, not at bind time.
            ClickHookDispatcher.setOnClickListener(viewHolder.additionalButton, v -> handleAdditionalAddressClick(additionalAddressOption, data, v));
            // Uses the bottom part of the additional section for the option's own message box.
            showMessageBox(getContext(), viewHolder.additionalContainerBottom, viewHolder.additionalMessageBox, additionalAddressOption.getMsgBox());
        } else {
            viewHolder.additionalContainer.setVisibility(View.GONE);
        }
    }

    private void bindDeliveryDescription(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // The divider and the remark text are shown or hidden together, so the divider never
        // appears without text.
        if (data.getDeliveryAddressDescription() != null && !data.getDeliveryAddressDescription().isEmpty()) {
            viewHolder.remarkDivider.setVisibility(View.VISIBLE);
            viewHolder.remarkText.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextAttributes(viewHolder.remarkText, data.getDeliveryAddressDescription());
        } else {
            viewHolder.remarkDivider.setVisibility(View.GONE);
            viewHolder.remarkText.setVisibility(View.GONE);
        }
    }

    private void bindArrowIcon(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // The field holds either a color keyword or an image URL. "lightblue", "blue" and "red"
        // pick local drawables, and a value containing "http" is loaded with width and height 0;
        // any other non-empty value leaves the current arrow unchanged.
        String arrowIconUrl = data.getArrowIconUrl();
        if (!TextUtils.isEmpty(arrowIconUrl)) {
            if ("lightblue".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_lightblue);
            } else if ("blue".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
            } else if ("red".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
            } else if (arrowIconUrl.contains("http")) {
                CheckoutUIUtils.loadImage(viewHolder.arrowIcon, arrowIconUrl, 0, 0, null);
            }
        }
    }

    private void bindItemBorders(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // In the additional-UX mode a divider separates the main block from the additional block,
        // and the border color decides whether the outer root or the two inner containers draw the
        // frame.
        if(data.isDeliveryAdditionalUX()) {
            viewHolder.mainAdditionalDivider.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(data.getBorderColor())) {
                // Each edge gets the width that WidgetUtil.pxToDp returns for 1, used on all four
                // sides of the rectangle.
                int borderSize = WidgetUtil.pxToDp(1);
                Rect borderRect = new Rect(borderSize, borderSize, borderSize, borderSize);
                CheckoutUIUtils.setBackgroundStyle(viewHolder.rootLayout, data.getBackgroundColor(), data.getBorderColor(),
                        borderRect, 2, 2);

                viewHolder.mainAdditionalDivider.setBackgroundColor(WidgetUtil.parseColor(data.getBorderColor()));
                // The inner containers are cleared so that only the root's border frame is drawn.
                viewHolder.containerLayout.setBackground(null);
                viewHolder.additionalContainer.setBackground(null);
            }
            else {
                // With no border color, the frame comes from the top and bottom drawables,
                // separated by a grey divider.
                viewHolder.rootLayout.setBackground(null);
                viewHolder.mainAdditionalDivider.setBackgroundColor(WidgetUtil.parseColor("#cccccc"));
                viewHolder.containerLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg_gradient_round_top);
                viewHolder.additionalContainer.setBackgroundResource(R.drawable.checkout_item_borders_bg_white_round_bottom);
            }
        }
        else {
            viewHolder.mainAdditionalDivider.setVisibility(View.GONE);
            // round is true when either a gift or an additional address option exists; the last
            // style argument for containerLayout then becomes 0 instead of 2.
            boolean round = data.getGiftCheckoutOption() != null || data.getAdditionalAddressOption() != null;

            int borderSize = WidgetUtil.pxToDp(1);
            Rect borderRect = new Rect(borderSize, borderSize, borderSize, borderSize);
            // This rectangle has a top width of 0, so the additional container gets side and
            // bottom borders but no top edge.
            Rect bottomBorderRect = new Rect(borderSize, 0, borderSize, borderSize);

            CheckoutUIUtils.setBackgroundStyle(viewHolder.containerLayout, ViewExtensionKt.resolveBackgroundColor(data.getBackgroundColor(), data.templateStyle), data.getBorderColor(),
                    borderRect, 2, round ? 0 : 2);

            // Styled on every bind even when additionalContainer is hidden, so it is ready if a
            // later item shows an option.
            CheckoutUIUtils.setBackgroundStyle(viewHolder.additionalContainer, "#ffffff", "#cccccc",
                    bottomBorderRect, 0, 2);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The layout is chosen once, when the holder is created, while bindDeliveryInfo checks the
        // font scale again at each bind for the icon layout.
        if (FontScaleInfoProvider.Companion.isMaxFontScale(getContext())) {
            return new CheckoutDeliveryAddressViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_delivery_address_font_scale, parent, false));
        }
        return new CheckoutDeliveryAddressViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_delivery_address, parent, false));
    }

    /**
     * Holds view references looked up once per inflated row. Both layouts go through the same ids,
     * and findViewById returns null for an id missing from a layout, so each layout needs every id
     * the binders touch.
     */
    static class CheckoutDeliveryAddressViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout;
        public View containerLayout;
        public TextView titleText;
        // 편의점
        public View cvsStoreLayout;
        public TextView cvsStoreNameText;
        public ImageView cvsStoreBrandIcon;

        public TextView addressDetailText;
        public TextView addressPhoneText;
        public ImageView arrowIcon;
        public TextView arrowText;

        public View msgBoxContainer;
        public MessageBox msgBox;
        public TextView warningMsgText;
        public TextView warningMsgAboveText;

        /**
         * Declared as ViewGroup so that either layout's container type fits; bindDeliveryInfo
         * checks at runtime whether it is a FlexboxLayout.
         */
        public ViewGroup iconsContainer;
        public View additionalContainer;
        public View additionalContainerTop;
        public View mainAdditionalDivider;

        public View remarkDivider;
        public TextView remarkText;
        public ImageView additionalIcon;
        public TextView additionalText;
        public View additionalButton;
        public TextView additionalButtonText;
        public ImageView additionalButtonArrow;
        public TooltipV2 checkoutButtonTitleTooltip;

        public View additionalContainerBottom;
        public MessageBox additionalMessageBox;

        /**
         * Looks up every view once here so that binds do no view searches.
         */
        public CheckoutDeliveryAddressViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            containerLayout = itemView.findViewById(R.id.layout_checkout_delivery_container);
            titleText = itemView.findViewById(R.id.tv_checkout_delivery_title);
            iconsContainer = itemView.findViewById(R.id.layout_checkout_delivery_images);
            addressDetailText = itemView.findViewById(R.id.tv_checkout_delivery_address_detail);
            addressPhoneText = itemView.findViewById(R.id.tv_checkout_delivery_address_phone);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            arrowText = itemView.findViewById(R.id.arrow_text);
            msgBoxContainer = itemView.findViewById(R.id.delivery_msgbox_container);
            msgBox = itemView.findViewById(R.id.delivery_msgbox);

            warningMsgText = itemView.findViewById(R.id.tv_rich_text_warning_msg);
            warningMsgAboveText = itemView.findViewById(R.id.tv_rich_text_warning_msg_above);

            additionalContainer = itemView.findViewById(R.id.additional_container);
            additionalContainerTop = itemView.findViewById(R.id.additional_container_top);
            mainAdditionalDivider = itemView.findViewById(R.id.main_additional_divider);
            additionalIcon = itemView.findViewById(R.id.additional_icon);
            additionalText = itemView.findViewById(R.id.additional_text);
            additionalButton = itemView.findViewById(R.id.additional_btn);
            additionalButtonText = itemView.findViewById(R.id.additional_btn_text);
            additionalButtonArrow = itemView.findViewById(R.id.additional_btn_arrow);

            additionalContainerBottom = itemView.findViewById(R.id.additional_container_bottom);
            additionalMessageBox = itemView.findViewById(R.id.additional_message_box);

            //cvs store
            cvsStoreLayout = itemView.findViewById(R.id.cvs_store_layout);
            cvsStoreNameText = itemView.findViewById(R.id.cvs_store_name_text);
            cvsStoreBrandIcon = itemView.findViewById(R.id.cvs_store_brand_icon);

            remarkDivider = itemView.findViewById(R.id.remark_divider);
            remarkText = itemView.findViewById(R.id.remark_tv);

            checkoutButtonTitleTooltip = itemView.findViewById(R.id.checkout_btn_title_tooltip);
        }
    }

    /**
     * Static so the listener depends only on its arguments. After sending click logs it checks
     * three actions on their own, so one click can post a popup, a scroll target and the cvs item
     * list all together.
     */
    private static void handleMessageBoxClick(@NonNull SubTemplateCheckoutMessageBoxVO model, Context context, View view) {
        // Click logs are sent first, before any action is posted.
        ComponentLogFacade.sendClickLogs(model.getLogging());
        if (model.getClickableInfo() != null) {
            CheckoutUtils.logEventModel(model.getClickableInfo().logging);
        }

        if (model.getBusinessAlert() != null) {
            ((CheckoutExtBizEvent) LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context))).showPopupDialog().postValue(model.getBusinessAlert());
        }

        // Scrolls only when a section id is given.
        if (!TextUtils.isEmpty(model.getScrollTo())) {
            ((CheckoutExtBizEvent) LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context))).scrollToBySectionId().postValue(model.getScrollTo());
        }

        // The action type is compared with the constant on the left, so a null action type simply
        // does not match.
        if ("CVS_SEE_ITEMS".equals(model.getActionType())) {
            ((CheckoutExtBizEvent) LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context))).showUnavailableCVSItem().postValue("");
        }
    }

    private void handleAdditionalAddressClick(@NonNull AdditionalAddressVO addressOption, @NonNull CheckoutBtnWithBadge data, View v) {
        // A disabled option ignores the click completely, with no log and no change of delivery
        // type.
        if (!addressOption.getEnable()) {
            return;
        }
        // The delivery type is saved and broadcast before the popup or address page check, so the
        // type changes even when a popup is shown next.
        saveDeliveryType(addressOption.getDeliveryType());
        ((CheckoutExtBizEvent) LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))).changeDeliveryType().postValue(addressOption.getDeliveryType());
        if (addressOption.clickableInfo != null) {
            CheckoutUtils.logEventModel(addressOption.clickableInfo.logging);
        }

        // Popup info on the row takes precedence. Otherwise the address page opens only when
        // HaveAddress is explicitly false; a null value opens nothing.
        if (data.getPopupInfo() != null) {
            CheckoutSchemaData schemaData = new CheckoutSchemaData(data.clickableInfo.link, data.getPopupInfo());
            ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(v.getContext()))).handleCheckoutSchema().postValue(schemaData);
        } else if (addressOption.getHaveAddress() != null && !addressOption.getHaveAddress()) {
            AddressExKt.openAddressPage(CheckoutDeliveryAddressAdapterDelegate.this, addressOption.getDeliveryType(), addressOption.clickableInfo);
        }
    }

    /**
     * The root click picks one path in order: popup info, then a non-empty delivery type opening
     * the address page, then posting the clickable link.
     */
    private void bindRootClick(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // click root
        viewHolder.containerLayout.setClickable(true);
        ClickHookDispatcher.setOnClickListener(viewHolder.containerLayout, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (data.getPopupInfo() != null) {
                    CheckoutSchemaData schemaData = new CheckoutSchemaData(data.clickableInfo.link, data.getPopupInfo());
                    ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(v.getContext()))).handleCheckoutSchema().postValue(schemaData);
                } else if (!TextUtils.isEmpty(data.getDeliveryType())) {
                    AddressExKt.openAddressPage(CheckoutDeliveryAddressAdapterDelegate.this, data.getDeliveryType(), data.clickableInfo);
                } else {
                    if (data.clickableInfo != null) {
                        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(v.getContext()))).checkoutBtnDeliveryAddressClick().postValue(data.clickableInfo.link);
                        CheckoutUtils.logEventModel(data.clickableInfo.logging);
                    }
                    // validate data
                    if (data.clickableInfo == null || data.clickableInfo.link == null) {
                        // An empty count map is passed along with the event.
                        Map<String, String> availablityCountData = new HashMap<>();
                        CheckoutAvailabilityLogger.INSTANCE.logWithContext(CspUnavailableEvent.EventType.ACTIONABLE, "checkoutWidgets", "noWidgetClickableInfo", "CheckoutDeliveryAddressAdapterDelegate root view click info is null", CspUnavailableEvent.Source.NATIVE, null, availablityCountData, getContext());
                    }

                }
            }
        });
    }

    private void saveDeliveryType(String value) {
        // Only "ADDRESS" maps to 1. "CVS", null and any other value keep the default of 2, so the
        // explicit CVS branch gives the same result as the default.
        int type = 2;
        if ("CVS".equals(value)) {
            type = 2;
        } else if ("ADDRESS".equals(value)) {
            type = 1;
        }
        CheckoutSharedPref.setCheckoutAddressType(type);
    }

    /**
     * When a style is given, the container's background is removed and the top part gets a
     * drawable built from the style, replacing what bindItemBorders set.
     */
    private void bindGiftStyle(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutEGiftOption giftOption) {
        StyleVO styleVO = giftOption.getStyle();
        if (styleVO != null) {
            viewHolder.additionalContainer.setBackground(null);
            WidgetUtil.applyBackground(viewHolder.additionalContainerTop, WidgetUtil.createBackgroundDrawable(styleVO, getContext()));
        }
    }

    private void bindVerifyFailedStyle(@NonNull CheckoutDeliveryAddressViewHolder viewHolder, @NonNull CheckoutBtnWithBadge data) {
        // Skipped in the additional-UX mode, where bindItemBorders alone styles the containers.
        if(!data.isDeliveryAdditionalUX()) {
            if (!TextUtils.isEmpty(data.verifyFailedColor)) {
                // All five text lists are tinted with the failure color before they are rendered,
                // together with a red arrow.
                CheckoutUIUtils.tintAttributes(data.getDeliveryTitle(),data.verifyFailedColor);
                CheckoutUIUtils.tintAttributes(data.getDeliveryReceiverName(), data.verifyFailedColor);
                CheckoutUIUtils.tintAttributes(data.getDeliveryAddress(), data.verifyFailedColor);
                CheckoutUIUtils.tintAttributes(data.getDeliveryPhone(), data.verifyFailedColor);
                CheckoutUIUtils.tintAttributes(data.getValidationMsg(), data.verifyFailedColor);

                viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
                // Builds a two-layer background from the failure color, #fcfcfc and 2.0f and puts
                // it on the container.
                Drawable borderBg = CheckoutUIUtils.createTwoLayerDrawable(data.verifyFailedColor, "#fcfcfc", 2.0f);
                CheckoutUIUtils.setViewBackground(viewHolder.containerLayout, borderBg);
            } else {
                // Without a failure color the arrow and border go back to the blue defaults, so a
                // recycled row does not keep an earlier failure style.
                viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
                viewHolder.containerLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg);
            }
        }
    }
}
