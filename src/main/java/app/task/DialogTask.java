/*
 * Runs one UI or dispatch action chosen by mode. Modes 0 and 1 report a canceled load to a
 * session, taking index and request from a Pair or from a dispatcher. Mode 2 builds and shows the
 * update dialog for an UpdateInfo and stores its binding and dialog there. Any other mode runs a
 * search and then counts down a CountDownLatch so a waiting thread can proceed.
 */
package app.task;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ystv.tv.R;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import source.ListenerSet;
import source.LoadInfo;
import source.MediaSource;
import source.Session;

import app.tv.ui.DialogUpdateBinding;
import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;
import material.ConfirmDialogBuilder;
import model.Site;
import presenter.SearchPresenter;
import util.ResUtil;
import update.UpdateInfo;

public final class DialogTask implements Runnable {
   public final int mode;
   public final Object target;
   public final Object context;
   public final Object version;
   public final Object description;

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            {
               SourceList.PlayerHolder holder = (SourceList.PlayerHolder)this.target;
               Pair pair = (Pair)this.context;
               LoadInfo versionInfo = (LoadInfo)this.version;
               ListenerSet listeners = (ListenerSet)this.description;
               holder.outer.session.notifyLoadCanceled((Integer)pair.first, (MediaSource.Request)pair.second, versionInfo, listeners);
               return;
            }
         case 1:
            {
               Session.Dispatcher holder = (Session.Dispatcher)this.target;
               Session session = (Session)this.context;
               LoadInfo versionInfo = (LoadInfo)this.version;
               ListenerSet listeners = (ListenerSet)this.description;
               // The dispatcher supplies both index and request, so the version slot here holds
               // only the LoadInfo.
               session.notifyLoadCanceled(holder.index, holder.request, versionInfo, listeners);
               return;
            }
         case 2:
            {
               UpdateInfo info = (UpdateInfo)this.target;
               Activity activity = (Activity)this.context;
               String versionText = (String)this.version;
               String descriptionText = (String)this.description;
               Objects.requireNonNull(info);
               View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
               // Each lookup first sets id to the view it is about to find, so the exception below
               // names the first missing view. If the confirm view is absent, for example, the
               // message carries the resource name of R.id.confirm.
               int id = R.id.cancel;
               TextView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
               if (cancel != null) {
                  id = R.id.confirm;
                  TextView confirm = ViewBindings.findChildViewById(view, R.id.confirm);
                  if (confirm != null) {
                     id = R.id.desc;
                     TextView desc = ViewBindings.findChildViewById(view, R.id.desc);
                     if (desc != null) {
                        id = R.id.progressBar;
                        ProgressBar bar = ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (bar != null) {
                           id = R.id.version;
                           TextView versionView = ViewBindings.findChildViewById(view, R.id.version);
                           if (versionView != null) {
                              // The binding is stored on info first; the lines after it reach the
                              // buttons and description through info.binding.
                              info.binding = new DialogUpdateBinding((LinearLayout)view, cancel, confirm, desc, bar, versionView);
                              // The version string is formatted into the update_version resource
                              // text.
                              versionView.setText(ResUtil.getString(R.string.update_version, versionText));
                              info.binding.confirm.setOnClickListener(new ActionClickListener(info, 4));
                              info.binding.cancel.setOnClickListener(new DialogClickListener(info, 3));
                              info.initProgress();
                              ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity, 0).setView(info.binding.root);
                              // Set before create() so the built dialog carries the flag.
                              builder.params.cancelable = false;
                              (info.dialog = builder.create()).show();
                              info.binding.desc.setText(descriptionText);
                              return;
                           }
                        }
                     }
                  }
               }

               String resourceName = view.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         default:
            {
               SearchPresenter target = (SearchPresenter)this.target;
               CountDownLatch latch = (CountDownLatch)this.context;
               Site info = (Site)this.version;
               String name = (String)this.description;
               Objects.requireNonNull(target);

               try {
                  target.search(info, name, false);
               } catch (Exception e) {
                  // Search failures are only logged and never reach the thread that created this
                  // task.
                  e.printStackTrace();
               } finally {
                  // Counting down in finally releases the latch whether search returns or throws,
                  // so a thread awaiting all searches is not left blocked by one failure.
                  latch.countDown();
               }
            }
      }
   }

    public DialogTask(Object target, Object context, Object version, Object description, int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
        this.version = version;
        this.description = description;
    }
}
