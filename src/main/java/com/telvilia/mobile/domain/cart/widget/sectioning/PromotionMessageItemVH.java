/*
 * Binds one promotion-message row of a sectioned cart list. It sets an icon taken from the data
 * source's badge image, a title and subtitle, an optional link button and a footer divider, then
 * expands or collapses the row. bindSection is the entry point: it calls bindLink to wire the
 * button to the listener and setItemVisible to set the row height. An impression is logged at most
 * once per section object, because the section itself records that its log was sent.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.functions.Consumer;

public class PromotionMessageItemVH extends SectioningAdapter.ViewHolder {

    private View containerView;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private View footerDivider;

    private TextView linkButton;

    public PromotionMessageItemVH(View itemView) {
        super(itemView);

        containerView = itemView.findViewById(R.id.container);
        iconView = itemView.findViewById(R.id.cart_promotion_message_icon);
        titleView = itemView.findViewById(R.id.cart_promotion_message_title);
        subtitleView = itemView.findViewById(R.id.cart_promotion_message_subtitle);
        linkButton = itemView.findViewById(R.id.cart_promotion_message_link_button);
        footerDivider = itemView.findViewById(R.id.cart_footer_divider);
    }

    public void bindSection(final CartListAdapterDataSource dataSource, final PromotionMessageSection section, final CartActionListener listener) {
        // The subtitle gets a line break when its measured width plus 64dp of margin exceeds the
        // device width. For example, if 64dp is 192px on a 1080px screen, a 900px subtitle gives
        // 1092 > 1080 and breaks, while an 800px one does not.
        boolean needLineBreak = CartUtil.getTextWidth(SpannedUtil.toSpanned(section.getSubTitle()), subtitleView.getPaint()) + WidgetUtil.dpToPx(64) > DeviceInfoSharedPref.getDeviceWidth();
        CartUtil.setImage(iconView, dataSource.getBadgeImage(section.getBadgeType()));
        CartUtil.setText(titleView, section.getTitle());
        CartUtil.setTextWithOptions(subtitleView, section.getSubTitle(), false, false, needLineBreak);

        final LinkVO link = section.getLink();
        if (link != null) {
            bindLink(link, section, listener);
        } else {
            linkButton.setVisibility(View.GONE);
        }

        if (!section.isHasDivider()) {
            footerDivider.setVisibility(View.GONE);
        } else {
            footerDivider.setVisibility(View.VISIBLE);
        }

        // The sent flag lives on the section, so rebinding the same row after scrolling does not
        // log again. With no listener, nothing is logged and the flag stays false, so a later bind
        // that has a listener still logs.
        if (listener != null && !section.isLogSent()) {
            listener.logPromotionImpression(section.groupId);
            section.setLogSent(true);
        }

        setItemVisible(section.isVisible());
    }

    private void bindLink(LinkVO linkVO, final PromotionMessageSection section, final CartActionListener listener) {
        final String requestUri = linkVO.getRequestUri();
        final String name = linkVO.getName();

        // Both a URI and a display name are required. If either is empty, the button is hidden and
        // no click handler is attached.
        if (StringUtil.isEmpty(requestUri) || StringUtil.isEmpty(name)) {
            linkButton.setVisibility(View.GONE);
            return;
        }

        linkButton.setText(name);
        linkButton.setVisibility(View.VISIBLE);
        CartUtil.setOnClick(linkButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (listener != null && StringUtil.isNotEmpty(requestUri)) {
                    listener.onPromotionLinkClick(requestUri, section.groupId);
                }
            }
        });
    }

    private void setItemVisible(boolean needShow) {
        // A hidden row gets zero height instead of GONE visibility, so it keeps its place in the
        // list. A new LayoutParams is built on every bind, so any margins from the layout are
        // replaced.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, needShow ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        containerView.setLayoutParams(params);
    }
}
