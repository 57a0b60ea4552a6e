/*
 * get casts its receiver to AdvancementRewardConfig, so any other receiver throws
 * ClassCastException. It returns the config's map, which populate tests for emptiness.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.config.AdvancementRewardConfig

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to AdvancementRewardConfig::map
internal object AdvancementRewardMapProperty : PropertyReference1Impl(AdvancementRewardConfig::class.java, "map", "getMap()Ljava/util/Map;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AdvancementRewardConfig).map
}
