/*
 * Declares an empty singleton with no members or behaviour.
 */
package com.brivabex.revolutpayments

object RevolutPayments
