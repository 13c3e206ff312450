/*
 * Runs one queued callback chosen by mode, casting target, arg and extra to the types that mode
 * expects, so the creator must pass exactly those types or run() fails with ClassCastException.
 * Modes 0 to 4 forward player, audio, streaming-session and database events to their listeners.
 * Any other mode runs a Callable on the view model's executor and posts its Result to a LiveData.
 * Instances hold only their four final fields and keep no state between runs.
 */
package app.task;

import android.util.Pair;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.util.StorageUtil;
import audio.AudioEventListener;
import database.InterceptingDatabase;
import database.InterceptorProgram;
import database.QueryCallbacks;
import error.ExtractException;
import androidx.lifecycle.MutableLiveData;
import model.Result;
import player.Format;
import source.ListenerSet;
import source.MediaSource;
import source.Session;
import sqlite.SqlQuery;
import viewmodel.SiteViewModel;

public final class ActionTask implements Runnable {
   public final int mode;
   public final Object target;
   public final Object arg;
   public final Object extra;

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            {
               SourceList.PlayerHolder holder = (SourceList.PlayerHolder)this.target;
               Pair pair = (Pair)this.arg;
               Exception error = (Exception)this.extra;
               // The pair carries the Integer index first and the request second; a null index
               // fails when it is unboxed.
               holder.outer.session.notifyError((Integer)pair.first, (MediaSource.Request)pair.second, error);
               return;
            }
         case 1:
            {
               AudioEventListener.EventDispatcher holder = (AudioEventListener.EventDispatcher)this.target;
               Format info = (Format)this.arg;
               FormatEvaluation evaluation = (FormatEvaluation)this.extra;
               AudioEventListener owner = holder.listener;
               // The start hook runs before the format itself is delivered, so listeners always
               // see the two in this order.
               owner.onFormatChangeStarted();
               holder.listener.onInputFormatChanged(info, evaluation);
               return;
            }
         case 2:
            {
               androidx.media3.exoplayer.rtsp.b_2 holder = (androidx.media3.exoplayer.rtsp.b_2)this.target;
               String uri = (String)this.arg;
               androidx.media3.exoplayer.rtsp.a_2 response = (androidx.media3.exoplayer.rtsp.a_2)this.extra;
               androidx.media3.exoplayer.rtsp.f_2.d_2 owner = (androidx.media3.exoplayer.rtsp.f_2.d_2)((ValueHolder)holder.c).value;
               owner.c = uri;
               // The session is stored in the map under the response's id only when i() returns a
               // non-null value; l() runs in both cases, after c has been set.
               androidx.media3.exoplayer.rtsp.g.a_2 session = response.i();
               if (session != null) {
                  androidx.media3.exoplayer.rtsp.d_2 manager = owner.this$0.d;
                  int id = response.a();
                  manager.j.c.put(id, session);
                  owner.this$0.K = true;
               }

               owner.this$0.l();
               return;
            }
         case 3:
            {
               Session.Dispatcher holder = (Session.Dispatcher)this.target;
               Session session = (Session)this.arg;
               ListenerSet listeners = (ListenerSet)this.extra;
               // The dispatcher supplies both index and request; arg only names the session to
               // notify.
               session.notifyRequestUpdated(holder.index, holder.request, listeners);
               return;
            }
         case 4:
            {
               InterceptingDatabase holder = (InterceptingDatabase)this.target;
               SqlQuery query = (SqlQuery)this.arg;
               InterceptorProgram interceptor = (InterceptorProgram)this.extra;
               // Each check throws before the callback runs if its captured value is null.
               StorageUtil.checkParameterNotNull(holder, "this$0");
               StorageUtil.checkParameterNotNull(query, "$query");
               StorageUtil.checkParameterNotNull(interceptor, "$queryInterceptorProgram");
               QueryCallbacks.QueryCallback owner = holder.callback;
               query.getSql();
               owner.onQuery();
               return;
            }
         default:
            {
               SiteViewModel holder = (SiteViewModel)this.target;
               MutableLiveData result = (MutableLiveData)this.arg;
               Callable task = (Callable)this.extra;
               Objects.requireNonNull(holder);

               // wait at most 30 seconds for the task and post its result or an error result
               try {
                  // Thread.interrupted() also clears the flag, so a thread interrupted before this
                  // point submits nothing and posts nothing.
                  if (!Thread.interrupted()) {
                     // get blocks this thread until the task finishes or the timeout passes;
                     // postValue is usable from a background thread.
                     result.postValue((Result)holder.executor.submit(task).get(30000L, TimeUnit.MILLISECONDS));
                  }
               } catch (Throwable e) {
                  // An ExecutionException caused by an ExtractException posts Result.error with
                  // that cause's message. A timeout, whose cause is null, or any other failure
                  // posts an empty Result. An interrupt posts nothing.
                  if (!(e instanceof InterruptedException) && !Thread.interrupted()) {
                     result.postValue(e.getCause() instanceof ExtractException ? Result.error(e.getCause().getMessage()) : new Result());
                     e.printStackTrace();
                  }
               }
            }
      }
   }

    public ActionTask(Object target, Object arg, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
