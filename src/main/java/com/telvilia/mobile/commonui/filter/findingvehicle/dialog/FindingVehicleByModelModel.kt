/*
 * Holds the state of a dialog where a vehicle is picked step by step: brand, then model year, then
 * model, then trim. Server responses feed candidate lists in through applyListResponse, and user
 * picks go through selectDetail, which clears every level below the changed one. The builders then
 * turn the server's dropdown definitions plus this state into FindingVehicleFromModelData rows.
 * getSelectedIdMap sends the current chain back for the next list request, and isFullySelected
 * gates the confirm button.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO

class FindingVehicleByModelModel {
    /**
     * Supplies the dropdown definitions and button texts; while it is null every builder returns
     * an empty list and every button text is null.
     */
    var viewData: FindingVehicleByModelVO? = null

    var sessionId: String? = null
    var listKey: String? = null
    var findKey: String? = null

    /**
     * Candidate lists per level stay null until a response carries them, and they are set back to
     * null when a higher level changes, so the next response can refill them.
     */
    private var brandList: List<FindingVehicleByModelDetailVO>? = null
    private var modelYearList: List<FindingVehicleByModelDetailVO>? = null
    private var modelList: List<FindingVehicleByModelDetailVO>? = null
    private var trimList: List<FindingVehicleByModelDetailVO>? = null

    /**
     * Selections form a chain, and a non-null lower level normally implies that every higher level
     * is set, because selectDetail clears downward.
     */
    private var selectedBrand: FindingVehicleByModelDetailVO? = null
    private var selectedModelYear: FindingVehicleByModelDetailVO? = null
    private var selectedModel: FindingVehicleByModelDetailVO? = null
    var selectedTrim: FindingVehicleByModelDetailVO? = null
        private set

    /**
     * Tells whether the latest response carried at least one list; it drives the fallback button
     * text and row clickability.
     */
    private var listsLoaded: Boolean = false

    val errorText: String?
        get() = viewData?.confirmButton?.errorText

    /**
     * Fully selected shows the confirm text, and a loaded but incomplete chain shows the disabled
     * text. If the last response brought no lists at all, the error text is shown.
     */
    val confirmButtonText: String?
        get() = when {
            isFullySelected() -> viewData?.confirmButton?.confirmText
            listsLoaded -> viewData?.confirmButton?.disabledText
            else -> viewData?.confirmButton?.errorText
        }

    fun applyListResponse(response: FindingVehicleByModelListVO) {
        // Reset first so that a response with every list null leaves the flag false.
        listsLoaded = false
        response.brands?.let {
            // 사용자가 아직 브랜드를 선택하지 않은 경우에만 업데이트
            if (selectedBrand == null) {
                brandList = it
            }
            listsLoaded = true
        }
        response.modelYears?.let {
            // 사용자가 아직 모델 연식을 선택하지 않은 경우에만 업데이트
            if (selectedModelYear == null) {
                modelYearList = it
            }
            listsLoaded = true
        }
        response.models?.let {
            // 사용자가 아직 모델을 선택하지 않은 경우에만 업데이트
            if (selectedModel == null) {
                modelList = it
            }
            listsLoaded = true
        }
        response.trims?.let {
            // 사용자가 아직 트림을 선택하지 않은 경우에만 업데이트
            if (selectedTrim == null) {
                trimList = it
            }
            listsLoaded = true
        }
    }

    /**
     * Only levels that have a selection are included, keyed by the same constants as the dropdown
     * keys. For example, with only a brand picked the map has a single vehicleBrandId entry.
     */
    fun getSelectedIdMap(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            selectedBrand?.let { put(KEY_VEHICLE_BRAND_ID, it.id.toString()) }
            selectedModelYear?.let { put(KEY_VEHICLE_MODEL_YEAR_ID, it.id.toString()) }
            selectedModel?.let { put(KEY_VEHICLE_MODEL_ID, it.id.toString()) }
            selectedTrim?.let { put(KEY_VEHICLE_TRIM_ID, it.id.toString()) }
        }
    }

    /**
     * Used before any response has arrived, so every row starts unselected. The brand row gets
     * brandList, which is still empty at that point, and the lower rows get empty lists because no
     * parent is selected yet.
     */
    fun buildSelectableDropdownItems(): List<FindingVehicleFromModelData> {
        return viewData?.dropdownList?.map { dropdown ->
            FindingVehicleFromModelData(
                data = dropdown,
                selectedName = null,
                children = getOptionsForKey(dropdown.key),
                isClickable = false,
                isFirstSelectable = true
            )
        } ?: emptyList()
    }

    /**
     * Used after a list request fails: every row is clickable but has no options.
     */
    fun buildDisplayDropdownItems(): List<FindingVehicleFromModelData> {
        return viewData?.dropdownList?.map { dropdown ->
            FindingVehicleFromModelData(
                data = dropdown,
                selectedName = null,
                children = emptyList(),
                isClickable = true,
                isFirstSelectable = false
            )
        } ?: emptyList()
    }

    fun buildDropdownItemsWithSelection(): List<FindingVehicleFromModelData> {
        return viewData?.dropdownList?.map { dropdown ->
            val key = dropdown.key
            val name = getSelectedNameForKey(key)
            val children = getOptionsForKey(key)
            FindingVehicleFromModelData(
                data = dropdown,
                selectedName = name,
                children = children,
                isClickable = name == null && children.isEmpty() && !listsLoaded,
                isFirstSelectable = false
            )
        } ?: emptyList()
    }

    private fun getSelectedNameForKey(key: String): String? {
        return when (key) {
            KEY_VEHICLE_BRAND_ID -> selectedBrand?.name
            KEY_VEHICLE_MODEL_YEAR_ID -> selectedModelYear?.name
            KEY_VEHICLE_MODEL_ID -> selectedModel?.name
            KEY_VEHICLE_TRIM_ID -> selectedTrim?.name
            else -> null
        }
    }

    /**
     * A lower level offers options only once its parent is selected, and a null list becomes empty
     * through the trailing elvis.
     */
    private fun getOptionsForKey(key: String): List<FindingVehicleByModelDetailVO> {
        return when (key) {
            KEY_VEHICLE_BRAND_ID -> brandList
            KEY_VEHICLE_MODEL_YEAR_ID -> if (selectedBrand != null) modelYearList else emptyList()
            KEY_VEHICLE_MODEL_ID -> if (selectedModelYear != null) modelList else emptyList()
            KEY_VEHICLE_TRIM_ID -> if (selectedModelYear != null) trimList else emptyList()
            else -> emptyList()
        } ?: emptyList()
    }

    /**
     * Picks the row to open automatically after a response. With a brand picked, no year picked
     * and modelYearList loaded, it returns the model-year row. Nothing is returned when no brand
     * is picked or a trim is already set.
     */
    fun findLowestLevelItem(list: List<FindingVehicleFromModelData>): FindingVehicleFromModelData? {
        if (selectedBrand == null || selectedTrim != null) return null
        return when {
            selectedModelYear == null && modelYearList != null ->
                list.firstOrNull { it.data.key == KEY_VEHICLE_MODEL_YEAR_ID }
            selectedModel == null && modelList != null ->
                list.firstOrNull { it.data.key == KEY_VEHICLE_MODEL_ID }
            trimList != null ->
                list.firstOrNull { it.data.key == KEY_VEHICLE_TRIM_ID }
            else -> null
        }
    }

    /**
     * Returns the level the user would choose next. For example, with only a brand picked it
     * returns "year", and it returns "all" once a trim is set.
     */
    fun getSelectedLevel(): String = when {
        selectedTrim != null -> "all"
        selectedModel != null -> "trim"
        selectedModelYear != null -> "model"
        selectedBrand != null -> "year"
        else -> "brand"
    }

    fun getSelectedDetailForKey(key: String): FindingVehicleByModelDetailVO? {
        return when (key) {
            KEY_VEHICLE_BRAND_ID -> selectedBrand
            KEY_VEHICLE_MODEL_YEAR_ID -> selectedModelYear
            KEY_VEHICLE_MODEL_ID -> selectedModel
            KEY_VEHICLE_TRIM_ID -> selectedTrim
            else -> null
        }
    }

    fun isFullySelected(): Boolean {
        return selectedBrand != null && selectedModelYear != null && selectedModel != null && selectedTrim != null
    }

    fun selectDetail(key: String, clickedItem: FindingVehicleByModelDetailVO) {
        when (key) {
            KEY_VEHICLE_BRAND_ID -> {
                // Picking the same brand again keeps the lower selections and lists untouched.
                if (selectedBrand?.id == clickedItem.id) return
                selectedBrand = clickedItem
                selectedModelYear = null
                selectedModel = null
                selectedTrim = null
                modelYearList = null
                modelList = null
                trimList = null
            }

            KEY_VEHICLE_MODEL_ID -> {
                if (selectedModel?.id == clickedItem.id) return
                selectedModel = clickedItem
                selectedTrim = null
                trimList = null
            }

            // A trim has no lower level, so it is just replaced, even when the id is the same.
            KEY_VEHICLE_TRIM_ID -> selectedTrim = clickedItem
            KEY_VEHICLE_MODEL_YEAR_ID -> {
                if (selectedModelYear?.id == clickedItem.id) return
                selectedModelYear = clickedItem
                selectedModel = null
                selectedTrim = null
                modelList = null
                trimList = null
            }
        }
    }

    /**
     * These strings are compared against each dropdown's key and also serve as the keys of
     * getSelectedIdMap.
     */
    companion object {
        private const val KEY_VEHICLE_BRAND_ID = "vehicleBrandId"
        private const val KEY_VEHICLE_MODEL_YEAR_ID = "vehicleModelYearId"
        private const val KEY_VEHICLE_MODEL_ID = "vehicleModelId"
        private const val KEY_VEHICLE_TRIM_ID = "vehicleTrimId"
    }
}
