/*
 * A kotlinx-serializable config holding one Float amount and implementing Validatable with no body
 * of its own.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable

@Serializable
data class LossMoneyDyingConfig(val amount: Float): Validatable
