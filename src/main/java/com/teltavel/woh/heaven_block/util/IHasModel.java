/*
 * Marks an item that registers its own model; RegistryHandler calls this on each marked item
 * during the model event.
 */
package com.teltavel.woh.heaven_block.util;

public interface IHasModel
{
    void modelRegister();
}
