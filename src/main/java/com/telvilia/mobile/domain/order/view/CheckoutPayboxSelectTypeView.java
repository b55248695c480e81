/*
 * A LinearLayout row that inflates one payment-option item and binds a PayboxType into it along
 * two paths. setData serves ordinary options: it sets selection, title, cashback, tooltip, the
 * card installment selector and the delivery icon, and then bindPayboxType adds the info icon, the
 * title tooltip and, for a selected item, the account and description block.
 * setPayLaterInstallment hands the item to a lazily created inner PayLaterInstallmentManager,
 * which binds the same views plus an installment select box and a message box. Taps never act
 * locally: they post values to LiveDataBus channels of CheckoutBizEvent or CheckoutWebviewEvent
 * obtained for the hosting activity, and log any attached EventModel. isPayLaterEnabled reads the
 * manager, so setPayLaterInstallment must have run first.
 */
package com.telvilia.mobile.domain.order.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutTextVO;
import com.telvilia.mobile.domain.order.dto.CheckoutToolTipMessage;
import com.telvilia.mobile.domain.order.dto.ClickableInfo;
import com.telvilia.mobile.domain.order.dto.PayLaterInstallmentMessageBoxVO;
import com.telvilia.mobile.domain.order.dto.PayboxType;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.rds.units.IconType;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;

public class CheckoutPayboxSelectTypeView extends LinearLayout {
    /**
     * Row position set by setIndex; the same value is also stored as the radio button's tag.
     */
    private int   index;
    private Button radioBtn;
    private TextView infoText;
    private CheckoutPayboxCashView cashView;
    private RelativeLayout cardInstallmentLayout;
    private ImageView  deliveryImage;
    private RelativeLayout tipContainer;
    private TextView tipsViewTitle;
    private LinearLayout tipsBaseView;
    private ImageView tipIcon;
    /**
     * Kept from construction for dp conversion, string lookups and resolving the activity that
     * scopes LiveDataBus events.
     */
    private Context context;
    private TextView cardInstallmentText;
    private RelativeLayout payboxSelectLayout;

    private RelativeLayout titleTipContainer;
    private LinearLayout titleTipTextContainer;
    private ImageView titleTipIcon;
    private TextView titleTipText;

    private ImageView titleInfoIcon;

    private LinearLayout payLaterContainer;
    private LinearLayout payLaterAccountContainer;
    private TextView payLaterAccount;
    private TextView payLaterInfo;
    /**
     * Null until the first setPayLaterInstallment call, then reused for every later rebind.
     */
    @Nullable private PayLaterInstallmentManager payLaterInstallmentManager;
    @NonNull private LinearLayout titleTipContainerLayout;
    @NonNull private ImageView selectIcon;
    @NonNull private MessageBox payLaterInstallmentMessageBox;

