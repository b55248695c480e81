/*
 * Builds the header bar above a seller store list, with a category title, a filter checkbox and
 * button, a result count, a sort button and a list or grid toggle. bindView stores the entity and
 * shows or hides each part from its fields, and applyStyle styles the outer layout. Each click
 * handler forwards a CLICK event to the entity's item listener and then logs, so any listener
 * change must keep that order. The toggle handler is the only one that writes to the entity,
 * flipping its list view type before it notifies the listener.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.util.ByPassLogUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SellerStoreFilterHeaderView extends LinearLayout implements IViewHolder<SellerListHeaderFilterEntity> {
    /*
     * Data
     */
    private SellerListHeaderFilterEntity entity;

    @BindView(R2.id.layout)
    View layout;
    @BindView(R2.id.category_layout)
    View categoryLayout;
    @BindView(R2.id.category_text)
    TextView categoryText;
    @BindView(R2.id.filter_layout)
    View filterLayout;
    @BindView(R2.id.filter_check_box)
    CheckBox filterCheckBox;
    @BindView(R2.id.filter_button)
    Button filterButton;
    @BindView(R2.id.result_layout)
    View resultLayout;
    @BindView(R2.id.total_count_text)
    TextView totalCountText;
    @BindView(R2.id.sort_button_layout)
    View sortButtonLayout;
    @BindView(R2.id.sort_text)
    TextView sortText;
    @BindView(R2.id.list_toggle_image)
    ImageView listToggleImage;
    @BindView(R2.id.bottom_line)
    View bottomLine;

    public SellerStoreFilterHeaderView(Context context) {
        super(context);
        initView();
    }

    public SellerStoreFilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerStoreFilterHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SellerStoreFilterHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * View 초기화
     */
    private void initView() {
        inflate(getContext(), R.layout.seller_store_filter_header_view, this);
        // Binding must follow inflate, because the lookups search the views this view now holds;
        // every constructor calls this, so the fields are set before bindView.
        ButterKnife.bind(this, this);
    }

    @Override
    public void bindView(SellerListHeaderFilterEntity entity, ViewEventSender sender) {
        // A null entity hides the whole header and returns early, leaving the previously stored
        // entity in place for the click handlers.
        WidgetUtil.setVisible(layout, entity != null);
        if (entity == null) {
            return;
        }

        this.entity = entity;

        // The category row shows only when its title exists and has non-empty text, so the getText
        // call on the next line cannot see a null title.
        boolean showCategory = entity.getCategoryTitle() != null && StringUtil.isNotEmpty(entity.getCategoryTitle().getText());
        WidgetUtil.setVisible(categoryLayout, showCategory);
        if (showCategory) {
            categoryText.setText(entity.getCategoryTitle().getText());
        }

        boolean showFilterCheckBox = entity.getCheckBox() != null && StringUtil.isNotEmpty(entity.getCheckBox().getText());
        WidgetUtil.setVisible(filterCheckBox, showFilterCheckBox);
        if (showFilterCheckBox) {
            filterCheckBox.setText(entity.getCheckBox().getText());
            filterCheckBox.setChecked(entity.getCheckBox().isChecked());
        }

        WidgetUtil.setVisible(filterButton, !entity.isButtonHide());
        // The filter container stays visible if either child is shown; for example a hidden button
        // plus a checkbox with empty text hides the whole container.
        WidgetUtil.setVisible(filterLayout, showFilterCheckBox || !entity.isButtonHide());
        // A hidden button is never marked selected, and a missing filterButton attribute also
        // counts as not selected, so a reused view drops a stale selected state.
        boolean isFilterButtonSelected = entity.isButtonHide() ? false : (this.entity.getFilterButton() != null ? this.entity.getFilterButton().isSelected() : false);
        filterButton.setSelected(isFilterButtonSelected);

        // Shown when at least one count text is non-empty; the list is turned into one spanned
        // text.
        boolean showTotalCount = !isAllEmpty(entity.getTotalCount());
        WidgetUtil.setVisible(totalCountText, showTotalCount);
        if (showTotalCount) {
            totalCountText.setText(SpannedUtil.buildSpanned(entity.getTotalCount()));
        }


        boolean showSortButton = entity.getSortFilterGroup() != null;
        WidgetUtil.setVisible(sortButtonLayout, showSortButton);
        if (showSortButton) {
            // The sort label is the name of the group's selected filter, and a group with no
            // selected filter passes null to WidgetUtil.setText.
            FilterVO filter = FilterUtil.getSelectedFilter(entity.getSortFilterGroup());
            WidgetUtil.setText(sortText, filter == null ? null : filter.getName());
        }

        boolean showTypeToggle = entity.getListViewType() != null;
        WidgetUtil.setVisible(listToggleImage, showTypeToggle);
        if (showTypeToggle) {
            setViewToggleButton(this.entity.getListViewType());
        }

        // The result row depends only on the count and sort parts, so the toggle image can be
        // visible inside a hidden result row.
        WidgetUtil.setVisible(resultLayout, showTotalCount || showSortButton);

        WidgetUtil.setVisible(bottomLine, !entity.isBottomLineHide());
    }

    @Override
    public void applyStyle(SellerListHeaderFilterEntity entity) {
        // With no style on the entity a new StyleVO is still applied, so the layout is styled with
        // that object instead of keeping the previous entity's style.
        if (entity.getStyle() != null) {
            setStyle(entity.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    public void setStyle(StyleVO styleVO) {
        // layout is null once the bindings have been cleared by unbind, and a null style is
        // ignored.
        if (layout == null || styleVO == null) {
            return;
        }

        WidgetUtil.applyStyle(layout, styleVO);
        WidgetUtil.applyBackgroundStyle(layout, styleVO);
    }
    /**
     * 클릭이벤트
     */
    @OnClick(R2.id.category_text)
    void onClickCategory(View view) {
        if (entity != null && entity.getItemEventListener() != null) {
            entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
            if (entity.getCategoryTitle() != null) {
                ComponentLogFacade.logClick(entity.getCategoryTitle().getLogging());
            }
        }
    }

    @OnClick(R2.id.filter_check_box)
    void onClickCheckBox(View view) {
        if (entity != null && entity.getItemEventListener() != null) {
            entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
            if (entity.getCheckBox() != null) {
                // A CheckBox toggles itself before click listeners run, so the logged isChecked
                // value is the state after this tap.
                ByPassLogUtil.addClickMandatoryParam(entity.getCheckBox().getLogging(),
                        "isChecked", filterCheckBox.isChecked());
            }
        }
    }

    @OnClick(R2.id.filter_button)
    void onClickFilterButton(View view) {
        if (entity != null && entity.getItemEventListener() != null) {
            entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
            if (entity.getFilterButton() != null) {
                ComponentLogFacade.logClick(entity.getFilterButton().getLogging());
            }
        }
    }

    @OnClick(R2.id.sort_button_layout)
    void onClickSortButton(View view) {
        if (entity != null && entity.getItemEventListener() != null) {
            // The sort group is put on the clicked view's tag before the event is sent, so the
            // listener can read it from the view it receives.
            view.setTag(entity.getSortFilterGroup());
            entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
            if (entity.getSortButton() != null) {
                ByPassLogUtil.addClickMandatoryParam(entity.getSortButton().getLogging(), "sort", sortText.getText());
            }
        }
    }

    @OnClick(R2.id.list_toggle_image)
    void onClickListToggleImage(View view) {
        if (entity != null && entity.getItemEventListener() != null) {
            // The type is changed before the listener is called, so the listener sees the new
            // value: a type that SubViewType.isDefaultType accepts becomes DOUBLE_GRID, and any
            // other becomes LIST_DEFAULT.
            entity.setListViewType(
                    SubViewType.isDefaultType(entity.getListViewType()) ? SubViewType.DOUBLE_GRID : SubViewType.LIST_DEFAULT);
            setViewToggleButton(entity.getListViewType());
            if (entity != null && entity.getItemEventListener() != null) {
                entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
                if (entity.getListTypeButton() != null) {
                    ByPassLogUtil.addClickMandatoryParam(entity.getListTypeButton().getLogging(),
                            "listType", entity.getListViewType().name());
                }
            }
        }
    }

    /**
     * 화면 전환 아이콘 표시
     */
    public void setViewToggleButton(SubViewType subViewType) {
        // Default types get the view_module drawable and all others get view_list; bindView and
        // the toggle click both use this, so the icon matches the entity's type.
        int imgResource = SubViewType.isDefaultType(subViewType) ? com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black : com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black;
        listToggleImage.setImageResource(imgResource);
    }


    /**
     * ==========================================
     * Null Check Util
     * ==========================================
     */
    public boolean isEmptyText(TextAttributeVO textAttributeVO) {
        // A null attribute counts as empty, just like one whose text is empty.
        return textAttributeVO == null ? true : StringUtil.isEmpty(textAttributeVO.getText());
    }

    public boolean isAllEmpty(List<TextAttributeVO> textAttributeVOList) {
        // Returns true for a null or empty list; for example a list holding null, an empty text
        // and "12" returns false at the third item.
        if (textAttributeVOList == null || CollectionUtil.isEmpty(textAttributeVOList)) {
            return true;
        }
        for (TextAttributeVO textAttributeVO : textAttributeVOList) {
            if (!isEmptyText(textAttributeVO)) {
                return false;
            }
        }
        return true;
    }
}
