/*
 * Robolectric tests of MainActivity's text input, covering both the default input box toggled by
 * showInputControls and the engine-made fields addressed by the index that UicCreateTextInput
 * returns. Each test launches the activity, drives the views directly with setText, key events,
 * clicks and editor actions, and then checks both the view state and the calls recorded in
 * engineLog(). Property setters and creation are followed by idle() before the view is read back.
 * The last test shows that a field created off the main thread answers defaults until idle() has
 * run.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldavel.wrapper.WrapperJinterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest extends GameTestBase
{
	@Test
	public void defaultBoxHandsTypedTextOnEnterAndOriginOnCancel()
	{
		MainActivity activity = launch().get();
		EditText edit = activity.findViewById(R.id.userinput);
		// This string pre-fills the box, and cancel hands it back to the engine unchanged.
		WrapperJinterface.userInputStringOrigin = "origin";
		
		activity.showInputControls(true);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hideDefaultInputContainer).getVisibility());
		assertEquals("origin", edit.getText().toString());
		// "origin" has 6 characters, so a selection start of 6 puts the caret after the pre-filled
		// text.
		assertEquals(6, edit.getSelectionStart());
		edit.setText("typed");
		// Enter reports the box's current text and then empties the box.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(engineLog().contains("callNativeDefaultUserInput typed\n"));
		assertEquals("", edit.getText().toString());
		
		edit.setText("dropped");
		// The text typed before cancel is dropped, and endsWith shows that origin was the last
		// call logged.
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(engineLog().endsWith("callNativeDefaultUserInput origin\n"));
		
		// Hiding the box clears the shared flag and gives focus back to the GL surface.
		activity.showInputControls(false);
		assertFalse(WrapperJinterface.IsShowInputControls);
		assertEquals(View.GONE, activity.findViewById(R.id.hideDefaultInputContainer).getVisibility());
		assertTrue(activity.findViewById(R.id.glsurfaceview).hasFocus());
		
		// Type 1 switches the box to the number class and the InfoTel hint, both read after
		// idle().
		activity.setEditTextInputType(1);
		idle();
		assertEquals(InputType.TYPE_CLASS_NUMBER, edit.getInputType());
		assertEquals(activity.getString(R.string.InfoTel), ((TextView) activity.findViewById(R.id.InputInfoText)).getText().toString());
	}
	
	@Test
	public void engineFieldLivesInItsSlotAndReportsToEngine()
	{
		MainActivity activity = launch().get();
		FrameLayout container = activity.findViewById(R.id.InputContainer);
		// The test shows that 100 becomes the width and that 7 comes back as cb in every engine
		// report for this field.
		int index = activity.UicCreateTextInput(10, 20, 100, 40, 0, 7);
		idle();
		// Each field sits in its own FrameLayout slot inside InputContainer.
		EditText field = (EditText) ((FrameLayout) container.getChildAt(0)).getChildAt(0);
		assertEquals(100, field.getLayoutParams().width);
		
		field.setText("typed");
		// A text change reports mode=2, gaining focus reports mode=0, and the done action reports
		// mode=1 and drops focus.
		assertTrue(engineLog().contains("callNativeUserInput cb=7 index=" + index + " mode=2"));
		assertEquals("typed", activity.UicGetTextInputProperty_TEXT(index));
		activity.UicSetTextInputProperty_FOCUS(index, true);
		idle();
		assertTrue(engineLog().contains("callNativeUserInput cb=7 index=" + index + " mode=0"));
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		assertEquals(0, activity.UicGetTextInputProperty_FOCUS(index));
		assertTrue(engineLog().endsWith("callNativeUserInput cb=7 index=" + index + " mode=1\n"));
		// With focus gone, a key reaches the engine as its key code; 29 is KEYCODE_A.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(engineLog().endsWith("nativeKeyDown 29\n"));
		
		activity.UicSetTextInputProperty_TEXT(index, "set");
		activity.UicSetTextInputProperty_SECURE(index, true);
		idle();
		assertEquals("set", field.getText().toString());
		assertEquals(1, activity.UicGetTextInputProperty_SECURE(index));
		// Setting keyboard type 3 gives the number class and resets SECURE from 1 to 0.
		activity.UicSetTextInputProperty_KEYBOARD_TYPE(index, 3);
		idle();
		assertEquals(3, activity.UicGetTextInputProperty_KEYBOARD_TYPE(index));
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
		assertEquals(0, activity.UicGetTextInputProperty_SECURE(index));
		
		assertEquals(0, activity.UicDestroyTextInput(index));
		idle();
		assertEquals(0, container.getChildCount());
		// Once a field is destroyed, its index is unknown, so destroy and length give -1 and text
		// gives null.
		assertEquals(-1, activity.UicDestroyTextInput(index));
		assertEquals(-1, activity.UicGetTextInputProperty_TEXT_LENGTH(index));
		assertNull(activity.UicGetTextInputProperty_TEXT(index));
	}
	
	@Test
	public void fieldQueriedBeforeItsViewIsMadeAnswersDefaults() throws Exception
	{
		MainActivity activity = launch().get();
		// A one-element array lets the lambda pass the index out, because a lambda may only
		// capture effectively final locals.
		int[] index = new int[1];
		// join() makes sure the index is set before the reads; the view is not built until idle()
		// runs the main looper, so until then the getters give 0.
		Thread engine = new Thread(() -> index[0] = activity.UicCreateTextInput(10, 20, 100, 40, 0, 7));
		engine.start();
		engine.join();
		assertEquals(0, activity.UicGetTextInputProperty_SECURE(index[0]));
		assertEquals(0, activity.UicGetTextInputProperty_FOCUS(index[0]));
		assertEquals(0, activity.UicGetTextInputProperty_TEXT_SIZE(index[0]));
		idle();
		assertTrue(activity.UicGetTextInputProperty_TEXT_SIZE(index[0]) > 0);
	}
}
