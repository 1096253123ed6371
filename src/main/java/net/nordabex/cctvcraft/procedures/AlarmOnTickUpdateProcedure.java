package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.nordabex.cctvcraft.init.CctvcraftModSounds;

public class AlarmOnTickUpdateProcedure {
	/**
	 * While the alarm's play-sound flag is set, the sound its sound type names plays at the alarm
	 * every 40 ticks. The timer counts the ticks down to the next sound; the alarm app sets it to
	 * 0 with every toggle, so a switched-on alarm sounds on its next tick. Sound type 1 is the
	 * siren, 2 the industrial alarm, anything else (0, or no type yet) the sci-fi alarm.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockEntity _blockEntity = world.getBlockEntity(_bp);
		if (_blockEntity == null || !_blockEntity.getPersistentData().getBooleanOr(GlobalNBTPlaySoundProcedure.execute(), false))
			return;
		CompoundTag _data = _blockEntity.getPersistentData();
		double timer = _data.getDoubleOr(GlobalNBTSoundTimerProcedure.execute(), 0);
		if (timer <= 0) {
			double soundType = _data.getDoubleOr(GlobalNBTSoundTypeProcedure.execute(), 0);
			SoundEvent sound = soundType == 1 ? CctvcraftModSounds.SIREN_ALARM.get() : soundType == 2 ? CctvcraftModSounds.INDUSTRIAL_ALARM.get() : CctvcraftModSounds.SCIFI_ALARM.get();
			if (world instanceof Level _level && !_level.isClientSide())
				_level.playSound(null, _bp, sound, SoundSource.BLOCKS, 1, 1);
			timer = 40;
		}
		_data.putDouble(GlobalNBTSoundTimerProcedure.execute(), timer - 1);
		_blockEntity.setChanged();
	}
}
