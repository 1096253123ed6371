// Stand-in for Blaze3D's InputConstants (not the real class): the GLFW key codes cctvcraft names.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_X = 88;
	public static final int KEY_RIGHT = 262;
	public static final int KEY_LEFT = 263;
}
