/*
 * Launches the app under Robolectric and prints the content view tree and the collected game log,
 * so the program can be run and looked at.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: Android (Robolectric) launches MainActivity from the manifest, then this
 * prints the views its screen holds and what reached the engine stand-in.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends GameTestBase
{
	@Test
	public void start()
	{
		MainActivity activity = launch().get();
		System.out.println("MainActivity's screen:");
		print(activity.findViewById(android.R.id.content), "  ");
		System.out.print("Engine stand-in's log:\n" + engineLog());
	}
	
	private static void print(View view, String indent)
	{
		// getResourceEntryName throws for View.NO_ID, so views without an id print with no name.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + id + shown);
		// Children are printed depth first, and each level is indented two more spaces.
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
