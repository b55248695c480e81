/*
 * Price card widget that keeps its carousel selection state in its PriceCardUIVO payload and uses
 * the default selected style, which is null.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.widget.StyleVO;

import org.jetbrains.annotations.Nullable;

public final class MlpPriceCardEntity extends MlpGenericLocalWidgetEntity<PriceCardUIVO> implements MlpCarouselSelectableItem {

    @Override
    @Nullable
    public StyleVO getSelectedStyle() {
        return MlpCarouselSelectableItem.DefaultImpls.getSelectedStyle(this);
    }

    @Override
    public boolean isSelected() {
        PriceCardUIVO ui = getUi();
        // A missing UI payload counts as not selected.
        return ui != null && ui.getSelected();
    }

    @Override
    public void onSelected(boolean selected) {
        PriceCardUIVO ui = getUi();
        // Without a UI payload the change is dropped, so isSelected keeps returning false.
        if (ui != null) {
            ui.setSelected(selected);
        }
    }
}
