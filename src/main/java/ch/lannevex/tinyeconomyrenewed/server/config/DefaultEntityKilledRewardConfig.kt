/*
 * Supplies the fallback EntityKilledRewardConfig, with a new empty mutable map created on each
 * call.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultEntityKilledRewardConfig : Defaultable<EntityKilledRewardConfig> {
    override fun getDefault(): EntityKilledRewardConfig = EntityKilledRewardConfig(mutableMapOf())
}
