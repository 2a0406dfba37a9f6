/*
 * Gives each SDK its own slice of the shared settings: the keys that start with the SDK's class
 * name and a dot, with that prefix removed.
 */
package com.mellerel.framework.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Each SDK's settings, found in the framework's settings under the SDK's class name.
 */
public class SdkConfig {

	private static SdkConfig instance = null;

	public static synchronized SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	/** The settings named "className.key", as key to value. */
	public Map<String, String> getMapByName(String className) {
		Map<String, String> map = new HashMap<String, String>();
		// The dot in the prefix keeps classes apart: for a.B the key a.B.sdkid=7 maps sdkid to 7
		// and a.Bc.sdkid is skipped; no match gives an empty map, so getSdkIdByName returns null.
		String prefix = className + ".";
		for (String key : PlatformConfig.getInstance().settings.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				map.put(key.substring(prefix.length()),
						PlatformConfig.getInstance().settings.getProperty(key));
			}
		}
		return map;
	}

	public String getSdkIdByName(String className) {
		return getMapByName(className).get("sdkid");
	}
}
