/*
 * A bottom sheet lists the sort options in a RecyclerView with the current one marked, and it
 * closes on any tap. It reports a newly chosen option to its OnItemChangeListener. The constructor
 * builds everything, so callers only set the listener and show the dialog, as ClpFilter does.
 */
package com.telvilia.mobile.domain.vfp.clp;

import android.content.Context;
import android.graphics.Point;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.mobile.domain.vfp.R;

import java.util.List;

public class ClpFilterBottomDialog extends BottomSheetDialog {
    /**
     * Option marked as chosen; it is updated only when a different option is picked while a
     * listener is set.
     */
    private Pair<String, String> selectedOption;
    private OnItemChangeListener itemChangeListener;

    RecyclerView recyclerView;
    ClpSortingAdapter adapter;

    public ClpFilterBottomDialog(Context context, List<Pair<String, String>> sortingOptions, Pair<String, String> selectedOption) {
        super(context);
        setContentView(R.layout.clp_filter_bottom_dialog);

        this.selectedOption = selectedOption;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context));
        adapter = new ClpSortingAdapter(sortingOptions);
        adapter.setSelectedOption(this.selectedOption);
        adapter.setOnItemClickListener(new ClpSortingAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(Pair<String, String> option) {
                // Dismisses first, so a tap on any entry, even the current one, closes the sheet.
                dismiss();
                // 만약 기존에 선택된 옵션과 서로 다를때만 호출한다.
                if (ClpFilterBottomDialog.this.selectedOption != null
                        && !ClpFilterBottomDialog.this.selectedOption.equals(option) && itemChangeListener != null) {
                    // Stores and marks the new option before notifying, so the adapter and this
                    // dialog agree on the selection.
                    ClpFilterBottomDialog.this.selectedOption = option;
                    adapter.setSelectedOption(ClpFilterBottomDialog.this.selectedOption);
                    itemChangeListener.onItemSelected(ClpFilterBottomDialog.this.selectedOption);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The close button may be absent from the layout, so it is wired only when found.
        View closeButton = findViewById(R.id.btn_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // Setting the peek height to the full display height lets the sheet open showing as much
        // of its list as fits on screen, not a collapsed part.
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                final Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                behavior.setPeekHeight(point.y);
            }
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

    /**
     * Receives the picked option, only when it differs from the one the dialog was built with.
     */
    public interface OnItemChangeListener {
        void onItemSelected(Pair<String, String> item);
    }
}
