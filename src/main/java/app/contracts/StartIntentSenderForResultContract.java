package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import util.MacUtils;

/**
 * Wraps an {@link IntentSenderRequest} into an Intent for launching and wraps the result
 * code and returned data into an {@link ActivityResult}.
 */
public final class StartIntentSenderForResultContract extends ActivityResultContract {

    @Override
    public Intent createIntent(ComponentActivity context, Object input) {
        // A wrong input type fails at this cast, before the null checks run.
        IntentSenderRequest intentSenderRequest = (IntentSenderRequest) input;
        MacUtils.checkNotNullParameter("context", context);
        MacUtils.checkNotNullParameter("input", intentSenderRequest);
        // These action and extra names must match the ones the AndroidX activity result registry
        // looks for. A match makes it launch through startIntentSenderForResult instead of
        // startActivity.
        Intent intent = new Intent(StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                .putExtra(StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, intentSenderRequest);
        MacUtils.requireNonNullValue("Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)", intent);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    protected StartIntentSenderForResultContract() {
        super(0);
    }
}
