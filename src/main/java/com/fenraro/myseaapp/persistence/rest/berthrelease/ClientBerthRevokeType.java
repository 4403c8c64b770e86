/*
 * These are the revoke outcomes, and the server text must match these names exactly.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

public enum ClientBerthRevokeType {
	ALL,
	PARTIAL,
	NOT_POSSIBLE
}
