/*
 * Checks that connect tracks credentials as they change and fails once the account has none.
 */
package git4idea.remote.hosting

import com.intellij.collaboration.auth.AccountManager
import com.intellij.collaboration.auth.ServerAccount
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ValidatingHostedGitRepositoryConnectionFactoryTest {
    @Test
    fun streamsCurrentCredentialsThenFailsOnceMissing() = runBlocking {
        val account = ServerAccount("octo")
        val stored = mutableMapOf(account to "t1")
        // Edits the shared map between emits; the stub manager reads it on each lookup, so each
        // change sees the token current at that moment.
        val changes = flow {
            emit(1)
            stored[account] = "t2"
            emit(2)
            // The emptied map makes the third lookup fail, ending collection after two values.
            stored.clear()
            emit(3)
        }
        val seen = mutableListOf<Any?>()
        val error = assertFailsWith<IllegalStateException> {
            ValidatingHostedGitRepositoryConnectionFactory({ AccountManager(stored) })
                .connect(changes, account).collect { seen += it }
        }
        assertEquals(listOf<Any?>("t1", "t2"), seen)
        assertEquals("No credentials for account octo", error.message)
    }

}
