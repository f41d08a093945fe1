// Stand-in for the Cocos engine's script bridge: it logs the line the game's script engine would
// evaluate, so a run shows what the game receives.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.d("evalString", script);
	}
}
