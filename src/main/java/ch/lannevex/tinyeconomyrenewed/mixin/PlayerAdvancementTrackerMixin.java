/*
 * Fires AdvancementCompletedCallback before each call that grantCriterion on class_2985 makes to
 * class_170.method_748. It passes the tracker's player, the advancement and the criterion name.
 * @Shadow binds field_13391 to the target class's field of that name, which supplies the player.
 * AdvancementRewardFeature listens and deposits the amount mapped to the advancement's id.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.AdvancementCompletedCallback;

import net.minecraft.class_161;
import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class PlayerAdvancementTrackerMixin {

    @Shadow
    private class_3222 field_13391;

    @Inject(at = { @At(value = "INVOKE", target = "Lnet/minecraft/class_170;method_748(Lnet/minecraft/class_3222;)V") }, method = { "grantCriterion" })
    private void onAdvancementCompleted(class_161 advancement, String criterionName, CallbackInfoReturnable<Boolean> info){
        AdvancementCompletedCallback.EVENT.invoker().completed(field_13391, advancement, criterionName);
    }
}
