/*
 * Shows a filter bar whose filter button reports taps to a single click listener set from outside.
 * Its filter image is marked selected when the given filter groups yield any sort-key entries. The
 * layout is inflated and its children are looked up once in the constructor, so the setters assume
 * those fields exist. Only the constructors that take XML attributes are provided.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.domain.seller.R;

import java.util.List;

public class SCPFilterBarView extends RelativeLayout {
    private ImageView filterImage;
    private View filterLayout;

    private OnClickListener buttonClickListener;
    private TextView totalCountView;

    public SCPFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SCPFilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.scp_filter_bar_view, this);
        bindViews(view);
    }

    private void bindViews(final View view) {
        filterImage = (ImageView) view.findViewById(R.id.filter_image);
        filterLayout = view.findViewById(R.id.filter_layout);
        totalCountView = (TextView) view.findViewById(R.id.total_count);

        // The tag is cleared before forwarding, and filterLayout itself is passed, so the listener
        // receives that view with a null tag whichever view was tapped.
        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the tag is left unchanged.
                if (buttonClickListener != null) {
                    filterLayout.setTag(null);
                    buttonClickListener.onClick(filterLayout);
                }
            }
        });
    }

    public void setSelectedStatus(List<FilterGroupVO> filterGroupList){
        // Counts the entries that FilterUtil.c returns for SORT_KEY. For example, two such entries
        // select the image and none deselect it.
        int sortFilteredCount = FilterUtil.c(filterGroupList, FilterValueType.SORT_KEY).size();
        updateFilterImage(sortFilteredCount);
    }

    private void updateFilterImage(int totalCount) {
        if (totalCount > 0) {
            filterImage.setSelected(true);
        } else {
            filterImage.setSelected(false);
        }
    }

    /**
     * 외부에서 필터바의 적용필터 버튼이 클릭될때 호출될 콜백 설정
     */
    public void setButtonClickListener(OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setFilterBtnVisible(boolean isVisible){
        // GONE removes the button from the layout instead of only hiding it.
        if(isVisible)
            filterLayout.setVisibility(View.VISIBLE);
        else
            filterLayout.setVisibility(View.GONE);
    }
}
