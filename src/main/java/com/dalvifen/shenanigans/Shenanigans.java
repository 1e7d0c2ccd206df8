/*
 * Mod entry point. The loader constructs this class with the mod's event bus and container, and
 * the constructor registers the common config and attaches each deferred register and creative-tab
 * hook to the mod bus. It also subscribes handlers for server ticks, logouts, falls, balloon
 * events and item-entity ticks to the game-wide NeoForge bus, and puts network payload
 * registration on the mod bus.
 */
package com.dalvifen.shenanigans;

import com.mojang.logging.LogUtils;
import com.dalvifen.shenanigans.block.ModBlocks;
import com.dalvifen.shenanigans.component.ModDataComponents;
import com.dalvifen.shenanigans.effect.FallGuard;
import com.dalvifen.shenanigans.effect.Timers;
import com.dalvifen.shenanigans.entity.ModEntities;
import com.dalvifen.shenanigans.item.BalloonItem;
import com.dalvifen.shenanigans.item.HotPotatoItem;
import com.dalvifen.shenanigans.item.ModCreativeTabs;
import com.dalvifen.shenanigans.item.ModItems;
import com.dalvifen.shenanigans.network.ModNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Same id as MOD_ID and as the namespace that the registers and resource locations hard-code.
 */
@Mod("shenanigans")
public class Shenanigans {

    public static final String MOD_ID = "shenanigans";

    private static final Logger LOGGER = LogUtils.getLogger();

    public Shenanigans(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Each call hooks a deferred register onto the mod bus. The entries themselves are created
        // later, when the loader fires the registry events.
        ModDataComponents.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        modEventBus.addListener(ModCreativeTabs::addToVanillaTabs);

        // Gameplay events go on NeoForge.EVENT_BUS, while registration and network setup stay on
        // the mod bus. A handler added to the wrong bus never fires.
        NeoForge.EVENT_BUS.addListener(Timers::onServerTick);
        NeoForge.EVENT_BUS.addListener(Timers::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(Timers::onServerStopped);
        NeoForge.EVENT_BUS.addListener(FallGuard::onLivingFall);
        NeoForge.EVENT_BUS.addListener(BalloonItem::onAttackEntity);
        NeoForge.EVENT_BUS.addListener(BalloonItem::onStartTracking);
        NeoForge.EVENT_BUS.addListener(BalloonItem::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(HotPotatoItem::onItemEntityTick);

        modEventBus.addListener(ModNetwork::register);

        LOGGER.info("Shenanigans loaded. Behave.");
    }
}
