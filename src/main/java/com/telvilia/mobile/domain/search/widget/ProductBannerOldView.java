/*
 * An older product banner card that binds an entity's display item into an image, a title, an info
 * view that opens a message popup, and an optional call-to-action icon. bindView builds a
 * DisplayItemData and hands it to each step in turn. The call-to-action step stores the item's
 * call-to-action data in a field before hasCallToActionImage reads it, so those two must run in
 * that order.
 */
package com.telvilia.mobile.domain.search.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductBannerOldView extends RelativeLayout implements IViewHolder<ProductBannerEntity> {
    DisplayItemData displayItemData;

    private ImageView productImage;
    private TextView titleView;
    private TextView infoView;
    private ImageView callToActionIcon;
    /**
     * Set from the current item by setCallToActionIconView just before hasCallToActionImage reads
     * it.
     */
    private ImgBackgroundTextVO callToActionData;

    protected ProductBannerOldView() {
        super(null);
    }

    /**
     * True only when the call-to-action has an image whose URL is non-empty.
     */
    private boolean hasCallToActionImage() {
        return callToActionData.getImage() != null && StringUtil.isNotEmpty(callToActionData.getImage().getUrl());
    }

    private void onInfoClicked(DisplayItemData displayItemData, View view) {
        showPopup(displayItemData.getPopupMessage());
    }

    private void setCallToActionIconView(DisplayItemData displayItemData) {
        // Without an icon view, the call-to-action data is neither read nor stored.
        if (callToActionIcon == null) {
            return;
        }

        callToActionData = displayItemData.getCallToAction();
        if (hasCallToActionImage()) {
            ImageLoader.getInstance().load(callToActionData.getImage().getUrl()).into(callToActionIcon);
        } else {
            // The icon is only hidden here; the load branch does not change its visibility.
            callToActionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * show message popup when infoView is clicked
     */
    protected void setInfoClickListener(View v, DisplayItemData displayInfo) {
        // An empty popup message or a missing view means no listener is attached on this bind.
        if (StringUtil.isEmpty(displayInfo.getPopupMessage()) || v == null) {
            return;
        }

        v.setOnClickListener(infoView -> onInfoClicked(displayInfo, infoView));
    }

    @Override
    public void bindView(ProductBannerEntity productBannerEntity, ViewEventSender viewEventSender) {
        displayItemData = new DisplayItemData(productBannerEntity.getDisplayItem());
        setProductImage(displayItemData);
        titleView.setText(displayItemData.getTitle());
        setInfoClickListener(infoView, displayItemData);
        setCallToActionIconView(displayItemData);
    }

    @Override
    public void unbindView(ProductBannerEntity productBannerEntity) {

    }

    /**
     * A one-button popup whose button only dismisses the dialog.
     */
    protected void showPopup(String message) {
        Popup.with(getContext())
            .message(message)
            .button(DialogButtonInfo.create(
                getResources().getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY,
                (dialog, which) -> dialog.dismiss()))
            .build().show();
    }

    /**
     * Final, so subclasses keep this placeholder and LatencyManager listener wiring for the
     * product image.
     */
    protected final void setProductImage(@NonNull final DisplayItemData displayItemData) {
        ImageLoader.getInstance().load(displayItemData.getImageUrl())
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(productImage, LatencyManager.getInstance().getImageLoadListener(displayItemData.getImageUrl(), productImage));
    }
}
