/*
 * Field that shows one chosen string. A tap opens a cancelable single-choice Popup built from
 * items and the current selection, and picking an entry calls selectItem before the popup is
 * dismissed. selectItem stores the index, shows that entry in valueText and notifies the
 * ItemChangedListener. The type attribute chooses between a compact and a regular height at init.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.internal.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 드롭다운 텍스트 필드 뷰
 */
public class DropdownTextField extends RelativeLayout {
    /**
     * Entries shown in the popup; each must be a String, since selectItem casts the chosen one.
     */
    private List items = new ArrayList();
    private ImageView dropIcon;
    private TextView valueText;
    // 선택된 리스트의 index
    private int selection = -1;

    // 리스너 관련
    private ItemChangedListener listener = null;

    /**
     * Called with the new index only when it differs from the previous selection.
     */
    public interface ItemChangedListener {
        void onChanged(int index);
    }

    public DropdownTextField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DropdownTextField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Type 1 (small) sets a 44dp minimum height, 14sp text and a 16dp square drop icon; any other
     * type only sets a 56dp minimum height.
     */
    private void applyLayout(Utils.UnitConverter unit, boolean small) {
        if (small) {
            setMinimumHeight(unit.toPixels(44));
            valueText.setTextSize(14);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) dropIcon.getLayoutParams();
            layoutParams1.height = layoutParams1.width = unit.toPixels(16);
            dropIcon.setLayoutParams(layoutParams1);
        } else {
            setMinimumHeight(unit.toPixels(56));
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.dc_layout_textfield_dropdown, this);

        setBackgroundResource(R.drawable.dc_textfield_bg);
        valueText = findViewById(R.id.dropdownfield_text);
        dropIcon = findViewById(R.id.dropdownfield_drop);

        CustomAttrs customAttrs = CustomAttrs.obtain(context, attrs);

        // valueText and dropIcon must be found before this call, because applyLayout resizes them.
        applyLayout(new Utils.UnitConverter(context), CustomAttrs.getType(customAttrs) == 1);
        ClickHookDispatcher.setOnClickListener(this, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on each tap, so it lists whatever items and selection hold at
                // that moment.
                TouchHookDispatcher.showDialog(Popup
                        .builder(getContext())
                        .setSingleChoiceItems(getItems(DropdownTextField.this), getSelection(DropdownTextField.this), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectItem(which);
                                dialog.dismiss();
                            }
                        }).setCancelable(true)
                        .build());
            }
        });
    }

    /**
     * 해당하는 번호에 해당하는 아이템을 선택한다.
     */
    public void selectItem(int idx) {

        // Repeating the current index returns early and leaves the text and listener untouched, so
        // picking the already selected entry in the popup only dismisses it.
        if (selection == idx) { // same selection
            return;
        }

        selection = idx;
        // idx must be a valid index into items; selection is updated before this lookup.
        String value = (String) items.get(selection);
        valueText.setText(value);

        if (listener != null) {
            listener.onChanged(selection);
        }
    }

    public int getCurrentSelection() {
        return selection;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        valueText.setEnabled(enabled);
        dropIcon.setEnabled(enabled);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null removes it.
     */
    public void setItemChangedListener(ItemChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 커스텀 뷰를 위한 별도 CustomAttrs
     */
    private static class CustomAttrs {
        private int type = 0;

        static int getType(CustomAttrs customAttrs) {
            return customAttrs.type;
        }

        static CustomAttrs obtain(Context context, AttributeSet attrs) {
            return parse(context, attrs);
        }

        private static CustomAttrs parse(Context context, AttributeSet attrs) {
            CustomAttrs attrsData = new CustomAttrs();

            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropdownTextField);
                // A missing attribute gives 0, which selects the regular layout.
                attrsData.type = typedArray.getInt(R.styleable.DropdownTextField_dc_dropdown_textfield_type, 0);
                typedArray.recycle();
            }

            return attrsData;
        }
    }

    private static int getSelection(DropdownTextField dropdownTextField) {
        return dropdownTextField.selection;
    }

    private static List getItems(DropdownTextField dropdownTextField) {
        return dropdownTextField.items;
    }
}
