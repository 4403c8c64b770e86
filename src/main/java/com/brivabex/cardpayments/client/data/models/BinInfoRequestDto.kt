/*
 * Body for CardService.getBinInfo; CardRepositoryImpl puts the whole PAN in accountRange.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class BinInfoRequestDto(
    @SerializedName("account_range") val accountRange: String
)
