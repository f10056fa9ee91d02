package j0;

/**
 * Stand-in for the minified library interface that the merged activity result contract
 * implements: two no-argument callbacks, which the contract leaves empty.
 */
public interface e1_2 {
    void b();

    void c();
}
