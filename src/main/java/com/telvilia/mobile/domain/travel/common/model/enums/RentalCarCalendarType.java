/*
 * Names which rental car calendar is being picked, with NONE for neither.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

public enum RentalCarCalendarType {
    NONE, PICK_UP, DROP_OFF;

    /**
     * True only for PICK_UP or DROP_OFF; NONE and null both give false.
     */
    public static boolean isValid(final RentalCarCalendarType type) {
        try {
            return type == PICK_UP || type == DROP_OFF;
        } catch (Exception e) {
            new InternalLogImpl().log(RentalCarCalendarType.class, e);
        }
        return false;
    }
}
