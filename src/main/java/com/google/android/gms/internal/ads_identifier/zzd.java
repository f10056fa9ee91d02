/*
 * Client proxy that makes synchronous binder calls through zza.t. Each method writes the same
 * interface token, sends a fixed transaction code and reads one value from the reply. Each method
 * recycles the reply itself, because t hands it back unrecycled.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
	protected zzd(IBinder binder) {
		super(binder);
	}

	@Override // com.google.android.gms.internal.ads_identifier.zzf
	public final String zzc() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		// Any exception the remote side reports is thrown from t before the string is read.
		Parcel reply = t(data, 1);
		String readString = reply.readString();
		reply.recycle();
		return readString;
	}

	@Override // com.google.android.gms.internal.ads_identifier.zzf
	public final boolean zzd() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		Parcel reply = t(data, 6);
		// Any nonzero int counts as true.
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}

	@Override // com.google.android.gms.internal.ads_identifier.zzf
	public final boolean zze() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		// Of the three calls, only this one sends an argument, the int 1, after the token.
		data.writeInt(1);
		Parcel reply = t(data, 2);
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}
}
