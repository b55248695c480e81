/*
 * Shows gift card option choices as a RecyclerView under an optional title. The presenter drives
 * the content and the view reports taps back to it. The constructor builds the adapter before
 * setupView so the inflated list can be given it, then passes the display type to the presenter.
 * The presenter calls updateOptions or refreshOptions to redraw, and each item tap goes from the
 * adapter through onItemClick to presenter.selectOption.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.presenter.GiftCardOptionPresenter;
import com.telvilia.mobile.domain.sdp.widget.giftcard.GiftCardOptionAdapter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class GiftCardOptionView extends MvpLinearLayout implements GiftCardOptionInterface,
        GiftCardOptionAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in the constructor for one display type, then shared by setupView and the update
     * methods.
     */
    GiftCardOptionAdapter adapter;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public GiftCardOptionView(Context context, OptionDisplayType displayType) {
        super(context);
        // Must run before setupView, which attaches this adapter to the RecyclerView and registers
        // this view as its click listener.
        adapter = new GiftCardOptionAdapter(displayType);
        
        setupView(displayType);
        // The cast relies on createPresenter supplying a GiftCardOptionPresenter.
        GiftCardOptionPresenter presenter = (GiftCardOptionPresenter) getPresenter();
        presenter.setDisplayType(displayType);
    }

    public GiftCardOptionPresenter newPresenter() {
        // The presenter is keyed by the hosting Context's hash code, so views in the same Context
        // pass the same value.
        return new GiftCardOptionPresenter(getContext().hashCode());
    }

    private void setupView(OptionDisplayType optionDisplayType) {
        View view = inflate(getContext(), R.layout.inc_rw_gift_card_amount_option_view, this);
        ButterKnife.bind(this, view);

        setOrientation(VERTICAL);
        final int padding = WidgetUtil.dpToPx(8);
        setPadding(padding, 0, padding, padding);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        adapter.setOnItemClickListener(this);
        // TEXT options are laid out three per row in a grid; every other display type scrolls in a
        // single horizontal row.
        if (optionDisplayType == OptionDisplayType.TEXT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // The same divider spacing applies to both the grid and the horizontal layout.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.sdp_gift_card_divider)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    @Override
    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    @Override
    public void updateOptions(int position, BrandAttributeListEntity attributeListEntity) {
        // Swaps in the new attribute list and redraws every item. It then scrolls so the item at
        // position is on screen.
        adapter.setAttributeList(attributeListEntity);
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(position);
    }

    @Override
    public void refreshOptions() {
        // Redraws all items from the attribute list already held, without replacing it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, OptionDisplayType optionDisplayType) {
        // Passes the tapped position and the adapter's display type to the presenter, which
        // decides the selection.
        GiftCardOptionPresenter presenter = (GiftCardOptionPresenter) getPresenter();
        presenter.selectOption(position, optionDisplayType);
    }
}
