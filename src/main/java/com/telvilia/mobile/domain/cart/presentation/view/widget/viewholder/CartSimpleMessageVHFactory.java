/*
 * Builds a cart message row that shows either an RDS message box or plain styled text, with
 * optional custom margins and a bottom divider. Binding a non-null MessageSection goes through
 * FeatureControl with a fixed key, which chooses between the full bind and a text-only fallback.
 * The full bind also records the cart id and sends exposure logs. The cart logger helper is taken
 * from the application entry point at creation, and applyThemeAfterBindSection restyles the
 * divider for RLUX.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.theme.ThemeableView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.DividerExtensionKt;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

import dagger.hilt.android.EntryPointAccessors;

public class CartSimpleMessageVHFactory implements CommonViewHolderFactory<MessageSection> {

    private static final class VH extends CommonViewHolder<MessageSection> implements ThemeableCartVH<MessageSection> {
        private final CartLoggerHelper loggerHelper;
        private TextView messageText;
        private MessageBox messageBox;
        private LinearLayout messageContainer;
        private Divider bottomDivider;

        private VH(final View itemView) {
            super(itemView);
            // The logger helper is taken once from the application-level cart entry point and kept
            // for every bind.
            final CartModuleEntryPoint cartEntryPoint = EntryPointAccessors.fromApplication(itemView.getContext(), CartModuleEntryPoint.class);
            loggerHelper = cartEntryPoint.getCartLoggerHelper();
            messageText = itemView.findViewById(R.id.cart_message);
            messageBox = itemView.findViewById(R.id.cart_messagebox);
            messageContainer = itemView.findViewById(R.id.container_message);
            bottomDivider = itemView.findViewById(R.id.divider_bottom);
        }

        @Override
        protected void bindItem(final MessageSection messageSection) {
            // A null section leaves the row unchanged.
            if(messageSection != null) {
                // The full binding is passed as the feature path and the text-only binding as the
                // fallback.
                FeatureControl.runFeatureOrFallback("ECFS-87567",
                        () -> bindMessageSection(messageSection),
                        () -> bindPlainMessage(messageSection)
                );
            }
        }

        private void bindMessageSection(final MessageSection cartMessageSection) {
            // A message box takes priority over plain text. In that case only the text view is
            // hidden here; the text branch hides the box and shows the text.
            if (cartMessageSection.getRdsMessageBox() != null) {
                MessageBoxUtil.bind(messageBox, cartMessageSection.getRdsMessageBox());
                messageText.setVisibility(View.GONE);
            } else {
                CartUtil.setTextAttributes(messageText, cartMessageSection.getMessage());
                messageText.setVisibility(View.VISIBLE);
                messageBox.setVisibility(View.GONE);
            }

            // Custom margins are applied only when the section asks for them; otherwise the
            // container keeps its current margins, including any set by an earlier bind of this
            // recycled holder.
            if (cartMessageSection.isUseCustomizedMargin()) {
                applyMargins(
                        cartMessageSection.getLeftMargin(),
                        cartMessageSection.getTopMargin(),
                        cartMessageSection.getRightMargin(),
                        cartMessageSection.getBottomMargin()
                );
            }

            // The divider is applied from the section's bottom-divider data on every full bind.
            DividerExtensionKt.applyDivider(
                    bottomDivider,
                    cartMessageSection.getBottomDivider(),
                    RdsExtensionServiceProvider.getInstance()
            );

            // The cart id is added to the logging object before the exposure logs for that same
            // object are sent.
            loggerHelper.addCartId(cartMessageSection.getLoggingVO());
            ComponentLogFacade.sendExposureLogs(cartMessageSection.getLoggingVO());
        }

        /**
         * Fallback path: sets only the text, with no message box, margin, divider or logging work.
         */
        private void bindPlainMessage(final MessageSection cartMessageSection) {
            CartUtil.setTextAttributes(messageText, cartMessageSection.getMessage());
        }

        /**
         * The arguments are dp values, each converted to pixels on its own. The container's layout
         * params must be MarginLayoutParams or the cast throws, and setting the params back makes
         * the view lay out again with the new margins.
         */
        private void applyMargins(int left, int top, int right, int bottom) {
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams());
            params.setMargins(
                    Dp.toPixels(left, messageContainer.getContext()),
                    Dp.toPixels(top, messageContainer.getContext()),
                    Dp.toPixels(right, messageContainer.getContext()),
                    Dp.toPixels(bottom, messageContainer.getContext())
            );
            messageContainer.setLayoutParams(params);
        }

        @Override
        public Theme getTheme() {
            return ThemeableView.DefaultImpls.getTheme(this);
        }

        @Override
        public Context getViewContext() {
            return itemView.getContext();
        }

        /**
         * Under RLUX the bottom divider becomes a small horizontal divider in the blue-gray color;
         * other themes keep what binding set.
         */
        @Override
        public void applyThemeAfterBindSection(Theme theme, MessageSection data, int sectionPosition, int productItemPosition) {
            if (theme == Theme.RLUX) {
                bottomDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL);
                bottomDivider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
            }
        }
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_simple_message, parent, false);
        return new VH(view);
    }
}
