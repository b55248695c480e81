/*
 * Creates and binds the cart's promotion message row: an icon, a title, a styled subtitle, an
 * optional link button and a divider. onBindSource stores the data source and listener. bindItem
 * prefers the data source's "REWARD_CASH" message over the section it is given and fills the views
 * from whichever it picked. It then reports the first display to the listener and collapses the
 * row when the message is not visible.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartPromotionMessageVHFactory implements CommonViewHolderFactory<PromotionMessageSection> {

    private static final class VH extends CartSectionViewHolder<PromotionMessageSection> {

        @NonNull
        private View containerView;
        @NonNull
        private ImageView iconImage;
        @NonNull
        private TextView titleText;
        @NonNull
        private TextView subtitleText;
        @NonNull
        private TextView linkButton;
        @NonNull
        private View dividerView;

        /**
         * Defaults to a fresh CartPaginationModel so bindItem has a source before onBindSource
         * replaces it.
         */
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        @Nullable
        private CartActionListener listener;

        private VH(@NonNull View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.container);
            iconImage = itemView.findViewById(R.id.cart_promotion_message_icon);
            titleText = itemView.findViewById(R.id.cart_promotion_message_title);
            subtitleText = itemView.findViewById(R.id.cart_promotion_message_subtitle);
            linkButton = itemView.findViewById(R.id.cart_promotion_message_link_button);
            dividerView = itemView.findViewById(R.id.cart_footer_divider);
        }

        /**
         * Replaces the container's layout params on every bind: full width, with height
         * WRAP_CONTENT when visible or 0 when not. A hidden message thus collapses without being
         * removed from the list.
         */
        private void updateLayoutHeight(boolean visible) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
            containerView.setLayoutParams(params);
        }

        @Override
        protected void bindItem(@NonNull final PromotionMessageSection section, int sectionPosition, int visiblePosition) {
            // A message from the data source wins; the section passed in is used only when this
            // lookup returns null.
            PromotionMessageSection promotionMessage = dataSource.getPromotionMessage("REWARD_CASH");
            PromotionMessageSection item = (null != promotionMessage) ? promotionMessage : section;

            CharSequence spannedSubTitle = SpannedUtil.toSpanned(item.getSubTitle());

            // Decides whether the subtitle wraps by adding 64 dp, converted to pixels, to the
            // subtitle's measured width and comparing the sum with the device width. Example: if
            // the 64 dp come to 192 px and the text measures 900 px, the sum of 1092 exceeds a
            // 1080 px screen, so the subtitle is styled as multiline.
            boolean isSubTitleMultiline = (WidgetUtil.dpToPx(64) + CartUtil.measureTextWidth(spannedSubTitle, subtitleText.getPaint())) > DeviceInfoSharedPref.getDeviceWidth();

            CartUtil.loadImage(iconImage, dataSource.getVendorImage(item.getBadgeType()));
            CartUtil.setText(titleText, item.getTitle());
            CartUtil.setStyledText(subtitleText, item.getSubTitle(), false, false, isSubTitleMultiline);

            LinkVO link = item.getLink();
            if (null != link) {
                bindLink(link, item, listener);
            } else {
                linkButton.setVisibility(View.GONE);
            }

            if (!item.isHasDivider()) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }

            // The sent flag lives on the chosen message object, so the event fires once per object
            // across rebinds. With no listener the flag stays false, and the event is sent on a
            // later bind that has one.
            if (null != listener && !item.isLogSent()) {
                listener.onPromotionMessageShown(item.groupId);
                item.setLogSent(true);
            }

            updateLayoutHeight(item.isVisible());
        }

        /**
         * The button shows only when both the request URI and the name are non-empty. The click
         * lambda captures the listener passed at bind time, not the field.
         */
        private void bindLink(@NonNull final LinkVO link, @NonNull final PromotionMessageSection information, @Nullable final CartActionListener listener) {
            final String linkUrl = link.getRequestUri();
            final String linkText = link.getName();

            if (StringUtil.isEmpty(linkUrl) || StringUtil.isEmpty(linkText)) {
                linkButton.setVisibility(View.GONE);
                return;
            }

            linkButton.setText(linkText);
            linkButton.setVisibility(View.VISIBLE);

            CartUtil.setOnClick(linkButton, o -> {
                if (null != listener && StringUtil.isNotEmpty(linkUrl)) {
                    listener.onPromotionLinkClick(linkUrl, information.groupId);
                }
            });
        }

        /**
         * The loading flag is ignored by this row.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource source, @Nullable CartActionListener listener, boolean loading) {
            this.dataSource = source;
            this.listener = listener;
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<PromotionMessageSection> createViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_reward_cash_view, parent, false);
        return new VH(view);
    }
}
