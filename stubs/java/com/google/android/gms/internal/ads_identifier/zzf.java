package com.google.android.gms.internal.ads_identifier;

import android.os.RemoteException;

/**
 * Stand-in for the advertising id service interface (IAdvertisingIdService, zzf): zzc gives the id,
 * zzd whether ad tracking is limited, zze the same with an argument.
 */
public interface zzf {

	String zzc() throws RemoteException;

	boolean zzd() throws RemoteException;

	boolean zze() throws RemoteException;
}
