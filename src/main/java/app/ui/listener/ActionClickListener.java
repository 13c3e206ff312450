/*
 * Runs one of many unrelated click actions, chosen by the kind code fixed at construction, after
 * casting the stored target to the type that kind expects. Each case reads or changes only its own
 * target and returns, so the cases share no state beyond the two final fields. If a kind is paired
 * with the wrong target, nothing fails at construction; the click throws a ClassCastException.
 * Kinds 0 to 17 have explicit cases, and any other value falls to the default, which treats the
 * target as a ServiceDialog.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerControls;

import com.google.android.material.textfield.PasswordToggleHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.ServiceActivity;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.obsez.android.lib.filechooser.FileChooserConfig;
import com.obsez.android.lib.filechooser.internals.FileChooserUtil;
import com.obsez.android.lib.filechooser.internals.SubtitleFilter;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import com.obsez.android.lib.filechooser.permissions.PermissionCallback;
import com.obsez.android.lib.filechooser.permissions.PermissionsUtil;
import com.ystv.tv.R;

import dialog.CancelDialog;
import dialog.ConfirmDialog;
import dialog.DismissDialog;
import dialog.HomeDialog;
import dialog.LoginDialog;
import dialog.SearchDialog;
import dialog.ServiceDialog;
import dialog.SettingsDialog;
import dialog.SubtitleDialog;
import dialog.SubtitleRequest;
import dialog.UpdateDialog;

import java.io.File;

import app.task.KindCallback;

import update.UpdateInfo;
import update.ApkDownloadTask;
import util.DanmuText;
import util.ToastUtil;
import app.util.StorageUtil;
import prefs.Preferences;
import app.ui.PayHolder;
import viewmodel.SettingsViewModel;
import g1.PermissionRequest;
import cache.CacheUtil;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Picks the switch case in onClick, so one class can serve many buttons; the target must be of
	 * the type that case casts to.
	 */
	public final int kind;
	public final Object target;

	public ActionClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				androidx.media3.ui.b_2.a((androidx.media3.ui.b_2) this.target);
				return;
			case 1:
				TimeBarController.onOverflowButtonClick((TimeBarController) this.target, view);
				return;
			case 2:
				((PlayerControls) this.target).toggle();
				return;
			case 3: {
				// Toggles masking on the held field: a password mask already in place is removed,
				// and otherwise a mask is installed; a holder without a field does nothing.
				PasswordToggleHolder holder = (PasswordToggleHolder) this.target;
				TextView editText = holder.editText;
				if (editText != null) {
					// The caret position is read before the transformation is swapped and put back
					// afterwards; a negative value means there is no selection, so restoring is
					// skipped.
					int selectionEnd = editText.getSelectionEnd();
					TextView current = holder.editText;
					boolean showMask = true;
					if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
						showMask = false;
					}

					if (showMask) {
						holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					} else {
						holder.editText.setTransformationMethod(null);
					}

					if (selectionEnd >= 0) {
						holder.editText.setSelection(selectionEnd);
					}

					holder.refreshIconState();
				}

				return;
			}
			case 4: {
				UpdateInfo update = (UpdateInfo) this.target;
				// Confirm is disabled before the download starts, so a second click cannot start
				// another download into the same update.apk cache file.
				update.binding.confirm.setEnabled(false);
				String url = update.downloadUrl;
				File file = StorageUtil.getCacheFile("update.apk");
				new ApkDownloadTask(url, file, update).start();
				return;
			}
			case 5:
				ServiceActivity.start((Activity) this.target);
				return;
			case 6: {
				PayHolder holder = (PayHolder) this.target;
				holder.listener.select("wechat");
				holder.dismiss();
				return;
			}
			case 7: {
				ServiceActivity activity = (ServiceActivity) this.target;
				int mode = ServiceActivity.mode;
				// TextUtils.isEmpty covers both a null clip and an empty one; only non-empty
				// clipboard text is parsed and opened in VideoActivity, and otherwise the click
				// does nothing.
				CharSequence text = ((ClipboardManager) App.instance.getSystemService("clipboard")).getText();
				if (!TextUtils.isEmpty(text)) {
					VideoActivity.start(activity, DanmuText.parse(text.toString()), false);
				}

				return;
			}
			case 8: {
				SettingDanmuActivity activity = (SettingDanmuActivity) this.target;
				int mode = SettingDanmuActivity.mode;
				// Writes the negation of the current flag, then reads it back to choose the on or
				// off label, so the label always shows the persisted value.
				Preferences.put("danmu_load", !api.ApiCallback.isDanmuLoad());
				activity.binding.danmuLoadText.setText(activity.getString(api.ApiCallback.isDanmuLoad() ? R.string.setting_on : R.string.setting_off));
				return;
			}
			case 9: {
				UpdateDialog dialog = (UpdateDialog) this.target;
				PermissionRequest owner = dialog.owner;
				// Asks the owner for the write-storage permission and hands the result to a
				// KindCallback of kind 13 bound to this dialog.
				new androidx.appcompat.widget.m_2(owner).i("android.permission.WRITE_EXTERNAL_STORAGE")
						.e(new KindCallback(dialog, 13));
				return;
			}
			case 10: {
				LoginDialog dialog = (LoginDialog) this.target;
				String user = dialog.binding.userText.getText().toString();
				String pass = dialog.binding.passText.getText().toString();
				// Both checks must pass, the user name at least 5 characters and the password at
				// least 6. For example, "abcde" and "123456" log in as "abcde|123456"; anything
				// shorter only shows a toast and sends nothing.
				if (user.length() >= 5 && pass.length() >= 6) {
					dialog.login(user + "|" + pass);
					return;
				}

				ToastUtil.show("\u8d26\u53f7/\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
				return;
			}
			case 11: {
				HomeDialog homeDialog = (HomeDialog) this.target;
				HomeActivity.RetryCallback callback = (HomeActivity.RetryCallback) homeDialog.callback;
				// Both cached URL entries are removed before reload, so the reload cannot reuse
				// the old cached values; the dialog is dismissed afterwards.
				CacheUtil.remove("adm_url");
				CacheUtil.remove("app_urls");
				HomeActivity activity = callback.config.activity;
				activity.reload();
				homeDialog.dialog.dismiss();
				return;
			}
			case 12: {
				SearchDialog dialog = (SearchDialog) this.target;
				// Input made only of whitespace trims to empty and is not searched, but the dialog
				// closes in either case.
				String keyword = ((TextInputEditText) dialog.binding.input).getText().toString().trim();
				if (keyword.length() > 0) {
					dialog.listener.search(keyword);
				}

				dialog.close();
				return;
			}
			case 13:
				((ConfirmDialog) this.target).dialog.dismiss();
				return;
			case 14:
				((CancelDialog) this.target).dialog.dismiss();
				return;
			case 15: {
				SettingsViewModel model = ((SettingsDialog) this.target).model;
				// Activates the model only when its state equals 3; any other state sets it
				// inactive.
				model.setActive(model.state != 3 ? false : true);
				return;
			}
			case 16: {
				SubtitleDialog dialog = (SubtitleDialog) this.target;
				SubtitleDialog.Host host = dialog.host;
				// With a host, the in-app file chooser is used; without one, a system document
				// picker is launched through the dialog. In both branches the parent dialog is
				// hidden at the end.
				if (host != null) {
					VideoActivity activity = (VideoActivity) host;
					SubtitleRequest request = new SubtitleRequest();
					request.controller = activity.controller;
					request.dialog = dialog;
					FileChooserConfig chooser = new FileChooserConfig(activity);
					request.chooser = chooser;
					// The chooser filter lists only files with these subtitle extensions; dirOnly
					// is false so files are offered, not just folders.
					String[] extensions = new String[]{"srt", "ass", "scc", "stl", "ttml"};
					chooser.dirOnly = false;
					chooser.filter = new SubtitleFilter(extensions);
					int state = StorageUtil.state;
					String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
					if (downloads != null) {
						chooser.startFile = new File(downloads);
					} else {
						String rootPath = FileChooserUtil.getRootPath(chooser.context, false);
						chooser.startFile = new File(rootPath);
					}

					// Browsing starts in the public Downloads directory. If that path is not a
					// directory its parent is used, and if there is no parent the storage root
					// from FileChooserUtil is used.
					if (!chooser.startFile.isDirectory()) {
						chooser.startFile = chooser.startFile.getParentFile();
					}

					if (chooser.startFile == null) {
						String rootPath = FileChooserUtil.getRootPath(chooser.context, false);
						chooser.startFile = new File(rootPath);
					}

					// The chosen file goes to a KindCallback of kind 15 that wraps the request,
					// which carries the player controller and this dialog.
					chooser.onChosen = new KindCallback(request, 15);
					chooser.build();
					// build runs a second time if the first call left either the dialog or the
					// list unset.
					if (chooser.dialog == null || chooser.list == null) {
						chooser.build();
					}

					int sdk = Build.VERSION.SDK_INT;
					// Below API 23, permissions are granted at install time, so the chooser opens
					// directly. From API 23, a PermissionActivity is started and the
					// PermissionCallback later receives the outcome.
					if (sdk < 23) {
						chooser.show();
					} else {
						if (chooser.permissionListener == null) {
							chooser.permissionListener = new PermissionCallback(chooser);
						}

						String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
						Context context = chooser.context;
						PermissionCallback listener = chooser.permissionListener;
						SparseArray<PermissionsUtil.OnPermissionListener> listeners = PermissionsUtil.listeners;
						if (sdk >= 23) {
							// The permission activity reports back through the listener stored under this request code
							int requestCode = PermissionsUtil.random.nextInt(1024);
							PermissionsUtil.listeners.put(requestCode, listener);
							context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
									.putExtra("PERMISSIONS", permissions).putExtra("REQUEST_CODE", requestCode));
						} else if (listener != null) {
							listener.onPermissionsGranted(permissions);
						}
					}
				} else {
					String[] mimeTypes = new String[]{"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml",
							"text/*", "application/octet-stream"};
					PackageManager packageManager = App.instance.getPackageManager();
					// Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION.
					int currentModeType = ((UiModeManager) App.instance.getSystemService("uimode")).getCurrentModeType();
					String openDocument = "android.intent.action.OPEN_DOCUMENT";
					// TV devices and devices without a usable document picker fall back to GET_CONTENT
					boolean useGetContent;
					if (4 != currentModeType && !packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
						Intent probe = new Intent("android.intent.action.OPEN_DOCUMENT");
						probe.addCategory("android.intent.category.OPENABLE");
						probe.setType("video/*");
						// OPEN_DOCUMENT is kept only if a probe intent resolves to some activity
						// and the device is on Android 11 or later, or has a touchscreen, no
						// HDMI-CEC and is not from the one excluded manufacturer. For example, a
						// touch phone on API 29 without CEC keeps OPEN_DOCUMENT.
						if (probe.resolveActivity(App.instance.getPackageManager()) != null
								&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
								|| packageManager.hasSystemFeature("android.hardware.touchscreen")
								&& !packageManager.hasSystemFeature("android.hardware.hdmi.cec")
								&& !Build.MANUFACTURER.equalsIgnoreCase("zidoo"))) {
							useGetContent = false;
						} else {
							useGetContent = true;
						}
					} else {
						useGetContent = true;
					}

					String action = useGetContent ? "android.intent.action.GET_CONTENT" : openDocument;
					Intent intent = new Intent(action);
					intent.setType("*/*");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
					intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
					intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
					// The picker starts only when some activity can handle the intent, and the
					// result comes back under request code 9999; otherwise nothing is launched.
					if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
						dialog.startForResult(Intent.createChooser(intent, ""), 9999);
					}
				}

				dialog.parent.hide();
				return;
			}
			case 17:
				((DismissDialog) this.target).dialog.dismiss();
				return;
			default:
				((ServiceDialog) this.target).confirm();
				return;
		}
	}
}
