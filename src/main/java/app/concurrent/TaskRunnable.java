package app.concurrent;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.tasks.ConditionalTaskListener;
import app.tasks.TaskDispatcher;
import billing.products.BillingManager;
import callback.ResultCallback;
import java.util.concurrent.Executor;

/**
 * One runnable for the tree's posted callbacks; kind picks what it runs and how target and data
 * are cast.
 */
public final class TaskRunnable implements Runnable {

	public final Object target;
	public final int kind;
	public final Object data;

	public TaskRunnable(Object target, int kind, Object data) {
		this.target = target;
		this.kind = kind;
		this.data = data;
	}

	@Override
	public void run() {
		switch (kind) {
			case 5:
				// TaskDispatcher mode 0: the continuation's value becomes the source's result.
				continueWith((TaskDispatcher) target, (Task) data);
				break;
			case 6:
				// TaskDispatcher other modes: the continuation's task's outcome is forwarded.
				continueWithTask((TaskDispatcher) target, (Task) data);
				break;
			case 7:
				((OnCompleteListener) ((ConditionalTaskListener) target).listener).onComplete((Task) data);
				break;
			case 8:
				((OnFailureListener) ((ConditionalTaskListener) target).listener).onFailure(((Task) data).getException());
				break;
			case 9:
				((OnSuccessListener) ((ConditionalTaskListener) target).listener).onSuccess(((Task) data).getResult());
				break;
			case 11:
				// The billing product query's onError, with the manager's last connection message.
				((ResultCallback) target).invoke(((BillingManager) data).statusMessage);
				break;
			default:
				break;
		}
	}

	private static void continueWith(TaskDispatcher dispatcher, Task task) {
		if (task.isCanceled()) {
			dispatcher.onCanceled();
			return;
		}
		try {
			dispatcher.onSuccess(dispatcher.continuation.then(task));
		} catch (Exception e) {
			dispatcher.onFailure(e);
		}
	}

	private static void continueWithTask(TaskDispatcher dispatcher, Task task) {
		if (task.isCanceled()) {
			dispatcher.onCanceled();
			return;
		}
		Task next;
		try {
			next = (Task) dispatcher.continuation.then(task);
		} catch (Exception e) {
			dispatcher.onFailure(e);
			return;
		}
		if (next == null) {
			dispatcher.onFailure(new NullPointerException("Continuation returned null"));
			return;
		}
		Executor direct = Runnable::run;
		next.addObserver(new ConditionalTaskListener(direct, (OnSuccessListener) dispatcher));
		next.addObserver(new ConditionalTaskListener(direct, (OnFailureListener) dispatcher));
		next.addObserver(new ConditionalTaskListener(direct, (OnCanceledListener) dispatcher));
	}
}
