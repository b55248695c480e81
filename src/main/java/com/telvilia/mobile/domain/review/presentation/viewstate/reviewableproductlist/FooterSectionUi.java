/*
 * View state that tells the reviewable-product list whether its footer section should update.
 * Update and NotUpdate each have a private constructor and one INSTANCE, so a caller picks a state
 * by referring to the matching singleton.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist;

import com.telvilia.mobile.foundation.arch.ViewState;

import org.jetbrains.annotations.NotNull;

public interface FooterSectionUi extends ViewState {

    final class Update implements FooterSectionUi {

        @NotNull
        public static final Update INSTANCE = new Update();

        private Update() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Since only one instance can exist, the type check amounts to identity. Any Update
            // equals any other.
            if (!(o instanceof Update)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant is consistent with equals, because every Update is equal to every
            // other.
            return -1038080622;
        }

        @Override
        public String toString() {
            return "Update";
        }
    }

    final class NotUpdate implements FooterSectionUi {

        @NotNull
        public static final NotUpdate INSTANCE = new NotUpdate();

        private NotUpdate(){}

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As with Update, any NotUpdate object equals any other.
            if (!(o instanceof NotUpdate)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1592137747;
        }

        @Override
        public String toString() {
            return "NotUpdate";
        }
    }
}
