/*
 * Binds server-described dynamic view items to Android views. obtainItemView either reuses an
 * adapter's recycled view that the processor accepts for the item or takes the view of a freshly
 * fetched holder. bindToView then finds the renderer stored in the view's keyed tag and binds the
 * item through it. createItemView chains these two steps after resetting the view's style, and
 * clears the adapter when given no item. After binding, the holder's action and logging data
 * become the click action, the view is handed to the adapter and the item id becomes the view's
 * plain tag.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.business.BusinessColorChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTextViewItemHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.util.bindClickAction

/**
 * Reads the logging payload from the item types listed below; any other type, or one whose data is
 * null, yields null.
 */
fun DynamicViewItemVO<*>.extractLogging(): Any? {
    return when {
        this is RdsTextViewDynamicViewItemVO -> this.data?.logging
        this is RdsImageDynamicViewItemVO -> this.data?.logging
        this is ButtonDynamicViewItemVO -> this.data?.logging
        this is ContainerButtonDynamicViewItemVO -> this.data?.logging
        this is TextButtonDynamicViewItemVO -> this.data?.logging
        this is TagDynamicViewItemVO -> this.data?.logging
        this is StarRatingDynamicViewItemVO -> this.data?.logging
        this is BusinessColorChipDynamicViewItemVO -> this.data?.logging
        else -> null
    }
}

/**
 * The holder is stored under a dedicated tag key, so it survives the plain view.tag being
 * overwritten with the item id in bindToView.
 */
fun View.getHolder(): DynamicViewItemRenderer<*>? {
    return this.getTag(R.id.rds_extension_id_dynamic_view_holder) as? DynamicViewItemRenderer<*>
}

fun View.setHolder(holder: DynamicViewItemRenderer<*>) {
    setTag(R.id.rds_extension_id_dynamic_view_holder, holder)
}

/**
 * A no-op for a null view, a view without a holder, or a holder that does not implement
 * HolderWithStyleReset.
 */
fun View?.resetStyle() {
    (this?.getHolder() as? HolderWithStyleReset)?.resetStyle()
}

/**
 * ## 데이터 표현
 * @param view            [View]
 * @param vo              [DynamicViewItemVO]<*>
 * @param parent          [DynamicViewItemContainerAdapter]
 * @param clickListener   [OnClickListener]
 * @param configurationBuilder [DynamicViewItemConfiguration]
 */
fun bindToView(
        view: View?,
        vo: DynamicViewItemVO<*>?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        parent: DynamicViewItemContainerAdapter? = null,
        clickListener: OnClickListener? = null,
        attributes: Map<*, *>? = null,
        bindHandler: ((View.OnClickListener?) -> Unit)? = null,
        extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
        configurationBuilder: ((DynamicViewItemVO<*>) -> DynamicViewItemConfiguration?)? = null,
        reset: Boolean = true,
        interactiveViewIdPrefix: String? = null,
        styleEnabled: Boolean = true,
        itemBindHandler: ((View, DynamicViewItemVO<*>, DynamicViewItemProcessor) -> Unit)? = null,
        enabled: Boolean? = null,
        richTextItemClickListener: RichTextItemClickListener? = null,
        dimmed: Boolean = true,
        clickable: Boolean? = null
) {
    // A null item leaves the view untouched: no binding, no click action and no adapter
    // registration.
    vo ?: return
    if (view != null) {
        // Without a holder in the keyed tag, every step below is skipped, including click binding
        // and the adapter's setView.
        val holder = view.getHolder()
        if (holder != null) {
            // Only this holder type is bound with data; other renderers still get click actions
            // and adapter registration below.
            if (holder is DynamicViewItemViewHolder<*,*,*>) {
                // The feature control service chooses, by this key, which of the two lambdas runs.
                RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL)
                        .run("RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE", {
                            // This path merges the call's arguments into the configuration before
                            // binding; the other path uses only the builder's result.
                            applyConfiguration(configurationBuilder, vo, dynamicViewItemProcessor, extensionServiceProvider,
                                    clickListener, attributes, itemBindHandler, enabled, richTextItemClickListener, dimmed, clickable, holder, styleEnabled)
                        }, {
                            bindFromFactory(holder, vo, dynamicViewItemProcessor, configurationBuilder)
                        })
            }

            // 표현된 아이템 데이터의 액션, 로깅 데이터 수집
            val actionVO = if (holder is HolderWithAction<*>)
                // The action and logging data are read after binding, from whichever holder
                // interfaces apply, and either may be null.
                holder.getActionVO(vo) else null

            val logging = if (holder is HolderWithLogging<*>)
                holder.getLoggingVO(vo) else null

            // 액션 바인딩 수행
            if (bindHandler == null) {
                // bindClickAction takes no view id or enabled flag, so reset and
                // interactiveViewIdPrefix do not reach it.
                view.bindClickAction(actionVO, logging, clickListener,
                        extensionServiceProvider = extensionServiceProvider)

            } else {
                // Same binding, with bindHandler installing the click listener.
                view.bindClickAction(actionVO, logging, clickListener,
                        bindHandler,
                        extensionServiceProvider)
            }

            // 어댑터에 뷰 연결
            parent?.setView(view)
            // This replaces the plain tag only; the holder stays under its own key.
            view.tag = vo.id
        }
    }
}