    /**
     * Each constructor delegates to initViews, so inflation works the same whether the view is
     * built in code or from XML.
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

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById lookups below search them; they must run after this call.
        inflater.inflate(R.layout.checkout_view_item_paybox_select_type, this, true);

        radioBtn = (Button)findViewById(R.id.item_radio);
        infoText = (TextView)findViewById(R.id.tv_paybox_info);
        cashView = (CheckoutPayboxCashView)findViewById(R.id.layout_paybox_cash);

        cardInstallmentLayout = (RelativeLayout)findViewById(R.id.layout_paybox_card_installment);
        cardInstallmentText = (TextView)findViewById(R.id.tv_paybox_card_installment_select);

        payboxSelectLayout = (RelativeLayout)findViewById(R.id.layout_paybox_select);
        deliveryImage = (ImageView)findViewById(R.id.delievery_img);

        tipContainer = (RelativeLayout)findViewById(R.id.tip_container);
        tipsViewTitle = (TextView)findViewById(R.id.checkout_tips_view_title);
        tipsBaseView = (LinearLayout)findViewById(R.id.checkbox_tips_base_view);
        tipIcon = (ImageView)findViewById(R.id.tip_icon);

        // Tagging the row layout with its radio button lets a click handler that a caller attaches
        // through getPayboxSelectLayout reach the button with getTag.
        payboxSelectLayout.setTag(radioBtn);
        titleTipContainer = (RelativeLayout) findViewById(R.id.title_tip_container);
        titleTipTextContainer = (LinearLayout) findViewById(R.id.title_tip_text_container);
        titleTipIcon = (ImageView) findViewById(R.id.title_tip_icon);
        titleTipText = (TextView) findViewById(R.id.title_tip_text);

        titleInfoIcon = (ImageView) findViewById(R.id.title_info);

        payLaterContainer = (LinearLayout) findViewById(R.id.paylayter_container);
        payLaterAccountContainer = (LinearLayout) findViewById(R.id.paylater_acount_container);
        payLaterAccount = (TextView) findViewById(R.id.paylater_acount);
        payLaterInfo = (TextView) findViewById(R.id.paylater_info);

        titleTipContainerLayout = (LinearLayout) findViewById(R.id.title_tip_container_layout);
        selectIcon = (ImageView) findViewById(R.id.select_icon);

        // These three lookups use the generic findViewById, which infers the target type from the
        // field.
        payLaterInstallmentMessageBox = findViewById(R.id.pay_later_installment_messagebox);
        payLaterInstallmentContainer = findViewById(R.id.paylater_installment_container);
        payLaterInstallmentTitleTipText = findViewById(R.id.paylater_installment_title_tip_text);
    }

    public void setData(PayboxType item) {
        radioBtn.setSelected(item.isSelected());

        // The resource background is set first so a rebind does not keep an earlier bordered
        // drawable; the two-layer drawable replaces it only when the border color passes
        // isHexColor, e.g. a null or malformed color leaves the plain resource background.
        cardInstallmentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);

        if (CheckoutUtils.isHexColor(item.getPayboxCardInstallmentBorderColor()) && CheckoutUtils.isHexColor("#ffffff")) {
            Drawable backgroundDrawable = CheckoutUtils.createTwoLayerDrawable(item.getPayboxCardInstallmentBorderColor(), "#ffffff", 2);

            CheckoutUtils.applyBackground(cardInstallmentLayout, backgroundDrawable);
        }

        CheckoutUIUtils.setTextList(infoText, item.getTitle());

        // Cashback shows only when both the info object and its reward are present; otherwise the
        // view is hidden, not cleared.
        if (item.getCashBackInfo() != null && item.getCashBackInfo().getCashReward() != null) {
            cashView.setVisibility(VISIBLE);
            cashView.setCashInfo(item.getCashBackInfo().getCashReward());
        } else {
            cashView.setVisibility(GONE);
        }

        // The tip shows only if the message list is non-null and non-empty and its joined text is
        // non-empty, so a list whose texts join to an empty string still hides the container.
        if (item.getToolTipsMsg() != null && CollectionUtil.isEmpty(item.getToolTipsMsg().getMessage())==false && !TextUtils.isEmpty(CheckoutUtils.joinTexts(item.getToolTipsMsg().getMessage(), false))) {
            tipContainer.setVisibility(VISIBLE);
            CheckoutUIUtils.setTextList(tipsViewTitle, item.getToolTipsMsg().getMessage());

            // Any value that fails isHexColor falls back to the fixed color.
            String tipsBackgroundColor = CheckoutUtils.isHexColor(item.getToolTipsMsg().getBackgroundColor())?item.getToolTipsMsg().getBackgroundColor():"#ffd023"; // 배경 색상 값
            String tipsBorderColor = CheckoutUtils.isHexColor(item.getToolTipsMsg().getBackgroundColor())?item.getToolTipsMsg().getBackgroundColor():"#ffd023"; // 테두리색상 값

            // The null check leaves tipsBaseView with its existing background when no drawable is
            // produced.
            Drawable backgroundDrawable = CheckoutUtils.createTwoLayerDrawable(tipsBorderColor, tipsBackgroundColor, 6);
            if (backgroundDrawable != null) {
                CheckoutUtils.applyBackground(tipsBaseView, backgroundDrawable);
            }
        } else {
            tipContainer.setVisibility(GONE);
        }

        // The selector appears only for a non-null, non-empty installment list; beyond this size
        // check the list is not read here, and the label comes from getPayboxCardInstallmentText.
        if (item.getPayboxCardInstallmentList() != null && item.getPayboxCardInstallmentList().size()>0) {
            cardInstallmentLayout.setVisibility(VISIBLE);

            // Exceptions thrown while reading the installment text are logged and swallowed, so
            // setData goes on binding and the layout stays visible and clickable.
            try {
                item.getPayboxCardSelectIndex();
                CheckoutUIUtils.setTextList(cardInstallmentText, item.getPayboxCardInstallmentText());
            } catch (Exception e) {
                CheckoutUtils.logException(e);
            }

            cardInstallmentLayout.setClickable(true);

            // Each setData replaces this listener, and the posted value is the item captured in
            // this call, so the receiver gets the most recently bound PayboxType.
            cardInstallmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).getCardInstallmentClick().postValue(item);
                }
            });
        } else {
            cardInstallmentLayout.setVisibility(GONE);
        }

        // There is no else branch, so without a delivery icon the image view keeps what it already
        // shows.
        if (item.getDeliveryIcon() != null) {
            CheckoutUIUtils.loadImage(deliveryImage, item.getDeliveryIcon().url, item.getDeliveryIcon().width, item.getDeliveryIcon().height, null);
        }

        // Runs last, after the shared views are bound, to fill the info icon, the title tooltip
        // and the account block.
        bindPayboxType(item);
    }

    /**
     * Stores index in the field and as a boxed Integer tag on the radio button, so handlers that
     * hold only the button can recover the row position.
     */
    public void setIndex(int index) {
        this.index = index;

        getRadioBtn().setTag(Integer.valueOf(index));
    }

