/*
 * Renders one payment option row in checkout from a PayboxType: the radio button, title, tags,
 * cashback, tips, installment selector, flexbox content, carousel, tooltips and instruction text.
 * A regular row is bound through setData, and the pay-later row is bound through
 * updateWithSelection, which goes through the inner PayLaterInstallmentManager. Both paths end in
 * applyTheme. For the RLUX theme, applyTheme resets margins and backgrounds; for any other theme
 * it re-flows the title, cash view and tag by measured width. User actions do not navigate here:
 * they post values to per-activity LiveDataBus event channels, keyed by the hosting activity's
 * hash code. The views looked up in initViews, the injected tooltipManager, index and the
 * manager's messageBoxShown flag are state shared by every bind path.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.theme.ThemeableView;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.util.DisplayUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref;
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutTextVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutToolTipMessage;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentMessageBoxVO;
import com.telvilia.mobile.domain.checkout.dto.PayboxCarousel;
import com.telvilia.mobile.domain.checkout.dto.PayboxType;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.PayBoxPayBoxSelectViewTypeBinderImpl;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutActionHandlerKt;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TagUtil;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.IconType;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Inflates its own child layout in every constructor, so an instance can be built from code or
 * from XML. Rebinding the same instance must overwrite earlier visibility and margins, because
 * most binders set both the VISIBLE and the GONE case.
 */
public class CheckoutPayboxSelectTypeView extends LinearLayout implements ThemeableView {

    /**
     * Copy of the constructor context. It is used for dimension and pixel conversion, image
     * loading and the activity hash code that selects the LiveDataBus channel.
     */
    private Context context;

    private LinearLayout itemLayout;
    private RelativeLayout selectLayout;

    /**
     * Plain Button used as the radio: selected and enabled mirror the paybox. Its visibility
     * decides the left inset of many other views, for example 48 or 52 dp when shown and 16 dp
     * when gone.
     */
    private Button radioButton;

    private TextView titleText;
    private FlexboxLayout ccidTagLayout;
    private TextView subTitleText;

    /**
     * Holds server-driven flexbox content. The card tooltip target is looked up inside it by tag,
     * so it must be bound before the tooltip step in setData.
     */
    private FlexboxLayout payboxFlexbox;
    /**
     * Host view the tooltip manager attaches to for the card tooltip that points into
     * payboxFlexbox.
     */
    private FrameLayout tooltipContainer;

    private CheckoutPayboxCashView cashView;

    private RelativeLayout cardInstallmentLayout;
    private TextView cardInstallmentText;
    private CheckoutPayBoxDropdownView betterOfferDropdown;
    /**
     * Taken from the application-level Hilt entry point in initViews. The null checks before use
     * keep tooltip steps optional.
     */
    private TooltipManager tooltipManager;

    private ConstraintLayout deliveryLayout;
    private ImageView deliveryIcon;
    private TextView deliveryText;

    private RelativeLayout tipContainer;
    private TextView tipsTitleText;
    private LinearLayout tipsBaseLayout;
    private ImageView tipIcon;

    private ImageView titleInfoIcon;
    private RelativeLayout titleTipContainer;
    private ImageView titleTipIcon;
    private TextView titleTipText;
    private ImageView titleTipEndIcon;

    private LinearLayout payLaterContainer;
    private LinearLayout payLaterAccountContainer;
    private TextView accountText;
    private TextView infoText;
    private LinearLayout titleTipContainerLayout;
    private LinearLayout titleTipTextContainer;
    private ImageView selectIcon;

    private MessageBox messageBox;

    /**
     * Title-tip container for the default theme. rluxInstallmentContainer is its RLUX counterpart,
     * and bindInfoTooltip shows only the one that matches getTheme().
     */
    private RelativeLayout installmentContainer;
    private TextView installmentTitleTipText;

    private RelativeLayout rluxInstallmentContainer;
    private TextView rluxInstallmentTitleTipText;

    private Tag titleTag;

    private TextView paymentInstructionsText;
    private LegoContainerView instructionMessageLayout;

    /**
     * Created lazily by updateWithSelection and reused afterwards, so its messageBoxShown flag
     * survives rebinds of the same view.
     */
    private PayLaterInstallmentManager installmentManager;
    private LinearLayout carouselLayout;
    private HorizontalScrollView carouselScrollView;
    /**
     * Position of this row in its list. setIndex also stores it as the radio button's tag.
     */
    private int index;

    /**
     * Each constructor only forwards to the matching LinearLayout constructor and then runs
     * initViews, so every view field is set before any bind method runs.
     */
    public CheckoutPayboxSelectTypeView(Context context) {
        super(context);
        initViews(context);
    }

    public CheckoutPayboxSelectTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CheckoutPayboxSelectTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Pay-later bind path. isSelected is passed to bind as its hideRadioButton argument, so true
     * here hides the radio button. applyTheme runs last so the RLUX adjustments see the
     * visibilities bind has just set.
     */
    public void updateWithSelection(PayboxType paybox, boolean isSelected) {
        if (installmentManager == null) {
            installmentManager = new PayLaterInstallmentManager();
        }
        installmentManager.bind(paybox, isSelected);
        applyTheme(getTheme(), paybox);
    }

    public void bindPaymentInstructions(PayboxType paybox) {
        // Rich text is shown only for a non-null, non-empty instruction list; otherwise the view
        // is hidden so a reused row does not keep stale text.
        if (paybox.getPaymentInstruction() != null && paybox.getPaymentInstruction().size() > 0) {
            paymentInstructionsText.setVisibility(VISIBLE);
            TextHelperKt.renderRichText(paymentInstructionsText, paybox.getPaymentInstruction());
        } else {
            paymentInstructionsText.setVisibility(GONE);
        }

        // Exposure logging depends only on the paybox logging model, not on whether any
        // instructions were shown.
        if (paybox.getPayboxLogging() != null) {
            ComponentLogFacade.sendExposureLogs(paybox.getPayboxLogging());
        }
    }

