/*
 * Runs HopperCallback at the start of each insertAndExtract call on class_2614 so that its
 * listeners can veto the call. If the class_1271 result's method_5467 is class_1269.field_5814,
 * setReturnValue on the cancellable info makes insertAndExtract return the carried boolean without
 * running its body. Any other result lets the body run. ShopFeature gives the refusing result for
 * a hopper whose block above is a shop.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.HopperCallback;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2614.class)
public class HopperBlockEntityMixin {

    @Inject(at = { @At("HEAD") }, method = { "insertAndExtract" }, cancellable = true)
    private static void onInsertAndExtract(class_1937 world, class_2338 pos, class_2680 state, class_2614 blockEntity, BooleanSupplier booleanSupplier, CallbackInfoReturnable<Boolean> info){
        class_1271<Boolean> result = HopperCallback.EVENT.invoker().insertAndExtract(world, pos, state, blockEntity);
        if (result.method_5467() == class_1269.field_5814) info.setReturnValue(result.method_5466());
    }
}
