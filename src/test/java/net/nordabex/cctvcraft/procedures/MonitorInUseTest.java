package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.nordabex.cctvcraft.MonitorRig;

class MonitorInUseTest {
	/** While Alice is in the monitor's alarm app, Bob's right-click on that monitor opens nothing. */
	@Test
	void alarmAppKeepsTheMonitorInUse() {
		MonitorRig rig = new MonitorRig();
		rig.openApp("imagebutton_monitor_alarm_app_icon");
		assertNotNull(rig.host.screen(rig.alice));
		ServerPlayer bob = rig.host.join("Bob");
		rig.host.rightClickBlock(bob, MonitorRig.MONITOR, Direction.UP);
		rig.host.tick();
		assertNull(rig.host.screen(bob));
	}
}
