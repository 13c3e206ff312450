/*
 * Copies the crash details shown by the error activity to the clipboard as plain text and confirms
 * with a short toast; it acts as a dialog button handler that ignores which dialog or button fired
 * it.
 */
package app.clicklisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ystv.tv.R;

import crash.CrashReporter;

/**
 * Is responsible for copying the error details to the device's clipboard when the appropriate button is clicked.
 */
public final class CopyErrorDetailsListener implements DialogInterface.OnClickListener
{
    public final DefaultErrorActivity activity;

    public CopyErrorDetailsListener(final DefaultErrorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int idx)
    {
        // Details are rebuilt from the activity's launch intent on each click.
        final String log = CrashReporter.getErrorDetails(activity, activity.getIntent());

        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service it returns without copying or showing the toast.
        if (clipboard == null)
        {
            return;
        }

        final ClipData clip = ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), log);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT)
                .show();
    }
}
