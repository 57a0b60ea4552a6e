/*
 * get casts the receiver to EntityKilledRewardConfig, throwing ClassCastException for any other
 * type, and returns the map that populate checks for emptiness.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.config.EntityKilledRewardConfig

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to EntityKilledRewardConfig::map
internal object EntityKilledRewardMapProperty : PropertyReference1Impl(EntityKilledRewardConfig::class.java, "map", "getMap()Ljava/util/Map;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as EntityKilledRewardConfig).map
}
