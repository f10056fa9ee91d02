package app.contracts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    final ComponentActivity context = Robolectric.buildActivity(ComponentActivity.class).get();
    final Intent launch = new Intent("net.xnano.android.changemymac.TEST");

    @Test
    public void activityContractLaunchesTheIntentAsGiven() {
        StartActivityForResultContract contract = new StartActivityForResultContract();
        // The intent comes back as the same object, not as a new one.
        assertSame(launch, contract.createIntent(context, launch));
        // A null input is rejected with a message that names the parameter "input".
        assertEquals("Parameter specified as non-null is null: input",
                assertThrows(NullPointerException.class, () -> contract.createIntent(context, null)).getMessage());
        // parseResult keeps the result code and the very same data intent.
        ActivityResult result = (ActivityResult) contract.parseResult(Activity.RESULT_OK, launch);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(launch, result.getData());
    }

    @Test
    public void intentSenderContractWrapsTheRequestForTheRegistry() {
        IntentSenderRequest request = new IntentSenderRequest.Builder(
                PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE)).build();
        StartIntentSenderForResultContract contract = new StartIntentSenderForResultContract();
        Intent intent = contract.createIntent(context, request);
        // The action and extra are the ones StartIntentSenderForResult defines, which the activity
        // result registry looks for.
        assertEquals(StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST, intent.getAction());
        // The check compares intent senders, not the request objects.
        assertEquals(request.getIntentSender(), ((IntentSenderRequest) intent
                .getParcelableExtra(StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST)).getIntentSender());
        // A cancel with no data yields a result whose data is null.
        ActivityResult result = (ActivityResult) contract.parseResult(Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertNull(result.getData());
    }
}
