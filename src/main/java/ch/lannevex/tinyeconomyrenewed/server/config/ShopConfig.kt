/*
 * Serializable shop settings for explosion damage: a map of per-explosion-type permissions plus
 * one blanket no-explosion flag.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Validatable
import kotlinx.serialization.Serializable

@Serializable
data class ShopConfig(
    val allowShopsToBeDestroyedByAnExplosion: Map<ExplosionType, Boolean>,
    val shopsCannotBeDestroyedByAnyExplosion: Boolean,
) : Validatable
