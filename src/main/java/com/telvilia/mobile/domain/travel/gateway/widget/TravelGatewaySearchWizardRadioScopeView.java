/*
 * Builds one TravelGatewaySearchWizardRadioView child per category and later refreshes those
 * children in place. updateCategories rebuilds all children from scratch. updateSelection then
 * expects a list in the same order, because it finds each child by the category's position in the
 * list.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class TravelGatewaySearchWizardRadioScopeView extends LinearLayout {
    public TravelGatewaySearchWizardRadioScopeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void addCategoryRadio(TravelTypeCategoryVO data, TravelOnClickListener listener) {
        TravelGatewaySearchWizardRadioView view = new TravelGatewaySearchWizardRadioView(getContext());
        view.bind(data, listener);
        addView(view);
    }

    public void updateCategories(List<TravelTypeCategoryVO> categories, TravelOnClickListener listener) {
        // Old children are removed first, so repeated calls never stack up radios.
        removeAllViews();
        if (CollectionUtil.isEmpty(categories)) {
            setVisibility(GONE);
            return;
        }

        for (TravelTypeCategoryVO category : categories) {
            addCategoryRadio(category, listener);
        }
        // With exactly one category the radio is still added, but the whole row is hidden; for
        // example, size 1 < 2 gives GONE.
        if (CollectionUtil.size(categories) < 2) {
            setVisibility(GONE);
        }
    }

    public void updateSelection(List<TravelTypeCategoryVO> categories) {
        if (CollectionUtil.isEmpty(categories)) {
            return;
        }
        // Each category is matched to the child at its indexOf position, and only that child's
        // text and check state change; the click listener set in updateCategories stays as it was.
        for (TravelTypeCategoryVO category : categories) {
            ((TravelGatewaySearchWizardRadioView) getChildAt(categories.indexOf(category))).updateItem(category);
        }
    }

    public TravelGatewaySearchWizardRadioScopeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
