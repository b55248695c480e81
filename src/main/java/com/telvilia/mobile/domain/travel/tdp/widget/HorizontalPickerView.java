/*
 * A horizontal scrolling picker in which the item snapped to the center is the selected value.
 * initView sets up a RecyclerView with the adapter, a CenterScrollLayoutManager, a
 * LinearSnapHelper and the adapter's item decoration. When scrolling comes to rest, the snapped
 * view's adapter position is checked, converted to a data position and passed to the listener. A
 * tap reported by the adapter smooth-scrolls that item to the center, and the selection then
 * reaches the listener through the same idle-scroll path.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.telvilia.mobile.domain.travel.common.model.dto.TextValuePair;
import com.telvilia.mobile.domain.travel.databinding.HorizontalPickerViewBinding;
import com.telvilia.mobile.domain.travel.tdp.adapter.HorizontalPickerRecyclerViewAdapter;

import java.util.List;

public class HorizontalPickerView extends FrameLayout implements HorizontalPickerRecyclerViewAdapter.OnItemSelectedListener {

    /**
     * Receives data positions after the adapter's toDataPosition step, not raw adapter positions.
     */
    public interface onValueChangeListener {
        void onItemChange(int adapterPosition);
    }

    private HorizontalPickerViewBinding binding;
    HorizontalPickerRecyclerViewAdapter adapter;
    SnapHelper snapHelper;
    CenterScrollLayoutManager layoutManager;

    private onValueChangeListener listener;

    public HorizontalPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = HorizontalPickerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        adapter = HorizontalPickerRecyclerViewAdapter.create(this);
        binding.recyclerView.setAdapter(adapter);

        layoutManager = new CenterScrollLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The snap helper settles the item nearest the center after a drag or fling, and
        // findSnapView later reads that item back.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        binding.recyclerView.addItemDecoration(adapter.createItemDecoration(getContext()));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only at rest keeps positions passed during a fling or drag from
                // reaching the listener.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (centerView != null) {
                        int position = recyclerView.getLayoutManager().getPosition(centerView);
                        // Positions the adapter rejects are not reported.
                        if (adapter.isValidPosition(position)) {
                            dispatchItemChange(adapter.toDataPosition(position));
                        }
                    }
                }
            }
        });
    }

    private void dispatchItemChange(final int position) {
        if (listener != null) {
            listener.onItemChange(position);
        }
    }

    /**
     * An immediate jump without a scroll-state change, so the change listener is not called for
     * it.
     */
    public void scrollToItem(final int center) {
        layoutManager.scrollToPosition(center);
    }

    /**
     * Both arguments go to the adapter unchanged.
     */
    public void setItems(final List viewItems, final TextValuePair viewItem) {
        adapter.setItems(viewItems, viewItem);
    }

    @Override
    public void onItemSelected(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }

    public void setOnItemChangeListener(final onValueChangeListener listener) {
        this.listener = listener;
    }

}
