/*
 * Lazily builds one SandboxRepository over the sandbox service on first request, then returns that
 * one.
 */
package com.brivabex.revolutpay.factory.sandbox

import com.brivabex.revolutpay.data.sandbox.SandboxRepository

internal object SandboxFactory {

    private val sandboxRepositoryLazy = lazy {
        SandboxRepository(SandboxServiceFactory.sandboxService)
    }

    fun getSandboxRepository(): SandboxRepository = sandboxRepositoryLazy.value
}
