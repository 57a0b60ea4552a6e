package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.EntityDamageCallback
import ch.lannevex.tinyeconomyrenewed.server.config.LossMoneyDyingConfig
import net.minecraft.class_3222

class LossMoneyDyingFeature(economy: Economy, config: LossMoneyDyingConfig) {
    init {
        EntityDamageCallback.EVENT.register { entity, _, _ ->
            if (entity.method_29504() && entity is class_3222) economy.withdraw(entity.method_5845(), config.amount)
        }
    }
}
