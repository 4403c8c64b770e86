/*
 * Unchecked exception that carries an HTTP error status code and an optional raw response body.
 */
package com.brivabex.revolutpay.api.exceptions

import okhttp3.ResponseBody

data class ApiException(val httpErrorCode: Int, val errorBody: ResponseBody?) : RuntimeException()
