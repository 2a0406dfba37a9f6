/*
 * Loads mellerel.properties from the class path into one Properties object the first time
 * getInstance is called, and keeps it for the process. The platform class name and the server
 * address are read from it, and SdkConfig, in the same package, reads the settings field directly.
 */
package com.mellerel.framework.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The framework's settings, read once from mellerel.properties on the class path.
 */
public class PlatformConfig {

	private static PlatformConfig instance = null;
	final Properties settings = new Properties();

	private PlatformConfig() {
		try (InputStream in = PlatformConfig.class
				.getResourceAsStream("/mellerel.properties")) {
			settings.load(in);
		} catch (IOException e) {
			// An unreadable file makes the first getInstance call fail with an
			// IllegalStateException, instead of leaving the settings empty.
			throw new IllegalStateException("mellerel.properties", e);
		}
	}

	public static synchronized PlatformConfig getInstance() {
		if (instance == null) {
			instance = new PlatformConfig();
		}
		return instance;
	}

	/** The class name of the platform to load. */
	public String getPlatformName() {
		return settings.getProperty("platform");
	}

	/** The address of the framework's server, without a trailing slash. */
	public String getServerUrl() {
		return settings.getProperty("server");
	}
}
