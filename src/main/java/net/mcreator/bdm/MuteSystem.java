/*
 * Blocks chat and voice for players whose stored role is 2.0, which RoleSelector labels as mute.
 * Chat messages from such players are canceled, and the sender gets a red notice instead. Every 40
 * game ticks, each server player's mute flag is pushed to the voice chat server API through
 * reflection: true for role 2.0 and false for anyone else. Both paths read the same per-player
 * role value, so a role change affects chat at once and voice within 40 ticks.
 */
package net.mcreator.bdm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.mcreator.bdm.network.BdmModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bdm")
public class MuteSystem {

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        double assignedRole = player.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;

        // The role is stored as a double, so only an exact 2.0 counts as mute; any other value
        // lets the message through unchanged.
        if (assignedRole == 2.0) {
            event.setCanceled(true);
            player.sendSystemMessage(Component.literal("§cYou are mute and cannot speak in chat!"));
        }
    }

    /**
     * Sinkronisasi status mute dengan Voice Chat (de.maxhenkel.voicechat) setiap 40 tick (2 detik).
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Game time is per level, so all players in one level sync on the same tick, once
            // every 40 ticks rather than every tick.
            if (player.level().getGameTime() % 40 == 0) {
                double assignedRole = player.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;
                boolean shouldMute = (assignedRole == 2.0);
                updateVoiceChatMute(player, shouldMute);
            }
        }
    }

    // Integrasi via reflection agar tidak crash jika mod Voice Chat tidak terpasang.
    private static void updateVoiceChatMute(ServerPlayer player, boolean shouldMute) {
        // Any failure here is caught and ignored, and the player's voice state is left as it was.
        // This covers a missing class, field or method, or an error thrown by the call itself.
        try {
            Class<?> voicechatClass = Class.forName("de.maxhenkel.voicechat.Voicechat");
            Field apiField = voicechatClass.getDeclaredField("SERVER_API");
            apiField.setAccessible(true);
            Object apiInstance = apiField.get(null);
            // A null API instance means the voice chat server side is not ready, so nothing is
            // sent. The next 40-tick pass tries again.
            if (apiInstance != null) {
                // The method is looked up by name on the instance's runtime class and must take
                // exactly a UUID and a primitive boolean.
                Method muteMethod = apiInstance.getClass().getMethod("mutePlayer", UUID.class, boolean.class);
                muteMethod.invoke(apiInstance, player.getUUID(), shouldMute);
            }
        } catch (Exception e1) {
            try {
                Class.forName("de.maxhenkel.voicechat.api.VoicechatServerApi");
            } catch (Exception e) {
            }
        }
    }
}
