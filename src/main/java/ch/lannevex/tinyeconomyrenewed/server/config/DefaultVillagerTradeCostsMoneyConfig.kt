/*
 * Supplies the default VillagerTradeCostsMoneyConfig with enabled false, multiplier 0.5 and a
 * defaultFixedCost of 2, passed as named arguments.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultVillagerTradeCostsMoneyConfig : Defaultable<VillagerTradeCostsMoneyConfig> {
    override fun getDefault(): VillagerTradeCostsMoneyConfig {
        return VillagerTradeCostsMoneyConfig(
            enabled = false,
            multiplier = 0.5f,
            defaultFixedCost = 2
        )
    }
}
