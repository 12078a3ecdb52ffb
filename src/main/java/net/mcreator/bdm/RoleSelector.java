/*
 * Gives each player one of four roles on their first login, choosing the role held by the fewest
 * other online players. The role is stored in the player's attachment variables, synced to that
 * client and announced as a title, subtitle and chat line. A boolean in persistent data marks the
 * player as assigned, so every later login skips the whole block and keeps the stored role.
 */
package net.mcreator.bdm;

import net.mcreator.bdm.network.BdmModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "bdm")
public class RoleSelector {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            BdmModVariables.PlayerVariables vars = player.getData(BdmModVariables.PLAYER_VARIABLES);

            // Gunakan persistentData agar flag bertahan setelah rejoin di server multiplayer
            CompoundTag persistentData = player.getPersistentData();
            // getBoolean yields false when the key is absent, so only players without the flag get
            // a role.
            if (!persistentData.getBoolean("roleWasAssigned")) {

                // Role ids shown below are 0 blind, 1 deaf, 2 mute and 3 chained; ChainedSystem
                // and MuteSystem act on 3.0 and 2.0.
                int roleID = calculateLeastUsedRole(player);

                // Update double value
                vars.assignedRole = roleID;

                // Simpan flag "sudah di-assign" ke persistentData agar persisten di multiplayer
                player.getPersistentData().putBoolean("roleWasAssigned", true);

                // Sync ke Client
                vars.markSyncDirty();
                // The sync packet is sent straight to this player, so the client has the new role
                // during the same login.
                PacketDistributor.sendToPlayer(player,
                        new BdmModVariables.PlayerVariablesSyncMessage(vars));

                // Role Display Logic
                String roleName = roleID == 0 ? "§0§lBLIND" :
                                roleID == 1 ? "§b§lDEAF" :
                                roleID == 2 ? "§7§lMUTE" : "§c§lCHAINED";

                String description = roleID == 0 ? "You cannot see anything." :
                                    roleID == 1 ? "You cannot hear anything." :
                                    roleID == 2 ? "You cannot speak." : "You are chained to another player!";

                // The title and subtitle go only to the joining player; the chat line repeats the
                // role name for later reference.
                player.connection.send(new ClientboundSetTitleTextPacket(Component.literal(roleName)));
                player.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal("§f" + description)));
                player.sendSystemMessage(Component.literal("§e[BDM] Role assigned: " + roleName));
            }
        }
    }

    /**
     * Counts the roles of online players other than the joiner, then returns the smallest count,
     * breaking ties toward the lowest id. For example, counts 1, 0, 0, 2 fail the role-0 test, and
     * role 1 passes (0<=1, 0<=0, 0<=2), so the result is 1. On an otherwise empty server every
     * count is 0 and the result is 0.
     */
    private static int calculateLeastUsedRole(ServerPlayer joiningPlayer) {
        int count0 = 0, count1 = 0, count2 = 0, count3 = 0;

        for (ServerPlayer p : joiningPlayer.server.getPlayerList().getPlayers()) {
            // The joiner is skipped so that its own current value does not count toward any role.
            if (p.getUUID().equals(joiningPlayer.getUUID())) continue;

            double role = p.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;
            // Values other than 0.0 to 3.0 are counted under no role.
            if (role == 0.0) count0++;
            else if (role == 1.0) count1++;
            else if (role == 2.0) count2++;
            else if (role == 3.0) count3++; // Count chained
        }

        if (count0 <= count1 && count0 <= count2 && count0 <= count3) return 0;
        if (count1 <= count0 && count1 <= count2 && count1 <= count3) return 1;
        if (count2 <= count0 && count2 <= count1 && count2 <= count3) return 2;
        return 3;
    }
}
