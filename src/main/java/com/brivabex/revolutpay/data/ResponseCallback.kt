package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.exceptions.ApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val NO_CONTENT_CODE = 204
private const val NOT_FOUND_CODE = 404

/**
 * Routes a Retrofit response to one of three outcomes: a mapped body, an error or empty. A caller
 * that passes onNotFound gets a 404 there instead of in onError.
 */
internal class ResponseCallback<T, R>(
    private val mapper: (T) -> R,
    private val onSuccess: (R) -> Unit = {},
    private val onError: (Throwable) -> Unit = {},
    private val onEmpty: () -> Unit = {},
    private val onNotFound: (() -> Unit)? = null
) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        onError(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            response.body().apply {
                // A 204 response or a null body counts as empty, so mapper never receives null.
                if (response.code() == NO_CONTENT_CODE || this == null) {
                    onEmpty()
                } else {
                    onSuccess(mapper(this))
                }
            }
        } else if (response.code() == NOT_FOUND_CODE && onNotFound != null) {
            onNotFound.invoke()
        } else {
            // A non-2xx response is passed on with its status code and raw error body.
            onError(ApiException(response.code(), response.errorBody()))
        }
    }
}
