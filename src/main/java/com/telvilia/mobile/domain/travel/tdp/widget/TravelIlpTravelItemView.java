/*
 * Shows one travel item's name, period and a list of description rows that can be folded to the
 * first few entries. bindItem stores the descriptions and folding info in fields, picks a foldable
 * or a plain list, and registers a click on the root layout. The click handler reads those fields
 * at click time and flips the stored unfolded flag. It then rebuilds the list through needsFolding
 * and getVisibleDescriptions and reports the new flag to the optional listener.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTravelItemListItem;
import com.telvilia.mobile.domain.travel.databinding.TravelIlpTravelItemViewBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelFoldingInfoVO;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class TravelIlpTravelItemView extends LinearLayout {

    private TravelIlpTravelItemViewBinding binding;
    /**
     * Raw list of description rows from the last bindItem. The click handler and both folding
     * helpers share it.
     */
    private List descriptions;
    /**
     * Mutable folding state of the last bound item. The click handler writes its unfolded flag and
     * needsFolding reads it back, so the state lives in this object between clicks.
     */
    private TravelFoldingInfoVO foldingInfo;
    @Nullable
    private OnClickEventListener clickListener;

    public interface OnClickEventListener {
        void onClickFolding(boolean isFolding);
    }

    public TravelIlpTravelItemView(Context context) {
        super(context);
        initView();
    }

    public TravelIlpTravelItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelIlpTravelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelIlpTravelItemViewBinding.inflate(inflater, this, true);
    }

    /**
     * 폴딩 정보에 따라 내용이 접혔는지 펼쳐졌는지 판별 후 반환
     */
    private boolean needsFolding(@Nullable final TravelFoldingInfoVO foldingInfo) {
        boolean needsFolding = false;
        if (foldingInfo != null) {
            // Folding applies only while the item is not unfolded and there are more rows than
            // fit. For example, 5 descriptions with a visible count of 3 fold, while 3
            // descriptions with a visible count of 3 do not.
            if (!foldingInfo.isUnfolded()
                    && CollectionUtil.isNotEmpty(descriptions)
                    && descriptions.size() > foldingInfo.getVisibleItemCount()) {
                needsFolding = true;
            }
        }
        return needsFolding;
    }

    /**
     * 폴딩 상태에 따라 표시될 설명 text들 반환
     */
    private List getVisibleDescriptions(boolean isFolding) {
        if (isFolding) {
            // Only reached when needsFolding returned true, which guarantees foldingInfo is
            // non-null and the list is longer than the visible count, so the bounds are valid. The
            // result is a view over the first visibleItemCount rows.
            return descriptions.subList(0, foldingInfo.getVisibleItemCount());
        } else {
            return descriptions;
        }
    }

    public void bindItem(TravelIlpTravelItemListItem data) {
        if (data == null) {
            return;
        }
        descriptions = data.getDescriptions();
        foldingInfo = data.getFoldingInfo();

        binding.travelItemNameText.setText(data.getTravelItemName());
        binding.periodText.setText(data.getPeriodText());

        // True only when there are more rows than the visible count. With fewer or equal rows, or
        // no folding info, the plain list shows everything and the click handler below does
        // nothing.
        boolean needsDummy = foldingInfo != null && CollectionUtil.size(descriptions) > foldingInfo.getVisibleItemCount();
        if (needsDummy) {
            TravelMultiListOfTextAttributeListView listView = binding.ratePlansTextAttributeList;
            listView.setFoldableRows(foldingInfo, getVisibleDescriptions(needsFolding(foldingInfo)));
        } else {
            binding.ratePlansTextAttributeList.setRows(descriptions);
        }

        // 클릭 시 설명 접기 열기
        ClickHookDispatcher.setOnClickListener(binding.rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foldingInfo != null && CollectionUtil.size(descriptions) > foldingInfo.getVisibleItemCount()) {
                    // Evaluates as (isUnsupported && isUnfolded) ? false : true, and the result is
                    // stored as the new unfolded flag. Under the unsupported variant an unfolded
                    // item collapses and a folded one expands; otherwise every click sets the flag
                    // to unfolded.
                    final boolean isFolding =
                            TravelABTest.isUnsupported()
                                    && foldingInfo.isUnfolded()
                                    ? !foldingInfo.isUnfolded() : true;
                    foldingInfo.setUnfolded(isFolding);

                    // AB테스트 설정값에 따라 설명의 접기 열기 표시 바뀜.
                    if (TravelABTest.isUnsupported()) {
                        // Under the unsupported variant the list is rebuilt from the new flag; for
                        // example, 5 rows with a visible count of 3 drop back to 3 after
                        // collapsing. The other variant always shows every row.
                        binding.ratePlansTextAttributeList.setFoldableRows(foldingInfo, getVisibleDescriptions(needsFolding(foldingInfo)));
                    } else {
                        binding.ratePlansTextAttributeList.setRows(descriptions);
                    }
                    if (clickListener != null) {
                        // Receives the same value that was just stored as the unfolded flag.
                        clickListener.onClickFolding(isFolding);
                    }
                }
            }
        });
    }

    public void setClickListener(OnClickEventListener clickListener){
        this.clickListener = clickListener;
    }
}
