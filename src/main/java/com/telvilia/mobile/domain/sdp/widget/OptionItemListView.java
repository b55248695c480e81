package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.layout.FlowLayout;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 어패럴 옵션 리스트 표시용 클래스
 * 
 * 주요 기능:
 * - 옵션 아이템들을 그룹화하여 타이틀과 함께 표시
 * - 이미지/텍스트 타입 옵션 동적 생성 및 표시
 * - 옵션 선택 이벤트 처리 및 상태 관리
 * - 옵션 재고 상태 업데이트
 * - 동적 높이 계산 및 표시/숨김 관리
 */
public class OptionItemListView implements OnOptionSelectedListener {

    /** 컨텍스트 */
    Context context;
    
    /** 옵션 제목 뷰 */
    private TextView titleView;
    /** 옵션 개수 표시 뷰 */
    private TextView countView;
    /** 옵션 리스트 플로우 레이아웃 */
    private FlowLayout flowLayout;
    /** 제목 레이아웃 */
    private View titleLayout;

    /** 옵션 속성 목록 데이터 */
    private BrandAttributeListEntity attributeListEntity;
    /** 옵션 선택 변경 리스너 */
    private OnOptionSelectedListener optionSelectedListener;
    /** 옵션 키별 뷰 매핑 */
    private final Map<String, OptionView> optionViews = new HashMap<>();
    /** 현재 선택된 옵션 */
    private BrandOptionAttributeVO selectedOption;
    
    /**
     * 생성자
     * 
     * @param context 컨텍스트
     * @param container 옵션 뷰들을 포함할 컨테이너
     */
    public OptionItemListView(Context context, ViewGroup container) {
        // Kept so option views can be created later when data is bound.
        this.context = context;
        initViews(context, container);
    }

    /**
     * 뷰 초기화
     * 
     * 제목 레이아웃과 플로우 레이아웃을 생성하여
     * 컨테이너에 추가함.
     * 
     * @param context 컨텍스트
     * @param container 컨테이너 뷰 그룹
     */
    private void initViews(Context context, ViewGroup container) {
        // Inflated without attaching, then added by hand. The title is added before the option
        // list, so it comes first in the container.
        titleLayout = LayoutInflater.from(context).inflate(R.layout.item_fashion_option_title, container, false);
        titleView = titleLayout.findViewById(R.id.option_title);
        countView = titleLayout.findViewById(R.id.option_count);
        container.addView(titleLayout);

        flowLayout = (FlowLayout) LayoutInflater.from(context).inflate(R.layout.item_fashion_option_list, container, false);
        container.addView(flowLayout);
    }

    public void bindAttributeList(BrandAttributeListEntity entity) {
        // If the views were never set up, the entity is not stored either.
        if (titleView == null || countView == null || flowLayout == null) {
            return;
        }
        this.attributeListEntity = entity;
        // The entity is stored and the map is cleared before the empty check, so an empty list
        // leaves no key-to-view mappings.
        optionViews.clear();
        if (CollectionUtil.isEmpty(entity.getAttributeList())) {
            return;
        }

        // 타이틀 설정
        titleView.setText(entity.getTypeName());
        // The count includes null entries even though they get no view. For example, three entries
        // with one null show "(3)" with two views.
        countView.setText(String.format("(%s)", entity.getAttributeList().size()));

        // 옵션 아이템들 추가
        for (BrandOptionAttributeVO option : entity.getAttributeList()) {
            if (option == null) {
                continue;
            }
            OptionView optionView = createOptionView(flowLayout);
            optionView.setOption(option);
            optionView.setOnOptionSelectedListener(this);
            flowLayout.addView(optionView.getView());
            // A duplicate key replaces the earlier view in the map, but both views stay in the
            // layout.
            optionViews.put(option.getKey(), optionView);

            // selected 상태 확인하여 selected 변수에 반영
            if (option.isSelected()) {
                // This runs after the put, so the view is found. If several options are marked
                // selected, each one deselects the previous, and the last one wins.
                selectOption(option);
            }
        }

        // 숨김 설정이면 타이틀과 옵션 리스트를 숨김
        if (entity.isNeedHide()) {
            // Views are still created and mapped before hiding, so selection and stock updates
            // keep working.
            hideViews();
        }
    }

