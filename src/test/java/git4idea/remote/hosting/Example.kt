/*
 * Runs connect once against a one-entry token store with two identical changes and prints each
 * emitted value.
 */
package git4idea.remote.hosting

import com.intellij.collaboration.auth.AccountManager
import com.intellij.collaboration.auth.ServerAccount
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

fun main() = runBlocking {
    val account = ServerAccount("octo")
    // The provider builds a fresh manager on each call.
    val factory = ValidatingHostedGitRepositoryConnectionFactory({ AccountManager(mapOf(account to "token")) })
    factory.connect(flowOf("change", "change"), account).collect { println(it) }
}
