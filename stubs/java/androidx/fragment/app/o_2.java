package androidx.fragment.app;

/**
 * Stand-in for the activity result contract's synchronous result (a result available without
 * launching). The contracts here never have one, so nothing reads its members.
 */
public final class o_2 {
}
