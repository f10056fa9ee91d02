package app.donate;

/**
 * A ResultCallback that the purchase dialog hands to the product query.
 */
public interface QueryCallback extends callback.ResultCallback {
}
