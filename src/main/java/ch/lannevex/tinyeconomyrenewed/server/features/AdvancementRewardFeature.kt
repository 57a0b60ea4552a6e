package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.AdvancementCompletedCallback
import ch.lannevex.tinyeconomyrenewed.server.config.AdvancementRewardConfig

class AdvancementRewardFeature(economy: Economy, config: AdvancementRewardConfig) {
    init {
        AdvancementCompletedCallback.EVENT.register { player, advancement, _ ->
            config.map["${advancement.method_688()}"]?.let { amount -> economy.deposit(player, player.method_5845()) { amount } }
        }
    }
}
