/*
 * Registers one creative tab for the mod and also puts the mod's items into two vanilla tabs. The
 * tab sits in a deferred register that only takes effect once register has attached it to the mod
 * event bus. The tab's icon and contents reach the ModItems holders through suppliers, so those
 * items must be registered by the time the tab is built. addToVanillaTabs is a separate event
 * handler that adds to existing tabs instead of creating one.
 */
package com.dalvifen.shenanigans.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "shenanigans");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHENANIGANS_TAB =
            CREATIVE_MODE_TABS.register("shenanigans_tab", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.shenanigans.shenanigans_tab"))
                            .icon(() -> new ItemStack(ModItems.BALLOON.get()))
                            .displayItems((parameters, output) -> {
                                // Entries show in the tab in the order they are accepted here,
                                // with the bear trap block item last.
                                output.accept(ModItems.MAGNIFYING_GLASS.get());
                                output.accept(ModItems.SWITCHEROO.get());
                                output.accept(ModItems.ANVIL_DROPPER.get());
                                output.accept(ModItems.BOOP_STICK.get());
                                output.accept(ModItems.BALLOON.get());
                                output.accept(ModItems.HOT_POTATO.get());
                                output.accept(ModItems.CLOCKWORK_MOUSE.get());
                                output.accept(ModItems.BEAR_TRAP.get());
                            })
                            .build());

    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    /** Also adds the items to the matching vanilla tabs. */
    public static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity. Each event concerns one tab, so at most one branch
        // adds items, and every other tab gets nothing from this handler.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.MAGNIFYING_GLASS);
            event.accept(ModItems.SWITCHEROO);
            event.accept(ModItems.ANVIL_DROPPER);
            event.accept(ModItems.BOOP_STICK);
            event.accept(ModItems.BALLOON);
            event.accept(ModItems.HOT_POTATO);
            event.accept(ModItems.CLOCKWORK_MOUSE);
        }
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModItems.BEAR_TRAP);
        }
    }
}
