/*
 * Binds checkout button rows of type CHECKOUT_BTN inside a RecyclerView. createViewHolder inflates
 * one of two layouts depending on font scale, and bindViewHolder fills the holder from a
 * CheckoutBtn. The bind step first resets the row's background, applies failed-verification
 * colours (which rewrite the item's own text fields), then applies border and background colours,
 * picks the arrow icon, and binds texts, message box, tooltip and notice. RLUX theme adjustments
 * come last, because they depend on which views ended up visible. A tap on the row goes to
 * onButtonClick, which either opens address handling or posts the row's link to the current
 * activity's CheckoutBizEvent.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger;
import com.telvilia.mobile.domain.checkout.dto.CheckoutBtn;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.ArrowImageView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.DataExtensionKt;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.HashMap;
import java.util.List;

/**
 * The annotation pairs this delegate with CheckoutBtn data and the CHECKOUT_BTN type key.
 */
@CheckoutDelegate(dataClass = CheckoutBtn.class, type = "CHECKOUT_BTN")
public class CheckoutBtnTemplateAdapterDelegate extends BaseCheckoutDelegate {

    /**
     * The context passed to the base is what getContext() later returns, for resources, event
     * lookup and logging.
     */
    public CheckoutBtnTemplateAdapterDelegate(Context context) {
        super(context);
    }

    /**
     * Runs its block only under the RLUX theme, and only for views that bindViewHolder has already
     * made visible. The lambda returns null to satisfy the Kotlin function type expected from
     * Java.
     */
    private void applyThemeLayout(final CheckoutBtnTemplateViewHolder holder) {
        ApplicationThemeUtilKt.runIfRluxTheme(getTheme(), () -> {
            if (holder.titleTooltip.getVisibility() == View.VISIBLE) {
                // A visible title tooltip gets an arrow offset of 0.5 and a 4dp top margin.
                holder.titleTooltip.setArrowPercentageOffset(0.5f);
                WidgetUtilKt.applyLayoutParams(holder.titleTooltip, ViewGroup.MarginLayoutParams.class, params -> applyInfoTopMargin4Dp(holder, params));
            }
            if (holder.messageBox.getVisibility() == View.VISIBLE) {
                // 16dp is converted to pixels once and used for two of the four margin arguments;
                // the other two are zero.
                int margins = Dp.dpToPx(holder, 16);
                WidgetUtil.setMargins(holder.messageBox, 0, margins, margins, 0);
                holder.messageBox.applyTheme(Theme.RLUX);
            }
            if (holder.infoText.getVisibility() == View.VISIBLE) {
                // Puts 6dp between the info text and its compound drawable, and gives the text an
                // 8dp top margin.
                holder.infoText.setCompoundDrawablePadding(Dp.dpToPx(holder, 6));
                WidgetUtilKt.applyLayoutParams(holder.infoText, ViewGroup.MarginLayoutParams.class, params -> applyInfoTopMargin8Dp(holder, params));
            }
            return null;
        });
    }

    private void setArrowIcon(ImageView imageView, CheckoutBtn checkoutBtn) {
        if (DataExtensionKt.hasClickableInfoLink(checkoutBtn)) {
            String arrowIcon = checkoutBtn.getArrowIconUrl();
            if (!TextUtils.isEmpty(arrowIcon)) {
                if ("lightblue".equals(arrowIcon)) {
                    imageView.setImageResource(R.drawable.btn_arrow_right_lightblue);
                } else if ("blue".equals(arrowIcon)) {
                    imageView.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
                } else if ("red".equals(arrowIcon)) {
                    imageView.setImageResource(R.drawable.btn_arrow_right_read);
                } else if (arrowIcon.contains("http")) {
                    CheckoutUIUtils.loadImage(imageView, arrowIcon, 0, 0, null);
                } else {
                    imageView.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
                }
            } else {
                imageView.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
            }
            ViewExtensionKt.setVisible(imageView);
        } else {
            ViewExtensionKt.setGone(imageView);
        }
    }

