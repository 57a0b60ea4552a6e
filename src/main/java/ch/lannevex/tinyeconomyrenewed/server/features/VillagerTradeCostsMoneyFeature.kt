/*
 * Charges money for taking a trade's output when enabled. The cost is defaultFixedCost plus
 * multiplier times the stack's method_7947 count. A player whose cached money is below the cost is
 * refused with field_5814; anyone else is charged and passed.
 */
package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.VillagerTradeCallback
import ch.lannevex.tinyeconomyrenewed.server.config.VillagerTradeCostsMoneyConfig
import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import net.minecraft.class_1269

class VillagerTradeCostsMoneyFeature(economy: Economy, databaseManager: DatabaseManager, config: VillagerTradeCostsMoneyConfig) {
    init {
        // When disabled, every trade passes and nothing is withdrawn.
        VillagerTradeCallback.EVENT.register { sellItem, player ->
            if (!config.enabled) return@register class_1269.field_5811
            // With 2 fixed and 0.5 per item, 4 items cost 4, taking Alice from 10 to 6. 20 items
            // cost 12, more than 6, so that trade is refused.
            val cost = config.defaultFixedCost + config.multiplier * sellItem.method_7947()
            // An uncached player counts as having 0, so any positive cost refuses them.
            val money = databaseManager.cachePlayer(player.method_5845())?.money ?: 0f
            // Money equal to the cost passes, and the withdrawal happens only on the passing
            // branch.
            if (money < cost) class_1269.field_5814 else class_1269.field_5811.also { economy.withdraw(player.method_5845(), cost) }
        }
    }
}