    @NonNull
    public LinearLayout getCheckoutPayboxSelectTypeViewLayout() {
        return itemLayout;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Chooses the RLUX container for the RLUX theme and the default container for any other theme,
     * the same split bindInfoTooltip uses when it makes one of them visible.
     */
    @NonNull
    public RelativeLayout getPayLaterInstallmentTitleTipLayout() {
        if (getTheme() == Theme.RLUX) {
            return rluxInstallmentContainer;
        }

        return installmentContainer;
    }

    @NonNull
    public FlexboxLayout getPayboxFlexbox() {
        return payboxFlexbox;
    }

    public RelativeLayout getPayboxSelectLayout() {
        return selectLayout;
    }

    public Button getRadioBtn() {
        return radioButton;
    }

    @Override
    @NonNull
    public Theme getTheme() {
        // Delegates to the ThemeableView interface's default implementation, which resolves the
        // theme through getViewContext.
        return ThemeableView.DefaultImpls.getTheme(this);
    }

    @Override
    @NonNull
    public Context getViewContext() {
        return getContext();
    }

    public boolean isPayLaterMessageBoxShown() {
        // Reads the manager's flag, so updateWithSelection must have run at least once on this
        // view; the manager is only created there.
        return installmentManager.isMessageBoxShown();
    }

    /**
     * Main bind path for regular rows. Order matters: radio visibility is set first because later
     * margin code reads it; installment, flexbox and carousel visibilities are settled before the
     * tooltip anchor is chosen; applyTheme runs last on the final state.
     */
    public void setData(final PayboxType paybox) {
        radioButton.setSelected(paybox.isSelected());
        radioButton.setEnabled(!paybox.isDisable());
        radioButton.setVisibility(paybox.isHideRadioButton() ? GONE : VISIBLE);
        // With no radio button, the left margin of each container is set equal to its own right
        // margin, so content starts flush instead of leaving room for the missing button. For
        // example, a rightMargin of 16 px becomes a leftMargin of 16 px.
        if (radioButton.getVisibility() == GONE) {
            LinearLayout.LayoutParams cardInstallmentLayoutParams = (LayoutParams) cardInstallmentLayout.getLayoutParams();
            cardInstallmentLayoutParams.leftMargin = cardInstallmentLayoutParams.rightMargin;

            LinearLayout.LayoutParams payLaterContainerLayoutParams = (LayoutParams) payLaterContainer.getLayoutParams();
            payLaterContainerLayoutParams.leftMargin = payLaterContainerLayoutParams.rightMargin;

            LinearLayout.LayoutParams selectLayoutParams = (LayoutParams) selectLayout.getLayoutParams();
            selectLayoutParams.leftMargin = selectLayoutParams.rightMargin;

            // The title and CCID tag take the card-installment container's new left margin, so all
            // text lines share one start edge when the radio is hidden.
            MarginLayoutParams titleLayoutParams = (MarginLayoutParams) titleText.getLayoutParams();
            titleLayoutParams.setMargins(cardInstallmentLayoutParams.leftMargin, titleLayoutParams.topMargin, titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);
            titleText.setLayoutParams(titleLayoutParams);

            MarginLayoutParams ccidTagLayoutParams = (MarginLayoutParams) ccidTagLayout.getLayoutParams();
            ccidTagLayoutParams.setMargins(cardInstallmentLayoutParams.leftMargin, ccidTagLayoutParams.topMargin, ccidTagLayoutParams.rightMargin, ccidTagLayoutParams.bottomMargin);
            ccidTagLayout.setLayoutParams(ccidTagLayoutParams);

            MarginLayoutParams flexboxLayoutParams = (MarginLayoutParams) payboxFlexbox.getLayoutParams();
            flexboxLayoutParams.leftMargin = cardInstallmentLayoutParams.leftMargin;
        }
        // Resets the bordered background before the optional override, so a row rebound without a
        // border color does not keep the previous one.
        cardInstallmentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);

        // A two-layer drawable is used only when the server border color parses as hex. The border
        // color is the first argument, white fill the second, and 2 is passed as the size
        // argument.
        if (CheckoutUtils.isHexColor(paybox.getPayboxCardInstallmentBorderColor()) && CheckoutUtils.isHexColor("#ffffff")) {
            Drawable drawable = CheckoutUIUtils.createTwoLayerDrawable(paybox.getPayboxCardInstallmentBorderColor(), "#ffffff", 2);
            CheckoutUIUtils.setBackgroundDrawable(cardInstallmentLayout, drawable);
        }

        CheckoutUIUtils.setTextAttributes(titleText, paybox.getTitle());
        // SDUI CCID info wins over the legacy CCID model. With neither present the tag layout is
        // hidden.
        if (paybox.getSduiCcidInfo() != null) {
            ccidTagLayout.setVisibility(VISIBLE);
            SDUIFlexBoxExtensionKt.bindFlexLayout(ccidTagLayout, paybox.getSduiCcidInfo(), DependenciesProviderImpl.createDefaultProvider(context));
        } else if (paybox.getCcidInfo() != null) {
            ccidTagLayout.setVisibility(VISIBLE);
            DynamicFlexBoxExtensionKt.bindDataModel(ccidTagLayout, paybox.getCcidInfo());
        } else {
            ccidTagLayout.setVisibility(GONE);
        }

        // Both wow-card-register types post an exposure signal on every bind, so observers may
        // receive it more than once for the same row.
        if (PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_CCID.name().equals(paybox.getType())
                || PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_NO_CCID.name().equals(paybox.getType())) {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context)).wowCardNudgeOnCardExpose().postValue(true);
        }

        CheckoutUIUtils.setTextAttributes(subTitleText, paybox.getSubTitle());

        // The cash view needs both a cashback model and a cash reward; the badge icon is shown
        // only when the model asks for the new badge image.
        if (paybox.getCashBackInfo() != null && paybox.getCashBackInfo().getCashReward() != null) {
            cashView.setVisibility(VISIBLE);
            cashView.setCashInfo(paybox.getCashBackInfo());

            if (paybox.getCashBackInfo().getUseNewBadgeIconImage()) {
                cashView.showBadgeIcon(paybox.getCashBackInfo().getBadgeIconUrl());
            }
        } else {
            cashView.setVisibility(GONE);
        }

        // The tip is hidden when the tip model is null, its message list is empty, or the messages
        // join to an empty string. Any of the three is enough.
        if (paybox.getToolTipsMsg() == null || CollectionUtil.isEmpty(paybox.getToolTipsMsg().getMessage()) || TextUtils.isEmpty(CheckoutUtils.joinTexts(paybox.getToolTipsMsg().getMessage(), false))) {
            tipContainer.setVisibility(GONE);
        } else {
            tipContainer.setVisibility(VISIBLE);
            CheckoutUIUtils.setTextAttributes(tipsTitleText, paybox.getToolTipsMsg().getMessage());

            String bgToColor;
            String bgFromColor;
            // A valid server color is used for both layers; otherwise both layers fall back to the
            // fixed hex color. 6 is passed as the drawable's size argument.
            if (CheckoutUtils.isHexColor(paybox.getToolTipsMsg().getBackgroundColor())) {
                bgFromColor = paybox.getToolTipsMsg().getBackgroundColor();
                bgToColor = paybox.getToolTipsMsg().getBackgroundColor();
            } else {
                bgFromColor = "#ffd023";
                bgToColor = "#ffd023";
            }

            Drawable tipsDrawable;
            tipsDrawable = CheckoutUIUtils.createTwoLayerDrawable(bgToColor, bgFromColor, 6);
            if (tipsDrawable != null) {
                CheckoutUIUtils.setBackgroundDrawable(tipsBaseLayout, tipsDrawable);
            }
        }

        // Installment selector priority: a select-box model wins, then a non-empty installment
        // list; with neither the container is hidden.
        if (paybox.getPayboxCardInstallmentSelectBox() != null) {
            bindCardInstallmentSelectBox(paybox);
        } else if (paybox.getPayboxCardInstallmentList() != null && paybox.getPayboxCardInstallmentList().size() > 0) {
            cardInstallmentLayout.setVisibility(VISIBLE);
            // At large font scale the fixed height is replaced by wrap_content with a 44 dp
            // minimum, so enlarged text can grow the box instead of being clipped.
            if (FontScaleInfoProvider.Companion.isLargeFontScale(context)) {
                cardInstallmentLayout.setMinimumHeight(Dp.convertToPixels(context, 44));
                WidgetUtilKt.applyLayoutParams(cardInstallmentLayout, LinearLayout.LayoutParams.class, params -> {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
            }

            // Failures while reading the select index or binding the installment text are logged
            // and swallowed, so the rest of setData still runs.
            try {
                paybox.getPayboxCardSelectIndex();
                CheckoutUIUtils.setTextAttributes(cardInstallmentText, paybox.getPayboxCardInstallmentText());
            } catch (Exception ex) {
                CheckoutUtils.logThrowable(ex);
            }

            // The exposure log is sent at bind time and the click log at tap time. A tap opens the
            // bottom sheet when one is attached; otherwise it posts the paybox itself as a click
            // event.
            cardInstallmentLayout.setClickable(true);
            ComponentLogFacade.sendExposureLogs(paybox.getInstallmentLogging());
            ClickHookDispatcher.setOnClickListener(cardInstallmentLayout, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentLogFacade.sendClickLogs(paybox.getInstallmentLogging());
                    if (paybox.getPayboxInstallmentBottomSheet() != null) {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).showBottomSheetInfo().postValue(paybox.getPayboxInstallmentBottomSheet());
                    } else {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).clickPayboxCardInstallment().postValue(paybox);
                    }
                }
            });

        } else {
            cardInstallmentLayout.setVisibility(GONE);
        }

        // Delivery icon and text are bound only when present; this block never hides them.
        if (paybox.getDeliveryIcon() != null) {
            CheckoutUIUtils.loadImage(deliveryIcon, paybox.getDeliveryIcon().url, paybox.getDeliveryIcon().width, paybox.getDeliveryIcon().height, null);
        }

        if (paybox.getDeliveryText() != null) {
            TextHelperKt.renderRichText(deliveryText, paybox.getDeliveryText());
        }

        bindTitleTip(paybox);
        betterOfferDropdown.bindPayBoxType(paybox);

        // The regular flexbox model takes priority over the Fti model. Both are ignored if an SDUI
        // flexbox model exists, because that branch is tested first.
        FlexBoxVO flexBoxVO = null;
        if (paybox.getPayboxFlexBox() != null) {
            flexBoxVO = paybox.getPayboxFlexBox();
        } else if (paybox.getPayboxFlexBoxFti() != null) {
            flexBoxVO = paybox.getPayboxFlexBoxFti();
        }

        UDynamicLayoutVO sduiFlexBoxVO = paybox.getSduiPayboxFlexBox();

        if (sduiFlexBoxVO != null) {
            // Actions from the SDUI content go through handleWowCardAction first. The service
            // provider wraps the default checkout provider and overrides only the action-handle
            // service.
            ActionHandleService actionHandleService = (context, actionVO) -> {
                handleWowCardAction(paybox, context, actionVO);
            };
            RdsCustomExtensionServiceProvider serviceProvider = new RdsCustomExtensionServiceProvider(CheckoutActionHandlerKt.getProvider());
            serviceProvider.putService(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE, actionHandleService);

            SDUIFlexBoxExtensionKt.bindFlexLayout(payboxFlexbox, sduiFlexBoxVO, DependenciesProviderImpl.createProviderWithService(context, serviceProvider));
            // The title is made INVISIBLE rather than GONE so it keeps its space in the
            // RelativeLayout for views positioned against it. The subtitle and cash view are
            // removed because the flexbox content replaces them.
            titleText.setVisibility(View.INVISIBLE);
            subTitleText.setVisibility(GONE);
            cashView.setVisibility(GONE);

        } else if (flexBoxVO != null) {
            // The click callback returns onWowCardAction's result, which is always false.
            DynamicFlexBoxExtensionKt.bindDataModelWithClick(payboxFlexbox, flexBoxVO, true, (view, actionVO) -> {
                return onWowCardAction(paybox, view, actionVO);
            });

            titleText.setVisibility(View.INVISIBLE);
            subTitleText.setVisibility(GONE);
            cashView.setVisibility(GONE);
        } else {
            // With no flexbox model at all, the flexbox and its tooltip container are both hidden.
            payboxFlexbox.setVisibility(GONE);
            tooltipContainer.setVisibility(GONE);
        }

        logEventModels(paybox.getLoggings());

        // When the tag is shown, the title is capped at 250 dp if neither the cash view nor the
        // tip is visible, and at 160 dp otherwise, leaving room on the same line.
        TagUtil.bindTag(titleTag, paybox.getTitleTag());
        if (titleTag.getVisibility() != GONE) {
            if (cashView.getVisibility() == GONE && tipContainer.getVisibility() == GONE) {
                titleText.setMaxWidth(Dp.toPixels(250, context));
            } else {
                titleText.setMaxWidth(Dp.toPixels(160, context));
            }
        }

        TooltipNudgeDataVO tooltip = paybox.getPayboxCardTooltip();
        // The card tooltip needs an id that matches a view tag inside payboxFlexbox. After it is
        // shown, the model's tooltip is cleared, so later binds of the same model do not show it
        // again.
        if (tooltipManager != null && tooltip != null && tooltip.getId() != null) {
            tooltipManager.attach(tooltipContainer, null);
            View targetView = payboxFlexbox.findViewWithTag(tooltip.getId());
            if (targetView != null) {
                tooltipManager.createTooltip(context, tooltip, targetView, null);
                tooltipManager.show();
                paybox.setPayboxCardTooltip(null);
            }
        }

        // The carousel is bound after the installment container so it can hide that container. The
        // installment tooltip is handled after both because findTooltipAnchor reads the
        // container's final visibility.
        bindCarousel(paybox.getPayboxInstallmentCarousel(), paybox.getPayboxInstallmentBottomSheet(), paybox.getPayboxInstallmentTooltip());
        bindInstructionMessage(paybox.getInstructionMessage());

        TooltipNudgeDataVO installmentTooltip = paybox.getPayboxInstallmentTooltip();
        // The installment tooltip is shown only inside CheckoutActivity. The activity-level
        // tooltip container is emptied first, so tooltips from earlier binds do not stack.
        if (tooltipManager != null && installmentTooltip != null && installmentTooltip.getId() != null && installmentTooltip.getContent() != null) {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity instanceof CheckoutActivity) {
                if (activity.findViewById(R.id.tooltip_container) instanceof FrameLayout) {
                    ((FrameLayout) activity.findViewById(R.id.tooltip_container)).removeAllViews();
                }

                // The count defaults to -1 when unset, so a fresh install passes the below-3
                // check. The end icon sets it to 3, which blocks all later showings.
                if (CheckoutSharedPref.getInstallmentTooltipExposedCount(-1) < 3) {
                    tooltipManager.attach((ViewGroup) activity.findViewById(R.id.tooltip_container), null);

                    String pointerDirection = installmentTooltip.getContent().getPointerDirection();
                    // A missing pointer direction is treated as BOTTOM, which chooses the dropdown
                    // as anchor when both candidates are visible.
                    View anchor = findTooltipAnchor(pointerDirection == null ? "BOTTOM" : pointerDirection);
                    if (anchor != null) {
                        TooltipV2 tooltipV2 = TooltipV2.Companion.createTooltip(context, TooltipV2.Style.MEDIUM);
                        TooltipUtil.bindTooltip(tooltipV2, installmentTooltip.getContent());

                        tooltipManager.createTooltip(context, installmentTooltip, anchor, tooltipV2);
                        tooltipManager.setEndIconClickAction(installmentTooltip.getId(), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                tooltipManager.hideTooltip(installmentTooltip.getId());
                                CheckoutSharedPref.setInstallmentTooltipExposedCount(3);
                                return null;
                            }
                        });

                        tooltipManager.show();

                        // The count is incremented only while the exposed flag is false. On a
                        // fresh install the count goes from -1 to 0 and the flag becomes true;
                        // later binds leave the count at 0, so the tooltip keeps showing until the
                        // end icon is tapped.
                        if (!CheckoutSharedPref.getInstallmentTooltipExposed(false)) {
                            CheckoutSharedPref.setInstallmentTooltipExposed(true);
                            CheckoutSharedPref.setInstallmentTooltipExposedCount(CheckoutSharedPref.getInstallmentTooltipExposedCount(-1) + 1);
                        }
                    }
                }
            }
        }

        // Theme layout runs last because it reads the final visibility of the delivery icon, the
        // radio button, the tag and the RLUX installment container.
        applyTheme(getTheme(), paybox);
    }

    /**
     * Accepts a raw list and casts each element to EventModel. Only models whose id equals the
     * literal in the check are logged; a null or empty list logs nothing.
     */
    private void logEventModels(List loggings) {
        if (loggings != null && !loggings.isEmpty()) {
            for (EventModel eventModel : (List<EventModel>) loggings) {
                if ("10885".equals(eventModel.getId())) {
                    CheckoutUtils.logEventModel(eventModel);
                }
            }
        }
    }

    public void setIndex(int loopIndex) {
        index = loopIndex;
        // The position is stored as the radio button's tag, so a listener holding only the button
        // can read which row it belongs to.
        getRadioBtn().setTag(loopIndex);
    }

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the layout's children become this view's children
        // and findViewById below can find them.
        inflater.inflate(R.layout.checkout_view_item_paybox_select_type, this, true);

        itemLayout = (LinearLayout) findViewById(R.id.layout_view_item_paybox_select_type);

        radioButton = (Button) findViewById(R.id.item_radio);
        titleText = (TextView) findViewById(R.id.tv_paybox_info);
        ccidTagLayout = (FlexboxLayout) findViewById(R.id.tv_paybox_info_ccid_tag);
        subTitleText = (TextView) findViewById(R.id.tv_sub_paybox_info);
        payboxFlexbox = findViewById(R.id.paybox_flexbox);
        tooltipContainer = findViewById(R.id.paybox_flexbox_tooltip_container);
        cashView = (CheckoutPayboxCashView) findViewById(R.id.layout_paybox_cash);
        cardInstallmentLayout = (RelativeLayout) findViewById(R.id.layout_paybox_card_installment);
        cardInstallmentText = (TextView) findViewById(R.id.tv_paybox_card_installment_select);
        betterOfferDropdown = (CheckoutPayBoxDropdownView) findViewById(R.id.layout_paybox_better_offer);
        selectLayout = (RelativeLayout) findViewById(R.id.layout_paybox_select);

        deliveryLayout = (ConstraintLayout) findViewById(R.id.delivery_layout);
        deliveryIcon = (ImageView) findViewById(R.id.delievery_img);
        deliveryText = (TextView) findViewById(R.id.delivery_text);

        tipContainer = (RelativeLayout) findViewById(R.id.tip_container);
        tipsTitleText = (TextView) findViewById(R.id.checkout_tips_view_title);
        tipsBaseLayout = (LinearLayout) findViewById(R.id.checkbox_tips_base_view);
        tipIcon = (ImageView) findViewById(R.id.tip_icon);

        // The select layout carries the radio button as its tag, so a click handler given the
        // layout can reach the button.
        selectLayout.setTag(radioButton);

        titleTipContainer = (RelativeLayout) findViewById(R.id.title_tip_container);
        titleTipTextContainer = (LinearLayout) findViewById(R.id.title_tip_text_container);
        titleTipIcon = (ImageView) findViewById(R.id.title_tip_icon);
        titleTipText = (TextView) findViewById(R.id.title_tip_text);
        titleTipEndIcon = (ImageView) findViewById(R.id.title_tip_text_end_icon);
        titleInfoIcon = (ImageView) findViewById(R.id.title_info);
        payLaterContainer = (LinearLayout) findViewById(R.id.paylayter_container);
        payLaterAccountContainer = (LinearLayout) findViewById(R.id.paylater_acount_container);
        accountText = (TextView) findViewById(R.id.paylater_acount);
        infoText = (TextView) findViewById(R.id.paylater_info);
        titleTipContainerLayout = (LinearLayout) findViewById(R.id.title_tip_container_layout);
        selectIcon = (ImageView) findViewById(R.id.select_icon);
        messageBox = (MessageBox) findViewById(R.id.pay_later_installment_messagebox);

        installmentContainer = findViewById(R.id.paylater_installment_container);
        installmentTitleTipText = findViewById(R.id.paylater_installment_title_tip_text);

        rluxInstallmentContainer = findViewById(R.id.rlux_paylater_installment_container);
        rluxInstallmentTitleTipText = findViewById(R.id.rlux_paylater_installment_title_tip_text);

        titleTag = findViewById(R.id.paybox_tag);

        paymentInstructionsText = findViewById(R.id.payment_instructions_tv);
        instructionMessageLayout = (LegoContainerView) findViewById(R.id.instruction_message_layout);

        carouselLayout = findViewById(R.id.carousel_container);
        carouselScrollView = findViewById(R.id.horizontal_scroll_container);

        CommonUiModuleEntryPoint commonUiModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class);
        // The tooltip manager comes from the application component, not from the activity.
        tooltipManager = commonUiModuleEntryPoint.getTooltipManager();
    }

    /**
     * RLUX theme: removes top spacing, sets the RLUX radio background and aligns the title and
     * cash view to the radio row, then restyles the instructions, dropdown, tooltip and card box.
     * Any other theme only re-flows the title, cash view and tag by width.
     */
    private void applyTheme(Theme theme, PayboxType paybox) {
        if (theme == Theme.RLUX) {
            // Captured before the lambdas because they need an effectively final value.
            boolean deliveryIconShown = deliveryIcon.getVisibility() == VISIBLE;
            itemLayout.setPadding(0, 0, 0, 0);

            WidgetUtilKt.applyLayoutParams(payboxFlexbox, ViewGroup.MarginLayoutParams.class, params -> {
                params.topMargin = 0;
            });

            WidgetUtilKt.applyLayoutParams(titleInfoIcon, ViewGroup.MarginLayoutParams.class, params -> {
                params.topMargin = 0;
            });

            WidgetUtilKt.applyLayoutParams(radioButton, ViewGroup.MarginLayoutParams.class, params -> {
                params.topMargin = 0;
            });
            radioButton.setBackgroundResource(R.drawable.rlux_checkout_radio_btn);

            WidgetUtilKt.applyLayoutParams(titleText, RelativeLayout.LayoutParams.class, params -> {
                // Without a delivery icon, the title is vertically pinned between the radio
                // button's top and bottom edges. With an icon, its existing margins are kept.
                if (!deliveryIconShown) {
                    params.topMargin = 0;
                    params.bottomMargin = 0;
                    params.addRule(RelativeLayout.ALIGN_TOP, radioButton.getId());
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, radioButton.getId());
                }
            });

            WidgetUtilKt.applyLayoutParams(cashView, RelativeLayout.LayoutParams.class, cashParams -> {
                cashParams.topMargin = 0;
                cashParams.leftMargin = Dp.toPixels(4, getContext());
                cashParams.addRule(RelativeLayout.ALIGN_TOP, titleText.getId());
                cashParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleText.getId());
            });

            bindPaymentInstructionVisibility(paybox);
            applyRluxBackground(betterOfferDropdown, null);
            bindTooltipClick(paybox);
            applyRluxCardLayout(paybox);
        } else {
            layoutTagsForWidth();
        }
    }

    /**
     * Available width is the screen width minus the select margin, the radio width and the start
     * margin; missing dimensions count as 0. For example, 1080 - 48 - 72 - 24 gives 936 px. With
     * cash 300, title 500 and tag 200 px, the total of 1000 is at least 936, so the cash view
     * wraps below the title.
     */
    private void layoutTagsForWidth() {
        DisplayUtil displayUtil = DisplayUtil.INSTANCE;
        int screenWidth = displayUtil.getScreenWidth(getContext());

        int titleLeftMargin = ContextExtensionKt.getDimensionPixelSizeSafely(context, R.dimen.checkout_paybox_select_type_layout_paybox_select_margin_left, 0);
        int buttonWidth = ContextExtensionKt.getDimensionPixelSizeSafely(context, R.dimen.checkout_paybox_select_type_item_radio_size, 0);
        int titleViewLeftMargin = ContextExtensionKt.getDimensionPixelSizeSafely(context, R.dimen.checkout_paybox_select_type_start_item_margin_left, 0);

        int wholeWidth = measureWidth(cashView) + measureWidth(titleText) + measureWidth(titleTag);
        int titleTextWidth = screenWidth - titleLeftMargin - buttonWidth - titleViewLeftMargin;

        if (wholeWidth >= titleTextWidth) {

            WidgetUtilKt.applyLayoutParams(cashView, RelativeLayout.LayoutParams.class, params -> {
                params.addRule(RelativeLayout.BELOW, titleText.getId());
                params.addRule(RelativeLayout.ALIGN_LEFT, titleText.getId());
                params.leftMargin = 0;
                params.topMargin = Dp.toPixels(4, getContext());
            });

            // The tag moves right of the title only when it is not gone. The subtitle is pushed
            // below the wrapped cash view so the two do not overlap.
            if (titleTag.getVisibility() != GONE) {
                WidgetUtilKt.applyLayoutParams(titleTag, RelativeLayout.LayoutParams.class, params -> {
                    params.addRule(RelativeLayout.RIGHT_OF, titleText.getId());
                });
            }

            if (subTitleText != null && subTitleText.getVisibility() != GONE) {
                WidgetUtilKt.applyLayoutParams(subTitleText, RelativeLayout.LayoutParams.class, params -> {
                    params.addRule(RelativeLayout.BELOW, cashView.getId());
                });
            }
        }
    }

    // Views not laid out yet are measured with an open width bound.
    private int measureWidth(View v) {
        // A view that has been laid out reports its real width, so it is not measured again.
        if (v.getWidth() > 0) {
            return v.getWidth();
        }

        // MAX_VALUE >> 2 fits the 30-bit size field of MeasureSpec, giving an effectively
        // unbounded AT_MOST width. The content's natural width is measured, while height is left
        // unspecified.
        v.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED);
        return v.getMeasuredWidth();
    }

    /**
     * RLUX variant of the instruction binding. It also sets the left margin to 48 dp beside a
     * visible radio button and 16 dp without one.
     */
    private void bindPaymentInstructionVisibility(final PayboxType paybox) {
        if (paybox != null && paybox.getPaymentInstruction() != null
                && !paybox.getPaymentInstruction().isEmpty()) {
            paymentInstructionsText.setVisibility(VISIBLE);
            WidgetUtilKt.applyLayoutParams(paymentInstructionsText, LinearLayout.LayoutParams.class, params -> {
                applyRadioLeftMargin(params);
            });
        } else {
            paymentInstructionsText.setVisibility(GONE);
        }
    }

    /**
     * A null view is ignored. The tint is applied only when a stroke color is given, and layout
     * params are then normalised by applyItemLayoutParams.
     */
    private void applyRluxBackground(View view, String strokeColor) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(R.drawable.checkout_rlux_pay_box_dropdown_background);
        if (strokeColor != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(WidgetUtil.parseColor(strokeColor)));
        }

        WidgetUtilKt.applyLayoutParams(view, LinearLayout.LayoutParams.class, params -> {
            applyItemLayoutParams(view, params);
        });
    }

    /**
     * The card installment box gets the RLUX background tinted with the paybox card border color,
     * if any. The select icon and the text lose their padding and get fixed dp margins instead: 14
     * right for the icon, and 14 left with 11 above and below for the text.
     */
    private void applyRluxCardLayout(final PayboxType paybox) {
        applyRluxBackground(cardInstallmentLayout, paybox == null ? null : paybox.getPayboxCardBorderColor());
        selectIcon.setPadding(0, 0, 0, 0);

        WidgetUtilKt.applyLayoutParams(selectIcon, RelativeLayout.LayoutParams.class, iconParams -> {
            applySelectIconMargin(14, iconParams);
        });

        cardInstallmentText.setPadding(0, 0, 0, 0);
        WidgetUtilKt.applyLayoutParams(cardInstallmentText, RelativeLayout.LayoutParams.class, textParams -> {
            applyInstallmentTextMargins(14, 11, textParams);
        });
    }

    private void applySelectIconMargin(final int dpValue, final RelativeLayout.LayoutParams layoutParams) {
        layoutParams.rightMargin = Dp.toPixels(dpValue, getContext());
        // The ALIGN_PARENT_TOP rule is dropped so the icon is placed only by its remaining rules.
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
    }

    /**
     * The left inset is 48 dp beside a visible radio button and 16 dp without one.
     */
    private void applyRadioLeftMargin(final LinearLayout.LayoutParams layoutParams) {
        if (radioButton.getVisibility() == VISIBLE) {
            layoutParams.leftMargin = Dp.toPixels(48, getContext());
        } else {
            layoutParams.leftMargin = Dp.toPixels(16, getContext());
        }
    }

    private void bindTooltipClick(final PayboxType paybox) {
        // The tip text becomes clickable only when the tooltip model carries a clickable link. The
        // end icon is shown and tinted white whenever the view exists, link or not.
        if (paybox != null && paybox.getPayboxTypeInfoTooltipMsg() != null && paybox.getPayboxTypeInfoTooltipMsg().getClickableInfo() != null && paybox.getPayboxTypeInfoTooltipMsg().getClickableInfo().link != null) {
            ClickHookDispatcher.setOnClickListener(titleTipTextContainer, view -> {
                onInfoTooltipClick(paybox, view);
            });
        }

        if (titleTipEndIcon != null) {
            titleTipEndIcon.setVisibility(VISIBLE);
            titleTipEndIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.rds_white)));
        }
    }

    /**
     * SDUI carousel content wins over legacy content; with neither, the carousel and its scroll
     * view are hidden. Exposure is logged whenever a carousel model exists, whichever branch ran.
     */
    private void bindCarousel(final PayboxCarousel carousel, BottomSheetInfo bottomSheetInfo, TooltipNudgeDataVO tooltipNudgeDataVO) {
        if (carouselLayout == null || carouselScrollView == null) {
            return;
        }

        if (carousel != null && carousel.getSduiContent() != null && !carousel.getSduiContent().isEmpty()) {
            bindSduiCarousel(carousel, bottomSheetInfo, tooltipNudgeDataVO);
        } else if (carousel != null && carousel.getContent() != null && !carousel.getContent().isEmpty()) {
            carouselLayout.removeAllViews();

            // Each item gets weight 1 and centered gravity. The first item is inset left by 52 dp
            // with a radio button or 16 dp without, and the last is inset right by 16 dp. With
            // three items and a radio button, item 0 gets 52 left, item 2 gets 16 right and item 1
            // gets none; a single item gets both.
            for (int i = 0; i < carousel.getContent().size(); i++) {
                FlexBoxVO flexBoxVO = carousel.getContent().get(i);
                boolean isLastItem = (i == carousel.getContent().size() - 1);
                boolean isFirstItem = (i == 0);
                boolean isRadioBtnVisible = radioButton.getVisibility() == View.VISIBLE;

                FlexboxLayout flexboxLayout = new FlexboxLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.gravity = Gravity.CENTER;

                layoutParams.leftMargin = Dp.toPixels(isFirstItem ? (isRadioBtnVisible ? 52 : 16) : 0, getContext());
                layoutParams.rightMargin = Dp.toPixels(isLastItem ? 16 : 0, getContext());
                flexboxLayout.setLayoutParams(layoutParams);

                DynamicFlexBoxExtensionKt.bindDataModelWithClick(flexboxLayout, flexBoxVO, true, (view, action) -> {
                    return handleSduiAction(bottomSheetInfo, tooltipNudgeDataVO, view, action);
                });

                // Children are cleared first and added at index i, so child positions match
                // content indices, which alignCarouselHeights relies on for scrolling.
                carouselLayout.addView(flexboxLayout, i);
            }

            // Measured heights exist only after a layout pass, so height alignment is posted to
            // run afterwards.
            carouselLayout.post(() -> {
                alignCarouselHeights(carousel);
            });

            carouselLayout.setVisibility(View.VISIBLE);
            carouselScrollView.setVisibility(View.VISIBLE);

            // While a carousel is shown, the installment selector is hidden.
            if (cardInstallmentLayout.getVisibility() == View.VISIBLE) {
                cardInstallmentLayout.setVisibility(View.GONE);
            }
        } else {
            carouselLayout.setVisibility(View.GONE);
            carouselScrollView.setVisibility(View.GONE);
        }

        if (carousel != null)
            ComponentLogFacade.sendExposureLogs(carousel.getLogging());
    }

    /**
     * Wraps height and sets a 6 dp top and 0 dp bottom margin, with a left inset of 48 dp or 16
     * dp. When the RLUX installment container is visible, the view gets a 38 dp minimum height and
     * the top margin tightens to 3 dp; otherwise the minimum height is cleared.
     */
    private void applyItemLayoutParams(View view, final LinearLayout.LayoutParams layoutParams) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = Dp.toPixels(6, getContext());
        layoutParams.bottomMargin = Dp.toPixels(0, getContext());

        if (radioButton.getVisibility() == View.VISIBLE) {
            layoutParams.leftMargin = Dp.toPixels(48, getContext());
        } else {
            layoutParams.leftMargin = Dp.toPixels(16, getContext());
        }
        if (rluxInstallmentContainer.getVisibility() == View.VISIBLE) {
            view.setMinimumHeight(Dp.toPixels(38, getContext()));
            layoutParams.topMargin = Dp.toPixels(3, getContext());
        } else {
            view.setMinimumHeight(0);
        }
    }

    /**
     * Converts the given dp values to pixels: the left margin, and one shared value for both top
     * and bottom.
     */
    private void applyInstallmentTextMargins(final int leftMarginDp, final int marginDp, final RelativeLayout.LayoutParams textParams) {
        textParams.leftMargin = Dp.toPixels(leftMarginDp, getContext());
        textParams.topMargin = Dp.toPixels(marginDp, getContext());
        textParams.bottomMargin = Dp.toPixels(marginDp, getContext());
    }

    /**
     * The card installment select box is bound by PayBoxPayBoxSelectViewTypeBinderImpl, using this
     * view's container and text view.
     */
    private void bindCardInstallmentSelectBox(PayboxType paybox) {
        cardInstallmentLayout.setVisibility(VISIBLE);
        PayBoxPayBoxSelectViewTypeBinderImpl installmentContentBinder = new PayBoxPayBoxSelectViewTypeBinderImpl();
        installmentContentBinder.bindPayBoxCardInstallmentSelectBox(paybox, cardInstallmentLayout, cardInstallmentText);
    }

    private void bindTitleTip(PayboxType paybox) {
        // The info icon is shown only when the type-info model has an image, and tapping it goes
        // to onPayboxTypeInfoClick.
        if (paybox.getPayboxTypeInfo() == null || paybox.getPayboxTypeInfo().getImage() == null) {
            titleInfoIcon.setVisibility(GONE);
        } else {
            titleInfoIcon.setVisibility(VISIBLE);
            CheckoutUIUtils.loadImage(titleInfoIcon, paybox.getPayboxTypeInfo().getImage().url,
                    paybox.getPayboxTypeInfo().getImage().width, paybox.getPayboxTypeInfo().getImage().height, null);
            ClickHookDispatcher.setOnClickListener(titleInfoIcon, view -> onPayboxTypeInfoClick(paybox, view));
        }

        // The title tip is hidden when its model is null or its message list is empty.
        if (paybox.getPayboxTypeInfoTooltipMsg() == null || !CollectionUtil.isNotEmpty(paybox.getPayboxTypeInfoTooltipMsg().getMessage())) {
            titleTipContainer.setVisibility(GONE);
        } else {
            titleTipContainer.setVisibility(VISIBLE);
            CheckoutUIUtils.setTextAttributes(titleTipText, paybox.getPayboxTypeInfoTooltipMsg().getMessage());

            // The server color tints both the tip icon and the tip text background, with the fixed
            // hex string passed as ImageUtils' fallback.
            if (StringUtil.isNotEmpty(paybox.getPayboxTypeInfoTooltipMsg().getBackgroundColor())) {
                ImageUtils.setDrawableColor(titleTipIcon.getDrawable(), paybox.getPayboxTypeInfoTooltipMsg().getBackgroundColor(), "#ffc534");
                ImageUtils.setDrawableColor(titleTipTextContainer.getBackground(), paybox.getPayboxTypeInfoTooltipMsg().getBackgroundColor(), "#ffc534");
            }
        }

        // The pay-later account block is shown only for the selected paybox and only when an
        // account or a description exists. It takes its background color and title from the
        // account model.
        if (paybox.isSelected() && (paybox.getPayboxAccount() != null || paybox.getPayboxDescription() != null)) {
            payLaterContainer.setVisibility(VISIBLE);
            payLaterAccountContainer.setBackgroundColor(WidgetUtil.parseColor(paybox.getPayboxAccount().getBackgroundColor()));
            CheckoutUIUtils.setTextAttributes(accountText, paybox.getPayboxAccount().getTitle());

            infoText.setClickable(true);
            bindInfoText(infoText, paybox.getPayboxDescription());
        } else {
            payLaterContainer.setVisibility(GONE);
        }
    }

    /**
     * The instruction container is bound on every call. Its left margin is 52 dp beside a visible
     * radio button and 16 dp without one, and is written back so it takes effect.
     */
    private void bindInstructionMessage(final UDynamicLayoutVO instructionLayout) {
        SDUIFlexBoxExtensionKt.bindContainerView(instructionMessageLayout, instructionLayout, DependenciesProviderImpl.createDefaultProvider(context));

        MarginLayoutParams layoutParams = (MarginLayoutParams) instructionMessageLayout.getLayoutParams();
        if (radioButton.getVisibility() == View.VISIBLE) {
            layoutParams.leftMargin = Dp.toPixels(52, getContext());
        } else {
            layoutParams.leftMargin = Dp.toPixels(16, getContext());
        }

        instructionMessageLayout.setLayoutParams(layoutParams);
    }

    private void bindInfoText(TextView tv, CheckoutTextVO text) {
        // A null description leaves the text view unchanged. Without an info button, the title is
        // shown as plain text.
        if (text == null) return;

        if (text.getInfoBtn() == null) {
            CheckoutUIUtils.setTextAttributes(tv, text.getTitle());
        } else {
            // The image size is converted from dp to pixels. The loader is sized only when both
            // values are positive, and the bitmap arrives later through applyInfoIcon.
            int width = Dp.convertToPixels(context, text.getInfoBtn().getImage().width);
            int height = Dp.convertToPixels(context, text.getInfoBtn().getImage().height);

            ImageOption option = ImageLoader.newRequester().load(text.getInfoBtn().getImage().url).asBitmap();

            if (width > 0 && height > 0) {
                option.size(width, height);
            }

            option.into(bm -> applyInfoIcon(width, height, tv, text, bm));
        }
    }

    private void onPayboxTypeInfoClick(PayboxType paybox, View v) {
        // Only a non-empty clickable link is posted as a template click; the logging model is sent
        // only in that case.
        if (paybox.getPayboxTypeInfo().getClickableInfo() != null && StringUtil.isNotEmpty(paybox.getPayboxTypeInfo().getClickableInfo().link)) {
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).checkoutBtnTemplateClick().postValue(paybox.getPayboxTypeInfo().getClickableInfo().link);

            if (paybox.getPayboxTypeInfo().getClickableInfo().logging != null) {
                CheckoutUtils.logEventModel(paybox.getPayboxTypeInfo().getClickableInfo().logging);
            }
        }
    }

    private void onInfoTooltipClick(PayboxType paybox, View v) {
        // This runs only when bindTooltipClick has found a non-null link, so the link is posted
        // without another check.
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).checkoutBtnTemplateClick().postValue(paybox.getPayboxTypeInfoTooltipMsg().getClickableInfo().link);

        if (paybox.getPayboxTypeInfoTooltipMsg().getClickableInfo().logging != null) {
            CheckoutUtils.logEventModel(paybox.getPayboxTypeInfoTooltipMsg().getClickableInfo().logging);
        }
    }

    /**
     * Carousel click handler for legacy content. A checkout scheme action is wrapped with the
     * bottom-sheet info and posted. Any nudge tooltip is hidden, and the method always returns
     * true.
     */
    private boolean handleSduiAction(BottomSheetInfo bottomSheetInfo, TooltipNudgeDataVO nudge, View v, ActionVO action) {
        if (action instanceof CheckoutSchemeActionVO && action.getData() != null && action.getData() instanceof CoupangSchemeVO) {
            String schema = ((CoupangSchemeVO) action.getData()).getScheme();
            CheckoutSchemaData checkoutSchemaData = new CheckoutSchemaData(schema, bottomSheetInfo);
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).handleCheckoutSchema().postValue(checkoutSchemaData);
        }

        if (tooltipManager != null && nudge != null) {
            tooltipManager.hideTooltip(nudge.getId());
        }

        return true;
    }

    /**
     * SDUI version of the carousel loop, with the same margins and ordering. It has no hide branch
     * because bindCarousel calls it only with non-empty SDUI content.
     */
    private void bindSduiCarousel(PayboxCarousel carousel, BottomSheetInfo bottomSheetInfo, TooltipNudgeDataVO tooltipNudgeDataVO) {
        if (carouselLayout == null || carouselScrollView == null)
            return;

        if (carousel != null && carousel.getSduiContent() != null && !carousel.getSduiContent().isEmpty()) {
            carouselLayout.removeAllViews();

            for (int i = 0; i < carousel.getSduiContent().size(); i++) {
                UDynamicLayoutVO sduiFlexBoxVO = carousel.getSduiContent().get(i);
                boolean isLastItem = (i == carousel.getSduiContent().size() - 1);
                boolean isFirstItem = (i == 0);
                boolean isRadioBtnVisible = radioButton.getVisibility() == View.VISIBLE;

                FlexboxLayout flexboxLayout = new FlexboxLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.gravity = Gravity.CENTER;

                layoutParams.leftMargin = Dp.toPixels(isFirstItem ? (isRadioBtnVisible ? 52 : 16) : 0, getContext());
                layoutParams.rightMargin = Dp.toPixels(isLastItem ? 16 : 0, getContext());
                flexboxLayout.setLayoutParams(layoutParams);
                // Each item gets its own provider, whose action handler is bound to this
                // carousel's bottom sheet and nudge.
                RdsCustomExtensionServiceProvider serviceProvider = createActionProvider(bottomSheetInfo, tooltipNudgeDataVO);

                SDUIFlexBoxExtensionKt.bindFlexLayoutWithSize(
                        flexboxLayout,
                        sduiFlexBoxVO,
                        DependenciesProviderImpl.createProviderWithService(context, serviceProvider),
                        null,
                        null,
                        true
                );

                carouselLayout.addView(flexboxLayout, i);
            }

            // Deferred for the same reason as the legacy carousel: measured heights exist only
            // after layout.
            carouselLayout.post(() -> {
                alignSduiCarouselHeights(carousel);
            });

            carouselLayout.setVisibility(View.VISIBLE);
            carouselScrollView.setVisibility(View.VISIBLE);

            if (cardInstallmentLayout.getVisibility() == View.VISIBLE) {
                cardInstallmentLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Wraps the default checkout provider and replaces only its action-handle service with
     * handleCheckoutAction.
     */
    private RdsCustomExtensionServiceProvider createActionProvider(BottomSheetInfo bottomSheetInfo, TooltipNudgeDataVO tooltipNudgeDataVO) {
        final ActionHandleService actionHandleService = (context, actionVO) -> {
            handleCheckoutAction(bottomSheetInfo, tooltipNudgeDataVO, context, actionVO);
        };

        RdsCustomExtensionServiceProvider serviceProvider = new RdsCustomExtensionServiceProvider(CheckoutActionHandlerKt.getProvider());
        serviceProvider.putService(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE, actionHandleService);
        return serviceProvider;
    }

    /**
     * The first pass finds the tallest child and the second raises every shorter child to it. For
     * example, heights 120, 150 and 90 become 150, 150 and 150.
     */
    private void alignCarouselHeights(PayboxCarousel carousel) {
        int maxHeight = 0;
        for (int i = 0; i < carouselLayout.getChildCount(); i++) {
            View child = carouselLayout.getChildAt(i);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        for (int i = 0; i < carouselLayout.getChildCount(); i++) {
            View child = carouselLayout.getChildAt(i);
            if (child.getMeasuredHeight() < maxHeight) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = maxHeight;
                child.setLayoutParams(params);
            }
        }

        // Scrolls to the selected item's left edge only for an index above 0, because index 0
        // already sits at the start, and only if that child exists.
        if (carousel.getSelectedIndex() != null && carousel.getSelectedIndex() > 0 && carouselLayout.getChildAt(carousel.getSelectedIndex()) != null) {
            int left = carouselLayout.getChildAt(carousel.getSelectedIndex()).getLeft();
            carouselScrollView.scrollTo(left, 0);
        }
    }

    private void alignSduiCarouselHeights(PayboxCarousel carousel) {
        int maxHeight = 0;
        for (int i = 0; i < carouselLayout.getChildCount(); i++) {
            View child = carouselLayout.getChildAt(i);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        for (int i = 0; i < carouselLayout.getChildCount(); i++) {
            View container = carouselLayout.getChildAt(i);
            if (container.getMeasuredHeight() < maxHeight) {
                // In the SDUI variant, the height is set on the flexbox found inside each
                // container, not on the container itself; containers without one are skipped.
                View child = SDUIFlexBoxExtensionKt.findFlexboxLayout(container);
                if (child != null) {
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.height = maxHeight;
                    child.setLayoutParams(params);
                }
            }
        }

        if (carousel.getSelectedIndex() != null && carousel.getSelectedIndex() > 0 && carouselLayout.getChildAt(carousel.getSelectedIndex()) != null) {
            int left = carouselLayout.getChildAt(carousel.getSelectedIndex()).getLeft();
            carouselScrollView.scrollTo(left, 0);
        }
    }

    /**
     * When both the dropdown and the installment box are visible, BOTTOM picks the dropdown and
     * any other direction picks the box; for example, TOP returns cardInstallmentLayout. When
     * neither is visible it returns null, and no tooltip is shown.
     */
    private View findTooltipAnchor(String pointerDirection) {
        if (betterOfferDropdown.getVisibility() == VISIBLE && cardInstallmentLayout.getVisibility() == VISIBLE) {
            return "BOTTOM".equals(pointerDirection) ? betterOfferDropdown : cardInstallmentLayout;
        } else if (betterOfferDropdown.getVisibility() == VISIBLE) {
            return betterOfferDropdown;
        } else if (cardInstallmentLayout.getVisibility() == VISIBLE) {
            return cardInstallmentLayout;
        }

        return null;
    }

    private void applyInfoIcon(int width, int height, TextView tv, CheckoutTextVO text, Bitmap bm) {
        // A failed load (null bitmap) falls back to plain title text. Icon bounds are set only for
        // positive sizes.
        if (bm != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bm);

            if (width > 0 && height > 0) {
                bitmapDrawable.setBounds(0, 0, width, height);
            }

            tv.setText(buildSpannableWithIcon(tv, bitmapDrawable, text.getTitle(), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A tap posts the info button's link as a popup event only when the link is
                    // non-empty, then logs if a logging model exists.
                    if (text.getInfoBtn().getClickableInfo() != null && StringUtil.isNotEmpty(text.getInfoBtn().getClickableInfo().link)) {
                        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(context)).checkoutPopup().postValue(text.getInfoBtn().getClickableInfo().link);

                        if (text.getInfoBtn().getClickableInfo().logging != null) {
                            CheckoutUtils.logEventModel(text.getInfoBtn().getClickableInfo().logging);
                        }
                    }
                }
            }));
        } else {
            CheckoutUIUtils.setTextAttributes(tv, text.getTitle());
        }
    }

    /**
     * Builds the title texts followed by a space and a clickable image, so the icon follows the
     * text on the same line.
     */
    private SpannableString buildSpannableWithIcon(TextView textView, BitmapDrawable image, List spannedTextList, final ClickableSpan onClickSpan) {
        return new SpannedUtil.SpannableBuilder(textView.getContext())
                .appendTexts(spannedTextList)
                .appendSpace()
                .appendClickableImage(textView, image, 0, onClickSpan)
                .build();
    }

    /**
     * Service form of handleSduiAction. It uses the context passed in by the SDUI framework, not
     * the field, for the activity hash code, and returns nothing.
     */
    private void handleCheckoutAction(BottomSheetInfo bottomSheetInfo, TooltipNudgeDataVO nudge, Context context, ActionVO action) {
        if (action instanceof CheckoutSchemeActionVO && action.getData() != null && action.getData() instanceof CoupangSchemeVO) {
            String schema = ((CoupangSchemeVO) action.getData()).getScheme();
            CheckoutSchemaData checkoutSchemaData = new CheckoutSchemaData(schema, bottomSheetInfo);
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).handleCheckoutSchema().postValue(checkoutSchemaData);
        }

        if (tooltipManager != null && nudge != null) {
            tooltipManager.hideTooltip(nudge.getId());
        }
    }

    /**
     * Static so the lambda needs only its arguments. Wow-card signals are posted first, then the
     * action is forwarded to the default provider's handler so the normal action still runs.
     */
    private static void handleWowCardAction(PayboxType paybox, Context context, ActionVO actionVO) {
        if (PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_CCID.name().equals(paybox.getType())
                || PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_NO_CCID.name().equals(paybox.getType())) {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context)).wowCardNudgeOnClickEvent().postValue(DateUtil.getCurrentTimeMillis());
        }

        if (paybox.getWowCardNudgeType() != null) {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context)).clickIssueWowCardFixedAmountWidget().postValue(paybox.getWowCardNudgeType());
        }

        ((ActionHandleService) CheckoutActionHandlerKt.getProvider().get(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE)).handleAction(context, actionVO);
    }

    /**
     * Same wow-card signals as handleWowCardAction but without forwarding the action. It always
     * returns false to the flexbox click callback.
     */
    private boolean onWowCardAction(PayboxType paybox, View v, ActionVO actionVO) {
        if (PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_CCID.name().equals(paybox.getType())
                || PayboxType.PayBoxViewType.PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_NO_CCID.name().equals(paybox.getType())) {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context)).wowCardNudgeOnClickEvent().postValue(DateUtil.getCurrentTimeMillis());
        }

        if (paybox.getWowCardNudgeType() != null) {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent.class, ActivityUtil.getActivityHashCode(context)).clickIssueWowCardFixedAmountWidget().postValue(paybox.getWowCardNudgeType());
        }

        return false;
    }

    /**
     * Inner (non-static) class so it can use the outer view's fields directly. It binds the
     * pay-later row and remembers whether the last bind showed a message box.
     */
    class PayLaterInstallmentManager {
        private boolean messageBoxShown = false;

        public boolean isMessageBoxShown() {
            return messageBoxShown;
        }

        public void bind(PayboxType paybox, boolean hideRadioButton) {
            // The radio button is visible only when both the hideRadioButton argument and the
            // paybox flag are false.
            radioButton.setVisibility(!hideRadioButton && !paybox.isHideRadioButton() ? VISIBLE : GONE);
            // Same flush-left margin mirroring as setData, but only for the containers and the
            // title; the CCID tag and flexbox margins are untouched here.
            if (radioButton.getVisibility() == GONE) {
                LinearLayout.LayoutParams cardInstallmentLayoutParams = (LinearLayout.LayoutParams) cardInstallmentLayout.getLayoutParams();
                cardInstallmentLayoutParams.leftMargin = cardInstallmentLayoutParams.rightMargin;

                LinearLayout.LayoutParams payLaterContainerLayoutParams = (LinearLayout.LayoutParams) payLaterContainer.getLayoutParams();
                payLaterContainerLayoutParams.leftMargin = payLaterContainerLayoutParams.rightMargin;

                LinearLayout.LayoutParams selectLayoutParams = (LinearLayout.LayoutParams) selectLayout.getLayoutParams();
                selectLayoutParams.leftMargin = selectLayoutParams.rightMargin;

                MarginLayoutParams titleLayoutParams = (MarginLayoutParams) titleText.getLayoutParams();
                titleLayoutParams.setMargins(cardInstallmentLayoutParams.leftMargin, titleLayoutParams.topMargin, titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);
                titleText.setLayoutParams(titleLayoutParams);
            }
            radioButton.setSelected(paybox.isSelected());
            radioButton.setEnabled(!paybox.isDisable());

            // The info tooltip is bound before applyTheme runs, since its choice of container
            // drives applyItemLayoutParams' min height and margin.
            bindTitle(paybox);
            bindSubTitle(paybox);
            bindInfoTooltip(paybox);
            bindPayLaterInstallmentSelectBox(paybox);
            bindPayLaterAccount(paybox);
            bindTipsToolTip(paybox);
            bindMessageBox(paybox);

            TagUtil.bindTag(titleTag, paybox.getTitleTag());
            if (titleTag.getVisibility() != GONE) {
                if (cashView.getVisibility() == GONE && tipContainer.getVisibility() == GONE) {
                    titleText.setMaxWidth(Dp.toPixels(250, context));
                } else {
                    titleText.setMaxWidth(Dp.toPixels(160, context));
                }
            }
        }

        /**
         * The flag tracks only the latest bind: false when the model has no message box, true
         * otherwise. The button text comes from a string resource, not from the model.
         */
        private void bindMessageBox(PayboxType paybox) {
            final PayLaterInstallmentMessageBoxVO messageBoxVO = paybox.getPayLaterInstallmentMessageBox();

            if (messageBoxVO == null) {
                messageBoxShown = false;
                return;
            }

            messageBoxShown = true;

            MessageBoxVO messageBoxContent = messageBoxVO.getMessageBox();
            EventModel eventModel = messageBoxVO.getLogging();
            MessageBoxUtil.bindMessageBox(messageBox, messageBoxContent);

            messageBox.setIconType(IconType.CONTAINER_BUTTON);
            messageBox.setButtonText(context.getString(R.string.checkout_buy_later_message_box_button_text));
            ClickHookDispatcher.setOnClickListener(messageBox.getEndButton(), v -> openMessageBoxLink(messageBoxContent, eventModel, v));
        }

        private void openMessageBoxLink(MessageBoxVO messageBoxContent, EventModel eventModel, View v) {
            // Opens the message box link through the webview event channel and then sends the
            // logging model.
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(context)).loadWebPage().postValue(messageBoxContent.getLink());

            CheckoutUtils.logEventModel(eventModel);
        }

        private void bindSubTitle(PayboxType paybox) {
            CheckoutUIUtils.setTextAttributes(subTitleText, paybox.getSubTitle());
        }

        private void bindInfoTooltip(PayboxType paybox) {
            // A null tooltip leaves every container as it was. Otherwise the generic title tip
            // layout is hidden and only the theme's installment container is shown.
            final CheckoutToolTipMessage infoTips = paybox.getPayboxTypeInfoTooltipMsg();
            if (infoTips != null) {
                titleTipContainerLayout.setVisibility(View.GONE);

                if (getTheme() == Theme.RLUX) {
                    rluxInstallmentContainer.setVisibility(View.VISIBLE);
                    // Font padding is removed in RLUX so the tip text lines up with its container.
                    TextViewUtil.disableFontPadding(rluxInstallmentTitleTipText);
                    CheckoutUIUtils.setTextAttributes(rluxInstallmentTitleTipText, infoTips.getMessage());
                } else {
                    installmentContainer.setVisibility(View.VISIBLE);
                    CheckoutUIUtils.setTextAttributes(installmentTitleTipText, infoTips.getMessage());
                }
            }
        }

        private void bindTitle(PayboxType paybox) {
            CheckoutUIUtils.setTextAttributes(titleText, paybox.getTitle());
        }

        private void bindTipsToolTip(PayboxType paybox) {
            // Same tip rules as setData: hidden on a null model, an empty list or an empty joined
            // text, with the fixed hex color as fallback.
            if (paybox.getToolTipsMsg() == null || CollectionUtil.isEmpty(paybox.getToolTipsMsg().getMessage()) || TextUtils.isEmpty(CheckoutUtils.joinTexts(paybox.getToolTipsMsg().getMessage(), false))) {
                tipContainer.setVisibility(GONE);
            } else {
                tipContainer.setVisibility(VISIBLE);
                CheckoutUIUtils.setTextAttributes(tipsTitleText, paybox.getToolTipsMsg().getMessage());

                String bgToColor;
                String bgFromColor;
                if (CheckoutUtils.isHexColor(paybox.getToolTipsMsg().getBackgroundColor())) {
                    bgFromColor = paybox.getToolTipsMsg().getBackgroundColor();
                    bgToColor = paybox.getToolTipsMsg().getBackgroundColor();
                } else {
                    bgFromColor = "#ffd023";
                    bgToColor = "#ffd023";
                }

                Drawable tipsDrawable;
                tipsDrawable = CheckoutUIUtils.createTwoLayerDrawable(bgToColor, bgFromColor, 6);
                if (tipsDrawable != null) {
                    CheckoutUIUtils.setBackgroundDrawable(tipsBaseLayout, tipsDrawable);
                }
            }
        }

        /**
         * Unlike bindTitleTip, this is not gated on selection: an account or a description alone
         * shows the block, and the account's color and title are read.
         */
        private void bindPayLaterAccount(PayboxType paybox) {
            if (paybox.getPayboxAccount() == null && paybox.getPayboxDescription() == null) {
                payLaterContainer.setVisibility(View.GONE);
            } else {
                payLaterContainer.setVisibility(View.VISIBLE);
                payLaterAccountContainer.setBackgroundColor(WidgetUtil.parseColor(paybox.getPayboxAccount().getBackgroundColor()));
                CheckoutUIUtils.setTextAttributes(accountText, paybox.getPayboxAccount().getTitle());

                infoText.setClickable(true);
                bindInfoText(infoText, paybox.getPayboxDescription());
            }
        }

        /**
         * A clickable link gives a white fill and a clickable box. Without one, the default fill
         * is kept, the box is not clickable and the select icon is tinted gray. The box also gets
         * a -3 dp top margin so it sits closer to the row above.
         */
        private void bindPayLaterInstallmentSelectBox(PayboxType paybox) {
            if (paybox.getPayLaterInstallmentSelectBox() != null) {
                cardInstallmentLayout.setVisibility(VISIBLE);
                String backgroundColorCode = "#f9fafb";
                final ClickableInfo clickableInfo = paybox.getPayLaterInstallmentSelectBox().getClickableInfo();
                if (clickableInfo != null && !TextUtils.isEmpty(clickableInfo.link)) {
                    backgroundColorCode = "#ffffff";
                    cardInstallmentLayout.setClickable(true);
                } else {
                    cardInstallmentLayout.setClickable(false);
                    selectIcon.setColorFilter(WidgetUtil.parseColorOrDefault(getResources().getString(R.color.rds_gray_500), R.color.rds_transparent));
                }

                cardInstallmentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);

                // The border drawable is applied only when the border color parses as hex;
                // otherwise the bordered resource set just above remains.
                if (CheckoutUtils.isHexColor(paybox.getPayboxPayLaterInstallmentBorderColor()) && CheckoutUtils.isHexColor(backgroundColorCode)) {
                    Drawable drawable = CheckoutUIUtils.createTwoLayerDrawable(paybox.getPayboxPayLaterInstallmentBorderColor(), backgroundColorCode, 2);
                    CheckoutUIUtils.setBackgroundDrawable(cardInstallmentLayout, drawable);
                }

                CheckoutUIUtils.setTextAttributes(cardInstallmentText, paybox.getPayLaterInstallmentSelectBox().getText());
                // The rendered selector text is read back and posted, so observers receive the
                // same string the user sees.
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).updatePayLaterInstallmentTitleTip().postValue(cardInstallmentText.getText().toString());

                ClickHookDispatcher.setOnClickListener(cardInstallmentLayout, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click event is posted only when a clickable info model exists, and
                        // carries that model.
                        if (clickableInfo != null) {
                            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(context)).clickPayLaterInstallmentSelectBox().postValue(paybox.getPayLaterInstallmentSelectBox().getClickableInfo());
                        }
                    }
                });

                ((LinearLayout.LayoutParams) cardInstallmentLayout.getLayoutParams()).topMargin = Dp.toPixels(-3, cardInstallmentLayout.getContext());
            } else {
                cardInstallmentLayout.setVisibility(View.GONE);
            }
        }
    }
}
