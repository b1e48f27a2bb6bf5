// Stand-in: Minecraft.
package net.minecraft.world.entity.player;

public abstract class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }
}
