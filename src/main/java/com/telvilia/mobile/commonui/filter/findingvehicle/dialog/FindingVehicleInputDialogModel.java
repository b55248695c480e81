/*
 * Mutable holder for the input dialog's state: the typed value, the view data received for the
 * dialog, and the chosen detail. Setters replace each field as given, with null allowed. The
 * find-by-number getters walk down from viewData and return null as soon as a step is missing.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FindingVehicleInputDialogModel {

    @Nullable
    private String inputValue;

    @Nullable
    private FindingVehicleViewDataVO viewData;

    @Nullable
    private FindingVehicleDetailVO selectedDetail;

    @Nullable
    public final String getInputValue() {
        return this.inputValue;
    }

    /**
     * Returns null while viewData is unset; otherwise it returns whatever viewData holds, which
     * may itself be null.
     */
    @Nullable
    public final FindingVehicleByNumberVO getFindByNumber() {
        FindingVehicleViewDataVO vo = this.viewData;
        if (vo != null) {
            return vo.getFindByNumber();
        }
        return null;
    }

    /**
     * Chains through getFindByNumber. If viewData is null, or it has no find-by-number data, the
     * result is null. The list is raw, so callers must cast its elements.
     */
    @Nullable
    public final List getInputValidation() {
        List result;
        FindingVehicleByNumberVO findByNumberVO = getFindByNumber();
        if (findByNumberVO != null) {
            result = findByNumberVO.getInputValidation();
            return result;
        }
        result = null;
        return result;
    }

    @Nullable
    public final FindingVehicleDetailVO getSelectedDetail() {
        return this.selectedDetail;
    }

    @Nullable
    public final FindingVehicleViewDataVO getViewData() {
        return this.viewData;
    }

    public final void setInputValue(@Nullable String inputValue) {
        this.inputValue = inputValue;
    }

    public final void setSelectedDetail(@Nullable FindingVehicleDetailVO selectedDetail) {
        this.selectedDetail = selectedDetail;
    }

    public final void setViewData(@Nullable FindingVehicleViewDataVO viewData) {
        this.viewData = viewData;
    }
}
