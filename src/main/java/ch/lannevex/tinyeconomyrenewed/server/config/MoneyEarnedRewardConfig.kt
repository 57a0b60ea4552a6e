/*
 * Config mapping float step keys to rewards, whose validation reports an error whenever the keys
 * fall out of ascending order.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable

@Serializable
data class MoneyEarnedRewardConfig (
    val step: MutableMap<Float, MoneyEarnReward>
) : Validatable {
    override fun validateImpl(errors: MutableList<String>) {
        var previous : Map.Entry<Float, MoneyEarnReward>? = null
        for (entry in step) {
            // Compares adjacent keys in the map's iteration order; equal keys pass, and each
            // descent adds one error.
            if (previous != null && previous.key > entry.key) {
                errors.add("Wrong configuration for MoneyEarnedRewardConfig. The list is not ordered !!!")
            }
            previous = entry
        }
    }
}
