/*
 * Base activity that subscribes to an EventBus and registers a connectivity receiver in onCreate,
 * then undoes both in onDestroy. onDestroy also cancels Volley requests tagged with the activity
 * and drops it from AppManager. A BaseModel posted on the bus goes through onEvent to
 * setRegisterModel, which passes it to RequestManager only while a network is connected. A single
 * ProgressDialog is shared: both showDialog overloads create or reuse it, and dismissDialog
 * cancels it. The dialog is also dismissed when connectivity drops or a model arrives while
 * offline. Touch dispatch hides the soft keyboard when a tap lands outside the focused EditText.
 */
package com.zalleria.library.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import commonlibrary.utils.AppManager;
import commonlibrary.event.EventBus;
import commonlibrary.model.BaseModel;
import commonlibrary.volley.RequestManager;
import com.android.volley.VolleyLog;

public abstract class SPIBaseActivity extends AppCompatActivity {
private  String TAG = SPIBaseActivity.class.getSimpleName();
	public final static String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	private Toast pToast;// 全局唯一的Toast
	protected Resources pRes;// entry for resource.
	/**
	 * Null until the first showDialog call, and reset to null by dismissDialog, so the next
	 * showDialog builds a fresh dialog.
	 */
	private ProgressDialog netDialog;

	/**
	 * Kept so that onDestroy can unregister the same instance; it is null once unregistered.
	 */
	private MyNetReceiver myNetReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加入注册事件
		EventBus.getDefault().register(this);
		// 注册広播
		registerNetWorkReceiver();
	}

	/**
	 * 網絡状態の変更を受け取る
	 */
	public class MyNetReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// When no network reports CONNECTED, any loading dialog is closed; other actions are
			// ignored.
			if (action.equals(CONNECTIVITY_CHANGE_ACTION)) {
				if (!isNetworkAvailable(context)) {
					dismissDialog();
				}
			} else {
				return;
			}

		}
	}

	public String getEditTextString(EditText editText) {

		return editText.getText().toString();
	}

	/* 检测网络是否连接 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns true at the first entry whose state is CONNECTED, e.g. WIFI DISCONNECTED then
		// MOBILE CONNECTED gives true on the second entry. It returns false for a missing service,
		// a null or empty array, or no connected entry.
		ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					System.out.println(i + "===状态===" + info[i].getState());
					System.out.println(i + "===类型===" + info[i].getTypeName());
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private void registerNetWorkReceiver() {
		Log.i(TAG, "register receiver " + CONNECTIVITY_CHANGE_ACTION);
		IntentFilter filter = new IntentFilter();
		filter.addAction(CONNECTIVITY_CHANGE_ACTION); // 网络状态变更
		filter.setPriority(300000);

		this.myNetReceiver = new MyNetReceiver();
		registerReceiver(myNetReceiver, filter);
	}

	private void unRegisterNetWorkReceiver() {
		// The null guard makes repeat calls harmless; unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		if (null != myNetReceiver) {
			this.unregisterReceiver(myNetReceiver);
			myNetReceiver = null;
		}
	}

	/**
	 * Cancels queued requests whose tag is this activity, then unsubscribes and unregisters the
	 * receiver before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		// 取消所有的请求
		RequestManager.getInstance().getRequestQueue().cancelAll(this);
		// 取消订阅
		EventBus.getDefault().unregister(this);
		// 取消注册
		unRegisterNetWorkReceiver();
		super.onDestroy();
		// 管理销毁Activity
		AppManager.getInstance();
		// The getInstance result is unused; removal goes through the static method.
		AppManager.removeActivity(this);
	}

	/**
	 * Receives the BaseModel events delivered through the onCreate registration.
	 */
	public void onEvent(BaseModel model) {
		setRegisterModel(model);
	}

	@Override
	protected void onPause(){
		if (isFinishing()){

		}
		super.onPause();

	}

	/* 是否可以隐藏 */
	private boolean isAutoHideAvailable = true;

	/**
	 * Passing false stops dispatchTouchEvent from hiding the keyboard.
	 */
	public void setAutoHidAvailable(boolean availble) {
		this.isAutoHideAvailable = availble;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Checks only on ACTION_UP, so each tap is tested once at release; every event still
		// reaches super.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();
			if (isAutoHideAvailable && isShouldHideInput(v, event)) {
				// 隐藏键盘
				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/*
	 * 判断是否需要隐藏键盘
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		// Example: an EditText at (20,100) that is 200x50 gives right 220 and bottom 150. A tap at
		// (50,120) is inside and keeps the keyboard, while (50,300) hides it. The strict
		// comparisons count an edge tap as outside.
		if (v != null && (v instanceof EditText)) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	/**
	 * 隐藏软件盘
	 * 
	 * */
	private void hideSoftInput(IBinder token) {

		if (token != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * 跳转
	 *
	 * */
	public void gotoActivity(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		// If the target is already in the task, the activities above it are finished and it is
		// brought forward instead of stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);

	}
	public void gotoActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		// The bundle is nested under the key "bundle", so the target must read it with
		// getBundleExtra("bundle").
		intent.putExtra("bundle",bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);

	}


	public boolean isNull(String s) {
		// Treats null, "" and "null" in any case (e.g. "NULL") as empty; whitespace such as " " is
		// not.
		if (s == null || ("").equals(s) || "null".equalsIgnoreCase(s))
			return true;
		else
			return false;
	}

	/**
	 * cancel() fires the attached OnCancelListener, so dismissing here also runs onBackCancle;
	 * exceptions are swallowed.
	 */
	public void dismissDialog() {
		try {
			if (null != netDialog && netDialog.isShowing()) {

				netDialog.cancel();
				netDialog = null;

			}

		} catch (Exception e) {
		}

	}

	/**
	 * The dialog is stored even when it is not shown. It is shown only if context is an Activity
	 * that is not finishing, and cancelable is reapplied on each show. A reused dialog keeps
	 * whichever cancel listener it was built with.
	 */
	public void showDialog(Context context,boolean isCancel,String message){
		try {
			if (netDialog==null){
				netDialog = new ProgressDialog(context);
				netDialog.setCanceledOnTouchOutside(false);
				netDialog.setMessage(TextUtils.isEmpty(message)?"正在获取数据...":message);
				netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				netDialog.setOnCancelListener(new MessageCancelListener(this));
				if (context instanceof Activity) {
					if (!((Activity) context).isFinishing()) {
						if (!netDialog.isShowing()) {
							if (isCancel) {
								netDialog.setCancelable(true);
							} else {
								netDialog.setCancelable(false);
							}
							netDialog.show();
						}
					}
				}
			}else {
				if (context instanceof Activity) {
					if (!((Activity) context).isFinishing()) {
						if (!netDialog.isShowing()) {
							if (isCancel) {
								netDialog.setCancelable(true);
							} else {
								netDialog.setCancelable(false);
							}
							netDialog.show();
						}
					}
				}
			}
			// Set again after the show so that a reused dialog updates its text; an empty or null
			// message falls back to the default text.
			netDialog.setMessage(TextUtils.isEmpty(message)?"正在获取数据...":message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the dialog with BackCancelListener and the default text; a reused dialog keeps its
	 * earlier message.
	 */
	public void showDialog(Context context, boolean isCancel) {

		try {
			if (netDialog == null) {

				netDialog = new ProgressDialog(context);
				netDialog.setCanceledOnTouchOutside(false);
				netDialog.setMessage("正在获取数据...");
				netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				netDialog.setOnCancelListener(new BackCancelListener(this));

				if (context instanceof Activity) {
					if (!((Activity) context).isFinishing()) {

						if (!netDialog.isShowing()) {
							if (isCancel) {
								netDialog.setCancelable(true);
							} else {
								netDialog.setCancelable(false);
							}

							netDialog.show();

						}
					}
				}

			} else {
				if (context instanceof Activity) {
					if (!((Activity) context).isFinishing()) {
						if (!netDialog.isShowing()) {
							if (isCancel) {
								netDialog.setCancelable(true);
							} else {
								netDialog.setCancelable(false);
							}

							netDialog.show();

						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
	/**
	 * Makes a new Toast on each call, unlike showToast, which reuses one.
	 */
	public void toast(String msg){
		Toast.makeText(SPIBaseActivity.this, msg,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * A null model is only logged; while offline the model is dropped with a toast and the dialog
	 * is dismissed.
	 */
	public void setRegisterModel(BaseModel model) {
		if (model != null) {
			if (isNetworkAvailable(SPIBaseActivity.this)) {
				RequestManager.getInstance().setModel(model);
			} else {
				Toast.makeText(SPIBaseActivity.this, "无网络",
						Toast.LENGTH_SHORT).show();
				dismissDialog();
			}
		} else {
			VolleyLog.d(TAG, "model is null");
		}

	}

	/**
	 * Empty hook for subclasses; both cancel listeners call it on a back-press cancel or on
	 * dismissDialog.
	 */
	protected void onBackCancle() {
	}

	/**
	 * 全局Toast控制，这样能够保证同一时间只会有一个Toast提示，提供Toast消息提示的平滑控制
	 *
	 * @param anInfo
	 *            需要显示的消息
	 * @param aDuration
	 *            消息显示时间，0="短暂显示"，1="长时间显示"
	 */
	public void showToast(String anInfo, int aDuration) {
		// Later calls cancel the visible toast and reuse the same object with new text and
		// duration.
		if (pToast == null) {
			pToast = Toast.makeText(this, anInfo, aDuration);
		} else {
			pToast.cancel();
			pToast.setText(anInfo);
			pToast.setDuration(aDuration);
		}
		pToast.show();
	}
}
