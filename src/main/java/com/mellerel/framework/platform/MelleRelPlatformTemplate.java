/*
 * Declares everything a channel platform must provide: setup and version check, login and logout,
 * pay, boolean has... queries beside the methods they name, game lifecycle and event hooks, and
 * guest handling. None of the jobs returns its result. Implementations report through
 * CallBackListenerManager, so callers wait for a listener call.
 */
package com.mellerel.framework.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.framework.data.GameData;

/**
 * What a channel's platform does for the game. MelleRelPlatformManager loads the one that the
 * settings name, and each result goes to the game through CallBackListenerManager.
 */
public abstract class MelleRelPlatformTemplate {

	/**
	 * MelleRelPlatformManager.init calls this with the game's activity; the plug-in tests expect
	 * an init result and then a check-version result from it.
	 */
	public abstract void init(Activity act);

	public abstract void checkVersion();

	public abstract boolean hasFastLogin();

	public abstract void login(GameData gameData);

	public abstract void loginMode2(GameData gameData);

	public abstract void fastLogin(GameData gameData);

	public abstract void fastLoginMode2(GameData gameData);

	public abstract void logout(GameData gameData);

	/**
	 * MainActivity passes the tapped amount and channelId 0; in the tests a pay that reaches the
	 * server reports an order result first and then a pay result.
	 */
	public abstract void pay(int amount, String productId, String productName,
			String productDesc, String pointRate, String pointName,
			String orderTitle, String customData, int channelId,
			GameData gameData);

	public abstract boolean hasForum();

	public abstract void openForum(GameData gameData);

	public abstract boolean hasPlatformCenter();

	public abstract void enterPlatformCenter(GameData gameData);

	public abstract boolean hasCustomerService();

	public abstract void enterCustomerService(GameData gameData);

	public abstract boolean hasFloatWindow();

	public abstract void openFloatWindow(int x, int y, GameData gameData);

	public abstract void closeFloatWindow();

	public abstract void exit(GameData gameData);

	public abstract void onDestroy();

	public abstract void setActivity(Activity activity);

	public abstract void attachBaseContext(Context base);

	public abstract void applicationOnCreate(Context context);

	/**
	 * The plug-in tests expect 113 here, while the plug-in's logout result reports type 109.
	 */
	public abstract int getLogoutType();

	public abstract void onActivityResult(int requestCode, int resultCode,
			Intent data, GameData gameData);

	public abstract void onNewIntent(Intent intent);

	public abstract void onSaveInstanceState(Bundle outState);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onEnterGame(GameData gameData);

	public abstract void onCreatRole(GameData gameData);

	public abstract void onStartGame(GameData gameData);

	public abstract void onStopGame(GameData gameData);

	public abstract void onPauseGame(GameData gameData);

	public abstract void onResumeGame(GameData gameData);

	public abstract void onLevelUp(GameData gameData);

	public abstract void onExitGame(GameData gameData);

	/**
	 * The plug-in tests expect the name and param back in onOtherFunctionResult with code 1.
	 */
	public abstract void callOtherFunction(String functionName, String functionParam);

	public abstract void onGameInitEnd();

	public abstract void onGameCheckVersionBegin();

	public abstract void onGameCheckVersionEnd(boolean isSuccess);

	public abstract void onEnterLoginView();

	public abstract void onOpenMainPage(GameData gameData);

	public abstract Boolean isGuest();

	public abstract void upGradeGuest();
}
