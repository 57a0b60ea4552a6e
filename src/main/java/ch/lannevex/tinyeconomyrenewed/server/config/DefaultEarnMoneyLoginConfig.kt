/*
 * Supplies the fallback EarnMoneyLoginConfig, whose single constructor value is the float 10.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultEarnMoneyLoginConfig : Defaultable<EarnMoneyLoginConfig> {
    override fun getDefault(): EarnMoneyLoginConfig = EarnMoneyLoginConfig(10f)
}
