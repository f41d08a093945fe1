// Stand-in for the game centre SDK's exit callback (not the vendor's).
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
