/*
 * Lays out the option group as a title and a four-column grid whose scrolling snaps to items, and
 * sends item clicks to AdditionalOptionPresenter. The presenter in turn calls setData, which
 * replaces the title and the adapter's items.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalAttributeOptionVO;
import com.telvilia.mobile.domain.sdp.interstellar.view.AdditionalOptionAdapter;
import com.telvilia.mobile.domain.sdp.interstellar.view.AdditionalOptionInterface;
import com.telvilia.mobile.domain.sdp.interstellar.widget.FixedLinearSnapHelper;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.view.Dp;

public class AdditionalOptionView extends MvpRelativeLayout<AdditionalOptionInterface, AdditionalOptionPresenter> implements AdditionalOptionInterface, AdditionalOptionAdapter.OnItemClickListener {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.title_attribute_text)
    TextView titleAttributeView;

    private @NonNull
    final AdditionalOptionAdapter adapter = new AdditionalOptionAdapter();

    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * context here. Both spacing arguments use the same 8dp value.
     */
    private @NonNull
    final GridSpaceItemDecorationV2 itemDecoration = new GridSpaceItemDecorationV2(MAX_COL_COUNT, Dp.toPixel(getContext(), SPACE_ITEM_HORIZONTAL_DP), Dp.toPixel(getContext(), SPACE_ITEM_HORIZONTAL_DP));

    public AdditionalOptionView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * This value sets both the grid's span count and the decoration's column count, so the two
     * stay matched.
     */
    private static final int MAX_COL_COUNT = 4;
    private static final int SPACE_ITEM_HORIZONTAL_DP = 8;

    private void initView() {
        // Inflates the layout into this view and binds the annotated fields. This must come before
        // any use of recyclerView below.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_gift_card_amount_option_view, this));
        setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)));
        SnapHelper snapHelper = new FixedLinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The snap helper is set as the fling listener too, so flings end with an item snapped
        // into place.
        recyclerView.setOnFlingListener(snapHelper);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),MAX_COL_COUNT));
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().selectOption(position);
    }


    @NonNull
    @Override
    public AdditionalOptionPresenter createPresenter() {
        // The instance id is the context's hash, so every view created with the same Context looks
        // up its model under the same id.
        return new AdditionalOptionPresenter(getContext().hashCode());
    }

    /**
     * Swaps in the new attribute list and redraws the whole grid. A null data argument would
     * throw.
     */
    @Override
    public void setData(AdditionalAttributeOptionVO data) {
        titleAttributeView.setText(data.getAttributeName());
        adapter.setItems(data.getAttributeList());
        adapter.notifyDataSetChanged();
    }
}
