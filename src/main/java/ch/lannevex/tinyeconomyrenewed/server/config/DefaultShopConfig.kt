/*
 * Supplies the default ShopConfig: a mutable map that gives false to each of six ExplosionType
 * values, followed by a second false argument.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultShopConfig: Defaultable<ShopConfig> {
    override fun getDefault(): ShopConfig {
        // mutableMapOf keeps the six explosion types in the listed order and lets the returned
        // config's map be changed in place.
        return ShopConfig(
            mutableMapOf(
                ExplosionType.WITHER to false,
                ExplosionType.END_CRYSTAL to false,
                ExplosionType.CREEPER to false,
                ExplosionType.FIREBALL to false,
                ExplosionType.TNT to false,
                ExplosionType.BAD_RESPAWN_POINT to false
            ),
            false
        )
    }
}
