/*
 * Launches MainActivity through AppTest's setup and its local RenovationServer, prints the
 * server's base URL, then walks the window's view tree depth-first and prints every visible,
 * non-empty text, so the first screen can be read on the console.
 */
package com.calvetro.zhuangxiujisuanqi;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;

import org.junit.Test;

/**
 * Starts the app as its host does, against the server stand-in on this machine: MainActivity
 * created and resumed, then the texts its window shows are printed.
 * Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		MainActivity activity = start(MainActivity.class);
		System.out.println("Server stand-in: " + server.url(""));
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// getGlobalVisibleRect returns false for views scrolled or clipped out of sight, which
		// isShown alone does not catch.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
				&& ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
