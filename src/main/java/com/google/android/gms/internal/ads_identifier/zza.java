/*
 * Wraps an IBinder so subclasses can send a request Parcel and get the reply Parcel back.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

	public final IBinder v;

	public zza(IBinder iBinder) {
		this.v = iBinder;
	}

	@Override // android.os.IInterface
	public final IBinder asBinder() {
		return this.v;
	}

	public final Parcel t(Parcel parcel, int i) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			this.v.transact(i, parcel, obtain, 0);
			// readException rethrows any exception written by the remote side, so callers see it
			// as a local throw.
			obtain.readException();
			return obtain;
		} catch (RuntimeException e) {
			// On success the caller owns the reply and must recycle it.
			obtain.recycle();
			throw e;
		} finally {
			// The request parcel is recycled on every path, so callers must not reuse it.
			parcel.recycle();
		}
	}
}
