/*
 * Grants milestone rewards a player has newly reached. Each step key above the cached rewardedStep
 * and at most totalAmount gives its xp and items and plays the sound. rewardedStep then moves to
 * that step so it is not paid again. Only the cache changes; saving is left to the caller.
 */
package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.both.CustomSounds
import ch.lannevex.tinyeconomyrenewed.server.config.MoneyEarnedRewardConfig
import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import net.minecraft.*

class MoneyEarnedRewardFeature(private val config: MoneyEarnedRewardConfig, private val databaseManager: DatabaseManager) {

    fun rewardPlayer(player: class_3222?, uuid: String, totalAmount: Float) {
        // A null player gets nothing and keeps its rewardedStep, so the step can still pay later.
        player ?: return
        val cachePlayer = databaseManager.cachePlayer(uuid) ?: return
        // With steps 15 and 30 and rewardedStep 0, a total of 20 pays 15 only, and a later total
        // of 30 pays 30. Steps are visited in the map's order and rewardedStep keeps the last paid
        // key, which relies on ascending keys.
        config.step.filter { it.key > cachePlayer.rewardedStep && it.key <= totalAmount }.forEach { (step, reward) ->
            player.method_7255(reward.xpAmount)
            // Each item is found by method_7876 equal to its key, such as item.minecraft.diamond
            // in the test. An unknown key gives nothing.
            reward.earnedItems.forEach { (key, count) ->
                class_2378.field_11142.firstOrNull { it.method_7876() == key }?.let { player.method_7270(class_1799(it, count)) }
            }
            player.method_17356(CustomSounds.DOGECOIN_EVENT, class_3419.field_15250, 1f, 1f)
            cachePlayer.rewardedStep = step
        }
    }
}
