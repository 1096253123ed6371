package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.nordabex.cctvcraft.MonitorRig;
import standin.Host;

class AlarmSoundTest {
	/** The alarm's default sound (type 0), played on the server in the middle of the alarm's block. */
	private static final Host.Sound SCIFI = new Host.Sound(ResourceLocation.parse("cctvcraft:scifi_alarm"), 3.5, 64.5, 3.5, SoundSource.BLOCKS, 1, 1, false);

	private static long alarms(MonitorRig rig) {
		return rig.host.sounds().stream().filter(SCIFI::equals).count();
	}

	/**
	 * Job 9: the alarm app's sound button, not shown on a camera USB, sets the flag of the alarm USB's alarm; the alarm
	 * sounds at once, then every 40 ticks, until the button clears the flag.
	 */
	@Test
	void alarmPlaysItsSoundWhileItsFlagIsSet() {
		MonitorRig rig = new MonitorRig();
		rig.open("imagebutton_monitor_alarm_app_icon");
		assertFalse(rig.host.click(rig.alice, "imagebutton_monitor_alarm_app_sounds"));
		rig.click("imagebutton_monitor_next_button");
		rig.click("imagebutton_monitor_next_button");
		rig.click("imagebutton_monitor_alarm_app_sounds");
		assertTrue(rig.data(MonitorRig.ALARM).getBooleanOr("cctvcraftPlaySound", false));
		assertEquals(1, alarms(rig));
		rig.host.tick(39);
		assertEquals(1, alarms(rig));
		rig.host.tick();
		assertEquals(2, alarms(rig));
		rig.click("imagebutton_monitor_alarm_app_sounds");
		rig.host.tick(80);
		assertEquals(2, alarms(rig));
	}
}
