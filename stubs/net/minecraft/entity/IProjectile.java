// Stand-in for the game's IProjectile: marks an entity that is shot.
package net.minecraft.entity;

public interface IProjectile
{
}
