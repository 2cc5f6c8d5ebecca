/*
 * Keeps the game's media players in one list and stops them all together.
 */
package com.daldavel.wrapper;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * The game's sounds.
 */
public class WrapperSoundManager
{
	private Activity activity = null;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	
	public void setActivity(Activity mainActivity)
	{
		activity = mainActivity;
	}
	
	/**
	 * Stops every sound, and with release also frees them.
	 */
	public void StopAll(boolean release)
	{
		for(MediaPlayer player : players)
		{
			player.stop();
			if(release)
				player.release();
		}
		// The list is cleared only when releasing, which drops the freed players; a plain stop
		// keeps them in the list.
		if(release)
			players.clear();
	}
}
