/*
 * An RxJava Consumer that captures eleven values when it is built and hands them on, together with
 * each received item, to the static MiveLioItemView.invokeQuantityPlusClick. Every field is final
 * and set only in the constructor, so each call to accept reuses the same view, index, listeners,
 * maps, limit, chronometer and flag.
 */
package app.mivelio;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosListener;
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.MiveLioItemView;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartItemInfo;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class OosItemConsumer implements Consumer {
    public final MiveLioItemView oosItemView;
    public final int index;
    public final CartActionListener actionListener;
    public final CartBottomSheetItem bottomSheetItem;
    public final Map extras;
    public final CartItemInfo itemInfo;
    public final Map attributes;
    public final int limit;
    public final CartAlmostOosListener oosListener;
    public final Chronometer chronometer;
    public final boolean enabled;

    /**
     * Stores each argument unchanged in the matching field. The constructor does no null or range
     * checks, so any check on these values happens in the helper that accept calls.
     */
    public OosItemConsumer(MiveLioItemView oosItemView, int index, CartActionListener actionListener, CartBottomSheetItem bottomSheetItem, Map extras, CartItemInfo itemInfo, Map attributes, int limit, CartAlmostOosListener oosListener, Chronometer chronometer, boolean enabled) {
        this.oosItemView = oosItemView;
        this.index = index;
        this.actionListener = actionListener;
        this.bottomSheetItem = bottomSheetItem;
        this.extras = extras;
        this.itemInfo = itemInfo;
        this.attributes = attributes;
        this.limit = limit;
        this.oosListener = oosListener;
        this.chronometer = chronometer;
        this.enabled = enabled;
    }

    /**
     * Because the Consumer type is raw, the item arrives as a plain Object. It is passed last,
     * after the eleven captured values, which keep the order the constructor received them in.
     */
    @Override
    public final void accept(Object obj) {
        MiveLioItemView.invokeQuantityPlusClick(this.oosItemView, this.index, this.actionListener, this.bottomSheetItem, this.extras, this.itemInfo, this.attributes, this.limit, this.oosListener, this.chronometer, this.enabled, obj);
    }
}
