/*
 * Each time damage on a class_1309 returns true, fires EntityDamageCallback with the entity, the
 * damage source and the amount. A false return fires nothing. Because the hook sits at RETURN,
 * listeners see the entity after the call, which is when the reward and loss features test
 * method_29504.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.EntityDamageCallback;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(at = { @At("RETURN") }, method = { "damage" })
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> info){
        if (info.getReturnValueZ()) EntityDamageCallback.EVENT.invoker().onDamage((class_1309) (Object) this, source, amount);
    }
}
