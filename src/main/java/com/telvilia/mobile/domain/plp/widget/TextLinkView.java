/*
 * Lays out a single row of tappable text links and stops adding links once their total measured
 * width would exceed the device width minus the container's side padding. Each added link gets a
 * click handler that notifies the item event listener only when it is a
 * CategoryProductListAdapterEventListener, always sends a click log, and then opens the link's
 * request URI through the lazily resolved scheme handler. onViewRecycled applies the entity's
 * style to the root, or clears it when there is none.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TextLinkView extends LinearLayout implements IViewHolder<LinkGroupEntity>{
    private ViewGroup rootView;
    private Drawable arrowDrawable;
    private LinearLayout container;
    private int availableWidth;
    private ListItemEntity.ItemEventListener itemEventListener;
    @Nullable
    private ViewEventSender eventSender;
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public TextLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TextLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflated without a parent, which is why bind sets layout params before adding the view.
     */
    private ViewGroup inflateTextLayout() {
        return (ViewGroup) inflate(getContext(), R.layout.item_text_link_text_layout, null);
    }

    @Override
    public void onViewRecycled(LinkGroupEntity item) {
        if (item.getStyle() != null) {
            WidgetUtil.applyStyle(rootView, item.getStyle());
        } else {
            WidgetUtil.clearStyle(rootView);
        }
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_text_link, this);
        rootView = findViewById(R.id.root);
        container = findViewById(R.id.container);
        arrowDrawable = WidgetUtil.getDrawable(getResources(), com.telvilia.mobile.commonui.R.drawable.fashion_arrow_right_black, null);
        // Bounds must be set, because setCompoundDrawables draws using the drawable's own bounds:
        // 8dp wide by 12dp tall.
        arrowDrawable.setBounds(0, 0, Dp.toPx(getContext(), 8), Dp.toPx(getContext(), 12));
        // Computed once when the view is created. For example, a 1080px device with 32px padding
        // on each side leaves 1016px.
        availableWidth = DeviceInfoSharedPref.getDeviceWidth()- container.getPaddingLeft() - container.getPaddingRight();
    }

    @Override
    public void bind(LinkGroupEntity data, @Nullable ViewEventSender viewEventSender) {
        if (data == null || CollectionUtil.isEmpty(data.getLinks())) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);
        // Clears links from a previous bind before adding the new ones.
        container.removeAllViews();
        itemEventListener = data.getItemEventListener();
        eventSender = viewEventSender;

        int totalWidth = 0;
        for (LinkVO link : data.getLinks()) {
            ViewGroup textLayout = inflateTextLayout();
            TextView titleText = textLayout.findViewById(R.id.link_text);
            titleText.setText(SpannedUtil.toSpanned(link.getNameAttr()));
            // A very large AT_MOST width lets the text measure at its natural width. The raw 0
            // height spec is UNSPECIFIED.
            textLayout.measure(MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST), 0);
            totalWidth += textLayout.getMeasuredWidth();

            // The width is cumulative, and the loop breaks, so every later link is dropped too.
            // With widths 400, 400 and 300 and 1016px available, the third link brings the total
            // to 1100 and is not shown.
            if (totalWidth > availableWidth) {
                break;
            }
            textLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            container.addView(textLayout);

            // Only the selected link shows the arrow after its text.
            titleText.setCompoundDrawables(null, null, link.isSelected() ? arrowDrawable : null, null);

            OnClickListener listener = new OnClickListener(link);
            textLayout.setOnClickListener(listener);
            // With exactly one link, taps anywhere on the container act as taps on that link.
            if (data.getLinks().size() == 1) {
                container.setOnClickListener(listener);
            }
        }
    }

    private class OnClickListener implements View.OnClickListener {
        private LinkVO link;

        public OnClickListener(LinkVO link) {
            this.link = link;
        }

        @Override
        public void onClick(View v) {
            // Only this listener type is notified; the click log and URI handling run regardless.
            if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, link.getLoggingVO());
            }
            ViewEventLogHelper.sendClickLog(eventSender, v, link.getLoggingVO());
            schemeHandler.get().handleUri(getContext(), link.getRequestUri());
        }
    }
}
