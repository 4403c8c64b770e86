/*
 * Three status values, with a lookup that maps a status name back to its constant.
 */
package com.fenraro.myseaapp.commons;

public enum ClubOf15PercentStatusType {

    REQUESTED, DENIED, APPROVED;

    public static ClubOf15PercentStatusType getClubOf15PercentStatusType(final String statusName) {
        // Exact, case-sensitive match on the constant name; a null or unknown name gives null.
        for (ClubOf15PercentStatusType status : values()) {
            if (status.name().equals(statusName)) {
                return status;
            }
        }
        return null;
    }
}
