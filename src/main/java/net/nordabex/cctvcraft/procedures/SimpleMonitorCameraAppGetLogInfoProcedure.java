package net.nordabex.cctvcraft.procedures;

public class SimpleMonitorCameraAppGetLogInfoProcedure {
	// Returns the text of data between the first starttag and the first endtag, or "" if there is none
	public static String execute(String data, String endtag, String starttag) {
		if (data == null || endtag == null || starttag == null)
			return "";
		double start = 0;
		double end = 0;
		String fullData = "";
		String tagStart = "";
		String tagEnd = "";
		fullData = data;
		tagStart = starttag;
		tagEnd = endtag;
		start = fullData.indexOf(tagStart, 0) + tagStart.length();
		end = fullData.indexOf(tagEnd, 0);
		// The result is empty when starttag or endtag is missing (-1), or endtag first appears
		// before the end of starttag.
		return fullData.contains(tagStart) && end <= fullData.length() && start < end ? fullData.substring((int) start, (int) end) : "";
	}
}
