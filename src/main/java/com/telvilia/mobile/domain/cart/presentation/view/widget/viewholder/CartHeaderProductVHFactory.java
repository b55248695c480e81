/*
 * Builds the header row of a product section: a title text and an action button that can open a
 * help link. The application theme is read once when the holder is created and picks either the
 * RLUX or the normal variant of the inflated layout, hiding the other, and the matching
 * description and button views are kept for binding. onAttachRepository stores the listener that
 * the button's click later calls. Each bind of a CartHeaderProductItem sets the texts and
 * clickability and sends exposure logs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TextButtonUtil;
import com.telvilia.mobile.rds.parts.TextButton;

import dagger.hilt.android.EntryPointAccessors;

public class CartHeaderProductVHFactory implements CommonViewHolderFactory<ProductSection> {

    public static final class VH extends CartSectionViewHolder<ProductSection> {
        private TextView descriptionView;
        private TextButton actionButton;
        private View normalLayout;
        private View rluxLayout;
        private View rluxTopDivider;

        private CartActionListener actionListener;

        /**
         * The constructor always replaces this initializer with the provider's theme.
         */
        private Theme theme = Theme.COUPANG;

        private VH(final View itemView) {
            super(itemView);

            final CommonModuleEntryPoint commonModuleEntryPoint =
                    EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);

            // Read only here, so the views chosen below stay fixed for this holder's lifetime.
            theme = commonModuleEntryPoint.getApplicationThemeProvider().getTheme();

            // Both lookups use the same theme as the visibility switch below, so the views that
            // get bound are the ones left visible.
            descriptionView = resolveDescription(itemView, theme);
            actionButton = resolveActionButton(itemView, theme);
            normalLayout = itemView.findViewById(R.id.normal_layout);
            rluxLayout = itemView.findViewById(R.id.rlux_layout);
            rluxTopDivider = itemView.findViewById(R.id.rlux_top_divider);

            // RLUX shows its own layout and top divider and themes the button, while every other
            // theme shows the normal layout and hides the RLUX parts. The layout must contain all
            // of these ids, since every one is touched here.
            switch (theme) {
                case RLUX: {
                    actionButton.applyTheme(theme);
                    normalLayout.setVisibility(View.GONE);
                    rluxLayout.setVisibility(View.VISIBLE);
                    rluxTopDivider.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    normalLayout.setVisibility(View.VISIBLE);
                    rluxLayout.setVisibility(View.GONE);
                    rluxTopDivider.setVisibility(View.GONE);
                    break;
                }
            }
        }

        /**
         * Called only from the click listener set in bindEntity, which is attached only when
         * helpLink and its link are present, so helpLink is non-null here. With no listener
         * attached nothing happens, logging included, and the event log is sent only when the link
         * carries logging data.
         */
        private void notifySeeMore(final CartHeaderProductItem sectionHeaderItem, final View view) {
            if (actionListener != null) {
                actionListener.onOpenSeeMore(sectionHeaderItem.helpLink.link, sectionHeaderItem.groupId);

                if (sectionHeaderItem.helpLink.logging != null) {
                    FluentLogger.createEventBuilder()
                            .setLogging(sectionHeaderItem.helpLink.logging)
                            .send();
                }
            }
        }

        /**
         * Only the listener is kept; this row does not use the repository or the loading flag.
         */
        @Override
        protected void onAttachRepository(ICartListAdapterRepository repository, CartActionListener actionListener, boolean showLoadingAnimation) {
            this.actionListener = actionListener;
        }

        @Override
        protected void bindEntity(final ProductSection productSection, final int sectionIndex, final int index) {
            CartProductItem productItem = productSection.getProductItem(index);

            // An item of any other type leaves the row as it was last bound.
            if (productItem instanceof CartHeaderProductItem) {
                CartHeaderProductItem sectionHeaderItem = (CartHeaderProductItem) productItem;

                CartUtil.setTextAttributesWithBreak(descriptionView, sectionHeaderItem.title, false, false, false);

                // A server-supplied action button takes priority; without one, the button falls
                // back to helpLinkText through setTextOrHide.
                final TextButtonVO textButtonVO = sectionHeaderItem.actionButton;
                if (textButtonVO != null) {
                    TextButtonUtil.bindTextButton(actionButton, textButtonVO);
                } else {
                    CartUtil.setTextOrHide(actionButton, sectionHeaderItem.helpLinkText);
                }

                // The button is made clickable only with a non-empty help link; otherwise
                // clickable is set to false.
                if (sectionHeaderItem.helpLink != null && StringUtil.isNotEmpty(sectionHeaderItem.helpLink.link)) {
                    actionButton.setClickable(true);
                    ClickHookDispatcher.setOnClickListener(
                            actionButton,
                            view -> notifySeeMore(sectionHeaderItem, view));
                } else {
                    actionButton.setClickable(false);
                }
                // Exposure logs go out on every bind of a header item, including rebinds of a
                // recycled row.
                ComponentLogFacade.sendExposureLogs(sectionHeaderItem.getLoggingVO());
            }
        }
    }

    static TextView resolveDescription(final View itemView, final Theme theme) {
        return findDescriptionByTheme(itemView, theme);
    }

    static TextButton resolveActionButton(final View itemView, final Theme theme) {
        return findActionButtonByTheme(itemView, theme);
    }

    /**
     * Only RLUX gets the rlux button id; any other theme, including null, falls through to the
     * default id.
     */
    private static TextButton findActionButtonByTheme(final View itemView, Theme theme) {
        if (theme == Theme.RLUX) {
            return itemView.findViewById(R.id.rlux_action_button);
        }
        return itemView.findViewById(R.id.action_button);
    }

    private static TextView findDescriptionByTheme(final View itemView, Theme theme) {
        if (theme == Theme.RLUX) {
            return itemView.findViewById(R.id.rlux_description);
        }
        return itemView.findViewById(R.id.description);
    }

    /**
     * Inflated without attaching to the parent, as RecyclerView requires for item views.
     */
    @Override
    public CartSectionViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_header_item, parent, false);
        return new VH(view);
    }
}
