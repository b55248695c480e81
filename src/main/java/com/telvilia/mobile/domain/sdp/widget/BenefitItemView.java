/*
 * Renders one benefit row. The constructor inflates the layout, binds the child views and sets
 * vertical padding from the row's place in the list. showDetail then fills the row from a
 * BenefitDetailVO. Text goes through SdpTextUtil, and the visibility it leaves decides whether the
 * divider shows. When the detail has an info URL, several views report taps to the ActionListener
 * with that same detail.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitDetailVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BenefitItemView extends ConstraintLayout {
    /**
     * Receives the detail that was passed to showDetail when a row with an info URL is tapped.
     */
    public interface ActionListener {
        void onDetailClick(BenefitDetailVO item);
    }

    @BindView(R2.id.icon_image_view)
    TextView iconImageView;
    @BindView(R2.id.brief_view)
    TextView briefView;
    @BindView(R2.id.divider_view)
    TextView dividerView;
    @BindView(R2.id.detail_view)
    TextView detailView;
    @BindView(R2.id.info_icon_view)
    TextView infoIconView;
    @BindView(R2.id.status_text_view)
    TextView statusTextView;
    @BindView(R2.id.status_icon_view)
    TextView statusIconView;

    private ActionListener listener;
    public BenefitItemView(final Context context, final ActionListener listener,
                           boolean firstItem, boolean lastItem) {
        super(context);
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_benefit_item, this));
        setBackgroundColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.design.R.color.gray_line_bg_00, null));
        this.listener = listener;

        // Outer edges get 14dp and inner edges 4dp. A first row that is not last gets 14dp top and
        // 4dp bottom, and a single row that is both first and last gets 14dp on each side.
        int firstLastItemSpace = WidgetUtil.dpToPx(14);
        int inTermItemSpace = WidgetUtil.dpToPx(4);
        setPadding(0,
            firstItem ? firstLastItemSpace : inTermItemSpace,
            0,
            lastItem ? firstLastItemSpace : inTermItemSpace);
    }

    public void showDetail(final BenefitDetailVO detail) {
        // A null detail leaves the row exactly as it was.
        if (detail == null) { return; }
        // Only type 5 shows the icon, with its drawable; every other type hides it.
        if (detail.getType() == 5) {
            iconImageView.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_icon_rocketpay);
            iconImageView.setVisibility(View.VISIBLE);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        SdpTextUtil.setTextAttributes(briefView, detail.getBrief());
        SdpTextUtil.setTextAttributes(detailView, detail.getDetail());
        // Must run after both setTextAttributes calls, because it reads the visibility they leave
        // on the brief and detail views.
        if (briefView.getVisibility() == View.VISIBLE && detailView.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(detail.getInfoUrl())) {
            infoIconView.setVisibility(View.VISIBLE);

            // Checks the listener at tap time, so with no listener a tap does nothing.
            final Consumer<Object> clickConsumer = new Consumer<Object>() {
                @Override
                public void accept(Object event) throws Exception {
                    if (listener != null) {
                        listener.onDetailClick(detail);
                    }
                }
            };
            // All four views feed the same consumer through RxView with a 500 millisecond
            // argument. A tap on the icon, brief, detail or info icon therefore reports the same
            // detail.
            RxView.a(iconImageView).e(500, TimeUnit.MILLISECONDS).c(clickConsumer);
            RxView.a(briefView).e(500, TimeUnit.MILLISECONDS).c(clickConsumer);
            RxView.a(detailView).e(500, TimeUnit.MILLISECONDS).c(clickConsumer);
            RxView.a(infoIconView).e(500, TimeUnit.MILLISECONDS).c(clickConsumer);
        } else {
            infoIconView.setVisibility(View.GONE);
        }

        // An applied benefit shows the status icon and makes the text INVISIBLE, which keeps its
        // layout space. Otherwise the icon is GONE and the status text is shown and filled.
        if (detail.isApplied()) {
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.INVISIBLE);
        } else {
            statusIconView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);

            SdpTextUtil.setTextAttributes(statusTextView, detail.getStatusText());
        }
    }

}
