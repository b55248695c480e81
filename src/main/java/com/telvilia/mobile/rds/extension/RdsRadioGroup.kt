/*
 * Keeps at most one RdsRadioButtonV2 child checked and records its id in checkedId, in a
 * LinearLayout that defaults to vertical. Each direct radio child gets the shared
 * CheckedStateTracker through PassThroughHierarchyChangeListener when it is added. A toggle then
 * makes the tracker uncheck the previous button and call setCheckedId. The ignoringCheckedChange
 * flag is raised around each programmatic uncheck so the tracker does not react to it. Every path
 * ends in setCheckedId, which is where the client listener and the autofill service are notified.
 */
package com.telvilia.mobile.rds.extension

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

public class RdsRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) :
    LinearLayout(context, attrs,defStyleAttr) {

    /**
     * Receives checkedId after each setCheckedId call, and also when the id has not changed.
     */
    public interface OnCheckedChangeListener {

        public fun onCheckedChanged(group: RdsRadioGroup?, @IdRes checkedId: Int)
    }


    private val tag = RdsRadioGroup::class.java.simpleName

    /**
     * Holds View.NO_ID when no button is checked; check(View.NO_ID) returns the group to that
     * state.
     */
    private var checkedId = View.NO_ID
    private var pendingCheckedId = View.NO_ID

    private var onCheckedChangeListener: RdsRadioGroup.OnCheckedChangeListener? = null

    private var passThroughListener: RdsRadioGroup.PassThroughHierarchyChangeListener? = null
    private var checkedChangeListener: RdsCompoundButton.OnCheckedChangeListener? = null
    /**
     * While true, CheckedStateTracker returns at once, so unchecking the previous button does not
     * re-enter selection handling.
     */
    private var ignoringCheckedChange = false


    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the AUTO default is promoted to YES, so an explicit setting from the caller is
            // kept.
            if (this.importantForAutofill == IMPORTANT_FOR_AUTOFILL_AUTO)
                this.importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
        }
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        this.orientation = VERTICAL
        initListeners()
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        LayoutParams(context, attrs)

    /**
     * Only this class's LayoutParams pass, so params of any other type are regenerated by the
     * ViewGroup before the child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean =
        p is LayoutParams

    private fun initListeners() {
        checkedChangeListener = CheckedStateTracker(this)
        passThroughListener = PassThroughHierarchyChangeListener(this)
        // Goes to super because this class's own setOnHierarchyChangeListener only replaces the
        // delegate and would never install the pass-through.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    /**
     * Re-applies a selection made before inflation finished, with the tracker muted, then reports
     * it once through setCheckedId.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedId != View.NO_ID) {
            ignoringCheckedChange = true
            setChildChecked(checkedId, true)
            ignoringCheckedChange = false
            setCheckedId(checkedId)
        }
    }

    /**
     * A button that arrives already checked wins: the current selection is unchecked, with the
     * tracker muted, and the new button's id becomes checkedId before the view is attached.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is RdsRadioButtonV2) {
            val button = child
            if (button.isChecked) {
                ignoringCheckedChange = true
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false)
                }
                ignoringCheckedChange = false
                setCheckedId(button.id)
            }
        }

        super.addView(child, index, params)
    }

    public fun check(@IdRes id: Int) {
        // don't even bother
        if (id != View.NO_ID && id == checkedId) {
            return
        }

        // Unchecks the old button directly; the tracker reacts to this change by calling
        // setCheckedId with the old id, and the setCheckedId call below then overwrites it.
        if (checkedId != View.NO_ID) {
            setChildChecked(checkedId, false)
        }

        if (id != View.NO_ID) {
            setChildChecked(id, true)
        }

        setCheckedId(id)
    }

    public fun getCheckedRadioButtonId(): @IdRes Int  = checkedId

    override fun autofill(value: AutofillValue) {
        if (!isEnabled) {
            return
        }

        if (!value.isList) {
            Log.w(tag, "$value could not be autofilled into $this")
            return
        }

        // The list value is a child position, not an id; for example, 2 selects the third child,
        // whatever its id is.
        val index = value.listValue
        val child = getChildAt(index)

        if (child == null) {
            Log.w("View", "RadioGroup.autoFill(): no child with index $index")
            return
        }
        check(child.id)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAutofillType(): Int = if (isEnabled) {
        AUTOFILL_TYPE_LIST
    } else {
        AUTOFILL_TYPE_NONE
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAutofillValue(): AutofillValue? {
        if (!isEnabled) {
            return null
        }
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            // Gives the position of the checked child among all children, so non-radio children
            // count toward the index that autofill later passes back.
            if (child.id == checkedId) {
                return AutofillValue.forList(index)
            }
        }

        return null
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reports a 1-row grid for a horizontal group and a 1-column grid otherwise; for example,
        // three labelled visible buttons in a vertical group give 3 rows and 1 column.
        if (orientation == HORIZONTAL) {
            info.collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(1, getVisibleChildWithTextCount(), false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE)
        } else {
            info.collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(getVisibleChildWithTextCount(), 1, false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE)
        }
    }

    /**
     * Counts only RdsRadioButtonV2 children that are VISIBLE and have non-empty text, so GONE,
     * INVISIBLE or unlabelled buttons and other views are left out.
     */
    private fun getVisibleChildWithTextCount(): Int = (0 until childCount).filter { getChildAt(it) is RdsRadioButtonV2 }
        .map { getChildAt(it) as RdsRadioButtonV2 }
        .count { isChildVisibleWithText(it) }

    private fun isChildVisibleWithText(v: RdsRadioButtonV2 ): Boolean =
        v.visibility == View.VISIBLE && !(v.text.isNullOrEmpty())

    override fun getAccessibilityClassName(): CharSequence? {
        return RdsRadioGroup::class.java.name
    }

    private fun setCheckedId(@IdRes id: Int) {
        val idChanged = id != checkedId

        checkedId = id

        // The listener fires even when id equals the old checkedId, for example from
        // onFinishInflate.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener!!.onCheckedChanged(this, checkedId)
        }
        // The autofill service is notified only when the id actually changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && idChanged) {
            val afm = context.getSystemService(AutofillManager::class.java)
            afm?.notifyValueChanged(this)
        }
    }

    public fun setOnCheckedChangeListener(listener: RdsRadioGroup.OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * findViewById searches this group and its descendants; when the id matches nothing, or
     * matches a view that is not an RdsRadioButtonV2, nothing happens.
     */
    private fun setChildChecked(id: Int, checked: Boolean) {
        val checkedView: View? = findViewById(id)
        if (checkedView is RdsRadioButtonV2) {
            checkedView.setChecked(checked)
        }
    }


    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class uses the value read from the XML file.</p>
     */
    public class LayoutParams : LinearLayout.LayoutParams {

        /**
         * {@inheritDoc}
         */
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        /**
         * {@inheritDoc}
         */
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * {@inheritDoc}
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            // Falls back to WRAP_CONTENT when the XML omits a dimension, instead of requiring it.
            width = if (a.hasValue(widthAttr)) {
                a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                WRAP_CONTENT
            }
            height = if (a.hasValue(heightAttr)) {
                a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                WRAP_CONTENT
            }
        }
    }

    /**
     * Stores the caller's listener as the delegate, so the pass-through stays installed and
     * forwards every event to it.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        passThroughListener?.delegate  = listener
    }

    /**
     * Shared by all radio children. On a toggle it unchecks the previous checkedId, then records
     * the toggling button's id.
     */
    private class CheckedStateTracker(private val group: RdsRadioGroup) : RdsCompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: RdsCompoundButton?, isChecked: Boolean) {
            // prevents from infinite recursion
            if (group.ignoringCheckedChange) {
                return
            }

            group.ignoringCheckedChange = true

            if (group.checkedId != View.NO_ID) {
                group.setChildChecked(group.checkedId, false)
            }

            group.ignoringCheckedChange = false

            // A null buttonView leaves checkedId unchanged.
            val id = buttonView?.id
            if (id != null) {
                group.setCheckedId(id)
            }

        }
    }

    private class PassThroughHierarchyChangeListener(private val group: RdsRadioGroup) :
            ViewGroup.OnHierarchyChangeListener {

        var delegate: ViewGroup.OnHierarchyChangeListener? =null

        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct RdsRadioButtonV2 children are wired; other views and deeper descendants
            // are passed straight to the delegate.
            if (parent === group && child is RdsRadioButtonV2) {
                val radioButton = child
                var id = child.getId()
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = View.generateViewId()
                    radioButton.id = id
                }

                // From here on, checking this button runs CheckedStateTracker and keeps the
                // group's single selection in sync.
                radioButton.setMOnCheckedChangeWidgetListener(group.checkedChangeListener)
            }

            if (delegate != null) {
                delegate!!.onChildViewAdded(parent, child)
            }
        }

        /**
         * Detaches the tracker so a removed button no longer changes this group's selection.
         */
        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === group && child is RdsRadioButtonV2) {
                val radioButton = child
                radioButton.setMOnCheckedChangeWidgetListener(null)
            }

            if (delegate != null) {
                delegate!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
