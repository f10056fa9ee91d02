package coroutines;

/**
 * Stand-in for kotlinx.coroutines' Incomplete: the marker of a job state that is not final yet.
 */
public interface Incomplete {
}
