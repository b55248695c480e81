/*
 * Decides the state of the manage-tab button for a given edit mode and emits it once as an
 * immutable Response of three flags. Response is a value type: equality, hashing and the string
 * form all use the same three booleans.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckManageTabBtnUseCase extends UseCase {

    /**
     * Immutable after construction; each flag is set once in the constructor and exposed only
     * through its getter.
     */
    public static final class Response {
        private final boolean isEnable;
        private final boolean isForceShow;
        private final boolean isVisible;

        @NotNull
        public String toString() {
            return "Response(isVisible=" + this.isVisible + ", isEnable=" + this.isEnable + ", isForceShow=" + this.isForceShow + ")";
        }

        public int hashCode() {
            // Combines the flags in the order isVisible, isEnable, isForceShow, each step
            // multiplying by 31. With all three true, Boolean.hashCode gives 1231 for each, so the
            // result is (1231 * 31 + 1231) * 31 + 1231 = 1222383.
            return (Boolean.hashCode(this.isVisible) * 31 + Boolean.hashCode(this.isEnable)) * 31 + Boolean.hashCode(this.isForceShow);
        }

        /**
         * Matches hashCode: two Responses are equal only when all three flags match, so equal
         * objects always hash alike. Any non-Response argument, including null, gives false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            Response response = (Response) other;
            if (this.isVisible != response.isVisible) {
                return false;
            }
            if (this.isEnable != response.isEnable) {
                return false;
            }
            return this.isForceShow == response.isForceShow;
        }

        /**
         * The parameter order is visible, enable, forceShow, which differs from the order the
         * fields are declared in.
         */
        public Response(boolean isVisible, boolean isEnable, boolean isForceShow) {
            this.isVisible = isVisible;
            this.isEnable = isEnable;
            this.isForceShow = isForceShow;
        }

        public final boolean isEnable() {
            return this.isEnable;
        }

        public final boolean isForceShow() {
            return this.isForceShow;
        }

        public final boolean isVisible() {
            return this.isVisible;
        }
    }

    /**
     * Emits the button state that applies to the given edit mode.
     */
    @NotNull
    Single<Response> invoke(boolean isEditMode);
}
