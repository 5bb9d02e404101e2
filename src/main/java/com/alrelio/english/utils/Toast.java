/*
 * Shows short messages through the platform Toast. show(Context, CharSequence) and
 * showToastCustomize drop a message that comes within 2 s of the last accepted one. On API 24 and
 * 25 both route through ToastCompat. The throttle state lives in static fields shared with every
 * caller of isFastDoubleClick.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;

/**
 * 显示Toast
 */
public class Toast
{

	/**
	 * The last accepted call time and the button id it was for; the 2000 ms window applies to the
	 * no-argument check.
	 */
	private static long lastClickTime;
	private static int lastButtonId = -1;
	private static long DIFF = 2000;

	public static void show(Context context, CharSequence text)
	{
		boolean fastClick = isFastDoubleClick();
		if (fastClick){
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			new ToastCompat().showToast(context, text,android.widget.Toast.LENGTH_SHORT);
		} else {
			android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The resource-id overloads skip both the throttle and the ToastCompat route.
	 */
	public static void show(Context context, int text_id)
	{
		android.widget.Toast.makeText(context, text_id, android.widget.Toast.LENGTH_SHORT).show();
	}

	public static void show(View view, CharSequence text)
	{
		show(view.getContext(), text);
	}

	public static void show(View v, int text_id)
	{
		show(v.getContext(), text_id);
	}

	public static void showToastCustomize(Context context, String toastMessage)
	{
		boolean fastClick = isFastDoubleClick();
		if (fastClick){
			return;
		}
		// A null context falls back to the application's static context.
		if (context == null)
		{
			context = MyApplication.thisContext;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			new ToastCompat().showToast(context, toastMessage,android.widget.Toast.LENGTH_SHORT);
		} else {
			// Outside API 24–25 the message uses the centred custom layout and is shown for the
			// long duration.
			android.widget.Toast toast = new android.widget.Toast(context);
			toast.setGravity(Gravity.CENTER, 0, 0);
			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(R.layout.toast_customize, null);
			TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
			textView.setText(toastMessage);
			toast.setView(layout);
			toast.setDuration(android.widget.Toast.LENGTH_LONG);

			try {
				toast.show();
			} catch (NullPointerException e) {
				android.widget.Toast.makeText(context, toastMessage, android.widget.Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 是否快速点击
	 */
	public static boolean isFastDoubleClick() {
		return isFastDoubleClick(-1, DIFF);
	}

	/**
	 * 是否快速点击
	 * @param curButtonId 当前按钮ID
	 * @param diff 判定为快速点击的间隔（毫秒）
	 */
	public static boolean isFastDoubleClick(int curButtonId, long diff) {
		boolean flag = true;
		long currentTime = System.currentTimeMillis();
		long time = lastClickTime;
		// A repeat of the same id inside the window returns true without updating the time, so the
		// window counts from the last accepted call. With an acceptance at 0 ms, a call at 1500 is
		// rejected and one at 2500 is accepted. A different id is always accepted and becomes the
		// new last id.
		if(lastButtonId == curButtonId){
			if( time > 0 && (currentTime - time < diff) ) {
				return flag;
			}
		}
		lastButtonId= curButtonId;
		lastClickTime = currentTime;
		flag = false;
		return flag;
	}

}
