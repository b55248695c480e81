/*
 * Turns text descriptions of bar buttons into Component instances. A ComponentProvider, created on
 * first use, maps string keys to integer ids and ids to ActionViewComponent or
 * ContainerButtonComponent objects. parseComponents splits a comma-separated string into entries.
 * Each entry becomes a container button with parameters taken from braces, or a keyed button with
 * an optional numeric badge after '*'. A Context may also be stored in the object and read back
 * through getContext.
 */
package com.telvilia.mobile.rds.units.gnbbar.base

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ActionViewComponent
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.BadgeAvailableComponent
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ContainerButtonComponent

/**
 * 콤포넌트를 관리하는 팩토리 클래스.
 */
object Components {
    /**
     * Component 식별자.
     */
    const val COMPONENT_UNDEFINE = 0
    const val COMPONENT_BTN_BACK = 1
    const val COMPONENT_BTN_CLOSE = 2
    const val COMPONENT_BTN_SEARCH = 3
    const val COMPONENT_BTN_HOME = 4
    const val COMPONENT_BTN_CART = 5
    const val COMPONENT_BTN_CONTAINER_BUTTON_DEFAULT = 6

    /**
     * Parallel to componentKeys: populate pairs the entries by index, so both arrays must keep the
     * same length and order. For example, "cart" at index 4 maps to id 5.
     */
    private val componentIds: IntArray = intArrayOf(
        COMPONENT_BTN_BACK,
        COMPONENT_BTN_CLOSE,
        COMPONENT_BTN_SEARCH,
        COMPONENT_BTN_HOME,
        COMPONENT_BTN_CART,
        COMPONENT_BTN_CONTAINER_BUTTON_DEFAULT
    )

    private val componentKeys: Array<String> = arrayOf(
        "back",
        "close",
        "search",
        "home",
        "cart",
        "containerButton"
    )

    fun getComponentById(componentId: Int): Component<*>? {
        // getProvider always returns a provider, creating one if needed. An id that is not a
        // COMPONENT_BTN_* constant yields null.
        return getProvider()!!.createComponent(componentId)
    }

    fun getComponentByKey(componentKey: String?): Component<*>? {
        // A null key or a key missing from componentKeys makes createComponentByKey throw instead
        // of returning null.
        return getProvider()!!.createComponentByKey(componentKey)
    }

    /**
     * 쉼표로 구분된 문자열을 콤포넌트 배열로 반환. 예를 들어 close*5 일 경우 5뱃지를 가진 close 콤포넌트로 반환.
     * containerButton{x=1|y=2} 일 경우 파라메터를 가진 컨테이너 버튼 콤포넌트로 반환.
     *
     * @return Component 반환된 콤포넌트 배열, 문자열이 비어있으면 null.
     */
    fun parseComponents(components: String?): Array<Component<*>>? {
        if (TextUtils.isEmpty(components)) {
            return null
        }

        // toSet drops repeated entries while keeping first-seen order, so "back,close,back" yields
        // two components: back, then close.
        val splitComponents = components!!
            .split(",")
            .toSet()

        val buttonList = mutableListOf<Component<*>>()

        for (component in splitComponents) {
            if (TextUtils.isEmpty(component)) {
                continue
            }

            var outComponent: Component<*>?
            if (component.contains("containerButton")) {
                outComponent = getComponentByKey("containerButton")
                val tmpParams = component.split("{", "}")
                if (tmpParams.size > 1 && outComponent != null) {
                    // 파라메터 저장
                    outComponent.setParams(parseParams(tmpParams[1]))
                }
            } else {
                val tmp = component.split("*")
                if (tmp.isEmpty()) {
                    continue
                }

                outComponent = getComponentByKey(tmp[0])
                // "close*5" splits into ["close", "5"]. The badge count 5 is applied only if the
                // created component supports badges.
                if (tmp.size > 1 && TextUtils.isDigitsOnly(tmp[1])) {
                    if (outComponent is BadgeAvailableComponent) {
                        outComponent.showBadge(Integer.parseInt(tmp[1]))
                    }
                }
            }

            if (outComponent != null) {
                buttonList.add(outComponent)
            }
        }

        // Returns an empty array when every entry was skipped, unlike the null returned for empty
        // input.
        return buttonList.toTypedArray()
    }

    /**
     * 파라메터 추출 예, "x=1|y=2" => (x, 1) (y, 2)
     *
     * @return 파라메터를 포함하는 Map.
     */
    fun parseParams(paramString: String?): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        if (TextUtils.isEmpty(paramString)) {
            return params
        }
        // "x=1|y=2" becomes {x=1, y=2}. Pieces without '=' are dropped, and a repeated key keeps
        // its last value.
        paramString!!
            .split("|")
            .filter { it.contains("=") }
            .map { strings -> strings.split("=") }
            .forEach { params[it[0]] = it[1] }

        return params
    }

    fun getContext(): Context? {
        return context
    }

    fun getProvider(): ComponentProvider? {
        // Created once on first call and reused by every later lookup.
        if (provider == null) {
            provider = ComponentProvider()
        }
        return provider
    }

    /**
     * 기본 콤포넌트를 제공하는 프로바이더.
     */
    private var provider: ComponentProvider? = null

    /**
     * 콤포넌트 팩토리
     */
    class ComponentProvider {
        /**
         * Key-to-id lookup, filled from the two parallel arrays during init.
         */
        private val componentMap: MutableMap<String, Int>
        fun createComponent(componentId: Int): Component<*>? {
            return when (componentId) {
                COMPONENT_BTN_BACK -> ActionViewComponent(componentId, R.drawable.rds_ic_arrow_left_outline)
                COMPONENT_BTN_CLOSE -> ActionViewComponent(componentId, R.drawable.rds_ic_close_outline)
                COMPONENT_BTN_SEARCH -> ActionViewComponent(componentId, R.drawable.rds_ic_search_outline)
                COMPONENT_BTN_HOME -> ActionViewComponent(componentId, R.drawable.rds_ic_home_outline)
                COMPONENT_BTN_CART -> ActionViewComponent(componentId, R.drawable.rds_ic_cart_outline)
                COMPONENT_BTN_CONTAINER_BUTTON_DEFAULT -> ContainerButtonComponent(componentId)
                else -> null
            }
        }

        fun createComponentByKey(componentKey: String?): Component<*>? {
            val componentId = componentMap[componentKey]!!
            return createComponent(componentId)
        }

        protected fun populate(componentMap: MutableMap<String, Int>) {
            val componentIdCount = componentIds.size

            for (i in 0 until componentIdCount) {
                componentMap[componentKeys[i]] = componentIds[i]
            }
        }

        /**
         * componentMap must be assigned before populate fills it, which is why both steps sit here
         * in this order.
         */
        init {
            componentMap = ArrayMap()
            populate(componentMap)
        }
    }

    /**
     * Set from elsewhere in the module and returned as-is by getContext, so it may still be null.
     */
    internal var context: Context? = null
}