    public int getIndex() {
        return index;
    }

    public RelativeLayout getPayboxSelectLayout() {
        return payboxSelectLayout;
    }

    public Button getRadioBtn() {
        return radioBtn;
    }

    private void bindPayboxType(PayboxType item) {
        // The info icon shows only with an image; a tap posts the link to getPayboxTypeInfoLink
        // only when the clickable info has a non-empty link, and logs only if logging is attached.
        if (item.getPayboxTypeInfo() != null && item.getPayboxTypeInfo().getImage() != null) {
            titleInfoIcon.setVisibility(VISIBLE);

            CheckoutUIUtils.loadImage(titleInfoIcon, item.getPayboxTypeInfo().getImage().url, item.getPayboxTypeInfo().getImage().width, item.getPayboxTypeInfo().getImage().height, null);

            // The lambda captures this item, so a later bind replaces it with a handler for the
            // new item.
            titleInfoIcon.setOnClickListener(v -> {
                if (item.getPayboxTypeInfo().getClickableInfo() != null && StringUtil.isNotEmpty(item.getPayboxTypeInfo().getClickableInfo().link)) {
                    LiveDataBus.getInstance()
                            .with(   CheckoutBizEvent.class, ActivityUtil.getActivity(context)).getPayboxTypeInfoLink().postValue(item.getPayboxTypeInfo().getClickableInfo().link);

                    if (item.getPayboxTypeInfo().getClickableInfo().logging != null) {
                        CheckoutUtils.logEvent(item.getPayboxTypeInfo().getClickableInfo().logging);
                    }
                }

            });
        } else {
            titleInfoIcon.setVisibility(GONE);
        }

        // Shown when the tooltip has a non-empty message list; unlike the lower tip, the joined
        // text is not checked.
        if (item.getPayboxTypeInfoTooltipMsg() != null && CollectionUtil.isNotEmpty(item.getPayboxTypeInfoTooltipMsg().getMessage())) {
            titleTipContainer.setVisibility(VISIBLE);

            CheckoutUIUtils.setTextList(titleTipText, item.getPayboxTypeInfoTooltipMsg().getMessage());

            // An empty color skips tinting, so icon and container keep their current tint;
            // otherwise both take the server color, with a fixed default color passed to
            // tintDrawable.
            if (StringUtil.isNotEmpty(item.getPayboxTypeInfoTooltipMsg().getBackgroundColor())) {
                ImageUtils.tintDrawable(titleTipIcon.getDrawable(), item.getPayboxTypeInfoTooltipMsg().getBackgroundColor(), "#ffc534");
                ImageUtils.tintDrawable(titleTipTextContainer.getBackground(), item.getPayboxTypeInfoTooltipMsg().getBackgroundColor(), "#ffc534");
            }
        } else {
            titleTipContainer.setVisibility(GONE);
        }

        // Only a selected item shows the block, and only if it has an account or a description;
        // e.g. a selected item with a description but no account shows the container with the
        // account row left as bound before.
        if (item.isSelected() && (item.getPayboxAccount() != null || item.getPayboxDescription() != null)) {
            payLaterContainer.setVisibility(VISIBLE);
            if (item.getPayboxAccount() != null) {
                payLaterAccountContainer.setBackgroundColor(WidgetUtil.parseColor(item.getPayboxAccount().getBackgroundColor()));

                CheckoutUIUtils.setTextList(payLaterAccount, item.getPayboxAccount().getTitle());
            }

            payLaterInfo.setClickable(true);

            // applyTitle returns early on a null description, leaving the previous text in
            // payLaterInfo.
            applyTitle(payLaterInfo, item.getPayboxDescription());
        } else {
            payLaterContainer.setVisibility(GONE);
        }
    }

