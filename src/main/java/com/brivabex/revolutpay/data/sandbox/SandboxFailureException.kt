/*
 * A single shared exception instance that the sandbox calls report as their failure.
 */
package com.brivabex.revolutpay.data.sandbox

internal object SandboxFailureException : Exception()
