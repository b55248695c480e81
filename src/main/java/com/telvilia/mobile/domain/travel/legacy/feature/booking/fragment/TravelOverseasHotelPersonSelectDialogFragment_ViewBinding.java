/*
 * Connects a person-select dialog's views to its handlers and lists. The root layout and close
 * button route to a no-argument dismiss handler, and each of six add and remove buttons routes to
 * a handler of its own. Three lists then group the room-select texts, the add buttons and the
 * remove buttons, each in single, double, triple order. The add and remove buttons are looked up
 * twice: once as listener views held here and once as list entries on the fragment. unbind nulls
 * the three lists and removes all eight listeners; a second call throws.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelPersonSelectDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null here as the already-cleared marker.
     */
    private TravelOverseasHotelPersonSelectDialogFragment target;
    /**
     * The eight view fields are held only so unbind can detach their listeners.
     */
    private View layoutRoot;
    private View closeButton;
    private View buttonSingleRoomRemove;
    private View buttonDoubleRoomRemove;
    private View buttonTripleRoomRemove;
    private View buttonSingleRoomAdd;
    private View buttonDoubleRoomAdd;
    private View buttonTripleRoomAdd;

    @UiThread
    public TravelOverseasHotelPersonSelectDialogFragment_ViewBinding(final TravelOverseasHotelPersonSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // The root layout and the close button both call the same handler without passing the
        // view.
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'onDismissViewsClicked'");
        this.layoutRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onDismissViewsClicked'");
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked();
            }
        });
        // Each room type has separate add and remove handlers, so no index or view is passed to
        // them.
        view = Utils.findRequiredView(source, R.id.button_single_room_remove, "method 'onSingleRoomRemoveButtonClick'");
        this.buttonSingleRoomRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSingleRoomRemoveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_double_room_remove, "method 'onDoubleRoomRemoveButtonClick'");
        this.buttonDoubleRoomRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoubleRoomRemoveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_triple_room_remove, "method 'onTripleRoomRemoveButtonClick'");
        this.buttonTripleRoomRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTripleRoomRemoveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_single_room_add, "method 'onSingleRoomAddButtonClick'");
        this.buttonSingleRoomAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSingleRoomAddButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_double_room_add, "method 'onDoubleRoomAddButtonClick'");
        this.buttonDoubleRoomAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoubleRoomAddButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_triple_room_add, "method 'onTripleRoomAddButtonClick'");
        this.buttonTripleRoomAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTripleRoomAddButtonClick();
            }
        });
        // Utils.listFilteringNull builds the list from the array, dropping nulls; because
        // findRequiredViewAsType throws on a missing view, all three entries are present: index 0
        // single, 1 double, 2 triple.
        target.roomSelectTextViewList = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.text_single_room_select, "field 'roomSelectTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_double_room_select, "field 'roomSelectTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_triple_room_select, "field 'roomSelectTextViewList'", TextView.class)});
        // The order matches roomSelectTextViewList, so index i refers to the same room type in all
        // three lists; for example, index 2 is the triple-room text, add button and remove button.
        target.roomAddButtonList = Utils.listFilteringNull(new ImageButton[]{Utils.findRequiredViewAsType(source, R.id.button_single_room_add, "field 'roomAddButtonList'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.button_double_room_add, "field 'roomAddButtonList'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.button_triple_room_add, "field 'roomAddButtonList'", ImageButton.class)});
        // These are the same views that got remove listeners above; the list entries and this
        // object's fields are separate references to them.
        target.roomRemoveButtonList = Utils.listFilteringNull(new ImageButton[]{Utils.findRequiredViewAsType(source, R.id.button_single_room_remove, "field 'roomRemoveButtonList'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.button_double_room_remove, "field 'roomRemoveButtonList'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.button_triple_room_remove, "field 'roomRemoveButtonList'", ImageButton.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOverseasHotelPersonSelectDialogFragment target = this.target;
        if (target == null) {
            // Reached when unbind has already run once.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the lists does not detach any listener; that is done view by view below.
            target.roomSelectTextViewList = null;
            target.roomAddButtonList = null;
            target.roomRemoveButtonList = null;
            this.layoutRoot.setOnClickListener(null);
            this.layoutRoot = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
            this.buttonSingleRoomRemove.setOnClickListener(null);
            this.buttonSingleRoomRemove = null;
            this.buttonDoubleRoomRemove.setOnClickListener(null);
            this.buttonDoubleRoomRemove = null;
            this.buttonTripleRoomRemove.setOnClickListener(null);
            this.buttonTripleRoomRemove = null;
            this.buttonSingleRoomAdd.setOnClickListener(null);
            this.buttonSingleRoomAdd = null;
            this.buttonDoubleRoomAdd.setOnClickListener(null);
            this.buttonDoubleRoomAdd = null;
            this.buttonTripleRoomAdd.setOnClickListener(null);
            this.buttonTripleRoomAdd = null;
        }
    }
}
