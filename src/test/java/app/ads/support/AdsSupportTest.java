package app.ads.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzcf;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzcag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJsResult;

@RunWith(RobolectricTestRunner.class)
public class AdsSupportTest {

	final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void errorDialogLearnMoreOpensHelpPageAndOtherKindsCancel() {
		// With the first flag set, the dialog is titled "Error" and its positive button opens the
		// help page.
		new ErrorDialogTask(activity, "bad ad", true, false).run();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Error", shadowOf(dialog).getTitle().toString());
		assertEquals("bad ad", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's work runs on the main looper. Idling it records the started activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://support.google.com/dfp_premium/answer/7160685#push",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// With the second flag instead, the dialog is titled "Info", the positive button is hidden
		// and only Dismiss is left.
		new ErrorDialogTask(activity, "note", false, true).run();
		AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Info", shadowOf(info).getTitle().toString());
		assertEquals(View.GONE, info.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals("Dismiss", info.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

		zzbtp picture = new zzbtp();
		// Kind 1 reports the cancel as an error on the object it holds.
		new DialogClickListener(1, picture).onClick(null, 0);
		assertEquals(List.of("User canceled the download."), picture.errors);

		JsPromptResult prompt = Shadow.newInstanceOf(JsPromptResult.class);
		// Kind 2 cancels the held JavaScript prompt.
		new DialogClickListener(2, prompt).onClick(null, 0);
		assertTrue(((ShadowJsResult) Shadow.extract(prompt)).wasCancelled());
	}

	@Test
	public void byteRequestLogsEachStringBeforeTheListenerGetsIt() throws Exception {
		List<String> order = new ArrayList<>();
		ExtendedRequest listener = new ExtendedRequest();
		zzl logger = new zzl() {
			@Override
			public void zzg(String response) {
				// The log records whether the listener had already been given the reply, which
				// proves the order.
				order.add("log " + response + " done=" + listener.isDone());
			}
		};
		// No headers are given, so zzl() must return an empty map.
		ByteRequest request = new ByteRequest(1, "https://ads/x", listener, null, new byte[] {1, 2}, null, logger);
		assertEquals(Collections.emptyMap(), request.zzl());
		request.b("reply");
		// done=false shows the response was logged before the listener received it.
		assertEquals(List.of("log reply done=false"), order);
		assertEquals("reply", listener.get());
	}

	@Test
	public void prefsChangeCountsOncePerMatchingEntryForBothKinds() {
		SharedPreferences prefs = activity.getSharedPreferences("ads", Context.MODE_PRIVATE);
		zzcf monitor = new zzcf();
		// Entries one and two watch the key in the "ads" file. Entry three watches another file
		// and must not count.
		monitor.b.add(new zzcd(Map.of("ads", Set.of("IABTCF_TCString"))));
		monitor.b.add(new zzcd(Map.of("ads", Set.of("IABTCF_TCString", "other"))));
		monitor.b.add(new zzcd(Map.of("elsewhere", Set.of("IABTCF_TCString"))));
		j6_2 owner = new j6_2();
		j6_2 stats = new j6_2();
		// Only the first zzcag watches the changed key. The second watches "other".
		owner.b.add(new zzcag(stats, Map.of("ads", Set.of("IABTCF_TCString"))));
		owner.b.add(new zzcag(stats, Map.of("ads", Set.of("other"))));
		PrefsChangeListener kind0 = new PrefsChangeListener(0, monitor, "ads");
		PrefsChangeListener kind1 = new PrefsChangeListener(1, owner, "ads");
		prefs.registerOnSharedPreferenceChangeListener(kind0);
		prefs.registerOnSharedPreferenceChangeListener(kind1);
		int before = zzu.zzo().c().updates;

		prefs.edit().putString("IABTCF_TCString", "x").commit();
		// Preference listeners run on the main looper, so it is idled before checking.
		shadowOf(Looper.getMainLooper()).idle();

		// Exactly the two matching zzcd entries count, one update each.
		assertEquals(before + 2, zzu.zzo().c().updates);
		assertFalse(zzu.zzo().c().appSettingsCurrent);
		// Only the zzcag entry that matches leaves a record, and that record starts with -1.
		assertEquals(1, stats.d.b.records.size());
		assertEquals(-1, stats.d.b.records.get(0)[0]);
	}

	@Test
	public void urlOpenListenerOpensTheEventsDataString() {
		UrlOpenListener listener = new UrlOpenListener(new zzay(), activity);
		// A null event opens nothing.
		listener.zze(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		listener.zze(new zze("https://example.com/ad"));
		assertEquals("https://example.com/ad", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