    /**
     * Does nothing unless a border or background colour is set, so the row keeps whatever
     * background was set before. The background is resolved against templateStyle, and anything
     * that is not hex is blanked. A non-hex border falls back to #cccccc. For example, border
     * "red" with background "#ffffff" gives a #cccccc border in a two-layer drawable of width 2.
     * When only the border is hex, a rounded gradient with fixed #ffffff and #ecebf0 and width 1
     * is used instead.
     */
    private void applyBorderBackground(CheckoutBtnTemplateViewHolder holder, CheckoutBtn item) {
        if (!TextUtils.isEmpty(item.getBorderColor()) || !TextUtils.isEmpty(item.getBackgroundColor())) {
            String bgColor = com.telvilia.mobile.domain.order.view.util.ViewExtensionKt.resolveBackground(item.getBackgroundColor(), item.templateStyle);
            if (!CheckoutUtils.isHexColor(bgColor)) {
                bgColor = "";
            }

            String borderColor = CheckoutUtils.isHexColor(item.getBorderColor()) ? item.getBorderColor() : "#cccccc";
            Drawable drawable = null;

            if (CheckoutUtils.isHexColor(bgColor) && CheckoutUtils.isHexColor(borderColor)) {
                drawable = CheckoutUIUtils.createTwoLayerDrawable(borderColor, bgColor, 2f);
            } else if (CheckoutUtils.isHexColor(borderColor)) {
                drawable = CheckoutUIUtils.createRoundedGradientDrawable(borderColor, "#ffffff", "#ecebf0", 1f);
            }

            if (drawable != null) {
                CheckoutUIUtils.setBackgroundDrawable(holder.contentLayout, drawable);
            }
        }
    }

    /**
     * Active only when verifyFailedColor is non-empty. It frames the row in that colour over
     * #fcfcfc and switches the arrow to the red drawable. Because it runs before
     * applyBorderBackground, a valid border or background colour replaces this frame. The arrow
     * branch in bindViewHolder also sets the arrow again or hides it.
     */
    private void applyVerifyFailedStyle(CheckoutBtnTemplateViewHolder holder, CheckoutBtn item) {
        if (!TextUtils.isEmpty(item.verifyFailedColor)) {
            Drawable drawable = CheckoutUIUtils.createTwoLayerDrawable(item.verifyFailedColor, "#fcfcfc", 2f);
            if (drawable != null) {
                CheckoutUIUtils.setBackgroundDrawable(holder.contentLayout, drawable);
            }

            // Writes the colourized strings back into the item itself. The text bindings later in
            // bindViewHolder therefore read the coloured versions of description, title, subtitle
            // and validation message.
            item.setDescription(CheckoutUIUtils.colorizeText(item.getDescription(), item.verifyFailedColor));
            item.setTitle(CheckoutUIUtils.colorizeText(item.getTitle(), item.verifyFailedColor));
            item.setSubTitle(CheckoutUIUtils.colorizeText(item.getSubTitle(), item.verifyFailedColor));
            item.setValidationMsg(CheckoutUIUtils.colorizeText(item.getValidationMsg(), item.verifyFailedColor));

            holder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
        }
    }

    /**
     * Static margin setters used as the layout-param lambdas in applyThemeLayout; the value is
     * converted from dp through the holder.
     */
    private static void applyInfoTopMargin4Dp(CheckoutBtnTemplateViewHolder holder, ViewGroup.MarginLayoutParams params) {
        params.topMargin = Dp.dpToPx(holder, 4);
    }

    private static void applyInfoTopMargin8Dp(CheckoutBtnTemplateViewHolder holder, ViewGroup.MarginLayoutParams params) {
        params.topMargin = Dp.dpToPx(holder, 8);
    }

    /**
     * Address handling wins first: when the item has no address and its delivery type is CVS or an
     * address type, the click goes to handleAddressClick. Otherwise, only an item with a clickable
     * link reacts. A click that matches neither case does nothing.
     */
    private void onButtonClick(CheckoutBtn checkoutBtn, CheckoutBtnTemplateViewHolder holder, View view) {
        if (!checkoutBtn.isHaveAddress() && AddressExKt.isCvsOrAddressType(this, checkoutBtn.getDeliveryType())) {
            AddressExKt.handleAddressClick(this, checkoutBtn.getDeliveryType(), checkoutBtn.clickableInfo);
        } else if (DataExtensionKt.hasClickableInfoLink(checkoutBtn)) {
            // The event bus is keyed by the hosting activity's hash code, so only that activity's
            // observers receive the posted link.
            final CheckoutBizEvent bizEvent = LiveDataBus.getInstance()
                    .getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()));
            bizEvent.checkoutBtnTemplateClick().postValue(checkoutBtn.clickableInfo.link);

