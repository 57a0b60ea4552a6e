package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.EntityDamageCallback
import ch.lannevex.tinyeconomyrenewed.server.config.EarnMoneyByKillingPlayersConfig
import net.minecraft.class_3222

class EarnMoneyByKillingPlayersFeature(economy: Economy, config: EarnMoneyByKillingPlayersConfig) {
    init {
        EntityDamageCallback.EVENT.register { entity, damageSource, _ ->
            val killer = damageSource.method_5529()
            if (entity.method_29504() && entity is class_3222 && killer is class_3222) {
                economy.deposit(killer, killer.method_5845()) { config.amount }
                if (config.shouldKilledPlayerLostMoney) economy.withdraw(entity.method_5845(), config.amount)
            }
        }
    }
}
