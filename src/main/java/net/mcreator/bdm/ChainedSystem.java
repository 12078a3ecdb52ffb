package net.mcreator.bdm;

import java.util.UUID;

import net.mcreator.bdm.network.BdmModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Per-tick server handler that keeps chained (role 3) players near a partner and draws a particle
 * line between them.
 */
@EventBusSubscriber(modid = "bdm")
public class ChainedSystem {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            double assignedRole = player.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;

            // Only role 3 runs this logic; other players exit before any partner lookup.
            if (assignedRole != 3.0) return;

            ServerPlayer partner = getOrFindPartner(player);

            if (partner == null) return;

            double dx = partner.getX() - player.getX();
            double dy = partner.getY() - player.getY();
            double dz = partner.getZ() - player.getZ();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            double maxDistance = 10.0;
            // The pull applies only beyond 10 blocks, so distance is above 10 here and the
            // division below never divides by zero.
            if (distance > maxDistance) {
                double dirX = dx / distance;
                double dirY = dy / distance;
                double dirZ = dz / distance;
                // Example: partner 20 blocks due east gives dirX = 1, so x velocity gains 0.15 per
                // tick while vertical gains only half, 0.075.
                double pullStrength = 0.15;

                player.setDeltaMovement(
                        player.getDeltaMovement().x + (dirX * pullStrength),
                        player.getDeltaMovement().y + (dirY * pullStrength * 0.5),
                        player.getDeltaMovement().z + (dirZ * pullStrength)
                );
                // Flags the velocity change so the server treats the motion as changed.
                player.hurtMarked = true;

                // Sync ke client
                player.connection.send(new ClientboundSetEntityMotionPacket(player));

                // The partner gets the same push in the opposite direction, so the pair moves
                // toward each other. The partner is chained too, so its own tick repeats this and
                // each player is pulled twice per tick.
                partner.setDeltaMovement(
                        partner.getDeltaMovement().x - (dirX * pullStrength),
                        partner.getDeltaMovement().y - (dirY * pullStrength * 0.5),
                        partner.getDeltaMovement().z - (dirZ * pullStrength)
                );
                partner.hurtMarked = true;

                // Sync ke client partner
                partner.connection.send(new ClientboundSetEntityMotionPacket(partner));
            }

            // Draw particle chain: jika keduanya chained, hanya digambar oleh pemain dengan UUID
            // lebih besar agar partikel tidak tumpang tindih dari kedua sisi.
            boolean bothChained = partner.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole == 3.0;
            // Only the larger UUID draws, so a linked pair renders the chain once per tick.
            if (!bothChained || player.getUUID().compareTo(partner.getUUID()) > 0) {
                drawParticleChain(player, partner);
            }
        }
    }

    /**
     * Mengambil partner dari persistentData player, atau mencari pemain chained
     * lain yang belum punya pasangan untuk dipasangkan baru.
     */
    private static ServerPlayer getOrFindPartner(ServerPlayer player) {
        // The link is stored on both sides as the partner's UUID under "chainedPartner".
        CompoundTag persistentData = player.getPersistentData();

        // Coba cari partner berdasarkan UUID yang tersimpan.
        if (persistentData.contains("chainedPartner")) {
            UUID partnerUUID = persistentData.getUUID("chainedPartner");
            ServerPlayer partner = player.server.getPlayerList().getPlayer(partnerUUID);
            // A stored partner is kept only while online and still role 3; otherwise a new one is
            // searched for.
            if (partner != null &&
                partner.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole == 3.0) {
                return partner;
            }
        }

        // Cari pemain chained lain yang belum memiliki partner.
        for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
            if (other.getUUID().equals(player.getUUID())) continue;

            double otherRole = other.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;
            if (otherRole == 3.0) {
                // Dianggap belum berpasangan jika tidak ada partner tersimpan
                // atau partner tersimpan sedang tidak online.
                CompoundTag otherData = other.getPersistentData();
                // Counts as free when no partner is stored or the stored one is offline or no
                // longer chained.
                ServerPlayer otherPartner = otherData.contains("chainedPartner")
                        ? player.server.getPlayerList().getPlayer(otherData.getUUID("chainedPartner")) : null;
                boolean otherIsUnpaired = otherPartner == null
                        || otherPartner.getData(BdmModVariables.PLAYER_VARIABLES).assignedRole != 3.0;
                if (otherIsUnpaired) {
                    // Pasangkan kedua pemain.
                    player.getPersistentData().putUUID("chainedPartner", other.getUUID());
                    other.getPersistentData().putUUID("chainedPartner", player.getUUID());
                    return other;
                }
            }
        }

        // No free chained player is online; the caller then skips the pull and particles.
        return null;
    }

    /**
     * Menggambar rantai partikel antara dua pemain menggunakan partikel CRIT.
     */
    private static void drawParticleChain(ServerPlayer playerA, ServerPlayer playerB) {
        double startX = playerA.getX();
        // The +1.0 raises the line from foot level to mid-body height.
        double startY = playerA.getY() + 1.0;
        double startZ = playerA.getZ();

        double endX = playerB.getX();
        double endY = playerB.getY() + 1.0;
        double endZ = playerB.getZ();

        double dx = endX - startX;
        double dy = endY - startY;
        double dz = endZ - startZ;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Two particles per block: 10 blocks gives 20, and the inclusive loop draws 21 points,
        // both ends included.
        int particleCount = Math.max(1, (int) (distance * 2));

        for (int i = 0; i <= particleCount; i++) {
            double ratio = (double) i / particleCount;
            double px = startX + (dx * ratio);
            double py = startY + (dy * ratio);
            double pz = startZ + (dz * ratio);

            // Gunakan serverLevel() agar partikel dikirim dari server-side.
            playerA.serverLevel().sendParticles(
                ParticleTypes.CRIT,
                px, py, pz,
                1,
                0.0, 0.0, 0.0, // offset
                0.0            // speed
            );
        }
    }
}