/**
 * [bindToView] 고급 설정 처리 분리
 *
 */
private fun applyConfiguration(
        configurationBuilder: ((DynamicViewItemVO<*>) -> DynamicViewItemConfiguration?)?,
        vo: DynamicViewItemVO<*>,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        extensionServiceProvider: RdsExtensionServiceProvider,
        clickListener: OnClickListener?,
        attributes: Map<*, *>?,
        bindHandler: ((View, DynamicViewItemVO<*>, DynamicViewItemProcessor) -> Unit)?,
        enabled: Boolean?,
        richTextItemClickListener: RichTextItemClickListener?,
        dimmed: Boolean,
        clickable: Boolean?,
        holder: DynamicViewItemRenderer<*>,
        styleEnabled: Boolean
) {
    // A builder that returns null falls back to the processor's default configuration, which may
    // itself be null. In that case the safe calls below do nothing and bind receives null.
    val configuration = configurationBuilder?.invoke(vo) ?: dynamicViewItemProcessor.getDefaultSpecialConfiguration(vo)
    // Arguments only fill fields the configuration left unset, so values chosen by the builder or
    // the default always win.
    if (configuration?.serviceProvider == null) {
        configuration?.serviceProvider = extensionServiceProvider
    }
    if (configuration?.clickListener == null) {
        configuration?.clickListener = clickListener
    }
    // The extra fields exist only on LayoutItemConfiguration, and each is again filled only when
    // null.
    if (configuration is LayoutItemConfiguration) {
        if (configuration.attributes == null) {
            configuration.attributes = attributes
        }
        if (configuration.bindHandler == null) {
            configuration.bindHandler = bindHandler
        }
        if (configuration.enabled == null) {
            configuration.enabled = enabled
        }
        if (configuration.richTextItemClickListener == null) {
            configuration.richTextItemClickListener = richTextItemClickListener
        }
        // dimmed is a non-null Boolean, so once this step runs the field is never left null. For
        // example, a configuration with dimmed unset and the default argument ends up with true.
        if (configuration.dimmed == null) {
            configuration.dimmed = dimmed
        }
        if (configuration.clickable == null) {
            configuration.clickable = clickable
        }
    }

    // Unlike the fill-if-null steps above, these four fields are overwritten on every call, even
    // when the configuration had already set them.
    if (configuration is DefaultTextViewItemHolder.TextViewConfiguration) {
        configuration.includeFontPadding = enabled
        configuration.expandable = clickable
        configuration.richTextItemClickListener = richTextItemClickListener
        configuration.autoSize = dimmed
    }

    // The cast holds because the only caller invokes this after checking the holder is a
    // DynamicViewItemViewHolder.
    val viewHolder = holder as DynamicViewItemViewHolder<* ,* , *>
    viewHolder.updateStyleEnabled(styleEnabled)
    // The style flag is updated first, so the flag is already in place when bind runs.
    viewHolder.bind(vo, dynamicViewItemProcessor, configuration)
}

/**
 * 구성 빌더 결과만으로 바인딩
 */
