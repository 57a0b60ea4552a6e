/*
 * get casts the receiver to MinedBlockRewardConfig, throwing ClassCastException otherwise, and
 * returns its map so populate can see whether it is empty.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.config.MinedBlockRewardConfig

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to MinedBlockRewardConfig::map
internal object MinedBlockRewardMapProperty : PropertyReference1Impl(MinedBlockRewardConfig::class.java, "map", "getMap()Ljava/util/Map;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MinedBlockRewardConfig).map
}
