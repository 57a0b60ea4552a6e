/*
 * At the start of each onSlotClick on class_1703, asks PlayerInsertItemsCallback whether the
 * player may put items into the clicked slot's inventory. A false answer cancels the whole click.
 * ShopFeature answers false for a player at another player's shop.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerInsertItemsCallback;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public class ScreenHandlerMixin {

    @Inject(at = { @At("HEAD") }, method = { "onSlotClick" }, cancellable = true)
    private void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo info){
        class_1703 handler = (class_1703) (Object) this;
        // Negative indexes have no slot to look up, and a click while method_34255's method_7947
        // count is 0 goes ahead unchecked.
        if (slotIndex < 0 || handler.method_34255().method_7947() == 0) return;
        class_1735 slot = handler.method_7611(slotIndex);
        // Slots whose inventory is a class_1661 skip the callback, so only other inventories can
        // refuse the click.
        if (!(slot.field_7871 instanceof class_1661) && !PlayerInsertItemsCallback.EVENT.invoker().onInsertItems(player, slot.field_7871)) info.cancel();
    }
}
