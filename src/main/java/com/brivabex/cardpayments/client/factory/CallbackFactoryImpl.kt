/*
 * Builds Retrofit callbacks that turn each response into a call to success or failure, using
 * paymentErrorFactory to decide whether an error body becomes a payment error or a plain network
 * error. Transport failures reported by Retrofit go straight to failure.
 */
package com.brivabex.cardpayments.client.factory

import com.brivabex.cardpayments.client.data.models.PaymentErrorDto
import com.brivabex.cardpayments.client.models.NetworkError
import com.brivabex.cardpayments.client.models.PaymentError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CallbackFactoryImpl(
    val paymentErrorFactory: PaymentErrorFactory
) : CallbackFactory {

    override fun <T : Any, R> createCallback(
        success: (R) -> Unit,
        failure: (Throwable) -> Unit,
        mapTo: (T) -> R,
        mapError: (PaymentErrorDto) -> PaymentError,
        mapNetworkError: (Int, String) -> NetworkError
    ): Callback<T> {
        return object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    val body: T? = response.body()
                    if (body != null) {
                        success.invoke(mapTo(body))
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        if (errorBody != null) {
                            // The error body is read here once; an OkHttp response body can't be
                            // read again after string().
                            val paymentError: PaymentErrorDto? = paymentErrorFactory.tryParseJson(errorBody.string())
                            paymentError?.run {
                                failure.invoke(mapError(this))
                                // Non-local return from onResponse, since run is inline; without
                                // it the network error below would also be sent after the payment
                                // error.
                                return
                            }
                            // Only the status code and status message reach mapNetworkError, for
                            // example 503 with its reason phrase.
                            val httpException = HttpException(response)
                            failure.invoke(
                                mapNetworkError(httpException.code(), httpException.message())
                            )
                        }
                    }
                } catch (e: Exception) {
                    failure.invoke(e)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                failure.invoke(t)
            }
        }
    }
}
