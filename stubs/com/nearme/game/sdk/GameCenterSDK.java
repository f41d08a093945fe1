// Stand-in for the game centre SDK (not the vendor's): it logs what it is asked, and its exit
// prompt answers as a player who confirms.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();

	public static void init(String appSecret, Context context) {
		Log.d("GameCenter", "init " + appSecret);
	}

	public static GameCenterSDK getInstance() {
		return INSTANCE;
	}

	public void jumpLeisureSubject() {
		Log.d("GameCenter", "jumpLeisureSubject: the more-games page was asked for");
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		Log.d("GameCenter", "onExit: the player confirms");
		callback.exitGame();
	}
}
