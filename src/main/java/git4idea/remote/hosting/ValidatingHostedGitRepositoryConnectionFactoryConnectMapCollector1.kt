/*
 * For each received value, emits Unit downstream and drops the value itself.
 */
package git4idea.remote.hosting

import kotlinx.coroutines.flow.FlowCollector

class ValidatingHostedGitRepositoryConnectionFactoryConnectMapCollector1<T>(
	private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }

}
