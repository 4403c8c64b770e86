/*
 * Converts a payment Result into a result code plus an optional Intent, and back again; both
 * methods use one code table and the same extra keys, so mapToResult reads back what mapToIntent
 * produced.
 */
package com.brivabex.cardpayments.intent

import android.content.Intent
import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.core.intent.IntentProvider

internal class IntentResultMapper(private val intentProvider: IntentProvider){

	/**
	 * Outcomes that carry data get an Intent from intentProvider that holds the Result under a
	 * key. Authorised, OrderNotAvailable, OrderNotFound and TimeoutError travel as the code alone,
	 * and any other Result yields -1 with no Intent.
	 */
	fun mapToIntent(result: Result): Pair<Int, Intent?> {
		var intent: Intent? = null
		val resultCode = when (result) {
			is Result.Authorised -> 1003
			is Result.Declined -> {
				// Declined and Failed share one key, so only the code (1005 or 1004) tells them
				// apart.
				intent = intentProvider.provideIntent("REVOLUT_CARD_PAYMENT_ERROR_REASON", result)
				1005
			}
			is Result.Failed -> {
				intent = intentProvider.provideIntent("REVOLUT_CARD_PAYMENT_ERROR_REASON", result)
				1004
			}
			is Result.Error.ApiError -> {
				intent = intentProvider.provideIntent("REVOLUT_CARD_PAYMENT_API_ERROR", result)
				1000
			}
			is Result.Error.GenericError -> {
				intent = intentProvider.provideIntent("REVOLUT_CARD_PAYMENT_GENERIC_ERROR", result)
				1002
			}
			is Result.Error.NetworkError -> {
				intent = intentProvider.provideIntent("REVOLUT_CARD_PAYMENT_NETWORK_ERROR",result)
				1001
			}
			Result.Error.OrderNotAvailable -> 1006
			Result.Error.OrderNotFound -> 1007
			Result.Error.TimeoutError -> 1009
			else -> -1
		}

		return Pair(resultCode, intent)
	}

	/**
	 * Returns null for -1 or any unknown code, and for codes that carry data when the Intent is
	 * null or lacks the extra; e.g. (1005, intent) reads a Declined from the shared reason key.
	 */
	fun mapToResult(resultCode: Int, resultIntent: Intent?): Result? {
		return when (resultCode) {
			1000 -> resultIntent?.getParcelableExtra<Result.Error.ApiError>("REVOLUT_CARD_PAYMENT_API_ERROR")
			1003 -> Result.Authorised
			1004 -> resultIntent?.getParcelableExtra<Result.Failed>("REVOLUT_CARD_PAYMENT_ERROR_REASON")
			1005 -> resultIntent?.getParcelableExtra<Result.Declined>("REVOLUT_CARD_PAYMENT_ERROR_REASON")
			1002 -> resultIntent?.getParcelableExtra<Result.Error.GenericError>("REVOLUT_CARD_PAYMENT_GENERIC_ERROR")
			1001 -> resultIntent?.getParcelableExtra<Result.Error.NetworkError>("REVOLUT_CARD_PAYMENT_NETWORK_ERROR")
			1006 -> Result.Error.OrderNotAvailable
			1007 -> Result.Error.OrderNotFound
			1009 -> Result.Error.TimeoutError
			else -> null
		}
	}
}
