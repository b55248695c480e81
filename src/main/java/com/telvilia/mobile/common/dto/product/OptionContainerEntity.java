/*
 * Keeps a flat list of option rows together with metadata shared by all levels (total depth,
 * types, placeholders), and lets a caller take the depth-1 row out of that list.
 * splitFirstLevelOptions scans optionRows, removes the chosen row from the list in place and
 * copies totalDepth, types and placeholders onto it. Those setters must therefore run before the
 * split for the row to receive them.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OptionListEntity} 의 컨테이너 역할.
 *
 */
public class OptionContainerEntity implements DTO {
    private int depth;
    private int totalDepth;
    /**
     * Starts as an empty list, but setOptionRows can replace it with null, which
     * splitFirstLevelOptions treats as having nothing to split.
     */
    private List<OptionListEntity> optionRows = new ArrayList<>();
    private List<String> placeholders;
    private List<String> types;
    private List<ProductOptionVO> options;

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getTotalDepth() {
        return totalDepth;
    }

    public List<OptionListEntity> getOptionRows() {
        return optionRows;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<ProductOptionVO> getOptions() {
        return options;
    }

    public void setOptionRows(List<OptionListEntity> optionRows) {
        this.optionRows = optionRows;
    }

    public void setPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
    }

    public void setTotalDepth(int totalDepth) {
        this.totalDepth = totalDepth;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setOptions(List<ProductOptionVO> options) {
        this.options = options;
    }

    /**
     * 첫번째 옵션 레벨을 추출함.
     */
    public OptionListEntity splitFirstLevelOptions() {
        if (optionRows == null) {
            return null;
        }

        OptionListEntity firstLevelEntity = null;
        // The loop does not stop at a match, so when several rows have depth 1 the last one wins:
        // depths [1, 2, 1] select the third row.
        for (OptionListEntity entity : optionRows) {
            if (isFirstLevel(entity)) {
                firstLevelEntity = entity;
            }
        }

        if (firstLevelEntity != null) {
            // The removal changes the same list that getOptionRows hands out, so a second call
            // finds no depth-1 row unless another one was present.
            optionRows.remove(firstLevelEntity);
        }

        initFirstLevel(firstLevelEntity);

        return firstLevelEntity;
    }

    private void initFirstLevel(OptionListEntity firstLevel) {
        if (firstLevel != null) {
            firstLevel.setTotalDepth(totalDepth);
            firstLevel.setTypes(types);
            firstLevel.setPlaceholderList(placeholders);
        }
    }

    private boolean isFirstLevel(OptionListEntity optionListEntity) {
        return optionListEntity != null && optionListEntity.getDepth() == 1;
    }
}
