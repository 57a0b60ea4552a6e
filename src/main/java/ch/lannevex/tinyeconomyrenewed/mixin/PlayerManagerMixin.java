/*
 * Uses a Mixin to hook the end of onPlayerConnect in class_3324 and hands the connection and
 * player to the PlayerJoinCallback event's invoker.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerJoinCallback;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {

    /**
     * Injecting at RETURN runs this only after onPlayerConnect's own body has completed, so the
     * join event follows the connect handling rather than preceding it.
     */
    @Inject(at = { @At("RETURN") }, method = { "onPlayerConnect" })
    private void onPlayerJoin(class_2535 connection, class_3222 player, CallbackInfo info){
        PlayerJoinCallback.EVENT.invoker().joinServer(connection, player);
    }
}