    /**
     * Moves the selected state from the previous option's view to this one. If the key is empty or
     * has no view, the argument is stored without changing any view. A null argument stores an
     * empty BrandOptionAttributeVO, so selectedOption is never null after this call.
     */
    public void selectOption(BrandOptionAttributeVO option) {
        if (option != null) {
            String optionKey = option.getKey();
            if (!TextUtils.isEmpty(optionKey)) {
                OptionView targetOptionView = optionViews.get(optionKey);
                if (targetOptionView != null) {
                    if (selectedOption != null) {
                        OptionView prevSelectedOptionView = optionViews.get(selectedOption.getKey());
                        if (prevSelectedOptionView != null) {
                            prevSelectedOptionView.getView().setSelected(false);
                        }
                    }
                    targetOptionView.getView().setSelected(true);
                    // The stored option is the one held by the view, not the argument itself.
                    selectedOption = optionViews.get(optionKey).getOption();
                    return;
                }
            }
        }
        selectedOption = option == null ? new BrandOptionAttributeVO() : option;
    }

    /**
     * 옵션 표시 타입에 따른 옵션 뷰 생성
     * 
     * IMAGE 타입인 경우 ImageOptionView,
     * TEXT 타입인 경우 TextOptionView를 생성함.
     * 기본값은 TEXT 타입으로 설정함.
     * 
     * @param container 부모 컨테이너
     * @return 생성된 OptionView 객체
     */
    private OptionView createOptionView(ViewGroup container) {
        // bindAttributeList stores the entity before creating views, so the type comes from the
        // current data. With no entity yet, the type is TEXT.
        OptionDisplayType displayType = getDisplayType();
        switch (displayType) {
            case IMAGE:
                return new ImageOptionView(context, container);
            case TEXT:
                return new TextOptionView(context, container);
            default:
                return new TextOptionView(context, container);

        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    @Override
    public void onOptionSelected(BrandOptionAttributeVO selectedOption) {
        // Internal selection is updated before the outer listener hears of it.
        selectOption(selectedOption);
        if (optionSelectedListener != null) {
            optionSelectedListener.onOptionSelected(selectedOption);
        }
    }

    public void updateOptionStates(Map<String, BrandOptionVO> brandOptionMap) {
        if (brandOptionMap == null) {
            return;
        }

        // Entries whose key has no option view are ignored. A null BrandOptionVO is still passed
        // on and marks the option unavailable.
        for (Map.Entry<String, BrandOptionVO> entry : brandOptionMap.entrySet()) {
            OptionView optionView = optionViews.get(entry.getKey());
            if (optionView != null) {
                BrandOptionVO brandOption = entry.getValue();
                optionView.setBrandOption(brandOption);
                optionView.setAvailable(brandOption != null
                        && brandOption.getRemainCount() > 0
                        && !brandOption.isInvalid());
            }
        }
    }

    public int calculateHeight() {
        // Spacing falls only between rows. For example, three image rows give (44 + 10) * 3 - 10 =
        // 152.
        int itemHeight = getDisplayType() == OptionDisplayType.IMAGE ? 44 : 28;
        int rowCount = flowLayout == null ? 0 : flowLayout.getRowCount();
        // Returning early keeps an empty list at 0 instead of -10.
        if (rowCount == 0) {
            return 0;
        }
        final int flowItemDecorationHeight = 10;
        return (itemHeight + flowItemDecorationHeight) * rowCount - flowItemDecorationHeight;
    }

    public void hideViews() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (flowLayout != null) {
            flowLayout.setVisibility(View.GONE);
        }
    }

    private OptionDisplayType getDisplayType() {
        return attributeListEntity != null
                ? attributeListEntity.getDisplayType()
                : OptionDisplayType.TEXT;
    }
}