            CheckoutUtils.logEventModel(checkoutBtn.clickableInfo.logging);

            // Reports an ACTIONABLE unavailability event under checkoutWidgets /
            // noWidgetClickableInfo, with an empty extra map, when the click info or its link is
            // null.
            if (checkoutBtn.clickableInfo == null || checkoutBtn.clickableInfo.link == null) {
                CheckoutAvailabilityLogger.INSTANCE.logWithContext(
                    CspUnavailableEvent.EventType.ACTIONABLE,
                    "checkoutWidgets",
                    "noWidgetClickableInfo",
                    "CheckoutBtnTemplateAdapterDelegate root view click info is null",
                    CspUnavailableEvent.Source.NATIVE,
                    null,
                    new HashMap<>(),
                    getContext()
                );
            }

            // Hides the title tooltip once the row has been tapped.
            if (holder.titleTooltip.getVisibility() == View.VISIBLE) {
                holder.titleTooltip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both tooltip margin setters read the same dimension; they are applied only while the title
     * tooltip is visible, to the pre-icon and to the info text.
     */
    private void applyTooltipTopMargin(ViewGroup.MarginLayoutParams params) {
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.checkout_btn_template_info_margin_top_with_tooltip);
    }

    private void applySubTitleTooltipTopMargin(ViewGroup.MarginLayoutParams params) {
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.checkout_btn_template_info_margin_top_with_tooltip);
    }

    /**
     * Claims a position when the item at that position is a CheckoutBtn.
     */
    @Override
    protected boolean isTargetItem(List items, int position) {
        if (items.size() >= position) {
            return items.get(position) instanceof CheckoutBtn;
        }
        return false;
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // Returns early for holders created by other delegates and for out-of-range positions.
        if (items.size() < position || !(holder instanceof CheckoutBtnTemplateViewHolder)) {
            return;
        }

        final CheckoutBtn checkoutBtn = (CheckoutBtn) items.get(position);
        // A null item ends the bind without touching the holder's views.
        if (checkoutBtn == null) {
            return;
        }

        // Sends the data log on every bind, so it also fires when a row is rebound after
        // scrolling.
        CheckoutLogInteractor.sendDataLog(checkoutBtn);

        final CheckoutBtnTemplateViewHolder checkoutBtnTemplateViewHolder = (CheckoutBtnTemplateViewHolder) holder;

        // The pay box section is always hidden in this template.
        ViewExtensionKt.setGone(checkoutBtnTemplateViewHolder.payboxLayout);

        // Resets to the default bordered background because holders are recycled; the two styling
        // steps below may then replace it.
        checkoutBtnTemplateViewHolder.contentLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg);

        applyVerifyFailedStyle(checkoutBtnTemplateViewHolder, checkoutBtn);

        applyBorderBackground(checkoutBtnTemplateViewHolder, checkoutBtn);

        TextHelperKt.renderRichText(checkoutBtnTemplateViewHolder.arrowText, checkoutBtn.getArrowText());

        // Arrow precedence: an explicit arrowIcon is set directly. Failing that, arrowIconColor
        // tints the red drawable with the parsed colour. Failing both, the choice falls to
        // setArrowIcon.
        if (checkoutBtn.getArrowIcon() != null) {
            CheckoutUIUtils.setImage(checkoutBtnTemplateViewHolder.arrowIcon, checkoutBtn.getArrowIcon());
        } else if (checkoutBtn.getArrowIconColor() != null) {
            checkoutBtnTemplateViewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
            checkoutBtnTemplateViewHolder.arrowIcon.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(checkoutBtn.getArrowIconColor())));
        } else {
            if (CommonABTestMap.isBugfixForDawnDelivery()) {
                // With the flag on, clears any tint left on a recycled holder by an earlier
                // arrowIconColor bind before the URL-based icon is set.
                checkoutBtnTemplateViewHolder.arrowIcon.setImageTintList(null);
            }
            setArrowIcon(checkoutBtnTemplateViewHolder.arrowIcon, checkoutBtn);
        }

        // The error icon is shown only when the joined validation messages are non-empty.
        if (!TextUtils.isEmpty(CheckoutUtils.joinTexts(checkoutBtn.getValidationMsg(), false))) {
            ViewExtensionKt.setVisible(checkoutBtnTemplateViewHolder.errorIcon);
        } else {
            ViewExtensionKt.setGone(checkoutBtnTemplateViewHolder.errorIcon);
        }

        // For each text view, the validation-icon helper runs before the text helper. Description
        // goes to descText and subtitle goes to infoText.
        CheckoutUIUtils.setCenteredValidationIcon(checkoutBtnTemplateViewHolder.descText, checkoutBtn.getDescription(), checkoutBtn.getValidationIconColor(), getContext());

        CheckoutUIUtils.setCenteredValidationIcon(checkoutBtnTemplateViewHolder.infoText, checkoutBtn.getSubTitle(), checkoutBtn.getValidationIconColor(), getContext());

        CheckoutUIUtils.setTextStripBangCopy(checkoutBtnTemplateViewHolder.descText, checkoutBtn.getDescription());
        CheckoutUIUtils.setTextStripBangCopy(checkoutBtnTemplateViewHolder.infoText, checkoutBtn.getSubTitle());

        CheckoutUIUtils.setValidationIcon(checkoutBtnTemplateViewHolder.titleText, checkoutBtn.getTitle(), checkoutBtn.getValidationIconColor(), getContext());
        CheckoutUIUtils.setTextStripBang(checkoutBtnTemplateViewHolder.titleText, checkoutBtn.getTitle());

        // The message box and the flexible message layout both read from the optional msgBox; when
        // it is absent, each binder receives null.
        MessageBoxUtil.bindMessageBox(
                checkoutBtnTemplateViewHolder.messageBox,
                checkoutBtn.getMsgBox() != null ? checkoutBtn.getMsgBox().getMessageBox() : null
        );

        // A default dependencies provider is created for the current context on each bind.
        SDUIFlexBoxExtensionKt.bindContainerView(
                checkoutBtnTemplateViewHolder.messageLayout,
                checkoutBtn.getMsgBox() != null ? checkoutBtn.getMsgBox().getMessageLayout() : null,
                DependenciesProviderImpl.createDefaultProvider(getContext())
        );

        CheckoutUIUtils.setValidationIcon(checkoutBtnTemplateViewHolder.warningMsgText, checkoutBtn.getWarningMsg(), checkoutBtn.getValidationIconColor(), getContext());
        CheckoutUIUtils.setTextStripBang(checkoutBtnTemplateViewHolder.warningMsgText, checkoutBtn.getWarningMsg());

        CheckoutUIUtils.setTextAttributes(checkoutBtnTemplateViewHolder.warningValidationText, checkoutBtn.getValidationMsg());

        // The lambda captures this item and holder, so every bind installs a fresh listener on the
        // recycled root view.
        checkoutBtnTemplateViewHolder.rootView.setClickable(true);

        ClickHookDispatcher.setOnClickListener(checkoutBtnTemplateViewHolder.rootView, view -> onButtonClick(checkoutBtn, checkoutBtnTemplateViewHolder, view));

        // Binding the tooltip first lets the visibility check below reflect the current item.
        TooltipUtil.bindTooltip(
                checkoutBtnTemplateViewHolder.titleTooltip,
                checkoutBtn.getTitleTooltip()
        );

        // A visible title tooltip pushes the pre-icon and the info text down
        if (checkoutBtnTemplateViewHolder.titleTooltip.getVisibility() == View.VISIBLE) {
            WidgetUtilKt.applyLayoutParams(checkoutBtnTemplateViewHolder.preIconTemplateInfo, ViewGroup.MarginLayoutParams.class, this::applyTooltipTopMargin);
            WidgetUtilKt.applyLayoutParams(checkoutBtnTemplateViewHolder.infoText, ViewGroup.MarginLayoutParams.class, this::applySubTitleTooltipTopMargin);
        }

        // Renders the notice message as rich text into its own view.
        TextHelperKt.renderRichText(checkoutBtnTemplateViewHolder.richTextView, checkoutBtn.getNoticeMessage());

        // Runs last so its visibility checks see the final state of the tooltip, message box and
        // info text.
        applyThemeLayout(checkoutBtnTemplateViewHolder);
    }

    /**
     * Large font scale selects a separate layout. Both layouts must have a RelativeLayout root,
     * otherwise the cast throws.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view;
        if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext())) {
            view = (RelativeLayout) getLayoutInflater().inflate(R.layout.checkout_view_item_btn_template_font_scale, parent, false);
        } else {
            view = (RelativeLayout) getLayoutInflater().inflate(R.layout.checkout_view_item_btn_template, parent, false);
        }

        // Inflating with the parent but without attaching gives the view the RecyclerView's layout
        // params, which extend MarginLayoutParams, so this cast holds. The top margin is the
        // dimension truncated to an int.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.checkout_btn_template_root_layout_margin_top), 0, 0);
        view.setLayoutParams(params);

        return new CheckoutBtnTemplateViewHolder(view);
    }

    /**
     * Looks up every child view once, at creation, and exposes them as public fields for the
     * delegate to bind.
     */
    public static class CheckoutBtnTemplateViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public View descriptionLayout;
        public ImageView paymentSymbolIcon;
        public ImageView preIconTemplateInfo;
        public TextView titleText;
        public ImageView payBadge;
        public TextView payInfo;
        public TextView infoText;
        public TextView descText;
        public TextView warningMsgText;
        public RelativeLayout contentLayout;
        public TextView errorIcon;
        public ImageView arrowIcon;
        public TextView arrowText;
        public LinearLayout payboxLayout;
        public TextView topUpMsgText;
        public TextView additionalInfoText;
        public TextView cashReceiptText;
        public TextView ccidInfoText;
        public TextView warningValidationText;
        public ArrowImageView arrowImageView;
        public TooltipV2 titleTooltip;
        public MessageBox messageBox;
        public LegoContainerView messageLayout;
        public TextView richTextView;

        public CheckoutBtnTemplateViewHolder(View itemView) {
            super(itemView);

            // rootView is the item view itself, so the click listener and clickable flag cover the
            // whole row.
            rootView = itemView;
            descriptionLayout = itemView.findViewById(R.id.description_layout);
            paymentSymbolIcon = itemView.findViewById(R.id.checkout_payment_symbol_icon);
            preIconTemplateInfo = itemView.findViewById(R.id.pre_icon_template_info);
            titleText = itemView.findViewById(R.id.tv_checkout_btn_template_title);
            payBadge = itemView.findViewById(R.id.checkout_pay_badge);
            payInfo = itemView.findViewById(R.id.checkout_pay_info);
            infoText = itemView.findViewById(R.id.tv_checkout_btn_template_info);
            descText = itemView.findViewById(R.id.tv_checkout_btn_template_desc);
            warningMsgText = itemView.findViewById(R.id.tv_checkout_btn_template_warning_msg);
            contentLayout = itemView.findViewById(R.id.checkout_btn_template_content_layout);
            errorIcon = itemView.findViewById(R.id.erroricon);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            arrowText = itemView.findViewById(R.id.arrow_text);
            payboxLayout = itemView.findViewById(R.id.layout_paybox);
            topUpMsgText = itemView.findViewById(R.id.tv_checkout_btn_template_top_up_msg);
            additionalInfoText = itemView.findViewById(R.id.tv_checkout_btn_template_additional_info);
            cashReceiptText = itemView.findViewById(R.id.tv_checkout_btn_template_result_cash_receipt);
            ccidInfoText = itemView.findViewById(R.id.tv_checkout_btn_template_ccid_info);
            warningValidationText = itemView.findViewById(R.id.tv_checkout_btn_template_warning_validation);
            arrowImageView = itemView.findViewById(R.id.arrow_icon1);
            titleTooltip = itemView.findViewById(R.id.checkout_btn_title_tooltip);
            messageBox = itemView.findViewById(R.id.rds_message_box_58406_b_group);
            messageLayout = itemView.findViewById(R.id.message_layout);
            richTextView = itemView.findViewById(R.id.tv_with_rich_text);
        }
    }
}
