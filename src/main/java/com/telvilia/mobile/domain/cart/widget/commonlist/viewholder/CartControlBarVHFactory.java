/*
 * Renders the cart's control bar row, with a select-all checkbox and a delete-selected button, as
 * one section view holder made by the factory. The adapter must call onBindSource before
 * bindSectionContent, because the bar reads its checkbox state and item count from the stored data
 * source and sends clicks to the stored listener. Both click handlers do nothing while the
 * listener is null.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;

public class CartControlBarVHFactory implements CommonViewHolderFactory<ControlBarSection> {

    private static final class VH extends CartSectionViewHolder<ControlBarSection> {

        @NonNull
        private CheckBox selectAllCheck;
        @NonNull
        private TextView deleteButton;

        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        @Nullable
        private CartActionListener listener;

        private VH(@NonNull View itemView) {
            super(itemView);
            selectAllCheck = itemView.findViewById(R.id.cart_select_all_check);
            deleteButton = itemView.findViewById(R.id.cart_deleted_selected_btn);
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource,
                                    @Nullable CartActionListener listener, boolean isErrorItemIncluded) {
            this.listener = listener;
            this.dataSource = dataSource;
        }

        @Override
        protected void bindSectionContent(@NonNull ControlBarSection controlBarSection, int sectionIndex, int itemIndex) {
            // The checked state comes from whether the data source has editable items, not from
            // the checkbox's earlier state, so every rebind resets it.
            selectAllCheck.setChecked(dataSource.hasEditableItems());
            CartUtil.setOnClickConsumer(selectAllCheck, this::onSelectAllChanged);

            String deleteText = deleteButton.getResources().getString(R.string.cart_delete_selected);
            // With an item count of 3 the button shows the delete label followed by " (3)"; with a
            // count of zero it shows the plain label.
            if (dataSource.getItemCount() > 0) {
                deleteText += " (" + dataSource.getItemCount() + ")";
            }

            deleteButton.setText(deleteText);
            deleteButton.setOnClickListener(this::onDeleteClicked);
        }

        /**
         * Reports the checkbox state as it stands after the click, with a fixed second argument of
         * 2.
         */
        private void onSelectAllChanged(Object ignore) throws Exception {
            if (listener != null) {
                boolean checked = selectAllCheck.isChecked();
                listener.onSectionCheckChanged(checked, 2);
            }
        }

        /**
         * Passes whether the data source currently has editable items to onLoadingChanged.
         */
        private void onDeleteClicked(View v) {
            if (listener != null) {
                boolean editable = dataSource.hasEditableItems();
                listener.onLoadingChanged(editable);
            }
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<ControlBarSection> createViewHolder(@NonNull ViewGroup parent) {
        // Inflates cart_select_all for each new holder without attaching it, so the list attaches
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_select_all, parent, false);
        return new VH(itemView);
    }
}
