/*
 * At the start of onTakeItem on class_1727, passes the stack and player to VillagerTradeCallback.
 * It cancels the rest of onTakeItem when the answer is class_1269.field_5814. Only a class_3222
 * player reaches the callback; any other player takes the item unchecked.
 * VillagerTradeCostsMoneyFeature uses this to charge for the trade or refuse it.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.VillagerTradeCallback;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1727;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1727.class)
public class TradeOutputSlotMixin {

    @Inject(at = { @At("HEAD") }, method = { "onTakeItem" }, cancellable = true)
    private void onTakeItem(class_1657 player, class_1799 stack, CallbackInfo info){
        if (player instanceof class_3222 serverPlayer && VillagerTradeCallback.EVENT.invoker().trade(stack, serverPlayer) == class_1269.field_5814) info.cancel();
    }
}
