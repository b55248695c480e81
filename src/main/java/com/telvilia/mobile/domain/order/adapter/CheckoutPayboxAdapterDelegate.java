/*
 * Binds one PayBox row of the checkout list, a saved payment method, to a recycled view holder.
 * The row has a header with title, subtitle, warning, extra info lines, border colors and an arrow
 * icon. Below it comes one of three layouts: a list of selectable pay types, a home-fitting
 * wardrobe view, or nothing. bindViewHolder stores the bound holder and PayBox in fields, and the
 * click listeners and selection helpers read those fields later. User actions are not handled
 * here; they are posted to LiveDataBus channels tied to the activity's lifecycle owner, carrying
 * links, tooltip data or PayBoxSwitch index objects.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutMsgBox;
import com.telvilia.mobile.domain.order.dto.CheckoutToolTipMessage;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.PayBox;
import com.telvilia.mobile.domain.order.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.order.dto.PayboxType;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutPayboxSelectTypeView;
import com.telvilia.mobile.domain.order.view.CheckoutWardrobeView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

/**
 *    보유하고 있는 결제수단에 대한 영역입니다.
 */
public class CheckoutPayboxAdapterDelegate extends AdapterDelegate<List<Data>> implements View.OnClickListener {

    /**
     * Holds the same object as activity. It is passed to view constructors, resource lookups and
     * some LiveDataBus calls, and stays null when the constructor gets a null activity.
     */
    private Context context;
    private Activity activity;
    /**
     * Taken from the activity. It stays null for a null activity, and then createViewHolder
     * returns null and addNudgeView cannot inflate.
     */
    private LayoutInflater inflater;
    /**
     * The PayBox from the latest bind. The header info click listener reads this field when the
     * click happens, not when it was registered, so it always sees the most recently bound item.
     */
    private PayBox payBox;
    /**
     * The holder from the latest bind. onPayboxTypeSelected and onInstallmentSelected walk this
     * holder's selectTypeLayout rather than a holder passed to them.
     */
    private CheckoutPayboxViewHolder viewHolder;


