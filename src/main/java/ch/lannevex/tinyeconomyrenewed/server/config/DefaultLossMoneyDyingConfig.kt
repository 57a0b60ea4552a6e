/*
 * Supplies the fallback LossMoneyDyingConfig, whose single constructor value is the float 50.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultLossMoneyDyingConfig : Defaultable<LossMoneyDyingConfig> {
    override fun getDefault(): LossMoneyDyingConfig = LossMoneyDyingConfig(50f)
}
