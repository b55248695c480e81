/*
 * Binds one CheckoutItemInfo entry of the checkout list into a view holder inflated from
 * item_checkout_item_info. The base delegate calls isForViewType to match an item,
 * createViewHolder to inflate the row, and bindItem to fill it. bindItem fills the texts, item
 * image, delivery icon, authenticity flexbox, delivery info box and the optional gift-cashout row.
 * bindItem stores the item in the info field, and hasGiftCashoutOption reads that field, so the
 * check only reflects the current row after the assignment. Taps on the gift-cashout checkbox and
 * icon post values to LiveDataBus events keyed by the activity hash code, and theme-specific
 * layout changes run last.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.util.LegoContainerViewExtensionKt;
import com.telvilia.mobile.domain.checkout.dto.CheckoutItemInfo;
import com.telvilia.mobile.domain.checkout.dto.DeliveryIcon;
import com.telvilia.mobile.domain.checkout.dto.GiftCashoutOption;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.parts.CheckBox;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Ties this delegate to items of class CheckoutItemInfo under the type key CHECKOUT_ITEM_INFO.
 */
@CheckoutDelegate(dataClass = CheckoutItemInfo.class, type = "CHECKOUT_ITEM_INFO")
public class CheckoutItemInfoDelegate extends BaseCheckoutDelegate {
    /**
     * Holds the item from the latest bindItem call on the delegate rather than on the holder, so
     * with several rows it reflects only the row bound last.
     */
    private CheckoutItemInfo info;

