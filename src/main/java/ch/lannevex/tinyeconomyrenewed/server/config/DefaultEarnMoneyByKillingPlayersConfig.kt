/*
 * Supplies the fallback EarnMoneyByKillingPlayersConfig, built from the float 10 and the flag true
 * in constructor order.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultEarnMoneyByKillingPlayersConfig : Defaultable<EarnMoneyByKillingPlayersConfig> {
    override fun getDefault(): EarnMoneyByKillingPlayersConfig = EarnMoneyByKillingPlayersConfig(10f, true)
}
