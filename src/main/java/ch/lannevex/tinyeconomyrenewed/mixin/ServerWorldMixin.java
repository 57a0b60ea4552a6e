/*
 * Just before createExplosion on class_3218 calls class_1927.method_8350, hands the new explosion
 * and every argument of createExplosion to CreateExplosionCallback. LocalCapture.CAPTURE_FAILHARD
 * passes the local explosion as the handler's last parameter. It fails with an error if the
 * captured locals don't match that signature. ShopFeature uses this moment to remove shop
 * positions from the explosion's method_8346 collection before method_8350 runs.
 */
package ch.lannevex.tinyeconomyrenewed.mixin;

import ch.lannevex.tinyeconomyrenewed.server.callbacks.CreateExplosionCallback;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_3218;
import net.minecraft.class_5362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(at = { @At(value = "INVOKE", target = "Lnet/minecraft/class_1927;method_8350(Z)V") }, method = { "createExplosion" }, locals = LocalCapture.CAPTURE_FAILHARD)
    private void onCreateExplosion(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_1927.class_4179 destructionType, CallbackInfoReturnable<class_1927> info, class_1927 explosion){
        CreateExplosionCallback.EVENT.invoker().createExplosion(explosion, (class_3218) (Object) this, entity, damageSource, behavior, x, y, z, power, createFire, destructionType);
    }
}
