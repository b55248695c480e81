/*
 * Builds the cart's control bar row: a select-all checkbox with its label and one of two delete
 * buttons. createViewHolder inflates the row layout and passes it to the private holder, which
 * builds its own repository until onAttachRepository swaps in the supplied repository and
 * listener. bindSection reads the selection state from that repository and picks the delete button
 * to show from the section's delete title. It also wires clicks that forward to the listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;

import dagger.hilt.android.EntryPointAccessors;

public class CartControlBarVHFactory implements CommonViewHolderFactory<ControlBarSection> {

    private static final class VH extends CartSectionViewHolder<ControlBarSection> {
        private CheckBox selectAllCheckBox;
        private TextView deleteSelectedButton;
        private TextView deleteAllSelectedButton;
        private TextView selectAllText;
        /**
         * Stays null until onAttachRepository sets it, and each click handler checks it first, so
         * clicks before then do nothing.
         */
        @Nullable private CartActionListener actionListener;
        /**
         * Starts as the repository built in the constructor and is replaced by onAttachRepository;
         * bindSection and onDeleteSelectedClick read whichever one was assigned last.
         */
        private ICartListAdapterRepository repository;

        private VH(@NonNull View itemView) {
            super(itemView);
            selectAllCheckBox = itemView.findViewById(R.id.cart_select_all_check);
            deleteSelectedButton = itemView.findViewById(R.id.cart_deleted_selected_btn);
            selectAllText = itemView.findViewById(R.id.cart_select_all_text);
            deleteAllSelectedButton = itemView.findViewById(R.id.cart_deleted_selected_all_btn);

            // Builds a separate repository from the device user and the cart shared preferences,
            // which come from Hilt entry points on the application, so repository is never null
            // even if bindSection runs before onAttachRepository.
            Context context = itemView.getContext();
            DeviceUser user = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getDeviceUser();
            CartSharedPrefInterface sharedPref = EntryPointAccessors.fromApplication(context, CartModuleEntryPoint.class)
                    .getCartSharedPrefInterface();
            CartPaginationLocalDataSourceImpl cartPaginationLocalDataSource = new CartPaginationLocalDataSourceImpl(user, sharedPref);
            repository = new CartListAdapterRepository(
                    cartPaginationLocalDataSource,
                    new CarouselManager(),
                    new CartFbiWidgetManager(cartPaginationLocalDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                    new CartIntendedToBuyManager(cartPaginationLocalDataSource));
        }

        @Override
        protected void onAttachRepository(ICartListAdapterRepository repository, @Nullable CartActionListener actionListener, boolean isFirstPage) {
            this.actionListener = actionListener;
            this.repository = repository;
        }

        @Override
        protected void bindSection(ControlBarSection controlBarSection, int sectionIndex, int position) {
            // The checkbox state comes from the repository, not from the section.
            selectAllCheckBox.setChecked(repository.isAllSelectChecked());

            // A null or empty title leaves the label with whatever text it already had.
            if (controlBarSection.selectAllTitle != null && !controlBarSection.selectAllTitle.isEmpty()) {
                TextHelperKt.renderRichText(selectAllText, controlBarSection.selectAllTitle);
            }

            // without a delete title, the default delete-selected button is shown
            if (controlBarSection.deleteTitle == null || controlBarSection.deleteTitle.isEmpty()) {
                deleteSelectedButton.setVisibility(View.VISIBLE);
                deleteAllSelectedButton.setVisibility(View.GONE);
            }

            // This test is the exact complement of the one above, so exactly one delete button
            // ends up visible: a non-empty title goes to the landing-delete button and hides the
            // default one.
            if (controlBarSection.deleteTitle != null && !controlBarSection.deleteTitle.isEmpty()) {
                TextHelperKt.renderRichText(deleteAllSelectedButton, controlBarSection.deleteTitle);
                deleteSelectedButton.setVisibility(View.GONE);
                deleteAllSelectedButton.setVisibility(View.VISIBLE);
            }

            // onSelectAllCheckChanged ignores the object it is passed and reads isChecked
            // directly.
            CartUtil.bindClick(selectAllCheckBox, o -> onSelectAllCheckChanged(o));

            final String deleteSelectedTitle = deleteSelectedButton.getResources().getString(R.string.cart_delete_selected);
            // The selected count is appended in parentheses only when it is positive: with 3
            // selected items the label is the cart_delete_selected string followed by " (3)", and
            // with 0 it is the bare string.
            String title = repository.getSelectedItemCount() > 0 ? deleteSelectedTitle + " (" + repository.getSelectedItemCount() + ")" : deleteSelectedTitle;
            deleteSelectedButton.setText(title);

            ClickHookDispatcher.setOnClickListener(deleteSelectedButton, view -> onDeleteSelectedClick(view));
            ClickHookDispatcher.setOnClickListener(deleteAllSelectedButton, view -> onDeleteLandingClick(view));
        }

        private void onSelectAllCheckChanged(Object o) {
            if (actionListener != null) {
                // Reports the checkbox state at click time rather than the repository flag.
                actionListener.onCheckAll(selectAllCheckBox.isChecked(), 2);
            }
        }

        private void onDeleteSelectedClick(View v) {
            if (actionListener != null) {
                // Passes the repository's select-all flag rather than the checkbox state.
                actionListener.onDeleteSelectedItems(repository.isAllSelectChecked());
            }
        }

        private void onDeleteLandingClick(View v) {
            if (actionListener != null) {
                actionListener.onDeletedSelectedItemsInLanding();
            }
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the list adds the returned view itself; parent is used
        // only to resolve layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_select_all, parent, false);
        return new VH(view);
    }
}
