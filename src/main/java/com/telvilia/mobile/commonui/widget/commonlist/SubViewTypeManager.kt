package com.telvilia.mobile.commonui.widget.commonlist

import android.util.SparseArray
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

/**
 * View type을 추가로 분리할 수 있는 ViewTypeManager
 */
class SubViewTypeManager : LocalViewTypeManagerImpl() {
    /**
     * Two-way map between generated view type ids and sub view types. getViewTypeId and
     * removeLocalViewHolderFactory keep both sides in step.
     */
    private val subViewTypesById = SparseArray<SubViewType>()
    private val idsBySubViewType = HashMap<SubViewType, Int>()
    private val subViewFactories = HashMap<SubViewType, CommonViewHolderFactory<*>>()

    /**
     * LocalViewHolderFactory 추가
     * SubViewType이 없거나, CommonViewType과 SubViewType의 value가 일치할 경우 기존 처리대로
     * CHANNEL_ID_LOCAL에서만 추가 가능.
     * CommonViewType이 같더라도 SubViewType이 다르다면 별도의 viewHolder 생성.
     * @param commonViewType : CommonViewType
     * @param subViewType : [SubViewType]
     * @param factory : [CommonViewHolderFactory]
     *
     */
    override fun addLocalViewHolderFactory(
        commonViewType: CommonViewType,
        subViewType: SubViewType,
        factory: CommonViewHolderFactory<*>
    ) {
        // A sub view type gets its own factory only when it is set and differs from the common
        // type's value. Otherwise the parent's common-type handling applies. Any channel other
        // than 2 throws here.
        if (subViewType == SubViewType.NONE || commonViewType.value() == subViewType.value) {
            super.addLocalViewHolderFactory(commonViewType, subViewType, factory)
        } else {
            when (this.channelId) {
                2 -> {
                    subViewFactories[subViewType] = factory
                }
                else -> {
                    throw IllegalStateException("SubViewLocalViewHolderFactory should be added in CHANNEL_ID_LOCAL channel")
                }
            }
        }
    }

    /**
     * [CommonViewType]과 [SubViewType]에 해당하는 viewHolderFactory 존재 여부를 판단한다.
     * @param commonViewType : CommonViewType
     * @param subViewType : [SubViewType]
     * @return Boolean
     */
    override fun containsViewType(commonViewType: CommonViewType, subViewType: SubViewType): Boolean {
        return if (subViewType == SubViewType.NONE || commonViewType.value() == subViewType.value) {
            super.containsViewType(commonViewType, subViewType)
        } else {
            // Lookups for a separate sub view type ignore commonViewType, so one SubViewType maps
            // to a single factory whatever common type asks for it.
            subViewFactories[subViewType] != null
        }
    }

    /**
     * Id 에 해당하는 viewHolderFactory 존재 여부를 판단한다.
     * @param viewTypeId : Int
     * @return Boolean
     */
    override fun containsViewTypeId(viewTypeId: Int): Boolean {
        // Ids registered for a sub view type resolve through that sub type. NONE or an unknown id
        // falls back to the parent.
        subViewTypesById.get(viewTypeId)?.let { subViewType ->
            if (subViewType != SubViewType.NONE) {
                return containsViewType(CommonViewType.NONE, subViewType)
            }
        }
        return super.containsViewTypeId(viewTypeId)
    }

    override fun getSubViewTypeByViewTypeId(viewTypeId: Int): SubViewType {
        return subViewTypesById.get(viewTypeId) ?: SubViewType.NONE
    }

    /**
     * [CommonViewType]과 [SubViewType]에 해당하는 ViewHolderFactory 를 반환한다.
     * @param commonViewType : [CommonViewType]
     * @param subViewType : [SubViewType]
     * @return CommonViewHolderFactory
     */
    override fun getViewHolderFactory(
        commonViewType: CommonViewType,
        subViewType: SubViewType
    ): CommonViewHolderFactory<*>? {
        return if (subViewType == SubViewType.NONE || commonViewType.value() == subViewType.value) {
            super.getViewHolderFactory(commonViewType, subViewType)
        } else {
            subViewFactories[subViewType]
        }
    }

    /**
     * id 에 해당하는 ViewHolderFactory 를 반환한다.
     * @param viewTypeId : Int
     * @return CommonViewHolderFactory
     */
    override fun getViewHolderFactoryById(viewTypeId: Int): CommonViewHolderFactory<*>? {
        subViewTypesById.get(viewTypeId)?.let { subViewType ->
            if (subViewType != SubViewType.NONE) {
                return getViewHolderFactory(CommonViewType.NONE, subViewType)
            }
        }
        return super.getViewHolderFactoryById(viewTypeId)
    }

    /**
     * [CommonViewType]과 [SubViewType]에 해당하는 Id 를 반환한다.
     * @param commonViewType : [CommonViewType]
     * @param subViewType : [SubViewType]
     * @return Int
     */
    override fun getViewTypeId(commonViewType: CommonViewType, subViewType: SubViewType): Int {
        return if (subViewType == SubViewType.NONE || commonViewType.value() == subViewType.value) {
            super.getViewTypeId(commonViewType, subViewType)
        } else {
            // Ids are created on first request and then reused, so a SubViewType keeps one id
            // until it is removed.
            val id = idsBySubViewType[subViewType]
            return if (id == null) {
                val viewTypeId = idGenerator.nextId()
                idsBySubViewType[subViewType] = viewTypeId
                subViewTypesById.append(viewTypeId, subViewType)
                viewTypeId
            } else {
                id
            }
        }
    }

    /**
     * LocalViewHolderFactory 제거
     * SubViewType이 없거나, CommonViewType과 SubViewType의 value가 일치할 경우 기존 처리대로
     * @param commonViewType : CommonViewType
     * @param subViewType : SubViewType
     */
    override fun removeLocalViewHolderFactory(commonViewType: CommonViewType, subViewType: SubViewType) {
        // Also drops the id mapping, so a later getViewTypeId for the same sub view type generates
        // a new id.
        super.removeLocalViewHolderFactory(commonViewType, subViewType)

        idsBySubViewType.remove(subViewType)?.let {
            subViewTypesById.remove(it)
        }
    }
}
