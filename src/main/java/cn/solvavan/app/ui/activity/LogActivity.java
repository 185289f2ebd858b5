/*
 * Shows the tail of the app's log file and lets the user clear it, reload it or upload it with
 * device details appended. readLogFile feeds loadLogIntoView. uploadLog takes the text currently
 * shown, adds buildDeviceInfo, writes the result to upload.log through writeUploadLog and hands
 * that file to UploadTask.
 */
package cn.solvavan.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.solvavan.app.util.UploadTask;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.util.ToastUtils;
import commonlibrary.utils.ServerUrls;
import cn.feezu.exiangxing.R;

import commonlibrary.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LogActivity extends BaseActivity {

	/**
	 * Returns at most the last 100,000 bytes of wsm.log, decoded with the platform charset and
	 * trimmed, or null when the file is missing or reading throws. Example: a 250,000-byte file
	 * skips 150,000 bytes and reads 100,000, while a 40,000-byte file skips none and reads all
	 * 40,000.
	 */
	@SuppressWarnings("all")
	public static String readLogFile() {
		String result = null;
		try {
			File logFile = new File(BaseApplication.getInstance().getFilesDir(),
					"wsm.log");

			if (!logFile.exists())
				return null;

			long len = logFile.length();
			FileInputStream in = new FileInputStream(logFile);
			in.skip(Math.max(0, len - 100 * 1000));
			byte[] buffer = new byte[(int) Math.min(len, 100 * 1000)];
			in.read(buffer);
			in.close();
			result = new String(buffer).trim();
		} catch (Throwable e) {
		}
		return result;
	}

	TextView													logText;
	ProgressDialog										progressDialog;

	ScrollView												scrollView;

	/**
	 * A missing log makes it toast and finish, returning false so onCreate skips wiring the
	 * buttons.
	 */
	public boolean loadLogIntoView() {
		String text = readLogFile();
		if (text == null) {
			ToastUtils.showToast(this, "日志文件没有发现");
			finish();
			return false;
		}
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		logText = (TextView) findViewById(R.id.logtext);
		logText.setText(text);
		scrollToBottom(scrollView, logText);
		return true;
	}

	public void uploadLog() {
		// Uses the text in the view rather than rereading the file.
		String text = logText.getText().toString();
		text += buildDeviceInfo(this);
		String fileName = writeUploadLog(this, text);
		// A null or empty name means writing upload.log failed, so nothing is uploaded.
		if (TextUtils.isEmpty(fileName))
			return;
		File uploadFile = new File(getFilesDir(), fileName);
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("idc", "ev_00000000");
			params.put("Type", "000");

			new UploadTask(ServerUrls.getLogUploadUrl(), uploadFile.getAbsolutePath(),
					params, new LogUploadListener(this)).execute((Void) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log);
		if (!loadLogIntoView())
			return;

		findViewById(R.id.log_clear).setOnClickListener(new LogClearClickListener(this));
		findViewById(R.id.log_refresh).setOnClickListener(new LogClickListener(this));
		findViewById(R.id.log_send).setOnClickListener(new LogUploadClickListener(this));
	}

	/**
	 * Delays the scroll by 500 ms through ScrollToBottomRunnable, so the new text has time to be
	 * laid out first.
	 */
	public void scrollToBottom(final View scroll, final View inner) {
		new Handler().postDelayed(new ScrollToBottomRunnable(this, scroll, inner), 500);
	}

	/**
	 * Returns false both when the file is not deleted and on any error.
	 */
	public boolean deleteLogFile() {
		try {
			File logFile = new File(BaseApplication.getInstance().getFilesDir(),
					"wsm.log");
			return logFile.delete();
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * MODE_PRIVATE replaces any earlier upload.log. The file starts with a {UploadLog} line
	 * followed by the trimmed text. Returns the file name, or null on any write error.
	 */
	static public String writeUploadLog(Context context, String text) {
		try {
			String fileName = "upload.log";
			FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			OutputStreamWriter writer = new OutputStreamWriter(fout);
			writer.write("{UploadLog}");
			writer.write("\n");
			writer.write(text.trim());
			writer.flush();
			writer.close();
			fout.flush();
			fout.close();

			return fileName;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Month gets 1 added because Calendar.MONTH counts from zero. Fields are not zero-padded, so
	 * 9:05:07 prints as 9:5:7. The bracketed app line already starts with a line break, so the
	 * result begins with two. Returns an empty string if the package lookup fails.
	 */
	static public String buildDeviceInfo(Context context) {
		try {
			PackageInfo info;
			info = BaseApplication.getInstance().getPackageManager()
					.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
			String app = String.format("\r\n[%s/%s/A%s]", Build.MODEL,
					Build.VERSION.SDK, info.versionName);
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			return "\r\n" + app + "\r\n"
					+ "Phone Datetime:"
					+ String.format("%d/%d/%d %d:%d:%d", year, month, day, hour, minute, second);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
