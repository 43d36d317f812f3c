/*
 * Maps change signals to a flow for one account: each change reaches nested collectors holding the
 * emitting collector, this factory and the account, and the result is wrapped again.
 */
package git4idea.remote.hosting

import com.intellij.collaboration.auth.AccountManager
import com.intellij.collaboration.auth.ServerAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidatingHostedGitRepositoryConnectionFactory(
	val accountManager: () -> AccountManager<*, *>,
) {
    fun connect(changes: Flow<*>, serverAccount: ServerAccount): Flow<Any?> {
        // Captured here because inside the flow builder, this means the collector.
        val factory = this
        val credentials = flow {
            changes.collect(
                ValidatingHostedGitRepositoryConnectionFactoryConnectMapCollector1(
                    ValidatingHostedGitRepositoryConnectionFactoryConnectMapCollector2(this, factory, serverAccount)
                )
            )
        }
        return flow(ValidatingHostedGitRepositoryConnectionFactoryConnectInlinedTransformClosure(credentials, serverAccount))
    }

}