    public CheckoutItemInfoDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches only when the element at position is a CheckoutItemInfo; a null element fails
        // instanceof and is not matched.
        return items.size() >= position && items.get(position) instanceof CheckoutItemInfo;
    }

    @Override
    protected void bindItem(List items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
        // Leaves the holder untouched when the position check fails or when the holder was not
        // created by this delegate's createViewHolder.
        if (items.size() < position || !(viewHolder instanceof CheckoutItemInfoDelegateViewHolder)) {
            return;
        }

        CheckoutItemInfoDelegateViewHolder itemHolder = (CheckoutItemInfoDelegateViewHolder) viewHolder;
        // Assigned before the gift-cashout branch below, because hasGiftCashoutOption reads this
        // field instead of taking the item as a parameter.
        this.info = (CheckoutItemInfo) items.get(position);
        if (info == null) {
            return;
        }

        // Runs on every bindItem call for this row, not once per item.
        CheckoutLogInteractor.sendDataLog(info);

        CheckoutUIUtils.setTextAttributes(itemHolder.sectionTitle, info.getSectionTitle());
        CheckoutUIUtils.setTextAttributes(itemHolder.title, info.getTitle());
        CheckoutUIUtils.setTextAttributes(itemHolder.subTitle, info.getSubTitle());

        // The item image loads only when the image object exists and its URL is non-empty;
        // otherwise the image view is not touched here.
        if (info.getImage() != null && !TextUtils.isEmpty(info.getImage().url)) {
            final DeliveryIcon image = info.getImage();
            ImageLoader.getInstance().load(image.url)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(itemHolder.itemImage, null);
            // Resizes only when both sides are positive and converts them with Dp.toPixels; for
            // example, width 0 with height 40 skips the resize and keeps the layout's own size.
            if (image.width > 0 && image.height > 0) {
                itemHolder.itemImage.getLayoutParams().width = Dp.toPixels(image.width, getContext());
                itemHolder.itemImage.getLayoutParams().height = Dp.toPixels(image.height, getContext());
            }
        }

        // SDUI 배송 아이콘이 있으면 우선 노출하고 기존 deliveryIcon은 숨김 처리
        if (info.getSduiDeliveryIcon() != null) {
            LegoContainerViewExtensionKt.bindLayout(itemHolder.sduiDeliveryIcon, info.getSduiDeliveryIcon());
            itemHolder.deliveryIcon.setVisibility(View.GONE);
            itemHolder.sduiDeliveryIcon.setVisibility(View.VISIBLE);
        } else {
            // Without an SDUI icon, the legacy icon loads only for a non-empty URL, and this
            // branch does not change the legacy icon's visibility.
            if (info.getDeliveryIcon() != null && !TextUtils.isEmpty(info.getDeliveryIcon().url)) {
                CheckoutUIUtils.loadImage(itemHolder.deliveryIcon, info.getDeliveryIcon().url, info.getDeliveryIcon().width, info.getDeliveryIcon().height, null);
            }
            itemHolder.sduiDeliveryIcon.setVisibility(View.GONE);
        }

        // With a gift-cashout option the divider and row are shown and filled; without one, the
        // divider, row and warning message are all set to GONE.
        if (hasGiftCashoutOption()) {
            bindGiftCashoutOption(itemHolder, info);
        } else {
            hideGiftCashout(itemHolder);
        }

        // applyThemeLayout later reads recipientMessage visibility to pick the bottom margin, so
        // this bind has to run before it.
        MessageBoxUtil.bind(itemHolder.recipientMessage, info.getRecipientMessage());

        FlexBoxVO authenticity = info.getAuthenticity();
        UDynamicLayoutVO sduiAuthenticity = info.getSduiAuthenticity();
        FlexboxLayout flexbox = itemHolder.authenticityFlexbox;
        // SDUI 상품속성 UI 확인
        if (sduiAuthenticity != null) {
            // When both the SDUI layout and the RDS FlexBoxVO are present, the SDUI layout wins;
            // when neither is present, the flexbox is set to GONE.
            flexbox.setVisibility(View.VISIBLE);
            SDUIFlexBoxExtensionKt.bindFlexLayout(flexbox, sduiAuthenticity, DependenciesProviderImpl.Companion.createCommonProvider(flexbox.getContext()));
        } else if (authenticity != null) {
            flexbox.setVisibility(View.VISIBLE);
            // 기존 RDS FlexBox 방식의 UI
            DynamicFlexBoxExtensionKt.bindDataModel(flexbox, authenticity);
        } else {
            flexbox.setVisibility(View.GONE);
        }

        DynamicFlexBoxExtensionKt.bindDataModel(itemHolder.deliveryInfoBox, info.getDeliveryInfoBox());
        TextViewUtil.bindText(itemHolder.deliveryDescription, info.getDeliveryDescription());
        // 섹션 타이틀이 없고 배송 설명이 있는 경우 하단과의 margin을 다시 조정
        if (itemHolder.deliveryDescription.getVisibility() == View.VISIBLE && itemHolder.sectionTitle.getVisibility() == View.GONE) {
            // Only the bottom margin is replaced with 16dp; the left, top and right margins are
            // read back and kept as they are.
            ViewGroup.MarginLayoutParams layoutParams =  (ViewGroup.MarginLayoutParams) itemHolder.deliveryInfoBox.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Dp.convertToPixels(getContext(), 16));
        }
        // Runs last so that the RLUX margin rule sees the final recipientMessage visibility set
        // above.
        applyThemeLayout(itemHolder, getTheme());
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the layout params from the XML are resolved.
        final View view = getLayoutInflater().inflate(com.telvilia.mobile.domain.checkout.R.layout.item_checkout_item_info, parent, false);
        return new CheckoutItemInfoDelegateViewHolder(view);
    }

    /**
     * Changes the layout only under the RLUX theme; for any other theme the row keeps its layout
     * as inflated and bound.
     */
    private void applyThemeLayout(CheckoutItemInfoDelegateViewHolder viewHolder, Theme theme) {
        if (theme == Theme.RLUX) {
            viewHolder.recipientMessage.applyTheme(Theme.RLUX);
            // The lambda receives the contentView margin params and sets only their bottom margin.
            WidgetUtilKt.applyLayoutParams(viewHolder.contentView, ViewGroup.MarginLayoutParams.class, marginParams -> {
                adjustBottomMargin(viewHolder, marginParams);
            });
            View imageView = viewHolder.itemImage;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // CENTER_VERTICAL is a RelativeLayout rule, so the rule is removed only when the
            // image's params are RelativeLayout params; setLayoutParams re-applies the edited
            // params to the view.
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) params;
                relativeLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL); // 이미지 센터 정렬 해제
                imageView.setLayoutParams(relativeLayoutParams);
            }
        }
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, takes the 16dp branch; a shown
     * message gives 12dp.
     */
    private void adjustBottomMargin(CheckoutItemInfoDelegateViewHolder viewHolder, ViewGroup.MarginLayoutParams marginParams) {
        if (viewHolder.recipientMessage.getVisibility() == View.VISIBLE ) {      // 버블 노출 여부에 따라 하단 margin 12dp 또는 16dp
            marginParams.bottomMargin = Dp.toPixels(12, getContext());
        } else{
            marginParams.bottomMargin = Dp.toPixels(16, getContext());
        }
    }

    /**
     * Hides the divider, the option row and the warning message together, so none of them remains
     * visible without the others.
     */
    private void hideGiftCashout(CheckoutItemInfoDelegateViewHolder viewHolder) {
        viewHolder.changeLayoutLine.setVisibility(View.GONE);
        viewHolder.changeLayout.setVisibility(View.GONE);
        viewHolder.warningMsg.setVisibility(View.GONE);
    }

    /**
     * Checks info for null because this reads the delegate field and not the bound item passed to
     * bindGiftCashoutOption.
     */
    private boolean hasGiftCashoutOption() {
        return info != null && info.getGiftCashoutOption() != null;
    }

    private void bindGiftCashoutOption(CheckoutItemInfoDelegateViewHolder viewHolder, CheckoutItemInfo info) {
        // Repeats the null checks so the method returns without changes even if it is called apart
        // from the hasGiftCashoutOption guard.
        if (viewHolder == null || info == null || info.getGiftCashoutOption() == null) {
            return;
        }

        viewHolder.changeLayoutLine.setVisibility(View.VISIBLE);
        viewHolder.changeLayout.setVisibility(View.VISIBLE);

        if (info.getGiftCashoutOption().getClickableCheckBox() != null) {
            GiftCashoutOption.ClickableCheckBox checkBox = info.getGiftCashoutOption().getClickableCheckBox();
            // A null enable flag is treated as false, which leaves the checkbox disabled.
            viewHolder.changeCheckBox.setEnabled(checkBox.getEnable() == null ? false : checkBox.getEnable());
            viewHolder.changeCheckBox.setCheckedAnimated(checkBox.getChecked(), false);

            // The listener captures this bind's info, so a tap reports and logs for the item bound
            // into this holder.
            ClickHookDispatcher.setOnClickListener(viewHolder.changeCheckBox, view -> onGiftCashoutCheckChanged(info, view));
        }

        CheckoutUIUtils.setTextAttributes(viewHolder.changeTitle, info.getGiftCashoutOption().getTitle());
        CheckoutUIUtils.setTextAttributes(viewHolder.changeDesc, info.getGiftCashoutOption().getDescription());
        CheckoutUIUtils.setTextAttributes(viewHolder.warningMsg, info.getGiftCashoutOption().getWarningMsg());

        if (info.getGiftCashoutOption().getIcon() != null) {
            // The icon image is always loaded when the icon exists, but it becomes clickable only
            // when its clickable info has a non-empty link.
            CheckoutUIUtils.loadImage(viewHolder.changeIcon, info.getGiftCashoutOption().getIcon().getImage().url, info.getGiftCashoutOption().getIcon().getImage().width, info.getGiftCashoutOption().getIcon().getImage().height, null);
            if (info.getGiftCashoutOption().getIcon().getClickableInfo() != null && StringUtil.isNotEmpty(info.getGiftCashoutOption().getIcon().getClickableInfo().link)) {
                ClickHookDispatcher.setOnClickListener(viewHolder.changeIcon, view -> onGiftCashoutIconClick(info, view));
            }
        }

        if (info.getGiftCashoutOption().getThumbnail() != null) {
            CheckoutUIUtils.loadImage(viewHolder.changeThumb, info.getGiftCashoutOption().getThumbnail().url, info.getGiftCashoutOption().getThumbnail().width, info.getGiftCashoutOption().getThumbnail().height, null);
        }
    }

    /**
     * Reads the new state only from a CompoundButton, then posts it to the giftCashout event
     * scoped to this activity's hash code, and afterwards logs the checkbox's logging model.
     */
    private void onGiftCashoutCheckChanged(CheckoutItemInfo itemInfo, View view) {
        if (view instanceof CompoundButton) {
            CompoundButton checkBox = (CompoundButton) view;
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()))
                    .giftCashout()
                    .postValue(checkBox.isChecked());
            CheckoutUtils.logEventModel(itemInfo.getGiftCashoutOption().getClickableCheckBox().getLogging());
        }
    }

    /**
     * Posts the icon's link to the checkoutPopup event of CheckoutWebviewEvent, scoped to the
     * current activity's hash code; the click listener is attached only when that link is
     * non-empty.
     */
    private void onGiftCashoutIconClick(CheckoutItemInfo itemInfo, View view) {
        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(getContext()))
                .checkoutPopup()
                .postValue(itemInfo.getGiftCashoutOption().getIcon().getClickableInfo().link);
    }

    /**
     * Looks up every child view once at construction, so bindItem reuses the cached references
     * instead of searching the tree on each bind.
     */
    static class CheckoutItemInfoDelegateViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public TextView sectionTitle;
        public TextView title;
        public TextView subTitle;
        public ImageView deliveryIcon;
        public LegoContainerView sduiDeliveryIcon;
        public View changeLayoutLine;
        public ConstraintLayout changeLayout;
        public CheckBox changeCheckBox;
        public TextView changeTitle;
        public TextView changeDesc;
        public ImageView changeIcon;
        public ImageView changeThumb;
        public TextView warningMsg;
        public View contentView;
        public MessageBox recipientMessage;
        public FlexboxLayout authenticityFlexbox;
        public FlexboxLayout deliveryInfoBox;
        public TextView deliveryDescription;

        public CheckoutItemInfoDelegateViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_image);
            sectionTitle = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_section_title);
            title = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_title);
            subTitle = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_sub_title);
            deliveryIcon = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_deliveryicon);
            sduiDeliveryIcon = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.sdui_checkout_item_delivery_icon);
            changeLayoutLine = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_layout_line);
            changeLayout = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_layout);
            changeCheckBox = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_checkbox);
            changeTitle = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_title);
            changeDesc = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_desc);
            changeIcon = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_icon);
            changeThumb = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.item_change_thumb);
            warningMsg = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_warning_msg);
            contentView = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_content);
            recipientMessage = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_recipient_message);
            authenticityFlexbox = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.authenticity_flexbox);
            deliveryInfoBox = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.flexbox_delivery_info_box);
            deliveryDescription = itemView.findViewById(com.telvilia.mobile.domain.checkout.R.id.checkout_item_delivery_description);
        }
    }
}
