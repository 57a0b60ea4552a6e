/*
 * Serializable reward pairing an XP amount with integer counts of items keyed by string.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import kotlinx.serialization.Serializable

@Serializable
data class MoneyEarnReward(
    val xpAmount: Int,
    val earnedItems: Map<String, Int>
)
