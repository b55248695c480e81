/*
 * Renders a brand shop collection preview header as a checkbox bound to a BannerEntity. setData
 * shows the banner title, checks the box from the entity's underline flag and installs a change
 * listener through ClickHookDispatcher. Each toggle logs an on/off event, writes the new state
 * back into the entity and passes it to the CollectionPreviewUIController held in the lazy set by
 * setLazyCollectionPreviewUIController. That lazy therefore has to be supplied before a toggle can
 * reach the controller.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.common.handler.CollectionPreviewUIController;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionPreviewClick;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Lazy;

public class BrandShopCollectionPreviewItemView extends RelativeLayout implements IViewHolder<BannerEntity> {

    private final ReferrerStore referrerStore;

    private CheckBox checkBox;
    /**
     * This is a raw kotlin.Lazy whose value is read and cast only inside the toggle listener, so
     * resolving the controller is put off until the first toggle.
     */
    private Lazy lazyUIController;

    public BrandShopCollectionPreviewItemView(Context context) {
        this(context, null);
    }

    public BrandShopCollectionPreviewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopCollectionPreviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.brandshop_view_collection_preview_header, this);
        checkBox = (CheckBox) findViewById(R.id.item_check);
    }

    @Override
    public void setData(@Nullable final BannerEntity entity) {
        // A null entity leaves the previous title, checked state and listener in place.
        if (entity == null) {
            return;
        }

        checkBox.setText(entity.getTitle());
        checkBox.setChecked(entity.isUnderLine());
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BrandShopCollectionPreviewClick event = BrandShopCollectionPreviewClick.newBuilder().
                        setToggleState(isChecked ? "on" : "off").
                        setDynamicViewType(entity.getDynamicViewType()).
                        setSubTitle(entity.getSubTitle()).
                        setCodeId(entity.getCodeId()).
                        addExtra("currentView", referrerStore.getTrackingReferrer()).
                        build();

                FluentLogger.createEventBuilder().withEvent(event).send();

                // Writing the state back keeps the entity in step with the box, so a later setData
                // with the same entity shows the latest choice.
                entity.setUnderLine(isChecked);

                // Either the lazy or its value may be null, and then the toggle is only logged and
                // stored in the entity.
                if (lazyUIController != null) {
                    CollectionPreviewUIController collectionPreviewUIController = (CollectionPreviewUIController) lazyUIController.getValue();
                    if (collectionPreviewUIController != null) {
                        collectionPreviewUIController.onHandle(entity.isUnderLine());
                    }
                }
            }
        });
    }

    @Override
    public void adjustStyle(BannerEntity bannerEntity) {
        // Do nothing.
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    public void setLazyCollectionPreviewUIController(@NonNull Lazy<CollectionPreviewUIController> lazyCollectionPreviewUIController) {
        this.lazyUIController = lazyCollectionPreviewUIController;
    }
}
