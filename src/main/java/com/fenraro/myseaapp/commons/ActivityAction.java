/*
 * Enumerates three actions: adding, updating or deleting.
 */
package com.fenraro.myseaapp.commons;

public enum ActivityAction {
    ADD, UPDATE, DELETE
}
