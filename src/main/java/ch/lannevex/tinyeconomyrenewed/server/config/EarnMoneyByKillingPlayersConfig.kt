/*
 * A kotlinx-serializable data class pairing a Float amount with the Boolean flag
 * shouldKilledPlayerLostMoney.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable

import kotlinx.serialization.Serializable

@Serializable
data class EarnMoneyByKillingPlayersConfig(
    val amount:                     Float,
    val shouldKilledPlayerLostMoney:    Boolean
): Validatable
