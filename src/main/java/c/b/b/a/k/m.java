package c.b.b.a.k;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/** Hands completions to the executor and passes failures on to {@code c}. */
public final class m<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCompleteListener {
  public final Executor a;
  public final Continuation<TResult, Task<TContinuationResult>> b;
  public final TaskCompletionSource<TContinuationResult> c;

  public m(
      Executor executor,
      Continuation<TResult, Task<TContinuationResult>> continuation,
      TaskCompletionSource<TContinuationResult> taskSource) {
    this.a = executor;
    this.b = continuation;
    this.c = taskSource;
  }

  /**
   * Every completion is handed to the executor as a new runnable, so none runs on the calling
   * thread.
   */
  @Override
  public final void onComplete(Task task) {
    a.execute(new l(this, task));
  }

  /** The continuation's result reaches c on the caller's thread. */
  @Override
  public final void onSuccess(TContinuationResult result) {
    c.setResult(result);
  }

  /**
   * Failures skip the executor and reach c directly on the caller's thread.
   */
  @Override
  public final void onFailure(Exception e) {
    c.setException(e);
  }
}
