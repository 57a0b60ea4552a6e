/*
 * Serializable config holding a mutable map from string keys to float amounts.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable

@Serializable
data class AdvancementRewardConfig(val map: MutableMap<String, Float>) : Validatable
