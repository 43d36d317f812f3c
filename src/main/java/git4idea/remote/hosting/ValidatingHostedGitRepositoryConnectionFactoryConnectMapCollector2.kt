/*
 * Ignores each received value and instead looks up stored credentials for one server account
 * through the factory's account manager, emitting the lookup result downstream.
 */
package git4idea.remote.hosting

import com.intellij.collaboration.auth.Account
import com.intellij.collaboration.auth.AccountManager
import com.intellij.collaboration.auth.ServerAccount
import kotlinx.coroutines.flow.FlowCollector

class ValidatingHostedGitRepositoryConnectionFactoryConnectMapCollector2<T>(
	private val collector: FlowCollector<Any?>,
	private val factory: ValidatingHostedGitRepositoryConnectionFactory,
	private val serverAccount: ServerAccount,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val manager = factory.accountManager() as AccountManager<Account, *>
        val credentials = manager.findCredentials(serverAccount)
        // The result is emitted as is, null included, with no check here.
        collector.emit(credentials)
    }

}
