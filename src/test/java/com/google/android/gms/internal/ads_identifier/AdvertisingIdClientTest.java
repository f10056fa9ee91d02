package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdClientTest {

	static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

	/** Answers like the id service: 1 the id, 6 limit-tracking, 2 the limit flag for the given argument. */
	static class Service extends Binder {
		final List<Integer> codes = new ArrayList<>();

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			// Fails the transaction unless the client wrote the interface token first.
			data.enforceInterface(TOKEN);
			codes.add(code);
			reply.writeNoException();
			if (code == 1) {
				reply.writeString("ad-id-42");
			} else if (code == 6) {
				reply.writeInt(0);
			} else {
				// Code 2 answers non-zero only when the client sent 1, so zze returning true
				// proves it passed that argument.
				reply.writeInt(data.readInt() == 1 ? 7 : 0);
			}
			return true;
		}
	}

	@Test
	public void sendsTheThreeTransactionsWithTheTokenAndReadsTheReplies() throws Exception {
		Service service = new Service();
		zzd client = new zzd(service);
		assertEquals("ad-id-42", client.zzc());
		assertFalse(client.zzd());
		assertTrue(client.zze());
		assertEquals(List.of(1, 6, 2), service.codes);
		// Class.forName runs zzi's static initializer under this test.
		Class.forName(zzi.class.getName());
	}

	@Test
	public void aRemoteFailureIsRethrown() {
		zzd client = new zzd(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// The exception travels in the reply, and the client must read it back and rethrow
				// it.
				reply.writeException(new IllegalStateException("service down"));
				return true;
			}
		});
		assertThrows(IllegalStateException.class, client::zzc);
	}
}
