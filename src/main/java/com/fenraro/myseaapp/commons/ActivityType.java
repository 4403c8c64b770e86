/*
 * Enumerates thirteen activity kinds, from ALL and COMMENT to EVALUATION.
 */
package com.fenraro.myseaapp.commons;

public enum ActivityType {
    ALL, COMMENT, WOW, RATING, TRIP, CHECK_IN, FAVORITE, FAVORITE_LIST, REGISTRATION, FOLLOW, MEDIA, POI, EVALUATION
}
