package com.example.parrymod.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin exposing the private {@code damage} field on PersistentProjectileEntity.
 */
@Mixin(class_1665.class)
public interface PersistentProjectileEntityAccessor {

    /**
     * Getter for the private {@code damage} field.
     */
    @Accessor("field_7571")
    double parrymod$getDamage();
}
