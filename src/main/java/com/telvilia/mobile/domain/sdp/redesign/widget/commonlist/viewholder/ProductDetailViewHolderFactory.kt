/*
 * Wraps any view that is also an IViewHolder into a list view holder, creating it with the
 * supplied function from the parent's context. On bind, the holder passes the item and its event
 * sender to the view and then calls onDataBound. If either call throws, the view is hidden and the
 * error is logged through the crashlytics module. The logged error is wrapped in an exception
 * whose message lists page and item details.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.setVisible

class ProductDetailViewHolderFactory<T: CommonListEntity, V>(private val viewCreateMethod: (Context) -> V) : CommonViewHolderFactory<T> where V: View, V: IViewHolder<T> {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<T, V> {
        return ViewHolder(viewCreateMethod(parent.context))
    }

    /**
     * The view is bound to both View and IViewHolder, so one object serves as the base holder's
     * item view and as the bind target.
     */
    class ViewHolder<T: CommonListEntity, V>(private val view: V) : CommonViewHolder<T>(view) where V: View, V: IViewHolder<T> {
        // Wraps the bind failure with page and item details for the crash report
        private fun createDebugException(ctx: Context?, wrapperException: Exception, item: T?): Exception {
            var res: Exception? = null

            // An error while building the message, such as a failed view model lookup, is returned
            // in place of the wrapped exception.
            try {
                ctx?.let {
                    StringBuilder().run {
                        if (it is ViewModelStoreOwner) {
                            val dataStore = ViewModelProvider(it).get(ProductDetailSharedViewModel::class.java).dataStore
                            // Fields are joined as "sourceType : A &sdpVisitKey : B &…", and null
                            // values are appended as the text "null".
                            append("sourceType : ").append(dataStore.landingParam?.sourceType).append(" &")
                            append("sdpVisitKey : ").append(dataStore.property.pageSession?.sdpVisitKey).append(" &")
                            append("vendorItemId : ").append(dataStore.property.itemDetail?.vendorItemId).append(" &")
                            append("itemId : ").append(dataStore.property.itemDetail?.itemId).append(" &")
                            append("productId : ").append(dataStore.property.itemDetail?.productId).append(" &")
                        }

                        append("viewType : ").append(StringUtil.nullToEmpty(item?.commonViewType?.value())).append(" &")
                        if (item is BaseEntity) {
                            append("type : ").append(StringUtil.nullToEmpty((item as? BaseEntity)?.type?.name))
                        }

                        res = Exception(this.toString(), wrapperException)
                    }
                }
            } catch (e: Exception) {
                res = e
            }

            // With a null context res stays null, so the original exception is logged unwrapped.
            return res ?: wrapperException
        }

        override fun onBindData(item: T?) {
            // A null item skips binding, leaving the view as it was.
            item ?: return

            try {
                view.bindData(item, getViewEventSender())
                // Runs only after bindData returns without throwing.
                view.onDataBound(item)
            } catch (e: Exception) {
                // Hides the view before logging, so a row whose bind failed partway is not shown.
                setVisible(view, false)
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(createDebugException(view.context, e, item))
            }
        }
    }
}
