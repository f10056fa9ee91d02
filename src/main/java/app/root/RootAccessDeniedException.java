/*
 * Checked exception whose message is always the fixed text "Root Access Denied".
 */
package app.root;

public final class RootAccessDeniedException extends Exception {
    public RootAccessDeniedException() {
        super("Root Access Denied");
    }
}
