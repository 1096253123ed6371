package net.nordabex.cctvcraft.procedures;

public class SimpleMonitorCameraAppGetLogInfoProcedure {
	// Returns the text of finalLog between the first checkStr and the first nextNum, or "" if there is none
	public static String execute(String finalLog, String nextNum, String checkStr) {
		if (finalLog == null || nextNum == null || checkStr == null)
			return "";
		double index = 0;
		double checkLen = 0;
		String logInput = "";
		String check = "";
		String toCheck = "";
		logInput = finalLog;
		check = checkStr;
		toCheck = nextNum;
		index = logInput.indexOf(check, 0) + check.length();
		checkLen = logInput.indexOf(toCheck, 0);
		// The result is empty when checkStr or nextNum is missing (-1), or nextNum first appears
		// before the end of checkStr.
		return logInput.contains(check) && checkLen <= logInput.length() && index < checkLen ? logInput.substring((int) index, (int) checkLen) : "";
	}
}
