package net.nordabex.cctvcraft.procedures;

public class SimpleMonitorAlarmAppGetLogInfoProcedure {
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
		// Example: data "<a>x</a>" with start "<a>" and end "</a>" gives start 3 and end 4, which
		// returns "x". A missing start or end tag returns "".
		start = fullData.indexOf(tagStart, 0) + tagStart.length();
		end = fullData.indexOf(tagEnd, 0);
		return fullData.contains(tagStart) && end <= fullData.length() && start < end ? fullData.substring((int) start, (int) end) : "";
	}
}
