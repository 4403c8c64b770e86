/*
 * Two plain gender values, MALE and FEMALE.
 */
package com.fenraro.myseaapp.persistence.rest;

public enum GenderType {
	MALE,
	FEMALE;
}
