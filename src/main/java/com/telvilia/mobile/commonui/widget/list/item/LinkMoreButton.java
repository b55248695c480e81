/*
 * Button that shows a LinkEntity's title and wires its click by link type. For "TARGET_FILTER"
 * links, a click passes the link's request URI to the registered inner-item click listener. Any
 * other link type opens the link's category through the lazily resolved GlobalDispatcher. Values
 * are read from the entity at click time.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.foundation.util.StringUtil;

public class LinkMoreButton extends LinearLayout {

    LinearLayout buttonWrapper;
    TextView titleView;
    ViewInnerItemListener.ClickListener clickListener;

    /**
     * Resolved only when a category click first needs it.
     */
    private final ModuleLazy<GlobalDispatcher> dispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public LinkMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LinkMoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final View v = inflate(getContext(), R.layout.link_more_button_layout, this);
        titleView = v.findViewById(R.id.button_text);
        buttonWrapper = (LinearLayout) v.findViewById(R.id.button_wrapper);
    }

    /**
     * Data that is not a LinkEntity changes nothing. A LinkEntity whose link is null updates the
     * title but keeps any earlier click handler.
     */
    public void setData(CommonListEntity data) {

        if (data instanceof LinkEntity) {
            final LinkEntity linkEntity = (LinkEntity) data;

            titleView.setText(linkEntity.getTitle());

            if (linkEntity.getLink() != null) {

                if ("TARGET_FILTER".equals(linkEntity.getLink().getType())) {

                    buttonWrapper.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The listener field is read at click time, so one set after setData
                            // is still used; an empty request URI makes the click do nothing.
                            if (LinkMoreButton.this.clickListener != null && StringUtil.isNotEmpty(linkEntity.getLink().getRequestUri())) {
                                clickListener.onClick(linkEntity.getLink().getRequestUri(), v);
                            }
                        }
                    });
                } else {
                    buttonWrapper.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click with an empty category id does nothing.
                            if (StringUtil.isNotEmpty(linkEntity.getLink().getCategoryId())) {
                                dispatcherLazy.get().openCategory(getContext(), linkEntity.getLink().getCategoryId(), null, 0, true, null);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        clickListener = listener;
    }
}
