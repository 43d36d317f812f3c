/*
 * A suspending function object that collects an upstream flow and relays each value to a
 * downstream collector. It does this through a wrapping collector, which stops collection with an
 * error naming the server account as soon as a null value arrives.
 */
package git4idea.remote.hosting

import com.intellij.collaboration.auth.ServerAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidatingHostedGitRepositoryConnectionFactoryConnectInlinedTransformClosure(
	private val flow: Flow<*>,
	private val serverAccount: ServerAccount,
) : suspend (FlowCollector<Any?>) -> Unit {
    // Re-collects the upstream flow, forwarding its values through the transform collector
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(
            ValidatingHostedGitRepositoryConnectionFactoryConnectInlinedTransformClosure1x1(
			    collector,
			    serverAccount
		    )
        )
    }

}

class ValidatingHostedGitRepositoryConnectionFactoryConnectInlinedTransformClosure1x1(
	private val collector: FlowCollector<Any?>,
	private val serverAccount: ServerAccount,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // checkNotNull throws IllegalStateException for a null value, which ends the upstream
        // collection; non-null values pass through unchanged.
        collector.emit(checkNotNull(value) { "No credentials for account ${serverAccount.name}" })
    }

}
