package ch.lannevex.tinyeconomyrenewed.both

import net.minecraft.class_2960
import net.minecraft.class_3414

/**
 * Sound identifiers and events shared by client and server.
 */
object CustomSounds {
    val DOGECOIN_ID = class_2960("tinyeconomyrenewed:dogecoin")
    val DOGECOIN_EVENT = class_3414(DOGECOIN_ID)
}
