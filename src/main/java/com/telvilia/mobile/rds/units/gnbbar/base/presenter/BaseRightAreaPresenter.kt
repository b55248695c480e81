/*
 * Fills up to three right-side action slots of the bar from a Config, inflating each slot's
 * ViewStub on first use and reusing or replacing the inflated views on later calls. onViewCreated
 * must run first so the stubs are captured. initWithConfigure then binds each configured Component
 * to its slot and hides unused slots. With no right buttons, it instead inflates an invisible
 * placeholder to balance a centered title. inflatedViews is kept in slot order, so index i refers
 * to the view of stubs[i].
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component
import kotlin.math.min

class BaseRightAreaPresenter : BaseAreaPresenter() {
    /**
     * One ViewStub per slot; a stub whose parent is null has already been inflated and removed
     * from the layout.
     */
    private val stubs: Array<ViewStub?> = arrayOfNulls<ViewStub>(3)
    /**
     * Views inflated so far, appended in slot order and reused across repeated initWithConfigure
     * calls.
     */
    private val inflatedViews: MutableList<View?> = ArrayList<View?>(3)

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        stubs[0] = view?.findViewById<ViewStub>(R.id.actionButton1)
        stubs[1] = view?.findViewById<ViewStub>(R.id.actionButton2)
        stubs[2] = view?.findViewById<ViewStub>(R.id.actionButton3)
    }

    override val layoutId: Int
        get() = R.layout.rds_gnbbar_right_base

    override fun initWithConfigure(config: Config?) {
        if (config == null) return

        var i = 0
        // The size is capped at three, so for example five right buttons give a count of 3 and the
        // extra two are ignored.
        val count: Int = min(3, sizeOf(config.rightButtons))
        var stub: ViewStub?
        var inflated: View?
        if (count == 0) {
            //중앙정렬여부 검사
            if (config.titleLogoGravity == Config.TitleLogoGravity.CENTER && sizeOf(config.leftButtons) == 1) {
                // With a centered title and exactly one left button, an empty button-sized slot on
                // the right keeps the title visually centered.
                stub = stubs[0]
                if (stub != null && stub.parent != null) {
                    inflated = stub.inflate()
                    inflatedViews.add(inflated)

                    // 빈공간 만들어주는 작업
                    val params = inflated.layoutParams
                    // The fixed width replaces the layout's own width so the invisible placeholder
                    // occupies exactly one action-button size.
                    params.width = context!!.resources.getDimensionPixelSize(R.dimen.gnb_bar_action_button_size)
                    inflated.setVisibility(View.INVISIBLE)
                } else if (!inflatedViews.isEmpty()) {
                    // The stub was already inflated on an earlier call, so slot 0 is reused as the
                    // placeholder and every later slot is collapsed.
                    val size = inflatedViews.size
                    for (index in 0..<size) {
                        inflated = inflatedViews[index]!!
                        if (index == 0) {
                            // 빈공간 만들어주는 작업
                            val params = inflated.layoutParams
                            params.width = context!!.resources.getDimensionPixelSize(R.dimen.gnb_bar_action_button_size)
                            inflated.setVisibility(View.INVISIBLE)
                        } else {
                            inflated.setVisibility(View.GONE)
                        }
                    }
                }
            }
        } else {
            // All three slots are visited so that slots past count are hidden even if an earlier
            // call filled them.
            while (i < 3) {
                if (i < count) {
                    val component: Component<*> = config.rightButtons!!.get(i)
                    if (i < inflatedViews.size) {
                        inflated = inflatedViews[i]!!
                        // Resets any fixed placeholder width an earlier call may have set.
                        inflated.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT
                        val tag = inflated.getTag()
                        if (tag is Int) {
                            // A view tagged with a different layout is not rebound; the child at
                            // index i is removed and a fresh ViewStub with the component's layout
                            // is inserted at the same index and inflated.
                            if (component.layoutRes != tag) {
                                (view as ViewGroup).removeViewAt(i)
                                stub = stubs[i]!!
                                if (stub.parent == null) {
                                    stubs[i] = ViewStub(context)
                                    (view as ViewGroup).addView(stubs[i], i)
                                    stubs[i]!!.setLayoutResource(component.layoutRes)
                                    inflated = stubs[i]!!.inflate()
                                    inflatedViews[i] = inflated
                                }
                            } else {
                                inflated.setVisibility(View.VISIBLE)
                            }
                        }
                    } else {
                        stub = stubs[i]
                        if (stub != null) {
                            // A zero layoutRes keeps the layout the stub already has.
                            if (stub.layoutResource != component.layoutRes && component.layoutRes != 0) {
                                stub.layoutResource = component.layoutRes
                            }
                            inflated = stub.inflate()
                            // The tag records which layout this slot holds, for the comparison on
                            // later calls.
                            inflated.tag = component.layoutRes
                            inflatedViews.add(inflated)
                        } else {
                            inflated = null
                        }
                    }
                    // Each configured component is bound to its slot's view together with the
                    // config and listener.
                    component.bind(inflated!!, config, listener)
                } else {
                    if (i < inflatedViews.size) {
                        // Slots beyond count are collapsed rather than removed, so a later call
                        // can show them again.
                        inflatedViews[i]!!.setVisibility(View.GONE)
                    }
                }
                i++
            }
        }
    }

    companion object
}
