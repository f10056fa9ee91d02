package androidx.activity;

/**
 * Stand-in for the minified name under which the activity result contracts take their
 * context: a thin subclass of the activity library's ComponentActivity.
 */
public class n_2 extends ComponentActivity {
}
