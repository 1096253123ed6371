/*
 * Takes a player out of camera view: it clears the view flag, moves the entity back to the saved
 * position, restores the saved yaw and pitch, and sets the saved game mode. Every value comes from
 * the PLAYER_VARIABLES attachment, which must already hold the saved state when this runs. The
 * connection teleport and the game-mode changes run only for a ServerPlayer, while the plain
 * teleport and the rotation updates apply to any entity.
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

public class CameraViewEndConnectionProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;

        // Cancel the camera view
        {
            CctvcraftModVariables.PlayerVariables playerVars = entity.getData(CctvcraftModVariables.PLAYER_VARIABLES);
            playerVars.isPlayerInCameraView = false;
            playerVars.markSyncDirty();
        }

        Entity targetEntity = entity;

        // Restore player position
        targetEntity.teleportTo(
            entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosX,
            entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosY,
            entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosZ
        );

        // Sync player connection only if server-side
        if (targetEntity instanceof ServerPlayer serverPlayer) {
            // This packet carries the saved rotation to the client, which the block below also
            // applies on the server.
            serverPlayer.connection.teleport(
                entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosX,
                entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosY,
                entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerPosZ,
                (float) entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerRotYaw,
                (float) entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerRotPitch
            );
        }

        // Restore player rotation & update body
        {
            Entity rotatedEntity = entity;
            // Yaw and pitch are stored as doubles and narrowed to float here.
            rotatedEntity.setYRot((float) entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerRotYaw);
            rotatedEntity.setXRot((float) entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerRotPitch);

            // Body and head yaw follow the restored yaw, so the body is not left turned toward the
            // camera's heading.
            rotatedEntity.setYBodyRot(rotatedEntity.getYRot());
            rotatedEntity.setYHeadRot(rotatedEntity.getYRot());

            // Setting the previous-tick rotations equal to the new ones stops rendering from
            // interpolating between the camera's angle and the saved angle on the next frame.
            rotatedEntity.yRotO = rotatedEntity.getYRot();
            rotatedEntity.xRotO = rotatedEntity.getXRot();

            // Only living entities carry the body and head previous-rotation fields.
            if (rotatedEntity instanceof LivingEntity livingEntity) {
                livingEntity.yBodyRotO = livingEntity.getYRot();
                livingEntity.yHeadRotO = livingEntity.getYRot();
            }
        }

        // Restore player gamemode
        if (entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerGamemode.equals("Adventure")) {
            if (entity instanceof ServerPlayer player) {
                player.setGameMode(GameType.ADVENTURE);
            }
        } else if (entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerGamemode.equals("Creative")) {
            if (entity instanceof ServerPlayer player) {
                player.setGameMode(GameType.CREATIVE);
            }
        } else if (entity.getData(CctvcraftModVariables.PLAYER_VARIABLES).savedPlayerGamemode.equals("Spectator")) {
            if (entity instanceof ServerPlayer player) {
                player.setGameMode(GameType.SPECTATOR);
            }
        } else {
            // Any saved value other than the three exact, case-sensitive names, including
            // "Survival" or an empty string, ends here and gives survival mode.
            if (entity instanceof ServerPlayer player) {
                player.setGameMode(GameType.SURVIVAL);
            }
        }
    }
}
