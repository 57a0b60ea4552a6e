/*
 * At the start of canTakeItems on class_1735, asks PlayerTakeItemsCallback about the player and
 * the slot's field_7871 inventory. A class_1269.field_5814 answer makes canTakeItems return false
 * at once. Any other answer leaves the decision to the slot's own code. ShopFeature answers
 * field_5814 at another player's shop.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerTakeItemsCallback;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public class SlotMixin {

    @Inject(at = { @At("HEAD") }, method = { "canTakeItems" }, cancellable = true)
    private void onCanTakeItems(class_1657 player, CallbackInfoReturnable<Boolean> info){
        if (PlayerTakeItemsCallback.EVENT.invoker().onTakeItems(player, ((class_1735) (Object) this).field_7871) == class_1269.field_5814) info.setReturnValue(false);
    }
}
