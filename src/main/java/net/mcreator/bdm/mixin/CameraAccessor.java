/*
 * Lets code set a Camera's detached flag by casting the Camera to this interface.
 */
package net.mcreator.bdm.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {

    // Acesso direto
    @Accessor
    void setDetached(boolean detached);
}
