/*
 * List header row that shows a total count and an optional filter check box for a
 * SellerListHeaderEntity. As an IViewHolder it is filled by bind, which sets the check box state,
 * forwards its taps to the entity's item event listener and logs an exposure. It is styled by
 * bindStyle, which applies the entity's StyleVO or a newly constructed one.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class SellerCollectionListCheckBoxHeaderView extends LinearLayout implements IViewHolder<SellerListHeaderEntity> {

    @BindView(R.id.layout) View layout;
    @BindView(R.id.total_count_text) TextView totalCountText;
    @BindView(R.id.only_rocket_check_box) CheckBox onlyRocketCheckBox;

    public SellerCollectionListCheckBoxHeaderView(Context context) {
        super(context);
        init();
    }

    public SellerCollectionListCheckBoxHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SellerCollectionListCheckBoxHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.seller_collection_list_checkbox_header_view, this);
        ButterKnife.bind(this, this);
        // Set here so that each instance fills its parent's width and wraps its content, whichever
        // constructor created it.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(SellerListHeaderEntity entity, ViewEventSender viewEventSender) {
        // The check box, its click listener and the exposure log all depend on
        // isDisplayRocketFilter.
        WidgetUtil.setVisible(onlyRocketCheckBox, entity.isDisplayRocketFilter());
        if (entity.isDisplayRocketFilter()) {
            onlyRocketCheckBox.setChecked(entity.isCheckedRocket());
            // A new listener is created on each bind and captures this entity, so a reused view
            // reports taps for the entity it currently shows.
            onlyRocketCheckBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The box has already toggled when this runs, so isChecked gives the new
                    // state. Without an item event listener, the tap only changes the box itself.
                    if (entity.getItemEventListener() != null) {
                        entity.setDisplayRocketFilter(onlyRocketCheckBox.isChecked());
                        entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, v, entity);
                    }
                }
            });
            // The current checked state is written as checkedRocket into the exposure schema's
            // mandatory map, which is changed in place. An exposure is then logged on each bind
            // where the filter is shown; if any link of the chain is missing, nothing is logged.
            if (entity.getLoggingVO() != null && entity.getLoggingVO().getLoggingBypass() != null
                    && entity.getLoggingVO().getLoggingBypass().getExposureSchema() != null
                    && entity.getLoggingVO().getLoggingBypass().getExposureSchema().getMandatory() != null) {
                entity.getLoggingVO().getLoggingBypass().getExposureSchema().getMandatory().put("checkedRocket", entity.isCheckedRocket());
                ComponentLogFacade.logExposure(entity.getLoggingVO());
            }
        }

        // An empty count hides the text outright; otherwise setTextOrHide decides based on the
        // converted text.
        if (CollectionUtil.isNotEmpty(entity.getTotalCount())) {
            WidgetUtil.setTextOrHide(totalCountText, SpannedUtil.toSpanned(entity.getTotalCount()));
        } else {
            WidgetUtil.setVisible(totalCountText, false);
        }
    }

    @Override
    public void bindStyle(SellerListHeaderEntity entity) {
        // When the entity has no style, a newly constructed StyleVO is applied, so styling runs on
        // every bind.
        if (entity.getStyle() != null) {
            setStyle(entity.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    public void setStyle(StyleVO style) {
        // Guards against calls made before the views are bound, and against null styles from
        // outside callers.
        if (layout == null || style == null) {
            return;
        }
        WidgetUtil.applyStyle(layout, style);
        WidgetUtil.applyLayoutStyle(layout, style);
    }
}
