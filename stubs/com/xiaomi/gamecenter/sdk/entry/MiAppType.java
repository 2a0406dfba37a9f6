package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-center SDK's app type (see MiCommplatform). */
public enum MiAppType {
	online, offline
}
