package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerJoinCallback
import ch.lannevex.tinyeconomyrenewed.server.config.EarnMoneyLoginConfig

class EarnMoneyLoginFeature(economy: Economy, config: EarnMoneyLoginConfig) {
    init {
        PlayerJoinCallback.EVENT.register { _, player -> economy.deposit(player, player.method_5845()) { config.amount } }
    }
}
