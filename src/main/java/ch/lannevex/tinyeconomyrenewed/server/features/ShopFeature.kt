/*
 * Guards shop blocks, whose positions and owner uuids are in DatabaseManager.shops, through four
 * callbacks: explosions, hoppers below a shop, taking items and inserting items. Only the owner
 * may take from or put into a shop. A container that isn't a class_2586, or whose position isn't
 * in shops, is left alone.
 */
package ch.lannevex.tinyeconomyrenewed.server.features

import ch.lannevex.tinyeconomyrenewed.server.callbacks.*
import ch.lannevex.tinyeconomyrenewed.server.config.ExplosionType
import ch.lannevex.tinyeconomyrenewed.server.config.ShopConfig
import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import net.minecraft.*

class ShopFeature(private val databaseManager: DatabaseManager, config: ShopConfig) {
    init {
        CreateExplosionCallback.EVENT.register { explosion, _, entity, damageSource, _, _, _, _, _, _, _ ->
            // matched by prefix: wither_skull is WITHER, tnt_minecart TNT
            val cause = (entity?.method_5864()?.method_5882()?.substringAfterLast('.') ?: damageSource?.method_5525())?.replace("_", "")?.lowercase()
            // entity.minecraft.wither_skull becomes witherskull, which starts with wither, so it
            // is WITHER. A cause with no entity falls back to the source's method_5525;
            // badRespawnPoint, for instance, gives BAD_RESPAWN_POINT. A cause matching no name,
            // like none in the test, leaves type null.
            val type = ExplosionType.values().firstOrNull { cause?.startsWith(it.name.replace("_", "").lowercase()) == true }
            // Shops survive when every explosion is forbidden, or when the type is known and not
            // set to true. A null type destroys them unless that first flag is set. In the test,
            // CREEPER set to true destroys the shop only while
            // shopsCannotBeDestroyedByAnyExplosion is false.
            if (config.shopsCannotBeDestroyedByAnyExplosion || (type != null && config.allowShopsToBeDestroyedByAnExplosion[type] != true)) {
                // Only exact positions present in shops are removed; other blocks in the explosion
                // stay.
                explosion.method_8346().removeIf(databaseManager.shops::containsKey)
            }
        }
        // method_10084 gives the position above, as the test shows: a hopper at 0 63 0 under the
        // shop at 0 64 0 is refused. The method_22431(false) branch is the refusing one.
        HopperCallback.EVENT.register { _, pos, _, _ ->
            if (pos.method_10084() in databaseManager.shops) class_1271.method_22431(false) else class_1271.method_22430(true)
        }
        // field_5814 makes canTakeItems return false; field_5811 leaves the decision to the slot.
        PlayerTakeItemsCallback.EVENT.register { player, inventory -> if (isStrangerAtShop(player, inventory)) class_1269.field_5814 else class_1269.field_5811 }
        // false cancels the slot click; true lets it go on.
        PlayerInsertItemsCallback.EVENT.register { player, inventory -> !isStrangerAtShop(player, inventory) }
    }

    // False for a non-class_2586 inventory or a position with no shop. Otherwise true when the
    // owner uuid differs from the player's method_5845.
    private fun isStrangerAtShop(player: class_1657, inventory: class_1263) =
        (inventory as? class_2586)?.let { databaseManager.shops[it.method_11016()] }?.let { it != player.method_5845() } ?: false
}
