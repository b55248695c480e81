/*
 * Offers a fluent builder that assembles a title bar inside a given parent. The root builder
 * lazily creates one region builder each for left, center and right, and each pairs an element
 * list with a maker. Region builders forward navigation and build calls back to the root, so calls
 * chain across regions. build inflates the bar, creates the shared touch delegate composite, then
 * fills the left, center, right and bottom stubs in that order. addElement and layout throw on the
 * root until a region is chosen.
 */
package com.telvilia.mobile.design.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telvilia.mobile.design.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationBarHelper {
    /**
     * Each call returns a fresh builder, so builder state is not shared between bars.
     */
    public static Builder create(final ViewGroup parent) {
        return new NavigationBarLayoutBuilder(parent);
    }

    /* ------------- Builders ------------- */

    public interface Builder {

        /**
         * 선택된 NavigationBar 영역(LEFT, CENTER, RIGHT)에 element를 추가한다.
         */
        Builder addElement(final @NonNull NavigationBarElementData composite);

        /**
         * NavigationBar의 LEFT 영역에 적용될 Builder 를 반환한다.
         */
        Builder left();

        /**
         * NavigationBar의 CENTER 영역에 적용될 Builder 를 반환한다.
         */
        Builder center();

        /**
         * NavigationBar의 RIGHT 영역에 적용될 Builder 를 반환한다.
         */
        Builder right();

        /**
         * NavigationBar의 LEFT, CENTER, RIGHT 영역의 custom layout을 설정한다.
         */
        Builder layout(final @LayoutRes int layoutRes);

        /**
         * NavigationBar의 BOTTOM 영역에 setup 할 layout resource를 지정한다.
         */
        Builder bottom(final @LayoutRes int layoutRes);

        /**
         * 이전 설정을 포함하는 NavigationBar를 생성한다.
         */
        NavigationBar build();
    }

    /**
     * Adds the hooks that build needs: filling a stub and reading the collected elements.
     */
    private interface InternalBuilder extends Builder {
        boolean internalBuild(final ViewStub viewStub);

        List<NavigationBarElementData> getElements();
    }

    /* ------------- Implementations ------------- */

    static class NavigationBarLayoutBuilder implements Builder, TouchDelegateProvider {
        private ViewGroup parent;

        private InternalBuilder leftBuilder;
        private InternalBuilder centerBuilder;
        private InternalBuilder rightBuilder;
        /**
         * Zero means no bottom area; bottom() stores the resource and build acts on it.
         */
        private int bottomLayoutRes;

        /**
         * Null until build runs; makers reach it through getTouchDelegate.
         */
        private TouchDelegateComposite touchDelegates;

        private BottomSubViewMaker bottomMaker;

        NavigationBarLayoutBuilder(final ViewGroup parent) {
            this.parent = parent;
        }

        private int dpToPx(Context mContext, int dp) {
            Resources r = mContext.getResources();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        }

        @Override
        public Builder addElement(final @NonNull NavigationBarElementData composite) {
            // Elements need a region, so the root rejects them; pick one first, e.g.
            // create(p).left().addElement(d).
            throw new IllegalStateException("You must select among left, center and right first!!");
        }

        @Override
        public Builder bottom(final @LayoutRes int layoutRes) {
            bottomLayoutRes = layoutRes;
            return this;
        }

        @Override
        public NavigationBar build() {
            final Context context = parent.getContext();
            // With a non-null root, View.inflate attaches the title bar to parent and returns
            // parent itself, so navBar and later id lookups cover all of parent.
            final View navBar = View.inflate(context, R.layout.dc_layout_titlebar, parent);

            if (bottomLayoutRes != 0) {
                View base = navBar.findViewById(R.id.layout_base);
                // A bottom area makes the base 88 dp tall, e.g. 176 px at density 2.0.
                base.getLayoutParams().height = dpToPx(context, 88);
            }

            // Created before any region is built, so makers that call getTouchDelegate while
            // building get this instance.
            touchDelegates = new TouchDelegateComposite(navBar);

            final ViewStub left = navBar.findViewById(R.id.layout_left);
            final ViewStub center = navBar.findViewById(R.id.layout_center);
            final ViewStub right = navBar.findViewById(R.id.layout_right);
            final ViewStub bottom = navBar.findViewById(R.id.layout_bottom);

            if (leftBuilder != null) {
                leftBuilder.internalBuild(left);
            }

            // The center is built even if it was never selected; an empty center becomes a
            // weighted placeholder.
            if (centerBuilder == null) {
                centerBuilder = new BuilderImpl(this, new CenterSubViewMaker(this));
            }
            centerBuilder.internalBuild(center);

            if (rightBuilder != null) {
                rightBuilder.internalBuild(right);
            }

            if (bottomLayoutRes != 0) {
                bottomMaker = new BottomSubViewMaker(this);

                // The bottom maker reads only the first element, so a one-item list wrapping the
                // stored layout is enough.
                List<NavigationBarElementData> composites = new ArrayList<>(1);
                composites.add(NavigationBarElementData.forLayout(bottomLayoutRes));
                bottomMaker.buildElements(bottom, composites);
            }

            return new NavigationBar(navBar);
        }

        @Override
        public Builder center() {
            // Lazy creation keeps one builder per region, so repeated center() calls keep adding
            // to the same list.
            if (centerBuilder == null) {
                centerBuilder = new BuilderImpl(this, new CenterSubViewMaker(this));
            }

            return centerBuilder;
        }

        @Override
        public TouchDelegateComposite getTouchDelegate() {
            return touchDelegates;
        }

        @Override
        public Builder layout(final @LayoutRes int layoutRes) {
            throw new IllegalStateException("You must select among left, center and right first!!");
        }

        @Override
        public Builder left() {
            if (leftBuilder == null) {
                leftBuilder = new BuilderImpl(this, new LeftSubViewMaker(this));
            }

            return leftBuilder;
        }

        @Override
        public Builder right() {
            if (rightBuilder == null) {
                rightBuilder = new BuilderImpl(this, new RightSubViewMaker(this));
            }

            return rightBuilder;
        }
    }

    /**
     * Region builder that collects elements for one region and delegates navigation, bottom and
     * build to the owning root.
     */
    static class BuilderImpl implements InternalBuilder {
        final NavigationBarLayoutBuilder owner;
        final List<NavigationBarElementData> elements;
        final SubViewMaker maker;

        BuilderImpl(final NavigationBarLayoutBuilder layoutBuilder, final SubViewMaker subViewMaker) {
            owner = layoutBuilder;
            elements = new ArrayList<>(3);
            maker = subViewMaker;
        }

        @Override
        public Builder addElement(final @NonNull NavigationBarElementData composite) {
            elements.add(composite);
            return this;
        }

        @Override
        public Builder bottom(final @LayoutRes int layoutRes) {
            return owner.bottom(layoutRes);
        }

        @Override
        public NavigationBar build() {
            return owner.build();
        }

        @Override
        public Builder center() {
            return owner.center();
        }

        @Override
        public List<NavigationBarElementData> getElements() {
            return elements;
        }

        @Override
        public boolean internalBuild(final ViewStub viewStub) {
            // Returns whatever the maker reports; build ignores the result.
            return maker.buildOrInflate(viewStub, elements);
        }

        @Override
        public Builder layout(final @LayoutRes int layoutRes) {
            // Stored as an element, so a custom layout in a region overrides the other elements
            // added there, in either order.
            elements.add(NavigationBarElementData.forLayout(layoutRes));
            return this;
        }

        @Override
        public Builder left() {
            return owner.left();
        }

        @Override
        public Builder right() {
            return owner.right();
        }
    }

    /**
     * Fills the bottom stub by inflating the layout of the first element; build always passes a
     * one-item list.
     */
    static class BottomSubViewMaker extends SubViewMaker {

        BottomSubViewMaker(final TouchDelegateProvider touchDelegateProvider) {
            super(touchDelegateProvider);
        }

        @Override
        boolean buildElements(final ViewStub stub, final List<NavigationBarElementData> elements) {
            final NavigationBarElementData composite = elements.get(0);

            inflateStub(stub, composite.layoutRes);

            return true;
        }
    }
}
