/*
 * Checks each date part on its own and stores null for an out-of-range value instead of throwing.
 */
package com.brivabex.revolutpay.api.params

class DateOfBirth(_day: Int, _month: Int, _year: Int) {
    /**
     * Days are not checked against the month, so (31, 2, 1990) keeps 31; a day of 0 or 32 becomes
     * null.
     */
    val day: Int? = if (1 <= _day && _day < 32) _day else null
    val month: Int? = if (1 <= _month && _month < 13) _month else null
    val year: Int? = if (1000 <= _year && _year < 10000) _year else null
}
