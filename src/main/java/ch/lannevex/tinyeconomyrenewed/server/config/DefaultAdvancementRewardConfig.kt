/*
 * Supplies the fallback AdvancementRewardConfig, a fresh empty mutable map on each call, so no
 * instances share state.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultAdvancementRewardConfig : Defaultable<AdvancementRewardConfig> {
    override fun getDefault(): AdvancementRewardConfig = AdvancementRewardConfig(mutableMapOf())
}