    /**
     * With an info button the text is set later from the image callback, so until the bitmap
     * arrives target keeps its old text; a present info button is expected to carry an image.
     */
    private void applyTitle(TextView target, CheckoutTextVO item) {
        if (item == null) return;

        if (item.getInfoBtn() == null) {
            CheckoutUIUtils.setTextList(target, item.getTitle());
        } else {
            // Image sizes come in dp and are turned into pixels for this context.
            int width = Dp.toPx(context, item.getInfoBtn().getImage().width);
            int height = Dp.toPx(context, item.getInfoBtn().getImage().height);

            ImageOption opt = ImageLoader.getInstance().load(item.getInfoBtn().getImage().url).asBitmap();

            // Resizes only when both sides are positive, e.g. a zero height loads the bitmap at
            // its own size.
            if (width > 0 && height > 0) {
                opt.resize(width, height);
            }

            // The callback gets the same pixel sizes, so the drawable bounds match the requested
            // resize.
            opt.requestBitmap((bitmap ->  {
                applyIconTitle(width, height, target, item, bitmap);
            }));
        }
    }

    /**
     * Called from the bitmap request; a null bitmap falls back to the plain title, so a failed
     * load still shows the text.
     */
    private void applyIconTitle(int width, int height, TextView target, CheckoutTextVO item, Bitmap bitmap) {
        if (bitmap != null) {
            BitmapDrawable iconDrawable = new BitmapDrawable(getResources(), bitmap);

            // Bounds are applied only for positive sizes, the same condition applyTitle uses for
            // resizing.
            if (width > 0 && height > 0) {
                iconDrawable.setBounds(0, 0, width, height);
            }

            // The icon's span posts the info button link to getInfoButtonLink of the webview event
            // only when the link is non-empty, and logs when logging exists.
            target.setText(buildIconTitle(target, iconDrawable, item.getTitle(), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (item.getInfoBtn().getClickableInfo() != null && StringUtil.isNotEmpty(item.getInfoBtn().getClickableInfo().link)) {
                        LiveDataBus.getInstance()
                                .with(CheckoutWebviewEvent.class, ActivityUtil.getActivity(context)).getInfoButtonLink().postValue(item.getInfoBtn().getClickableInfo().link);

                        if (item.getInfoBtn().getClickableInfo().logging != null) {
                            CheckoutUtils.logEvent(item.getInfoBtn().getClickableInfo().logging);
                        }
                    }
                }
            }));
        } else {
            CheckoutUIUtils.setTextList(target, item.getTitle());
        }
    }

    /**
     * Builds the title text, one space and then the icon carrying the clickable span, so a tap on
     * the icon triggers the span.
     */
    private SpannableString buildIconTitle(TextView target, BitmapDrawable iconDrawable, List<TextAttributeVO> textAttributes, ClickableSpan clickableSpan) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.appendTextAttributes(textAttributes).appendSpace().appendImage(target, iconDrawable, 0, clickableSpan);

        return builder.build();
    }

    @NonNull private RelativeLayout payLaterInstallmentContainer;
    @NonNull private TextView payLaterInstallmentTitleTipText;
    
    /**
     * Each call rebinds the whole row through the one manager; isAddress hides the radio button
     * and shifts the left margins.
     */
    public void setPayLaterInstallment(@NonNull PayboxType item, boolean isAddress) {
        if (payLaterInstallmentManager == null) payLaterInstallmentManager = new PayLaterInstallmentManager();

        payLaterInstallmentManager.bindItem(item, isAddress);
    }

    /**
     * Returns the container that bindInstallmentTooltip makes visible, so callers can reach it.
     */
    @NonNull
    public RelativeLayout getPayLaterInstallmentTitleTipLayout() {
        return payLaterInstallmentContainer;
    }

    /**
     * Inner rather than static, so its methods write the outer view's fields directly; its only
     * own state is whether the last bound item had a message box.
     */
    class PayLaterInstallmentManager {
        private boolean hasMessageBox = false;

        /**
         * Posts the message box link to getMessageBoxLink, then logs the given event model.
         */
        private void onMessageBoxButtonClick (MessageBoxVO item, EventModel logging, View view) {
            LiveDataBus.getInstance()
                    .with(CheckoutWebviewEvent.class, ActivityUtil.getActivity(context))
                    .getMessageBoxLink().postValue(item.getLink());

            CheckoutUtils.logEvent(logging);
        }

        /**
         * Same account and description binding as bindPayboxType but without the selection check,
         * so it shows for unselected items too.
         */
        private void bindPayboxAccount(@NonNull PayboxType item) {
            if (item.getPayboxAccount() != null || item.getPayboxDescription() != null) {
                payLaterContainer.setVisibility(VISIBLE);
                if (item.getPayboxAccount() != null) {
                    payLaterAccountContainer.setBackgroundColor(WidgetUtil.parseColor(item.getPayboxAccount().getBackgroundColor()));

                    CheckoutUIUtils.setTextList(payLaterAccount, item.getPayboxAccount().getTitle());
                }

                payLaterInfo.setClickable(true);
                applyTitle(payLaterInfo, item.getPayboxDescription());
            } else {
                payLaterContainer.setVisibility(GONE);
            }
        }

        @SuppressLint("ResourceType")
        private void bindCardInstallment(@NonNull PayboxType item) {
            if (item.getPayLaterInstallmentSelectBox() != null) {
                cardInstallmentLayout.setVisibility(VISIBLE);

                ClickableInfo clickableInfo = item.getPayLaterInstallmentSelectBox().getClickableInfo();

                String bgColor;
                // A non-empty link makes the selector clickable on a white fill; otherwise it gets
                // the muted fill and a gray select icon.
                if (clickableInfo != null && !TextUtils.isEmpty(clickableInfo.link)) {
                    cardInstallmentLayout.setClickable(true);
                    bgColor = "#ffffff";
                } else {
                    cardInstallmentLayout.setClickable(false);
                    bgColor = "#f9fafb";

                    selectIcon.setColorFilter(WidgetUtil.parseColorOrDefault(getResources().getString(R.color.rds_gray_500), R.color.rds_transparent));
                }

                // Same reset-then-overlay order as in setData, using the fill color chosen above.
                cardInstallmentLayout.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);

                if (CheckoutUtils.isHexColor(item.getPayboxPayLaterInstallmentBorderColor()) && CheckoutUtils.isHexColor(bgColor)) {
                    Drawable backgroundDrawable = CheckoutUtils.createTwoLayerDrawable(item.getPayboxPayLaterInstallmentBorderColor(),
                                                                                       bgColor, 2);

                    CheckoutUtils.applyBackground(cardInstallmentLayout, backgroundDrawable);
                }

                // The text is set first so the value posted to getPayLaterInstallmentText is the
                // string now displayed.
                CheckoutUIUtils.setTextList(cardInstallmentText, item.getPayLaterInstallmentSelectBox().getText());

                LiveDataBus.getInstance()
                        .with(CheckoutBizEvent.class, ActivityUtil.getActivity(context))
                        .getPayLaterInstallmentText()
                        .postValue(cardInstallmentText.getText().toString());

                // The click posts the select box's ClickableInfo whenever it is non-null, even if
                // its link is empty.
                cardInstallmentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        if (clickableInfo != null) {
                            LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).getPayLaterInstallmentClick().postValue(item.getPayLaterInstallmentSelectBox().getClickableInfo());
                        }
                    }
                });

                // A top margin of minus 3dp pulls the selector up; the params object is edited in
                // place.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardInstallmentLayout.getLayoutParams();
                params.topMargin = Dp.dpToPx(-3, cardInstallmentLayout.getContext());
            } else {
                cardInstallmentLayout.setVisibility(GONE);
            }
        }

        /**
         * hasMessageBox is reset on every bind, so isPayLaterEnabled reflects the latest item.
         */
        private void bindMessageBox(@NonNull PayboxType item) {
            PayLaterInstallmentMessageBoxVO payLaterInstallmentMessageBoxVO = item.getPayLaterInstallmentMessageBox();

            if (payLaterInstallmentMessageBoxVO == null) {
                hasMessageBox = false;
                return;
            }

            hasMessageBox = true;

            MessageBoxVO messageBoxVO = payLaterInstallmentMessageBoxVO.getMessageBox();
            EventModel loggingVO = payLaterInstallmentMessageBoxVO.getLogging();
            // The icon type and button text are set after MessageBoxUtil.bind, so they override
            // whatever bind applied.
            MessageBoxUtil.bind(payLaterInstallmentMessageBox, messageBoxVO);
            payLaterInstallmentMessageBox.setIconType(IconType.CONTAINER_BUTTON);
            payLaterInstallmentMessageBox.setButtonText(context.getString(R.string.checkout_buy_later_message_box_button_text));
            // The end button forwards the message box VO and the logging captured for this item.
            payLaterInstallmentMessageBox.getEndButton().setOnClickListener((view) -> {
                onMessageBoxButtonClick(messageBoxVO, loggingVO, view);
            });
        }

        /**
         * Same rule as the tooltip in setData: hidden unless the joined message text is non-empty.
         */
        private void bindTooltip(@NonNull PayboxType item) {
            if (item.getToolTipsMsg() != null && CollectionUtil.isEmpty(item.getToolTipsMsg().getMessage()) == false && !TextUtils.isEmpty(CheckoutUtils.joinTexts(item.getToolTipsMsg().getMessage(), false))) {
                tipContainer.setVisibility(VISIBLE);

                CheckoutUIUtils.setTextList(tipsViewTitle, item.getToolTipsMsg().getMessage());

                String tipsBackgroundColor = CheckoutUtils.isHexColor(item.getToolTipsMsg().getBackgroundColor())?item.getToolTipsMsg().getBackgroundColor():"#ffd023"; // 배경 색상 값
                String tipsBorderColor = CheckoutUtils.isHexColor(item.getToolTipsMsg().getBackgroundColor())?item.getToolTipsMsg().getBackgroundColor():"#ffd023"; // 테두리색상 값

                Drawable backgroundDrawable = CheckoutUtils.createTwoLayerDrawable(tipsBorderColor, tipsBackgroundColor, 6);
                if (backgroundDrawable != null) {
                    CheckoutUtils.applyBackground(tipsBaseView, backgroundDrawable);
                }
            } else {
                tipContainer.setVisibility(GONE);
            }
        }

        private void bindTitle(@NonNull PayboxType item) {
            CheckoutUIUtils.setTextList(infoText, item.getTitle());
        }

        /**
         * With a tooltip, the regular title tip layout is hidden and the installment container
         * shown; without one nothing changes, so visibility from an earlier bind stays.
         */
        private void bindInstallmentTooltip(@NonNull PayboxType item) {
            CheckoutToolTipMessage paylaterTipItem = item.getPayboxTypeInfoTooltipMsg();
            if (paylaterTipItem != null) {
                titleTipContainerLayout.setVisibility(GONE);
                payLaterInstallmentContainer.setVisibility(VISIBLE);
                CheckoutUIUtils.setTextList(payLaterInstallmentTitleTipText, paylaterTipItem.getMessage());
            }
        }

        public boolean hasMessageBox() {
            return hasMessageBox;
        }

        /**
         * Visibility is set first because the margin copy below reads it; bindMessageBox runs last
         * and sets the flag that isPayLaterEnabled reads.
         */
        public void bindItem(@NonNull PayboxType item, boolean isAddress) {
            radioBtn.setVisibility(isAddress ? View.GONE : View.VISIBLE);

            // without the radio button, the left margins take the right margins' width
            if (radioBtn.getVisibility() == View.GONE) {
                // E.g. a rightMargin of 16px makes leftMargin 16px; all three views are adjusted
                // the same way.
                LinearLayout.LayoutParams cardInstallmentParams = (LinearLayout.LayoutParams) cardInstallmentLayout.getLayoutParams();
                int margin = cardInstallmentParams.rightMargin;
                cardInstallmentParams.leftMargin = margin;

                LinearLayout.LayoutParams paylaterParams = (LinearLayout.LayoutParams) payLaterContainer.getLayoutParams();
                margin = paylaterParams.rightMargin;
                paylaterParams.leftMargin = margin;

                LinearLayout.LayoutParams paylaterContainerParams = (LinearLayout.LayoutParams) payboxSelectLayout.getLayoutParams();
                margin = paylaterContainerParams.rightMargin;
                paylaterContainerParams.leftMargin = margin;
            }

            radioBtn.setSelected(item.isSelected());
            bindTitle(item);
            bindInstallmentTooltip(item);
            bindCardInstallment(item);
            bindPayboxAccount(item);
            bindTooltip(item);
            bindMessageBox(item);
        }
    }

    /**
     * True only if the last setPayLaterInstallment bound a message box; that call must have
     * happened first.
     */
    public boolean isPayLaterEnabled() {
        return payLaterInstallmentManager.hasMessageBox();
    }
}
