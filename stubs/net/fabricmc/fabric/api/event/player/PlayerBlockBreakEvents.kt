// Stand-in for Fabric API's block break events.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2680

/**
 * Fabric API also has BEFORE and CANCELED; this stub keeps only AFTER.
 */
object PlayerBlockBreakEvents {
    fun interface After { fun afterBlockBreak(world: class_1937, player: class_1657, pos: class_2338, state: class_2680, blockEntity: class_2586?) }
    @JvmField val AFTER = EventFactory.createArrayBacked(After::class.java) { l -> After { w, p, pos, s, be -> l.forEach { it.afterBlockBreak(w, p, pos, s, be) } } }
}
