/*
 * Explosion kinds that ShopFeature matches by lowercased name without underscores.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

enum class ExplosionType { WITHER, END_CRYSTAL, CREEPER, FIREBALL, TNT, BAD_RESPAWN_POINT }
