/*
 * Declares the mod's items as deferred entries under the shenanigans namespace. Each entry pairs a
 * registry name with an item factory and its properties. Nothing is created until register
 * attaches the register to the mod event bus, after which ModCreativeTabs resolves and reads these
 * holders.
 */
package com.dalvifen.shenanigans.item;

import com.dalvifen.shenanigans.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("shenanigans");

    /**
     * The three aimed tools stack to one and are marked rare.
     */
    public static final DeferredItem<Item> MAGNIFYING_GLASS = ITEMS.registerItem("magnifying_glass",
            MagnifyingGlassItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.RARE));

    public static final DeferredItem<Item> SWITCHEROO = ITEMS.registerItem("switcheroo",
            SwitcherooItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.RARE));

    public static final DeferredItem<Item> ANVIL_DROPPER = ITEMS.registerItem("anvil_dropper",
            AnvilDropItem::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.RARE));

    public static final DeferredItem<Item> BOOP_STICK = ITEMS.registerItem("boop_stick",
            BoopStickItem::new,
            new Item.Properties().stacksTo(1));

    /**
     * Balloons stack to 16 and clockwork mice to 8, while the other handheld items here stack to
     * one.
     */
    public static final DeferredItem<Item> BALLOON = ITEMS.registerItem("balloon",
            BalloonItem::new,
            new Item.Properties().stacksTo(16));

    public static final DeferredItem<Item> HOT_POTATO = ITEMS.registerItem("hot_potato",
            HotPotatoItem::new,
            new Item.Properties().stacksTo(1));

    public static final DeferredItem<Item> CLOCKWORK_MOUSE = ITEMS.registerItem("clockwork_mouse",
            ClockworkMouseItem::new,
            new Item.Properties().stacksTo(8));

    /**
     * Block item with the block's own id and default item properties, so this holder only resolves
     * if the ModBlocks register is also on the bus.
     */
    public static final DeferredItem<BlockItem> BEAR_TRAP =
            ITEMS.registerSimpleBlockItem(ModBlocks.BEAR_TRAP);

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
