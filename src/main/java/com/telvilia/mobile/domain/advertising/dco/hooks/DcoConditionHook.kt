/*
 * Shows, hides or suppresses advertising items according to each item's "condition" expression.
 * The values that conditions can read are built once, when the hook is constructed, from two user
 * preference flags. Both flags default to false when no device user module is found. The same
 * value map feeds both the pre-creation check and the visibility update.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.view.View
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.get
import com.telvilia.mobile.ads.dco.core.processor.DcoCondition
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasource
import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasourceImpl
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager

class DcoConditionHook : DcoHook {

    private val deviceUser: DeviceUser? = ModuleManager.findModule(CommonModule.DEVICE_USER)
    private val userPreferenceDatasource: UserPreferenceDatasource? by lazy { createUserPreferenceDatasource() }
    private val conditionValues: HashMap<String, Any> = hashMapOf()

    private fun createUserPreferenceDatasource(): UserPreferenceDatasource? {
        return deviceUser?.let {
            UserPreferenceDatasourceImpl(it)
        }
    }

    /**
     * This runs after the property initializers above, so conditionValues already exists. Reading
     * userPreferenceDatasource here triggers its lazy creation.
     */
    init {
        conditionValues["userPreferences.DELIVERY_FEE_PRICE"] =
            userPreferenceDatasource?.isAppliedUserPreference(UserPreferenceType.DELIVERY_FEE_PRICE) ?: false
        conditionValues["userPreferences.WOW_DISCOUNT_PRICE"] =
            userPreferenceDatasource?.isAppliedUserPreference(UserPreferenceType.WOW_DISCOUNT_PRICE) ?: false
    }

    // An item without a condition always passes
    private fun checkCondition(item: DcoItem): Boolean {
        val condition = item["condition", DcoCondition::class.java]
        condition?.let {
            if (!condition.eval(conditionValues)) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike checkCondition, this returns null for an item with no condition, so the caller can
     * tell "no rule" apart from a true or false result.
     */
    private fun evalConditionOrNull(item: DcoItem): Boolean? {
        val condition = item["condition", DcoCondition::class.java]
        condition?.let {
            return condition.eval(conditionValues)
        }
        return null
    }

    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        // Items without a condition keep whatever visibility they already have.
        val conditionEval = evalConditionOrNull(dcoItem) ?: return
        if (conditionEval) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * True exactly when the item has a condition that evaluates to false.
     */
    override fun preCreateDcoView(dcoItem: DcoItem): Boolean {
        return !checkCondition(dcoItem)
    }
}
