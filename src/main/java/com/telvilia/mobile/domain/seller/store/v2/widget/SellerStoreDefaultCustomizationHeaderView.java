/*
 * Header row of the seller store home list that shows the seller name, a search button and an
 * optional share button, and forwards their clicks to the entity's item event listener. The
 * constructor inflates the layout and binds its views through ButterKnife, and this must be done
 * before bind runs. update does nothing, so new data appears only on the next bind.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.SellerStoreHeaderEntity;

public class SellerStoreDefaultCustomizationHeaderView extends LinearLayout implements IViewHolder<SellerStoreHeaderEntity> {

    @BindView(R.id.seller_store_share_btn)
    protected LinearLayout share;
    @BindView(R.id.seller_name_text)
    protected TextView sellerName;
    @BindView(R.id.seller_store_search)
    protected Button sellerStoreSearch;

    public SellerStoreDefaultCustomizationHeaderView(Context context) {
        super(context);
        initView();
    }

    /**
     * ButterKnife.bind must follow inflate, since the bound views exist only once the layout has
     * been added to this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.seller_store_home_customization_default_header, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void bind(SellerStoreHeaderEntity entity, ViewEventSender viewEventSender) {
        WidgetUtil.setText(sellerName, entity.getSellerName());

        // A click is forwarded, and the search logging sent, only when the entity has an item
        // event listener; the entity itself is passed along with the event.
        sellerStoreSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.getItemEventListener() != null) {
                    entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
                    if (entity.getSearch() != null) {
                        ComponentLogFacade.sendLog(entity.getSearch().getLogging());
                    }
                }
            }
        });

        // When the entity carries no share data, the share button is hidden and no new click
        // listener is set.
        boolean isValidShare = entity.getShare() != null;
        WidgetUtil.setVisible(share, isValidShare);
        if (isValidShare) {
            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.getItemEventListener() != null) {
                        entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
                        if (entity.getShare() != null) {
                            ComponentLogFacade.sendLog(entity.getShare().getLogging());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void update(SellerStoreHeaderEntity sellerStoreHeaderEntity) {
    }
}
