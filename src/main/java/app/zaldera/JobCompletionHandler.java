/*
 * Copies a finished Job's outcome into a Completer's future. A cancellation cancels the future,
 * any other throwable fails it, and normal completion sets it to the job's final state.
 * attemptedSetting is marked before each attempt. After a successful transfer, the completer's
 * tag, future and cancellation future are cleared so they are no longer held.
 */
package app.zaldera;

import coroutines.CompletedExceptionally;
import coroutines.Incomplete;
import coroutines.IncompleteStateBox;
import coroutines.Job;
import coroutines.JobSupport;

import kotlin.jvm.functions.Function1;

import futures.Completer;
import futures.SafeFuture;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class JobCompletionHandler extends Lambda implements Function1 {

	public final Completer holder;

	public final Job job;

	public JobCompletionHandler(Completer completer, Job job) {
		super(1);
		holder = completer;
		this.job = job;
	}

	@Override
	public final Object invoke(Object obj) {
		Throwable th = (Throwable) obj;
		if (th != null) {
			if (th instanceof CancellationException) {
				holder.attemptedSetting = true;
				SafeFuture future = holder.future;
				// cancel(true) also requests interruption, and the fields are cleared only if this
				// call actually cancelled the future.
				if (future != null && future.delegate.cancel(true)) {
					holder.tag = null;
					holder.future = null;
					holder.cancellationFuture = null;
				}
			} else {
				holder.attemptedSetting = true;
				SafeFuture future = holder.future;
				if (future != null && future.delegate.setException(th)) {
					holder.tag = null;
					holder.future = null;
					holder.cancellationFuture = null;
				}
			}
		} else {
			Object state = ((JobSupport) job).getState();
			// A null cause means normal completion, so the state must already be final, and a
			// still-incomplete job is an error.
			if (state instanceof Incomplete) {
				throw new IllegalStateException(
						"This job has not completed yet");
			}
			if (state instanceof CompletedExceptionally) {
				throw sneakyThrow(((CompletedExceptionally) state).cause);
			}
			IncompleteStateBox box = null;
			// A boxed state is unwrapped to its inner value when that value is not null.
			if (state instanceof IncompleteStateBox) {
				box = (IncompleteStateBox) state;
			}
			if (box != null) {
				Incomplete inner = box.state;
				if (inner != null) {
					state = inner;
				}
			}
			holder.attemptedSetting = true;
			SafeFuture future = holder.future;
			if (future != null && future.delegate.set(state)) {
				holder.tag = null;
				holder.future = null;
				holder.cancellationFuture = null;
			}
		}
		return Unit.INSTANCE;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
