/*
 * Groups consecutive widgets that a ProductGroupAssembler matches into group entities of at most
 * getGroupSize items, and leaves every other widget in place and in order.
 */
package com.telvilia.mobile.domain.mlp.main.model.productlayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.domain.mlp.main.model.PostWidgetListProcessor

class GenericProductGroupProcessor(
    private val groupAssembler: ProductGroupAssembler
) : PostWidgetListProcessor {

    private val groupSize = groupAssembler.getGroupSize()

    private fun assembleGroup(list: List<CommonListEntity>): CommonListEntity {
        return groupAssembler.assembleProductGroup(list)
    }

    /**
     * Only an AsyncWidgetEntity with status LOADED or DONE counts as ready; other entity types
     * never do.
     */
    private fun CommonListEntity.isReadyStatus() =
        this is AsyncWidgetEntity && (status == "LOADED" || status == "DONE")

    override fun clear() {
        groupAssembler.clear()
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        // list buffers the current partial group; the apply block builds the result list, which
        // let returns.
        return mutableListOf<CommonListEntity>().let { list ->
            mutableListOf<CommonListEntity>().apply {
                for (entity in widgetList) {
                    // While a group is being filled, ready async widgets are skipped and do not
                    // appear in the output.
                    if (list.isNotEmpty() && entity.isReadyStatus()) continue

                    when (groupAssembler.match(entity)) {
                        true -> {
                            list.add(entity)
                            if (list.size == groupSize) {
                                add(assembleGroup(list))
                                list.clear()
                            }
                        }

                        else -> {
                            // A non-matching widget closes any partial group first, so with size 3
                            // the input [A, B, X, C] gives [group(A,B), X, group(C)].
                            if (list.isNotEmpty()) {
                                add(assembleGroup(list))
                                list.clear()
                            }
                            add(entity)
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    add(assembleGroup(list))
                }
            }
        }

    }

}
