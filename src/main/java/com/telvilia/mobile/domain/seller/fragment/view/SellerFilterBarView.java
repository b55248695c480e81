/*
 * Builds a gray, full-width filter bar with a filter button and a place check box, and both report
 * taps to the same click listener set from outside. The constructor inflates the layout and sets
 * the bar's own width, padding, background and clickability, then binds the children, so the later
 * setters assume the bound fields. Callers tell the two sources apart by the view passed to
 * onClick. Callers update the filter image from the filter groups through setSelectedStatus.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.seller.R;

import java.util.List;

public class SellerFilterBarView extends RelativeLayout {
    private ImageView filterImage;
    private View filterLayout;

    private OnClickListener buttonClickListener;

    private CheckBox checkedPlace;

    public SellerFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerFilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.seller_filter_bar_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, WidgetUtil.a(8));
        setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_f2f2f2));
        // Because the bar is clickable, it consumes taps on its own background, so they do not
        // pass to views behind it.
        setClickable(true);
        bindViews(view);
    }

    private void bindViews(final View view) {
        filterImage = (ImageView) view.findViewById(R.id.filter_image);
        filterLayout = view.findViewById(R.id.filter_layout);


        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // Clearing the tag and passing filterLayout means the listener sees that view
                    // with a null tag.
                    filterLayout.setTag(null);
                    buttonClickListener.onClick(filterLayout);
                }
            }
        });

        checkedPlace = (CheckBox) view.findViewById(R.id.checked_place);
        // The check box toggles its checked state before this runs, so the listener can read the
        // new value from the view it receives.
        checkedPlace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // The tag cleared here belongs to filterLayout, not to the check box.
                    filterLayout.setTag(null);
                    buttonClickListener.onClick(checkedPlace);
                }
            }
        });
    }

    public void setSelectedStatus(List<FilterGroupVO> filterGroupList){
        // Any sort-key entry that FilterUtil.c returns, even one, selects the filter image, and
        // zero entries deselect it.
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

    public void setFilterBtnVisible(boolean isVisible){
        if(isVisible)
            filterLayout.setVisibility(View.VISIBLE);
        else
            filterLayout.setVisibility(View.GONE);
    }

    /**
     * 외부에서 필터바의 적용필터 버튼이 클릭될때 호출될 콜백 설정
     */
    public void setButtonClickListener(OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setCheckPlace(boolean isChecked){
        if (checkedPlace != null) {
            // Setting the state from code does not trigger the click listener, so
            // buttonClickListener is not notified.
            checkedPlace.setChecked(isChecked);
        }
    }
}
