package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.Economy
import ch.lannevex.tinyeconomyrenewed.server.config.MinedBlockRewardConfig
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.minecraft.class_3222

class MinedBlockRewardFeature(economy: Economy, config: MinedBlockRewardConfig) {
    init {
        PlayerBlockBreakEvents.AFTER.register { _, player, _, state, _ ->
            config.map[state.method_26204().method_9539()]?.let { amount -> economy.deposit(player as? class_3222, player.method_5845()) { amount } }
        }
    }
}
