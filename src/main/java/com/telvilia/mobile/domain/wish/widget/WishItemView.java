/*
 * Renders one wished product in a list and shows a delete button that reports the row's position.
 * bind turns the list entity into product and resource adapters, draws them, and then enables the
 * delete button. setDeleteListener supplies the listener and the position that the button reports.
 * The click handler reads both values when the button is tapped, so the listener and position in
 * effect at tap time are the ones used.
 */
package com.telvilia.mobile.domain.wish.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.adapter.EditDealListAdapter;
import com.telvilia.mobile.commonui.widget.list.item.AznDefaultView;

import java.security.InvalidParameterException;

public class WishItemView extends AznDefaultView {
    private int position;
    private EditDealListAdapter.ViewDeleteClickListener deleteListener;

    @Override
    public void bind(final ListItemEntity listItemEntity,
                     final ViewMode viewMode) {
        final ProductAdapter product = WishAdapterFactory.createProductAdapter(listItemEntity);
        final ResourceAdapter resource = WishAdapterFactory.createResourceAdapter(listItemEntity);

        // bindProduct needs both adapters. A null from either factory call ends binding with
        // InvalidParameterException before any view is drawn or the button is set up.
        if (product == null || resource == null) {
            throw new InvalidParameterException("Invalid item");
        }

        bindProduct(product, resource, listItemEntity, viewMode);
        initViews();
    }

    private void initViews() {
        final TextView btnDelete = (TextView) findViewById(R.id.btn_delete);
        // A layout without btn_delete gets no delete handling, while the product part of the row
        // stays bound.
        if (btnDelete == null) {
            return;
        }

        btnDelete.setEnabled(true);
        btnDelete.setVisibility(VISIBLE);
        // The handler reads position and deleteListener when the button is tapped, not when it is
        // attached, so a later setDeleteListener call changes the position that is reported.
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDeleteClick(position);
            }
        });
    }

    public void setDeleteListener(EditDealListAdapter.ViewDeleteClickListener listener, int deletePosition) {
        deleteListener = listener;
        position = deletePosition;
    }

    public WishItemView(Context context) {
        super(context);
    }
}