    /**
     * A null activity is tolerated, but every field stays unset.
     */
    public CheckoutPayboxAdapterDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
            this.context = activity;
            this.activity = activity;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
        if (inflater != null) {
            return new CheckoutPayboxViewHolder(inflater.inflate(R.layout.checkout_view_item_paybox, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> dataList, int position) {
        // Claims a position only when the item there is a PayBox instance.
        return dataList != null && dataList.size() >= position && dataList.get(position) instanceof PayBox;
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> dataList, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding runs in three passes: the header from getPayboxInfo, the select container
        // background, then one of three lower layouts chosen by what the PayBox carries.
        if (dataList != null && dataList.size() >= position && holder instanceof CheckoutPayboxViewHolder) {
            viewHolder = (CheckoutPayboxViewHolder) holder;
            payBox = (PayBox) dataList.get(position);

            if (payBox == null) {
                return;
            }

            // Logs the PayBox each time it is bound, so a rebind after scrolling logs again.
            CheckoutLogInteractor.logPayBox(payBox);


            // The arrow icon and header background are reset to their defaults first. A recycled
            // holder may still carry a custom drawable from an earlier PayBox, and the server
            // overrides below only replace them when values are present.
            viewHolder.btnTemplateHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
            viewHolder.btnTemplateHolder.contentLayout.setBackgroundResource(R.drawable.checkout_item_borders_bg);
            if (payBox.getPayboxInfo() != null) {
                CheckoutUtils.setStyledText(viewHolder.btnTemplateHolder.titleText, payBox.getPayboxInfo().getTitle(), activity);
                CheckoutUtils.setVisibilityByText(viewHolder.btnTemplateHolder.titleText, payBox.getPayboxInfo().getTitle());

                CheckoutUtils.setStyledText(viewHolder.btnTemplateHolder.infoText, payBox.getPayboxInfo().getSubTitle(), activity);
                CheckoutUtils.setVisibilityByText(viewHolder.btnTemplateHolder.infoText, payBox.getPayboxInfo().getSubTitle());

                CheckoutUtils.setStyledText(viewHolder.warningMsgView, payBox.getPayboxInfo().getWarningMsg(), activity);
                CheckoutUtils.setVisibilityByText(viewHolder.warningMsgView, payBox.getPayboxInfo().getWarningMsg());

                // The template's own warning line is always hidden. The warning is shown through
                // warningMsgView below the header instead.
                viewHolder.btnTemplateHolder.warningMsgText.setVisibility(View.GONE);

                viewHolder.selectTypeLayout.setClickable(true);
                // A header click posts the clickable link to the payboxInfoClick channel and then
                // sends its logging payload, both read from the payBox field at click time.
                viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveDataBus.getInstance()
                                .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(activity))
                                .payboxInfoClick()
                                .postValue(payBox.getPayboxInfo().getClickableInfo().link);

                        CheckoutUtils.sendLogging(payBox.getPayboxInfo().getClickableInfo().logging);
                    }
                });

                // The extra info block appears when at least one of the four texts is non-empty.
                // Each of the four lines is then shown or hidden on its own, so the block can
                // show, for example, only the cash receipt line.
                if (!CheckoutUtils.isEmpty(payBox.getPayboxInfo().getAdditionalInfo()) ||
                        !CheckoutUtils.isEmpty(payBox.getPayboxInfo().getCcidInfo()) ||
                        !CheckoutUtils.isEmpty(payBox.getPayboxInfo().getResultCashReceipt()) ||
                        !CheckoutUtils.isEmpty(payBox.getPayboxInfo().getTopUpMsg())) {
                    viewHolder.btnTemplateHolder.payboxLayout.setVisibility(View.VISIBLE);
                    CheckoutUIUtils.setTextOrGone(viewHolder.btnTemplateHolder.additionalInfoText, payBox.getPayboxInfo().getAdditionalInfo());
                    CheckoutUIUtils.setTextOrGone(viewHolder.btnTemplateHolder.ccidInfoText, payBox.getPayboxInfo().getCcidInfo());
                    CheckoutUIUtils.setTextOrGone(viewHolder.btnTemplateHolder.cashReceiptText, payBox.getPayboxInfo().getResultCashReceipt());
                    CheckoutUIUtils.setTextOrGone(viewHolder.btnTemplateHolder.topUpMsgText, payBox.getPayboxInfo().getTopUpMsg());
                } else {
                    viewHolder.btnTemplateHolder.payboxLayout.setVisibility(View.GONE);
                }

                // Custom header borders are built only from colors that pass isValidColor. The
                // border starts at #cccccc and the background starts unset. With both valid, a 2f
                // border filled with the server background is used. When only the border passes, a
                // 1f state drawable with fixed #ffffff and #ecebf0 fills is used. Without a
                // drawable, the default background from the reset above stays.
                if (!TextUtils.isEmpty(payBox.getPayboxInfo().getBorderColor()) || !TextUtils.isEmpty(payBox.getPayboxInfo().getBackgroundColor())) {
                    String backgroundColor = "";
                    String baseColor = "#cccccc";

                    if (CheckoutUtils.isValidColor(payBox.getPayboxInfo().getBackgroundColor())) {
                        backgroundColor = payBox.getPayboxInfo().getBackgroundColor();
                    }
                    if (CheckoutUtils.isValidColor(payBox.getPayboxInfo().getBorderColor())) {
                        baseColor = payBox.getPayboxInfo().getBorderColor();
                    }

                    Drawable drawable = null;
                    if (CheckoutUtils.isValidColor(backgroundColor) && CheckoutUtils.isValidColor(baseColor)) {
                        drawable = CheckoutUtils.createBorderDrawable(baseColor, backgroundColor, 2f);
                    } else if (CheckoutUtils.isValidColor(baseColor)) {
                        drawable = CheckoutUtils.createStateBorderDrawable(baseColor, "#ffffff", "#ecebf0", 1f);
                    }

                    if (drawable != null) {
                        CheckoutUtils.setBackgroundDrawable(viewHolder.btnTemplateHolder.contentLayout, drawable);
                    }
                }

                // A non-empty arrow value picks an icon. The keywords lightblue, blue and red map
                // to bundled drawables, and a value containing "http" is loaded as a remote image.
                // Any other value keeps the default arrow.
                if (!TextUtils.isEmpty(payBox.getPayboxInfo().getArrowIconUrl())) {
                    if ("lightblue".equals(payBox.getPayboxInfo().getArrowIconUrl())) {
                        viewHolder.btnTemplateHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_lightblue);
                    } else if ("blue".equals(payBox.getPayboxInfo().getArrowIconUrl())) {
                        viewHolder.btnTemplateHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
                    } else if ("red".equals(payBox.getPayboxInfo().getArrowIconUrl())) {
                        viewHolder.btnTemplateHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
                    } else if (payBox.getPayboxInfo().getArrowIconUrl().contains("http")) {
                        CheckoutUIUtils.loadImage(viewHolder.btnTemplateHolder.arrowIcon, payBox.getPayboxInfo().getArrowIconUrl(),
                                0, 0, null);
                    }
                } else if (!TextUtils.isEmpty(payBox.getPayboxInfo().getArrowIconColor())) {
                    // Tints the current arrow drawable with the server color, passing "#346aff" to
                    // parseColor as its second argument.
                    viewHolder.btnTemplateHolder.arrowIcon.setColorFilter(ColorUtilKt.parseColor(payBox.getPayboxInfo().getArrowIconColor(), "#346aff"));
                }
            }

            // The pay-type container gets a 1f bordered background with #cccccc border and #ffffff
            // fill. Any valid container color replaces its counterpart in that border.
            if (viewHolder != null && viewHolder.selectTypeLayout != null) {
                // Clears type rows left in a recycled holder before a new background is set.
                viewHolder.selectTypeLayout.removeAllViews();
                Drawable drawable = null;
                if (CheckoutUtils.isValidColor("#ffffff") && CheckoutUtils.isValidColor("#cccccc")) {
                    drawable = CheckoutUtils.createBorderDrawable("#cccccc", "#ffffff", 1f);
                }

                if (payBox.getPayBoxContainer() != null) {
                    // Only colors that pass isValidColor replace the defaults. For example, a
                    // valid border with an invalid background gives that border on a #ffffff fill.
                    if (!TextUtils.isEmpty(payBox.getPayBoxContainer().borderColor) || !TextUtils.isEmpty(payBox.getPayBoxContainer().backgroundColor)) {
                        String backgroundColor = "#ffffff";
                        String baseColor = "#cccccc";

                        if (CheckoutUtils.isValidColor(payBox.getPayBoxContainer().backgroundColor)) {
                            backgroundColor = payBox.getPayBoxContainer().backgroundColor;
                        }
                        if (CheckoutUtils.isValidColor(payBox.getPayBoxContainer().borderColor)) {
                            baseColor = payBox.getPayBoxContainer().borderColor;
                        }
                        if (CheckoutUtils.isValidColor(backgroundColor) && CheckoutUtils.isValidColor(baseColor)) {
                            drawable = CheckoutUtils.createBorderDrawable(baseColor, backgroundColor, 1f);
                        }
                    }
                }

                if (drawable != null) {
                    CheckoutUtils.setBackgroundDrawable(viewHolder.selectTypeLayout, drawable);
                }
            }

            // The pay-type list wins when the container has at least one type. Otherwise
            // home-fitting info is shown if present, and failing both, the lower area is hidden.
            if (payBox.getPayBoxContainer() != null && payBox.getPayBoxContainer().payboxTypes != null && payBox.getPayBoxContainer().payboxTypes.size() > 0) {
                viewHolder.wardrobeView.setVisibility(View.GONE);
                // With a warning present, the root background is cleared. Without one, a bordered
                // background wraps the whole item.
                if (payBox.getPayboxInfo() != null && CollectionUtil.isNotEmpty(payBox.getPayboxInfo().getWarningMsg())) {
                    viewHolder.rootView.setBackgroundDrawable(null);
                } else {
                    viewHolder.rootView.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);
                }
                viewHolder.selectTypeLayout.setVisibility(View.VISIBLE);
                viewHolder.selectTypeLayout.removeAllViews();
                PayboxType installmentType = null;

                // The nudge view is added before the type rows, so it sits at the top of
                // selectTypeLayout.
                if (payBox.getWowCcidDescription() != null) {
                    addNudgeView(viewHolder.selectTypeLayout, payBox.getWowCcidDescription());
                }

                CheckoutPayboxSelectTypeView installmentView = null;

                // Each PayboxType and its row view are stamped with their list position. Pay-later
                // types, those with an installment message box or select box, are drawn with
                // setPayLaterData, flagged when they are the only type. When several pay-later
                // types exist, the last one in the list becomes installmentType.
                int nCount = payBox.getPayBoxContainer().payboxTypes.size();

                for (int i = 0; i < nCount; i++) {
                    final CheckoutPayboxSelectTypeView typeView = new CheckoutPayboxSelectTypeView(context);
                    final PayboxType payboxType = payBox.getPayBoxContainer().payboxTypes.get(i);
                    payboxType.setPayTypeindex(i);
                    if (payboxType.getPayLaterInstallmentMessageBox() != null || payboxType.getPayLaterInstallmentSelectBox() != null) {
                        installmentType = payboxType;
                        typeView.setPayLaterData(payboxType, nCount == 1);
                        installmentView = typeView;
                    } else {
                        typeView.setData(payboxType);
                    }
                    typeView.setIndex(i);
                    viewHolder.selectTypeLayout.addView(typeView);
                    typeView.getPayboxSelectLayout().setClickable(true);
                    // Tapping the whole row selects only ordinary types. The Button to select is
                    // taken from the tapped view's tag, and the click is ignored when the tag is
                    // not a Button.
                    typeView.getPayboxSelectLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (payboxType.getPayLaterInstallmentMessageBox() == null && payboxType.getPayLaterInstallmentSelectBox() == null) {
                                if (v.getTag() instanceof Button)
                                    onPayboxTypeSelected((Button) v.getTag(), payboxType);
                            }
                        }
                    });
                    // The radio button selects ordinary types directly. For pay-later types it
                    // posts the type's tooltip when the row reports pay-later as enabled.
                    // Otherwise it posts an empty string to the payLaterUnavailableClick channel.
                    typeView.getRadioBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (payboxType.getPayLaterInstallmentMessageBox() == null && payboxType.getPayLaterInstallmentSelectBox() == null) {
                                if (v instanceof Button)
                                    onPayboxTypeSelected((Button) v, payboxType);
                            } else {
                                if (typeView.isPayLaterEnabled()) {
                                    final CheckoutToolTipMessage checkoutToolTipMessage = payboxType.getPayboxTypeInfoTooltipMsg();
                                    if (checkoutToolTipMessage != null) {
                                        LiveDataBus.getInstance()
                                                .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(context))
                                                .tooltipClick()
                                                .postValue(checkoutToolTipMessage.getClickableInfo());
                                    }
                                } else {
                                    LiveDataBus.getInstance()
                                            .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(activity))
                                            .payLaterUnavailableClick()
                                            .postValue("");
                                }
                            }
                        }
                    });
                    // The pay-later title tip posts the tooltip's clickable info and its logging,
                    // but only when both the tooltip and its clickable info exist.
                    typeView.getPayLaterInstallmentTitleTipLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View v) {
                            CheckoutToolTipMessage checkoutToolTipMessage = payboxType.getPayboxTypeInfoTooltipMsg();
                            if (checkoutToolTipMessage != null && checkoutToolTipMessage.getClickableInfo() != null) {
                                LiveDataBus.getInstance()
                                        .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(context))
                                        .tooltipClick()
                                        .postValue(checkoutToolTipMessage.getClickableInfo());
                                CheckoutUtils.sendLogging(checkoutToolTipMessage.getClickableInfo().logging);
                            }
                        }
                    });
                }

                // Runs after every row has been added, so onInstallmentSelected can find the
                // installment row among the children of selectTypeLayout.
                if (installmentType != null) {
                    onInstallmentSelected(installmentView, installmentType);
                }
            } else if (payBox.getHomeFittingInfo() != null) {
                // Home-fitting info shows the wardrobe view instead of the pay-type list and
                // leaves the root background as it was.
                viewHolder.wardrobeView.setVisibility(View.VISIBLE);
                viewHolder.selectTypeLayout.setVisibility(View.GONE);
                viewHolder.wardrobeView.setData(payBox.getHomeFittingInfo());
            } else {
                // With neither pay types nor home-fitting info, the root background and both lower
                // views are removed.
                viewHolder.rootView.setBackgroundDrawable(null);
                viewHolder.selectTypeLayout.setVisibility(View.GONE);
                viewHolder.wardrobeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Required by View.OnClickListener but empty; every click in this class goes through inline
     * listeners.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the nudge banner at the top of the pay-type list. It gets 16dp padding on the left,
     * top and right and none at the bottom. When a right icon URL is present, the icon is loaded
     * asynchronously and appended to the text later. A tap opens the nudge's link in a webview.
     */
    private void addNudgeView(@NonNull LinearLayout parentLayout, @NonNull CheckoutMsgBox checkoutMsgBox) {
        View nudgeView = inflater.inflate(R.layout.checkout_view_item_nudge, parentLayout, false);
        TextView contentView = (TextView) nudgeView.findViewById(R.id.checkout_template_msg_box_text);

        int padding = Dp.toPx(nudgeView, 16);
        nudgeView.setPadding(padding, padding, padding, 0);

        SpannedUtil.SpannableBuilder contentBuilder = new SpannedUtil.SpannableBuilder();

        // The text is shown right away, so it is visible while any icon is still loading.
        if (checkoutMsgBox.getText() != null) {
            contentBuilder.appendText(checkoutMsgBox.getText());
            contentView.setText(contentBuilder.build());
        }

        // Without an icon the built text is final. If getText is null, the TextView receives an
        // empty span.
        if (checkoutMsgBox.getRightIcon() == null || checkoutMsgBox.getRightIcon().getIconUrl() == null) {
            contentView.setText(contentBuilder.build());
        } else {
            // The builder is captured by the callback, so the icon is appended after the text
            // already added and the whole span is set again.
            ImageLoader.getInstance().load(checkoutMsgBox.getRightIcon().getIconUrl()).setCacheEnabled(true).asBitmap().requestBitmap(bitmap -> {
                applyIconBitmap(contentBuilder, contentView, bitmap);
            });
        }

        contentView.setOnClickListener(v -> onNudgeClick(checkoutMsgBox, v));

        parentLayout.addView(nudgeView);

    }

    /**
     * Bounds are the bitmap's own pixel size, so the icon is not scaled to the text. A null bitmap
     * leaves the earlier text unchanged.
     */
    private void applyIconBitmap(SpannedUtil.SpannableBuilder contentBuilder, TextView contentView, Bitmap bitmap) {
        if (bitmap != null) {
            final Drawable d = new BitmapDrawable(context.getResources(), bitmap);
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

            contentBuilder.appendSpace();
            contentBuilder.appendDrawable(d, 2);

            contentView.setText(contentBuilder.build());
        }
    }

    /**
     * Posts the nudge's link to the openWebview channel when clickable info is present. The
     * clicked view is not used.
     */
    private void onNudgeClick(CheckoutMsgBox checkoutMsgBox, View view) {
        if (checkoutMsgBox.clickableInfo != null) {
            LiveDataBus.getInstance()
                    .with(CheckoutWebviewEvent.class, ActivityUtil.getLifecycleOwner(activity))
                    .openWebview()
                    .postValue(checkoutMsgBox.clickableInfo.link);
        }
    }

    /**
     * Does nothing when the button is already selected, so a repeated tap posts no new switch.
     * When the type has an agreement link, that link and its logging are posted and the selection
     * is left unchanged. Otherwise the type's logging is sent and the tag index picks the selected
     * row.
     */
    private void onPayboxTypeSelected(Button selectedBtn, PayboxType payboxType) {
        if (selectedBtn != null && !selectedBtn.isSelected() && payboxType != null) {
            if(payboxType.getAgreementClickableInfo() != null && !TextUtils.isEmpty(payboxType.getAgreementClickableInfo().link)){
                LiveDataBus.getInstance()
                        .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(activity))
                        .agreementClick()
                        .postValue(payboxType.getAgreementClickableInfo().link);
                if (payboxType.getAgreementClickableInfo().logging != null) {
                    CheckoutUtils.sendLogging(payboxType.getAgreementClickableInfo().logging);
                }
            }else{
                if (payboxType.getLogging() != null) {
                    CheckoutUtils.sendLogging(payboxType.getLogging());
                }
                // The button's tag is read as the row index. The loop compares it with child
                // positions in selectTypeLayout and skips children that are not type rows.
                int selectedIndex = (int) selectedBtn.getTag();
                for (int i = 0; i < viewHolder.selectTypeLayout.getChildCount(); i++) {
                    if (viewHolder.selectTypeLayout.getChildAt(i) instanceof CheckoutPayboxSelectTypeView) {
                        CheckoutPayboxSelectTypeView typeView = (CheckoutPayboxSelectTypeView) viewHolder.selectTypeLayout.getChildAt(i);
                        // Other rows are deselected and the chosen button is selected. For
                        // example, with three type rows and tag 1, rows 0 and 2 are cleared and
                        // row 1 is selected. A PayBoxSwitch with payboxTypeIndex 1 is then posted.
                        if (i != selectedIndex) {
                            typeView.getRadioBtn().setSelected(false);
                        } else {
                            selectedBtn.setSelected(true);
                            PayBoxSwitch payBoxSwitch = new PayBoxSwitch();
                            payBoxSwitch.payboxTypeIndex = i;
                            // installmentIndex is filled only when the type has a non-empty card
                            // installment list, and it takes the type's stored card select index.
                            if (payboxType.getPayboxCardInstallmentList() != null && payboxType.getPayboxCardInstallmentList().size() > 0) {
                                payBoxSwitch.installmentIndex = payboxType.getPayboxCardSelectIndex();
                            }
                            LiveDataBus.getInstance()
                                    .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(activity))
                                    .payboxSwitch()
                                    .postValue(payBoxSwitch);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a payLaterInstallmentSwitch for the installment row, and only when its radio button is
     * not yet selected. It never changes any button's selected state itself. Ordinary types return
     * at once.
     */
    private void onInstallmentSelected(@NonNull CheckoutPayboxSelectTypeView typeView, @NonNull PayboxType payboxType) {
        if (payboxType.getPayLaterInstallmentMessageBox() == null && payboxType.getPayLaterInstallmentSelectBox() == null) {
            return;
        }
        Button radioBtn = typeView.getRadioBtn();
        if (radioBtn != null && !radioBtn.isSelected()) {
            // Uses the same tag-to-child-position matching as onPayboxTypeSelected, and fills
            // installmentIndex by the same card-list rule.
            int selectedIndex = (int) radioBtn.getTag();
            for (int i = 0; i < viewHolder.selectTypeLayout.getChildCount(); i++) {
                if (viewHolder.selectTypeLayout.getChildAt(i) instanceof CheckoutPayboxSelectTypeView && i == selectedIndex) {
                    PayBoxSwitch payBoxSwitch = new PayBoxSwitch();
                    payBoxSwitch.payboxTypeIndex = i;
                    if (payboxType.getPayboxCardInstallmentList() != null && payboxType.getPayboxCardInstallmentList().size() > 0) {
                        payBoxSwitch.installmentIndex = payboxType.getPayboxCardSelectIndex();
                    }
                    LiveDataBus.getInstance()
                            .with(CheckoutBizEvent.class, ActivityUtil.getLifecycleOwner(activity))
                            .payLaterInstallmentSwitch()
                            .postValue(payBoxSwitch);
                }
            }
        }
    }

    /**
     * Holds the views of one PayBox item. Header fields are reached through a button-template
     * holder built on the info layout.
     */
    static class CheckoutPayboxViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckoutBtnTemplateAdapterDelegate.CheckoutBtnTemplateViewHolder btnTemplateHolder;
        public RelativeLayout infoLayout;
        public LinearLayout selectTypeLayout;
        public TextView warningMsgView;
        @NonNull
        public CheckoutWardrobeView wardrobeView;

        public CheckoutPayboxViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            infoLayout = (RelativeLayout) itemView.findViewById(R.id.layout_paybox_info);
            // The template holder is built from infoLayout rather than the item root, so its view
            // lookups are confined to the header block.
            btnTemplateHolder = new CheckoutBtnTemplateAdapterDelegate.CheckoutBtnTemplateViewHolder(infoLayout);
            warningMsgView = (TextView) itemView.findViewById(R.id.tv_checkout_btn_template_bottom_warning_msg);
            selectTypeLayout = (LinearLayout) itemView.findViewById(R.id.layout_paybox_select_type);
            // Marked @NonNull, and bindViewHolder calls its methods without a null check.
            wardrobeView = (CheckoutWardrobeView) itemView.findViewById(R.id.layout_wardrobe);
        }
    }

}
