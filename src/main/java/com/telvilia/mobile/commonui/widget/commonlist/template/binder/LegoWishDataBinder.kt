/*
 * Binds a wish item to an add-to-wish view. It sets alpha under the unified protocol, logs the
 * item, registers a wish state provider and installs a click listener through ClickHookDispatcher.
 * A click gives a 20 ms vibration and then hands the item's action to the action handle service of
 * the dependencies' extension provider. The wish state stream comes from the dependencies'
 * wishStateStream function. In bindItem, image style is applied only under the unified protocol.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AddToWishView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoWishViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import io.reactivex.rxjava3.core.Flowable

class LegoWishDataBinder(
    override val dependenciesProvider: DependenciesProvider
): LegoDataBinder<WishDynamicViewItemVO, LegoWishViewHolder>() {
    private fun onWishClick(view: AddToWishView, data: WishDynamicViewItemVO, clickedView: View) {
        // The vibration fires before the action lookup, so it happens even when no action is
        // handled.
        vibrate(view.context, 20)

        // Nothing is handled if the action, the provider or the service is missing.
        data.data?.action?.let { action ->
            dependenciesProvider.rdsExtensionServiceProvider
                ?.get(RDS_SERVICE_ACTION_HANDLE)
                ?.handleAction(view.context, action)
        }
    }

    private fun observeWishState(data: WishDynamicViewVO): Flowable<Result<WishDynamicViewVO>>? {
        // Returns null when the dependencies supply no wish state stream.
        return dependenciesProvider.wishStateStream?.invoke(data)
    }

    private fun vibrate(context: Context?, milliseconds: Long) {
        // A null context skips the vibration entirely.
        context ?: return

        // API 31 and up use the manager's default vibrator, API 26 to 30 use Vibrator with a
        // one-shot effect, and older versions use the duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator.vibrate(
                VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
            )
            // Returning here keeps the older paths below from vibrating a second time.
            return
        }

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }

    override fun bindViewContent(data: WishDynamicViewItemVO, viewHolder: LegoWishViewHolder) {
        with(viewHolder.view) {
            if (dependenciesProvider.protocol.isUnifiedProtocol) {
                // A missing or negative alpha becomes 1f; under the other protocol the view's
                // alpha is left untouched.
                this.alpha = data.style?.alpha?.takeIf {
                    it >= 0f
                } ?: 1f
            }

            bindLog(this, data.data?.logging)

            // The AddToWishView is passed as the view for context and vibration, not the clicked
            // view.
            val onClickListener = View.OnClickListener { view ->
                onWishClick(this, data, view)
            }

            data.data?.let { vo ->
                setWishStateProvider { observeWishState(vo) }
            }
            ClickHookDispatcher.setOnClickListener(this, onClickListener)
        }
    }

    override fun bindItem(
        data: WishDynamicViewItemVO,
        viewHolder: LegoWishViewHolder
    ) {
        if (dependenciesProvider.protocol.isUnifiedProtocol) {
            // Under the other protocol bindItem does nothing.
            data.applyImageStyle(viewHolder.innerParams as? ImageInnerParamsVO)
        }
    }
}
