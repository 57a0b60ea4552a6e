/*
 * Serializable settings for charging money on villager trades: an on/off switch, a float
 * multiplier and an integer default cost.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class VillagerTradeCostsMoneyConfig(
    @JvmField val enabled: Boolean,
    val multiplier: Float,
    val defaultFixedCost: Int
): Validatable
