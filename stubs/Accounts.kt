// Stand-in for the host application's account types, which no registry serves.
package com.intellij.collaboration.auth

abstract class Account

open class ServerAccount(val name: String) : Account()

// Reads the map on each lookup, so later changes show.
class AccountManager<A : Account, Cred>(private val credentials: Map<A, Cred>) {
    fun findCredentials(account: A): Cred? = credentials[account]
}
