package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.EntityDamageCallback
import ch.lannevex.tinyeconomyrenewed.server.config.EntityKilledRewardConfig
import net.minecraft.class_1657
import net.minecraft.class_3222

class EntityKilledRewardFeature(economy: Economy, config: EntityKilledRewardConfig) {
    init {
        EntityDamageCallback.EVENT.register { entity, damageSource, _ ->
            val attacker = damageSource.method_5529()
            if (entity.method_29504() && entity !is class_1657 && attacker is class_3222) {
                config.map[entity.method_5864().method_5882()]?.let { amount -> economy.deposit(attacker, attacker.method_5845()) { amount } }
            }
        }
    }
}
