/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.fenraro.myseaapp.persistence.rest.interfaces;

public interface RestClassRequest {
}
