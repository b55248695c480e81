package com.telvilia.mobile.rds.extension.dynamicviewitem

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

/**
 * ## DynamicViewHolder.
 */
abstract class DynamicViewItemViewHolder<T_DATA : DynamicViewItemVO<*>?, T_VIEW : View, T_CONFIG : DynamicViewItemConfiguration>
    /**
     * The Class arguments drive the runtime checks in bind, rebind, getActionVO and getLoggingVO,
     * because the type parameters are erased at runtime.
     */
    constructor(context: Context, clazzDataModel: Class<*>, clazzView: Class<*>, clazzConfiguration: Class<*>):
        DynamicViewItemRenderer<T_VIEW>,
        DynamicViewItemDataModelChecker<T_DATA>,
        HolderWithLogging<T_DATA>,
        HolderWithAction<T_DATA>{

    /** 초기화 */
    private val checker = DynamicViewItemDataModelCheckerImpl<T_DATA>(clazzDataModel)

    private val context = context
    private val dataModelClass = clazzDataModel
    private val viewClass = clazzView
    private val configurationClass = clazzConfiguration

    /** 인플레이트 지연 */
    private val viewLazy = lazy { createAndTagView(this.context) }

    /**
     * The view is created on first access, not in the constructor, and is tagged with this holder
     * at that point.
     */
    val view: T_VIEW
        get() = lazyView

    private val lazyView: T_VIEW
        get() = @Suppress("UNCHECKED_CAST") viewLazy.value as T_VIEW

    /**
     * Only subclasses can read the flag, and only updateStyleEnabled can change it.
     */
    protected var styleEnabled : Boolean = true
        protected get() = field
        private set

    /**
     * 내부에서 관리하는 데이터 (표현한 데이터).
     */
    var boundData : DynamicViewItemVO<*>? = null
        private set

    val context2: Context
        get() = this.context

    /**
     * ## 데이터 표현
     * 데이터 모델 타입이 맞을 때만 [onBind] 를 호출함.
     * 구성 객체 타입이 맞지 않으면 null 로 전달함.
     *
     * @param data    [DynamicViewItemVO]<*>
     * @param dynamicViewItemProcessor [DynamicViewItemProcessor]
     * @param configuration [DynamicViewItemConfiguration]
     */
    fun bind(data: DynamicViewItemVO<*>, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: DynamicViewItemConfiguration?) {
        // Stored before the type check, so boundData holds the latest data even when onBind is
        // skipped.
        boundData = data
        if (!dataModelClass.isInstance(data)) {
            return
        }

        // A configuration of the wrong class reaches onBind as null, so onBind must handle a null
        // configuration.
        val nextConfig = if (null == configuration || !configurationClass.isInstance(configuration)
        ) null else configuration

        onBind(data as T_DATA, dynamicViewItemProcessor, nextConfig as T_CONFIG?)
    }

    /**
     * ## 최초 표현
     * 1. View 생성
     * 2. View 에 ViewHolder 정보 명시
     *
     * @return [View]
     */
    fun createAndTagView(context: Context): View {
        return onCreateView2(context).apply {
            this.setHolder(this@DynamicViewItemViewHolder)
        }
    }

    /**
     * ## 액션 처리용 데이터를 얻음
     * Holder 가 액션처리 등 handling 처리 용도로 데이터를 뽑아 낼 때 사용
     *
     * @param dataModel T_DATA : 데이터 모델
     *
     * @return [ActionVO] or null
     */
    override fun getActionVO(dataModel: DynamicViewItemVO<*>): ActionVO<*>? {
        return if (dataModelClass.isInstance(dataModel))
            // The unchecked cast relies on the isInstance check above.
            onGetActionVO(dataModel as T_DATA)
        else
        null
    }

    /**
     * ## 로깅 처리용 데이터를 얻음
     * Holder 가 로깅, 액션처리 등 handling 처리 용도로 데이터를 뽑아 낼 때 사용
     *
     * @param dataModel T_DATA : 데이터 모델
     *
     * @return 로깅 데이터 or null
     */
    override fun getLoggingVO(dataModel: DynamicViewItemVO<*>): Any? {
        return if (dataModelClass.isInstance(dataModel))
            onGetLoggingVO(dataModel as T_DATA)
        else null
    }

    /**
     * [onReset]
     * 재활용 및 자원해제 처리용 메서드
     */
    open fun onReset() {
        // Empty
    }

    fun updateStyleEnabled(styleEnabled: Boolean) {
        this.styleEnabled = styleEnabled
    }

    fun reset() {
        onReset()
    }

    open fun onCreateView2(context: Context): View = onCreateView(context)

    override fun isExpectedData(dataModel: DynamicViewItemVO<*>): Boolean {
        return checker.isExpectedData(dataModel)
    }

    /**
     * ### 갱신
     *
     * @param data              [DynamicViewItemVO]<*>? : 데이터 모델
     * @param configuration     [DynamicViewItemConfiguration]? : 구성 객체
     *
     * @return [Boolean] : 갱신 허용 여부
     *
     */
    open fun rebind(data: DynamicViewItemVO<*>?, configuration: DynamicViewItemConfiguration?): Boolean {
        // Unlike bind, this neither updates boundData nor calls onBind; it only asks canBind. Null
        // data fails isInstance and returns false.
        if (!dataModelClass.isInstance(data)) {
            return false
        }
        val nextConfig = if (null == configuration || !configurationClass.isInstance(configuration)
        ) null else configuration
        return canBind(data as T_DATA?, nextConfig as T_CONFIG?)
    }

    protected abstract fun onBind(data: T_DATA?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: T_CONFIG?)

    abstract fun canBind(data: T_DATA?, configuration: T_CONFIG?): Boolean

}
