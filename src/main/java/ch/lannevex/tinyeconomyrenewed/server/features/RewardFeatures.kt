/*
 * Six features, each registering one listener in its init and calling Economy with a configured
 * amount, so building an instance is all the setup. Deposits pass the player and uuid with the
 * amount in a lambda; withdrawals pass only the uuid and amount. Three of them listen to the
 * damage event, so one player death can run several.
 */
package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.callbacks.AdvancementCompletedCallback
import ch.lannevex.tinyeconomyrenewed.server.callbacks.EntityDamageCallback
import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerJoinCallback
import ch.lannevex.tinyeconomyrenewed.server.config.*
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.minecraft.class_1657
import net.minecraft.class_3222

// The features that deposit or withdraw a configured amount when a game event fires

class EarnMoneyLoginFeature(economy: Economy, config: EarnMoneyLoginConfig) {
    init {
        // Runs on every join, so each login pays again: two joins give 10 and then 20.
        PlayerJoinCallback.EVENT.register { _, player -> economy.deposit(player, player.method_5845()) { config.amount } }
    }
}

class AdvancementRewardFeature(economy: Economy, config: AdvancementRewardConfig) {
    init {
        // An advancement whose method_688 string is missing from the map deposits nothing.
        AdvancementCompletedCallback.EVENT.register { player, advancement, _ ->
            config.map["${advancement.method_688()}"]?.let { amount -> economy.deposit(player, player.method_5845()) { amount } }
        }
    }
}

class EntityKilledRewardFeature(economy: Economy, config: EntityKilledRewardConfig) {
    init {
        EntityDamageCallback.EVENT.register { entity, damageSource, _ ->
            val attacker = damageSource.method_5529()
            // Pays only when method_29504 holds after the damage, the victim is not a class_1657,
            // and the source's method_5529 is a class_3222. An unmapped entity key pays nothing.
            if (entity.method_29504() && entity !is class_1657 && attacker is class_3222) {
                config.map[entity.method_5864().method_5882()]?.let { amount -> economy.deposit(attacker, attacker.method_5845()) { amount } }
            }
        }
    }
}

class EarnMoneyByKillingPlayersFeature(economy: Economy, config: EarnMoneyByKillingPlayersConfig) {
    init {
        EntityDamageCallback.EVENT.register { entity, damageSource, _ ->
            val killer = damageSource.method_5529()
            // A player killed this way also meets LossMoneyDyingFeature's test, so both run. In
            // the test, with a dying loss of 1, Alice goes from 10 to 20 and Bob from 10 to 0 and
            // then -1.
            if (entity.method_29504() && entity is class_3222 && killer is class_3222) {
                economy.deposit(killer, killer.method_5845()) { config.amount }
                // With shouldKilledPlayerLostMoney false, only the killer is paid. After
                // rejoining, Alice goes from 30 to 40, and Bob goes from 9 to 8 from the dying
                // loss alone.
                if (config.shouldKilledPlayerLostMoney) economy.withdraw(entity.method_5845(), config.amount)
            }
        }
    }
}

class LossMoneyDyingFeature(economy: Economy, config: LossMoneyDyingConfig) {
    init {
        // Withdraws on any death of a class_3222, whoever caused it. Money can go below zero, to
        // -40 in the test.
        EntityDamageCallback.EVENT.register { entity, _, _ ->
            if (entity.method_29504() && entity is class_3222) economy.withdraw(entity.method_5845(), config.amount)
        }
    }
}

class MinedBlockRewardFeature(economy: Economy, config: MinedBlockRewardConfig) {
    init {
        // A breaker that isn't a class_3222 is passed as null, while its uuid is still given.
        PlayerBlockBreakEvents.AFTER.register { _, player, _, state, _ ->
            config.map[state.method_26204().method_9539()]?.let { amount -> economy.deposit(player as? class_3222, player.method_5845()) { amount } }
        }
    }
}