private fun bindFromFactory(
        holder: DynamicViewItemRenderer<*>,
        vo: DynamicViewItemVO<*>,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configurationBuilder: ((DynamicViewItemVO<*>) -> DynamicViewItemConfiguration?)?
) {
    (holder as DynamicViewItemViewHolder<* ,* , *>)
            .bind(vo, dynamicViewItemProcessor, configurationBuilder?.invoke(vo))
}

/**
 * ## 아이템 뷰 생성
 * 어댑터에 재사용 가능한 뷰가 있으면 그 뷰를, 없으면 새 홀더의 뷰를 반환함.
 */
fun obtainItemView(
    context: Context,
    vo: DynamicViewItemVO<*>?,
    dynamicViewItemProcessor: DynamicViewItemProcessor,
    parent: DynamicViewItemContainerAdapter? = null
): View? {
    // Stays null when the item is null, has no type, or the fetched holder is not a
    // DynamicViewItemViewHolder.
    var itemView: View? = null
    if (vo != null) {
        vo.type?.let { type ->
            val recycledView = parent?.getView(vo)
            // A recycled view is reused only if it carries a holder and the processor confirms it
            // matches this item. Otherwise a new holder is fetched for the item's type.
            if (recycledView != null && recycledView.getHolder() != null
                    && dynamicViewItemProcessor.isExpectedType(recycledView, vo)) {
                itemView = recycledView
            } else {
                val holder = dynamicViewItemProcessor.fetchDynamicViewHolder(context, type)
                if (holder is DynamicViewItemViewHolder<*,*,*>) {
                    itemView = holder.view
                }
            }
        }
    }
    // The returned view may be recycled or new, and may be null.
    return itemView
}

/**
 * ## 표현
 * @param context       [Context]
 * @param vo              [DynamicViewItemVO]<*>
 * @param parent          [DynamicViewItemContainerAdapter]
 * @param clickListener   [OnClickListener]
 * @param configurationBuilder [DynamicViewItemConfiguration]
 *
 * 데이터를 표현함. DynamicViewItemViewHolder 등록 사용함.
 * vo 가 null 로 넘어오는 경우 어댑터의 뷰를 비우고 null 을 반환함.
 */
fun createItemView(
        context: Context,
        vo: DynamicViewItemVO<*>?,
        parent: DynamicViewItemContainerAdapter? = null,
        dynamicViewItemProcessor: DynamicViewItemProcessor = RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER),
        clickListener: OnClickListener? = null,
        bindHandler: ((View.OnClickListener?) -> Unit)? = null,
        extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
        configurationBuilder: ((DynamicViewItemVO<*>) -> DynamicViewItemConfiguration?)? = null,
        interactiveViewIdPrefix: String? = null,
        attributes: Map<*, *>? = null,
        styleEnabled: Boolean = true,
        itemBindHandler: ((View, DynamicViewItemVO<*>, DynamicViewItemProcessor) -> Unit)? = null,
        enabled: Boolean? = null,
        richTextItemClickListener: RichTextItemClickListener? = null,
        dimmed: Boolean = true,
        clickable: Boolean? = null
) : View? {

    // A null item empties the adapter rather than leaving an earlier view in place.
    if (vo == null) {
        //CLEAR ADAPTER
        parent?.clearView()

        return null
    }

    val itemView = obtainItemView(context, vo, dynamicViewItemProcessor, parent)
    // A reused view may still carry the previous item's style, so it is reset before binding; a
    // null view is ignored here.
    itemView.resetStyle()

    // Arguments up to configurationBuilder are positional and match bindToView's parameter order.
    // The rest are named because bindToView places reset between them.
    bindToView(itemView, //reuse view
            vo,
            dynamicViewItemProcessor,
            parent, //controlled by adapter
            clickListener,
            attributes,
            bindHandler,
            extensionServiceProvider,
            configurationBuilder,
            interactiveViewIdPrefix = interactiveViewIdPrefix,
            styleEnabled = styleEnabled,
            itemBindHandler = itemBindHandler,
            enabled = enabled,
            richTextItemClickListener = richTextItemClickListener,
            dimmed = dimmed,
            clickable = clickable)

    // The view is returned even when bindToView skipped binding because no holder was found in its
    // tag.
    return itemView
}
