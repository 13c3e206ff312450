/*
 * Runs one click action chosen by an integer kind: onClick casts the stored target to the type
 * that kind expects and carries out that single action. The actions include closing update
 * prompts, toggling history delete mode, saving a data source, sending a login and applying
 * playback speed. The kind and target are paired at construction, and a wrong pairing only fails
 * as a ClassCastException on click. Kinds 0 to 13 have explicit cases, and every other value uses
 * the default.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.SearchInputHolder;
import com.lvdoui6.android.tv.ui.activity.CrashActivity;
import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.PushActivity;
import com.lvdoui6.android.tv.ui.custom.CustomTitleView;
import com.ystv.tv.R;

import server.LocalServer;
import app.ui.handler.DeleteRecordListener;

import adapter.HistoryManager;
import material.ConfirmDialogBuilder;
import dialog.HomeDialog;
import dialog.LoginCallback;
import dialog.LoginDialog;
import dialog.SpeedDialog;
import dialog.UpdateDialog;
import update.UpdateInfo;
import helper.ScrollHelper;
import bean.DataSourceConfig;
import prefs.Preferences;
import api.LoginRequest;
import app.ui.PayHolder;
import crash.CrashReporter;
import util.ToastUtil;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public DialogClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				androidx.media3.ui.b_2.f_2 holder = (androidx.media3.ui.b_2.f_2) this.target;
				androidx.media3.ui.b_2 controlView = holder.this$0;
				// Binding adapter position of the holder, or -1 when it is not bound
				int position = holder.getAdapterPosition();

				RecyclerView.Adapter settings;
				// Positions 0 and 1 each open a different adapter anchored on the same view. Any
				// other position, including -1 for an unbound holder, goes straight to dismiss and
				// returns.
				if (position == 0) {
					settings = controlView.g;
				} else {
					if (position != 1) {
						controlView.k.dismiss();
						return;
					}

					settings = controlView.i;
				}

				View anchor = controlView.O;
				// requireNonNull makes a missing anchor fail here with a NullPointerException
				// instead of later.
				Objects.requireNonNull(anchor);
				controlView.e(settings, anchor);
				return;
			}
			case 1:
				TimeBarController.onOverflowButtonClick((TimeBarController) this.target, view);
				return;
			case 2: {
				SearchInputHolder holder = (SearchInputHolder) this.target;
				EditText editText = holder.editText;
				if (editText != null) {
					// Clears the existing Editable in place instead of setting new text; a null
					// Editable is skipped, but the icon is still refreshed.
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}

					holder.refreshIconState();
				}

				return;
			}
			case 3: {
				UpdateInfo update = (UpdateInfo) this.target;
				// A forced update (enforce == 1) cannot be dismissed and only shows a toast;
				// otherwise the update flag is stored as false before the prompt closes.
				if (update.enforce == 1) {
					ToastUtil.show("\u6b64\u7248\u672c\u4e3a\u5f3a\u5236\u66f4\u65b0,\u4e0d\u53ef\u53d6\u6d88");
				} else {
					Preferences.put("update", Boolean.FALSE);
					update.dismiss();
				}

				return;
			}
			case 4:
				HistoryActivity.start((Activity) this.target);
				return;
			case 5: {
				PayHolder holder = (PayHolder) this.target;
				holder.listener.select("alipay");
				holder.dismiss();
				return;
			}
			case 6: {
				CrashActivity activity = (CrashActivity) this.target;
				int mode = CrashActivity.mode;
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
				builder.setTitle(R.string.crash_details_title);
				builder.setMessage(CrashReporter.getErrorDetails(activity, activity.getIntent()));
				builder.setPositiveButton(R.string.crash_details_close, null).show();
				return;
			}
			case 7: {
				HistoryActivity activity = (HistoryActivity) this.target;
				HistoryManager adapter = activity.adapter;
				// In delete mode, a press asks for confirmation before clearing the history.
				// Outside delete mode, it enters delete mode when there are items, or hides the
				// delete button when the list is empty.
				if (adapter.deleteMode) {
					ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity, 0);
					builder.title(R.string.dialog_delete_record);
					builder.message(R.string.dialog_delete_history);
					builder.setNegativeButton(R.string.dialog_negative, null)
							.setPositiveButton(R.string.dialog_positive, new DeleteRecordListener(activity, 0)).display();
				} else if (adapter.getItemCount() > 0) {
					activity.adapter.setDeleteMode(true);
				} else {
					((ImageView) activity.binding.deleteView).setVisibility(View.GONE);
				}

				return;
			}
			case 8: {
				PushActivity activity = (PushActivity) this.target;
				int mode = PushActivity.mode;
				Intent intent = new Intent("android.intent.action.VIEW");
				// The tab extra defaults to 2 when absent; the local server turns it into an
				// address, which is opened with a VIEW intent.
				intent.setData(Uri.parse(LocalServer.Holder.INSTANCE.getAddress(activity.getIntent().getIntExtra("tab", 2))));
				activity.startActivity(intent);
				return;
			}
			case 9: {
				CustomTitleView.Listener listener = (CustomTitleView.Listener) this.target;
				int mode = CustomTitleView.mode;
				((HomeActivity) listener).onTitleClicked();
				return;
			}
			case 10: {
				UpdateDialog configDialog = (UpdateDialog) this.target;
				String name = configDialog.binding.nameText.getText().toString().trim();
				String url = api.ApiCallback.fixUrl(configDialog.binding.urlText.getText().toString().trim());
				// In edit mode, the stored entry for the original URL takes the new URL first; if
				// the new URL is empty, the original entry is then deleted.
				if (configDialog.edit) {
					DataSourceConfig config = DataSourceConfig.find(configDialog.original, configDialog.type);
					config.setUrl(url);
					config.save();
				}

				if (url.isEmpty()) {
					DataSourceConfig.delete(configDialog.original, configDialog.type);
				}

				// Without a name, the config is looked up by URL; with a name, a new one is
				// created. Either result goes to the callback before the dialog closes.
				if (name.isEmpty()) {
					configDialog.callback.setConfig(DataSourceConfig.find(url, configDialog.type));
				} else {
					configDialog.callback.setConfig(DataSourceConfig.create(url, name, configDialog.type));
				}

				configDialog.dialog.dismiss();
				return;
			}
			case 11: {
				LoginDialog dialog = (LoginDialog) this.target;
				String user = dialog.binding.userText.getText().toString();
				String pass = dialog.binding.passText.getText().toString();
				// Uses the same length rules as the other login path, but here a LoginRequest is
				// sent directly with a LoginCallback bound to the dialog.
				if (user.length() >= 5 && pass.length() >= 6) {
					LoginRequest request = new LoginRequest();
					String account = user + "|" + pass;
					request.send(account, new LoginCallback(dialog));
					return;
				}

				ToastUtil.show("\u8d26\u53f7/\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
				return;
			}
			case 12: {
				HomeDialog homeDialog = (HomeDialog) this.target;
				((HomeActivity.RetryCallback) homeDialog.callback).config.activity.finish();
				homeDialog.dialog.dismiss();
				return;
			}
			case 13: {
				SpeedDialog speedDialog = (SpeedDialog) this.target;
				// The slider value is truncated to an int, so 2.7 becomes 2, both for the listener
				// and for the stored speed.
				speedDialog.listener.apply((int) ((Slider) speedDialog.binding.slider).getValue());
				api.ApiCallback.putSpeed((int) ((Slider) speedDialog.binding.slider).getValue());
				speedDialog.dialog.dismiss();
				return;
			}
			default:
				((ScrollHelper) this.target).owner.refresh();
				return;
		}
	}
}
