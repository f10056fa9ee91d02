package app.donate;

/**
 * Receives the outcome of SaveProfileDialog along with the MAC involved.
 */
public interface ResultCallback {

    void onResult(SaveProfileDialog dlg, boolean succeeded, String mac);
}
