/*
 * Serializable database connection settings: URL, user and password, under the Validatable
 * contract.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable

@Serializable
data class DatabaseConfig(val url: String, val user: String, val password: String) : Validatable
