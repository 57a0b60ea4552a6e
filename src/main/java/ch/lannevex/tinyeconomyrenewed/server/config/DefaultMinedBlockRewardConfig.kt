/*
 * Supplies the default MinedBlockRewardConfig, built on a new empty LinkedHashMap so it starts
 * with no entries.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultMinedBlockRewardConfig : Defaultable<MinedBlockRewardConfig> {
    override fun getDefault(): MinedBlockRewardConfig {
        return MinedBlockRewardConfig(LinkedHashMap())
    }
}
