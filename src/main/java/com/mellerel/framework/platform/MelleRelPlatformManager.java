/*
 * Keeps the game's activity and the single platform object, which it creates by reflection from
 * the class name in the settings the first time it is needed.
 */
package com.mellerel.framework.platform;

import android.app.Activity;

import com.mellerel.framework.data.PlatformConfig;

/**
 * Loads the platform that the settings name and starts it with the game's activity.
 */
public class MelleRelPlatformManager {

	private static MelleRelPlatformManager instance = null;
	private Activity activity = null;
	private MelleRelPlatformTemplate platform = null;

	public static synchronized MelleRelPlatformManager getInstance() {
		if (instance == null) {
			instance = new MelleRelPlatformManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		// The activity is stored first, so getActivity already returns it while the platform's
		// init runs.
		this.activity = activity;
		getPlatform().init(activity);
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * The platform is created on first use through its class's static getInstance().
	 */
	public MelleRelPlatformTemplate getPlatform() {
		if (platform == null) {
			String name = PlatformConfig.getInstance().getPlatformName();
			try {
				// The named class needs a public static no-argument getInstance that returns a
				// MelleRelPlatformTemplate; a missing class or method becomes an
				// IllegalStateException naming the class.
				platform = (MelleRelPlatformTemplate) Class.forName(name)
						.getMethod("getInstance").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot load platform " + name, e);
			}
		}
		return platform;
	}
}
