package app.donate;

/**
 * Receives the outcome of SaveProfileDialog with the message to show.
 */
public interface ResultCallback {

    void onResult(SaveProfileDialog dialog, boolean succeeded, String message);
}
