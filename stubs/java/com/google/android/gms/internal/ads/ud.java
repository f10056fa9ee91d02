package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCanceledListener;

import app.tasks.ConditionalTaskListener;

/**
 * Stand-in for an R8-merged runnable of the SDK (ud) that picks its work by kind: kind 5 tells a
 * ConditionalTaskListener's canceled listener.
 */
public final class ud implements Runnable {

	public final int kind;
	public final Object target;

	public ud(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
			case 5:
				((OnCanceledListener) ((ConditionalTaskListener) target).listener).onCanceled();
				break;
			default:
				throw new IllegalStateException("unknown kind " + kind);
		}
	}
}
